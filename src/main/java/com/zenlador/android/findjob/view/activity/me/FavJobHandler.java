/*
 * Updates the activity's favourite-job screen when one of three message codes arrives. One code
 * hands the loaded jobs to the adapter, derives the keyword from the last job, and shows the list
 * with its total count. The other two codes stop paging. They then choose between the list, error
 * and empty views, depending on whether any jobs are held. The loading header and progress footer
 * are removed on every path except the one that shows the error layout with no jobs.
 */
package com.zenlador.android.findjob.view.activity.me;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.zenlador.android.findjob.R;

class FavJobHandler extends Handler{

    final FavJobListActivity activity;

    FavJobHandler(FavJobListActivity activity){
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 11111:
                activity.jobAdapter.setJobs(activity.jobs, false);
                // The keyword is the save id of the last loaded job. With three jobs it is
                // jobs.get(2).getSaveId(); with a null or empty list it is the empty string.
                if (activity.jobs == null || activity.jobs.size() == 0) {
                    activity.keyword = "";
                } else {
                    activity.keyword = activity.jobs.get(activity.jobs.size() - 1).getSaveId();
                }

                activity.listView.removeHeaderView(activity.headerView);
                activity.listView.removeFooterView(activity.headerView);
                activity.listView.removeFooterView(activity.progressFooterView);
                activity.bottomView.setVisibility(View.VISIBLE);
                activity.listView.setVisibility(View.VISIBLE);
                activity.emptyText.setVisibility(View.GONE);
                activity.errorLayout.setVisibility(View.GONE);
                activity.jobCountLayout.setVisibility(View.VISIBLE);
                // Formats the activity's totalCount into the fav_job_count string resource.
                activity.countText.setText(activity.getString(R.string.fav_job_count, activity.totalCount));
                break;

            case 22222:
                // With hasMore false, FavJobLoadMoreListener no longer calls loadJobs on scroll to
                // bottom.
                activity.hasMore = false;
                // With no jobs held, the error layout replaces the list and bottom bar. With jobs
                // held, the list stays visible, only the loading rows are dropped, and no error is
                // shown.
                if (activity.jobs.size() == 0) {
                    activity.listView.setVisibility(View.GONE);
                    activity.bottomView.setVisibility(View.GONE);
                    activity.emptyText.setVisibility(View.GONE);
                    activity.errorLayout.setVisibility(View.VISIBLE);
                } else {
                    activity.listView.removeHeaderView(activity.headerView);
                    activity.listView.removeFooterView(activity.progressFooterView);
                    activity.listView.removeFooterView(activity.headerView);
                    activity.errorLayout.setVisibility(View.GONE);
                    activity.emptyText.setVisibility(View.GONE);
                    activity.listView.setVisibility(View.VISIBLE);
                    activity.bottomView.setVisibility(View.VISIBLE);
                }
                break;

            case 33333:
                activity.hasMore = false;
                // An empty or null list shows the empty text and hides the count and list.
                // Otherwise the list and count stay visible.
                if (activity.jobs == null || activity.jobs.size() == 0) {
                    activity.emptyText.setVisibility(View.VISIBLE);
                    activity.jobCountLayout.setVisibility(View.GONE);
                    activity.listView.setVisibility(View.GONE);
                    activity.bottomView.setVisibility(View.GONE);
                } else {
                    activity.emptyText.setVisibility(View.GONE);
                    activity.jobCountLayout.setVisibility(View.VISIBLE);
                    activity.listView.setVisibility(View.VISIBLE);
                    activity.bottomView.setVisibility(View.VISIBLE);
                }
                activity.listView.removeHeaderView(activity.headerView);
                activity.listView.removeFooterView(activity.progressFooterView);
                activity.listView.removeFooterView(activity.headerView);
                break;
        }
    }
}
