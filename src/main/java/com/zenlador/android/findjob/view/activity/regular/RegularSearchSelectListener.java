/*
 * Handles a RegularController tap in the regular search. It toggles the entry against the
 * activity's static selection, removing it when containsSelected finds it and otherwise selecting
 * it with the anchor view. The fromList flag is not used.
 */
package com.zenlador.android.findjob.view.activity.regular;

import android.view.View;

import com.zenlador.android.findjob.controller.adapter.RegularController;
import com.zenlador.android.findjob.controller.dto.RegularDto;

class RegularSearchSelectListener implements RegularController.ItemClickCallback{
    final RegularSearchActivity activity;

    RegularSearchSelectListener(RegularSearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(RegularDto regularDto, View anchorView, boolean fromList) {
        if(RegularSearchActivity.containsSelected(regularDto)) {
            activity.removeSelected(regularDto);
        } else {
            activity.onItemSelected(regularDto, anchorView);
        }
    }
}
