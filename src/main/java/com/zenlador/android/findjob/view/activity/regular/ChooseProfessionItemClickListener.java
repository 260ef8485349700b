/*
 * Handles taps in the flat category list. A leaf category, whose children list is null or empty,
 * toggles in the selection. A category with children is passed to showSubList with true to open
 * its entries.
 */
package com.zenlador.android.findjob.view.activity.regular;

import android.view.View;
import android.widget.AdapterView;

import com.zenlador.android.findjob.controller.dto.RegularDto;

class ChooseProfessionItemClickListener implements AdapterView.OnItemClickListener {

    final ChooseProfessionActivity activity;

    ChooseProfessionItemClickListener(ChooseProfessionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        RegularDto dto = activity.categories.get(position);
        if (dto.getChildren() == null || dto.getChildren().size() == 0) {
            if (ChooseProfessionActivity.containsItem(dto)) {
                activity.removeItem(dto);
            } else {
                activity.selectItem(dto, view);
            }
        } else {
            // Nothing is selected on this path; only the sub-list opens.
            activity.showSubList(dto, true);
        }
    }

}
