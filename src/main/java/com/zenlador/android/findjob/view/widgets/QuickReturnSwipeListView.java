/*
 * ListView whose rows can be dragged sideways to reveal a left or a right panel by scrolling the
 * row view itself. A row at rest sits at scrollX = leftViewWidth (STATE_CENTERED); scrollX 0 shows
 * the left panel (STATE_LEFT_OPEN) and leftViewWidth + rightViewWidth shows the right panel
 * (STATE_RIGHT_OPEN). onTouchEvent records the down point, then on each move uses
 * detectSwipeDirection to tell a horizontal drag from a vertical one and drags the row under the
 * finger. On release it snaps the row to one of the three positions. swipedPosition and swipeState
 * carry the one tracked row across gestures. Touches on header or footer rows go straight to the
 * ListView unless swiping them is allowed. It also holds quick-return offset fields and installs a
 * QuickReturnSwipeScrollListener together with the bottom listener.
 */
package com.zenlador.android.findjob.view.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.TranslateAnimation;
import android.widget.ListView;
import android.widget.Scroller;

import com.zenlador.android.findjob.R;
import com.zenlador.android.findjob.util.AppLogger;
import com.zenlador.android.findjob.util.AppUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class QuickReturnSwipeListView extends ListView {
    private Scroller mScroller;

    /**
     * Tag value put under R.id.quick_return_list_footer on non-clickable headers and footers.
     */
    public static final int FOOTER_TAG = 100;

    private static final int STATE_IDLE = 0;
    private static final int STATE_SCROLLING_UP = 1;
    private static final int STATE_SCROLLING_DOWN = 2;
    /**
     * These swipe-state values reuse the numbers 1 to 3 of the scroll states, but they are only
     * ever compared with swipeState.
     */
    private static final int STATE_CENTERED = 1;
    private static final int STATE_LEFT_OPEN = 2;
    private static final int STATE_RIGHT_OPEN = 3;

    private int scrollState = 0;

    private int stateScrollY = 0;

    private int itemCount = 0;

    private boolean measured = false;

    private ExecutorService executor = Executors.newCachedThreadPool();

    private List<Integer> itemOffsets;

    private int contentHeight;

    private TranslateAnimation animation;

    private int scrollY;

    private int quickReturnHeight;

    OnScrollToBottomListener scrollToBottomListener;

    /**
     * Gesture origin. Deltas are computed as down minus current, so a positive X delta means the
     * finger moved left.
     */
    private float downX;

    private float downY;

    private float touchX;

    private float touchY;

    private long touchTime;

    /**
     * scrollX that the tracked row snaps to on ACTION_UP.
     */
    private int swipeTargetX;

    /**
     * Cleared at the start of every onTouchEvent and re-resolved from swipedPosition, so it never
     * outlives the current event except for computeScroll.
     */
    private View swipedView;

    /**
     * While false, touches on header rows are passed to ListView unchanged; allowFooterSwipe does
     * the same for footer rows.
     */
    private boolean allowHeaderSwipe = false;

    private boolean allowFooterSwipe = false;


    /**
     * Minimum movement in pixels along the dominant axis before a gesture counts as a swipe.
     */
    private static final int SWIPE_GAP = 30;

    private float swipeDeltaX = 0;
    private float swipeDeltaY = 0;

    /**
     * Panel widths start as 100 dp each and are converted to pixels in the constructors.
     */
    private int leftViewWidth = 100;
    private int rightViewWidth = 100;

    /**
     * Adapter position of the row being dragged or left open; -1 when no row is tracked.
     */
    private int swipedPosition = -1;

    /**
     * Set when a drag on another row, or a vertical move, has already forced the open row back to
     * centre; ACTION_UP then forgets that row.
     */
    private boolean pendingReset = false;

    private int swipeState = STATE_CENTERED;

    public QuickReturnSwipeListView(Context context) {
        super(context);
        leftViewWidth = AppUtils.dpToPx(leftViewWidth);
        rightViewWidth = AppUtils.dpToPx(rightViewWidth);
        // mScroller is read only by computeScroll.
        mScroller = new Scroller(context);
    }

    public QuickReturnSwipeListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        leftViewWidth = AppUtils.dpToPx(leftViewWidth);
        rightViewWidth = AppUtils.dpToPx(rightViewWidth);
        mScroller = new Scroller(context);
    }

    public void reset() {
        itemCount = 0;
        itemOffsets = new ArrayList<Integer>();
    }

    public void addFooter(View footer, boolean clickable) {
        if (!clickable) {
            footer.setTag(R.id.quick_return_list_footer, FOOTER_TAG);
        }
        this.addFooterView(footer, null, false);
    }

    public void addHeader(View header, boolean clickable) {
        if (!clickable) {
            header.setTag(R.id.quick_return_list_footer, FOOTER_TAG);
        }
        this.addHeaderView(header, null, false);
    }

    /**
     * Besides storing the listener, this replaces any earlier OnScrollListener with a
     * QuickReturnSwipeScrollListener.
     */
    public void setOnScrollToBottomListener(OnScrollToBottomListener scrollListener) {
        scrollToBottomListener = scrollListener;
        setOnScrollListener(new QuickReturnSwipeScrollListener(this));
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        boolean result = true;
        touchX = ev.getX();
        touchY = ev.getY();

        swipedView = null;
        // Taps on a footer, or on a header while header swipes are off, bypass all swipe handling.
        if (!(isNotFooterAt(touchX, touchY) && canSwipeAt(touchX, touchY))) {
            result = super.onTouchEvent(ev);
        } else {
            switch (ev.getAction()) {

                case MotionEvent.ACTION_DOWN:
                    downX = ev.getX();
                    downY = ev.getY();
                    break;

                case MotionEvent.ACTION_MOVE:
                    // Deltas are measured from the down point, not from the previous move, so each
                    // move repositions the row absolutely.
                    swipeDeltaX = downX - ev.getX();
                    swipeDeltaY = downY - ev.getY();
                    if (detectSwipeDirection(swipeDeltaX, swipeDeltaY)) {
                        if (horizontalSwipe) {

                            // The row is chosen from the down point, so the finger may leave the
                            // row while dragging it.
                            int position = pointToPosition((int) downX, (int) downY);
                            // A row is already tracked: the same row keeps dragging from its
                            // current state, while a different row only closes the tracked one.
                            if (swipedPosition != -1) {
                                if (swipedPosition == position) {
                                    if (position >= 0) {
                                        swipedView = getChildAt(position - getFirstVisiblePosition());
                                        switch (swipeState) {
                                            case STATE_CENTERED:
                                                // Example with both widths 300 px: dragging right by
                                                // 120 gives delta -120 and scrollX 300 - 120 = 180,
                                                // revealing the left panel. Drags beyond 300 px are
                                                // ignored, so the row stops following at its last
                                                // position.
                                                if (swipeDeltaX < 0) {
                                                    if (Math.abs(swipeDeltaX) > leftViewWidth) {
                                                        break;
                                                    }
                                                    swipedPosition = position;
                                                    swipedView.scrollTo((int) (leftViewWidth + swipeDeltaX), 0);
                                                } else if (swipeDeltaX > 0) {
                                                    // Dragging left by 120 gives delta 120 and scrollX
                                                    // 420, revealing the right panel up to
                                                    // rightViewWidth.
                                                    if (swipeDeltaX <= rightViewWidth) {
                                                        swipedPosition = position;
                                                        swipedView.scrollTo((int) (swipeDeltaX + leftViewWidth), 0);
                                                    }
                                                }
                                                break;
                                            case STATE_LEFT_OPEN:
                                                if (swipeDeltaX > 0) {
                                                    if (swipeDeltaX > leftViewWidth) {
                                                        break;
                                                    }
                                                    swipedPosition = position;
                                                    // From left-open (scrollX 0), a leftward drag maps
                                                    // the delta straight to scrollX, moving the row back
                                                    // toward centre.
                                                    swipedView.scrollTo((int) swipeDeltaX, 0);
                                                }
                                                break;
                                            case STATE_RIGHT_OPEN:
                                                if (swipeDeltaX < 0) {
                                                    if (Math.abs(swipeDeltaX) > rightViewWidth) {
                                                        break;
                                                    }
                                                    swipedPosition = position;
                                                    // From right-open (scrollX 600 with 300 px widths),
                                                    // dragging right by 200 gives 600 - 200 = 400.
                                                    swipedView.scrollTo((int) (leftViewWidth + rightViewWidth + swipeDeltaX), 0);
                                                }
                                                break;
                                        }
                                    }
                                } else {
                                    // Touching a different row snaps the tracked row back to
                                    // centre once the finger has moved at least 50 px; the new row
                                    // is not dragged during this gesture.
                                    View oneDeleteView = getChildAt(swipedPosition - getFirstVisiblePosition());
                                    if (oneDeleteView != null) {
                                        if (Math.abs(swipeDeltaX) >= 50) {
                                            oneDeleteView.scrollTo(leftViewWidth, 0);
                                            pendingReset = true;
                                        }
                                    }
                                }
                            } else {
                                // No row is tracked, so the row under the down point starts
                                // tracking and drags from centre; pointToPosition returns a
                                // negative value off any row, which skips this.
                                if (position >= 0) {
                                    swipedView = getChildAt(position - getFirstVisiblePosition());
                                    swipedPosition = position;
                                    swipedView.scrollTo((int) (leftViewWidth + swipeDeltaX), 0);
                                }
                            }
                            // Returning without calling super keeps ListView from scrolling or
                            // clicking during a horizontal drag.
                            return result;
                        } else {
                            // Vertical movement while a row is off centre snaps that row back and
                            // consumes this event, so the list does not scroll on it. With no
                            // tracked row the index is negative, getChildAt gives null, and the
                            // move falls through to ListView.
                            swipedView = getChildAt(swipedPosition - getFirstVisiblePosition());
                            if (swipedView != null && swipedView.getScrollX() != leftViewWidth) {
                                View oneDeleteView = getChildAt(swipedPosition - getFirstVisiblePosition());
                                if (oneDeleteView != null) {
                                    oneDeleteView.scrollTo(leftViewWidth, 0);
                                    pendingReset = true;
                                }
                                return result;
                            }
                        }
                    }
                    break;

                case MotionEvent.ACTION_UP:
                    // Release is classified from the total movement since the down point.
                    if (detectSwipeDirection(downX - ev.getX(), downY - ev.getY())) {
                        // After a forced reset, swipedPosition is -1, so the snapping below finds
                        // no row and is skipped.
                        if (pendingReset) {
                            swipedPosition = -1;
                            downX = leftViewWidth;
                            downY = ev.getY();
                            pendingReset = false;
                            swipeState = STATE_CENTERED;
                        }
                        // horizontalSwipe is a Boolean that stays null until the first
                        // classification, hence the null check before unboxing.
                        if (horizontalSwipe != null && horizontalSwipe) {
                            swipedView = getChildAt(swipedPosition - getFirstVisiblePosition());
                            if (swipedView != null && swipedPosition != -1) {
                                int mScrollX = swipedView.getScrollX();
                                swipeTargetX = 0;
                                switch (swipeState) {
                                    case STATE_CENTERED:
                                        // Centred row with 300 px widths: a delta above 150 opens
                                        // the right panel (scrollX 600), below -150 opens the left
                                        // panel (scrollX 0), anything between returns it to 300
                                        // and forgets the row.
                                        if (swipeDeltaX > leftViewWidth / 2) {
                                            swipeState = STATE_RIGHT_OPEN;
                                            swipeTargetX = leftViewWidth + rightViewWidth;
                                        } else if (swipeDeltaX < -leftViewWidth / 2) {
                                            swipeState = STATE_LEFT_OPEN;
                                            swipeTargetX = 0;
                                        } else {
                                            swipeState = STATE_CENTERED;
                                            swipedPosition = -1;
                                            swipeTargetX = leftViewWidth;
                                        }
                                        swipedView.scrollTo(swipeTargetX, 0);
                                        break;
                                    case STATE_LEFT_OPEN:
                                        // From left-open only leftward releases count: under half
                                        // a width stays open, over twice the width jumps to the
                                        // right panel, otherwise the row centres.
                                        if (swipeDeltaX > 0) {
                                            if (swipeDeltaX < leftViewWidth / 2) {
                                                swipeState = STATE_LEFT_OPEN;
                                                swipeTargetX = 0;
                                            } else if (swipeDeltaX > leftViewWidth * 2) {
                                                swipeState = STATE_RIGHT_OPEN;
                                                swipeTargetX = leftViewWidth + rightViewWidth;
                                            } else {
                                                swipeState = STATE_CENTERED;
                                                swipedPosition = -1;
                                                swipeTargetX = leftViewWidth;
                                            }
                                            swipedView.scrollTo(swipeTargetX, 0);
                                        }
                                        break;
                                    case STATE_RIGHT_OPEN:
                                        if (swipeDeltaX < 0) {
                                            // From right-open only rightward releases count. The
                                            // thresholds use leftViewWidth: up to half stays open,
                                            // up to twice centres, and anything more opens the
                                            // left panel.
                                            if (Math.abs(swipeDeltaX) <= leftViewWidth / 2) {
                                                swipeState = STATE_RIGHT_OPEN;
                                                swipeTargetX = leftViewWidth + rightViewWidth;
                                            } else if (Math.abs(swipeDeltaX) <= leftViewWidth * 2 && Math.abs(swipeDeltaX) > leftViewWidth / 2) {
                                                swipeState = STATE_CENTERED;
                                                swipedPosition = -1;
                                                swipeTargetX = leftViewWidth;
                                            } else {
                                                swipeState = STATE_LEFT_OPEN;
                                                swipeTargetX = 0;
                                            }
                                            swipedView.scrollTo(swipeTargetX, 0);
                                        }
                                        break;
                                }
                            }
                            // A copy of the event sent as ACTION_CANCEL ends ListView's own
                            // tracking of the gesture, so the swipe does not also fire an item
                            // click.
                            MotionEvent event = MotionEvent.obtain(ev);
                            event.setAction(MotionEvent.ACTION_CANCEL);
                            super.onTouchEvent(event);
                            return result;
                        } else {
                            // A vertical release leaves ListView's handling alone unless the
                            // tracked row is still off centre, in which case the release is
                            // consumed.
                            swipedView = getChildAt(swipedPosition - getFirstVisiblePosition());
                            if (swipedView != null && swipedView.getScrollX() != leftViewWidth) {
                                return result;
                            }
                            break;
                        }
                    } else {
                        // A short or diagonal release while a row is open or tracked closes that
                        // row and consumes the event, so the tap does not also click an item.
                        if (swipeState != STATE_CENTERED || swipedPosition != -1) {
                            View oneDeleteView = getChildAt(swipedPosition - getFirstVisiblePosition());
                            if (oneDeleteView != null) {
                                oneDeleteView.scrollTo(leftViewWidth, 0);
                                downX = leftViewWidth;
                                downY = ev.getY();
                                swipedPosition = -1;
                                pendingReset = false;
                                swipeState = STATE_CENTERED;
                            }
                            return result;
                        }
                    }
                    break;
            }
            // Anything not consumed above reaches the normal ListView handling.
            result = super.onTouchEvent(ev);
        }
        return result;

    }

    /**
     * True when both deltas are under 5 px.
     */
    private boolean isTap(float deltaX, float deltaY) {
        if (Math.abs(deltaX) < 5 && Math.abs(deltaY) < 5) {
            return true;
        }
        return false;
    }

    /**
     * While the Scroller is running, it copies its current X to the tracked row and requests
     * another frame.
     */
    @Override
    public void computeScroll() {
        if (mScroller.computeScrollOffset()) {
            if (swipedView != null) {
                AppLogger.info("asd", "mScroller.getCurrX()" + mScroller.getCurrX());
                swipedView.scrollTo(mScroller.getCurrX(), 0);
                postInvalidate();
            }
        }
    }

    /**
     * Result of the last successful classification; it keeps its old value when a gesture is not
     * yet classified.
     */
    private Boolean horizontalSwipe;

    /**
     * A direction wins only if it exceeds SWIPE_GAP and is more than three times the other axis.
     * Example: (40, 10) is horizontal because 40 > 30 and 40 > 30; (40, 15) fails both tests, so
     * the method returns false.
     */
    private boolean detectSwipeDirection(float moveX, float moveY) {
        if (Math.abs(moveX) > SWIPE_GAP && Math.abs(moveX) > 3 * Math.abs(moveY)) {
            horizontalSwipe = true;
            return true;
        }
        if (Math.abs(moveY) > SWIPE_GAP && Math.abs(moveY) > 3 * Math.abs(moveX)) {
            horizontalSwipe = false;
            return true;
        }
        return false;
    }

    /**
     * Blocks only header rows; points outside any row give position -1 and stay swipeable.
     */
    private boolean canSwipeAt(float x, float y) {
        boolean result = true;
        if (!allowHeaderSwipe) {
            int position = pointToPosition((int) x, (int) y);
            if (position >= 0 && position < getHeaderViewsCount()) {
                result = false;
            }
        }
        return result;
    }

    /**
     * pointToPosition gives -1 for empty space, which is always below the footer boundary, so
     * empty space counts as not a footer.
     */
    private boolean isNotFooterAt(float x, float y) {
        return (allowFooterSwipe || pointToPosition((int) x, (int) y) < getCount() - getFooterViewsCount());
    }

    public int getRightViewWidth() {
        return rightViewWidth;
    }

    /**
     * The setters store their argument as given, in pixels, without the dp conversion the
     * constructors apply.
     */
    public void setRightViewWidth(int rightViewWidth) {
        this.rightViewWidth = rightViewWidth;
    }

    public int getLeftViewWidth() {
        return leftViewWidth;
    }

    public void setLeftViewWidth(int leftViewWidth) {
        this.leftViewWidth = leftViewWidth;
    }

    /**
     * Closes the row recorded in swipedPosition; if that row is scrolled off screen, getChildAt
     * gives null and the tracked state is left unchanged.
     */
    public void closeSwipe(int position) {
        swipedView = getChildAt(swipedPosition - getFirstVisiblePosition());
        if (swipedView != null) {
            swipedView.scrollTo(leftViewWidth, 0);
            swipedPosition = -1;
            swipeState = STATE_CENTERED;
        }
    }

    public interface OnScrollToBottomListener {
        public void onScrollToBottom();
    }

}
