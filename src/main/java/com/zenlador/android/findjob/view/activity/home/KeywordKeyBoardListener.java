/*
 * Receives recognized voice text from KeyBoardView, writes it into the keyword field and moves the
 * cursor to its end so further typing appends to it.
 */
package com.zenlador.android.findjob.view.activity.home;

import com.zenlador.android.findjob.view.widgets.KeyBoardView;

class KeywordKeyBoardListener implements KeyBoardView.VoiceResultListener {
	
	final KeywordActivity keywordActivity;
	
	KeywordKeyBoardListener(KeywordActivity keywordActivity) {
		this.keywordActivity = keywordActivity;
	}

	@Override
	public void onResult(String text) {
		keywordActivity.keywordEdit.setText(text);
		keywordActivity.keywordEdit.setSelection(text.length());
	}
}
