/*
 * Loads more jobs when the list reaches its end, by adding a non-selectable progress footer and
 * sending the handler code 333.
 */
package com.zenlador.android.findjob.controller.adapter;

import android.widget.AbsListView;

class JobListScrollListener implements AbsListView.OnScrollListener {
    final JobDetailPagerAdapter adapter;
    
    JobListScrollListener(JobDetailPagerAdapter adapter) {
        this.adapter = adapter;
    }
    
    @Override
    public void onScrollStateChanged(final AbsListView view, final int scrollState) {
    }
    
    @Override
    public void onScroll(final AbsListView view, final int firstVisibleItem, final int visibleItemCount, final int totalItemCount) {
        // Fires when the last visible row is the adapter's last item, e.g. 10 + 5 == 15;
        // loadingJobs blocks repeats from later scroll callbacks, and hasMoreJobs stops it
        // entirely.
        if (firstVisibleItem + visibleItemCount == this.adapter.jobListAdapter.getCount() && !this.adapter.loadingJobs && this.adapter.hasMoreJobs) {
            this.adapter.loadingJobs = true;
            this.adapter.listView.addFooterView(this.adapter.footerProgressView, null, false);
            this.adapter.handler.sendEmptyMessage(333);
        }
    }
}
