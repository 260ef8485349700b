/*
 * Opens the job detail screen for a tapped row of ScanJobListActivity's job list. It logs an
 * analytics event first, sends both the row position and the job, and marks the source as the
 * saved-or-viewed list.
 */
package com.zenlador.android.findjob.view.activity.me;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.zenlador.android.findjob.controller.jobtext.RecommendConfig;
import com.zenlador.android.findjob.module.analytics.EventCodes;
import com.zenlador.android.findjob.view.activity.search.JobDetailActivity;
import com.umeng.analytics.MobclickAgent;

import java.io.Serializable;

class JobItemClickListener implements AdapterView.OnItemClickListener {
    final ScanJobListActivity activity;

    JobItemClickListener(ScanJobListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
            long id) {
        // Footer rows and any position past the loaded jobs are skipped, so the get below never
        // goes out of range.
        if (position < activity.jobs.size()) {

            RecommendConfig.setNeedOverload(true);

            MobclickAgent.onEvent(activity.getApplicationContext(), EventCodes.EVENT_CODE_10133);
            Intent i = new Intent(activity, JobDetailActivity.class);
            // Sent alongside the job; the check above makes it a valid index into activity.jobs.
            i.putExtra("position", position);
            i.putExtra("job_models_dto", (Serializable) activity.jobs
                    .get(position));
            i.setFlags(JobDetailActivity.SOURCE_SAVED_OR_VIEWED_JOBS);
            activity.startActivity(i);
        }
    }
}
