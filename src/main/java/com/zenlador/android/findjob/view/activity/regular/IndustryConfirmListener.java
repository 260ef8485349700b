/*
 * On confirm, records the current selection in the industry history. It then returns the selection
 * as "select_list" with RESULT_OK and closes the screen.
 */
package com.zenlador.android.findjob.view.activity.regular;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;

import com.zenlador.android.findjob.module.database.LocalHistoryStore;

import java.io.Serializable;

class IndustryConfirmListener implements DialogInterface.OnClickListener{
    final ChooseIndustryActivity activity;

    IndustryConfirmListener(ChooseIndustryActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public void onClick(DialogInterface arg0, int arg1) {
        // selectedDtos is a static field of ChooseIndustryActivity, so the list saved and returned
        // here is shared across instances.
        LocalHistoryStore.saveRegulars(ChooseIndustryActivity.selectedDtos, LocalHistoryStore.INDUSTRY_TYPE);
        
        Intent i = new Intent();
        i.putExtra("select_list", (Serializable) ChooseIndustryActivity.selectedDtos);
        activity.setResult(Activity.RESULT_OK, i);
        activity.finish();
    }
}
