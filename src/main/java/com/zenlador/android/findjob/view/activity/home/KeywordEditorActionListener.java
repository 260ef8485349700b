/*
 * Runs a search when the soft keyboard's search action fires on the keyword box. It hides the
 * keyboard first. If the box holds text, it stores the keyword, fills a default work place when
 * none is set, publishes the condition and opens JobListActivity for result 1003.
 */
package com.zenlador.android.findjob.view.activity.home;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import com.zenlador.android.findjob.controller.dto.SearchHistoryDto;
import com.zenlador.android.findjob.controller.jobtext.RecommendConfig;
import com.zenlador.android.findjob.controller.jobtext.SearchDbWriter;
import com.zenlador.android.findjob.controller.jobtext.SearchHistoryManager;
import com.zenlador.android.findjob.view.activity.search.JobListActivity;

class KeywordEditorActionListener implements TextView.OnEditorActionListener {
    final KeywordActivity activity;

    KeywordEditorActionListener(KeywordActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
        // The text is read from the activity's keywordEdit rather than from the textView argument,
        // and it is read before the action id is checked.
        String mKeyword = activity.keywordEdit.getText().toString();
        boolean result = false;
        // Only the search action is handled; any other action id returns false, so the platform
        // applies its default handling.
        if (i == EditorInfo.IME_ACTION_SEARCH) {
            InputMethodManager imm = (InputMethodManager) textView.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm.isActive()) {
                imm.hideSoftInputFromWindow(textView.getApplicationWindowToken(), 0);
            }
            // An empty box still consumes the action, because result becomes true, but it starts
            // no search.
            if (!TextUtils.isEmpty(mKeyword)) {
                activity.hotCondition.setKeyword(mKeyword);
                if (!TextUtils.isEmpty(mKeyword)) {
                    SearchDbWriter.save(mKeyword, null, null);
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
            result = true;
        }
        return result;
    }
}
