/*
 * Passes a deleted label's tag, cast to RegularDto, with the label view to
 * ChooseMajorActivity.toggleSelect, the same call the item-select listener makes for a tapped row.
 */
package com.zenlador.android.findjob.view.activity.regular;

import android.view.View;

import com.zenlador.android.findjob.controller.dto.RegularDto;
import com.zenlador.android.findjob.view.widgets.MyViewGroup;

class MajorAddListener implements MyViewGroup.OnLabelDeleteListener {
    final ChooseMajorActivity activity;
    
    MajorAddListener(ChooseMajorActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onLabelDelete(View view) {
        activity.toggleSelect((RegularDto) view.getTag(), view);
    }
}
