package com.zenlador.android.findjob.view.activity.regular;

import android.view.View;

class LivingPlaceClickListener implements View.OnClickListener{
    final LivingPlaceRegularActivity activity;

    LivingPlaceClickListener(LivingPlaceRegularActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // Toggles arrowDto, the entry whose sub-list was last opened from a child tap.
        if(activity.containsSelected(activity.arrowDto)) {
            activity.removeSelectedRegion(activity.arrowDto);
        } else {
            activity.onItemSelected(activity.arrowDto, view, true);
        }
    }
}
