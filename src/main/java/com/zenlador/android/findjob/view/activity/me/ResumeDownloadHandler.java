/*
 * Updates the activity's resume-download list screen when one of three message codes arrives. One
 * code removes the loading rows, decides from the total count whether more pages remain, and shows
 * the companies with their count. Another code stops paging and shows either the error layout,
 * when no companies are held, or the list. The third code stops paging, hides the list and shows
 * the empty text.
 */
package com.zenlador.android.findjob.view.activity.me;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.zenlador.android.findjob.R;

class ResumeDownloadHandler extends Handler{

    final ResumeDownloadListActivity activity;

    ResumeDownloadHandler (ResumeDownloadListActivity activity){
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 11:
                activity.listView.removeHeaderView(activity.headerView);
                activity.listView.removeFooterView(activity.footerView);

                // hasMore stays true while fewer companies are held than totalCount. For example,
                // 20 of 45 gives true, while 45 of 45 gives false.
                if (activity.companyModels.size() < activity.totalCount)
                    activity.hasMore = true;
                else
                    activity.hasMore = false;

                activity.adapter.setData(activity.companyModels);
                activity.jobCountLayout.setVisibility(View.VISIBLE);
                activity.countText.setText(activity.getString(R.string.resume_download_count, activity.totalCount));
                activity.listView.setVisibility(View.VISIBLE);
                activity.emptyText.setVisibility(View.GONE);
                activity.errorLayout.setVisibility(View.GONE);
                break;

            case 22:
                activity.hasMore = false;
                // With no companies held, the error layout replaces the list. With companies held,
                // the list stays visible, only the loading rows are removed, and no error is
                // shown.
                if (activity.companyModels.size() == 0) {
                    activity.errorLayout.setVisibility(View.VISIBLE);
                    activity.emptyText.setVisibility(View.GONE);
                    activity.listView.setVisibility(View.GONE);
                } else {
                    activity.errorLayout.setVisibility(View.GONE);
                    activity.emptyText.setVisibility(View.GONE);
                    activity.listView.removeHeaderView(activity.headerView);
                    activity.listView.removeFooterView(activity.footerView);
                    activity.listView.setVisibility(View.VISIBLE);
                }
                break;

            case 33:
                activity.hasMore = false;
                // This case leaves jobCountLayout as it was and does not touch errorLayout.
                activity.listView.setVisibility(View.GONE);
                activity.listView.removeHeaderView(activity.headerView);
                activity.listView.removeFooterView(activity.footerView);
                activity.emptyText.setVisibility(View.VISIBLE);
                break;
        }
    }

}
