/*
 * Toggles a tapped profession child in the selection. If the static containsItem check already
 * holds it, it is removed; otherwise it is selected with the tapped view as anchor. The parent
 * comes from expandAdapter's items at the group position.
 */
package com.zenlador.android.findjob.view.activity.regular;

import android.view.View;
import android.widget.ExpandableListView;

import com.zenlador.android.findjob.controller.dto.RegularDto;

class ChooseProfessionChildClickListener implements ExpandableListView.OnChildClickListener {
    final ChooseProfessionActivity activity;

    ChooseProfessionChildClickListener(ChooseProfessionActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onChildClick(ExpandableListView expandableListView, View view, int groupPosition, int childPosition, long position) {
        RegularDto parent = activity.expandAdapter.getItems().get(groupPosition);
        // A child index past the end of the parent's children does nothing, but the tap is still
        // consumed by the true return.
        if (parent != null && parent.getChildren().size() > childPosition) {
            RegularDto child = parent.getChildren().get(childPosition);
            if (ChooseProfessionActivity.containsItem(child)) {
                activity.removeItem(child);
            } else {
                activity.selectItem(child, view);
            }
        }
        return true;
    }
}
