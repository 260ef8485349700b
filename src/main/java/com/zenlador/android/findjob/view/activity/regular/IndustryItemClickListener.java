/*
 * On the flat industry list, opens the child list for an industry that has children, or toggles
 * selection of an industry that has none.
 */
package com.zenlador.android.findjob.view.activity.regular;

import android.view.View;
import android.widget.AdapterView;

import com.zenlador.android.findjob.controller.dto.RegularDto;

class IndustryItemClickListener implements AdapterView.OnItemClickListener {
    final ChooseIndustryActivity activity;

    IndustryItemClickListener(ChooseIndustryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> arg0, View selectView, int position, long arg3) {
        // One leading row comes before the items, so row 1 maps to industryList index 0.
        RegularDto dto = activity.industryList.get(position - 1);
        
        if (dto.getChildren() != null && dto.getChildren().size() != 0) {
            activity.showChildList(dto, true);
        } else {
            if (ChooseIndustryActivity.isSelected(dto)) {
                activity.removeSelected(dto);
            } else {
                activity.toggleSelect(dto, selectView);
            }
            
        }
    }
}
