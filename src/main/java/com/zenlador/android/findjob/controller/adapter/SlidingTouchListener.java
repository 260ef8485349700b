/*
 * Routes touches on the job scroll view to the pull-to-refresh view, measuring vertical drag from
 * the down event's raw Y kept in the adapter's currentPageIndex field.
 */
package com.zenlador.android.findjob.controller.adapter;

import android.view.MotionEvent;
import android.view.View;

class SlidingTouchListener implements View.OnTouchListener {
    final JobDetailPagerAdapter adapter;

    SlidingTouchListener(final JobDetailPagerAdapter adapter) {
        super();
        this.adapter = adapter;
    }

    @Override
    public boolean onTouch(final View v, final MotionEvent event) {
        boolean handled = false;
        final int y = (int)event.getRawY();
        int deltaY;
        // The cases are MotionEvent's raw action values, 0 down, 1 up, 2 move and 3 cancel; up and
        // cancel are forwarded, then fall through to a zero delta.
        switch (event.getAction()) {
            case 0: {
                this.adapter.currentPageIndex = y;
                deltaY = 0;
                break;
            }

            case 1:
            case 3: {
                this.adapter.pullToRefreshView.onTouchEvent(event);
            }
            // falls through

            default: {
                deltaY = 0;
                break;
            }

            case 2: {
                deltaY = y - this.adapter.currentPageIndex;
                break;
            }
        }
        if (this.adapter.pullToRefreshView.isPulling()) {
            this.adapter.pullToRefreshView.onTouchEvent(event);
            handled = true;
        }
        else if ((this.adapter.jobScrollView.isAtTop() && deltaY > 0) || (this.adapter.jobScrollView.isAtBottom() && deltaY < 0)) {
            this.adapter.pullToRefreshView.onTouchEvent(event);
        }
        return handled;
    }
}
