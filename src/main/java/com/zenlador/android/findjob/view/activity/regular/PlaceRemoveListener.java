/*
 * Removes a place when its label is deleted, passing the label's tag, cast to RegularDto, to
 * ChoosePlaceActivity.removeCity.
 */
package com.zenlador.android.findjob.view.activity.regular;

import android.view.View;

import com.zenlador.android.findjob.controller.dto.RegularDto;
import com.zenlador.android.findjob.view.widgets.MyViewGroup;

class PlaceRemoveListener implements MyViewGroup.OnLabelDeleteListener {
    final ChoosePlaceActivity activity;
    
    PlaceRemoveListener(ChoosePlaceActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onLabelDelete(View view) {
        activity.removeCity((RegularDto) view.getTag());
    }
}
