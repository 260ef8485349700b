/*
 * Forwards a tap on a child row's check icon to the owner adapter's callback with that child's
 * RegularDto, the view and true, the same arguments RegularCheckClickListener sends.
 */
package com.zenlador.android.findjob.controller.adapter;

import android.view.View;

import com.zenlador.android.findjob.controller.dto.RegularDto;

class RegularChildClickListener implements View.OnClickListener {

    final RegularSearchExpandableAdapter owner;
    final RegularDto item;

    RegularChildClickListener(RegularSearchExpandableAdapter owner, RegularDto item) {
        this.owner = owner;
        this.item = item;
    }

    /**
     * check点击监听
     * @param v
     */
    @Override
    public void onClick(View v) {
        owner.listener.onItemClick(item, v, true);
    }
}
