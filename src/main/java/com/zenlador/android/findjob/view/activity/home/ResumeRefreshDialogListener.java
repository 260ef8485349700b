/*
 * A click with any button index runs the fragment's deleteResume. The listener keeps no state
 * beyond the fragment.
 */
package com.zenlador.android.findjob.view.activity.home;

import android.content.DialogInterface;

class ResumeRefreshDialogListener implements DialogInterface.OnClickListener {

    final ResumeCenterFragment fragment;

    ResumeRefreshDialogListener(ResumeCenterFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        fragment.deleteResume();
    }
}
