/*
 * Reloads company honors only when the adapter has none and the last query finished; clearing
 * honorQueryDone first makes further taps do nothing until it is true again.
 */
package com.zenlador.android.findjob.controller.adapter;

import android.view.View;

class RetryClickListener implements View.OnClickListener {
    final JobDetailPagerAdapter adapter;
    
    RetryClickListener(JobDetailPagerAdapter adapter) {
        this.adapter = adapter;
    }
    
    @Override
    public void onClick(final View v) {
        if (this.adapter.honorNone && this.adapter.honorQueryDone) {
            this.adapter.honorQueryDone = false;
            this.adapter.loadCompanyHonor();
        }
    }
}
