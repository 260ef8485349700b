/*
 * Returns the edited filter condition to the caller and closes the filter screen.
 */
package com.zenlador.android.findjob.view.activity.search;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;

/**
 * 保存修改的筛选条件并返回，与确定按钮相同
 */
class JobFilterConfirmListener implements DialogInterface.OnClickListener {
    final JobFilterActivity activity;

    JobFilterConfirmListener(JobFilterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        Intent result = new Intent();
        result.putExtra(JobFilterActivity.CONDITION_EXTRA, activity.searchCondition);
        // setResult must run before finish for the caller's onActivityResult to receive the
        // condition under CONDITION_EXTRA.
        activity.setResult(Activity.RESULT_OK, result);
        activity.finish();
    }
}
