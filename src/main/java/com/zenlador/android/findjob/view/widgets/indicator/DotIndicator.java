/*
 * Fills a LinearLayout with one ImageView per page and switches between two drawables to mark the
 * current page. The constructor builds the dots, and select moves the mark from one dot to
 * another.
 */
package com.zenlador.android.findjob.view.widgets.indicator;

import android.content.Context;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.zenlador.android.findjob.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 翻页圆点：在给定的布局里放 count 个圆点，当前页的圆点高亮。
 */
public class DotIndicator {

	private List<ImageView> dots = new ArrayList<ImageView>();
	/**
	 * Index of the dot that shows dot_current; only select changes it.
	 */
	private int current = 0;

	/**
	 * 清空 layout 后放入 count 个圆点，第一个为当前页
	 */
	public DotIndicator(Context context, int count, LinearLayout layout) {
		layout.removeAllViews();
		// 4 dp converted to pixels and rounded; for example, density 1.5 gives 6 + 0.5 = 6.5,
		// which truncates to 6.
		int margin = (int) (4 * context.getResources().getDisplayMetrics().density + 0.5f);
		for (int i = 0; i < count; i++) {
			ImageView dot = new ImageView(context);
			dot.setImageResource(i == 0 ? R.drawable.dot_current : R.drawable.dot);
			LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
			params.leftMargin = margin;
			params.rightMargin = margin;
			layout.addView(dot, params);
			dots.add(dot);
		}
	}

	/**
	 * 高亮第 position 个圆点，超出范围时不变
	 */
	public void select(int position) {
		// With count 0 every position is out of range, so nothing is changed.
		if (position < 0 || position >= dots.size() || position == current) {
			return;
		}
		dots.get(current).setImageResource(R.drawable.dot);
		dots.get(position).setImageResource(R.drawable.dot_current);
		current = position;
	}
}
