/*
 * Long-click handler that always returns true, consuming every long press so no further long-click
 * handling runs for the view it is attached to.
 */
package com.zenlador.android.findjob.view.activity.home;

import android.view.View;

class JobRecommendLongClickListener implements View.OnLongClickListener {
	
	final JobRecommendFragment jobRecommendFragment;
	
	JobRecommendLongClickListener(JobRecommendFragment jobRecommendFragment) {
		this.jobRecommendFragment = jobRecommendFragment;
	}

	@Override
	public boolean onLongClick(View v) {
		return true;
	}
}
