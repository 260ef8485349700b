/*
 * Forwards a tap on a child row's check icon in IndustryExpandableAdapter to that adapter's
 * listener, passing the child's RegularDto, the tapped view and true.
 */
package com.zenlador.android.findjob.controller.adapter;

import android.view.View;

import com.zenlador.android.findjob.controller.dto.RegularDto;

class IndustryChildClickListener implements View.OnClickListener {
    final RegularDto dto;
    final IndustryExpandableAdapter adapter;

    IndustryChildClickListener(IndustryExpandableAdapter adapter, RegularDto dto) {
        this.adapter = adapter;
        this.dto = dto;
    }

    @Override
    public void onClick(View view) {
        adapter.listener.onItemClick(dto, view, true);
    }
}
