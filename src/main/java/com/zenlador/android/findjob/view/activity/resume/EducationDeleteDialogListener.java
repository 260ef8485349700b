/*
 * On confirmation, asks EducationListActivity to delete the entry at selectedIndex by its repeat
 * id, then flags the resume center for reloading.
 */
package com.zenlador.android.findjob.view.activity.resume;

import android.content.DialogInterface;

import com.zenlador.android.findjob.controller.resume2.ResumeFieldHelper;

class EducationDeleteDialogListener implements DialogInterface.OnClickListener {

    final EducationListActivity activity;

    EducationDeleteDialogListener(EducationListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {

        // selectedIndex must already point into educationList; EducationItemLongClickListener sets
        // it before the dialog is shown.
        EducationListActivity.requestDeleteEducation(activity, activity.educationList.get(activity.selectedIndex).getRepeatId());
        ResumeFieldHelper.setResumeCenterNeedOverload(true);
    }
}
