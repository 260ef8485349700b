/*
 * Finishes a wheel scroll by smooth-scrolling to initialY minus this runnable's offset and
 * selecting position plus the wheel's separate offset field, then notifies listeners.
 */
package com.zenlador.android.findjob.view.widgets.picker;

class ScrollRunnable implements Runnable {
    final WheelView.ScrollHelper owner;
	final int offset;
	final int position;
	ScrollRunnable(WheelView.ScrollHelper owner,int offset , int position) {
		this.owner = owner;
		this.offset = offset;
		this.position = position;
	}
	
	public void run() {
		owner.wheelView.smoothScrollTo(0, owner.wheelView.initialY-offset);
		owner.wheelView.selectedIndex = position + owner.wheelView.offset ;
		owner.wheelView.notifySelected();
	}
}
