package com.zenlador.android.findjob.view.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

/**
 * 列表项里可单独点击的布局。列表项整体被按下时，按下状态不传给它，只有点它自己时才显示按下效果。
 */
public class ListViewItemLinearLayout extends LinearLayout {

	public ListViewItemLinearLayout(Context context) {
		super(context);
	}

	public ListViewItemLinearLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	public void setPressed(boolean pressed) {
		// 父视图按下时传来的 pressed 忽略；松开（false）照常传入
		if (pressed && getParent() instanceof View && ((View) getParent()).isPressed()) {
			return;
		}
		super.setPressed(pressed);
	}
}
