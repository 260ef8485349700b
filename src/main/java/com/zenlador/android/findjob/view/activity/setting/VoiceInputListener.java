/*
 * Appends voice recognition text to FeedBackActivity.inputEdit and moves the cursor after it. Does
 * nothing while inputEdit is null.
 */
package com.zenlador.android.findjob.view.activity.setting;

import com.zenlador.android.findjob.view.widgets.KeyBoardView.VoiceResultListener;

/**
 * 语音输入监听.
 */
class VoiceInputListener implements VoiceResultListener {
	final FeedBackActivity activity;

	VoiceInputListener(FeedBackActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onResult(String result) {
		if (activity.inputEdit != null) {
			// Existing text is kept. For example, "ab" plus "cd" gives "abcd", and setSelection(4)
			// puts the cursor at the end.
			activity.inputEdit.setText(activity.inputEdit.getText() + result);
			activity.inputEdit.setSelection(activity.inputEdit.getText().length());
		}
	}
}
