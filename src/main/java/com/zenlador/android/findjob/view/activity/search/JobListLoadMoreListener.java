/*
 * Requests the next job page when the swipe list reports that it has reached its bottom.
 */
package com.zenlador.android.findjob.view.activity.search;

import com.zenlador.android.findjob.view.widgets.QuickReturnSwipeListView;

/**
 * 滑到底部时加载下一页
 */
class JobListLoadMoreListener implements QuickReturnSwipeListView.OnScrollToBottomListener {
    final JobListActivity activity;

    JobListLoadMoreListener(final JobListActivity activity) {
        this.activity = activity;
    }

    /**
     * needRefresh acts as the more-pages flag here; together with isLoading it gates each request.
     */
    @Override
    public void onScrollToBottom() {
        // 正在加载或已无更多时不请求
        if (!activity.isLoading && activity.needRefresh) {
            // 首页进度行还在时不再加列表脚
            if (activity.jobListView.getFooterViewsCount() == 0) {
                // Passing false adds the footer as not selectable, and the zero-count check keeps
                // repeated bottom events from stacking footers.
                activity.jobListView.addFooter(activity.footerView, false);
            }
            activity.loadJobs();
        }
    }
}
