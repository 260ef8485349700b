package com.zenlador.android.findjob.view.activity.regular;

import android.view.View;

class LivingPlaceClickListener implements View.OnClickListener{
    final LivingPlaceRegularActivity activity;

    LivingPlaceClickListener(LivingPlaceRegularActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // Toggles markedDto, the entry whose sub-list was last opened from a child tap.
        if(LivingPlaceRegularActivity.isSelected(activity, activity.markedDto)) {
            LivingPlaceRegularActivity.removeItem(activity, activity.markedDto);
        } else {
            activity.selectItem(activity.markedDto, view, true);
        }
    }
}
