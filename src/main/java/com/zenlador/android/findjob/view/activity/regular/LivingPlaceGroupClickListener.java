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
        // Only a null child list counts as a leaf here; an empty list is treated as a parent.
        if(activity.dataList.get(position).getChildren() == null) {
            if(LivingPlaceRegularActivity.isSelected(activity, activity.dataList.get(position))) {
                LivingPlaceRegularActivity.removeItem(activity, activity.dataList.get(position));
            } else {
                activity.selectItem(activity.dataList.get(position), view, true);
            }
        }

        // selectedGroup holds the one open group, or -1. Open if none is open, close on a repeat
        // tap, otherwise swap.
        if(activity.selectedGroup == -1) {
            activity.expandList.expandGroup(position);
            // Moves the list selection to the newly opened group.
            activity.expandList.setSelectedGroup(position);
            activity.selectedGroup = position;
        } else if(activity.selectedGroup == position) {
            activity.expandList.collapseGroup(activity.selectedGroup);
            activity.selectedGroup = -1;
        } else {
            activity.expandList.collapseGroup(activity.selectedGroup);
            activity.expandList.expandGroup(position);
            activity.expandList.setSelectedGroup(position);
            activity.selectedGroup = position;
        }

        // True consumes the click, so only this expand and collapse logic runs.
        return true;
    }
}
