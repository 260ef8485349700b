/*
 * Handles group taps in the city search results. A group with a null or empty children list is
 * selected directly. A group with children is opened or closed with animation, and selectedGroup
 * tracks the open one (-1 for none).
 */
package com.zenlador.android.findjob.view.activity.regular;

import android.view.View;
import android.widget.ExpandableListView;

import com.zenlador.android.findjob.controller.dto.RegularDto;

class CitySearchGroupClickListener implements ExpandableListView.OnGroupClickListener {
    final CitySearchActivity activity;

    CitySearchGroupClickListener(CitySearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onGroupClick(ExpandableListView expandableListView, View view, int position, long id) {
        if (activity.displayList.get(position).getChildren() == null || activity.displayList.get(position).getChildren().size() == 0) {
            // Selection goes straight to selectItem with true; any deselect decision rests with
            // the activity.
            activity.selectItem(activity.displayList.get(position), view, true);
        } else {
            // The previously recorded group is collapsed before the tapped group's state is
            // checked.
            if(activity.selectedGroup != -1) {
                activity.expandListView.collapseGroupWithAnimation(activity.selectedGroup);
            }

            if(activity.expandListView.isGroupExpanded(position)) {
                activity.selectedGroup = -1;
                activity.expandListView.collapseGroupWithAnimation(position);
            } else {
                activity.selectedGroup = position;
                activity.expandListView.expandGroupWithAnimation(position);
            }
        }
        // True consumes the tap, so the list does not expand or collapse on its own.
        return true;
    }
}
