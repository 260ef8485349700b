/*
 * Receives TipAnimator's delayed hide message, whose what value 1000 matches MSG_HIDE. It reopens
 * the animator's gate, hides the current tip view and calls the current listener. Any other
 * message is ignored.
 */
package com.zenlador.android.findjob.view.widgets;

import android.os.Handler;
import android.os.Message;

class TipHandler extends Handler {
	final TipAnimator animator;

	TipHandler(TipAnimator animator) {
		this.animator = animator;
	}

	@Override
	public void handleMessage(Message message) {
		switch (message.what) {
		default:
			return;
		case 1000:
		}
		animator.canShow = true;
		animator.tipView.setVisibility(8);
		animator.listener.onAnimationEnd(null);
	}
}
