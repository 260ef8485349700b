/*
 * Removes a source region from the selection when its label's delete action fires. It reads the
 * RegularDto from the label's tag and passes it to the static deselect helper with the activity.
 */
package com.zenlador.android.findjob.view.activity.regular;

import android.view.View;

import com.zenlador.android.findjob.controller.dto.RegularDto;
import com.zenlador.android.findjob.view.widgets.MyViewGroup;

class SourceRegionTagClickListener implements MyViewGroup.OnLabelDeleteListener{
    final SourceRegionRegularActivity activity;

    SourceRegionTagClickListener(SourceRegionRegularActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLabelDelete(View label) {
        RegularDto dto = (RegularDto) label.getTag();
        SourceRegionRegularActivity.deselect(activity, dto);
    }
}
