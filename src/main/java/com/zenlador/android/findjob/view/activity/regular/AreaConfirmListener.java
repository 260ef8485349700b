/*
 * On dialog confirm, returns the activity's selectedList under the "select_list" extra with
 * RESULT_OK and closes the area picker.
 */
package com.zenlador.android.findjob.view.activity.regular;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;

import java.io.Serializable;

class AreaConfirmListener implements DialogInterface.OnClickListener {
    final AreaRegularActivity activity;

    AreaConfirmListener(AreaRegularActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface arg0, int arg1) {
        Intent intent = new Intent();
        // The cast fails at runtime if the list object does not implement Serializable.
        intent.putExtra("select_list", (Serializable) activity.selectedList);
        activity.setResult(Activity.RESULT_OK, intent);
        activity.finish();
    }
}
