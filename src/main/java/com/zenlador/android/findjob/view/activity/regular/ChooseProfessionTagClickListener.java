/*
 * Removes a profession from the selection when its label's delete action fires. The label's tag
 * must hold the RegularDto it shows, because it is cast straight to that type.
 */
package com.zenlador.android.findjob.view.activity.regular;

import android.view.View;

import com.zenlador.android.findjob.controller.dto.RegularDto;
import com.zenlador.android.findjob.view.widgets.MyViewGroup;

class ChooseProfessionTagClickListener implements MyViewGroup.OnLabelDeleteListener{

    final ChooseProfessionActivity activity;

    ChooseProfessionTagClickListener(ChooseProfessionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLabelDelete(View label) {
        RegularDto dto = (RegularDto) label.getTag();
        activity.removeItem(dto);
    }
}
