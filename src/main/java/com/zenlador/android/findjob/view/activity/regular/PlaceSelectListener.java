/*
 * Adapts PlaceCallback to ChoosePlaceActivity.addCity, passing the tapped RegularDto, its view and
 * the checked flag through unchanged.
 */
package com.zenlador.android.findjob.view.activity.regular;

import android.view.View;

import com.zenlador.android.findjob.controller.api.place.PlaceCallback;
import com.zenlador.android.findjob.controller.dto.RegularDto;

class PlaceSelectListener implements PlaceCallback {
    final ChoosePlaceActivity activity;
    
    PlaceSelectListener(ChoosePlaceActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onItemClick(RegularDto dto, View view, boolean checked) {
        activity.addCity(dto, view, checked);
    }
}
