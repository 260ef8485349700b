/*
 * A scroll listener that only records a finger drag on KeywordActivity and leaves all keyboard
 * handling to other code.
 */
package com.zenlador.android.findjob.view.activity.home;

import android.widget.AbsListView;

/**
 * 手指拖动联想列表时置位 searchPending，KeywordTouchListener 据此收起软键盘
 */
class KeywordScrollListener implements AbsListView.OnScrollListener {
    final KeywordActivity activity;

    KeywordScrollListener(KeywordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        // Only a touch drag sets the flag; flings and idle states leave it unchanged, and it is
        // never cleared here.
        if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL) {
            activity.searchPending = true;
        }
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
    }
}
