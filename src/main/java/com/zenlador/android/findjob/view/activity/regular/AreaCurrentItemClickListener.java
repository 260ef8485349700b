/*
 * Toggles selection of the activity's defaultItem when the bound view is clicked.
 * AreaChildClickListener sets defaultItem when it drills into an area that has children.
 */
package com.zenlador.android.findjob.view.activity.regular;

import android.view.View;

class AreaCurrentItemClickListener implements View.OnClickListener {
    final AreaRegularActivity activity;

    AreaCurrentItemClickListener(AreaRegularActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (activity.isSelected(activity.defaultItem)) {
            activity.deselectItem(activity.defaultItem);
        } else {
            activity.selectItem(activity.defaultItem, v, true);
        }
    }
}
