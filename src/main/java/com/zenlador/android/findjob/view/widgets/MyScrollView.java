/*
 * ScrollView that intercepts a drag only while it stays mostly vertical and never auto-scrolls to
 * a focused child. It reports scroll changes to a ScrollListener, tracks the last finger
 * direction, and answers whether it sits at the top or bottom.
 */
package com.zenlador.android.findjob.view.widgets;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ScrollView;

public class MyScrollView extends ScrollView{
	private boolean verticalScrollAllowed = true;
    private GestureDetector gestureDetector =  new GestureDetector(new ScrollGestureListener());
	private ScrollListener scrollListener;
	View.OnTouchListener touchListener;
	public static final int SCROLL_UP = 0;
	public static final int SCROLL_DOWN = 1;
	private int scrollState = -1;
	private int lastTouchY;
	
	public MyScrollView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
	
	@Override
	public boolean onInterceptTouchEvent(MotionEvent e) {
        if (e.getAction() == MotionEvent.ACTION_UP) {
            verticalScrollAllowed = true;
        }
        // Intercepts only when ScrollView itself would and no mostly horizontal step has been
        // seen. Because of &&, the detector sees an event only when super returned true.
        return super.onInterceptTouchEvent(e) && gestureDetector.onTouchEvent(e);
    }
	
	
	@Override
	protected int computeScrollDeltaToGetChildRectOnScreen( Rect target) {
		// Returning 0 stops ScrollView from scrolling by itself to bring a focused child or
		// requested rectangle into view.
		return 0;
	}
	/**
	 * 	设置View的OnScrollChanged监听器, 该方法会回调onScroll2
	 */
	public void setOnScrollListener(ScrollListener scrollListener) {
		this.scrollListener = scrollListener;
	}
	
	@Override
	protected void onScrollChanged(int l, int t, 
			int oldl, int oldt) {
		super.onScrollChanged(l, t, oldl, oldt);
		if(scrollListener!=null) {
			scrollListener.onScroll2(l, t, oldl, oldt);
		}
	}	
	
	public interface ScrollListener{
		public void onScroll2(int l, int t, int oldl, int oldt);
	}
	
	class ScrollGestureListener extends GestureDetector.SimpleOnGestureListener {
        @Override
        public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
            if(verticalScrollAllowed) {
                // Latches false at the first step where horizontal distance beats vertical, such
                // as distanceX 5 with distanceY 3, until ACTION_UP resets it.
                verticalScrollAllowed = Math.abs(distanceY) >= Math.abs(distanceX);
            }
            return verticalScrollAllowed;
        }
    }
	
	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		recordDirection(ev);
		return super.dispatchTouchEvent(ev);
	}
	
	@Override
	public boolean onInterceptHoverEvent(MotionEvent event) {
		recordDirection(event);
		return super.onInterceptHoverEvent(event);
	}
	
	private void recordDirection(MotionEvent event) {
		int y = (int) event.getRawY();
		// Distance is measured from the ACTION_DOWN point, not the previous move. A press at y 500
		// then a move to 520 gives SCROLL_UP, a later move to 490 gives SCROLL_DOWN, and 0 keeps
		// the previous state.
		int distance = y - lastTouchY;
		switch(event.getAction()) {
			case MotionEvent.ACTION_DOWN:
				lastTouchY = y;
				break;
			case MotionEvent.ACTION_MOVE:
				if (distance>0) {
					scrollState = SCROLL_UP;
				} else if(distance<0) {
					scrollState = SCROLL_DOWN;
				}
		}
	}
	
	public int getScrollState() {
		return scrollState;
	}
	
	/**
	 * 	scrollview是否滚动到了顶部
	 */
	public boolean isAtTop() {
		return getScrollY()<=0;
	}
	
	public boolean isAtBottom() {
		View mChild = getChildAt(getChildCount() - 1);
		// Needs at least one child. Returns true once the offset reaches the last child's bottom
		// plus bottom padding minus the view height, for example 2000 + 0 - 800 = 1200.
		return getScrollY() >= mChild.getBottom() + getPaddingBottom() - getHeight();
	}
}
