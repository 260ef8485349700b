/*
 * Opens LoginActivity for a result under request code 33 and passes regist_source 400. The result
 * comes back to the job list page under that code.
 */
package com.zenlador.android.findjob.view.activity.search;

import android.content.DialogInterface;
import android.content.Intent;

import com.zenlador.android.findjob.view.activity.login.LoginActivity;

/**
 * 登录对话框点击事件处理
 * 
 */
class LoginDialogClickListener implements DialogInterface.OnClickListener
{
    private final JobListActivity activity;
    
    LoginDialogClickListener(JobListActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which)
    {
        // 登录或注册页面
        Intent intent = new Intent();
        intent.setClass(activity, LoginActivity.class);
        intent.putExtra("regist_source", 400);
        activity.startActivityForResult(intent, 33);
    }
}
