/*
 * Switches each of ImportResumeSelectSourceActivity's four import panels (zhilian, job51,
 * linkedin, lietou) between three states, keyed by msg.what. The states are a captcha prompt
 * (2010, 2011, 2017, 2018), a resume list after login (2012, 2013, 2019, 2020), and a reset back
 * to the login form (2015, 2016, 2021, 2022). Each branch reads fields the activity filled
 * beforehand, such as the captcha string or the resume list, so those must be set before the
 * message is sent. Codes outside these twelve match no case and change nothing.
 */
package com.zenlador.android.findjob.view.activity.resume;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Message;

import com.zenlador.android.findjob.R;
import com.zenlador.android.findjob.util.Base64Utils;
import com.zenlador.android.findjob.util.ToastUtil;

class ImportResumeHandler extends Handler {

   final ImportResumeSelectSourceActivity activity;

   ImportResumeHandler(ImportResumeSelectSourceActivity activity) {
      this.activity = activity;
   }

   @Override
   public void handleMessage(Message msg) {
      switch(msg.what) {
      case 2010:
         // The captcha arrives as a Base64 string and is decoded to bytes, then to a Bitmap;
         // BitmapFactory returns null for bytes it cannot read, which leaves the image view empty.
         byte[] bytes2 = Base64Utils.decode(this.activity.zhilianCaptchaUrl);
         Bitmap bmp2 = BitmapFactory.decodeByteArray(bytes2, 0, bytes2.length);
         this.activity.zhilianVerifyImage.setImageBitmap(bmp2);
         this.activity.zhilianVerifyLayout.setVisibility(0);
         // The previous answer is cleared so the new captcha starts from an empty field, and
         // zhilianVerifyRequired is set true here and set false again only by 2015.
         this.activity.zhilianVerifyEdit.setText("");
         ToastUtil.showWithDuration(this.activity.getString(R.string.import_error_message), 1);
         this.activity.zhilianVerifyRequired = true;
         break;
      case 2011:
         byte[] bytes4 = Base64Utils.decode(this.activity.job51CaptchaUrl);
         Bitmap bmp4 = BitmapFactory.decodeByteArray(bytes4, 0, bytes4.length);
         this.activity.job51VerifyImage.setImageBitmap(bmp4);
         this.activity.job51VerifyLayout.setVisibility(0);
         this.activity.job51VerifyEdit.setText("");
         // Unlike the zhilian and linkedin prompts, the job51 and lietou prompts also reveal a
         // separator line.
         this.activity.job51VerifyLine.setVisibility(0);
         ToastUtil.showWithDuration(this.activity.getString(R.string.import_error_message), 1);
         this.activity.job51VerifyRequired = true;
         break;
      case 2012:
         // Login done: the form is hidden, the list is shown, and the adapter is handed the
         // activity's zhilianResumes list.
         this.activity.zhilianLoginLayout.setVisibility(8);
         this.activity.zhilianResumeLayout.setVisibility(0);
         this.activity.zhilianResumeAdapter.setResumeList(this.activity.zhilianResumes);
         break;
      case 2013:
         this.activity.job51LoginLayout.setVisibility(8);
         this.activity.job51ResumeLayout.setVisibility(0);
         // The job51 panel fills job51ResumeAdapterOld.
         this.activity.job51ResumeAdapterOld.setResumeList(this.activity.job51Resumes);
         break;
      case 2015:
         // Reset: the login form is shown again, the resume list and captcha are hidden, and the
         // captcha flag is dropped.
         this.activity.zhilianLoginLayout.setVisibility(0);
         this.activity.zhilianResumeLayout.setVisibility(8);
         this.activity.zhilianVerifyLayout.setVisibility(8);
         this.activity.zhilianVerifyRequired = false;
         break;
      case 2016:
         // Same reset for job51; job51VerifyLine is not touched here, so it keeps whatever
         // visibility 2011 gave it.
         this.activity.job51LoginLayout.setVisibility(0);
         this.activity.job51ResumeLayout.setVisibility(8);
         this.activity.job51VerifyLayout.setVisibility(8);
         this.activity.job51VerifyRequired = false;
         break;
      case 2017:
         // Captcha prompt for the linkedin panel, built the same way as 2010.
         byte[] bytes = Base64Utils.decode(this.activity.job51CaptchaUrl);
         Bitmap bmp = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
         this.activity.linkedinVerifyImage.setImageBitmap(bmp);
         this.activity.linkedinVerifyLayout.setVisibility(0);
         this.activity.linkedinVerifyEdit.setText("");
         ToastUtil.showWithDuration(this.activity.getString(R.string.import_error_message), 1);
         this.activity.linkedinVerifyRequired = true;
         break;
      case 2018:
         // Captcha prompt for lietou, which, like job51, also shows its separator line.
         byte[] bytes3 = Base64Utils.decode(this.activity.job51CaptchaUrl);
         Bitmap bmp3 = BitmapFactory.decodeByteArray(bytes3, 0, bytes3.length);
         this.activity.lietouVerifyImage.setImageBitmap(bmp3);
         this.activity.lietouVerifyLayout.setVisibility(0);
         this.activity.lietouVerifyEdit.setText("");
         this.activity.lietouVerifyLine.setVisibility(0);
         ToastUtil.showWithDuration(this.activity.getString(R.string.import_error_message), 1);
         this.activity.lietouVerifyRequired = true;
         break;
      case 2019:
         // Resume-list state for linkedin and then lietou, as in 2012.
         this.activity.linkedinLoginLayout.setVisibility(8);
         this.activity.linkedinResumeLayout.setVisibility(0);
         this.activity.linkedinResumeAdapter.setResumeList(this.activity.linkedinResumes);
         break;
      case 2020:
         this.activity.lietouLoginLayout.setVisibility(8);
         this.activity.lietouResumeLayout.setVisibility(0);
         this.activity.lietouResumeAdapter.setResumeList(this.activity.lietouResumes);
         break;
      case 2021:
         // Resets for linkedin and then lietou, as in 2015 and 2016.
         this.activity.linkedinLoginLayout.setVisibility(0);
         this.activity.linkedinResumeLayout.setVisibility(8);
         this.activity.linkedinVerifyLayout.setVisibility(8);
         this.activity.linkedinVerifyRequired = false;
         break;
      case 2022:
         this.activity.lietouLoginLayout.setVisibility(0);
         this.activity.lietouResumeLayout.setVisibility(8);
         this.activity.lietouVerifyLayout.setVisibility(8);
         this.activity.lietouVerifyRequired = false;
      }

   }
}
