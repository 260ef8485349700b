/*
 * Loads the next page of favourite jobs when the list scrolls to its bottom, but only when no load
 * is running and hasMore is still true. A progress footer is added first, and only when the list
 * has no header view.
 */
package com.zenlador.android.findjob.view.activity.me;

import com.zenlador.android.findjob.view.widgets.QuickReturnListView;

class FavJobLoadMoreListener implements QuickReturnListView.OnScrollToBottomListener{

    final FavJobListActivity activity;

    FavJobLoadMoreListener(FavJobListActivity activity){
        this.activity = activity;
    }

    @Override
    public void onScrollToBottom() {
        if (!activity.loading) {
            if (activity.hasMore) {
                if (activity.listView.getHeaderViewsCount() == 0) {
                    activity.listView.addFooter(activity.progressFooterView, false);
                }
                activity.loadJobs();
            }
        }
    }
}
