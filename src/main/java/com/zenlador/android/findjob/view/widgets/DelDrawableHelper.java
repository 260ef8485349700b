package com.zenlador.android.findjob.view.widgets;

import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.TextView;

import com.zenlador.android.findjob.R;

/**
 * DelEditText、DelAutoCompleteEditText 共用的删除按钮：获得焦点且有文字时在右侧显示删除图标（属性 drawableDel，默认
 * clean_edit_selector），点击图标清空文字。
 */
class DelDrawableHelper implements TextWatcher {

	private final TextView view;
	private Drawable delDrawable;

	DelDrawableHelper(TextView view, AttributeSet attrs) {
		this.view = view;
		TypedArray a = view.getContext().obtainStyledAttributes(attrs, R.styleable.DelEditText);
		delDrawable = a.getDrawable(R.styleable.DelEditText_drawableDel);
		a.recycle();
		if (delDrawable == null) {
			delDrawable = view.getResources().getDrawable(R.drawable.clean_edit_selector);
		}
		delDrawable.setBounds(0, 0, delDrawable.getIntrinsicWidth(), delDrawable.getIntrinsicHeight());
		view.addTextChangedListener(this);
		update();
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
	}

	@Override
	public void afterTextChanged(Editable s) {
		update();
	}

	/**
	 * 只在获得焦点、可编辑且有文字时显示删除图标，其余三个方向的图标保持不变。
	 */
	void update() {
		Drawable[] drawables = view.getCompoundDrawables();
		boolean show = view.isFocused() && view.isEnabled() && view.length() > 0;
		view.setCompoundDrawables(drawables[0], drawables[1], show ? delDrawable : null, drawables[3]);
	}

	/**
	 * 抬起点落在删除图标上时清空文字，返回 true 表示已处理。
	 */
	boolean onTouchEvent(MotionEvent event) {
		if (event.getAction() == MotionEvent.ACTION_UP && view.getCompoundDrawables()[2] != null) {
			int left = view.getWidth() - view.getPaddingRight() - delDrawable.getBounds().width();
			if (event.getX() >= left && event.getX() <= view.getWidth() - view.getPaddingRight()) {
				view.setText("");
				return true;
			}
		}
		return false;
	}
}
