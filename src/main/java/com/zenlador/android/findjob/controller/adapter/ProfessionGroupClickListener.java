/*
 * Forwards a check-icon tap from ProfessionExpandableAdapter, which uses it for both group and
 * child rows, to the adapter's listener with the row's RegularDto, the view and true.
 */
package com.zenlador.android.findjob.controller.adapter;

import android.view.View;

import com.zenlador.android.findjob.controller.dto.RegularDto;

class ProfessionGroupClickListener implements View.OnClickListener {
    final RegularDto dto;
    final ProfessionExpandableAdapter adapter;

    ProfessionGroupClickListener(ProfessionExpandableAdapter adapter, RegularDto dto) {
        this.adapter = adapter;
        this.dto = dto;
    }

    @Override
    public void onClick(View view) {
        adapter.listener.onItemClick(dto, view, true);
    }
}
