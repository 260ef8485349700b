/*
 * Runs the action picked from the job menu on the job whose ID the list activity holds in jobId.
 * Apply and favorite first reduce selectedJobIds to that single job and then branch on login
 * state. Send-to-email is handed to the activity, and share looks up the job's record in jobModels
 * to build a plain-text share intent.
 */
package com.zenlador.android.findjob.view.activity.search;

import android.content.DialogInterface;
import android.content.Intent;

import com.zenlador.android.findjob.controller.dto.JobModelsDto;
import com.zenlador.android.findjob.controller.upload.UploadHelper;
import com.zenlador.android.findjob.controller.user.UserSession;
import com.zenlador.android.findjob.util.UrlUtils;
import com.zenlador.android.findjob.view.activity.resume.SelectResumeActivity;

import java.io.Serializable;

/**
 * 职位操作菜单：0 申请，1 收藏，2 发送到邮箱，3 分享，顺序与 handle_job_method 相同
 */
class JobListDialogListener implements DialogInterface.OnClickListener {
    final JobListActivity activity;

    JobListDialogListener(final JobListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        switch (which) {
            // 申请
            case 0:
                // Clearing and then adding makes the shared selectedJobIds hold exactly this job,
                // so the apply call or the resume picker acts on one job only.
                activity.selectedJobIds.clear();
                activity.selectedJobIds.add(activity.jobId);
                if (UserSession.isLoggedIn(activity.getApplicationContext())) {
                    activity.applyJobs();
                } else {
                    Intent intent = new Intent(activity, SelectResumeActivity.class);
                    intent.putExtra("job_ids", (Serializable) activity.selectedJobIds);
                    // When the user is not logged in, the job IDs go to the resume picker, and its
                    // outcome comes back through onActivityResult with REQUEST_APPLY_RESULT.
                    activity.startActivityForResult(intent, JobListActivity.REQUEST_APPLY_RESULT);
                }
                break;
            // 收藏
            case 1:
                activity.selectedJobIds.clear();
                activity.selectedJobIds.add(activity.jobId);
                if (UserSession.isLoggedIn(activity.getApplicationContext())) {
                    activity.collectJobs();
                } else {
                    activity.favoriteDialog.show();
                }
                break;
            // 发送到邮箱
            case 2:
                activity.showSendEmailDialog();
                break;
            // 分享
            case 3:
                // Searches by ID in a straight line; if no record matches jobId, nothing is
                // shared. The inner break ends only the loop, not the switch.
                for (JobModelsDto dto : activity.jobModels) {
                    if (dto.getId().equals(activity.jobId)) {
                        Intent intent = new Intent(Intent.ACTION_SEND);
                        intent.setType("text/plain");
                        intent.putExtra(Intent.EXTRA_TEXT, UploadHelper.buildShareText(dto.getComName(),
                                dto.getJobTitle(), UrlUtils.buildJobUrl(activity.selectedCity, activity.jobId)));
                        activity.startActivity(intent);
                        break;
                    }
                }
                break;
            default:
                break;
        }
    }
}
