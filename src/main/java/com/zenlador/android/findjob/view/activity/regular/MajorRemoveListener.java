/*
 * Removes the item of a deleted label from the major selection by passing its tag, cast to
 * RegularDto, to ChooseMajorActivity.removeSelected.
 */
package com.zenlador.android.findjob.view.activity.regular;

import android.view.View;

import com.zenlador.android.findjob.controller.dto.RegularDto;
import com.zenlador.android.findjob.view.widgets.MyViewGroup;

class MajorRemoveListener implements MyViewGroup.OnLabelDeleteListener {
    final ChooseMajorActivity activity;
    
    MajorRemoveListener(ChooseMajorActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onLabelDelete(View view) {
        activity.removeSelected((RegularDto) view.getTag());
    }
}
