/*
 * Tells the job adapter that its data changed, so the list redraws every visible row.
 */
package com.zenlador.android.findjob.view.activity.search;

/**
 * 界面显示后刷新职位列表条目
 */
class JobListRefreshTask implements Runnable {
    final JobListActivity activity;

    JobListRefreshTask(final JobListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.jobAdapter.notifyDataSetChanged();
    }
}
