package com.zenlador.android.findjob.view.widgets;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.EditText;

/**
 * 带删除按钮的输入框（见 DelDrawableHelper）。
 */
public class DelEditText extends EditText {

	private DelDrawableHelper delHelper;

	public DelEditText(Context context) {
		super(context);
		delHelper = new DelDrawableHelper(this, null);
	}

	public DelEditText(Context context, AttributeSet attrs) {
		super(context, attrs);
		delHelper = new DelDrawableHelper(this, attrs);
	}

	public DelEditText(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		delHelper = new DelDrawableHelper(this, attrs);
	}

	@Override
	protected void onFocusChanged(boolean focused, int direction, Rect previouslyFocusedRect) {
		super.onFocusChanged(focused, direction, previouslyFocusedRect);
		delHelper.update();
	}

	@Override
	public void setEnabled(boolean enabled) {
		super.setEnabled(enabled);
		// 构造时 delHelper 还未设置
		if (delHelper != null) {
			delHelper.update();
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		return delHelper.onTouchEvent(event) || super.onTouchEvent(event);
	}
}
