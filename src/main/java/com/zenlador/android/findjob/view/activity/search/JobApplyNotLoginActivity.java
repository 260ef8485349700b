/*
 * Lets a user who is not logged in apply to the job ids passed in the launching intent. The user
 * attaches a file picked in SdcardBrowserActivity or pastes resume text, and gives an email or a
 * mobile number. On start it restores a previously saved upload from UploadHelper and loads the
 * unregistered-user id, asking the server for one when none is stored. Apply validates the input
 * and calls ApiRequests.applyUnregistered; on success it opens ApplySuccessRegActivity. Logging in
 * or registering instead goes through onActivityResult to fetch the user's resumes, then applies
 * with the default resume or hands off to JobApplyActivity or JobImportResumeActivity.
 */
package com.zenlador.android.findjob.view.activity.search;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zenlador.android.findjob.R;
import com.zenlador.android.findjob.controller.user.UserSession;
import com.zenlador.android.findjob.controller.config.SearchParams;
import com.zenlador.android.findjob.controller.dto.CreateResumeResultDto;
import com.zenlador.android.findjob.controller.dto.FileDto;
import com.zenlador.android.findjob.controller.dto.ResumeListDto;
import com.zenlador.android.findjob.controller.dto.UnRegUserIdDto;
import com.zenlador.android.findjob.controller.upload.UploadHelper;
import com.zenlador.android.findjob.controller.resume.ResumeFinder;
import com.zenlador.android.findjob.controller.resume2.ResumeFieldHelper;
import com.zenlador.android.findjob.module.analytics.AnalyticsUtil;
import com.zenlador.android.findjob.module.analytics.EventCodes;
import com.zenlador.android.findjob.module.storage.PreferenceStore;
import com.zenlador.android.findjob.module.network.ModelResult;
import com.zenlador.android.findjob.module.request.ApiRequests;
import com.zenlador.android.findjob.module.request.RequestHandle;
import com.zenlador.android.findjob.module.request.SimpleTaskListener;
import com.zenlador.android.findjob.util.AppUtils;
import com.zenlador.android.findjob.util.RegularDataLoader;
import com.zenlador.android.findjob.util.ToastUtil;
import com.zenlador.android.findjob.util.Validator;
import com.zenlador.android.findjob.view.activity.BaseActivity;
import com.zenlador.android.findjob.view.activity.login.LoginActivity;
import com.zenlador.android.findjob.view.activity.login.RegistActivity;
import com.zenlador.android.findjob.view.activity.resume.EditPersionalInfoActivity;
import com.zenlador.android.findjob.view.activity.sdcardBrowser.SdcardBrowserActivity;
import com.zenlador.android.findjob.view.widgets.AutoEmailCompleteEditText;
import com.zenlador.android.findjob.view.widgets.DelEditText;
import com.zenlador.android.findjob.view.widgets.LoadingDialog;
import com.zenlador.android.findjob.view.widgets.SlideDialog;
import com.umeng.analytics.MobclickAgent;

import java.io.Serializable;
import java.util.List;

/**
 *
 * 未登录用户职位投递
 */
public class JobApplyNotLoginActivity extends BaseActivity {
    /**
     * Request codes let onActivityResult tell the four child screens apart, so they must stay
     * distinct.
     */
    private static final int REQUEST_SELECT_FILE = 111;
    private static final int REQUEST_LOGIN = 222;
    private static final int REQUEST_REGIST = 333;
    private static final int REQUEST_CREATE_RESUME = 444;
    private ImageButton backButton;
    LinearLayout selectFileLayout;
    private TextView uploadFileButton;
    private ImageButton deleteButton;
    LinearLayout fileLayout;
    private TextView fileNameText;
    private TextView registButton;
    private TextView loginButton;
    private Button applyButton;
    private AutoEmailCompleteEditText emailEdit;
    private DelEditText mobileEdit;
    private FileDto selectedFile;
    private TextView copyResumeButton;
    FrameLayout copyResumeLayout;
    EditText copyResumeEdit;
    private ImageButton deleteCopyResumeButton;
    private SlideDialog dialog;
    private LoadingDialog loadingDialog;
    InputMethodManager inputMethodManager;
    private String mobile;
    private String email;
    /**
     * Id of the chosen or restored upload. When it is empty, apply requires pasted text in
     * copyResumeText instead.
     */
    String fileId;
    /**
     * FILTER_10 marks file mode and FILTER_08 marks paste mode. The value is sent unchanged with
     * the unregistered apply.
     */
    private String resumeType;
    private String fileName;
    /**
     * Filled from UploadHelper or by UnRegUserIdCallback; submitApply sends whatever value it
     * holds at that moment, including null if the fetch has not finished or failed.
     */
    private String unRegUserId;
    /**
     * Intent extra key under which callers pass a serializable List<String> of job ids.
     */
    public static final String JOB_IDS="job_ids";
    private String copyResumeText;
    /**
     * Forwarded unchanged to the login and registration screens; it is 400 when the launching
     * intent lacks the extra.
     */
    private int registSource;
    private List<String> jobIds;
    private String pendingSource;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.job_apply_not_login_activity);
        Intent intent=getIntent();
        registSource=intent.getIntExtra("regist_source",400);
        // Unchecked cast; the same list is passed to every apply request and to each follow-up
        // screen.
        jobIds= (List<String>) intent.getSerializableExtra(JOB_IDS);
        // The order matters: initListeners and initState both use the view fields that initViews
        // fills.
        initViews();
        initListeners();
        initState();
        AppUtils.setGreenStatusBar(this);
    }



    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back_btn:
                finish();
                break;

            // Login and registration are both started for a result, so onActivityResult can
            // continue the apply once a session exists.
            case R.id.regist_btn:
                MobclickAgent.onEvent(getApplicationContext(), EventCodes.EVENT_CODE_10031);
                Intent intent=new Intent(this, RegistActivity.class);
                intent.putExtra("regist_source",registSource);
                startActivityForResult(intent,REQUEST_REGIST);
                break;
            case R.id.login_btn:
                MobclickAgent.onEvent(getApplicationContext(), EventCodes.EVENT_CODE_10030);
                Intent loginIntent=new Intent(this, LoginActivity.class);
                loginIntent.putExtra("regist_source", registSource);
                startActivityForResult(loginIntent,REQUEST_LOGIN);
                // Only login slides in from the bottom; registration uses the default transition.
                overridePendingTransition(R.anim.slide_in_bottom, R.anim.slide_still);
                break;
            case R.id.apply_btn:
                MobclickAgent.onEvent(getApplicationContext(), EventCodes.EVENT_CODE_10034);
                // Stored in fields rather than locals because ApplySuccessCallback later copies
                // mobile and email into the next screen's intent.
                email=emailEdit.getText().toString().trim();
                mobile=mobileEdit.getText().toString().trim();
                copyResumeText=copyResumeEdit.getText().toString().trim();
                // A resume source is required. For example, no file and pasted text of only spaces
                // trims to "", shows the toast and sends nothing.
                if (TextUtils.isEmpty(fileId) && TextUtils.isEmpty(copyResumeText)) {
                    ToastUtil.showResource(R.string.apply_no_resume);
                    return;
                }
                // At least one contact is required, and each one that is filled must pass its
                // validator. The mobile number is checked before the email, so an invalid mobile
                // is reported even when the email is valid.
                if (TextUtils.isEmpty(email) && TextUtils.isEmpty(mobile)) {
                    ToastUtil.showResource(R.string.apply_mobile_email_empty_message);
                    return;
                } else if (!TextUtils.isEmpty(mobile) && !Validator.isMobile(mobile)) {
                    ToastUtil.showResource(R.string.mobile_phone_error_message);
                    return;
                } else if (!TextUtils.isEmpty(email) && !Validator.isEmail(email)) {
                    ToastUtil.showResource(R.string.regist_email_error);
                    return;
                }
                submitApply();
                break;
            case R.id.upload_file_btn:
                MobclickAgent.onEvent(getApplicationContext(), EventCodes.EVENT_CODE_10032);
                // resumeType switches to file mode as soon as the picker opens, whether or not a
                // file comes back.
                resumeType= SearchParams.FILTER_10;
                Intent selectFileIntent=new Intent(this, SdcardBrowserActivity.class);
                selectFileIntent.putExtra("type",SearchParams.FILTER_53);
                startActivityForResult(selectFileIntent,REQUEST_SELECT_FILE);
                break;
            case R.id.copy_resume_btn:
                MobclickAgent.onEvent(getApplicationContext(), EventCodes.EVENT_CODE_10033);
                // Opening paste mode hides the file picker row but keeps fileId, so an apply can
                // carry both a file id and pasted text.
                resumeType=SearchParams.FILTER_08;
                selectFileLayout.setVisibility(View.GONE);
                copyResumeLayout.setVisibility(View.VISIBLE);
                break;
            case R.id.delete_btn:
                // Removal happens only through the dialog's positive-button listener.
                showDeleteFileDialog();
                break;
            case R.id.delete_copy_resume_btn:
                // An empty paste box closes at once and returns to the file picker row; a
                // non-empty one asks for confirmation first.
                String resumeText=copyResumeEdit.getText().toString().trim();
                if(!TextUtils.isEmpty(resumeText)){
                    showDeleteCopyResumeDialog();
                }else{
                    selectFileLayout.setVisibility(View.VISIBLE);
                    copyResumeLayout.setVisibility(View.GONE);
                    copyResumeEdit.setText("");
                    inputMethodManager.hideSoftInputFromWindow(copyResumeEdit.getWindowToken(),0);
                }
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode){
            case REQUEST_SELECT_FILE:
                // A cancelled picker or a null result leaves the screen as it was.
                if(resultCode==RESULT_OK){
                    if(data!=null){
                        selectedFile= (FileDto) data.getSerializableExtra("FILE");
                        fileId=selectedFile.getFileId();
                        selectFileLayout.setVisibility(View.GONE);
                        fileLayout.setVisibility(View.VISIBLE);
                        fileName=selectedFile.getFileName();
                        fileNameText.setText(fileName);
                        // Persisting the file lets initState restore it the next time this screen
                        // opens.
                        UploadHelper.saveUploadFile(selectedFile);
                    }
                }
                break;
            case REQUEST_LOGIN:
                // The result code is not checked: only whether a session now exists decides
                // whether to fetch resumes, so backing out of login leaves this screen unchanged.
                if(UserSession.isLoggedIn(getApplicationContext())){
                    String userId=UserSession.getUserId();
                    fetchResumeList(userId);
                    // Any view in this window gives the token needed to hide the keyboard.
                    inputMethodManager.hideSoftInputFromWindow(registButton.getWindowToken(),0);
                }
                break;
            case REQUEST_REGIST:
                if(UserSession.isLoggedIn(getApplicationContext())){
                    String userId=UserSession.getUserId();
                    fetchResumeList(userId);
                }
                break;
            // Return from EditPersionalInfoActivity, which CreateResumeCallback starts; the resume
            // list is fetched again so the new resume can be used.
            case REQUEST_CREATE_RESUME:
                if(UserSession.isLoggedIn(getApplicationContext())){
                    String userId=UserSession.getUserId();
                    fetchResumeList(userId);
                    inputMethodManager.hideSoftInputFromWindow(registButton.getWindowToken(),0);
                }
                break;
        }
    }

    @Override
    protected void initViews() {
        backButton = (ImageButton) findViewById(R.id.back_btn);
        deleteButton = (ImageButton) findViewById(R.id.delete_btn);
        loginButton = (TextView) findViewById(R.id.login_btn);
        uploadFileButton = (TextView) findViewById(R.id.upload_file_btn);
        selectFileLayout = (LinearLayout) findViewById(R.id.select_file_layout);
        fileLayout = (LinearLayout) findViewById(R.id.file_layout);
        fileNameText = (TextView) findViewById(R.id.file_name);
        registButton = (TextView) findViewById(R.id.regist_btn);
        applyButton = (Button) findViewById(R.id.apply_btn);
        emailEdit = (AutoEmailCompleteEditText) findViewById(R.id.email_edit);
        // The email suggestion dropdown stays off until onWindowFocusChanged turns it back on once
        // the window has focus.
        emailEdit.setDropDownEnable(false);
        mobileEdit= (DelEditText) findViewById(R.id.mobile_et);
        copyResumeButton= (TextView) findViewById(R.id.copy_resume_btn);
        copyResumeLayout= (FrameLayout) findViewById(R.id.copy_resume_layout);
        deleteCopyResumeButton= (ImageButton) findViewById(R.id.delete_copy_resume_btn);
        copyResumeEdit= (EditText) findViewById(R.id.copy_resume_edit);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if(hasFocus)emailEdit.setDropDownEnable(true);
    }

    @Override
    protected void initListeners() {
        backButton.setOnClickListener(this);
        uploadFileButton.setOnClickListener(this);
        deleteButton.setOnClickListener(this);
        loginButton.setOnClickListener(this);
        registButton.setOnClickListener(this);
        applyButton.setOnClickListener(this);
        copyResumeButton.setOnClickListener(this);
        deleteCopyResumeButton.setOnClickListener(this);
    }

    /**
     * Runs after initViews. It picks the initial mode from the stored upload and makes sure an
     * unregistered-user id will be available.
     */
    private void initState() {
        loadingDialog=new LoadingDialog(this);
        inputMethodManager= (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        // A non-empty stored upload id means a file from an earlier visit is still attached, so
        // the screen starts in file mode showing that file's name.
        if(!TextUtils.isEmpty(UploadHelper.getUploadFileId())){
            resumeType=SearchParams.FILTER_10;
            selectFileLayout.setVisibility(View.GONE);
            fileLayout.setVisibility(View.VISIBLE);
            fileId= UploadHelper.getUploadFileId();
            fileName=UploadHelper.getUploadFileName();
            fileNameText.setText(UploadHelper.getUploadFileName());
        }else{
            resumeType=SearchParams.FILTER_08;
            selectFileLayout.setVisibility(View.VISIBLE);
            fileLayout.setVisibility(View.GONE);
        }
        // Only a missing stored id triggers a network fetch. UnRegUserIdCallback writes the
        // fetched id to PreferenceStore.
        if(TextUtils.isEmpty(UploadHelper.getUnRegUserId())){
            fetchUnRegUserId();
        }else{
           unRegUserId= UploadHelper.getUnRegUserId();
        }

    }

    private void showDeleteFileDialog() {
        // dialog always holds the most recently built confirmation dialog.
        dialog=new SlideDialog.CustomDialogBuilder(this)
                .setTitle(R.string.notice)
                .setMessage(getString(R.string.delete_upload_file_resume_message,
                        fileName))
                .setPositiveButton(R.string.ok,new ClearLoginDialogListener(this))
                .setNegativeButton(R.string.cancel,null)
                .create();
        dialog.show();
    }
    private void showDeleteCopyResumeDialog() {
        dialog=new SlideDialog.CustomDialogBuilder(this)
                .setTitle(R.string.notice)
                .setMessage(getString(R.string.delete_copy_resume_message))
                .setNegativeButton(R.string.cancel,null)
                .setPositiveButton(R.string.ok, new CancelSearchDialogListener(this))
                .create();
        dialog.show();
    }

    private void fetchUnRegUserId() {
        loadingDialog.show();
        // The loading dialog blocks input until UnRegUserIdCallback dismisses it.
        ApiRequests.getUnregUserId(new UnRegUserIdCallback());
    }

    private void submitApply() {
        loadingDialog.show();
        // Sends every collected field. Either fileId or copyResumeText may be empty, but the
        // validation in onClick ensures at least one is set.
        ApiRequests.applyUnregistered(new ApplySuccessCallback(),resumeType,fileId,
                unRegUserId,jobIds,email,
                mobile,copyResumeText);
    }

    private void fetchResumeList(String userId) {
        loadingDialog.show();
        ApiRequests.getResumeList(new ResumeListCallback(),userId);
    }

    /**
     * Applies as the logged-in user, taking the resume id, applicable language and source from the
     * chosen DTO.
     */
    private void applyWithResume(ResumeListDto resumeListDto,List<String> jobIds) {
        loadingDialog.show();
        ApiRequests.applyWithResume(new ApplyJobCallback(), UserSession.getUserId(), resumeListDto.getId(),jobIds,
                resumeListDto.getCanApplyLang(), resumeListDto.getSource());

    }

    class UnRegUserIdCallback extends SimpleTaskListener<Void, ModelResult> {
        @Override
        public void onResult(ModelResult result) {
            super.onResult(result);
            loadingDialog.dismiss();
            // On an unsuccessful or null result, unRegUserId stays as it was and the screen stays
            // open.
            if(result!=null&&result.isSuccess()){
              UnRegUserIdDto dto=  (UnRegUserIdDto) result.getBean();
              unRegUserId=dto.getUnRegUserId();
              PreferenceStore.getInstance().putString2("un_reg_user_id",unRegUserId);
            }
        }

        @Override
        public void onError(RequestHandle.ApiError error) {
            super.onError(error);
            loadingDialog.dismiss();
            // A network error closes the screen.
            finish();
        }
    }

    /**
     * Chooses the next step after login or registration: no resumes leads to import, a default
     * resume applies directly, and otherwise the user picks one.
     */
    class ResumeListCallback extends SimpleTaskListener<Void,ModelResult>{
        @Override
        public void onResult(ModelResult result) {
            super.onResult(result);
            loadingDialog.dismiss();
            if(result!=null){
                if(result.isSuccess()){
                    List<ResumeListDto> resumeListDtos=result.getList();
                    // Both a null list and an empty list send the user to JobImportResumeActivity
                    // and close this screen.
                    if(resumeListDtos==null||resumeListDtos.size()==0){
                        Intent intent=new Intent(JobApplyNotLoginActivity.this, JobImportResumeActivity.class);
                        startActivity(intent);
                        JobApplyNotLoginActivity.this.finish();
                    }else{
                        // With a default resume the apply happens here; without one,
                        // JobApplyActivity receives the whole list. Note that its job ids go under
                        // the key "jobs_id", not JOB_IDS.
                        ResumeListDto defaultResumeListDto=ResumeFinder.findDefaultResume(resumeListDtos);
                           if(defaultResumeListDto!=null){
                               applyWithResume(defaultResumeListDto,jobIds);
                           }else{
                               Intent intent=new Intent(JobApplyNotLoginActivity.this, JobApplyActivity.class);
                               intent.putExtra("resume_list", (Serializable) resumeListDtos);
                               intent.putExtra("jobs_id", (Serializable) jobIds);
                               startActivity(intent);
                               JobApplyNotLoginActivity.this.finish();
                           }
                    }
                }else{
                    ToastUtil.showResource(R.string.faild);
                }
            }else{
                ToastUtil.showResource(R.string.faild);
            }
        }

        @Override
        public void onError(RequestHandle.ApiError error) {
            super.onError(error);
            ToastUtil.showResource(R.string.faild);
            loadingDialog.dismiss();
        }
    }

    /**
     * Closes this screen in every outcome: success, server failure, null result and network error.
     */
    class ApplyJobCallback extends SimpleTaskListener<Void,ModelResult>{
        @Override
        public void onResult(ModelResult result) {
            super.onResult(result);
            loadingDialog.dismiss();
            if(result!=null){
                if(result.isSuccess()){
                    // Logs one event per applied job; for example, three job ids log a count of 3.
                    AnalyticsUtil.logEventTimesDefault(getApplicationContext(),jobIds.size());
                    ToastUtil.showResource(R.string.success);
                }else{
                    ToastUtil.show(result.getMessage());
                }
            }
            JobApplyNotLoginActivity.this.finish();
        }

        @Override
        public void onError(RequestHandle.ApiError error) {
            super.onError(error);
            loadingDialog.dismiss();
            ToastUtil.showResource(R.string.faild);
            JobApplyNotLoginActivity.this.finish();
        }
    }

    /**
     * Only a successful result leaves the screen. Failures and errors keep it open so the user can
     * submit again.
     */
    class ApplySuccessCallback extends SimpleTaskListener<Void,ModelResult>{
        @Override
        public void onResult(ModelResult result) {
            super.onResult(result);
            loadingDialog.dismiss();
            if(result!=null){
                if(result.isSuccess()){
                    ToastUtil.showResource(R.string.success);
                    Intent intent=new Intent(JobApplyNotLoginActivity.this, ApplySuccessRegActivity.class);
                    intent.putExtra("mobile",mobile);
                    intent.putExtra("email",email);
                    intent.putExtra("job_ids", (Serializable) jobIds);
                    startActivity(intent);
                    JobApplyNotLoginActivity.this.finish();
                }else{
                    ToastUtil.show(result.getMessage());
                }
            }else{
                ToastUtil.showResource(R.string.faild);
            }
        }

        @Override
        public void onError(RequestHandle.ApiError error) {
            super.onError(error);
            loadingDialog.dismiss();
            ToastUtil.showResource(R.string.faild);
        }
    }

    /**
     * Creates a resume on the server with the given objective for the current user and user type;
     * CreateResumeCallback continues from there.
     */
    private void createResume(String objective) {
        loadingDialog.show();
        ApiRequests.addResume(new CreateResumeCallback(),
                UserSession.getUserId(), objective,
                UserSession.getUserType());
    }

    class CreateResumeCallback extends SimpleTaskListener<Void, ModelResult> {
        @Override
        public void onResult(ModelResult result) {
            super.onResult(result);
            loadingDialog.dismiss();
            if (result != null) {
                if (result.isSuccess()) {
                    CreateResumeResultDto resultDto = (CreateResumeResultDto) result.getBean();
                    Intent intent = new Intent(JobApplyNotLoginActivity.this, EditPersionalInfoActivity.class);
                    // The extras opening EditPersionalInfoActivity depend on the created resume's
                    // identity: FILTER_24 selects the white-collar paste fields, FILTER_26 the
                    // blue-collar ones, and any other value the student fields.
                    intent.putExtra("is_last_company_show", false);
                    // 根据身份选择个人信息字段
                    intent.putExtra("personal_field",
                            (resultDto.getCn().getIdentity().equals(SearchParams.FILTER_24)
                                    ? RegularDataLoader.getResumeField().getWhiteCollarPaste()
                                    : resultDto.getCn().getIdentity().equals(SearchParams.FILTER_26)
                                    ? RegularDataLoader.getResumeField().getBlueCollarPaste()
                                    : RegularDataLoader.getResumeField().getStudent()).getPersonalInfo().getChild());
                    // Carries the server's current personal-information values to go with the
                    // field set chosen above.
                    intent.putExtra("personal_info", resultDto.getCn().getPersonalInformation());
                    intent.putExtra("is_from_create_resume", true);
                    // Sets the shared ResumeFieldHelper values from the created resume before the
                    // editor starts.
                    ResumeFieldHelper.setLanguageCode(SearchParams.FILTER_16);
                    ResumeFieldHelper.setUserName(resultDto.getId());
                    ResumeFieldHelper.setUserAccount(resultDto.getCn().getSource());
                    ResumeFieldHelper.setSelectedResumeId(resultDto.getCn().getName());
                    // Started for a result so the REQUEST_CREATE_RESUME branch can fetch the
                    // resume list again after editing.
                    startActivityForResult(intent, REQUEST_CREATE_RESUME);
                } else {
                    ToastUtil.showResource(R.string.faild);
                }
            } else {
                ToastUtil.showResource(R.string.faild);
            }
        }

        @Override
        public void onError(RequestHandle.ApiError error) {
            super.onError(error);
            loadingDialog.dismiss();
            ToastUtil.showResource(R.string.faild);
        }
    }
}
