/*
 * Passes item clicks from a MyLinearLayout straight to toggleSelect with the clicked view. It
 * ignores itemPosition and skips the isSelected check that the other industry listeners make.
 */
package com.zenlador.android.findjob.view.activity.regular;

import android.view.View;

import com.zenlador.android.findjob.controller.dto.RegularDto;
import com.zenlador.android.findjob.view.widgets.MyLinearLayout;

class IndustryItemSelectCallback implements MyLinearLayout.ItemClickListener {
    final ChooseIndustryActivity activity;

    IndustryItemSelectCallback(ChooseIndustryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view, RegularDto dto, int itemPosition) {
        activity.toggleSelect(dto, view);
    }
}
