/*
 * Dialog button handler that finishes EditWorkExperienceActivity; the which argument is ignored,
 * so every button wired to it closes the screen.
 */
package com.zenlador.android.findjob.view.activity.resume;

import android.content.DialogInterface;

class DialogFinishListener implements DialogInterface.OnClickListener {

    final EditWorkExperienceActivity activity;

    DialogFinishListener(EditWorkExperienceActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.finish();
    }
}
