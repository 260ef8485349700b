/*
 * Routes resume actions posted by the job apply page's list to the resume screens. Codes 11 and 22
 * open EditResumeActivity for the ResumeListDto in msg.obj, with language FILTER_16 or FILTER_17,
 * and both wait for a result under request code 110. Codes 33 and 44 open ResumePreviewActivity
 * with the id and name from the message's data bundle, again with FILTER_16 or FILTER_17. Other
 * codes are ignored.
 */
package com.zenlador.android.findjob.view.activity.search;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.zenlador.android.findjob.controller.config.Constants;
import com.zenlador.android.findjob.controller.dto.ResumeListDto;
import com.zenlador.android.findjob.view.activity.resume.EditResumeActivity;
import com.zenlador.android.findjob.view.activity.resume.ResumePreviewActivity;

/**
 * 简历投递页消息处理器
 * 
 */
class JobApplyHandler extends Handler
{
    private final JobApplyActivity activity;
    
    JobApplyHandler(JobApplyActivity activity)
    {
        super();
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg)
    {
        switch (msg.what)
        {
            // The two editing cases differ only in the language extra. Results from either one
            // come back to onActivityResult under the same request code 110.
            case 11:
            	ResumeListDto cResumeDto = (ResumeListDto) msg.obj;                
                Intent cIntent = new Intent(activity, EditResumeActivity.class);
                cIntent.putExtra("resume_data", cResumeDto);
                cIntent.putExtra("language", Constants.FILTER_16);
                activity.startActivityForResult(cIntent, 110);
                break;
            case 22:
                ResumeListDto eResumeDto = (ResumeListDto) msg.obj;                
                Intent eIntent = new Intent(activity, EditResumeActivity.class);
                eIntent.putExtra("resume_data", eResumeDto);
                eIntent.putExtra("language", Constants.FILTER_17);
                activity.startActivityForResult(eIntent, 110);
                break;
            case 33:
                // The preview cases read their resume fields from msg.getData(), so the sender
                // must put resume_id and resume_name in the bundle rather than in msg.obj. A
                // missing key gives a null extra.
                Intent cPreviewIntent = new Intent(activity, ResumePreviewActivity.class);
                Bundle cPreviewBundle = msg.getData();
                cPreviewIntent.putExtra("resume_id", cPreviewBundle.getString("resume_id"));
                cPreviewIntent.putExtra("resume_name", cPreviewBundle.getString("resume_name"));
                cPreviewIntent.putExtra("resume_language", Constants.FILTER_16);
                activity.startActivity(cPreviewIntent);
                break;
            case 44:
                Intent ePreviewIntent = new Intent(activity, ResumePreviewActivity.class);
                Bundle ePreviewBundle = msg.getData();
                ePreviewIntent.putExtra("resume_id", ePreviewBundle.getString("resume_id"));
                ePreviewIntent.putExtra("resume_name", ePreviewBundle.getString("resume_name"));
                ePreviewIntent.putExtra("resume_language", Constants.FILTER_17);
                activity.startActivity(ePreviewIntent);
                break;
        }
    }
}
