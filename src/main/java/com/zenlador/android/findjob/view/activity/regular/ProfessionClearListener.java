/*
 * Clears the profession search history: hides the activity's historyLayout and asks
 * LocalHistoryStore to delete the stored regulars of PROFESSION_TYPE.
 */
package com.zenlador.android.findjob.view.activity.regular;

import android.view.View;

import com.zenlador.android.findjob.module.database.LocalHistoryStore;
import com.zenlador.android.findjob.view.widgets.MyLinearLayout;

class ProfessionClearListener implements MyLinearLayout.ViewClickListener  {
    final ChooseProfessionActivity activity;
    
    ProfessionClearListener(ChooseProfessionActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.historyLayout.setVisibility(View.GONE);
        LocalHistoryStore.deleteRegularsByType(LocalHistoryStore.PROFESSION_TYPE);
    }
}
