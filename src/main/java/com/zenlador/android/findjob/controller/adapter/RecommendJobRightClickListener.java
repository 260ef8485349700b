/*
 * Forwards a click on a recommended-job row's right area to the adapter's clickListener as
 * onRightClick, with the row position captured at bind time.
 */
package com.zenlador.android.findjob.controller.adapter;

import android.view.View;

class RecommendJobRightClickListener implements View.OnClickListener {
    final RecommendJobAdapter adapter;
    final int position;

    /**
     * 构造方法
     */
    RecommendJobRightClickListener(RecommendJobAdapter recommendJobAdapter, int position) {
        this.adapter = recommendJobAdapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        adapter.clickListener.onRightClick(v, position);
    }
}
