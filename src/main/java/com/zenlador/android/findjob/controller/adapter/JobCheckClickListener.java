/*
 * Handles clicks on one row's check button. It logs an analytics event through MobclickAgent using
 * the adapter's context, then asks the adapter to flip that row's checked state through
 * toggleItem.
 */
package com.zenlador.android.findjob.controller.adapter;

import android.view.View;

import com.umeng.analytics.MobclickAgent;

import com.zenlador.android.findjob.module.analytics.EventCodes;

class JobCheckClickListener implements View.OnClickListener {
    final JobListAdapter adapter;
    final int position;
    JobCheckClickListener(JobListAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        MobclickAgent.onEvent(adapter.context, EventCodes.EVENT_CODE_10026);
        adapter.toggleItem(position);
    }
}
