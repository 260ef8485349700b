/*
 * Consumes every long press, so the view's own long-press handling never runs.
 */
package com.zenlador.android.findjob.view.activity.search;

import android.view.View;

/**
 * 屏蔽网页的长按
 */
class JobDetailLongClickListener implements View.OnLongClickListener {

    final JobDetailWebActivity activity;

    JobDetailLongClickListener(JobDetailWebActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onLongClick(View v) {
        return true;
    }
}
