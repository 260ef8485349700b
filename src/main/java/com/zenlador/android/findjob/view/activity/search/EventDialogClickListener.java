/*
 * Clicking the close-event dialog on the job list page only records the analytics event
 * EVENT_CODE_10029 through MobclickAgent, using the application context. Nothing else on the page
 * changes.
 */
package com.zenlador.android.findjob.view.activity.search;

import android.content.DialogInterface;

import com.zenlador.android.findjob.module.analytics.EventCodes;
import com.umeng.analytics.MobclickAgent;

/**
 * 关闭事件对话框点击事件处理
 * 
 */
class EventDialogClickListener implements DialogInterface.OnClickListener
{
    private final JobListActivity activity;
    
    EventDialogClickListener(JobListActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which)
    {
        // 统计事件
        MobclickAgent.onEvent(activity.getApplicationContext(), EventCodes.EVENT_CODE_10029);
    }
}
