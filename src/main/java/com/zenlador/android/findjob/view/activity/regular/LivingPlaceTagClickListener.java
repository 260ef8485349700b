/*
 * Removes a living-place region from the selection when its label's delete action fires. The
 * label's tag must hold the RegularDto, since it is cast to that type.
 */
package com.zenlador.android.findjob.view.activity.regular;

import android.view.View;

import com.zenlador.android.findjob.controller.dto.RegularDto;
import com.zenlador.android.findjob.view.widgets.MyViewGroup;

class LivingPlaceTagClickListener implements MyViewGroup.OnLabelDeleteListener{
    final LivingPlaceRegularActivity activity;

    LivingPlaceTagClickListener(LivingPlaceRegularActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLabelDelete(View label) {
        RegularDto dto = (RegularDto) label.getTag();
        activity.removeSelectedRegion(dto);
    }
}
