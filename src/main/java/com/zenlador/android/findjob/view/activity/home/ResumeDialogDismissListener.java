/*
 * Closes the fragment's deleteDialog when this button is pressed. Nothing is deleted, and the
 * button index is ignored.
 */
package com.zenlador.android.findjob.view.activity.home;

import android.content.DialogInterface;

class ResumeDialogDismissListener implements DialogInterface.OnClickListener {

    final ResumeCenterFragment fragment;

    ResumeDialogDismissListener(ResumeCenterFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        fragment.deleteDialog.dismiss();
    }
}
