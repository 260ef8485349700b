package com.zenlador.android.findjob.view.activity.regular;

import android.view.View;

import com.zenlador.android.findjob.controller.adapter.RegularController;
import com.zenlador.android.findjob.controller.dto.RegularDto;

class MajorSelectListener implements RegularController.ItemClickCallback {
    final ChooseMajorActivity activity;
    
    MajorSelectListener(ChooseMajorActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onItemClick(RegularDto dto, View view, boolean fromList) {
        // The fromList flag is ignored; isSelected decides the action. The adapter refreshes after
        // either path so checkmarks stay in step.
        if (ChooseMajorActivity.isSelected(dto)) {
            activity.removeSelected(dto);
        } else {
            activity.toggleSelect(dto, view);
        }
        activity.majorAdapter.notifyDataSetChanged();
    }
}
