/*
 * Closes the filter screen without calling setResult, so the caller gets RESULT_CANCELED unless a
 * result was set earlier.
 */
package com.zenlador.android.findjob.view.activity.search;

import android.content.DialogInterface;

/**
 * 不保存修改，直接关闭筛选页
 */
class JobFilterCancelListener implements DialogInterface.OnClickListener {
    final JobFilterActivity activity;

    JobFilterCancelListener(JobFilterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.finish();
    }
}
