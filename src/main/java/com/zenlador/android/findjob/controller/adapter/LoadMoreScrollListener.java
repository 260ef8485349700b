/*
 * Asks the pager's handler, through message 333, for the next page once the last job row is
 * visible, adding a footer spinner meanwhile; isRequesting blocks repeats while a request runs and
 * hasMoreJobs stops them at the end.
 */
package com.zenlador.android.findjob.controller.adapter;

import android.widget.AbsListView;

class LoadMoreScrollListener implements AbsListView.OnScrollListener {
    final CompanyDetailPagerAdapter listPage;

    LoadMoreScrollListener(CompanyDetailPagerAdapter pager) {
        listPage = pager;
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem,
                         int visibleItemCount, int totalItemCount) {

        // With 20 jobs, a first visible index of 14 and 6 visible rows sum to 20 and trigger a
        // load.
        if (firstVisibleItem + visibleItemCount == listPage.jobListAdapter
                .getCount()) {
            if (!listPage.isRequesting && listPage.hasMoreJobs) {
                listPage.isRequesting = true;
                listPage.listView.addFooterView(
                        listPage.footerProgressView, null, false);
                listPage.handler
                        .sendEmptyMessage(333);
            }
        }
    }
}
