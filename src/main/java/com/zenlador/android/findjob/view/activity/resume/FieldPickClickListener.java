/*
 * Logs an analytics event, remembers which work-experience block was tapped and opens
 * ResumeFieldSelectActivity for a result under request code 8.
 */
package com.zenlador.android.findjob.view.activity.resume;

import android.content.Intent;
import android.view.View;

import com.zenlador.android.findjob.module.analytics.EventCodes;
import com.umeng.analytics.MobclickAgent;

class FieldPickClickListener implements View.OnClickListener {

    final EditWorkExperienceActivity activity;

    FieldPickClickListener(EditWorkExperienceActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {

        MobclickAgent.onEvent(activity.getApplicationContext(), EventCodes.EVENT_CODE_10099);
        // The block's Integer tag is stored before launching, so it is already in currentEditIndex
        // when the result for this block arrives.
        activity.currentEditIndex = (Integer) v.getTag();
        Intent intent = new Intent(activity.context, ResumeFieldSelectActivity.class);
        intent.setFlags(8);
        activity.startActivityForResult(intent, 8);
    }
}
