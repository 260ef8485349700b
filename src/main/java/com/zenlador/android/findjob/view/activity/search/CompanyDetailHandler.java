/*
 * Turns messages posted by the company page's views into actions on CompanyDetailActivity, run on
 * the thread this handler was created on. Code 222 reloads the company detail and 333 reloads its
 * job list. Code 111 opens a tapped job and closes this page, and 444 opens the company homepage
 * in an outside app. Codes 2012 and 2013 open resume editing or preview. Codes not listed are
 * ignored.
 */
package com.zenlador.android.findjob.view.activity.search;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.zenlador.android.findjob.controller.config.Constants;
import com.zenlador.android.findjob.controller.dto.CompanyJobListDto;
import com.zenlador.android.findjob.controller.dto.JobModelsDto;
import com.zenlador.android.findjob.controller.dto.ResumeListDto;
import com.zenlador.android.findjob.view.activity.resume.EditResumeActivity;
import com.zenlador.android.findjob.view.activity.resume.ResumePreviewActivity;

/**
 * 公司页消息处理
 * 
 */
class CompanyDetailHandler extends Handler
{
    private final CompanyDetailActivity activity;
    
    /**
     * 构造器
     */
    CompanyDetailHandler(CompanyDetailActivity activity)
    {
        super();
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg)
    {
        switch (msg.what)
        {
            case 222:
                activity.loadCompanyDetail();
                break;
            case 333:
                activity.loadCompanyJobs();
                break;
            case 111:
                // Code 111 needs msg.obj to be the tapped CompanyJobListDto; a null object does
                // nothing. The job page gets a JobModelsDto with the job id, this company's id as
                // branch and its brand as the company name.
                if ((CompanyJobListDto) msg.obj != null)
                {
                    CompanyJobListDto jobDto = (CompanyJobListDto) msg.obj;
                    JobModelsDto jobModel = new JobModelsDto();
                    jobModel.setId(jobDto.getId());
                    jobModel.setBranch(activity.companyId);
                    jobModel.setComName(activity.companyBrand);

                    Intent intent = new Intent(activity.context, JobDetailActivity.class);
                    intent.putExtra("job_models_dto", jobModel);
                    // Sets SOURCE_APPLIED_JOBS as the flags, replacing any others; this page then finishes,
                    // so the job page takes its place.
                    intent.setFlags(JobDetailActivity.SOURCE_APPLIED_JOBS);
                    activity.startActivity(intent);
                    activity.finish();
                }
                break;
            case 444:
                try {
                    // The homepage text is parsed exactly as stored, with no checking or cleanup.
                    Uri uri = Uri.parse(activity.companyDetail.getComHomepage());
                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                    activity.startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    // 没有可打开主页的应用
                }
                break;
            case 2012:
                // Code 2012 expects a ResumeListDto in msg.obj. The editor is started for a result
                // with request code 2009 and language FILTER_16.
                ResumeListDto modifyResumeDto = (ResumeListDto) msg.obj;
                Intent modifyResumeIntent = new Intent(activity, EditResumeActivity.class);
                modifyResumeIntent.putExtra("resume_data", modifyResumeDto);
                modifyResumeIntent.putExtra("language", Constants.FILTER_16);
                activity.startActivityForResult(modifyResumeIntent, 2009);
                break;
            case 2013:
                // Code 2013 reads resume_id and resume_name from the message's data bundle, not
                // from msg.obj; a missing key becomes a null extra.
                Intent previewIntent = new Intent(activity, ResumePreviewActivity.class);
                Bundle previewBundle = msg.getData();
                previewIntent.putExtra("resume_id", previewBundle.getString("resume_id"));
                previewIntent.putExtra("resume_name", previewBundle.getString("resume_name"));
                previewIntent.putExtra("resume_language", Constants.FILTER_16);
                activity.startActivity(previewIntent);
                break;
        }
    }
}
