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
        if(activity.adapter.showsGroupAsFirstChild(groupPosition)) {
            // Position 0 is the group's own entry, so tapping it toggles the group itself.
            if(childPosition == 0) {
                if(LivingPlaceRegularActivity.isSelected(activity, activity.dataList.get(groupPosition))) {
                    LivingPlaceRegularActivity.removeItem(activity, activity.dataList.get(groupPosition));
                } else {
                    activity.selectItem(activity.dataList.get(groupPosition), view, true);
                }
            } else {
                // Skip the group entry: child position 3 maps to children index 2.
                RegularDto dto = activity.dataList.get(groupPosition).getChildren().get(childPosition - 1);
                // A child with its own children becomes markedDto and opens a deeper list. Leaves
                // toggle in the selection.
                if(dto.getChildren() != null) {
                    activity.markedDto = dto;
                    activity.updateChildList(dto, true);
                } else {
                    if(LivingPlaceRegularActivity.isSelected(activity, dto)) {
                        LivingPlaceRegularActivity.removeItem(activity, dto);
                    } else {
                        activity.selectItem(dto, view, true);
                    }
                }
            }
        } else {
            // No group entry here, so positions map straight to children indices.
            RegularDto dto = activity.dataList.get(groupPosition).getChildren().get(childPosition);
            if(dto.getChildren() != null) {
                activity.markedDto = dto;
                activity.updateChildList(dto, true);
            } else {
                if(LivingPlaceRegularActivity.isSelected(activity, dto)) {
                    LivingPlaceRegularActivity.removeItem(activity, dto);
                } else {
                    activity.selectItem(dto, view, true);
                }
            }
        }

        // False leaves the click unconsumed.
        return false;
    }
}
