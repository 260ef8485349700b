/*
 * After each edit of the feedback content, shows the length against 500 in countText and switches
 * the notice view and the content cursor between the empty and non-empty states; the other two
 * callbacks do nothing.
 */
package com.zenlador.android.findjob.view.activity.setting;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

class FeedBackTextWatcher implements TextWatcher {

    final FeedBackActivity feedBackActivity;

    FeedBackTextWatcher(FeedBackActivity feedBackActivity) {
        this.feedBackActivity = feedBackActivity;
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count,
                                  int after) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // For example, 37 characters show "37/500"; this only displays the count and does not cut
        // the text.
        feedBackActivity.countText.setText(s.length() + "/500");
        // Empty text shows the notice and hides the cursor.
        if (TextUtils.isEmpty(s.toString())) {
            feedBackActivity.noticeView.setVisibility(View.VISIBLE);
            feedBackActivity.contentEdit.setCursorVisible(false);
        } else {
            feedBackActivity.noticeView.setVisibility(View.GONE);
            feedBackActivity.contentEdit.setCursorVisible(true);
        }
    }
}
