/*
 * Opens a preview of one resume from the site given by FILTER_64 when its preview is tapped in the
 * checkable list. The resume at the given index in job51Resumes supplies the URL, title and
 * attachment flag. The activity's job51Key and the language FILTER_16 go along as extras to
 * NotLoginImportResumePreviewActivity.
 */
package com.zenlador.android.findjob.view.activity.resume;

import android.content.Intent;

import com.zenlador.android.findjob.controller.adapter.CheckableResumeAdapter;
import com.zenlador.android.findjob.controller.config.SearchParams;
import com.zenlador.android.findjob.controller.dto.ImportResumeListDto;

class ImportAccountSourceSelectListener implements CheckableResumeAdapter.OnPreviewClickListener {

    final ImportResumeSelectSourceActivity activity;

    ImportAccountSourceSelectListener(ImportResumeSelectSourceActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPreviewClick(int index) {

        // An index at or past the end of job51Resumes is ignored, so no preview opens.
        if (index < activity.job51Resumes.size()) {
            ImportResumeListDto resume = activity.job51Resumes.get(index);
            Intent intent = new Intent(activity, NotLoginImportResumePreviewActivity.class);
            intent.putExtra("resume_url", resume.getResumeUrl());
            intent.putExtra("title", resume.getTitle());
            intent.putExtra("key", activity.job51Key);
            intent.putExtra("site_code", SearchParams.FILTER_64);
            intent.putExtra("is_attachment", resume.getIsAttachment());
            intent.putExtra("language", SearchParams.FILTER_16);
            activity.startActivity(intent);
        }
    }
}
