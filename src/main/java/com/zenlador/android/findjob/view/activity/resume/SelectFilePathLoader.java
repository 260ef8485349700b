/*
 * Runnable that lists the external storage root, then sends message 100 so that
 * SelectFilePathHandler builds the list on the handler's thread.
 */
package com.zenlador.android.findjob.view.activity.resume;

import android.os.Environment;

class SelectFilePathLoader implements Runnable {

   final SelectFilePathActivity activity;

   SelectFilePathLoader(SelectFilePathActivity activity) {
      this.activity = activity;
   }

   @Override
   public void run() {
      this.activity.listFilesIn(Environment.getExternalStorageDirectory().getPath());
      // Sent only after listFilesIn has returned.
      this.activity.handler.sendEmptyMessage(100);
   }
}
