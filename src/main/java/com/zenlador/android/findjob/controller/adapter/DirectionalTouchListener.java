/*
 * Routes touches on the company scroll view to the pull-to-refresh view, measuring vertical drag
 * from the down event's raw Y saved in the adapter's currentPageIndex field.
 */
package com.zenlador.android.findjob.controller.adapter;

import android.view.MotionEvent;
import android.view.View;

class DirectionalTouchListener implements View.OnTouchListener {
    final JobDetailPagerAdapter adapter;
    
    DirectionalTouchListener(JobDetailPagerAdapter adapter) {
        this.adapter = adapter;
    }
    
    @Override
    public boolean onTouch(final View v, final MotionEvent event) {
        boolean handled = false;
        final int rawY = (int)event.getRawY();
        int deltaY;
        // Up and cancel are forwarded here, then fall through to default; only a move gives a
        // nonzero delta, e.g. down at 500 and move at 530 gives 30.
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                this.adapter.currentPageIndex = rawY;
                deltaY = 0;
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                this.adapter.pullToRefreshView.onTouchEvent(event);
                // falls through
            default:
                deltaY = 0;
                break;
            case MotionEvent.ACTION_MOVE:
                deltaY = rawY - this.adapter.currentPageIndex;
                break;
        }
        // True is returned only while pulling, which consumes the event; drags at an edge are
        // passed to the pull view but not consumed.
        if (this.adapter.pullToRefreshView.isPulling()) {
            this.adapter.pullToRefreshView.onTouchEvent(event);
            handled = true;
        } else if (this.adapter.companyScrollView.isAtTop() && deltaY > 0) {
            this.adapter.pullToRefreshView.onTouchEvent(event);
        } else if (this.adapter.companyScrollView.isAtBottom() && deltaY < 0) {
            this.adapter.pullToRefreshView.onTouchEvent(event);
        }
        return handled;
    }
}
