/*
 * Toggles selection of a child region row, using the activity's static checkSelected and deselect
 * helpers or its toggleItem method.
 */
package com.zenlador.android.findjob.view.activity.regular;

import android.view.View;
import android.widget.ExpandableListView;

import com.zenlador.android.findjob.controller.dto.RegularDto;

class SourceRegionChildClickListener implements ExpandableListView.OnChildClickListener {
    final SourceRegionRegularActivity activity;

    SourceRegionChildClickListener(SourceRegionRegularActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onChildClick(ExpandableListView parent, View v, int groupPosition,
            int childPosition, long id) {
        // groupPosition and childPosition index dataList directly, with no leading rows, unlike
        // the area list's shifted children.
        RegularDto selected = activity.dataList.get(groupPosition).getChildren().get(childPosition);
        if (SourceRegionRegularActivity.checkSelected(activity, selected)) {
            SourceRegionRegularActivity.deselect(activity, selected);
        } else {
            activity.toggleItem(selected, v);
        }

        // Returning false leaves the click unconsumed.
        return false;
    }
}
