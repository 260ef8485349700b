/*
 * Toggles a tapped child from the filtered resultList. The static containsSelected check decides
 * between removeSelected and onItemSelected, with the tapped view as anchor.
 */
package com.zenlador.android.findjob.view.activity.regular;

import android.view.View;
import android.widget.ExpandableListView;

import com.zenlador.android.findjob.controller.dto.RegularDto;

class RegularSearchChildClickListener implements ExpandableListView.OnChildClickListener{
    final RegularSearchActivity activity;

    RegularSearchChildClickListener(RegularSearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onChildClick(ExpandableListView expandableListView, View view, int groupPosition, int childPosition, long position) {
        RegularDto dto = activity.resultList.get(groupPosition).getChildren().get(childPosition);
        if(RegularSearchActivity.containsSelected(dto)) {
            activity.removeSelected(dto);
        } else {
            activity.onItemSelected(dto, view);
        }
        // False leaves the click reported as unhandled, so the list's default child-click handling
        // still runs.
        return false;
    }
}
