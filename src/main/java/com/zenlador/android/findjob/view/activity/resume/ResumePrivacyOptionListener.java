/*
 * Action-sheet handler that picks which resume language to make open (Chinese, English or both)
 * from the tapped text. It refuses with a toast when the needed resume is not complete enough, and
 * otherwise saves privateSet with the chosen language.
 */
package com.zenlador.android.findjob.view.activity.resume;

import com.zenlador.android.findjob.R;
import com.zenlador.android.findjob.controller.config.Constants;
import com.zenlador.android.findjob.util.ToastUtil;
import com.zenlador.android.findjob.view.widgets.ActionSheetDialog;

class ResumePrivacyOptionListener implements ActionSheetDialog.OnItemClickListener {

   final ResumePrivacyActivity activity;

   ResumePrivacyOptionListener(ResumePrivacyActivity activity) {
      this.activity = activity;
   }

   @Override
   public void onItemClick(int which, String content) {
      // Items are matched by their text against privacyItems, not by the which index, so
      // privacyItems must hold the exact strings shown in the sheet.
      if(this.activity.privacyItems[0].equals(content)) {
         // The single-language checks reject only RESUME_INCOMPLETE; isCompleteCn and isCompleteEn
         // must be non-null, since equals is called on them.
         if(this.activity.isCompleteCn.equals(Constants.RESUME_INCOMPLETE)) {
            ToastUtil.showResource(R.string.resume_ch_not_set_open);
            return;
         }

         this.activity.privateSetLang = Constants.LANGUAGE_CN;
      } else if(this.activity.privacyItems[1].equals(content)) {
         if(this.activity.isCompleteEn.equals(Constants.RESUME_INCOMPLETE)) {
            ToastUtil.showResource(R.string.resume_en_not_set_open);
            return;
         }

         this.activity.privateSetLang = Constants.LANGUAGE_EN;
      } else if(this.activity.privacyItems[2].equals(content)) {
         // Both-languages requires each flag to equal RESUME_COMPLETE, a stricter test: a value
         // that is neither constant passes the single checks but fails this one.
         if(!this.activity.isCompleteCn.equals(Constants.RESUME_COMPLETE) || !this.activity.isCompleteEn.equals(Constants.RESUME_COMPLETE)) {
            ToastUtil.showResource(R.string.resume_ench_not_set_open);
            return;
         }

         this.activity.privateSetLang = Constants.LANGUAGE_CN_EN;
      }

      // Text matching none of the three items leaves privateSetLang unchanged, and the save still
      // runs.
      this.activity.savePrivacy(this.activity.privateSet, this.activity.privateSetLang);
   }
}
