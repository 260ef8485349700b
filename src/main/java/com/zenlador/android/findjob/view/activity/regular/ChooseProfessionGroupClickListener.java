/*
 * Handles group taps in the profession list. A group with a null or empty children list acts as a
 * leaf and is toggled in the selection. A group with children is opened or closed instead, and the
 * activity's selectedGroup records the open one, with -1 for none.
 */
package com.zenlador.android.findjob.view.activity.regular;

import android.view.View;
import android.widget.ExpandableListView;

import com.zenlador.android.findjob.controller.dto.RegularDto;

class ChooseProfessionGroupClickListener implements ExpandableListView.OnGroupClickListener {

    final ChooseProfessionActivity activity;

    ChooseProfessionGroupClickListener(ChooseProfessionActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onGroupClick(ExpandableListView expandableListView, View view, int position, long id) {
        RegularDto dto = activity.expandAdapter.getItems().get(position);
        // Another open group is collapsed first, even when the tapped group is a leaf, so at most
        // one group stays open.
        if(activity.selectedGroup != -1 && activity.selectedGroup != position) {
            activity.expandListView.collapseGroup(activity.selectedGroup);
        }

        if (dto.getChildren() == null || dto.getChildren().size() == 0) {
            if (ChooseProfessionActivity.containsItem(dto)) {
                activity.removeItem(dto);
            } else {
                activity.selectItem(dto, view);
            }
        } else {
            // The recorded group is cleared to -1 on collapse and set to this position on expand,
            // so the next tap can close it.
            if(activity.expandListView.isGroupExpanded(position)) {
                activity.selectedGroup = -1;
                activity.expandListView.collapseGroup(position);
            } else {
                activity.selectedGroup = position;
                activity.expandListView.expandGroup(position);
            }
        }
        // True stops the list from toggling the group on its own.
        return true;
    }

}
