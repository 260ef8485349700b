/*
 * Starts a job search from a tapped history label. The keyword fixed at construction becomes the
 * keyword of the activity's shared hotCondition, and it is saved to search history when non-empty.
 * A default work place is filled in when none is chosen, and the condition is published to
 * SearchHistoryManager before JobListActivity opens with request code 1003.
 */
package com.zenlador.android.findjob.view.activity.home;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.zenlador.android.findjob.controller.dto.SearchHistoryDto;
import com.zenlador.android.findjob.controller.jobtext.RecommendConfig;
import com.zenlador.android.findjob.controller.jobtext.SearchDbWriter;
import com.zenlador.android.findjob.controller.jobtext.SearchHistoryManager;
import com.zenlador.android.findjob.view.activity.search.JobListActivity;
import com.zenlador.android.findjob.view.widgets.MyViewGroup;

class HistoryItemClickListener implements MyViewGroup.OnLabelClickListener {
    final KeywordActivity activity;
    /**
     * Captured per label when the listener is built, so each label searches for its own keyword
     * rather than for what is in the edit box.
     */
    final String keyword;

    HistoryItemClickListener(KeywordActivity activity, String keyword) {
        this.activity = activity;
        this.keyword = keyword;
    }

    @Override
    public void onLabelClick(View v) {
        activity.hotCondition.setKeyword(keyword);
        if (!TextUtils.isEmpty(keyword)) {
            SearchDbWriter.save(keyword, null, null);
        }
        // When the list is empty, a single fixed code is appended so the condition carries a work
        // place; a non-empty list is kept as the user chose it.
        if (activity.workPlaceValues == null || activity.workPlaceValues.size() == 0) {
            activity.workPlaceValues.add("86101010");
        }
        activity.hotCondition.setWorkPlace(activity.workPlaceValues);
        SearchHistoryDto dto = new SearchHistoryDto();
        dto.setCondition(activity.hotCondition);
        SearchHistoryManager.setCurrentCondition(dto.getCondition());
        RecommendConfig.setNeedOverload(true);
        Intent intent = new Intent(activity, JobListActivity.class);
        intent.putExtra("condition", activity.hotCondition);
        activity.startActivityForResult(intent, 1003);
    }
}
