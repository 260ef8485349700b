/*
 * Handles taps on industry group rows. A group with children expands or collapses, and the
 * previously tracked group is collapsed first; a group with no children toggles its own selection.
 */
package com.zenlador.android.findjob.view.activity.regular;

import android.view.View;
import android.widget.ExpandableListView;

import com.zenlador.android.findjob.controller.dto.RegularDto;

class IndustryGroupClickListener implements ExpandableListView.OnGroupClickListener {
    final ChooseIndustryActivity activity;

    IndustryGroupClickListener(ChooseIndustryActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
        RegularDto dto = activity.expandAdapter.getItems().get(groupPosition);

        // keep only one group expanded at a time
        if (activity.groupPosition != -1 && activity.groupPosition != groupPosition) {
            activity.expandListView.collapseGroup(activity.groupPosition);
        }

        if (dto.getChildren() != null && dto.getChildren().size() != 0) {
            if (activity.expandListView.isGroupExpanded(groupPosition)) {
                // Reset to -1 so the next tap on another group finds nothing to collapse.
                activity.groupPosition = -1;
                activity.expandListView.collapseGroup(groupPosition);
            } else {
                activity.groupPosition = groupPosition;
                activity.expandListView.expandGroup(groupPosition);
            }
        } else {
            // A group without children acts as a selectable item itself.
            if (ChooseIndustryActivity.isSelected(dto)) {
                activity.removeSelected(dto);
            } else {
                activity.toggleSelect(dto, v);
            }
        }

        // Returning true consumes the click, so the list's own expand and collapse handling does
        // not also run.
        return true;
    }
}
