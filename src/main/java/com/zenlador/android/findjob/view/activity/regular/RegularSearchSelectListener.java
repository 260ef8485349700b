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
        // Same toggle as a list tap: selected entries are removed, and others are selected with
        // the anchor view.
        if(RegularSearchActivity.isSelected(regularDto)) {
            RegularSearchActivity.removeItem(activity, regularDto);
        } else {
            activity.selectItem(regularDto, anchorView);
        }
    }
}
