/*
 * Handler for CreateResumeActivity that sets the head image: message 10000 draws headBitmap
 * through BitmapUtils.createHeadBitmap, 11000 shows the default head icon, and any other what
 * value is ignored.
 */
package com.zenlador.android.findjob.view.activity.resume;

import android.os.Handler;
import android.os.Message;

import com.zenlador.android.findjob.R;
import com.zenlador.android.findjob.util.BitmapUtils;

class CreateResumeHandler extends Handler {

   final CreateResumeActivity activity;

   CreateResumeHandler(CreateResumeActivity activity) {
      this.activity = activity;
   }

   @Override
   public void handleMessage(Message msg) {
      switch(msg.what) {
      case 10000:
         this.activity.headImage.setImageBitmap(BitmapUtils.createHeadBitmap(this.activity.headBitmap));
         // The reference is dropped once the view holds the converted bitmap, so headBitmap must
         // be set again before another 10000 is sent.
         this.activity.headBitmap = null;
         break;
      case 11000:
         this.activity.headImage.setImageResource(R.drawable.icon_head_image);
      }

   }
}
