/*
 * Dialog button handler that ends ChooseProfessionActivity with RESULT_CANCELED and no result
 * intent, so no profession history is saved.
 */
package com.zenlador.android.findjob.view.activity.regular;

import android.app.Activity;
import android.content.DialogInterface;

class ProfessionCancelListener implements DialogInterface.OnClickListener {
    final ChooseProfessionActivity activity;
    
    ProfessionCancelListener(ChooseProfessionActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.setResult(Activity.RESULT_CANCELED);
        activity.finish();
    }
}
