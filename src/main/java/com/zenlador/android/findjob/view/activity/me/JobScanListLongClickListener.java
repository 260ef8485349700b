/*
 * Consumes every long click on the view it is set on by returning true, so no default long-press
 * action follows.
 */
package com.zenlador.android.findjob.view.activity.me;

import android.view.View;

class JobScanListLongClickListener implements View.OnLongClickListener{

    final JobScanListWebActivity activity;

    JobScanListLongClickListener(JobScanListWebActivity activity){
        this.activity = activity;
    }

    @Override
    public boolean onLongClick(View v) {
        return true;
    }
}
