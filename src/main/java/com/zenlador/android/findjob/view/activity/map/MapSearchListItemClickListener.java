/*
 * Opens the detail screen for a tapped row of the search list, after logging an analytics event
 * and marking the job as seen. It uses startActivity, so no result comes back. The raw list
 * position indexes jobs directly, with no header offset.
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

class MapSearchListItemClickListener implements AdapterView.OnItemClickListener {

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Rows at or past jobs.size(), such as a footer, do nothing.
        if (position < activity.jobs.size()) {
            MobclickAgent.onEvent(activity.getApplicationContext(),
                    EventCodes.EVENT_CODE_10169);
            //更新该条已经点击
            JobInfoUtil.addSeenKey(activity.jobs.get(position).getId());
            Intent intent = new Intent(activity, JobDetailActivity.class);
            intent.putExtra("position", position);
            intent.putExtra("job_models_dto",
                    (Serializable) activity.jobs.get(position));
            intent.setFlags(JobDetailActivity.SOURCE_SEARCH_JOBS);
            activity.startActivity(intent);
        }
    }

    final MapSearchListActivity activity;

    MapSearchListItemClickListener(MapSearchListActivity activity) {
        this.activity = activity;
    }
}
