/*
 * Closes the area picker when the dialog's cancel button is pressed, so the calling screen gets
 * RESULT_CANCELED and no result data.
 */
package com.zenlador.android.findjob.view.activity.regular;

import android.app.Activity;
import android.content.DialogInterface;

class AreaCancelListener implements DialogInterface.OnClickListener {
    final AreaRegularActivity activity;

    AreaCancelListener(AreaRegularActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface arg0, int arg1) {
        activity.setResult(Activity.RESULT_CANCELED);
        activity.finish();
    }
}
