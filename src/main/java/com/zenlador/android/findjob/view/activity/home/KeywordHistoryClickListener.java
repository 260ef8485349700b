/*
 * Runs a job search for a tapped keyword-history label. It copies the label text into the
 * activity's hotCondition and makes sure a work place is set. It then records the condition as the
 * current search, flags the recommendation config for reload, and opens JobListActivity with the
 * condition for a result.
 */
package com.zenlador.android.findjob.view.activity.home;

import android.content.Intent;
import android.view.View;

import com.zenlador.android.findjob.controller.dto.SearchHistoryDto;
import com.zenlador.android.findjob.controller.jobtext.RecommendConfig;
import com.zenlador.android.findjob.controller.jobtext.SearchHistoryManager;
import com.zenlador.android.findjob.view.activity.search.JobListActivity;
import com.zenlador.android.findjob.view.widgets.MyViewGroup;

class KeywordHistoryClickListener implements MyViewGroup.OnLabelClickListener {
	
	final KeywordHandler keywordHandler;
	final StringBuilder keywordBuilder;
	
	KeywordHistoryClickListener(KeywordHandler keywordHandler, StringBuilder keywordBuilder) {
		this.keywordHandler = keywordHandler;
		this.keywordBuilder = keywordBuilder;
	}

	@Override
	public void onLabelClick(View view) {
		// The builder is the one that produced this label in KeywordHandler, so its text is the
		// label's full keyword string.
		String keyword = keywordBuilder.toString();
		keywordHandler.keywordActivity.hotCondition.setKeyword(keyword);  
		// When workPlaceValues is empty, one fixed default code is added to the activity's list
		// itself, so the default persists for later searches.
		if (keywordHandler.keywordActivity.workPlaceValues == null || keywordHandler.keywordActivity.workPlaceValues.size() == 0) {
			keywordHandler.keywordActivity.workPlaceValues.add("86101010");
		}
		keywordHandler.keywordActivity.hotCondition.setWorkPlace(keywordHandler.keywordActivity.workPlaceValues);
		SearchHistoryDto searchHistoryDto = new SearchHistoryDto();
		searchHistoryDto.setCondition(keywordHandler.keywordActivity.hotCondition);
		// The condition is wrapped in a SearchHistoryDto and read back before being stored as the
		// current search condition.
		SearchHistoryManager.setCurrentCondition(searchHistoryDto.getCondition());
		RecommendConfig.setNeedOverload(true);
		Intent intent = new Intent(keywordHandler.keywordActivity, JobListActivity.class);
		intent.putExtra("condition", keywordHandler.keywordActivity.hotCondition);
		// Request code 1003 identifies this launch in the activity's onActivityResult.
		keywordHandler.keywordActivity.startActivityForResult(intent, 1003);
	}
}
