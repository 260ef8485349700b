/*
 * Opens the job detail screen for a tapped favourite job. Before launching, it sets the recommend
 * overload flag and logs an analytics event. It then passes the position and the job as a
 * Serializable extra and waits for a result with request code 1.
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

class FavJobItemClickListener implements AdapterView.OnItemClickListener{

    final FavJobListActivity activity;

    FavJobItemClickListener(FavJobListActivity activity){
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Taps on rows at or past jobs.size() are ignored. The position indexes jobs directly,
        // with no header offset subtracted.
        if (position < activity.jobs.size()) {
            RecommendConfig.setNeedOverload(true);
            MobclickAgent.onEvent(activity.getApplicationContext(), EventCodes.EVENT_CODE_10129);
            Intent intent = new Intent(activity, JobDetailActivity.class);
            intent.putExtra("position", position);
            intent.putExtra("job_models_dto", (Serializable) activity.jobs.get(position));
            // setFlags puts the source constant into the intent's flags field and replaces any
            // flags set before.
            intent.setFlags(JobDetailActivity.SOURCE_SAVED_OR_VIEWED_JOBS);
            activity.startActivityForResult(intent, 1);
        }
    }
}
