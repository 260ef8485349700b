/*
 * On dialog confirm, returns the activity's selectedList as the "select_list" extra with RESULT_OK
 * and closes the region picker.
 */
package com.zenlador.android.findjob.view.activity.regular;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;

import java.io.Serializable;

class SourceRegionConfirmListener implements DialogInterface.OnClickListener {
    final SourceRegionRegularActivity activity;

    SourceRegionConfirmListener(SourceRegionRegularActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface arg0, int arg1) {
        Intent intent = new Intent();
        // The area, city and industry pickers use this same extra key for their results.
        intent.putExtra("select_list", (Serializable) activity.selectedList);
        activity.setResult(Activity.RESULT_OK, intent);
        activity.finish();
    }
}
