/*
 * When a label's delete action fires, removes the RegularDto held in the view's tag from the
 * selection through removeSelected; the tag must be that RegularDto.
 */
package com.zenlador.android.findjob.view.activity.regular;

import android.view.View;

import com.zenlador.android.findjob.controller.dto.RegularDto;
import com.zenlador.android.findjob.view.widgets.MyViewGroup;

class IndustryTagSelectListener implements MyViewGroup.OnLabelDeleteListener {
    final ChooseIndustryActivity activity;

    IndustryTagSelectListener(ChooseIndustryActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public void onLabelDelete(View v) {
        RegularDto dto = (RegularDto)v.getTag();
        activity.removeSelected(dto);
    }
}
