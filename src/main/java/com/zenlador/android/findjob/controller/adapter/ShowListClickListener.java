/*
 * Shows the job list, removes the network error view and sends handler code 333; setting
 * loadingJobs keeps JobListScrollListener from sending another 333 meanwhile.
 */
package com.zenlador.android.findjob.controller.adapter;

import android.view.View;

class ShowListClickListener implements View.OnClickListener {
    final JobDetailPagerAdapter adapter;
    
    ShowListClickListener(JobDetailPagerAdapter adapter) {
        this.adapter = adapter;
    }
    
    @Override
    public void onClick(final View v) {
        this.adapter.listView.setVisibility(0);
        this.adapter.networkErrorView.setVisibility(8);
        this.adapter.handler.sendEmptyMessage(333);
        this.adapter.loadingJobs = true;
    }
}
