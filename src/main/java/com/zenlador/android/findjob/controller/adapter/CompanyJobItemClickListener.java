/*
 * Turns a tap on a company job row into a handler message with code 111 whose object is that row's
 * job id, taken by indexing jobList with the list position.
 */
package com.zenlador.android.findjob.controller.adapter;

import android.os.Message;
import android.view.View;
import android.widget.AdapterView;


class CompanyJobItemClickListener implements AdapterView.OnItemClickListener {
    final JobDetailPagerAdapter adapter;
    
    CompanyJobItemClickListener(JobDetailPagerAdapter adapter) {
        this.adapter = adapter;
    }
    
    @Override
    public void onItemClick(final AdapterView<?> parent, final View view, final int position, final long id) {
        final Message msg = this.adapter.handler.obtainMessage();
        msg.what = 111;
        msg.obj = this.adapter.jobList.get(position).getId();
        this.adapter.handler.sendMessage(msg);
        // 0 is View.VISIBLE and 8 is View.GONE, so the job spinner shows while the detail layout
        // is removed from layout.
        this.adapter.jobProgress.setVisibility(0);
        this.adapter.jobDetailLayout.setVisibility(8);
        this.adapter.jobErrorLayout.setFocusable(false);
    }
}
