/*
 * Dialog click handler that puts NotLoginAttachmentApplyActivity back in its no-file state: the
 * picker layout is shown, the chosen-file layout is hidden, and both the upload selection and
 * fileId are cleared.
 */
package com.zenlador.android.findjob.view.activity.resume;

import android.content.DialogInterface;

import com.zenlador.android.findjob.controller.upload.UploadHelper;

class AttachmentApplyResetClickListener implements DialogInterface.OnClickListener {

   final NotLoginAttachmentApplyActivity activity;

   AttachmentApplyResetClickListener(NotLoginAttachmentApplyActivity activity) {
      this.activity = activity;
   }

   @Override
   public void onClick(DialogInterface dialog, int which) {
      // Visibility 0 is VISIBLE and 8 is GONE; which dialog button was pressed is not checked.
      this.activity.selectFileLayout.setVisibility(0);
      this.activity.fileLayout.setVisibility(8);
      UploadHelper.clearUploadFile();
      this.activity.fileId = "";
   }
}
