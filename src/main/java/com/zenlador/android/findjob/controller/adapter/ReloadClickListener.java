/*
 * Restarts the company section: sends handler code 222, shows the company spinner (0 is VISIBLE)
 * and removes both the error and description layouts (8 is GONE).
 */
package com.zenlador.android.findjob.controller.adapter;

import android.view.View;

class ReloadClickListener implements View.OnClickListener {
    final JobDetailPagerAdapter adapter;
    
    ReloadClickListener(JobDetailPagerAdapter adapter) {
        this.adapter = adapter;
    }
    
    @Override
    public void onClick(final View v) {
        this.adapter.handler.sendEmptyMessage(222);
        this.adapter.companyProgress.setVisibility(0);
        this.adapter.companyErrorLayout.setVisibility(8);
        this.adapter.companyDescriptionLayout.setVisibility(8);
    }
}
