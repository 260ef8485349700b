/*
 * Action-button handler for the custom KeyBoardView that hides the keyboard first and then opens
 * the activity's advanced search dialog.
 */
package com.zenlador.android.findjob.view.activity.home;

import android.view.View;

import com.zenlador.android.findjob.view.widgets.KeyBoardView;

class KeywordKeyBoardActionListener implements KeyBoardView.ButtonClickListener {
	
	final KeywordActivity keywordActivity;
	
	KeywordKeyBoardActionListener(KeywordActivity keywordActivity) {
		this.keywordActivity = keywordActivity;
	}

	@Override
	public void onClick(View view) {
		keywordActivity.hideKeyboard();
		keywordActivity.showAdvancedSearchDialog();
	}
}
