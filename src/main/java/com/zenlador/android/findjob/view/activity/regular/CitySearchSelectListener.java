/*
 * Forwards a RegularController item tap to the activity's selectItem, passing the fromList flag
 * through unchanged. Any toggle behaviour for cities therefore lives in CitySearchActivity, not
 * here.
 */
package com.zenlador.android.findjob.view.activity.regular;

import android.view.View;

import com.zenlador.android.findjob.controller.adapter.RegularController;
import com.zenlador.android.findjob.controller.dto.RegularDto;

class CitySearchSelectListener implements RegularController.ItemClickCallback {
    final CitySearchActivity activity;

    CitySearchSelectListener(CitySearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(RegularDto regularDto, View anchorView, boolean fromList) {
        activity.selectItem(regularDto, anchorView, fromList);
    }
}
