package com.zenlador.android.findjob.view.widgets;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.EditText;

import com.zenlador.android.findjob.R;

/**
 * 带删除按钮的输入框：获得焦点且有文字时在右侧显示删除图标（属性 drawableDel，默认
 * clean_edit_selector），点击图标清空文字。
 */
public class DelEditText extends EditText {

	private Drawable delDrawable;

	public DelEditText(Context context) {
		super(context);
		init(context, null);
	}

	public DelEditText(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context, attrs);
	}

	public DelEditText(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init(context, attrs);
	}

	private void init(Context context, AttributeSet attrs) {
		TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.DelEditText);
		delDrawable = a.getDrawable(R.styleable.DelEditText_drawableDel);
		a.recycle();
		if (delDrawable == null) {
			delDrawable = getResources().getDrawable(R.drawable.clean_edit_selector);
		}
		delDrawable.setBounds(0, 0, delDrawable.getIntrinsicWidth(), delDrawable.getIntrinsicHeight());
		addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
			}

			@Override
			public void afterTextChanged(Editable s) {
				updateDelDrawable();
			}
		});
		updateDelDrawable();
	}

	/**
	 * 只在获得焦点、可编辑且有文字时显示删除图标，其余三个方向的图标保持不变。
	 */
	void updateDelDrawable() {
		Drawable[] drawables = getCompoundDrawables();
		boolean show = isFocused() && isEnabled() && length() > 0;
		setCompoundDrawables(drawables[0], drawables[1], show ? delDrawable : null, drawables[3]);
	}

	@Override
	protected void onFocusChanged(boolean focused, int direction, Rect previouslyFocusedRect) {
		super.onFocusChanged(focused, direction, previouslyFocusedRect);
		updateDelDrawable();
	}

	@Override
	public void setEnabled(boolean enabled) {
		super.setEnabled(enabled);
		// 构造时 delDrawable 还未设置
		if (delDrawable != null) {
			updateDelDrawable();
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// 抬起点落在删除图标上时清空文字
		if (event.getAction() == MotionEvent.ACTION_UP && getCompoundDrawables()[2] != null) {
			int left = getWidth() - getPaddingRight() - delDrawable.getBounds().width();
			if (event.getX() >= left && event.getX() <= getWidth() - getPaddingRight()) {
				setText("");
				return true;
			}
		}
		return super.onTouchEvent(event);
	}
}
