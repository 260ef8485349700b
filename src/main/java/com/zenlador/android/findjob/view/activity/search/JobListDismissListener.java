/*
 * Click handler that closes JobListActivity's emailDialog. The field is read at click time, so the
 * dialog must exist by then.
 */
package com.zenlador.android.findjob.view.activity.search;

import android.view.View;

class JobListDismissListener implements View.OnClickListener {
    final JobListActivity activity;

    JobListDismissListener(final JobListActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onClick(final View v) {

        activity.emailDialog.dismiss();
    }
}
