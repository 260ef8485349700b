/*
 * Keeps FeedBackActivity.inputEdit pointing at the contact field while that field has focus, and
 * sets it back to null as soon as the field loses focus.
 */
package com.zenlador.android.findjob.view.activity.setting;

import android.view.View;

class FeedBackContactFocusListener implements View.OnFocusChangeListener {

    final FeedBackActivity feedBackActivity;

    FeedBackContactFocusListener(FeedBackActivity feedBackActivity) {
        this.feedBackActivity = feedBackActivity;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if (hasFocus)
            feedBackActivity.inputEdit = feedBackActivity.contactEdit;
        else
            feedBackActivity.inputEdit = null;
    }
}
