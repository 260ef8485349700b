/*
 * Confirms the major selection from a dialog: saves the static ChooseMajorActivity.selectedDtos to
 * local history under MAJOR_TYPE, then returns the same list under "select_list" with RESULT_OK
 * and finishes.
 */
package com.zenlador.android.findjob.view.activity.regular;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;

import com.zenlador.android.findjob.module.database.LocalHistoryStore;

import java.io.Serializable;

class MajorConfirmListener implements DialogInterface.OnClickListener {
    final ChooseMajorActivity activity;
    
    MajorConfirmListener(ChooseMajorActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        LocalHistoryStore.saveRegulars(ChooseMajorActivity.selectedDtos, LocalHistoryStore.MAJOR_TYPE);
        Intent intent = new Intent();
        // The cast throws ClassCastException if the list's runtime class is not Serializable.
        intent.putExtra("select_list", (Serializable) ChooseMajorActivity.selectedDtos);
        activity.setResult(Activity.RESULT_OK, intent);
        activity.finish();
    }
}
