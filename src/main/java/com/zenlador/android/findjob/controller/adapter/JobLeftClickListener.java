/*
 * Handles clicks on a row's left panel by passing the clicked view and the bound position to the
 * adapter's item listener. It does nothing when no listener is set.
 */
package com.zenlador.android.findjob.controller.adapter;

import android.view.View;

class JobLeftClickListener implements View.OnClickListener {
    final JobListAdapter adapter;
    final int position;
    JobLeftClickListener(JobListAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        if(adapter.listener != null)
            adapter.listener.onLeftClick(v, position);
    }
}
