/*
 * When a label's delete action fires, passes the RegularDto from the view's tag to toggleSelect
 * along with that label view, rather than calling removeSelected.
 */
package com.zenlador.android.findjob.view.activity.regular;

import android.view.View;

import com.zenlador.android.findjob.controller.dto.RegularDto;
import com.zenlador.android.findjob.view.widgets.MyViewGroup;

class IndustryTagClickListener implements MyViewGroup.OnLabelDeleteListener {
    final ChooseIndustryActivity activity;

    IndustryTagClickListener(ChooseIndustryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLabelDelete(View v) {
        RegularDto dto = (RegularDto)v.getTag();
        activity.toggleSelect(dto, v);
    }
}
