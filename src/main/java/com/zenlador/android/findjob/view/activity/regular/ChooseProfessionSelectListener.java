/*
 * Handles a tapped profession coming from RegularController. It toggles the entry against the
 * activity's selection, removing it if containsItem finds it and selecting it with the anchor view
 * otherwise.
 */
package com.zenlador.android.findjob.view.activity.regular;

import android.view.View;

import com.zenlador.android.findjob.controller.adapter.RegularController;
import com.zenlador.android.findjob.controller.dto.RegularDto;

class ChooseProfessionSelectListener implements RegularController.ItemClickCallback {

    final ChooseProfessionActivity activity;

    ChooseProfessionSelectListener(ChooseProfessionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(RegularDto regularDto, View anchorView, boolean fromList) {

        if(ChooseProfessionActivity.containsItem(regularDto)) {
            activity.removeItem(regularDto);
        } else {
            activity.selectItem(regularDto, anchorView);
        }

        // This runs after either branch, so rows redraw for additions and removals alike.
        activity.listAdapter.notifyDataSetChanged();
    }

}
