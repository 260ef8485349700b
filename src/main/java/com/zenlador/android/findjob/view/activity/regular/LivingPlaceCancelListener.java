/*
 * Dialog button handler that closes the living-place screen with RESULT_CANCELED and no result
 * Intent, so the caller gets no selection back.
 */
package com.zenlador.android.findjob.view.activity.regular;

import android.content.DialogInterface;

class LivingPlaceCancelListener implements DialogInterface.OnClickListener {
    final LivingPlaceRegularActivity activity;

    LivingPlaceCancelListener(LivingPlaceRegularActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        activity.setResult(LivingPlaceRegularActivity.RESULT_CANCELED);
        activity.finish();
    }
}
