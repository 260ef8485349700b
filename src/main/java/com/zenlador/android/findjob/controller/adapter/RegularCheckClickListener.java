/*
 * Forwards a tap on a group row's check icon to the owner adapter's callback, passing the row's
 * RegularDto, the tapped view and true.
 */
package com.zenlador.android.findjob.controller.adapter;

import android.view.View;

import com.zenlador.android.findjob.controller.dto.RegularDto;

class RegularCheckClickListener implements View.OnClickListener {

    final RegularSearchExpandableAdapter owner;
    final RegularDto item;

    RegularCheckClickListener(RegularSearchExpandableAdapter owner, RegularDto item) {
        this.owner = owner;
        this.item = item;
    }

    /**
     * check点击监听
     */
    @Override
    public void onClick(View v) {
        owner.listener.onItemClick(item, v, true);
    }
}
