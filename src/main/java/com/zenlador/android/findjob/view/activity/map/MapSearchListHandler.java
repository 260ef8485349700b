/*
 * Applies the outcome of a job-list load to the MapSearchListActivity's list view, acting on the
 * activity's fields from this handler's thread. Each message code removes the header and footer
 * views, sets the activity's hasMoreData and changes the list's visibility. Two of the three codes
 * also push the activity's jobs into the adapter.
 */
package com.zenlador.android.findjob.view.activity.map;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.zenlador.android.findjob.R;
import com.zenlador.android.findjob.util.ToastUtil;

/**
 * Handler 对象
 *
 */
class MapSearchListHandler extends Handler {

    final MapSearchListActivity activity;

    MapSearchListHandler(MapSearchListActivity a) {
        activity = a;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 11111:
                activity.listView.removeHeaderView(activity.headerView);
                activity.listView.removeFooterView(activity.footerView);
                activity.listView.removeFooterView(activity.headerView);

                // More pages remain while fewer jobs are loaded than the result's count: 20 loaded
                // of 45 gives true, and 45 of 45 gives false.
                if (activity.jobs.size() < activity.jobResult.getCount()) {
                    activity.hasMoreData = true;
                } else {
                    activity.hasMoreData = false;
                }

                activity.jobAdapter.setJobs(activity.jobs);
                activity.jobCountLayout.setVisibility(View.VISIBLE);
                activity.listView.setVisibility(View.VISIBLE);
                break;
            // Jobs that are already loaded stay visible and a failure toast is shown. With no
            // jobs, the list is hidden instead and no toast appears.
            case 22222:
                activity.hasMoreData = false;
                if (activity.jobs.size() != 0) {
                    activity.listView.setVisibility(View.VISIBLE);
                    activity.listView.removeHeaderView(activity.headerView);
                    activity.listView.removeFooterView(activity.footerView);
                    activity.listView.removeFooterView(activity.headerView);
                    ToastUtil.showResource(R.string.faild);
                } else {
                    activity.listView.setVisibility(View.GONE);
                }
                activity.jobAdapter.setJobs(activity.jobs);
                break;
            // Hides the list and stops further paging without touching the adapter, so the adapter
            // keeps its previous jobs.
            case 33333:
                activity.listView.setVisibility(View.GONE);
                activity.listView.removeHeaderView(activity.headerView);
                activity.listView.removeFooterView(activity.footerView);
                activity.listView.removeFooterView(activity.headerView);
                activity.hasMoreData = false;
                break;
        }
    }
}
