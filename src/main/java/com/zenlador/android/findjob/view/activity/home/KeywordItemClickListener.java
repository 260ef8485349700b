/*
 * Starts a search from a row tapped in the keyword suggestion list. It looks the keyword up by
 * position in the adapter's current list, then follows the same save, default-work-place, publish
 * and launch steps as the other search listeners in this package.
 */
package com.zenlador.android.findjob.view.activity.home;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;

import com.zenlador.android.findjob.controller.dto.SearchHistoryDto;
import com.zenlador.android.findjob.controller.jobtext.RecommendConfig;
import com.zenlador.android.findjob.controller.jobtext.SearchDbWriter;
import com.zenlador.android.findjob.controller.jobtext.SearchHistoryManager;
import com.zenlador.android.findjob.view.activity.search.JobListActivity;

import java.util.List;

class KeywordItemClickListener implements AdapterView.OnItemClickListener {
    final KeywordActivity activity;

    KeywordItemClickListener(KeywordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        // The list is fetched at click time, because KeywordTextWatcher replaces the adapter's
        // list on every edit.
        List<String> keywords = activity.keywordAdapter.getHistoryKeywords();
        // A position at or past the list size starts nothing, for example a tap that arrives after
        // a text change emptied the list; with 3 keywords, position 3 does nothing.
        if (i < keywords.size()) {
            String key = keywords.get(i);
            activity.hotCondition.setKeyword(key);
            if (!TextUtils.isEmpty(key)) {
                SearchDbWriter.save(key, null, null);
            }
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
}
