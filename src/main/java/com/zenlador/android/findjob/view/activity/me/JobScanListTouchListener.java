/*
 * Consumes touch events while pageLoadedFlag is false, which blocks touches from a page start
 * until that page finishes or fails.
 */
package com.zenlador.android.findjob.view.activity.me;

import android.view.MotionEvent;
import android.view.View;

class JobScanListTouchListener implements View.OnTouchListener{

    final JobScanListWebActivity activity;

    JobScanListTouchListener(JobScanListWebActivity activity){
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        return !activity.pageLoadedFlag;
    }
}
