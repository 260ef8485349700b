/*
 * Opens JobDetailActivity when a row in the success screen's list is tapped. It passes the tapped
 * position and the element at that position in the activity's jobs list, then starts the screen
 * from the activity.
 */
package com.zenlador.android.findjob.view.activity.search;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import java.io.Serializable;

class ApplyRegSuccessItemListener implements AdapterView.OnItemClickListener {
    final ApplyRegSuccessActivity activity;

    ApplyRegSuccessItemListener(final ApplyRegSuccessActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onItemClick(final AdapterView<?> parent, final View view, final int position, final long id) {
        final Intent intent = new Intent(activity, JobDetailActivity.class);
        intent.putExtra("position", position);
        // The element is cast to Serializable so it can travel as an extra, so every entry in jobs
        // must be serializable.
        intent.putExtra("job_models_dto", (Serializable) activity.jobs.get(position));
        intent.setFlags(332 + 1);
        activity.startActivity(intent);
    }
}
