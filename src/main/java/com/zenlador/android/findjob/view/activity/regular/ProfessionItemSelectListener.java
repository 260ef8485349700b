/*
 * Forwards an item tapped in a MyLinearLayout row, with its view, to
 * ChooseProfessionActivity.selectItem; the position argument is not used.
 */
package com.zenlador.android.findjob.view.activity.regular;

import android.view.View;

import com.zenlador.android.findjob.controller.dto.RegularDto;
import com.zenlador.android.findjob.view.widgets.MyLinearLayout;

class ProfessionItemSelectListener implements MyLinearLayout.ItemClickListener {
    final ChooseProfessionActivity activity;
    
    ProfessionItemSelectListener(ChooseProfessionActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onClick(View v, RegularDto dto, int position) {
        activity.selectItem(dto, v);
    };
    
}
