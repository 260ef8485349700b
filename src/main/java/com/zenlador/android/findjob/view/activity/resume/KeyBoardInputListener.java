/*
 * Appends each voice-input result to whichever text field the focus listeners last stored in
 * contentEdit.
 */
package com.zenlador.android.findjob.view.activity.resume;

import com.zenlador.android.findjob.view.widgets.KeyBoardView;

class KeyBoardInputListener implements KeyBoardView.VoiceResultListener {

   final NotLoginTextApplyActivity activity;

   KeyBoardInputListener(NotLoginTextApplyActivity activity) {
      this.activity = activity;
   }

   @Override
   public void onResult(String result) {
      // contentEdit is null when neither field has focus, so the result is dropped.
      if(this.activity.contentEdit != null) {
         // The Editable and result are joined as a plain String, so any spans are lost; the cursor
         // is then moved to the end.
         this.activity.contentEdit.setText(this.activity.contentEdit.getText() + result);
         this.activity.contentEdit.setSelection(this.activity.contentEdit.getText().length());
      }

   }
}
