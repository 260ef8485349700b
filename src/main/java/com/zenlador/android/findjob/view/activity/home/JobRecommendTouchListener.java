/*
 * Touch handler that consumes touches while JobRecommendFragment.webLoaded is false and passes
 * them on once the web client marks the page finished or failed.
 */
package com.zenlador.android.findjob.view.activity.home;

import android.view.MotionEvent;
import android.view.View;

class JobRecommendTouchListener implements View.OnTouchListener {
	
	final JobRecommendFragment jobRecommendFragment;
	
	JobRecommendTouchListener(JobRecommendFragment jobRecommendFragment) {
		this.jobRecommendFragment = jobRecommendFragment;
	}
	@Override
	public boolean onTouch(View view, MotionEvent event) {
		// swallow touches while the page is still loading
		return !jobRecommendFragment.webLoaded;
	}

}
