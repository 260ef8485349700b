/*
 * Pulling up at the bottom of the job page ends the refresh gesture at once and moves to the next
 * job. The slide-up animation plays only when showNextJob returns true.
 */
package com.zenlador.android.findjob.view.activity.search;

import com.zenlador.android.findjob.view.widgets.PullToRefreshView;

/**
 * 职位页底部刷新事件监听器
 * 
 */
class JobDetailFooterRefreshListener implements PullToRefreshView.OnFooterRefreshListener
{
    private final JobDetailActivity activity;
    
    JobDetailFooterRefreshListener(JobDetailActivity activity)
    {
        this.activity = activity;
    }
    
    @Override
    public void onFooterRefresh(PullToRefreshView view)
    {
        // 显示下一份职位
        activity.pullToRefreshView.onFooterRefreshComplete();
        
        if (activity.showNextJob())
        {
            activity.container.startAnimation(activity.slideUpOutAnimation);
        }
    }
}
