/*
 * Records the tapped block's Integer tag as currentEditIndex and opens ResumeFieldSelectActivity
 * for a result under request code 8, without logging analytics.
 */
package com.zenlador.android.findjob.view.activity.resume;

import android.content.Intent;
import android.view.View;

class FieldSelectClickListener implements View.OnClickListener {

    final EditWorkExperienceActivity activity;

    FieldSelectClickListener(EditWorkExperienceActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {

        // The tag must be an Integer; any other type throws ClassCastException here.
        activity.currentEditIndex = (Integer) v.getTag();
        Intent intent = new Intent(activity.context, ResumeFieldSelectActivity.class);
        intent.setFlags(8);
        activity.startActivityForResult(intent, 8);
    }
}
