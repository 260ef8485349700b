/*
 * Draws the two horizontal lines that frame the selected row of a WheelView, reading the wheel's
 * width, paint and selected-area border on every draw.
 */
package com.zenlador.android.findjob.view.widgets.picker;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.drawable.Drawable;

class DividerDrawable extends Drawable {
	final WheelView wheelView;
	DividerDrawable(WheelView wheelView){
        this.wheelView = wheelView;
	}
	@Override
	public void draw(Canvas canvas) {
		// Both y values come from the wheel's selected-area border, and each line runs from one
		// sixth to five sixths of the width, so a 600-pixel view draws from x=100 to x=500.
		int[] dividerLinePiont = wheelView.getSelectedAreaBorder();
        canvas.drawLine(wheelView.viewWidth / 6, dividerLinePiont[0],
                wheelView.viewWidth * 5 / 6, dividerLinePiont[0], wheelView.paint);
        canvas.drawLine(wheelView.viewWidth / 6, dividerLinePiont[1],
                wheelView.viewWidth * 5 / 6, dividerLinePiont[1], wheelView.paint);
	}
	@Override
	public void setAlpha(int alpha) {
	}
	@Override
	public void setColorFilter(ColorFilter cf) {
	}
	@Override
	public int getOpacity() {
		return 0;
	}
}
