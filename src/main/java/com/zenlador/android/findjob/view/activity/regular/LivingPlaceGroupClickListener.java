/*
 * Handles a group tap in the living-place list. A region whose children list is null toggles in
 * the selection. Every tap also moves the single open group, which is tracked in selectedPosition
 * with -1 meaning none open.
 */
package com.zenlador.android.findjob.view.activity.regular;

import android.view.View;
import android.widget.ExpandableListView;

class LivingPlaceGroupClickListener implements ExpandableListView.OnGroupClickListener{
    final LivingPlaceRegularActivity activity;

    LivingPlaceGroupClickListener(LivingPlaceRegularActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onGroupClick(ExpandableListView expandableListView, View view, int position, long l) {
        // Only a null children list makes the group itself selectable; groups with children only
        // expand or collapse.
        if(activity.allRegions.get(position).getChildren() == null) {
            if(activity.containsSelected(activity.allRegions.get(position))) {
                activity.removeSelectedRegion(activity.allRegions.get(position));
            } else {
                activity.onItemSelected(activity.allRegions.get(position), view, true);
            }
        }

        // Example: if selectedPosition is 1 and group 4 is tapped, group 1 collapses, group 4
        // expands and is scrolled to, and 4 is stored. Tapping 4 again collapses it and resets to
        // -1.
        if(activity.selectedPosition == -1) {
            activity.groupListView.expandGroup(position);
            activity.groupListView.setSelectedGroup(position);
            activity.selectedPosition = position;
        } else if(activity.selectedPosition == position) {
            activity.groupListView.collapseGroup(activity.selectedPosition);
            activity.selectedPosition = -1;
        } else {
            activity.groupListView.collapseGroup(activity.selectedPosition);
            activity.groupListView.expandGroup(position);
            activity.groupListView.setSelectedGroup(position);
            activity.selectedPosition = position;
        }

        // True consumes the tap, so the list does not toggle the group as well.
        return true;
    }
}
