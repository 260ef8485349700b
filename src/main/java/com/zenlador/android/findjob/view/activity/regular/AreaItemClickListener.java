/*
 * Toggles selection of the tapped entry in the activity's childList. In some modes extra leading
 * rows come before the items, and the row position is adjusted for them.
 */
package com.zenlador.android.findjob.view.activity.regular;

import android.view.View;
import android.widget.AdapterView;

import com.zenlador.android.findjob.controller.dto.RegularDto;

class AreaItemClickListener implements AdapterView.OnItemClickListener {
    final AreaRegularActivity activity;

    AreaItemClickListener(AreaRegularActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
        // For any intentFlags other than 100 and 400, rows map one-to-one onto childList.
        if (activity.intentFlags != 100 && activity.intentFlags != 400) {
            RegularDto selected = activity.childList.get(position);
            if (activity.isSelected(selected)) {
                activity.deselectItem(selected);
            } else {
                activity.selectItem(selected, v, true);
            }
        } else {
            // the first two rows are not child items
            if (position >= 2) {
                // With two leading rows, position 2 is childList index 0, and taps on positions 0
                // and 1 do nothing here.
                RegularDto selected = activity.childList.get(position - 2);

                if (activity.isSelected(selected)) {
                    activity.deselectItem(selected);
                } else {
                    activity.selectItem(selected, v, true);
                }
            }
        }
    }
}
