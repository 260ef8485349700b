/*
 * Shake handler that steps through fetched jobs one per shake and requests further pages from the
 * activity as needed. pageNumber 0 means nothing has been requested yet, and pageCount is the
 * index of the shown job in jobList. jobCount bounds how far that index may advance before the
 * next page is requested.
 */
package com.zenlador.android.findjob.view.activity.home;

import android.content.Context;

import com.zenlador.android.findjob.controller.home.ShakeDetector;

class ShakeSearchCycleTask extends ShakeDetector {
	
	final ShakeSearchJobActivity shakeSearchJobActivity;
	
	ShakeSearchCycleTask(ShakeSearchJobActivity shakeSearchJobActivity, Context context) {
		super(context);
		this.shakeSearchJobActivity = shakeSearchJobActivity;
	}

	@Override
	public void onShake() {
		if (shakeSearchJobActivity.pageNumber == 0) {
			//  发出第一次请求
			shakeSearchJobActivity.pageCount = 0;
			shakeSearchJobActivity.pageNumber = 1;
			shakeSearchJobActivity.requestJobs();
		} else if (shakeSearchJobActivity.pageCount < shakeSearchJobActivity.jobCount - 1) {
			//  数据足够
			if (shakeSearchJobActivity.jobList == null || shakeSearchJobActivity.jobList.size() == 0) {
				return;
			}
			shakeSearchJobActivity.pageCount++;
			shakeSearchJobActivity.currentJob = shakeSearchJobActivity.jobList.get(shakeSearchJobActivity.pageCount);
			// Message 130 tells the activity's handler to display currentJob.
			shakeSearchJobActivity.handler.sendEmptyMessage(130);
		} else {
			//  数据不足，需要重新请求
			shakeSearchJobActivity.pageCount = 0;
			shakeSearchJobActivity.pageNumber++;
			shakeSearchJobActivity.requestJobs();
		}
	}

	@Override
	public void onMotionStart() {
		
	}
}
