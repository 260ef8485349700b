/*
 * Draws one filled bar under a ViewPager. The view's content width is split into one slot per
 * page, and the bar sits at the current page plus the scroll fraction. setViewPager registers this
 * view as the pager's listener, the page callbacks store the page and the fraction, and onDraw
 * turns them into a rectangle.
 */
package com.zenlador.android.findjob.view.widgets.indicator;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;

import com.zenlador.android.findjob.R;

/**
 * ViewPager 的下划线指示器：宽度均分为页数，当前页下方画一条 selectedColor 颜色的线，随翻页滑动。
 */
public class UnderlinePageIndicator extends View implements ViewPager.OnPageChangeListener {

	private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private ViewPager viewPager;
	private int currentPage;
	private float positionOffset;

	public UnderlinePageIndicator(Context context) {
		this(context, null);
	}

	public UnderlinePageIndicator(Context context, AttributeSet attrs) {
		this(context, attrs, R.attr.vpiUnderlinePageIndicatorStyle);
	}

	public UnderlinePageIndicator(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.UnderlinePageIndicator, defStyle, 0);
		// The bar colour is taken from selectedColor in the attributes or the style, and falls
		// back to default_underline_indicator_selected_color.
		paint.setColor(a.getColor(R.styleable.UnderlinePageIndicator_selectedColor,
				getResources().getColor(R.color.default_underline_indicator_selected_color)));
		Drawable background = a.getDrawable(R.styleable.UnderlinePageIndicator_android_background);
		if (background != null) {
			setBackgroundDrawable(background);
		}
		a.recycle();
	}

	/**
	 * 跟随 viewPager 翻页
	 */
	public void setViewPager(ViewPager viewPager) {
		this.viewPager = viewPager;
		// setOnPageChangeListener keeps only one listener, so this replaces any listener that was
		// set on the pager earlier.
		viewPager.setOnPageChangeListener(this);
		currentPage = viewPager.getCurrentItem();
		invalidate();
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		if (viewPager == null || viewPager.getAdapter() == null) {
			return;
		}
		int count = viewPager.getAdapter().getCount();
		if (count == 0) {
			return;
		}
		float pageWidth = (getWidth() - getPaddingLeft() - getPaddingRight()) / (float) count;
		// For example, width 300, no padding and 3 pages give a pageWidth of 100; page 1 scrolled
		// halfway gives left 150 and a bar from 150 to 250.
		float left = getPaddingLeft() + pageWidth * (currentPage + positionOffset);
		canvas.drawRect(left, getPaddingTop(), left + pageWidth, getHeight() - getPaddingBottom(), paint);
	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
		currentPage = position;
		this.positionOffset = positionOffset;
		invalidate();
	}

	@Override
	public void onPageSelected(int position) {
		currentPage = position;
		// Clears the fraction so the bar rests exactly on the chosen slot.
		positionOffset = 0;
		invalidate();
	}

	@Override
	public void onPageScrollStateChanged(int state) {
	}
}
