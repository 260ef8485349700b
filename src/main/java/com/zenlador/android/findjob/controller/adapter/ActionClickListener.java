/*
 * Forwards every click on the attached view to the shared adapter's handler as an empty message
 * with code 444, carrying no payload.
 */
package com.zenlador.android.findjob.controller.adapter;

import android.view.View;

class ActionClickListener implements View.OnClickListener {
    final JobDetailPagerAdapter adapter;
    
    ActionClickListener(JobDetailPagerAdapter adapter) {
        this.adapter = adapter;
    }
    
    @Override
    public void onClick(final View v) {
        this.adapter.handler.sendEmptyMessage(444);
    }
}
