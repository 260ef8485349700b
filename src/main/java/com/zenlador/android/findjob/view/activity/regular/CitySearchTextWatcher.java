/*
 * Re-runs the city search on the calling thread after each edit to the query and hands the matches
 * to resultAdapter. The two pre-edit callbacks do nothing.
 */
package com.zenlador.android.findjob.view.activity.regular;

import android.text.Editable;
import android.text.TextWatcher;

import com.zenlador.android.findjob.controller.config.RegularSearcher;

class CitySearchTextWatcher implements TextWatcher {
    final CitySearchActivity activity;

    CitySearchTextWatcher(CitySearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

    }

    @Override
    public void afterTextChanged(Editable editable) {

        // Group positions refer to the old results, so the open group is collapsed and
        // selectedGroup reset before the list changes.
        if(activity.selectedGroup != -1) {
            activity.expandListView.collapseGroup(activity.selectedGroup);
        }
        activity.selectedGroup = -1;
        // The old list object is emptied before the field is pointed at the new result from
        // searching searchResults.
        activity.displayList.clear();
        activity.displayList = RegularSearcher.search(editable.toString(), activity.searchResults);
        activity.resultAdapter.replaceData(activity.displayList);
    }
}
