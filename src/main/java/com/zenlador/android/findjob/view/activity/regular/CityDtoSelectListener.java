/*
 * Forwards item taps from the RegularController to ChooseCityActivity.addCity and passes the
 * caller's animation flag through unchanged.
 */
package com.zenlador.android.findjob.view.activity.regular;

import android.view.View;

import com.zenlador.android.findjob.controller.adapter.RegularController;
import com.zenlador.android.findjob.controller.dto.RegularDto;

class CityDtoSelectListener implements RegularController.ItemClickCallback {
    final ChooseCityActivity activity;

    CityDtoSelectListener(ChooseCityActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(RegularDto dto, View view, boolean hasAnimation) {
        // This flag is set before addCity is called; the history list listener sets it to true
        // instead.
        activity.leafSelected = false;
        activity.addCity(dto, view, hasAnimation);
    }
}
