package com.zenlador.android.findjob.view.activity.home;

import android.view.KeyEvent;
import android.view.View;

class JobRecommendKeyListener implements View.OnKeyListener {
	
	final JobRecommendFragment jobRecommendFragment;
	
	JobRecommendKeyListener(JobRecommendFragment jobRecommendFragment) {
		this.jobRecommendFragment = jobRecommendFragment;
	}

	@Override
	public boolean onKey(View v, int keyCode, KeyEvent event) {
		// Back leaves the activity when on the list page, on a data page or with no history; only
		// Back is consumed.
		if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP) {
			// return to the recommendation list instead of walking back through history
			if (jobRecommendFragment.webView != null
					&& jobRecommendFragment.webView.canGoBack()
					&& !jobRecommendFragment.webView.getUrl().startsWith("https://m.jobsite.example/jobs")
					&& !jobRecommendFragment.webView.getUrl().startsWith("data")) {
				jobRecommendFragment.webView.loadUrl(
						"https://m.jobsite.example/job/recommendjob?isphonegap=1");
			} else {
				jobRecommendFragment.getActivity().onBackPressed();
			}
		}
		return keyCode == KeyEvent.KEYCODE_BACK;
	}
}
