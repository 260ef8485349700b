/*
 * Confirming this dialog only closes the apply registration page; which button was pressed is not
 * checked.
 */
package com.zenlador.android.findjob.view.activity.search;

import android.content.DialogInterface;

/**
 * 关闭投递注册页面对话框点击事件处理
 * 
 */
class FinishDialogListener implements DialogInterface.OnClickListener
{
    private final ApplySuccessRegActivity activity;
    
    FinishDialogListener(ApplySuccessRegActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which)
    {
        activity.finish();
    }
}
