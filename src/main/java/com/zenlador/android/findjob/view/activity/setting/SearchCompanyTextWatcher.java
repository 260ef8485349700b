/*
 * On each edit of the search field, hides the result list when the text is empty and shows it
 * otherwise, clears the adapter's rows, and hands non-empty text to scheduleSearch; the other two
 * callbacks do nothing.
 */
package com.zenlador.android.findjob.view.activity.setting;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import com.zenlador.android.findjob.controller.dto.CompanyShieldDto;

import java.util.ArrayList;

class SearchCompanyTextWatcher implements TextWatcher {

    final SearchCompanyActivity searchCompanyActivity;

    SearchCompanyTextWatcher(SearchCompanyActivity searchCompanyActivity) {
        this.searchCompanyActivity = searchCompanyActivity;
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int before,
                                  int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        if (TextUtils.isEmpty(s.toString()))
            searchCompanyActivity.listView.setVisibility(View.INVISIBLE);
        else
            searchCompanyActivity.listView.setVisibility(View.VISIBLE);
        // Old rows go on every change, so results for earlier text never stay under new text; the
        // activity's companies list itself is left untouched here.
        searchCompanyActivity.adapter.setCompanyShields(new ArrayList<CompanyShieldDto>());
        // Cleared text stops here, so no search is scheduled for it.
        if (TextUtils.isEmpty(s.toString()))
            return;
        searchCompanyActivity.scheduleSearch(s.toString());
    }
}
