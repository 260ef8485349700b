/*
 * Lets the user create or import a resume, then moves on to JobApplyActivity with the job ids
 * received under "jobs_id". Two buttons open ImportResumeInputAccountActivity with a source
 * constant. The standard, file and paste buttons call ApiRequests.addResume, and on success the
 * callback opens EditPersionalInfoActivity prefilled from the returned resume. Both routes come
 * back through onActivityResult with IMPORT_REQUEST_CODE, which reloads the resume list and
 * forwards only when that list is non-empty. loadingDialog is created in updateResumeButtons, and
 * resumeSource is written on click and read later in CreateResumeCallback.
 */
package com.zenlador.android.findjob.view.activity.search;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import com.zenlador.android.findjob.R;
import com.zenlador.android.findjob.controller.user.UserSession;
import com.zenlador.android.findjob.controller.config.Constants;
import com.zenlador.android.findjob.controller.dto.CreateResumeResultDto;
import com.zenlador.android.findjob.controller.dto.ResumeFieldDto;
import com.zenlador.android.findjob.controller.dto.ResumeListDto;
import com.zenlador.android.findjob.controller.resume2.ResumeFieldHelper;
import com.zenlador.android.findjob.module.analytics.EventCodes;
import com.zenlador.android.findjob.module.network.ModelResult;
import com.zenlador.android.findjob.module.request.ApiRequests;
import com.zenlador.android.findjob.module.request.SimpleTaskListener;
import com.zenlador.android.findjob.module.request.RequestHandle.ApiError;
import com.zenlador.android.findjob.util.AppUtils;
import com.zenlador.android.findjob.util.RegularDataLoader;
import com.zenlador.android.findjob.util.ToastUtil;
import com.zenlador.android.findjob.view.activity.BaseActivity;
import com.zenlador.android.findjob.view.activity.resume.EditPersionalInfoActivity;
import com.zenlador.android.findjob.view.activity.resume.ImportResumeInputAccountActivity;
import com.zenlador.android.findjob.view.widgets.LoadingDialog;
import com.umeng.analytics.MobclickAgent;

import java.io.Serializable;
import java.util.List;

public class JobImportResumeActivity extends BaseActivity {
    /**
     * Shared by the account import screen and the personal info editor, so either one returning
     * triggers loadResumeList.
     */
    private static final int IMPORT_REQUEST_CODE = 11;
    private TextView copyResumeButton, fileResumeButton;
    private TextView import51jobButton, importZhilianButton, standardResumeButton;
    private ImageButton backButton;
    /**
     * Not used here except to be passed to JobApplyActivity unchanged.
     */
    private List<String> jobIds;
    /**
     * Import type of the last standard, file or paste click. CreateResumeCallback reads it when
     * the response arrives, so a later click made before that response changes which field set is
     * chosen.
     */
    private String resumeSource;
    private LoadingDialog loadingDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.job_import_resume_activity);
        // Unchecked cast; without the extra jobIds stays null and is forwarded as null.
        jobIds = (List<String>) getIntent().getSerializableExtra("jobs_id");
        initViews();
        initListeners();
        // Must run before any click can be handled, because it also builds loadingDialog.
        updateResumeButtons();
        AppUtils.setGreenStatusBar(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // resultCode and data are ignored, so cancelling the child screen also reloads the list,
        // and a user who already has resumes is forwarded anyway.
        if (requestCode == IMPORT_REQUEST_CODE) {
            // 如果成功，需要读列表，然后直接跳投递。这里没有检查返回值
            loadResumeList();
        }
    }

    @Override
    public void onClick(View v) {
        Intent intent;
        switch (v.getId()) {

        case R.id.back_btn:
            finish();
            break;

        // The two account imports differ only in analytics event and source constant; neither
        // touches resumeSource nor calls addResume.
        case R.id.import_zhilian_btn:
            MobclickAgent.onEvent(getApplicationContext(), EventCodes.EVENT_CODE_IMPORT_ZHILIAN);
            intent = new Intent(JobImportResumeActivity.this, ImportResumeInputAccountActivity.class);
            intent.putExtra("source", Constants.SOURCE_ZHILIAN);
            this.startActivityForResult(intent, IMPORT_REQUEST_CODE);
            break;

        case R.id.import_51job_btn:
            MobclickAgent.onEvent(getApplicationContext(), EventCodes.EVENT_CODE_IMPORT_51JOB);
            intent = new Intent(JobImportResumeActivity.this, ImportResumeInputAccountActivity.class);
            intent.putExtra("source", Constants.SOURCE_51JOB);
            this.startActivityForResult(intent, IMPORT_REQUEST_CODE);
            break;

        case R.id.copy_resume_btn:
            MobclickAgent.onEvent(getApplicationContext(), EventCodes.EVENT_CODE_COPY_RESUME);
            resumeSource = Constants.RESUME_TYPE_PASTE;
            startResumeImport(resumeSource);
            break;

        case R.id.standed_resume_btn:
            MobclickAgent.onEvent(getApplicationContext(), EventCodes.EVENT_CODE_STANDARD_RESUME);
            resumeSource = Constants.RESUME_TYPE_STANDARD;
            startResumeImport(resumeSource);

            break;

        case R.id.file_resume_btn:
            MobclickAgent.onEvent(getApplicationContext(), EventCodes.EVENT_CODE_FILE_RESUME);
            resumeSource = Constants.RESUME_TYPE_FILE;
            startResumeImport(resumeSource);

            break;
        default:
            break;
        }
    }

    @Override
    protected void initViews() {
        backButton = (ImageButton) findViewById(R.id.back_btn);
        import51jobButton = (TextView) findViewById(R.id.import_51job_btn);
        importZhilianButton = (TextView) findViewById(R.id.import_zhilian_btn);
        standardResumeButton = (TextView) findViewById(R.id.standed_resume_btn);
        fileResumeButton = (TextView) findViewById(R.id.file_resume_btn);
        copyResumeButton = (TextView) findViewById(R.id.copy_resume_btn);
    }

    @Override
    protected void initListeners() {
        backButton.setOnClickListener(this);
        import51jobButton.setOnClickListener(this);
        importZhilianButton.setOnClickListener(this);
        standardResumeButton.setOnClickListener(this);
        fileResumeButton.setOnClickListener(this);
        copyResumeButton.setOnClickListener(this);

    }
    /**
     * Sets visibility by the session user type: blue collar sees paste only, white collar sees
     * standard, file and paste, and any other type sees standard only. The two account import
     * buttons keep their layout visibility.
     */
    private void updateResumeButtons() {
        loadingDialog = new LoadingDialog(this);
        if (UserSession.getUserType().equals(Constants.IDENTITY_BLUE_COLLAR)) {
            // 如果是用户蓝领
            standardResumeButton.setVisibility(View.GONE);
            fileResumeButton.setVisibility(View.GONE);
            copyResumeButton.setVisibility(View.VISIBLE);
        } else if (UserSession.getUserType().equals(Constants.IDENTITY_WHITE_COLLAR)) {
            // 如果用户是白领
            standardResumeButton.setVisibility(View.VISIBLE);
            fileResumeButton.setVisibility(View.VISIBLE);
            copyResumeButton.setVisibility(View.VISIBLE);
        } else {
            // 其他情况（大学生？）
            standardResumeButton.setVisibility(View.VISIBLE);
            fileResumeButton.setVisibility(View.GONE);
            copyResumeButton.setVisibility(View.GONE);
        }
    }


    /**
     * Shows the dialog before the request; each callback path dismisses it.
     */
    private void startResumeImport(String source) {
        loadingDialog.show();
        ApiRequests.addResume(new CreateResumeCallback(), UserSession.getUserId(), source, UserSession.getUserType());
    }

    private void loadResumeList() {
        loadingDialog.show();
        ApiRequests.getResumeList(new ResumeListCallback(), UserSession.getUserId());
    }

    /**
     * Handles the reload after returning from a child screen. A successful but empty list only
     * dismisses the dialog and leaves the user here with no message. A failed or null result shows
     * the generic failure toast.
     */
    class ResumeListCallback extends SimpleTaskListener<Void, ModelResult> {
        @Override
        public void onResult(ModelResult result) {
            super.onResult(result);
            loadingDialog.dismiss();
            if (result != null && result.isSuccess()) {
                List<ResumeListDto> resumeList = (List<ResumeListDto>) result.getList();
                if (resumeList != null && resumeList.size() != 0) {
                    Intent intent = new Intent(JobImportResumeActivity.this, JobApplyActivity.class);
                    intent.putExtra("resume_list", (Serializable) resumeList);
                    intent.putExtra("jobs_id", (Serializable) jobIds);
                    startActivity(intent);
                    // Finishing removes this screen, so going back from JobApplyActivity does not
                    // return to the import options.
                    finish();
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

    /**
     * Handles the addResume response. On success it picks the resume field set for the returned
     * resume's identity, and for white collar also by import type, then opens the personal info
     * editor. A null model only dismisses the dialog, and a non-success model shows its server
     * message.
     */
    class CreateResumeCallback extends SimpleTaskListener<Void, ModelResult> {

        @Override
        public void onResult(ModelResult model) {
            super.onResult(model);
            loadingDialog.dismiss();
            if (model != null) {
                if (model.isSuccess()) {
                    CreateResumeResultDto result = (CreateResumeResultDto) model.getBean();
                    Intent intent = new Intent(JobImportResumeActivity.this, EditPersionalInfoActivity.class);
                    intent.putExtra("is_last_company_show", false);
                    ResumeFieldDto sourceField;
                    // 设置导入方式不同时的字段
                    if (result.getCn().getIdentity().equals(Constants.IDENTITY_WHITE_COLLAR)) {
                        if (resumeSource.equals(Constants.RESUME_TYPE_STANDARD)) {
                            sourceField = RegularDataLoader.getResumeField().getWhiteCollarStanded();
                        } else if (resumeSource.equals(Constants.RESUME_TYPE_PASTE)) {
                            sourceField = RegularDataLoader.getResumeField().getWhiteCollarPaste();
                        } else if (resumeSource.equals(Constants.RESUME_TYPE_FILE)) {
                            sourceField = RegularDataLoader.getResumeField().getWhiteCollarUploadFile();
                        } else {
                            sourceField = null;
                        }
                    } else {
                        if (result.getCn().getIdentity().equals(Constants.IDENTITY_BLUE_COLLAR)) {
                            sourceField = RegularDataLoader.getResumeField().getBlueCollarPaste();
                        } else {
                            sourceField = RegularDataLoader.getResumeField().getStudent();
                        }
                    }
                    intent.putExtra("personal_field", sourceField.getPersonalInfo().getChild());
                    intent.putExtra("personal_info", result.getCn().getPersonalInformation());
                    intent.putExtra("is_from_create_resume", true);

                    // ResumeFieldHelper state is set before the editor starts. The language is
                    // fixed to LANGUAGE_CN, and the result's id, source and name go to the setters
                    // exactly as written.
                    ResumeFieldHelper.setLanguageCode(Constants.LANGUAGE_CN);
                    ResumeFieldHelper.setUserName(result.getId());
                    ResumeFieldHelper.setUserAccount(result.getCn().getSource());
                    ResumeFieldHelper.setSelectedResumeId(result.getCn().getName());

                    // Reusing IMPORT_REQUEST_CODE means that closing the editor leads straight
                    // into loadResumeList.
                    startActivityForResult(intent, IMPORT_REQUEST_CODE);
                } else {
                    ToastUtil.show(model.getMessage());
                }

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
