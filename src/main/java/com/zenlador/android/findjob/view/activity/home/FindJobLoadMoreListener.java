package com.zenlador.android.findjob.view.activity.home;

import android.view.View;

import com.zenlador.android.findjob.view.widgets.QuickReturnSwipeListView;

class FindJobLoadMoreListener implements QuickReturnSwipeListView.OnScrollToBottomListener {
	
	final FindJobFragment findJobFragment;
	
	FindJobLoadMoreListener(FindJobFragment findJobFragment) {
		this.findJobFragment = findJobFragment;
	}

	@Override
	public void onScrollToBottom() {
		// Loads the next page only when idle and more pages remain; FindJobHandler sets
		// loadTriggered after each load.
		if (!findJobFragment.loading && findJobFragment.loadTriggered) {
			findJobFragment.listView.addFooter(findJobFragment.footerView, false);
			findJobFragment.listView.setVisibility(View.VISIBLE);
			findJobFragment.loadJobs();
		}
	}
	
}
