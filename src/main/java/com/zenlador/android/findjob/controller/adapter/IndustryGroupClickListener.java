/*
 * Forwards a tap on a group row's check icon in IndustryExpandableAdapter to the adapter's
 * listener, passing the group's RegularDto, the tapped view and true.
 */
package com.zenlador.android.findjob.controller.adapter;

import android.view.View;

import com.zenlador.android.findjob.controller.dto.RegularDto;

class IndustryGroupClickListener implements View.OnClickListener {
    final RegularDto dto;
    final IndustryExpandableAdapter adapter;

    IndustryGroupClickListener(IndustryExpandableAdapter adapter, RegularDto dto) {
        this.adapter = adapter;
        this.dto = dto;
    }

    @Override
    public void onClick(View view) {
        adapter.listener.onItemClick(dto, view, true);
    }
}
