/*
 * Updates ApplyJobListActivity's list, count and status views on this handler's thread for three
 * message codes. Each case rewrites the activity's hasMore flag and sets which of its list, empty
 * text and error layout are visible. The cases read the activity's jobs and totalCount, so those
 * must already hold the latest response when a message arrives.
 */
package com.zenlador.android.findjob.view.activity.me;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.zenlador.android.findjob.R;

class ApplyJobHandler extends Handler {
    final ApplyJobListActivity activity;

    ApplyJobHandler(ApplyJobListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {

            // Shows the loaded list. The loading header and footer are removed, the adapter gets
            // the current jobs, and the count line is shown. hasMore stays true while fewer jobs
            // than totalCount are loaded: 20 of 35 gives true, and 35 of 35 gives false.
            case 11:
                activity.listView.removeHeaderView(activity.headerView);
                activity.listView.removeFooterView(activity.footerView);

                if (activity.jobs.size() < activity.totalCount) {
                    activity.hasMore = true;
                } else {
                    activity.hasMore = false;
                }

                activity.adapter.updateJobs(activity.jobs);

                activity.jobCountLayout.setVisibility(View.VISIBLE);
                activity.countText.setText(activity.getString(R.string.apply_job_count, activity.totalCount));

                activity.listView.setVisibility(View.VISIBLE);
                activity.emptyText.setVisibility(View.GONE);
                activity.errorLayout.setVisibility(View.GONE);

                break;

            // With nothing loaded yet, the error layout replaces the whole list. With jobs already
            // shown, they stay visible and only the loading rows are removed.
            case 22:
                activity.hasMore = false;
                if (activity.jobs.size() == 0) {
                    activity.listView.setVisibility(View.GONE);
                    activity.emptyText.setVisibility(View.GONE);
                    activity.errorLayout.setVisibility(View.VISIBLE);
                } else {
                    activity.errorLayout.setVisibility(View.GONE);
                    activity.emptyText.setVisibility(View.GONE);
                    activity.listView.removeHeaderView(activity.headerView);
                    activity.listView.removeFooterView(activity.footerView);
                    activity.listView.setVisibility(View.VISIBLE);
                }
                break;

            // Hides the list, shows the empty text, clears hasMore and drops both loading rows.
            case 33:
                activity.hasMore = false;

                activity.listView.setVisibility(View.GONE);
                activity.listView.removeHeaderView(activity.headerView);
                activity.listView.removeFooterView(activity.footerView);
                activity.emptyText.setVisibility(View.VISIBLE);
                break;
        }
    }

}
