/*
 * On each click, sends the shared adapter's handler an empty message with code 666, which
 * RefreshButtonClickListener sends as well.
 */
package com.zenlador.android.findjob.controller.adapter;

import android.view.View;

class RefreshClickListener implements View.OnClickListener {
    final JobDetailPagerAdapter adapter;
    
    RefreshClickListener(JobDetailPagerAdapter adapter) {
        this.adapter = adapter;
    }
    
    @Override
    public void onClick(final View v) {
        this.adapter.handler.sendEmptyMessage(666);
    }
}
