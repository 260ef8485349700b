/*
 * ListView that works out its own pixel scroll offset and moves a "quick return" bottom view from
 * it. measureItems caches the content-space top of each adapter row by measuring freshly created
 * item views, stopping at the first view tagged FOOTER_TAG. getComputedScrollY turns the first
 * visible position and its child's top into an offset from those cached values. applyQuickReturn
 * feeds that offset into a three-state machine (idle, scrolling up, scrolling down) to decide how
 * far to translate the bottom view; slideIn and slideOut animate it by quickReturnHeight.
 * setBottomView attaches the scroll and layout listeners that work with the bottom view.
 */
package com.zenlador.android.findjob.view.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.TranslateAnimation;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.zenlador.android.findjob.R;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class QuickReturnListView extends ListView {

    /**
     * Value stored under the R.id.quick_return_list_footer tag on non-clickable headers and
     * footers; measureItems stops measuring at the first view carrying it.
     */
    public static final int FOOTER_TAG = 100;

    private static final int STATE_IDLE = 0;
    private static final int STATE_SCROLLING_UP = 1;
    private static final int STATE_SCROLLING_DOWN = 2;

    /**
     * Holds one of STATE_IDLE, STATE_SCROLLING_UP or STATE_SCROLLING_DOWN.
     */
    private int scrollState = 0;

    /**
     * Offset at which the current state began or last advanced; in STATE_SCROLLING_DOWN the bottom
     * view's offset is measured from it.
     */
    private int stateScrollY = 0;

    private int itemCount = 0;

    private boolean measured = false;

    private ExecutorService executor = Executors.newCachedThreadPool();

    /**
     * itemOffsets.get(i) is the content-space top of row i, appended by measureItems; a null list
     * is created on demand.
     */
    private List<Integer> itemOffsets;

    private int contentHeight;

    private TranslateAnimation animation;

    private int scrollY;

    /**
     * Height of the bottom view; it is both the slide distance for slideIn/slideOut and the
     * threshold that moves applyQuickReturn out of STATE_IDLE.
     */
    int quickReturnHeight;

    OnScrollToBottomListener scrollToBottomListener;

    public QuickReturnListView(Context context) {
        super(context);
    }

    public QuickReturnListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * A new empty offset list makes the next measureItems pass start again from row 0.
     */
    public void reset() {
        itemCount = 0;
        itemOffsets = new ArrayList<Integer>();
    }

    /**
     * Every footer is added as non-selectable; only non-clickable ones get the tag that ends
     * measurement.
     */
    public void addFooter(View footer, boolean clickable) {
        if (!clickable) {
            footer.setTag(R.id.quick_return_list_footer, FOOTER_TAG);
        }
        this.addFooterView(footer, null, false);
    }

    public void addHeader(View header, boolean clickable) {
        // Headers use the same tag key and value, so measureItems treats a non-clickable header
        // the same way as a footer.
        if (!clickable) {
            header.setTag(R.id.quick_return_list_footer, FOOTER_TAG);
        }
        this.addHeaderView(header, null, false);
    }

    /**
     * Installs a QuickReturnScrollListener, replacing any OnScrollListener set earlier, plus a
     * global layout listener for the bottom view.
     */
    public void setBottomView(View bottomView) {
        setOnScrollListener(new QuickReturnScrollListener(this, bottomView));
        getViewTreeObserver().addOnGlobalLayoutListener(new QuickReturnHeightListener(this, bottomView));
    }

    public void setOnScrollToBottomListener(OnScrollToBottomListener scrollListener) {
        scrollToBottomListener = scrollListener;
    }

    /**
     * Example with quickReturnHeight 100: from idle, an offset of 150 switches to SCROLLING_UP
     * with stateScrollY 150. Rising to 200 moves stateScrollY to 200. Dropping to 180 switches to
     * SCROLLING_DOWN. At 170 the target becomes 170 - 200 + 100 = 70.
     */
    private void applyQuickReturn(final View incomingTargetView) {

        int targetY = 0;
        // scrollY stays 0 until measureItems has run at least once.
        scrollY = 0;

        if (isMeasured()) {
            scrollY = getComputedScrollY();
        }

        int currentY = scrollY;
        switch (scrollState) {
            case STATE_IDLE:
                if (currentY > quickReturnHeight) {
                    scrollState = STATE_SCROLLING_UP;
                    stateScrollY = currentY;
                }
                targetY = currentY;
                break;
            case STATE_SCROLLING_UP:
                if (currentY >= stateScrollY) {
                    stateScrollY = currentY;
                } else {
                    scrollState = STATE_SCROLLING_DOWN;
                }
                targetY = currentY;
                break;
            case STATE_SCROLLING_DOWN:
                // The bottom view's position relative to the point where the downward scroll
                // started, shifted by its height.
                targetY = currentY - stateScrollY + quickReturnHeight;
                if (targetY < 0) {
                    targetY = 0;
                    // When clamped, stateScrollY is re-anchored so the formula gives exactly 0 at
                    // this offset, and further downward scrolling stays pinned there.
                    stateScrollY = currentY + quickReturnHeight;
                }
                if (currentY == 0) {
                    // At the very top the machine returns to idle; otherwise the target is
                    // recomputed with the possibly re-anchored stateScrollY.
                    scrollState = STATE_IDLE;
                } else {
                    targetY = currentY - stateScrollY + quickReturnHeight;
                }
                // Once the target exceeds the bar height, scrolling counts as upward again from
                // this offset.
                if (targetY > quickReturnHeight) {
                    scrollState = STATE_SCROLLING_UP;
                    stateScrollY = currentY;
                }
                break;
        }
        // A zero-duration animation with fillAfter pins the view at targetY immediately; targets
        // at or below quickReturnHeight leave the view's last animation in place.
        if(targetY>quickReturnHeight){
            animation = new TranslateAnimation(0,0,targetY,targetY);
            animation.setFillAfter(true);
			animation.setDuration(0);
			incomingTargetView.startAnimation(animation);
        }
    }
    
    /**
     * Moves the view from quickReturnHeight below its place back to it over 200 ms; fillAfter
     * keeps the end position.
     */
    final void slideIn(final View target){
        animation = new TranslateAnimation(0,0,quickReturnHeight,0);
        animation.setFillAfter(true);
		animation.setDuration(200);
    	target.startAnimation(animation);
    }
    
    /**
     * Reverse of slideIn: pushes the view quickReturnHeight down over 200 ms and keeps it there.
     */
    final void slideOut(final View target){
        animation = new TranslateAnimation(0,0,0,quickReturnHeight);
		animation.setFillAfter(true);
		animation.setDuration(200);
    	target.startAnimation(animation);
    }

    /**
     * Requires an adapter to be set. Rows are created with a null convertView and measured
     * unconstrained, and each row's start offset is recorded before its height is added. Example:
     * heights 40 and 60 give offsets [0, 40] and contentHeight 100. The loop starts at
     * itemOffsets.size(), so after the adapter grows only the new rows are measured.
     */
    private void measureItems() {
        ListAdapter adapter = getAdapter();
        itemCount = adapter.getCount();
        if (itemOffsets == null) {
            itemOffsets = new ArrayList<Integer>();
        }
        View itemView;
        for (int i = itemOffsets.size(); i < itemCount; i++) {
            itemView = adapter.getView(i, null, this);
            if (itemView.getTag(R.id.quick_return_list_footer) != null
                    && (Integer) itemView.getTag(R.id.quick_return_list_footer) == FOOTER_TAG) {
                break;
            } else {
                itemView.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                        View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
                itemOffsets.add(contentHeight);
                contentHeight += itemView.getMeasuredHeight();
            }
        }

        measured = true;
    }

    private boolean isMeasured() {
        return measured;
    }

    /**
     * Offset = cached top of the first visible row minus its on-screen top. Example: first visible
     * position 3 cached at 300 with child top -25 gives 325. The result is 0 when that position
     * has not been measured.
     */
    private int getComputedScrollY() {
        int pos, nScrollY, nItemY;
        QuickReturnListView listView = this;
        View view = null;

        pos = listView.getFirstVisiblePosition();
        if (pos < itemOffsets.size()) {
            view = listView.getChildAt(0);
            nItemY = view.getTop();
            nScrollY = itemOffsets.get(pos) - nItemY;
            return nScrollY;
        }
        return 0;
    }

    public interface OnScrollToBottomListener {
        public void onScrollToBottom();
    }

}
