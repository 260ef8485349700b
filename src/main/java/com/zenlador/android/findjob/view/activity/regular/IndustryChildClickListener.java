/*
 * Toggles selection of an industry child row. Items already selected go through removeSelected,
 * and the others go through toggleSelect with the tapped view.
 */
package com.zenlador.android.findjob.view.activity.regular;

import android.view.View;
import android.widget.ExpandableListView;

import com.zenlador.android.findjob.controller.dto.RegularDto;

class IndustryChildClickListener implements ExpandableListView.OnChildClickListener {
    final ChooseIndustryActivity activity;

    IndustryChildClickListener(ChooseIndustryActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onChildClick(ExpandableListView parent, View view, int groupPosition,
            int childPosition, long id) {
        RegularDto group = activity.expandAdapter.getItems().get(groupPosition);
        // Skips a null group or a childPosition past the end of the children; getChildren() is
        // assumed non-null here.
        if (group != null && group.getChildren().size() > childPosition) {
            RegularDto dto = group.getChildren().get(childPosition);
            if (ChooseIndustryActivity.isSelected(dto)) {
                activity.removeSelected(dto);
            } else {
                activity.toggleSelect(dto, view);
            }
        }

        // Returning false leaves the click unconsumed.
        return false;
    }
}
