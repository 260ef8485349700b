/*
 * Dialog button handler that calls submit on EditWorkExperienceActivity for any button it is
 * attached to, ignoring which.
 */
package com.zenlador.android.findjob.view.activity.resume;

import android.content.DialogInterface;

class SaveDialogClickListener implements DialogInterface.OnClickListener {

    final EditWorkExperienceActivity activity;

    SaveDialogClickListener(EditWorkExperienceActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {

        activity.submit();
    }
}
