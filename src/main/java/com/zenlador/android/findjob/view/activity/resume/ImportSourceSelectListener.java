/*
 * Handles a preview tap for a resume in zhilianResumes by starting
 * NotLoginImportResumePreviewActivity. The chosen resume's URL, title and attachment flag are
 * sent, along with zhilianKey, site code FILTER_65 and language FILTER_16. No result is expected
 * back.
 */
package com.zenlador.android.findjob.view.activity.resume;

import android.content.Intent;

import com.zenlador.android.findjob.controller.adapter.CheckableZhiResumeAdapter;
import com.zenlador.android.findjob.controller.config.SearchParams;
import com.zenlador.android.findjob.controller.dto.ImportResumeListDto;

class ImportSourceSelectListener implements CheckableZhiResumeAdapter.OnPreviewClickListener {

    final ImportResumeSelectSourceActivity activity;

    ImportSourceSelectListener(ImportResumeSelectSourceActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPreviewClick(int index) {

        // The bound check covers only the upper end: an index at or past the list's size does
        // nothing.
        if (index < activity.zhilianResumes.size()) {
            ImportResumeListDto resume = activity.zhilianResumes.get(index);
            Intent intent = new Intent(activity, NotLoginImportResumePreviewActivity.class);
            intent.putExtra("resume_url", resume.getResumeUrl());
            intent.putExtra("title", resume.getTitle());
            intent.putExtra("key", activity.zhilianKey);
            intent.putExtra("site_code", SearchParams.FILTER_65);
            intent.putExtra("is_attachment", resume.getIsAttachment());
            intent.putExtra("language", SearchParams.FILTER_16);
            activity.startActivity(intent);
        }
    }
}
