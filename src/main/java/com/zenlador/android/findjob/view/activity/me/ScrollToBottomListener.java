/*
 * Loads the next page of ScanJobListActivity's jobs when the list scrolls to its end. It does so
 * only when no request is running and more jobs remain.
 */
package com.zenlador.android.findjob.view.activity.me;

import com.zenlador.android.findjob.view.widgets.QuickReturnListView;

class ScrollToBottomListener implements QuickReturnListView.OnScrollToBottomListener {
    final ScanJobListActivity activity;

    ScrollToBottomListener(ScanJobListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onScrollToBottom() {
        if (!activity.loading && activity.hasMore) {
            // The progress footer is added only after the first-load header has been removed, so
            // the two loading rows never show together.
            if (activity.jobListView.getHeaderViewsCount() == 0) {
                activity.jobListView.addFooter(activity.footerProgressView,
                        false);

            }

            activity.loadJobs();
        }
    }

}
