/*
 * Makes copyResumeEdit the voice-input target while it has focus, so that KeyBoardInputListener
 * appends to it.
 */
package com.zenlador.android.findjob.view.activity.resume;

import android.view.View;

class TextApplyFirstFieldFocusListener implements View.OnFocusChangeListener {

   final NotLoginTextApplyActivity activity;

   TextApplyFirstFieldFocusListener(NotLoginTextApplyActivity activity) {
      this.activity = activity;
   }

   @Override
   public void onFocusChange(View v, boolean hasFocus) {
      if(hasFocus) {
         this.activity.contentEdit = this.activity.copyResumeEdit;
      } else {
         // Losing focus clears the target, so voice results that arrive while no field is focused
         // are dropped.
         this.activity.contentEdit = null;
      }

   }
}
