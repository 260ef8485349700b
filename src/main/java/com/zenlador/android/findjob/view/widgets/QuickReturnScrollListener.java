/*
 * Drives the list's quick-return header from changes in scroll state and reports when the end of
 * the list is visible.
 */
package com.zenlador.android.findjob.view.widgets;

import android.view.View;
import android.widget.AbsListView;

class QuickReturnScrollListener implements AbsListView.OnScrollListener {


    final QuickReturnListView list;
    final View header;

    QuickReturnScrollListener(QuickReturnListView list, View header) {
        this.list = list;
        this.header = header;
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        // The header slides in when scrolling stops and slides out when a finger drag starts; a
        // fling state changes nothing.
        if(scrollState==AbsListView.OnScrollListener.SCROLL_STATE_IDLE){
            list.slideIn(header);
        }else if(scrollState==AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL){
            list.slideOut(header);
        }
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        if(list.scrollToBottomListener!=null){
            // Holds whenever the last item is on screen, for example 15 + 5 == 20, so the callback
            // can fire on every scroll event while the end stays visible.
            if(firstVisibleItem+visibleItemCount==list.getCount()){
                list.scrollToBottomListener.onScrollToBottom();
            }
        }
    }
}
