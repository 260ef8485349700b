/*
 * Keeps the activity's scrollPosition and scrollTop current, so entering a directory can save them
 * and the back action can restore them with setSelectionFromTop.
 */
package com.zenlador.android.findjob.view.activity.sdcardBrowser;

import android.view.View;
import android.widget.AbsListView;

// 文件列表滚动监听
class ListScrollListener implements AbsListView.OnScrollListener {

	final SdcardBrowserActivity activity;

	ListScrollListener(SdcardBrowserActivity activity) {

		this.activity = activity;
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {

		/* 当视图停止滚动的时候 */
		if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE) {
			// The first visible index is recorded only when scrolling has stopped.
			activity.scrollPosition = activity.listView.getFirstVisiblePosition();
		}

		if (activity.files != null) {
			View firstVisibleItemView = activity.listView.getChildAt(0);
			// The top of the first visible child is its pixel offset from the list's top, zero or
			// negative when it is partly scrolled off; with no children it falls back to 0.
			activity.scrollTop = firstVisibleItemView != null ? firstVisibleItemView.getTop() : 0;
		}
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

	}
}
