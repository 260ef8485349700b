/*
 * Starts a background filter after each edit to the search text. Filtering runs off the UI thread
 * and reports back through the activity's handler; the two pre-edit callbacks do nothing.
 */
package com.zenlador.android.findjob.view.activity.regular;

import android.text.Editable;
import android.text.TextWatcher;

class RegularSearchTextWatcher implements TextWatcher {

    final RegularSearchActivity activity;

    RegularSearchTextWatcher(RegularSearchActivity activity) {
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
        // Each edit queues its own task on the activity's executor and passes it the live
        // Editable.
        activity.executor.execute(new RegularSearchFilterTask(this, editable));
    }
}
