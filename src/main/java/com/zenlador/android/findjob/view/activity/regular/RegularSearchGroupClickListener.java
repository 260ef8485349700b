/*
 * Toggles a tapped group from resultList in the selection. If the static containsSelected check
 * finds it, removeSelected is called; otherwise onItemSelected is called with the row view.
 */
package com.zenlador.android.findjob.view.activity.regular;

import android.view.View;
import android.widget.ExpandableListView;

import com.zenlador.android.findjob.controller.dto.RegularDto;

class RegularSearchGroupClickListener implements ExpandableListView.OnGroupClickListener {
    final RegularSearchActivity activity;

    RegularSearchGroupClickListener(RegularSearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onGroupClick(ExpandableListView expandableListView, View view, int groupPosition, long id) {
        RegularDto dto = activity.resultList.get(groupPosition);
        if(RegularSearchActivity.containsSelected(dto)) {
            activity.removeSelected(dto);
        } else {
            activity.onItemSelected(dto, view);
        }
        // True consumes the tap, so groups are not collapsed or expanded by the click itself.
        return true;
    }
}
