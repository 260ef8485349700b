/*
 * Turns a tap on a similar-job row into a handler message with code 2016 carrying that row's whole
 * similarJobData entry, not just an id, then shows the job spinner (0 is VISIBLE) and removes the
 * detail layout (8 is GONE).
 */
package com.zenlador.android.findjob.controller.adapter;

import android.os.Message;
import android.view.View;
import android.widget.AdapterView;

class JobItemClickListener implements AdapterView.OnItemClickListener {
    final JobDetailPagerAdapter adapter;
    
    JobItemClickListener(JobDetailPagerAdapter adapter) {
        this.adapter = adapter;
    }
    
    @Override
    public void onItemClick(final AdapterView<?> parent, final View view, final int position, final long id) {
        final Message msg = this.adapter.handler.obtainMessage();
        msg.what = 2016;
        msg.obj = this.adapter.similarJobData.get(position);
        this.adapter.handler.sendMessage(msg);
        this.adapter.jobProgress.setVisibility(0);
        this.adapter.jobDetailLayout.setVisibility(8);
        this.adapter.jobErrorLayout.setFocusable(false);
    }
}
