/*
 * Blocks touches on the attached view until ResumeDownloadListWebActivity sets pageLoadedFlag.
 * Returning true consumes the event; returning false once the page has loaded lets the view handle
 * it normally.
 */
package com.zenlador.android.findjob.view.activity.me;

import android.view.MotionEvent;
import android.view.View;

class ResumeDownloadTouchListener implements View.OnTouchListener {
    final ResumeDownloadListWebActivity activity;

    ResumeDownloadTouchListener(ResumeDownloadListWebActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {

        if(!activity.pageLoadedFlag) {
            return true;
        } else {
            return false;
        }
    }
}
