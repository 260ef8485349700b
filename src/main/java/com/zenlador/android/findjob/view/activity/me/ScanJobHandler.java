/*
 * Applies the outcome of a job page load to ScanJobListActivity's views on this handler's thread.
 * JobListCallback first updates the activity's jobs, jobLimit and totalCount. It then sends one of
 * three codes equal to the activity's success, failure and empty constants. Each case resets
 * hasMore and chooses which of the list, bottom bar, count line, empty text and error layout are
 * visible.
 */
package com.zenlador.android.findjob.view.activity.me;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.zenlador.android.findjob.R;

class ScanJobHandler extends Handler {
    final ScanJobListActivity activity;

    ScanJobHandler(ScanJobListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {

        switch (msg.what) {

            // A page loaded. The loading header and progress footer are removed and the adapter
            // gets the full accumulated list. hasMore is measured against jobLimit rather than
            // totalCount: 40 loaded of a limit of 500 gives true, and 500 of 500 gives false.
            case 11111:
                activity.jobListView.removeHeaderView(activity.headerView);
                activity.jobListView.removeFooterView(activity.footerProgressView);

                if (activity.jobs.size() < activity.jobLimit) {
                    activity.hasMore = true;
                } else {
                    activity.hasMore = false;
                }

                activity.jobAdapter.setJobs(activity.jobs, false);

                activity.countLayout.setVisibility(View.VISIBLE);
                activity.countText.setText(activity.getString(R.string.scan_job_count, activity.totalCount));


                activity.jobListView.setVisibility(View.VISIBLE);
                activity.bottomView.setVisibility(View.VISIBLE);

                activity.emptyText.setVisibility(View.GONE);
                activity.errorLayout.setVisibility(View.GONE);

                break;

            // A load failed. If nothing was loaded, only the error layout remains. Otherwise the
            // existing list stays and the tappable failure footer is appended so the user can
            // retry.
            case 22222:
                activity.hasMore = false;

                if (activity.jobs.size() == 0) {
                    activity.bottomView.setVisibility(View.GONE);
                    activity.jobListView.setVisibility(View.GONE);
                    activity.emptyText.setVisibility(View.GONE);
                    activity.errorLayout.setVisibility(View.VISIBLE);
                } else {
                    activity.jobListView.removeHeaderView(activity.headerView);
                    activity.jobListView.removeFooterView(activity.footerProgressView);

                    // 此处footerView作用目前和errorLayout相同
                    activity.jobListView.addFooterView(activity.footerView);
                    activity.errorLayout.setVisibility(View.GONE);
                    activity.emptyText.setVisibility(View.GONE);
                    activity.jobListView.setVisibility(View.VISIBLE);
                    activity.bottomView.setVisibility(View.VISIBLE);
                }
                break;

            // Sent when a page returns no jobs, even after earlier pages loaded. The whole list,
            // bottom bar and count line are hidden, the empty text is shown and both loading rows
            // are removed.
            case 33333:
                activity.hasMore = false;
                activity.jobListView.setVisibility(View.GONE);

                activity.bottomView.setVisibility(View.GONE);
                activity.countLayout.setVisibility(View.GONE);

                activity.emptyText.setVisibility(View.VISIBLE);

                activity.jobListView.removeHeaderView(activity.headerView);
                activity.jobListView.removeFooterView(activity.footerProgressView);

                break;
        }
    }
}
