/*
 * Requests the next page of companies that downloaded the resume once the last list row is
 * visible, and shows a footer while that page loads.
 */
package com.zenlador.android.findjob.view.activity.me;

import android.widget.AbsListView;

/**
 * 滑到列表底部时加载下一页下载我简历的公司
 */
class ResumeDownloadScrollListener implements AbsListView.OnScrollListener {
    final ResumeDownloadListActivity activity;

    ResumeDownloadScrollListener(ResumeDownloadListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
    }

    /**
     * An empty list also satisfies first + visible == total (0 + 0 == 0), so a page is requested
     * then too, whenever hasMore is set and no load is in progress.
     */
    @Override
    public void onScroll(AbsListView view, int firstVisibleItem,
                         int visibleItemCount, int totalItemCount) {
        // 最后一行可见时加载更多
        if (firstVisibleItem + visibleItemCount == totalItemCount
                && !activity.loadingInProgress && activity.hasMore) {
            // 列表头还在时它已显示进度，不再加列表脚
            if (activity.listView.getHeaderViewsCount() == 0) {
                // Passing false adds the footer as not selectable.
                activity.listView.addFooterView(activity.footerView, null, false);
            }
            activity.loadPage();
        }
    }
}
