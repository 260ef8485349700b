/*
 * When the list is scrolled to the bottom, it loads another page only if no load is running and
 * the handler's last result left refreshPending true. The footer added here is removed again by
 * MapJobListHandler when the load finishes.
 */
package com.zenlador.android.findjob.view.activity.map;

import android.view.View;

import com.zenlador.android.findjob.view.widgets.QuickReturnListView;

class MapJobListScrollListener implements QuickReturnListView.OnScrollToBottomListener {

    @Override
    public void onScrollToBottom() {
        if(!activity.loading && activity.refreshPending) {
            activity.listView.addFooter(activity.footerView, false);
            activity.listView.setVisibility(View.VISIBLE);
            activity.loadJobs();
        }
    }

    final MapJobListActivity activity;

    MapJobListScrollListener(MapJobListActivity activity) {
        this.activity = activity;
    }
}
