/*
 * Opens the detail screen for one job shown in the map's job pager. Each listener is made for one
 * fixed page position. A click logs an analytics event, flags recommendations for reload, caches
 * the page's jobs and marks this job as seen, then starts JobDetailActivity for a result with
 * request code 0.
 */
package com.zenlador.android.findjob.view.activity.map;

import android.content.Intent;
import android.view.View;

import com.zenlador.android.findjob.controller.jobtext.JobInfoUtil;
import com.zenlador.android.findjob.controller.jobtext.RecommendConfig;
import com.zenlador.android.findjob.module.analytics.EventCodes;
import com.zenlador.android.findjob.view.activity.search.JobDetailActivity;
import com.umeng.analytics.MobclickAgent;

import java.io.Serializable;

class MapJobDetailClickListener implements View.OnClickListener {

    @Override
    public void onClick(View v) {
        MobclickAgent.onEvent(adapter.activity.getApplicationContext(),
                EventCodes.EVENT_CODE_10167);
        // 浏览过某个job
        RecommendConfig.setNeedOverload(true);
        // position indexes currentPageJobs in this call and the three that follow. It must still
        // fit the list the pager was built from, or get() picks another job or throws.
        JobInfoUtil.replaceCachedJobs(
                adapter.activity.currentPageJobs);
        JobInfoUtil.addSeenKey(adapter.activity.currentPageJobs.get(position).getId());

        Intent intent = new Intent(adapter.activity.appContext,
                JobDetailActivity.class);
        intent.putExtra("position", position);
        intent.putExtra("job_models_dto",
                (Serializable) adapter.activity.currentPageJobs.get(position));
        // setFlags replaces every flag on the intent with the value taken from JobDetailActivity.
        intent.setFlags(JobDetailActivity.SOURCE_SEARCH_JOBS);
        adapter.activity.startActivityForResult(intent, 0);
    }

    final MapDisplayActivity.JobPagerAdapter adapter;
    final int position;

    MapJobDetailClickListener(MapDisplayActivity.JobPagerAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }
}
