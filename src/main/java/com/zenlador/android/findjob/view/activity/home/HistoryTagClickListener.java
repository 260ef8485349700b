/*
 * Launches a job search when a history tag is clicked, with the same steps as
 * HistoryItemClickListener except that the keyword is not written to search history. The keyword
 * is read from a StringBuilder at click time, and the activity is reached through the
 * HistoryObserver holder.
 */
package com.zenlador.android.findjob.view.activity.home;

import android.content.Intent;
import android.view.View;

import com.zenlador.android.findjob.controller.dto.SearchHistoryDto;
import com.zenlador.android.findjob.controller.jobtext.RecommendConfig;
import com.zenlador.android.findjob.controller.jobtext.SearchHistoryManager;
import com.zenlador.android.findjob.view.activity.search.JobListActivity;
import com.zenlador.android.findjob.view.widgets.MyViewGroup;

class HistoryTagClickListener implements MyViewGroup.OnLabelClickListener {
    final KeywordActivity.HistoryObserver holder;
    /**
     * Read with toString on every click, so text appended to the builder after the listener is
     * created is part of the keyword.
     */
    final StringBuilder builder;

    HistoryTagClickListener(KeywordActivity.HistoryObserver holder, StringBuilder builder) {
        this.holder = holder;
        this.builder = builder;
    }

    @Override
    public void onLabelClick(View v) {
        String keyword = builder.toString();
        holder.activity.hotCondition.setKeyword(keyword);
        if (holder.activity.workPlaceValues == null || holder.activity.workPlaceValues.size() == 0) {
            holder.activity.workPlaceValues.add("86101010");
        }
        holder.activity.hotCondition.setWorkPlace(holder.activity.workPlaceValues);
        // The condition passes through a fresh SearchHistoryDto on its way to
        // SearchHistoryManager; the DTO itself is local and is dropped after this call.
        SearchHistoryDto dto = new SearchHistoryDto();
        dto.setCondition(holder.activity.hotCondition);
        SearchHistoryManager.setCurrentCondition(dto.getCondition());
        RecommendConfig.setNeedOverload(true);
        Intent intent = new Intent(holder.activity, JobListActivity.class);
        intent.putExtra("condition", holder.activity.hotCondition);
        holder.activity.startActivityForResult(intent, 1003);
    }
}
