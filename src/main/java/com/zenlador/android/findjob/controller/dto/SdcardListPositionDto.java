/*
 * Stores two ints, scrollPostion and scrollTop. Both default to 0, so an object whose setters
 * never ran reads back 0 for each.
 */
package com.zenlador.android.findjob.controller.dto;

public class SdcardListPositionDto extends BaseDto{
	private int scrollPostion;

	private int scrollTop;

	public int getScrollPostion() {
		return scrollPostion;
	}

	public void setScrollPostion(int scrollPostion) {
		this.scrollPostion = scrollPostion;
	}

	public int getScrollTop() {
		return scrollTop;
	}

	public void setScrollTop(int scrollTop) {
		this.scrollTop = scrollTop;
	}
	
}
