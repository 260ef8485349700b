/*
 * Sends the user from the apply registration page to FindPasswordActivity and finishes the current
 * page. As a result, pressing back from password recovery does not return to the registration
 * form.
 */
package com.zenlador.android.findjob.view.activity.search;

import android.content.DialogInterface;
import android.content.Intent;

import com.zenlador.android.findjob.view.activity.login.FindPasswordActivity;

/**
 * 找回密码对话框点击事件处理
 * 
 */
class FindPasswordDialogListener implements DialogInterface.OnClickListener
{
    private final ApplySuccessRegActivity activity;
    
    FindPasswordDialogListener(ApplySuccessRegActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which)
    {
        // 去找回密码页面
        Intent fpIntent = new Intent(activity, FindPasswordActivity.class);
        activity.startActivity(fpIntent);
        activity.finish();
    }
}
