/*
 * Loads the stored head photo for CreateResumeTwoOptionsActivity and reports the result through
 * the activity's handler, leaving all view changes to it.
 */
package com.zenlador.android.findjob.view.activity.resume;

import android.text.TextUtils;

import com.zenlador.android.findjob.module.storage.AppFileManager;
import com.zenlador.android.findjob.module.storage.PreferenceStore;

class CreateResumePhotoLoader implements Runnable {
	final CreateResumeTwoOptionsActivity activity;

	CreateResumePhotoLoader(CreateResumeTwoOptionsActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		String headUrl = PreferenceStore.getInstance().getString2(
				"photo");
		// An empty stored photo value and a load that returns null both fall back to message
		// 11000. Only a non-null bitmap, left in headBitmap for the handler, sends 10000.
		if (!TextUtils.isEmpty(headUrl)) {
			activity.headBitmap = AppFileManager.getInstance().loadHeadImage();
			if (activity.headBitmap != null) {
				activity.handler.sendEmptyMessage(10000);
			} else {
				activity.handler.sendEmptyMessage(11000);
			}
		} else {
			activity.handler.sendEmptyMessage(11000);
		}
	}
}
