/*
 * Stacks TextViews in a ScrollView and treats the row between the two divider lines as the
 * selection. setItems pads the list with offset blank rows at each end and measures the row height
 * once. That height sizes the view, colours the centre row on each scroll, and drives snapping
 * after a touch ends. ScrollHelper polls until scrolling stops and then records the row or passes
 * the leftover distance to a runnable. selectedIndex counts the blank rows; the public getters and
 * the listener subtract offset.
 */
package com.zenlador.android.findjob.view.widgets.picker;

import android.content.Context;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * 滚轮：竖直滚动的文字列表，停下时对齐到最近的一项，两条分割线之间的一项为选中项。
 * 列表上下各补 offset 个空项，所以第一项和最后一项也能滚到中间；可见项数为 offset * 2 + 1。
 */
public class WheelView extends ScrollView {

	/** 停止检测的间隔（毫秒） */
	private static final int SCROLL_CHECK_DELAY = 50;

	private LinearLayout itemsLayout;
	/** 含上下空项的全部项 */
	private List<String> items = new ArrayList<String>();
	/**
	 * Number of blank rows above and below; set it before setItems, because the padding is added
	 * at that point.
	 */
	int offset = 1;
	/**
	 * Stays 0 until the first item view is measured; refreshItemColors, onMeasure and ScrollHelper
	 * skip their work while it is 0.
	 */
	int itemHeight = 0;
	/** items 中的下标，含空项 */
	int selectedIndex = 1;
	/**
	 * Scroll position at the previous check; ScrollHelper treats an unchanged value as the scroll
	 * having stopped.
	 */
	int initialY;
	int viewWidth;
	Paint paint;

	private int textSize = 20;
	private int normalTextColor = 0xFFBBBBBB;
	private int selectedTextColor = 0xFF289361;
	private ScrollHelper scrollHelper = new ScrollHelper(this);
	private OnWheelViewListener wheelListener;

	public WheelView(Context context) {
		super(context);
		init(context);
	}

	public WheelView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}

	private void init(Context context) {
		setVerticalScrollBarEnabled(false);
		itemsLayout = new LinearLayout(context);
		itemsLayout.setOrientation(LinearLayout.VERTICAL);
		addView(itemsLayout);
		paint = new Paint(Paint.ANTI_ALIAS_FLAG);
		paint.setColor(0xFFDDDDDD);
		paint.setStrokeWidth(2);
	}

	public void setOffset(int offset) {
		this.offset = offset;
	}

	public void setTextSize(int textSize) {
		this.textSize = textSize;
	}

	public void setTextColors(int selectedTextColor, int normalTextColor) {
		this.selectedTextColor = selectedTextColor;
		this.normalTextColor = normalTextColor;
	}

	public void setDividerColor(int dividerColor) {
		paint.setColor(dividerColor);
	}

	public void setItems(List<String> list) {
		items.clear();
		for (int i = 0; i < offset; i++) {
			items.add("");
		}
		items.addAll(list);
		for (int i = 0; i < offset; i++) {
			items.add("");
		}
		itemsLayout.removeAllViews();
		for (String item : items) {
			itemsLayout.addView(createItemView(item));
		}
		refreshItemColors(0);
	}

	private TextView createItemView(String item) {
		TextView textView = new TextView(getContext());
		textView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
				LinearLayout.LayoutParams.WRAP_CONTENT));
		textView.setSingleLine(true);
		textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
		textView.setText(item);
		textView.setGravity(Gravity.CENTER);
		int padding = (int) (8 * getResources().getDisplayMetrics().density);
		textView.setPadding(padding, padding, padding, padding);
		// Only the first view is measured, which is a blank row when offset is above 0. Every row
		// is assumed to have that height, and the divider background is installed at the same
		// time.
		if (itemHeight == 0) {
			textView.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
					MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
			itemHeight = textView.getMeasuredHeight();
			setBackgroundDrawable(new DividerDrawable(this));
		}
		return textView;
	}

	/**
	 * 处于分割线之间的项用选中颜色
	 */
	private void refreshItemColors(int scrollY) {
		if (itemHeight == 0) {
			return;
		}
		// Rounds scrollY to the nearest row. For example, itemHeight 60, offset 1 and scrollY 100
		// give 1 + 1 = 2; the remainder 40 exceeds 30, so row 3 gets the selected colour.
		int position = scrollY / itemHeight + offset;
		if (scrollY % itemHeight > itemHeight / 2) {
			position++;
		}
		for (int i = 0; i < itemsLayout.getChildCount(); i++) {
			TextView itemView = (TextView) itemsLayout.getChildAt(i);
			itemView.setTextColor(i == position ? selectedTextColor : normalTextColor);
		}
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// Until a row has been measured, the parent's spec is used unchanged; for example,
		// itemHeight 60 with offset 1 fixes the height at 180.
		if (itemHeight > 0) {
			// 高度正好容纳可见的几项
			heightMeasureSpec = MeasureSpec.makeMeasureSpec(itemHeight * (offset * 2 + 1), MeasureSpec.EXACTLY);
		}
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
	}

	@Override
	protected void onScrollChanged(int l, int t, int oldl, int oldt) {
		super.onScrollChanged(l, t, oldl, oldt);
		refreshItemColors(t);
	}

	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);
		viewWidth = w;
	}

	/**
	 * 选中区域上下边界的 y 坐标
	 */
	int[] getSelectedAreaBorder() {
		// For example, itemHeight 60 with offset 1 gives 60 and 120, the band that holds the first
		// row below the blank rows.
		return new int[] { itemHeight * offset, itemHeight * (offset + 1) };
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		if (ev.getAction() == MotionEvent.ACTION_UP) {
			// 手指抬起后等滚动停下再对齐
			initialY = getScrollY();
			postDelayed(scrollHelper, SCROLL_CHECK_DELAY);
		}
		return super.onTouchEvent(ev);
	}

	@Override
	public void fling(int velocityY) {
		// 减慢惯性滚动
		super.fling(velocityY / 3);
	}

	/**
	 * 选中第 position 项（不含空项）
	 */
	public void setSelection(int position) {
		// Stored with the blank rows counted; the scroll itself is deferred with post, so it runs
		// after the current work on the UI thread.
		selectedIndex = position + offset;
		post(new ScrollToItemRunnable(this, position));
	}

	/**
	 * 选中项在原列表中的下标
	 */
	public int getSelectedIndex() {
		return selectedIndex - offset;
	}

	public String getSelectedItem() {
		return items.get(selectedIndex);
	}

	void notifySelected() {
		if (wheelListener != null) {
			wheelListener.onSelected(selectedIndex - offset, items.get(selectedIndex));
		}
	}

	public void setOnWheelViewListener(OnWheelViewListener listener) {
		this.wheelListener = listener;
	}

	public interface OnWheelViewListener {
		void onSelected(int selectedIndex, String item);
	}

	/**
	 * 每隔一段时间检查滚动是否停下，停下后滚到最近的一项
	 */
	class ScrollHelper implements Runnable {
		final WheelView wheelView;

		ScrollHelper(WheelView wheelView) {
			this.wheelView = wheelView;
		}

		@Override
		public void run() {
			int newY = wheelView.getScrollY();
			// Positions 50 ms apart are compared, and only an unchanged position counts as
			// stopped.
			if (wheelView.initialY - newY == 0) {
				if (wheelView.itemHeight == 0) {
					return;
				}
				// For example, with itemHeight 60, stopping at 130 gives divided 2 and remainder
				// 10, which is not above 30, so ScrollRunnable is used; stopping at 170 gives
				// remainder 50, so OffsetScrollRunnable is used.
				int remainder = wheelView.initialY % wheelView.itemHeight;
				int divided = wheelView.initialY / wheelView.itemHeight;
				if (remainder == 0) {
					// Already on a row boundary: the row at divided is between the dividers, so
					// its padded index is divided + offset.
					wheelView.selectedIndex = divided + wheelView.offset;
					wheelView.notifySelected();
				} else if (remainder > wheelView.itemHeight / 2) {
					wheelView.post(new OffsetScrollRunnable(this, remainder, divided));
				} else {
					wheelView.post(new ScrollRunnable(this, remainder, divided));
				}
			} else {
				// Still moving, so remember this position and check again after the delay.
				wheelView.initialY = newY;
				wheelView.postDelayed(this, SCROLL_CHECK_DELAY);
			}
		}
	}
}
