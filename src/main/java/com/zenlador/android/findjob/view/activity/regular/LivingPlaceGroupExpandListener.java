/*
 * Keeps the living-place list to one expanded group. Whenever a group expands, every other index
 * below groupAdapter's count that the list reports as expanded is collapsed.
 */
package com.zenlador.android.findjob.view.activity.regular;

import android.widget.ExpandableListView;

class LivingPlaceGroupExpandListener implements ExpandableListView.OnGroupExpandListener{
    final LivingPlaceRegularActivity activity;

    LivingPlaceGroupExpandListener(LivingPlaceRegularActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onGroupExpand(int groupPosition) {
        for(int i = 0; i < activity.groupAdapter.getGroupCount(); i++) {
            if(i != groupPosition && activity.groupListView.isGroupExpanded(i)) {
                activity.groupListView.collapseGroup(i);
            }
        }
    }
}
