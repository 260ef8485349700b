/*
 * Passes the search box's whole current text to the activity's requestSuggestion after every edit,
 * rather than only the changed range. The other two callbacks do nothing.
 */
package com.zenlador.android.findjob.view.activity.map;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * 方法描述:文字改变观察者
 *
 */
class SuggestionTextWatcher implements TextWatcher {

    final MapSearchSuggestionActivity activity;

    SuggestionTextWatcher(MapSearchSuggestionActivity a) {
        activity = a;
    }

    @Override
    public void afterTextChanged(Editable s) {
        activity.requestSuggestion(s.toString());
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count,
                                  int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }
}
