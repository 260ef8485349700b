/*
 * Deleting a profession label calls selectItem with the label's tag cast to RegularDto, so one
 * selectItem call serves both picking an item and deleting its label.
 */
package com.zenlador.android.findjob.view.activity.regular;

import android.view.View;

import com.zenlador.android.findjob.controller.dto.RegularDto;
import com.zenlador.android.findjob.view.widgets.MyViewGroup;

class ProfessionRemoveListener implements MyViewGroup.OnLabelDeleteListener {
    final ChooseProfessionActivity activity;
    
    ProfessionRemoveListener(ChooseProfessionActivity activity) {
        super();
        this.activity = activity;
    }
    
    @Override
    public void onLabelDelete(View v) {
        activity.selectItem((RegularDto) v.getTag(), v);
    }
    
}
