/*
 * Routes the delete tap on a removable label to AreaRegularActivity.deselectItem, passing the
 * label's tag cast to RegularDto, so each such label must carry that item as its tag.
 */
package com.zenlador.android.findjob.view.activity.regular;

import android.view.View;

import com.zenlador.android.findjob.controller.dto.RegularDto;
import com.zenlador.android.findjob.view.widgets.MyViewGroup;

class AreaRegionClickListener implements MyViewGroup.OnLabelDeleteListener {
    final AreaRegularActivity activity;
    
    AreaRegionClickListener(AreaRegularActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onLabelDelete(View view) {
        activity.deselectItem((RegularDto) view.getTag());
    }
}
