/*
 * Handles taps on child rows of the area expandable list. A tap either drills into an area that
 * has its own children or toggles selection of a leaf area, working through AreaRegularActivity's
 * shared state.
 */
package com.zenlador.android.findjob.view.activity.regular;

import android.view.View;
import android.widget.ExpandableListView;

import com.zenlador.android.findjob.controller.dto.RegularDto;

class AreaChildClickListener implements ExpandableListView.OnChildClickListener {
    final AreaRegularActivity activity;

    AreaChildClickListener(AreaRegularActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onChildClick(ExpandableListView parent, View v, int groupPosition,
            int childPosition, long id) {
        // When intentFlags is 100, or 400 with a group whose data value the controller accepts as
        // an area code, each group shows an extra leading row that stands for the group, so child
        // rows are shifted by one.
        if (activity.intentFlags == 100
                || (activity.intentFlags == 400 && activity.controller.containsAreaCode(activity.regularList
                        .get(groupPosition).getDataValue()))) {
            // the first child row stands for the group itself
            if (childPosition == 0) {
                if (activity.isSelected(activity.regularList.get(groupPosition))) {
                    activity.deselectItem(activity.regularList.get(groupPosition));
                } else {
                    activity.selectItem(activity.regularList.get(groupPosition), v, true);
                }
            } else {
                // Subtract one to skip the group row, so childPosition 3 maps to
                // getChildren().get(2).
                RegularDto selected = activity.regularList.get(groupPosition).getChildren()
                        .get(childPosition - 1);

                // A child with its own children is not selected: it becomes the new defaultItem
                // and replaces the child list.
                if (selected.getChildren() != null) {
                    activity.defaultItem = selected;
                    activity.updateChildList(selected, true);
                } else {
                    if (activity.isSelected(selected)) {
                        activity.deselectItem(selected);
                    } else {
                        activity.selectItem(selected, v, true);
                    }
                }
            }
        } else {
            // In this mode there is no leading group row, so childPosition indexes the children
            // directly.
            RegularDto selected = activity.regularList.get(groupPosition).getChildren()
                    .get(childPosition);
            if (selected.getChildren() != null) {
                activity.defaultItem = selected;
                activity.updateChildList(selected, true);
            } else {
                if (activity.isSelected(selected)) {
                    activity.deselectItem(selected);
                } else {
                    activity.selectItem(selected, v, true);
                }
            }
        }
        // Returning false leaves the click unconsumed.
        return false;
    }
}
