/*
 * Opens the job detail screen for a tapped row of ApplyJobListActivity's list. It logs an
 * analytics event first, passes the job as a serialized extra and marks the source as the
 * applied-jobs list.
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

class ApplyJobItemClickListener implements AdapterView.OnItemClickListener {
    final ApplyJobListActivity activity;

    ApplyJobItemClickListener(ApplyJobListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
            long id) {
        // Rows at or past the loaded job count, such as a footer row, are ignored.
        if (position < activity.jobs.size()) {

            RecommendConfig.setNeedOverload(true);

            MobclickAgent.onEvent(activity.getApplicationContext(), EventCodes.EVENT_CODE_10128);
            Intent i = new Intent(activity, JobDetailActivity.class);
            // The cast needs the job object to be Serializable at runtime; otherwise it throws
            // ClassCastException.
            i.putExtra("job_models_dto", (Serializable) activity.jobs
                    .get(position));
            // setFlags replaces any intent flags, here with the source constant.
            i.setFlags(JobDetailActivity.SOURCE_APPLIED_JOBS);
            activity.startActivity(i);
        }
    }
}
