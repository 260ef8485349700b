/*
 * On message 100 from SelectFilePathLoader, builds the file list and shows currentPath as the
 * title; other codes do nothing.
 */
package com.zenlador.android.findjob.view.activity.resume;

import android.os.Handler;
import android.os.Message;

class SelectFilePathHandler extends Handler {

   final SelectFilePathActivity activity;

   SelectFilePathHandler(SelectFilePathActivity activity) {
      this.activity = activity;
   }

   @Override
   public void handleMessage(Message msg) {
      switch(msg.what) {
      case 100:
         this.activity.setupList();
         this.activity.titleText.setText(this.activity.currentPath);
      // Case 100 falls through into this empty default, which has no effect.
      default:
      }
   }
}
