/*
 * Handles a group tap in the source-region list. A group whose children list is null toggles in
 * the selection through the static checkSelected and deselect helpers or toggleItem. Every tap
 * also moves the single open group, recorded in expandedGroup with -1 for none.
 */
package com.zenlador.android.findjob.view.activity.regular;

import android.view.View;
import android.widget.ExpandableListView;

class SourceRegionGroupClickListener implements ExpandableListView.OnGroupClickListener{
    final SourceRegionRegularActivity activity;

    SourceRegionGroupClickListener(SourceRegionRegularActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onGroupClick(ExpandableListView v, View itemView, int groupPosition, long id) {
        // Groups with children are never selected here; they only open or close below.
        if(activity.dataList.get(groupPosition).getChildren() == null) {
            if(SourceRegionRegularActivity.checkSelected(activity, activity.dataList.get(groupPosition))) {
                SourceRegionRegularActivity.deselect(activity, activity.dataList.get(groupPosition));
            } else {
                activity.toggleItem(activity.dataList.get(groupPosition), itemView);
            }
        }

        // Example: with expandedGroup at 0, tapping group 3 collapses 0, expands 3, scrolls to it
        // and stores 3. A second tap on 3 collapses it and resets to -1.
        if(activity.expandedGroup == -1) {
            activity.listView.expandGroup(groupPosition);
            activity.listView.setSelectedGroup(groupPosition);
            activity.expandedGroup = groupPosition;
        } else if(activity.expandedGroup == groupPosition) {
            activity.listView.collapseGroup(activity.expandedGroup);
            activity.expandedGroup = -1;
        } else {
            activity.listView.collapseGroup(activity.expandedGroup);
            activity.listView.expandGroup(groupPosition);
            activity.listView.setSelectedGroup(groupPosition);
            activity.expandedGroup = groupPosition;
        }

        // True consumes the tap so the list does not also toggle the group.
        return true;
    }
}
