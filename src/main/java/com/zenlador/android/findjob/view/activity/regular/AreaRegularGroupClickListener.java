/*
 * Handles a tap on a group row in the area list. A group whose children list is null is toggled in
 * the selection. In every case the tap also drives expansion, which is tracked in the activity's
 * selectedIndex (-1 means no group is open) so that at most one group stays open.
 */
package com.zenlador.android.findjob.view.activity.regular;

import android.view.View;
import android.widget.ExpandableListView;

class AreaRegularGroupClickListener implements ExpandableListView.OnGroupClickListener {

    final AreaRegularActivity activity;
    AreaRegularGroupClickListener(AreaRegularActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onGroupClick(ExpandableListView v, View itemView, int groupPosition, long id) {
        // Only a null children list counts as selectable here. A group with children skips
        // straight to the expand logic below.
        if (activity.regularList.get(groupPosition).getChildren() == null) {
            if (activity.isSelected(activity.regularList.get(groupPosition))) {
                activity.deselectItem(activity.regularList.get(groupPosition));
            } else {
                activity.selectItem(activity.regularList.get(groupPosition), itemView, true);
            }
        }

        // If nothing is open, open this group. If the open group is tapped again, close it and
        // reset to -1. Otherwise close the old group first. Example: with selectedIndex 2, tapping
        // group 5 collapses 2, expands 5 and stores 5.
        if (activity.selectedIndex == -1) {
            activity.expandList.expandGroup(groupPosition);
            activity.expandList.setSelectedGroup(groupPosition);
            activity.selectedIndex = groupPosition;
        } else if (activity.selectedIndex == groupPosition) {
            activity.expandList.collapseGroup(activity.selectedIndex);
            activity.selectedIndex = -1;
        } else {
            activity.expandList.collapseGroup(activity.selectedIndex);
            activity.expandList.expandGroup(groupPosition);
            activity.expandList.setSelectedGroup(groupPosition);
            activity.selectedIndex = groupPosition;
        }

        // True consumes the click, so the list does not toggle the group a second time.
        return true;
    }
}
