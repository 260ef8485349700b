/*
 * Keeps the web view from reacting to touches while a page is loading.
 */
package com.zenlador.android.findjob.view.activity.search;

import android.view.MotionEvent;
import android.view.View;

/**
 * 网页加载中不响应触摸
 */
class JobDetailTouchListener implements View.OnTouchListener {

    final JobDetailWebActivity activity;

    JobDetailTouchListener(JobDetailWebActivity activity) {
        this.activity = activity;
    }

    /**
     * Returning true consumes the event before the view sees it; once hasError is true, touches
     * reach the page.
     */
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // hasError is false from page start until it finishes or fails
        return !activity.hasError;
    }
}
