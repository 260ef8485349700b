package com.zenlador.android.findjob.view.widgets;

import android.view.animation.Animation;

/**
 * Closes the popup window when its hide animation ends.
 */
class PopupDismissAnimationListener implements Animation.AnimationListener {
	final SlidePopup.AnimatedPopupWindow window;

	PopupDismissAnimationListener(SlidePopup.AnimatedPopupWindow window) {
		this.window = window;
	}

	@Override
	public void onAnimationStart(Animation animation) {
	}

	@Override
	public void onAnimationRepeat(Animation animation) {
	}

	@Override
	public void onAnimationEnd(Animation animation) {
		window.dismissNow();
	}
}
