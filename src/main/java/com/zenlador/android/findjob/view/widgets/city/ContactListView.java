/*
 * Shows an expandable list with a SideIndexBar drawn over it in place of the platform fast-scroll
 * thumb. setFastScrollEnabled creates or drops the bar. While the bar exists, setAdapter,
 * onSizeChanged, draw and onTouchEvent pass it the adapter, the size, the canvas and the touches.
 * Touches reach the bar first and reach the list only when the bar does not consume them.
 */
package com.zenlador.android.findjob.view.widgets.city;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.widget.ExpandableListAdapter;

import com.zenlador.android.findjob.view.widgets.animExpList.AnimatedExpandableListView;

/**
 * 城市列表：右侧带字母索引条（SideIndexBar）。setFastScrollEnabled(true) 打开索引条，
 * 列表被快速滑动时索引条显示出来。
 */
public class ContactListView extends AnimatedExpandableListView {

	// No initializers: AbsListView's constructor may already call setFastScrollEnabled, and an
	// initializer would undo that afterwards.
	private boolean fastScrollEnabled;
	/**
	 * Null while fast scroll is off; every method that forwards to it checks for null first.
	 */
	SideIndexBar indexBar;
	private GestureDetector gestureDetector;

	public ContactListView(Context context) {
		super(context);
	}

	public ContactListView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public ContactListView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	@Override
	public boolean isFastScrollEnabled() {
		// Reports this class's own flag, not the fast-scroll state kept by the superclass.
		return fastScrollEnabled;
	}

	/**
	 * 用自绘的索引条代替系统的快速滚动条
	 */
	@Override
	public void setFastScrollEnabled(boolean enabled) {
		fastScrollEnabled = enabled;
		if (enabled) {
			if (indexBar == null) {
				indexBar = new SideIndexBar(getContext(), this);
				// 已布局过时补上尺寸，否则等 onSizeChanged
				if (getWidth() > 0) {
					indexBar.onSizeChanged(getWidth(), getHeight(), 0, 0);
				}
			}
		} else if (indexBar != null) {
			indexBar.hide();
			// A later enable builds a new bar, and that bar gets no adapter until the next
			// setAdapter call.
			indexBar = null;
		}
	}

	@Override
	public void setAdapter(ExpandableListAdapter adapter) {
		super.setAdapter(adapter);
		if (indexBar != null) {
			indexBar.setAdapter(adapter);
		}
	}

	/**
	 * 展开分组并滚动到该分组
	 */
	public void expandGroupItem(int groupPosition) {
		expandGroup(groupPosition);
		// setSelectedGroup moves the list so the group that was just expanded is shown.
		setSelectedGroup(groupPosition);
	}

	public void collapseGroupItem(int groupPosition) {
		collapseGroup(groupPosition);
	}

	@Override
	public void draw(Canvas canvas) {
		super.draw(canvas);
		// 索引条画在列表内容之上
		if (indexBar != null) {
			indexBar.draw(canvas);
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		// A touch the bar consumes never reaches the list, so dragging on the bar does not scroll
		// the list.
		if (indexBar != null && indexBar.onTouchEvent(ev)) {
			return true;
		}
		if (gestureDetector == null) {
			// Built on the first touch; its return value is ignored, so the list's own touch
			// handling still runs below.
			gestureDetector = new GestureDetector(getContext(), new FlingGestureListener(this));
		}
		gestureDetector.onTouchEvent(ev);
		return super.onTouchEvent(ev);
	}

	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);
		if (indexBar != null) {
			indexBar.onSizeChanged(w, h, oldw, oldh);
		}
	}
}
