/*
 * Applies KeywordActivity events on the thread whose looper created it. Case 100 requests
 * suggestions only if the posted keyword still matches the field, and case 200 pushes suggestions
 * and search results into the adapter. Case 1001 builds the history labels, each with its own
 * click listener, and then a delete button.
 */
package com.zenlador.android.findjob.view.activity.home;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.zenlador.android.findjob.controller.dto.KeywordDto;

class KeywordHandler extends Handler {
	
	final KeywordActivity keywordActivity;
	
	KeywordHandler(KeywordActivity keywordActivity) {
		this.keywordActivity = keywordActivity;
	}
		
	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 100:
			// only request when the text has not changed since the message was posted
			if (msg.obj.equals(keywordActivity.keywordEdit.getText().toString())) {
				keywordActivity.requestSuggestions(String.valueOf(msg.obj));
			}
			break;
		case 200:
			keywordActivity.keywordAdapter.setHistoryKeywords(keywordActivity.suggestions);
			keywordActivity.keywordAdapter.setResult(keywordActivity.searchResult);
			break;
		case 1001:
			// Each entry's label is its keyword plus optional job and company names joined by '+',
			// e.g. keyword "java" with job "dev" gives "java+dev", shown with the entry's count.
			for (KeywordDto keywordDto : keywordActivity.keywordHistory) {
				if (!TextUtils.isEmpty(keywordDto.getKey())) {
					StringBuilder labelBuilder = new StringBuilder();
					labelBuilder.append(keywordDto.getKeyword());
					if (!TextUtils.isEmpty(keywordDto.getJobName())) {
						labelBuilder.append("+" + keywordDto.getJobName());
					}
					if (!TextUtils.isEmpty(keywordDto.getCompanyName())) {
						labelBuilder.append("+" + keywordDto.getCompanyName());
					}
					keywordActivity.historyContainer.addCountLabel(keywordActivity.getApplicationContext(), 
							labelBuilder.toString(), 
							keywordDto.getCount(), 
							new KeywordHistoryClickListener(this, labelBuilder));
				} else {
					// An entry with an empty key ends the handling, so later entries get no label
					// and the delete button is not added.
					return;
				}
			}
			// Reached only when every entry produced a label.
			keywordActivity.historyContainer.addDeleteButton(keywordActivity.getApplicationContext(), 
					new KeywordClearHistoryListener(this));
			break;
		}
	}
	
}
