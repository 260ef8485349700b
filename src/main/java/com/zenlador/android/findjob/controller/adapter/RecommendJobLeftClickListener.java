/*
 * Forwards a click on a recommended-job row's left area to the adapter's clickListener as
 * onLeftClick, with the row position captured at bind time.
 */
package com.zenlador.android.findjob.controller.adapter;

import android.view.View;

class RecommendJobLeftClickListener implements View.OnClickListener {
    final RecommendJobAdapter adapter;
    final int position;

    /**
     * 构造方法
     */
    RecommendJobLeftClickListener(RecommendJobAdapter recommendJobAdapter, int position) {
        this.adapter = recommendJobAdapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        adapter.clickListener.onLeftClick(v, position);
    }
}
