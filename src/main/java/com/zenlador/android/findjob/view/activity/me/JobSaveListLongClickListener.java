/*
 * Consumes every long click on the view it is set on by returning true, so no default long-press
 * action follows.
 */
package com.zenlador.android.findjob.view.activity.me;

import android.view.View;

class JobSaveListLongClickListener implements View.OnLongClickListener{

    final JobSaveListWebActivity activity;

    JobSaveListLongClickListener(JobSaveListWebActivity activity){
        this.activity = activity;
    }

    @Override
    public boolean onLongClick(View v) {
        return true;
    }
}
