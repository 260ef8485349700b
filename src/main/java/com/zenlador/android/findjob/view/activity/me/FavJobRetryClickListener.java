/*
 * Retries loading FavJobListActivity's jobs when its failure footer is tapped. It removes that
 * footer, appends the activity's headerView at the list end with addFooter, and calls loadJobs
 * again.
 */
package com.zenlador.android.findjob.view.activity.me;

import android.view.View;

class FavJobRetryClickListener implements View.OnClickListener {
    final FavJobListActivity activity;

    FavJobRetryClickListener(FavJobListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.listView.removeFooterView(activity.footerView);
        activity.listView.addFooter(activity.headerView, false);

        activity.loadJobs();
    }
}
