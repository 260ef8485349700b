/*
 * Keeps the suggestion list in step with the keyword box. After each edit it shows or hides the
 * list, clears the old suggestions and, when text remains, asks the activity for new ones.
 */
package com.zenlador.android.findjob.view.activity.home;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import java.util.ArrayList;

class KeywordTextWatcher implements TextWatcher {
    final KeywordActivity activity;

    KeywordTextWatcher(KeywordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void afterTextChanged(Editable editable) {
        if (TextUtils.isEmpty(editable.toString())) {
            activity.keywordListView.setVisibility(View.INVISIBLE);
        } else {
            activity.keywordListView.setVisibility(View.VISIBLE);
        }
        // Old suggestions are cleared on every edit, including when the box becomes empty, before
        // any new request is made.
        activity.keywordAdapter.setHistoryKeywords(new ArrayList<String>());
        if (!TextUtils.isEmpty(editable.toString())) {
            activity.requestSuggestions(editable.toString());
        }

    }
}
