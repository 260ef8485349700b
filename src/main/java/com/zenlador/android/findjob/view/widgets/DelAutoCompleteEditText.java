package com.zenlador.android.findjob.view.widgets;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.AutoCompleteTextView;

/**
 * 带删除按钮的自动补全输入框（见 DelDrawableHelper）。
 */
public class DelAutoCompleteEditText extends AutoCompleteTextView {

	private DelDrawableHelper delHelper;

	public DelAutoCompleteEditText(Context context) {
		super(context);
		delHelper = new DelDrawableHelper(this, null);
	}

	public DelAutoCompleteEditText(Context context, AttributeSet attrs) {
		super(context, attrs);
		delHelper = new DelDrawableHelper(this, attrs);
	}

	public DelAutoCompleteEditText(Context context, AttributeSet attrs, int defStyle) {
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
