/*
 * Runnable that loads the stored head image for ResumePreviewActivity and tells its handler which
 * case to show. It sends 10000 when a photo was loaded into avatar, and 11000 when no photo path
 * is stored or the load returned null.
 */
package com.zenlador.android.findjob.view.activity.resume;

import android.text.TextUtils;

import com.zenlador.android.findjob.module.storage.AppFileManager;
import com.zenlador.android.findjob.module.storage.PreferenceStore;

class ResumePhotoLoader implements Runnable {

   final ResumePreviewActivity activity;

   ResumePhotoLoader(ResumePreviewActivity activity) {
      this.activity = activity;
   }

   @Override
   public void run() {
      String path = PreferenceStore.getInstance().getString2("photo");
      if(!TextUtils.isEmpty(path)) {
         // avatar is assigned before the message is sent, because ResumePreviewHandler reads it in
         // its 10000 branch and then clears it.
         this.activity.avatar = AppFileManager.getInstance().loadHeadImage();
         if(this.activity.avatar != null) {
            this.activity.handler.sendEmptyMessage(10000);
         } else {
            this.activity.handler.sendEmptyMessage(11000);
         }
      } else {
         this.activity.handler.sendEmptyMessage(11000);
      }

   }
}
