/*
 * Handles taps on second-level rows of the major list by looking up the child RegularDto by group
 * and child position in activity.majorList.
 */
package com.zenlador.android.findjob.view.activity.regular;

import android.view.View;
import android.widget.ExpandableListView;

import com.zenlador.android.findjob.controller.dto.RegularDto;

class MajorChildClickListener implements ExpandableListView.OnChildClickListener {
    final ChooseMajorActivity activity;
    
    MajorChildClickListener(ChooseMajorActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
        //三级菜单先不展开了。
        RegularDto dto = activity.majorList.get(groupPosition).getChildren().get(childPosition);
        // Only leaf rows act: a null or empty child list counts as a leaf, and rows with children
        // are ignored.
        if(dto.getChildren() == null || dto.getChildren().size() == 0) {
            // A selected item goes to removeSelected and an unselected one to toggleSelect, so
            // repeated taps switch it on and off.
            if (ChooseMajorActivity.isSelected(dto)) {
                activity.removeSelected(dto);
            } else {
                activity.toggleSelect(dto, v);
            }
        }
        return false;
    }
}
