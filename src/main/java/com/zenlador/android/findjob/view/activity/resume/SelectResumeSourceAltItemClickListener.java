/*
 * Tap handler for the job51 resume list on SelectResumeSourceActivity. It opens
 * NotLoginImportResumePreviewActivity for the tapped entry with its URL, name and attachment flag,
 * along with the job51 key, the job51 site code and the Chinese language constant.
 */
package com.zenlador.android.findjob.view.activity.resume;

import android.content.Intent;
import android.text.TextUtils;

import com.zenlador.android.findjob.controller.adapter.NotLoginQianResumeAdapter;
import com.zenlador.android.findjob.controller.config.Constants;
import com.zenlador.android.findjob.controller.dto.NotLoginImportResumeDto;

class SelectResumeSourceAltItemClickListener implements NotLoginQianResumeAdapter.OnItemClickListener {

   final SelectResumeSourceActivity activity;

   SelectResumeSourceAltItemClickListener(SelectResumeSourceActivity activity) {
      this.activity = activity;
   }

   @Override
   public void onItemClick(int position) {
      // Positions at or past job51Resumes.size() are ignored.
      if(position < this.activity.job51Resumes.size()) {
         NotLoginImportResumeDto resumeDto = this.activity.job51Resumes.get(position);
         Intent intent = new Intent(this.activity, NotLoginImportResumePreviewActivity.class);
         intent.putExtra("resume_url", resumeDto.getResumeurl());
         intent.putExtra("title", resumeDto.getResumename());
         // When the activity has no job51Key yet, the tapped entry's key is adopted and kept, so
         // later taps reuse that first key even if other entries carry different ones.
         if(TextUtils.isEmpty(this.activity.job51Key)) {
            this.activity.job51Key = resumeDto.getKey();
         }

         intent.putExtra("key", this.activity.job51Key);
         intent.putExtra("site_code", Constants.SITE_CODE_JOB51);
         intent.putExtra("is_attachment", resumeDto.getIsattachment());
         intent.putExtra("language", Constants.LANGUAGE_CN);
         this.activity.startActivity(intent);
      }
   }
}
