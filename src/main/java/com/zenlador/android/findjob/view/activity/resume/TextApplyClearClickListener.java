/*
 * Dialog handler that empties the pasted-resume field and hides the soft keyboard.
 */
package com.zenlador.android.findjob.view.activity.resume;

import android.content.DialogInterface;

class TextApplyClearClickListener implements DialogInterface.OnClickListener {

   final NotLoginTextApplyActivity activity;

   TextApplyClearClickListener(NotLoginTextApplyActivity activity) {
      this.activity = activity;
   }

   @Override
   public void onClick(DialogInterface dialog, int which) {
      this.activity.copyResumeEdit.setText("");
      // The field's window token tells the input method which window's keyboard to hide; flag 0
      // asks for no special hide behavior.
      this.activity.inputMethodManager.hideSoftInputFromWindow(this.activity.copyResumeEdit.getWindowToken(), 0);
   }
}
