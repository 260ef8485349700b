/*
 * Preview tap handler for the linkedin resume list. It looks up the tapped entry in
 * linkedinResumes and opens NotLoginImportResumePreviewActivity with the entry's URL, title and
 * attachment flag, plus the activity's linkedinKey, the linkedin site code and the Chinese
 * language constant.
 */
package com.zenlador.android.findjob.view.activity.resume;

import android.content.Intent;

import com.zenlador.android.findjob.controller.adapter.CheckableZhiResumeAdapter;
import com.zenlador.android.findjob.controller.config.Constants;
import com.zenlador.android.findjob.controller.dto.ImportResumeListDto;

class ImportResumeItemClickListener2 implements CheckableZhiResumeAdapter.OnPreviewClickListener {

   final ImportResumeSelectSourceActivity activity;

   ImportResumeItemClickListener2(ImportResumeSelectSourceActivity activity) {
      this.activity = activity;
   }

   @Override
   public void onPreviewClick(int position) {
      // Positions at or past the list size are ignored; for example, with 2 resumes a position of
      // 2 opens nothing.
      if(position < this.activity.linkedinResumes.size()) {
         ImportResumeListDto resume = this.activity.linkedinResumes.get(position);
         Intent intent = new Intent(this.activity, NotLoginImportResumePreviewActivity.class);
         intent.putExtra("resume_url", resume.getResumeUrl());
         intent.putExtra("title", resume.getTitle());
         intent.putExtra("key", this.activity.linkedinKey);
         intent.putExtra("site_code", Constants.SITE_CODE_LINKEDIN);
         intent.putExtra("is_attachment", resume.getIsAttachment());
         intent.putExtra("language", Constants.LANGUAGE_CN);
         this.activity.startActivity(intent);
      }
   }
}
