package com.zenlador.android.findjob.view.activity.regular;

import android.view.View;

import com.zenlador.android.findjob.controller.adapter.RegularController;
import com.zenlador.android.findjob.controller.dto.RegularDto;

/**
 * Passes the checked state through as given, while the list click listeners always pass true.
 */
class PlaceSelectListener implements RegularController.ItemClickCallback {
    final ChoosePlaceActivity activity;
    
    PlaceSelectListener(ChoosePlaceActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onRegularSelected(RegularDto dto, View view, boolean checked) {
        activity.addCity(dto, view, checked);
    }
}
