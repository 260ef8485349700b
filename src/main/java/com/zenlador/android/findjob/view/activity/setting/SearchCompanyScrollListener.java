/*
 * Keeps the activity's initialized flag true exactly while the company list is non-empty and its
 * last row is visible.
 */
package com.zenlador.android.findjob.view.activity.setting;

import android.widget.AbsListView;

/**
 * 滑到列表底部时允许上拉加载下一页公司.
 */
class SearchCompanyScrollListener implements AbsListView.OnScrollListener {

    final SearchCompanyActivity searchCompanyActivity;

    SearchCompanyScrollListener(SearchCompanyActivity searchCompanyActivity) {
        this.searchCompanyActivity = searchCompanyActivity;
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
    }

    /**
     * Recomputed on every scroll, so scrolling back up clears it. For example, 8 + 4 == 12 sets
     * it, while an empty list (0 + 0 == 0) does not.
     */
    @Override
    public void onScroll(AbsListView view, int firstVisibleItem,
                         int visibleItemCount, int totalItemCount) {
        // 最后一行可见时，SearchCompanyTouchListener 在上拉时加载下一页
        searchCompanyActivity.initialized = totalItemCount > 0
                && firstVisibleItem + visibleItemCount == totalItemCount;
    }
}
