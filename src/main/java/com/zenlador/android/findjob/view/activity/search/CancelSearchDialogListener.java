/*
 * Backs out of pasting a resume on the job apply page. It shows the file picker area again, hides
 * and empties the paste area, and closes the soft keyboard that was open on the paste box.
 */
package com.zenlador.android.findjob.view.activity.search;

import android.content.DialogInterface;
import android.view.View;

/**
 * 取消搜索对话框点击事件处理
 * 
 */
class CancelSearchDialogListener implements DialogInterface.OnClickListener
{
    private final JobApplyNotLoginActivity activity;
    
    CancelSearchDialogListener(JobApplyNotLoginActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which)
    {
        activity.selectFileLayout.setVisibility(View.VISIBLE);
        activity.copyResumeLayout.setVisibility(View.GONE);
        activity.copyResumeEdit.setText("");
        activity.inputMethodManager.hideSoftInputFromWindow(activity.copyResumeEdit.getWindowToken(), 0);
    }
}
