/*
 * Click callback for a MyLinearLayout. Each click hides JobListActivity's areaListView and shows
 * its areaListContainer, reading both fields at click time.
 */
package com.zenlador.android.findjob.view.activity.search;

import android.view.View;

import com.zenlador.android.findjob.view.widgets.MyLinearLayout;

class JobListLayoutClickListener implements MyLinearLayout.ViewClickListener {
    final JobListActivity activity;

    JobListLayoutClickListener(final JobListActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onClick(final View v) {

        activity.areaListView.setVisibility(View.GONE);
        activity.areaListContainer.setVisibility(View.VISIBLE);

    }
}
