/*
 * Removes one work-experience block from jobContainer and from jobViewByIndex, found by the
 * clicked view's tag, and logs an analytics event.
 */
package com.zenlador.android.findjob.view.activity.resume;

import android.view.View;

import com.zenlador.android.findjob.module.analytics.EventCodes;
import com.umeng.analytics.MobclickAgent;

class RemoveItemAnalyticsClickListener implements View.OnClickListener {

    final EditWorkExperienceActivity activity;

    RemoveItemAnalyticsClickListener(EditWorkExperienceActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {

        // When exactly one block is tracked the click does nothing and logs nothing, so that last
        // block stays.
        if (activity.jobViewByIndex.size() != 1) {

            MobclickAgent.onEvent(activity.getApplicationContext(), EventCodes.EVENT_CODE_10094);
            activity.jobContainer.removeView(activity.jobViewByIndex.get(v.getTag()));
            activity.jobViewByIndex.remove(v.getTag());
        }
    }
}
