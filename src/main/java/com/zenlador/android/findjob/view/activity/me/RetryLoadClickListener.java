/*
 * Retries loading ScanJobListActivity's jobs when the failure footer is tapped. It swaps that
 * footer for the progress footer, then calls loadJobs, which does nothing if a load is already
 * running.
 */
package com.zenlador.android.findjob.view.activity.me;

import android.view.View;

class RetryLoadClickListener implements View.OnClickListener {
    final ScanJobListActivity activity;

    RetryLoadClickListener(ScanJobListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.jobListView.removeFooterView(activity.footerView);
        activity.jobListView.addFooter(activity.footerProgressView, false);

        activity.loadJobs();
    }
}
