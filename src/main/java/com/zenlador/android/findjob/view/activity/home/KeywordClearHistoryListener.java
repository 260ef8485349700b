/*
 * Label click handler for the delete button at the end of the keyword history. It reaches the
 * activity through the handler that created it and asks it to show the delete-history dialog.
 */
package com.zenlador.android.findjob.view.activity.home;

import android.view.View;

import com.zenlador.android.findjob.view.widgets.MyViewGroup;

class KeywordClearHistoryListener implements MyViewGroup.OnLabelClickListener {
	
	final KeywordHandler keywordHandler;
	
	KeywordClearHistoryListener(KeywordHandler keywordHandler) {
		this.keywordHandler = keywordHandler;
	}
	
	@Override
	public void onLabelClick(View view) {
		keywordHandler.keywordActivity.showDeleteHistoryDialog();
	}
}
