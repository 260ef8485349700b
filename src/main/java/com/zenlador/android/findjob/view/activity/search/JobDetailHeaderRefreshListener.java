package com.zenlador.android.findjob.view.activity.search;

import com.zenlador.android.findjob.view.widgets.PullToRefreshView;

/**
 * 职位页头部刷新事件监听器
 * 
 */
class JobDetailHeaderRefreshListener implements PullToRefreshView.OnHeaderRefreshListener
{
    private final JobDetailActivity activity;
    
    JobDetailHeaderRefreshListener(JobDetailActivity activity)
    {
        this.activity = activity;
    }
    
    @Override
    public void onHeaderRefresh(PullToRefreshView view)
    {
        // 显示上一份职位
        activity.pullToRefreshView.onHeaderRefreshComplete();
        
        if (activity.showPreviousJob())
        {
            activity.container.startAnimation(activity.slideDownOutAnimation);
        }
    }
}
