/*
 * Opens the detail screen for a tapped row of the job list. Header views shift list positions, so
 * the header count is subtracted first. Taps on rows outside jobModels return before anything is
 * logged.
 */
package com.zenlador.android.findjob.view.activity.map;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.zenlador.android.findjob.controller.jobtext.JobInfoUtil;
import com.zenlador.android.findjob.module.analytics.EventCodes;
import com.zenlador.android.findjob.view.activity.search.JobDetailActivity;
import com.umeng.analytics.MobclickAgent;

import java.io.Serializable;

class MapJobListItemClickListener implements AdapterView.OnItemClickListener {

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long intPosition) {
        // With one header, position 3 maps to jobModels index 2. Position 0 gives -1, which is
        // ignored.
        int jobPosition = position - activity.listView.getHeaderViewsCount();
        if(jobPosition < 0 || jobPosition >= activity.jobModels.size()) {
            return;
        }

        MobclickAgent.onEvent(activity.getApplicationContext(),
                EventCodes.EVENT_CODE_10025);
        activity.jobAdapter.notifyDataSetChanged();
        // 浏览过某个job

        JobInfoUtil.replaceCachedJobs(activity.jobModels);
        JobInfoUtil.addSeenKey(activity.jobModels.get(jobPosition).getId());

        Intent intent = new Intent(activity, JobDetailActivity.class);
        // The adjusted index is sent, not the raw list position. The result comes back with
        // request code 0.
        intent.putExtra("position", jobPosition);
        intent.putExtra("job_models_dto", (Serializable) activity.jobModels.get(jobPosition));
        intent.setFlags(JobDetailActivity.SOURCE_SEARCH_JOBS);
        activity.startActivityForResult(intent,0);
    }

    final MapJobListActivity activity;

    MapJobListItemClickListener(MapJobListActivity activity) {
        this.activity = activity;
    }
}
