/*
 * Carries out the job page's actions posted as messages, on the thread this handler was created
 * on. Codes 111 and 2016 reload the job through loadJobDetail for a new job id, and 555 reloads it
 * as a retry. Codes 222 and 333 load the company tabs, 444 and 666 hand off to the browser or the
 * map, and 2012 and 2013 open resume editing or preview. The handler changes jobId, jobIds and the
 * tab request flags on the activity, which the page listeners also read.
 */
package com.zenlador.android.findjob.view.activity.search;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.text.TextUtils;

import com.zenlador.android.findjob.controller.config.Constants;
import com.zenlador.android.findjob.controller.dto.JobModelsDto;
import com.zenlador.android.findjob.controller.dto.ResumeListDto;
import com.zenlador.android.findjob.util.Validator;
import com.zenlador.android.findjob.view.activity.map.WorkPlaceActivity;
import com.zenlador.android.findjob.view.activity.resume.EditResumeActivity;
import com.zenlador.android.findjob.view.activity.resume.ResumePreviewActivity;

/**
 * 职位页消息处理
 * 
 */
class JobDetailHandler extends Handler
{
    private final JobDetailActivity activity;
    
    /**
     * 构造器
     */
    JobDetailHandler(JobDetailActivity activity)
    {
        super();
        this.activity = activity;
    }

    /*
     * (non-Javadoc)
     * 
     * @see android.os.Handler#handleMessage(android.os.Message)
     */
    @Override
    public void handleMessage(Message msg)
    {
        Intent modifyResumeIntent;
        ResumeListDto modifyResumeDto;
        Intent previewIntent;
        Bundle previewBundle;

        switch (msg.what)
        {
            case 111:
                // Code 111 switches back to the first tab. With a non-empty String in msg.obj, the
                // job list is reset to just that id; otherwise the current jobId is reloaded.
                activity.viewPager.setCurrentItem(0, true);
                if (!TextUtils.isEmpty((String) msg.obj))
                {
                    activity.jobId = (String) msg.obj;
                    activity.jobIds.clear();
                    activity.jobIds.add(activity.jobId);
                }
                activity.loadJobDetail(activity.jobId);
                break;
            case 222:
                activity.loadCompanyDetail();
                break;
            case 333:
                activity.loadCompanyJobs();
                break;
            case 444:
                try
                {
                    Uri uri = Uri.parse(activity.companyDetail.getComHomepage());
                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                    activity.startActivity(intent);
                }
                catch (ActivityNotFoundException e)
                {
                    // 没有可打开主页的应用
                }
                break;
            case 555:
                // Code 555 reloads only when arg1 equals the activity's current position. For
                // example, arg1 3 while position is 4 does nothing.
                if (msg.arg1 == activity.position)
                {
                    activity.loadJobDetail(activity.jobId);
                }
                break;
            case 666:
                // The map opens only when both coordinates are non-empty, neither is exactly the
                // text "0", and both parse as doubles. A value of "0.0" passes the text check and
                // is sent on.
                if (!TextUtils.isEmpty(activity.jobDetail.getLatitude()) && !TextUtils.isEmpty(activity.jobDetail.getLongitude()))
                {
                    if (!"0".equals(activity.jobDetail.getLatitude()) && !"0".equals(activity.jobDetail.getLongitude()))
                    {
                        try
                        {
                            double latitude = Double.valueOf(activity.jobDetail.getLatitude());
                            double longitude = Double.valueOf(activity.jobDetail.getLongitude());
                            Intent workIntent = new Intent(activity, WorkPlaceActivity.class);
                            workIntent.putExtra("lat", latitude);
                            workIntent.putExtra("lon", longitude);
                            activity.startActivity(workIntent);
                        }catch(Exception e){
                            // 转换经纬度数值出错，不打开地图
                        }
                    }
                }
                break;
            case 2012:
                // Uses the same request code 2009 and language FILTER_16 as the company page uses
                // for editing.
                modifyResumeDto = (ResumeListDto) msg.obj;
                modifyResumeIntent = new Intent(activity, EditResumeActivity.class);
                modifyResumeIntent.putExtra("resume_data", modifyResumeDto);
                modifyResumeIntent.putExtra("language", Constants.FILTER_16);
                activity.startActivityForResult(modifyResumeIntent, 2009);
                break;
            case 2013:
                previewIntent = new Intent(activity, ResumePreviewActivity.class);
                previewBundle = msg.getData();
                previewIntent.putExtra("resume_id", previewBundle.getString("resume_id"));
                previewIntent.putExtra("resume_name", previewBundle.getString("resume_name"));
                previewIntent.putExtra("resume_language", Constants.FILTER_16);
                activity.startActivity(previewIntent);
                break;
            case 2016:
                // Code 2016 moves to a different job. It resets jobIds to that job, takes the
                // company id and name from the DTO, and shows the loading state. It also clears
                // the tab request flags and resets companyJobPage to 1, so the company tabs fetch
                // again. With a null DTO it only reloads the current jobId.
                activity.viewPager.setCurrentItem(0, true);
                JobModelsDto jobModelsDto = (JobModelsDto) msg.obj;
                if (jobModelsDto != null)
                {
                    activity.jobId = jobModelsDto.getId();
                    activity.jobIds.clear();
                    activity.jobIds.add(activity.jobId);

                    activity.branch = jobModelsDto.getComId();
                    activity.companyName = jobModelsDto.getComName();
                    // The company name is unescaped first and then parsed as HTML before it
                    // becomes the title.
                    activity.titleText.setText(Html.fromHtml(Validator.unescapeHtml(activity.companyName)));
                    activity.pagerAdapter.showJobLoading();
                    
                    activity.detailRequested = false;
                    activity.companyRequested = false;
                    activity.companyJobPage = 1;
                }
                activity.loadJobDetail(activity.jobId);
                break;
        }
    }
}
