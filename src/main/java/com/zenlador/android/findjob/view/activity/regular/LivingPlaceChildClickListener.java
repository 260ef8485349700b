/*
 * Handles child taps in the living-place region list. A leaf region toggles in the selection
 * through containsSelected, removeSelectedRegion and onItemSelected. A child with its own children
 * is stored as arrowDto and opened through toggleChildView. Indexes are read from allRegions at
 * the group position.
 */
package com.zenlador.android.findjob.view.activity.regular;

import android.view.View;
import android.widget.ExpandableListView;

import com.zenlador.android.findjob.controller.dto.RegularDto;

class LivingPlaceChildClickListener implements ExpandableListView.OnChildClickListener {
    final LivingPlaceRegularActivity activity;

    LivingPlaceChildClickListener(LivingPlaceRegularActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onChildClick(ExpandableListView expandableListView, View view, int groupPosition, int childPosition, long position) {
        // When the group's first child stands for the group itself, real children are shifted by one
        if(activity.groupAdapter.isSpecialGroup(groupPosition)) {
            // Row 0 of a special group toggles the group region itself, not one of its children.
            if(childPosition == 0) {
                if(activity.containsSelected(activity.allRegions.get(groupPosition))) {
                    activity.removeSelectedRegion(activity.allRegions.get(groupPosition));
                } else {
                    activity.onItemSelected(activity.allRegions.get(groupPosition), view, true);
                }
            } else {
                // Example: childPosition 3 in a special group maps to children index 2.
                RegularDto dto = activity.allRegions.get(groupPosition).getChildren().get(childPosition - 1);
                // A child with its own children becomes arrowDto and opens a deeper list. Leaves
                // toggle in the selection.
                if(dto.getChildren() != null) {
                    activity.arrowDto = dto;
                    activity.toggleChildView(dto, true);
                } else {
                    if(activity.containsSelected(dto)) {
                        activity.removeSelectedRegion(dto);
                    } else {
                        activity.onItemSelected(dto, view, true);
                    }
                }
            }
        } else {
            // In ordinary groups the tap position is the child index as is, so row 0 is the first
            // child.
            RegularDto dto = activity.allRegions.get(groupPosition).getChildren().get(childPosition);
            // Only a null children list counts as a leaf; an empty list still sets arrowDto and
            // opens a sub-list.
            if(dto.getChildren() != null) {
                activity.arrowDto = dto;
                activity.toggleChildView(dto, true);
            } else {
                if(activity.containsSelected(dto)) {
                    activity.removeSelectedRegion(dto);
                } else {
                    activity.onItemSelected(dto, view, true);
                }
            }
        }

        // False reports the click as not handled, so the list's default child-click handling still
        // applies.
        return false;
    }
}
