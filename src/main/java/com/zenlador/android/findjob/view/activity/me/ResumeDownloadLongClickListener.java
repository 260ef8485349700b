/*
 * Swallows every long press on the view it is attached to: onLongClick returns true, so the
 * default long-press handling never runs.
 */
package com.zenlador.android.findjob.view.activity.me;

import android.view.View;

/**
 * 禁止长按事件.<br>
 */
class ResumeDownloadLongClickListener implements View.OnLongClickListener {

    final ResumeDownloadListWebActivity activity;

    ResumeDownloadLongClickListener(ResumeDownloadListWebActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public boolean onLongClick(View v) {
        return true;
    }

}
