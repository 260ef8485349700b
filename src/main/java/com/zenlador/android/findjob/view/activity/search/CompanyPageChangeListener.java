/*
 * Loads each tab of the company page the first time it is selected and restyles the tabs after
 * every selection. Page 0 calls loadCompanyDetail and page 1 calls loadCompanyJobs. Each call is
 * guarded by the activity flag checked in its case, so swiping back and forth does not reload. The
 * flag is set only after the load call returns.
 */
package com.zenlador.android.findjob.view.activity.search;

import android.support.v4.view.ViewPager;

/**
 * 公司页切换事件监听器
 * 
 */
class CompanyPageChangeListener implements ViewPager.OnPageChangeListener
{
    private final CompanyDetailActivity activity;
    
    CompanyPageChangeListener(CompanyDetailActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onPageSelected(int position)
    {
        switch (position)
        {
            case 0:
                if (!activity.jobsLoaded)
                {
                    activity.loadCompanyDetail();
                    activity.jobsLoaded = true;
                }
                break;
            case 1:
                if (!activity.detailLoaded)
                {
                    activity.loadCompanyJobs();
                    activity.detailLoaded = true;
                }
                break;
        }
        activity.updateTabStyles();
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
