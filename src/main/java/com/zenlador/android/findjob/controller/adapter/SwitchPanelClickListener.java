/*
 * Retry handler for a failed job detail load; it switches the shared panels of
 * JobDetailPagerAdapter and signals that adapter's handler.
 */
package com.zenlador.android.findjob.controller.adapter;

import android.view.View;

/**
 * 职位详情加载失败后点击重试
 */
class SwitchPanelClickListener implements View.OnClickListener {

    final JobDetailPagerAdapter adapter;

    SwitchPanelClickListener(JobDetailPagerAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(final View v) {
        // Shows the progress bar again and posts 111 with no job id, which reloads the current job.
        this.adapter.jobProgress.setVisibility(View.VISIBLE);
        this.adapter.jobErrorLayout.setVisibility(View.GONE);
        // After this, the progress bar is the only one of the three panels left visible.
        this.adapter.jobDetailLayout.setVisibility(View.GONE);
        this.adapter.handler.sendEmptyMessage(111);
    }
}
