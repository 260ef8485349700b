/*
 * Handler for ResumePreviewActivity: 2010 shows the Chinese resume, while 10000 and 11000 answer
 * ResumePhotoLoader by drawing avatar or the default head icon; other codes are ignored.
 */
package com.zenlador.android.findjob.view.activity.resume;

import android.os.Handler;
import android.os.Message;

import com.zenlador.android.findjob.R;
import com.zenlador.android.findjob.util.BitmapUtils;

class ResumePreviewHandler extends Handler {

   final ResumePreviewActivity activity;

   ResumePreviewHandler(ResumePreviewActivity activity) {
      this.activity = activity;
   }

   @Override
   public void handleMessage(Message msg) {
      switch(msg.what) {
      case 2010:
         if(this.activity.enResume == null) {
            // Without an English resume, the language button is made INVISIBLE, which keeps its
            // layout space.
            this.activity.langButton.setVisibility(4);
         }

         this.activity.showResume(this.activity.cnResume);
         break;
      case 10000:
         this.activity.headImage.setImageBitmap(BitmapUtils.createHeadBitmap(this.activity.avatar));
         // avatar is released once the converted bitmap is on screen.
         this.activity.avatar = null;
         break;
      case 11000:
         this.activity.headImage.setImageResource(R.drawable.icon_head_image);
      }

   }
}
