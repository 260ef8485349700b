/*
 * Makes mobileEdit the voice-input target while it has focus, so that KeyBoardInputListener
 * appends to it.
 */
package com.zenlador.android.findjob.view.activity.resume;

import android.view.View;

class TextApplySecondFieldFocusListener implements View.OnFocusChangeListener {

   final NotLoginTextApplyActivity activity;

   TextApplySecondFieldFocusListener(NotLoginTextApplyActivity activity) {
      this.activity = activity;
   }

   @Override
   public void onFocusChange(View v, boolean hasFocus) {
      if(hasFocus) {
         this.activity.contentEdit = this.activity.mobileEdit;
      } else {
         // contentEdit is set to null on focus loss without checking which field it currently
         // points to.
         this.activity.contentEdit = null;
      }

   }
}
