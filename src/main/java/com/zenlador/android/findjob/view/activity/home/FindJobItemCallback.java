/*
 * Handles the two swipe buttons on a recommended-job row. The left button makes the row's job id
 * the only entry in the fragment's jobIds, then collects it, or shows the login dialog when logged
 * out. The right button opens SendEmailActivity for that job. Both close the swipe on that row
 * afterwards, even when the job at that position is null.
 */
package com.zenlador.android.findjob.view.activity.home;

import android.content.Intent;
import android.view.View;

import com.zenlador.android.findjob.controller.adapter.RecommendJobAdapter;
import com.zenlador.android.findjob.controller.dto.JobModelsDto;
import com.zenlador.android.findjob.controller.user.UserSession;
import com.zenlador.android.findjob.view.activity.search.SendEmailActivity;

class FindJobItemCallback implements RecommendJobAdapter.OnRecommendJobClickListener {
	
	final FindJobFragment findJobFragment;
	
	FindJobItemCallback(FindJobFragment findJobFragment) {
		this.findJobFragment = findJobFragment;
	}

	@Override
	public void onLeftClick(View swipeView, int position) {
		// Cleared first so jobIds holds at most this one job's id.
		findJobFragment.jobIds.clear();
		JobModelsDto job = findJobFragment.jobList.get(position);
		if (job != null) {
			findJobFragment.jobIds.add(job.getId());
		}
		// A logged-out user gets the login dialog, and the id stays in jobIds.
		if (UserSession.isLoggedIn(findJobFragment.getActivity())) {
			findJobFragment.collectJobs();
		} else {
			findJobFragment.loginDialog.show();
		}
		findJobFragment.listView.closeSwipe(position);
	}
	
	@Override
	public void onRightClick(View swipeView, int position) {
		JobModelsDto job = findJobFragment.jobList.get(position);
		if (job != null) {
			// The id is also kept in the fragment's toEmail field before it is passed as the
			// "job_id" extra.
			findJobFragment.toEmail = job.getId();
			Intent intent = new Intent(findJobFragment.getActivity(), SendEmailActivity.class);
			intent.putExtra("job_id", findJobFragment.toEmail);
			findJobFragment.startActivity(intent);
		}
		findJobFragment.listView.closeSwipe(position);
	}
}
