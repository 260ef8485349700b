/*
 * Dialog button handler that confirms the living-place choice. It returns the activity's
 * selectedList under the select_list extra with RESULT_OK and closes the screen.
 */
package com.zenlador.android.findjob.view.activity.regular;

import android.content.DialogInterface;
import android.content.Intent;

import java.io.Serializable;

class LivingPlaceConfirmListener implements DialogInterface.OnClickListener{
    final LivingPlaceRegularActivity activity;

    LivingPlaceConfirmListener(LivingPlaceRegularActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        Intent intent = new Intent();
        // The cast picks the Serializable putExtra overload, so the list at runtime must be
        // serializable.
        intent.putExtra("select_list", (Serializable) activity.selectedList);
        activity.setResult(LivingPlaceRegularActivity.RESULT_OK,intent);
        activity.finish();
    }
}
