/*
 * Forwards a tapped job row to the company detail pager's handler as message 111 carrying the job
 * at that position, so the work happens in the handler rather than in this list callback.
 */
package com.zenlador.android.findjob.controller.adapter;

import android.os.Message;
import android.view.View;
import android.widget.AdapterView;

class ItemClickListener implements AdapterView.OnItemClickListener {
    final CompanyDetailPagerAdapter listPage;

    ItemClickListener(CompanyDetailPagerAdapter pager) {
        listPage = pager;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
                            long id) {
        Message msg = listPage.handler.obtainMessage();
        msg.what = 111;
        msg.obj = listPage.jobList.get(position);
        listPage.handler.sendMessage(msg);
    }
}
