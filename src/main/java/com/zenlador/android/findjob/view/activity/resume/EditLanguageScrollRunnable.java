/*
 * Scrolls the language editor's ScrollView to its bottom when run, so the last row comes into
 * view.
 */
package com.zenlador.android.findjob.view.activity.resume;

import android.widget.ScrollView;

class EditLanguageScrollRunnable implements Runnable {
	final EditLanguageActivity activity;

	EditLanguageScrollRunnable(EditLanguageActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		activity.scrollView.fullScroll(ScrollView.FOCUS_DOWN);
	}
}
