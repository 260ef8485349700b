/*
 * Confirming the switch-resume dialog on the job apply page returns to the file picker. It hides
 * the attached file row, drops the pending upload through UploadHelper and empties the activity's
 * fileId.
 */
package com.zenlador.android.findjob.view.activity.search;

import android.content.DialogInterface;
import android.view.View;

import com.zenlador.android.findjob.controller.upload.UploadHelper;

/**
 * 换一份简历对话框点击事件处理
 * 
 */
class ClearLoginDialogListener implements DialogInterface.OnClickListener
{
    private final JobApplyNotLoginActivity activity;

    ClearLoginDialogListener(JobApplyNotLoginActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which)
    {
        activity.selectFileLayout.setVisibility(View.VISIBLE);
        activity.fileLayout.setVisibility(View.GONE);
        UploadHelper.clearUploadFile();
        activity.fileId = "";
    }
}
