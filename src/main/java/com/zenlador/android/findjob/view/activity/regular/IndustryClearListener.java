/*
 * Clears the industry history: it hides the history section and deletes the INDUSTRY_TYPE entries
 * from LocalHistoryStore.
 */
package com.zenlador.android.findjob.view.activity.regular;

import android.view.View;

import com.zenlador.android.findjob.module.database.LocalHistoryStore;
import com.zenlador.android.findjob.view.widgets.MyLinearLayout;

class IndustryClearListener implements MyLinearLayout.ViewClickListener {
    final ChooseIndustryActivity activity;

    IndustryClearListener(ChooseIndustryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The view is hidden before the delete, and nothing here repopulates the layout.
        activity.historyLayout.setVisibility(View.GONE);
        LocalHistoryStore.deleteRegularsByType(LocalHistoryStore.INDUSTRY_TYPE);
    }
}
