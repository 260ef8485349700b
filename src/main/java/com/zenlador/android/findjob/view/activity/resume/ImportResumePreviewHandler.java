/*
 * Handler for NotLoginImportResumePreviewActivity: 2010 shows the Chinese resume, 10000 draws
 * photo through BitmapUtils.createHeadBitmap, 11000 falls back to the default head icon, and other
 * codes are ignored.
 */
package com.zenlador.android.findjob.view.activity.resume;

import android.os.Handler;
import android.os.Message;

import com.zenlador.android.findjob.R;
import com.zenlador.android.findjob.util.BitmapUtils;

class ImportResumePreviewHandler extends Handler {

   final NotLoginImportResumePreviewActivity activity;

   ImportResumePreviewHandler(NotLoginImportResumePreviewActivity activity) {
      this.activity = activity;
   }

   @Override
   public void handleMessage(Message msg) {
      switch(msg.what) {
      case 2010:
         // With no English resume, enButton is made INVISIBLE (4), which hides it but keeps its
         // space in the layout.
         if(this.activity.enResume == null) {
            this.activity.enButton.setVisibility(4);
         }

         this.activity.showResume(this.activity.cnResume);
         break;
      case 10000:
         this.activity.headImage.setImageBitmap(BitmapUtils.createHeadBitmap(this.activity.photo));
         // photo is released once the converted bitmap is on screen.
         this.activity.photo = null;
         break;
      case 11000:
         this.activity.headImage.setImageResource(R.drawable.icon_head_image);
      }

   }
}
