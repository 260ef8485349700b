/*
 * Removes a city from the selection when its label's delete action fires. The view's tag must hold
 * the RegularDto that the label represents.
 */
package com.zenlador.android.findjob.view.activity.regular;

import android.view.View;

import com.zenlador.android.findjob.controller.dto.RegularDto;
import com.zenlador.android.findjob.view.widgets.MyViewGroup;

class CityTagClickListener implements MyViewGroup.OnLabelDeleteListener {
    final ChooseCityActivity activity;

    CityTagClickListener(ChooseCityActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLabelDelete(View v) {
        RegularDto dto = (RegularDto)v.getTag();
        activity.removeCity(dto);
    }
}
