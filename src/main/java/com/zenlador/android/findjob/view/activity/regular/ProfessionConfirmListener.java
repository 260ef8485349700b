/*
 * Confirms the profession selection from a dialog: saves the static
 * ChooseProfessionActivity.selectedList to history under PROFESSION_TYPE, then returns the same
 * list under "select_list" with RESULT_OK and finishes.
 */
package com.zenlador.android.findjob.view.activity.regular;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;

import com.zenlador.android.findjob.module.database.LocalHistoryStore;

import java.io.Serializable;

class ProfessionConfirmListener implements DialogInterface.OnClickListener {
    final ChooseProfessionActivity activity;
    
    ProfessionConfirmListener(ChooseProfessionActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        LocalHistoryStore.saveRegulars(ChooseProfessionActivity.selectedList, LocalHistoryStore.PROFESSION_TYPE);
        Intent intent = new Intent();
        // The cast throws ClassCastException if the list's runtime class is not Serializable.
        intent.putExtra("select_list", (Serializable) ChooseProfessionActivity.selectedList);
        activity.setResult(Activity.RESULT_OK, intent);
        activity.finish();
    }
}
