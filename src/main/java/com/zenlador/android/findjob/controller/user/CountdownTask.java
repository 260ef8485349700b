/*
 * A Runnable that runs a CountdownTimer countdown off the UI thread, posting each remaining second
 * to a Handler and then a final DEFAULT_COUNT message to signal the end.
 */
package com.zenlador.android.findjob.controller.user;

import android.os.Handler;

class CountdownTask implements Runnable {
	
	final CountdownTimer owner;
	final Handler handler;
	
	CountdownTask(CountdownTimer owner, Handler handler) {
		this.owner = owner;
		this.handler = handler;
	}
	
	@Override
	public void run() {
		// Counts from 59 down to 1, one message per second, writing the shared static
		// remainingSeconds before sending it as the message's what.
		for (int i = CountdownTimer.DEFAULT_COUNT - 1; i >= 1; i--) {
			CountdownTimer.remainingSeconds = i;
			handler.sendEmptyMessage(CountdownTimer.remainingSeconds);
			try {
				Thread.sleep(1000);
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
		}
		// The end message reuses DEFAULT_COUNT (60), which the loop never sends, so the handler
		// can tell it apart; remainingSeconds is left at 1.
		handler.sendEmptyMessage(CountdownTimer.DEFAULT_COUNT);
	}
}
