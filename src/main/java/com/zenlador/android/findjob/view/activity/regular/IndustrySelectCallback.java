/*
 * Toggles an industry chosen through the RegularController: selected items go to removeSelected
 * and the rest go to toggleSelect. The fromList flag is not used.
 */
package com.zenlador.android.findjob.view.activity.regular;

import android.view.View;

import com.zenlador.android.findjob.controller.adapter.RegularController;
import com.zenlador.android.findjob.controller.dto.RegularDto;

class IndustrySelectCallback implements RegularController.ItemClickCallback {
    final ChooseIndustryActivity activity;

    IndustrySelectCallback(ChooseIndustryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(RegularDto dto, View view, boolean fromList) {
        if (ChooseIndustryActivity.isSelected(dto)) {
            activity.removeSelected(dto);
        } else {
            activity.toggleSelect(dto, view);
        }

        // Runs after either branch so listAdapter's rows reflect the new selection state.
        activity.listAdapter.notifyDataSetChanged();
    }
}
