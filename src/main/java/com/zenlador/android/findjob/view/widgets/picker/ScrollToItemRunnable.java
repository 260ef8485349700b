/*
 * Scrolls the wheel to y = position × itemHeight (item 3 at height 50 goes to 150), selects
 * position plus the wheel's offset and notifies.
 */
package com.zenlador.android.findjob.view.widgets.picker;

class ScrollToItemRunnable implements Runnable {
	final WheelView wheelView;
	 final int position;
	ScrollToItemRunnable(WheelView wheelView,int position) {
        this.wheelView = wheelView;
		this.position = position;
	}
	
	public void run() {
		wheelView.smoothScrollTo(0, position * wheelView.itemHeight);
		wheelView.selectedIndex = (position + wheelView.offset);
		wheelView.notifySelected();
	}
}
