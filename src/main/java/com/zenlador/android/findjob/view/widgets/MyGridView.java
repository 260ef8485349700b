/*
 * GridView that measures to the full height of all its rows instead of a height limit from its
 * parent.
 */
package com.zenlador.android.findjob.view.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

/**
 * 	用于在scrollview中使用的grid view，这个类不会出现多余的竖向滚动条。
 */
public class MyGridView extends GridView{

	public MyGridView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
	public MyGridView(Context context) {
		super(context);
	}

	@Override
	public void onMeasure(int widthMeasureSpec, int heightMeasureSpec){
		// MAX_VALUE >> 2 fits within a MeasureSpec's size bits, and AT_MOST lets the grid grow to
		// its content.
		int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2,
				MeasureSpec.AT_MOST);
		super.onMeasure(widthMeasureSpec, expandSpec);
	}
}
