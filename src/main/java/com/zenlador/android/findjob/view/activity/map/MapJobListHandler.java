/*
 * Applies the outcome of a job load to the job list screen, choosing a case by msg.what. 11111
 * shows the loaded jobs and decides whether more pages remain, 22222 handles a failed load, and
 * 33333 shows the empty text. All three cases hide progressLayout and set refreshPending, which
 * MapJobListScrollListener checks before it loads another page.
 */
package com.zenlador.android.findjob.view.activity.map;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.zenlador.android.findjob.R;
import com.zenlador.android.findjob.util.ToastUtil;

class MapJobListHandler extends Handler {

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 11111:
                activity.progressLayout.setVisibility(View.GONE);
                activity.applyButton.setVisibility(View.VISIBLE);
                // This removes the footer that MapJobListScrollListener adds before each page
                // load, so the loading row disappears once the page arrives.
                activity.listView.removeFooterView(activity.footerView);
                activity.listView.removeFooterView(activity.headerView);
                // More pages remain while fewer jobs are held than the total count. With 20 of 53
                // loaded, refreshPending stays true. With 53 of 53 it becomes false, so scrolling
                // to the bottom no longer loads.
                if (activity.jobModels.size() < activity.jobResult.getCount()) {
                    activity.refreshPending = true;
                } else {
                    activity.refreshPending = false;
                }

                activity.jobAdapter.setJobs(activity.jobModels);

                // The title shows the total from jobResult, not the number of jobs loaded so far.
                activity.titleText.setText(activity.getString(R.string.find_all_job, String.valueOf(activity.jobResult.getCount())));
                activity.listView.setVisibility(View.VISIBLE);
                activity.bottomView.setVisibility(View.VISIBLE);
                activity.emptyText.setVisibility(View.GONE);
                activity.errorLayout.setVisibility(View.GONE);
                break;

            case 22222:
                activity.refreshPending = false;
                activity.progressLayout.setVisibility(View.GONE);

                // If jobs are already shown, a failed load keeps the list and only shows a toast.
                // If no jobs are held, the error layout takes the place of the list and the bottom
                // view.
                if (activity.jobModels.size() != 0) {
                    activity.errorLayout.setVisibility(View.GONE);
                    activity.emptyText.setVisibility(View.GONE);
                    activity.listView.setVisibility(View.VISIBLE);
                    activity.bottomView.setVisibility(View.VISIBLE);
                    activity.listView.removeFooterView(activity.footerView);
                    activity.listView.removeFooterView(activity.headerView);
                    ToastUtil.showResource(R.string.faild);
                } else {
                    activity.bottomView.setVisibility(View.GONE);
                    activity.listView.setVisibility(View.GONE);
                    activity.emptyText.setVisibility(View.GONE);
                    activity.errorLayout.setVisibility(View.VISIBLE);
                }

                activity.jobAdapter.setJobs(activity.jobModels);
                break;

            // Shows the empty text and hides the list, the bottom view and the error layout.
            // Clearing refreshPending stops further page loads.
            case 33333:
                activity.progressLayout.setVisibility(View.GONE);
                activity.listView.setVisibility(View.GONE);
                activity.bottomView.setVisibility(View.GONE);
                activity.errorLayout.setVisibility(View.GONE);
                activity.emptyText.setVisibility(View.VISIBLE);
                activity.listView.removeFooterView(activity.footerView);
                activity.listView.removeFooterView(activity.headerView);
                activity.refreshPending = false;
                break;
            // Any other message code is ignored.
            default:
                break;
        }
    }

    final MapJobListActivity activity;

    MapJobListHandler(MapJobListActivity activity) {
        this.activity = activity;
    }
}
