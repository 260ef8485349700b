/*
 * Sends one job, identified by the "job_id" extra, to a single recipient by email. The sender
 * field is prefilled from the session or from the last sender used. On OK both fields are
 * validated, the sender is saved and ApiRequests.sendJob is called. SendEmailCallback closes the
 * screen on success or shows a toast otherwise.
 */
package com.zenlador.android.findjob.view.activity.search;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import com.zenlador.android.findjob.R;
import com.zenlador.android.findjob.controller.user.UserSession;
import com.zenlador.android.findjob.module.storage.PreferenceStore;
import com.zenlador.android.findjob.module.network.ModelResult;
import com.zenlador.android.findjob.module.request.ApiRequests;
import com.zenlador.android.findjob.module.request.SimpleTaskListener;
import com.zenlador.android.findjob.module.request.RequestHandle.ApiError;
import com.zenlador.android.findjob.util.AppUtils;
import com.zenlador.android.findjob.util.ToastUtil;
import com.zenlador.android.findjob.util.Validator;
import com.zenlador.android.findjob.view.activity.BaseActivity;
import com.zenlador.android.findjob.view.widgets.AutoEmailCompleteEditText;
import com.zenlador.android.findjob.view.widgets.LoadingDialog;

import java.util.ArrayList;
import java.util.List;

public class SendEmailActivity extends BaseActivity {
    private ImageButton backButton;
    private TextView okButton;
    private String jobId;
    private AutoEmailCompleteEditText fromEmailEdit,toEmailEdit;
    private LoadingDialog loadingDialog;
    /**
     * Extra key callers use for the job id; without it jobId stays null and is sent as is.
     */
    public static final String JOB_ID_EXTRA = "job_id";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.send_email_activity);
        initViews();
        initListeners();
        readJobId(getIntent());
        AppUtils.setGreenStatusBar(this);
    }


    /**
     * Besides reading the job id, this creates loadingDialog, which onClick and SendEmailCallback
     * use.
     */
    private void readJobId(Intent intent) {
        loadingDialog = new LoadingDialog(this);
        jobId = intent.getStringExtra(JOB_ID_EXTRA);
    }

    @Override
    public  void onClick(View v) {
        switch (v.getId()) {
        case R.id.imagebutton_back:
            finish();
            break;

        case R.id.ok_btn:
            String fromEmail = fromEmailEdit.getText().toString();
            String toEmail = toEmailEdit.getText().toString();
            // Checks stop at the first failure, each with its own toast: empty sender, invalid
            // sender, empty recipient, then each recipient part.
            if (TextUtils.isEmpty(fromEmail)) {
                ToastUtil.showResource(R.string.from_email_empty);
                return;
            } else if (!Validator.isEmail(fromEmail)) {
                ToastUtil.showResource(R.string.from_email_error);
                return;
            } else if (TextUtils.isEmpty(toEmail)) {
                ToastUtil.showResource(R.string.to_email_empty);
                return;
            } else {
                // The recipient text goes through Validator.toHalfWidth before being split on
                // commas, and every part is format-checked before the count.
                String[] toEmails = Validator.toHalfWidth(toEmail).split(",");
                for (String email: toEmails) {
                    if (!Validator.isEmail(email)) {
                        ToastUtil.showResource(R.string.resume_send_email_error);
                        return;
                    }
                }
                if (toEmails.length > 1) {
                    ToastUtil.showResource(R.string.job_send_email_too_much);
                    return;
                }
                List<String> emails = new ArrayList<String>();
                for (String email: toEmails) {
                    emails.add(email);
                }
                loadingDialog.show();
                sendEmail(fromEmail, emails);
            }
            break;
        default:
            break;
        }
    }
    
    @Override
    protected void initViews() {
        backButton = (ImageButton) findViewById(R.id.imagebutton_back);
        okButton = (TextView) findViewById(R.id.ok_btn);
        fromEmailEdit = (AutoEmailCompleteEditText) findViewById(R.id.vdet_send_email);
        toEmailEdit = (AutoEmailCompleteEditText) findViewById(R.id.vdet_to_email);
        toEmailEdit.setBackgroundNone();
        fromEmailEdit.setBackgroundNone();
        toEmailEdit.setDropDownEnable(true);
        fromEmailEdit.setDropDownEnable(false);
        // Session email first; if that is null or empty, the last sender that sendEmail saved
        // under "send_email" is used.
        String email = UserSession.getEmail();
        if (TextUtils.isEmpty(email)) {
            email = PreferenceStore.getInstance().getString2("send_email");
        }
        fromEmailEdit.setText(email);
        fromEmailEdit.setDropDownEnable(true);
        
        
    }

   

    @Override
    protected void initListeners() {
        backButton.setOnClickListener(this);
        okButton.setOnClickListener(this);
    }
    
    private void sendEmail(String fromEmail, List<String> toEmails) {
        loadingDialog.show();
        // The sender is stored before the request goes out, so it becomes the next default even if
        // sending fails.
        PreferenceStore.getInstance().putString2("send_email", fromEmail);
        ApiRequests.sendJob(new SendEmailCallback(), jobId, UserSession.getUserId(), fromEmail, toEmails);
    }
    
    /**
     * Every path dismisses the dialog first. Only a successful result finishes the activity; a
     * non-success shows the server message, and a null result or an error shows the generic
     * failure text.
     */
    class SendEmailCallback extends SimpleTaskListener<Void, ModelResult> {
        @Override
        public void onResult(ModelResult model) {
            super.onResult(model);
            loadingDialog.dismiss();
            if (model != null) {
                if (model.isSuccess()) {
                    ToastUtil.showResource(R.string.job_send_success);
                    finish();
                } else {
                    ToastUtil.show(model.getMessage());
                }

            } else {
                ToastUtil.showResource(R.string.faild);
            }

        }

        @Override
        public void onError(ApiError error) {
            super.onError(error);
            loadingDialog.dismiss();
            ToastUtil.showResource(R.string.faild);
        }
    }
    
    

}
