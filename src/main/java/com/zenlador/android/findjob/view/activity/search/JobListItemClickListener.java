/*
 * Opens the detail screen for a tapped job, first marking the job as seen and refreshing the cache
 * that the detail screen pages through.
 */
package com.zenlador.android.findjob.view.activity.search;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.zenlador.android.findjob.controller.jobtext.JobInfoUtil;

import java.io.Serializable;

/**
 * 打开点中的职位详情
 */
class JobListItemClickListener implements AdapterView.OnItemClickListener {
    final JobListActivity activity;

    JobListItemClickListener(final JobListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Adapter positions count header rows too. With one header, position 3 gives job index 2,
        // and a footer row lands at index size, which the next check rejects.
        int jobPosition = position - activity.jobListView.getHeaderViewsCount();
        // 点中列表脚时不处理
        if (jobPosition < 0 || jobPosition >= activity.jobModels.size()) {
            return;
        }
        // 浏览过某个job
        JobInfoUtil.replaceCachedJobs(activity.jobModels);
        // The whole current list is cached before the job is marked, and the adapter refresh then
        // redraws the rows with the new seen state.
        JobInfoUtil.addSeenKey(activity.jobModels.get(jobPosition).getId());
        activity.jobAdapter.notifyDataSetChanged();

        // 111: 详情页从 JobInfoUtil 的缓存翻页
        Intent intent = new Intent(activity, JobDetailActivity.class);
        intent.putExtra(JobDetailActivity.POSITION_EXTRA, jobPosition);
        intent.putExtra(JobDetailActivity.JOB_MODELS_DTO_EXTRA, (Serializable) activity.jobModels.get(jobPosition));
        // setFlags replaces every intent flag with the search-list source marker.
        intent.setFlags(JobDetailActivity.SOURCE_SEARCH_JOBS);
        activity.startActivity(intent);
    }
}
