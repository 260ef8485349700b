/*
 * Dialog button handler that ends ChooseMajorActivity with RESULT_CANCELED and no result intent;
 * nothing is written to history on this path.
 */
package com.zenlador.android.findjob.view.activity.regular;

import android.app.Activity;
import android.content.DialogInterface;

class MajorCancelListener implements DialogInterface.OnClickListener {
    final ChooseMajorActivity activity;
    
    MajorCancelListener(ChooseMajorActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.setResult(Activity.RESULT_CANCELED);
        activity.finish();
    }
}
