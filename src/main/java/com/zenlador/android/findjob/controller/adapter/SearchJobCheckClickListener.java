/*
 * Handles a tap on a search-result check mark: it logs an analytics event through MobclickAgent
 * with the adapter's context, then toggles the selection flag for the row position captured at
 * bind time.
 */
package com.zenlador.android.findjob.controller.adapter;

import android.view.View;

import com.zenlador.android.findjob.module.analytics.EventCodes;
import com.umeng.analytics.MobclickAgent;

class SearchJobCheckClickListener implements View.OnClickListener {
    final SearchJobAdapter adapter;
    final int position;

    /**
     * 构造方法
     */
    SearchJobCheckClickListener(SearchJobAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        MobclickAgent.onEvent(adapter.context, EventCodes.EVENT_CODE_10130);// 日志
        adapter.toggleItem(position);
    }
}
