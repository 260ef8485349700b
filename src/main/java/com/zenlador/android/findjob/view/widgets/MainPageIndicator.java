/*
 * Draws a green bar that marks the current one of three equal-width page slots, centred under that
 * slot and spanning the height between the top and bottom padding. setCurrentPage computes the new
 * position into targetX and hands an IndicatorScrollTask to a cached thread pool, while onDraw
 * paints at indicatorX.
 */
package com.zenlador.android.findjob.view.widgets;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Handler;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.View;

import com.zenlador.android.findjob.util.ScreenUtils;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class MainPageIndicator extends View {
	
	private static final int PAGE_DURATION_FORWARD = 100;
	private static final int PAGE_DURATION_BACKWARD = 200;
	private static final int PAGE_COUNT = 3;

	private static final int GRN = Color.rgb(15, 157, 88);
	private ExecutorService executor = Executors.newCachedThreadPool();
	private Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private int currentPage = 0;
	int indicatorX = 0;
	private int indicatorWidth = 45;
	Handler handler = new IndicatorHandler(this);
	private int screenWidth;
	int targetX;

	public MainPageIndicator(Context context, AttributeSet attrs) {
		super(context, attrs);
		DisplayMetrics metrics = ScreenUtils.getDisplayMetrics(context);
		screenWidth = metrics.widthPixels;
		indicatorX = computeIndicatorX(0);
		paint.setColor(GRN);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		int left = this.indicatorX;
		int right = left + this.indicatorWidth;
		int top = getPaddingTop();
		int bottom = getHeight() - getPaddingBottom();
		canvas.drawRect(left, top, right, bottom, paint);
	}

	public void setCurrentPage(int nextPage) {
		if (currentPage != nextPage) {
			targetX = computeIndicatorX(nextPage);
			// Moving to a higher page passes 100 as the duration and moving back passes 200.
			// currentPage changes right away, not when the task ends.
			int duration = currentPage < nextPage 
					? PAGE_DURATION_FORWARD : PAGE_DURATION_BACKWARD;
			executor.execute(new IndicatorScrollTask(this, duration));
			currentPage = nextPage;
		}
	}

	private int computeIndicatorX(int page) {
		// Gives the slot centre minus half the bar width. With a 1080-pixel screen, page 0 gives 1
		// * 1080 / 6 - 22 = 158, and page 2 gives 5 * 1080 / 6 - 22 = 878.
		return (2 * (page + 1) - 1) * screenWidth / (2 * PAGE_COUNT)
				- indicatorWidth / 2;
	}

}
