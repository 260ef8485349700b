/*
 * Reports reaching the end of a QuickReturnSwipeListView through its scrollToBottomListener and
 * ignores changes in scroll state.
 */
package com.zenlador.android.findjob.view.widgets;

import android.widget.AbsListView;

class QuickReturnSwipeScrollListener implements AbsListView.OnScrollListener {

    final QuickReturnSwipeListView list;

    QuickReturnSwipeScrollListener(QuickReturnSwipeListView list){
        this.list = list;
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {

    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        if(list.scrollToBottomListener!=null) {
            // Holds whenever the final item is visible, for example 10 + 8 == 18 items, so the
            // callback fires again on each scroll event there.
            if ((firstVisibleItem + visibleItemCount) == list.getCount()) {
                list.scrollToBottomListener.onScrollToBottom();
            }
        }
    }
}
