/*
 * Forwards an item tapped in a MyLinearLayout row, with its view, to
 * ChooseMajorActivity.toggleSelect; the position argument is not used.
 */
package com.zenlador.android.findjob.view.activity.regular;

import android.view.View;

import com.zenlador.android.findjob.controller.dto.RegularDto;
import com.zenlador.android.findjob.view.widgets.MyLinearLayout;

class MajorItemSelectListener implements MyLinearLayout.ItemClickListener {
    final ChooseMajorActivity activity;
    
    MajorItemSelectListener(ChooseMajorActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onClick(View v, RegularDto dto, int position) {
        activity.toggleSelect(dto, v);
    }
}
