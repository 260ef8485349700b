/*
 * Removes the work-experience block keyed by the clicked view's tag from both jobContainer and
 * jobViewByIndex, without analytics.
 */
package com.zenlador.android.findjob.view.activity.resume;

import android.view.View;

class RemoveItemClickListener implements View.OnClickListener {

    final EditWorkExperienceActivity activity;

    RemoveItemClickListener(EditWorkExperienceActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {

        // A single remaining block is not removed here.
        if (activity.jobViewByIndex.size() != 1) {
            activity.jobContainer.removeView(activity.jobViewByIndex.get(v.getTag()));
            activity.jobViewByIndex.remove(v.getTag());
        }
    }
}
