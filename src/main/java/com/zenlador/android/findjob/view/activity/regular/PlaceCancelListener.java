/*
 * Dialog button handler that ends ChoosePlaceActivity with RESULT_CANCELED and no result intent,
 * so the caller receives no place list.
 */
package com.zenlador.android.findjob.view.activity.regular;

import android.app.Activity;
import android.content.DialogInterface;

class PlaceCancelListener implements DialogInterface.OnClickListener {
    final ChoosePlaceActivity activity;
    
    PlaceCancelListener(ChoosePlaceActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.setResult(Activity.RESULT_CANCELED);
        activity.finish();
    }
}
