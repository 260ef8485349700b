/*
 * Keeps FeedBackActivity.inputEdit pointing at contentEdit while the content field has focus; on
 * losing focus it sets inputEdit to null, whichever field it held.
 */
package com.zenlador.android.findjob.view.activity.setting;

import android.view.View;

class FeedBackContentFocusListener implements View.OnFocusChangeListener {

    final FeedBackActivity feedBackActivity;

    FeedBackContentFocusListener(FeedBackActivity feedBackActivity) {
        this.feedBackActivity = feedBackActivity;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if (hasFocus)
            feedBackActivity.inputEdit = feedBackActivity.contentEdit;
        else
            feedBackActivity.inputEdit = null;
    }
}
