/*
 * Applies load results and navigation requests to JobListActivity, chosen by msg.what. 33333 shows
 * the empty text, 22222 handles a failed load, and 11111 shows a loaded page and, on early pages,
 * requests a fresh-jobs count. 2001 shows a count, and 44444, 2012 and 2013 start other screens.
 * Every branch reads and writes the activity's fields directly, so its views, adapters, jobModels
 * and jobResult must be set before such messages arrive.
 */
package com.zenlador.android.findjob.view.activity.search;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.zenlador.android.findjob.R;
import com.zenlador.android.findjob.controller.config.Constants;
import com.zenlador.android.findjob.controller.dto.ConditionsDto;
import com.zenlador.android.findjob.controller.dto.ResumeListDto;
import com.zenlador.android.findjob.controller.dto.SearchConditionDto;
import com.zenlador.android.findjob.controller.jobtext.SearchHistoryManager;
import com.zenlador.android.findjob.util.FileUtils;
import com.zenlador.android.findjob.util.ToastUtil;
import com.zenlador.android.findjob.view.activity.resume.EditResumeActivity;
import com.zenlador.android.findjob.view.activity.resume.ResumePreviewActivity;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

class JobListHandler extends Handler {
    final JobListActivity activity;

    /**
     * The no-argument Handler constructor binds to the creating thread's Looper, so the view
     * changes below rely on this being built on the UI thread.
     */
    JobListHandler(final JobListActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void handleMessage(final Message msg) {
        switch (msg.what) {
        case 33333:
            activity.progressLayout.setVisibility(View.GONE);
            activity.jobListView.setVisibility(View.GONE);
            activity.errorLayout.setVisibility(View.GONE);
            activity.emptyText2.setVisibility(View.VISIBLE);
            activity.jobListView.removeFooterView(activity.footerView);
            activity.jobListView.removeFooterView(activity.headerView);
            activity.needRefresh = false;

            break;
        case 22222:
            // On failure a list that already has jobs stays visible with only a toast. With
            // nothing loaded, the error layout replaces the list.
            activity.needRefresh = false;
            activity.progressLayout.setVisibility(View.GONE);

            if (activity.jobModels.size() == 0) {
                activity.jobListView.setVisibility(View.GONE);
                activity.emptyText2.setVisibility(View.GONE);
                activity.errorLayout.setVisibility(View.VISIBLE);

            } else {
                activity.errorLayout.setVisibility(View.GONE);
                activity.emptyText2.setVisibility(View.GONE);
                activity.jobListView.setVisibility(View.VISIBLE);

                activity.jobListView.removeFooterView(activity.footerView);
                activity.jobListView.removeFooterView(activity.headerView);
                ToastUtil.showResource(R.string.faild);

            }
            activity.jobAdapter.setJobs(activity.jobModels);

            break;
        case 11111:

            // 第一页人数
            if (activity.pageIndex <= 2) {
                activity.freshTimeCount.setVisibility(View.VISIBLE);
                activity.relevancyCount.setVisibility(View.VISIBLE);
                activity.freshTimeCount.setText(activity.totalCount + "");
                activity.relevancyCount.setText(activity.totalCount + "");
                final List<ConditionsDto> counts = new ArrayList<ConditionsDto>();
                final ConditionsDto conditFresh = new ConditionsDto();
                // 按最新时间搜索的条件
                SearchConditionDto condition = new SearchConditionDto();
                // Deep copy, so that setting freshTime leaves the activity's searchCondition
                // unchanged. If copying throws, the blank SearchConditionDto is used instead.
                try {
                    condition = (SearchConditionDto) FileUtils.deepCopy(activity.searchCondition);
                } catch (final Exception e1) {
                    e1.printStackTrace();
                }
                // 最新7天
                final List<String> freshTime = new ArrayList<String>();
                // With a zero last visit time freshTime stays empty. Otherwise it holds two
                // epoch-second strings: the current date minus 7 days, and now. Example: at
                // 15:20:45 on the 10th the start is the 3rd at 00:00:45 local time, because set()
                // zeroes only the hour and minute.
                if (SearchHistoryManager.getLastVisitTime() != 0) {
                    final Calendar theCa = Calendar.getInstance();

                    theCa.set(theCa.get(Calendar.YEAR), theCa.get(Calendar.MONTH), theCa.get(Calendar.DAY_OF_MONTH), 0, 0);
                    theCa.add(Calendar.DAY_OF_MONTH, -7);
                    freshTime.add(String.valueOf(theCa.getTimeInMillis() / 1000));
                    freshTime.add(String.valueOf(Calendar.getInstance().getTimeInMillis() / 1000));

                }
                condition.setFreshTime(freshTime);
                conditFresh.setCondition(condition);
                conditFresh.setKey(System.currentTimeMillis() + "");
                counts.add(conditFresh);
                activity.requestAddCount(counts);
            }
            activity.progressLayout.setVisibility(View.GONE);
            // 刷完后remove掉footer;

            activity.jobListView.removeFooterView(activity.footerView);
            activity.jobListView.removeFooterView(activity.headerView);
            // Paging continues while fewer jobs are loaded than the server count. For example, 20
            // of 45 sets needRefresh true and 45 of 45 sets it false.
            if (activity.jobModels.size() >= activity.jobResult.getCount()) {
                activity.needRefresh = false;

            } else {
                activity.needRefresh = true;

            }
            activity.jobAdapter.setJobs(activity.jobModels);
            activity.jobListView.setVisibility(View.VISIBLE);
            activity.emptyText2.setVisibility(View.GONE);
            activity.errorLayout.setVisibility(View.GONE);
            break;

        case 2001:
            final String secondCount = (String) msg.obj;
            // A null, empty or "0" count hides the label with INVISIBLE, which keeps its space in
            // the layout.
            if (secondCount == null || secondCount.equals("") || secondCount.equals("0")) {
                activity.firstTimeCount.setVisibility(View.INVISIBLE);
            } else {
                activity.firstTimeCount.setVisibility(View.VISIBLE);

                activity.firstTimeCount.setText(secondCount);
            }
            break;

        case 44444:
            // Starts the Intent the activity stored in pendingIntent before posting this message.
            activity.startActivity(activity.pendingIntent);
            break;
        case 2012:
            final Intent intent = new Intent(activity, EditResumeActivity.class);
            final ResumeListDto model = (ResumeListDto) msg.obj;
            intent.putExtra("resume_data", model);
            intent.putExtra("language", Constants.LANGUAGE_CN);
            // Request code 2009 routes the editor's result back to the activity's
            // onActivityResult.
            activity.startActivityForResult(intent, 2009);
            break;
        case 2013:
            final Intent previewIntent = new Intent(activity, ResumePreviewActivity.class);

            // Id and name come from the message's Bundle, not msg.obj.
            final Bundle bundle = msg.getData();
            previewIntent.putExtra("resume_id", bundle.getString("resume_id"));
            previewIntent.putExtra("resume_name", bundle.getString("resume_name"));
            previewIntent.putExtra("resume_language", Constants.LANGUAGE_CN);
            activity.startActivity(previewIntent);
            break;
        }
    }
}
