package com.zenlador.android.findjob.view.activity.search;

import android.support.v4.view.ViewPager;

/**
 * 职位页切换事件监听器
 * 
 */
class JobDetailPageChangeListener implements ViewPager.OnPageChangeListener
{
    private final JobDetailActivity activity;
    
    JobDetailPageChangeListener(JobDetailActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onPageSelected(int position)
    {
        // Page 0 needs no load. Pages 1 and 2 request once each, until code 2016 in
        // JobDetailHandler resets the flags for a new job.
        switch (position)
        {
            case 0:
                break;
            case 1:
                if (!activity.detailRequested)
                {
                    activity.loadCompanyDetail();
                    activity.detailRequested = true;
                }
                break;
            case 2:
                if (!activity.companyRequested)
                {
                    activity.loadCompanyJobs();
                    activity.companyRequested = true;
                }
                break;
        }
        // Tab colors update on every selection.
        activity.updateTabIndicators();
    }

    @Override
    public void onPageScrolled(int arg0, float arg1, int arg2)
    {
    }

    @Override
    public void onPageScrollStateChanged(int arg0)
    {
    }
}
