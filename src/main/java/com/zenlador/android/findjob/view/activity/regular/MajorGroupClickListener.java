/*
 * Makes the major list behave as an accordion: a group tap collapses the group recorded in
 * activity.groupPosition, then toggles the tapped group if it has children, keeping groupPosition
 * in step, where -1 means none is open.
 */
package com.zenlador.android.findjob.view.activity.regular;

import android.view.View;
import android.widget.ExpandableListView;

class MajorGroupClickListener implements ExpandableListView.OnGroupClickListener {
    final ChooseMajorActivity activity;
    
    MajorGroupClickListener(ChooseMajorActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
        // Skipped when nothing is recorded or the same group is tapped again, so that case is left
        // to the toggle below.
        if (activity.groupPosition != -1 && groupPosition != activity.groupPosition) {   
            activity.expandListView.collapseGroup(activity.groupPosition);
        }
        //判断左侧有二级菜单
        if (activity.majorList.get(groupPosition).getChildren()!= null && activity.majorList.get(groupPosition).getChildren().size() != 0) {           
            if(activity.expandListView.isGroupExpanded(groupPosition)) {
                activity.groupPosition = -1;
                activity.expandListView.collapseGroup(groupPosition);  
            } else {
                activity.groupPosition = groupPosition;               
                activity.expandListView.expandGroup(groupPosition);
            }            
        }
        // Returning true consumes the click, so the list's own expand and collapse never run and
        // childless groups stay closed.
        return true;
    }
}
