/*
 * Keeps the pasted-resume screen's hint, clear button and cursor in step with whether the watched
 * text is empty; only afterTextChanged does anything.
 */
package com.zenlador.android.findjob.view.activity.resume;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

class TextApplyWatcher implements TextWatcher {

   final NotLoginTextApplyActivity activity;

   TextApplyWatcher(NotLoginTextApplyActivity activity) {
      this.activity = activity;
   }

   @Override
   public void onTextChanged(CharSequence arg0, int arg1, int arg2, int arg3) {}

   @Override
   public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

   @Override
   public void afterTextChanged(Editable s) {
      // Empty text shows noticeView, makes the clear button INVISIBLE so it keeps its space, and
      // hides the cursor in copyResumeEdit; any text reverses all three.
      if(TextUtils.isEmpty(s.toString())) {
         this.activity.noticeView.setVisibility(0);
         this.activity.deleteCopyButton.setVisibility(4);
         this.activity.copyResumeEdit.setCursorVisible(false);
      } else {
         this.activity.noticeView.setVisibility(8);
         this.activity.deleteCopyButton.setVisibility(0);
         this.activity.copyResumeEdit.setCursorVisible(true);
      }

   }
}
