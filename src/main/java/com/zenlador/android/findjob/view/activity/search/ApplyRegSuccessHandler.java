/*
 * Switches the result page between its job list and its error view in response to messages handled
 * on the thread this handler was created on. Message 1 shows the list and gives the activity's
 * jobs to the adapter. Message 2 hides the list and shows the error layout. Any other code is
 * ignored.
 */
package com.zenlador.android.findjob.view.activity.search;

import android.os.Handler;
import android.os.Message;
import android.view.View;

/**
 * 投递成功注册页面的消息处理
 * 
 */
class ApplyRegSuccessHandler extends Handler
{

    private final ApplyRegSuccessActivity activity;

    /**
     * 构造器
     */
    ApplyRegSuccessHandler(ApplyRegSuccessActivity activity)
    {
        super();
        this.activity = activity;
    }
    
    /*
     * (non-Javadoc)
     * 
     * @see android.os.Handler#handleMessage(android.os.Message)
     */
    @Override
    public void handleMessage(Message msg)
    {
        switch (msg.what)
        {
            case 1:
                activity.progressBar.setVisibility(View.GONE);
                activity.listView.setVisibility(View.VISIBLE);
                activity.errorLayout.setVisibility(View.GONE);
                // The adapter takes activity.jobs as it stands when message 1 is handled, so the
                // jobs must be filled before that message is sent.
                activity.adapter.setJobList(activity.jobs);
                break;
            case 2:
                activity.progressBar.setVisibility(View.GONE);
                activity.listView.setVisibility(View.GONE);
                activity.errorLayout.setVisibility(View.VISIBLE);
                break;
        }
    }
}
