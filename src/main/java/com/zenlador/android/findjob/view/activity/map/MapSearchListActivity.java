/*
 * Lists the jobs passed in under the "data" extra and lets the user select some to apply to or
 * save as favorites. onCreate reads the list, hands it to JobInfoUtil, finds the views, then
 * builds the dialogs and the list adapter. Applying runs through applyJobs, then the resume list
 * request, then ResumeCheckCallback, which applies with a default resume or opens another screen.
 * Saving runs through favoriteJobs with the ids gathered in onClick. A logged-out user is sent to
 * login first, and onActivityResult resumes the pending action. Each request shows the shared
 * loading dialog, and its callback dismisses it.
 */
package com.zenlador.android.findjob.view.activity.map;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zenlador.android.findjob.R;
import com.zenlador.android.findjob.controller.adapter.JobListAdapter;
import com.zenlador.android.findjob.controller.dto.JobModelsDto;
import com.zenlador.android.findjob.controller.dto.JobResultDto;
import com.zenlador.android.findjob.controller.dto.ResumeListDto;
import com.zenlador.android.findjob.controller.user.UserSession;
import com.zenlador.android.findjob.controller.jobtext.JobInfoUtil;
import com.zenlador.android.findjob.controller.resume.ResumeFinder;
import com.zenlador.android.findjob.module.analytics.AnalyticsUtil;
import com.zenlador.android.findjob.module.analytics.EventCodes;
import com.zenlador.android.findjob.module.storage.PreferenceStore;
import com.zenlador.android.findjob.module.network.ModelResult;
import com.zenlador.android.findjob.module.request.ApiRequests;
import com.zenlador.android.findjob.module.request.RequestHandle;
import com.zenlador.android.findjob.module.request.SimpleTaskListener;
import com.zenlador.android.findjob.util.AppUtils;
import com.zenlador.android.findjob.util.ToastUtil;
import com.zenlador.android.findjob.view.activity.BaseActivity;
import com.zenlador.android.findjob.view.activity.search.JobApplyActivity;
import com.zenlador.android.findjob.view.activity.search.JobApplyNotLoginActivity;
import com.zenlador.android.findjob.view.activity.search.JobImportResumeActivity;
import com.zenlador.android.findjob.view.widgets.AutoEmailCompleteEditText;
import com.zenlador.android.findjob.view.widgets.LoadingDialog;
import com.zenlador.android.findjob.view.widgets.QuickReturnListView;
import com.zenlador.android.findjob.view.widgets.SlideDialog;
import com.umeng.analytics.MobclickAgent;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class MapSearchListActivity extends BaseActivity {
    public static final String KEY_WORD = "key_word";
    public static final String JOB_NAME = "job_name";
    public static final String COMPANY_NAME = "company_name";
    public static final String WORK_PLACE = "work_place";
    public static final String JOB_CATEGORY = "job_category";
    public static final String COMPANY_INDUSTRY = "company_industry";

    /**
     * REQUEST_FAVORITE_LOGIN and REQUEST_APPLY_LOGIN are the codes onActivityResult checks before
     * resuming a saving or applying action.
     */
    public static final int REQUEST_CODE_FIRST = 11;
    public static final int REQUEST_CODE_SECOND = 22;
    public static final int REQUEST_FAVORITE_LOGIN = 33;
    public static final int REQUEST_APPLY_LOGIN = 44;

    /**
     * Built from arithmetic: 111*100+11 = 11111, 222*100+22 = 22222, 333*100+33 = 33333.
     */
    private static final int REQUEST_CODE_LIST_1 = 111*100+11;
    private static final int REQUEST_CODE_LIST_2 = 222*100+22;
    private static final int REQUEST_CODE_LIST_3 = 333*100+33;

    private ImageButton backButton;
    LinearLayout jobCountLayout;
    private LinearLayout favButton, applyButton;
    private TextView jobCountText;
    QuickReturnListView listView;
    View headerView, footerView;
    private LinearLayout bottomView;
    private LoadingDialog loadingDialog;
    SlideDialog favLoginDialog;
    private SlideDialog handleMethodDialog, sendEmailDialog;
    JobListAdapter jobAdapter;
    JobResultDto jobResult;
    String userName, searchKeyword, cityName;

    String jobCategoryName;
    /**
     * Replaced in onCreate by the list from the "data" extra; the adapter is then built over that
     * same list instance.
     */
    List<JobModelsDto> jobs = new ArrayList<>();
    private int pageNumber = 1, pageSize = 20;
    private boolean initializing = true;
    boolean hasMoreData = true;
    /**
     * Shared between onClick, favoriteJobs and the login extra; each click path clears and refills
     * it from the adapter's selection before using it.
     */
    List<String> selectedJobIds = new ArrayList<>();

    private Handler handler = new MapSearchListHandler(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.map_search_job_list_activity);
        Intent intent = getIntent();
        // Unchecked cast: the "data" extra must hold a serializable List of JobModelsDto.
        jobs = (List<JobModelsDto>)intent.getSerializableExtra("data");
        JobInfoUtil.replaceCachedJobs(jobs);
        // initViews must run first, because initListeners and processIntent use the views it
        // finds, and onClick relies on the dialogs and adapter that processIntent creates.
        initViews();
        initListeners();
        processIntent(intent);
        // Cleared only after all setup steps in onCreate have run.
        initializing = false;
        AppUtils.setGreenStatusBar(this);
    }

    @Override
    protected void initViews() {
        jobCountLayout = (LinearLayout)findViewById(R.id.job_count_layout);
        listView = (QuickReturnListView)findViewById(R.id.listView);
        jobCountText = (TextView)findViewById(R.id.job_count);
        applyButton = (LinearLayout)findViewById(R.id.apply_btn);
        backButton = (ImageButton)findViewById(R.id.back_btn);
        favButton = (LinearLayout)findViewById(R.id.fav_btn);
        bottomView = (LinearLayout)findViewById(R.id.bottom_view);
    }

    @Override
    protected void initListeners() {
        applyButton.setOnClickListener(this);
        backButton.setOnClickListener(this);
        favButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back_btn:
                finish();
                break;
            case R.id.apply_btn:
                //投递简历
                MobclickAgent.onEvent(getApplicationContext(), EventCodes.EVENT_CODE_10170);
                // Applying needs at least one selected job; with none, a toast is shown and
                // nothing else happens.
                if (jobAdapter.getSelectedItems().size() == 0) {
                    ToastUtil.showResource(R.string.job_select_none_error);
                    break;
                }
                // When logged out, the selected ids go to JobApplyNotLoginActivity, and a
                // RESULT_OK answer comes back to onActivityResult under REQUEST_APPLY_LOGIN, which
                // calls applyJobs.
                if (!UserSession.isLoggedIn(getApplicationContext())) {
                    selectedJobIds.clear();
                    for (JobModelsDto jobSimpleDto : jobAdapter.getSelectedItems()) {
                        selectedJobIds.add(jobSimpleDto.getId());
                    }
                    Intent intent = new Intent(this, JobApplyNotLoginActivity.class);
                    // The cast compiles because the list is an ArrayList, which is Serializable.
                    intent.putExtra("job_ids", (Serializable) selectedJobIds);
                    startActivityForResult(intent, REQUEST_APPLY_LOGIN);
                    overridePendingTransition(R.anim.slide_in_bottom, R.anim.slide_still);
                    break;
                }
                // When logged in, applying starts with the resume list lookup and not with the job
                // ids, which ResumeCheckCallback gathers itself.
                applyJobs();
                break;
            case R.id.fav_btn:
                MobclickAgent.onEvent(getApplicationContext(), EventCodes.EVENT_CODE_10171);
                //收藏
                selectedJobIds.clear();
                // Rebuilt before the empty check because favoriteJobs sends exactly this list.
                for (JobModelsDto jobSimpleDto : jobAdapter.getSelectedItems()) {
                    selectedJobIds.add(jobSimpleDto.getId());
                }
                if (selectedJobIds.size() == 0) {
                    ToastUtil.showResource(R.string.job_collection_empty_error);
                    break;
                }
                if (!UserSession.isLoggedIn(getApplicationContext())) {
                    //显示未登录对话框
                    favLoginDialog.show();
                    break;
                }
                favoriteJobs();
                break;
        }
    }

    /**
     * The intent argument is not read here, because onCreate has already taken the jobs from it.
     * The loading dialog is created before the list because callbacks triggered from the list
     * screen show it.
     */
    private void processIntent(Intent intent) {
        createLoadingDialog();
        createFavLoginDialog();
        initListView();
    }

    private void createFavLoginDialog() {
        favLoginDialog = new SlideDialog.CustomDialogBuilder(this)
                .setTitle(R.string.fav_job)
                .setMessage(R.string.fav_job_message)
                .setPositiveButton(getString(R.string.login_now), new MapSearchListLoginListener(this))
                .setNegativeButton(getString(R.string.cancel), new MapSearchListDialogListener(this))
                .create();
    }

    private void createLoadingDialog() {
        loadingDialog = new LoadingDialog(this);
    }

    private void initListView() {
        headerView = LayoutInflater.from(getApplicationContext()).inflate(R.layout.v_list_header_item, null);
        footerView = LayoutInflater.from(getApplicationContext()).inflate(R.layout.v_list_footer_progress, null);
        listView.setHeaderDividersEnabled(false);
        // The adapter owns the selection state that onClick and ResumeCheckCallback read through
        // getSelectedItems.
        jobAdapter = new JobListAdapter(getApplicationContext(), jobs);
        listView.setAdapter(jobAdapter);
        listView.setOnItemClickListener(new MapSearchListItemClickListener(this));
        listView.setOnItemLongClickListener(new MapSearchListItemLongClickListener(this));
        listView.setBottomView(bottomView);
        // The count is formatted from the list size; for example, 3 jobs fills find_all_job with
        // "3".
        jobCountText.setText(getString(R.string.find_all_job, String.valueOf(jobs.size())));
    }

    /**
     * Builds a new dialog on every call from the handle_job_method string array, and
     * MapSearchListMenuListener handles the chosen item.
     */
    final void showHandleMethodDialog() {
        String[] list = getResources().getStringArray(R.array.handle_job_method);
        handleMethodDialog = new SlideDialog.CustomDialogBuilder(this)
                .setItems(list, new MapSearchListMenuListener(this))
                .create();
        handleMethodDialog.show();
    }

    final void showSendEmailDialog() {
        View dialogView = LayoutInflater.from(getApplicationContext()).inflate(R.layout.v_send_email_dialog_view, null);
        AutoEmailCompleteEditText toEdit = (AutoEmailCompleteEditText) dialogView.findViewById(R.id.to_edit);
        AutoEmailCompleteEditText fromEdit = (AutoEmailCompleteEditText) dialogView.findViewById(R.id.from_edit);
        // The sender field's drop-down is switched off only around its setText call and switched
        // back on afterwards; the recipient field keeps its drop-down on throughout.
        toEdit.setDropDownEnable(true);
        fromEdit.setDropDownEnable(false);
        // Falls back to the "send_email" preference, which sendEmail writes, when the session has
        // no email.
        String email = UserSession.getEmail();
        if (TextUtils.isEmpty(email)) {
            email = PreferenceStore.getInstance().getString2("send_email");
        }
        fromEdit.setText(email);
        fromEdit.setDropDownEnable(true);
        sendEmailDialog = new SlideDialog.CustomDialogBuilder(this)
                .setTitle(R.string.notice)
                .setMessage(R.string.send_email)
                .setView(dialogView)
                .setPositiveButton(getString(R.string.send), new EmailSendClickListener(this, fromEdit, toEdit))
                .setNegativeButton(getString(R.string.cancel), new DismissDialogListener(this))
                .create();
        sendEmailDialog.show();
    }

    void sendEmail(String email, List<String> jobIds) {
        loadingDialog.show();
        // Stored before the request, so the next send dialog is prefilled with this address even
        // if sending fails.
        PreferenceStore.getInstance().putString2("send_email", email);
        ApiRequests.sendJob(new SendEmailCallback(), userName, UserSession.getUserId(), email, jobIds);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results other than RESULT_OK are ignored, and each case checks the session again before
        // resuming the pending action.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                //点击搜索结果后登录成功，继续收藏
                case REQUEST_FAVORITE_LOGIN:
                    if (UserSession.isLoggedIn(getApplicationContext())) {
                        favoriteJobs();
                    }
                    break;
                //点击搜索结果后登录成功，继续投递
                case REQUEST_APPLY_LOGIN:
                    if (UserSession.isLoggedIn(getApplicationContext())) {
                        applyJobs();
                    }
                    break;
            }
        }
    }


    /**
     * A null result and an error both give the generic failure toast, while a result that is not a
     * success shows the server's message.
     */
    class SendEmailCallback extends SimpleTaskListener<Void, ModelResult> {

        @Override
        public void onResult(ModelResult result) {
            super.onResult(result);
            loadingDialog.dismiss();
            // The loading dialog is dismissed before any branch runs, so every outcome closes it.
            if (result != null) {
                if (result.isSuccess()) {
                    ToastUtil.showResource(R.string.success);
                } else {
                    ToastUtil.show(result.getMessage());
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

    /**
     * 收藏工作
     */
    final void favoriteJobs() {
        // Sends selectedJobIds as they stand, so callers must fill the list first, as onClick
        // does.
        loadingDialog.show();
        ApiRequests.saveJobs(new FavoriteCallback(), UserSession.getUserId(), selectedJobIds);
    }

    /**
     * 申请工作
     */
    final void applyJobs() {
        // Only fetches resumes; the actual application is decided in ResumeCheckCallback.
        loadingDialog.show();
        ApiRequests.getResumeList(new ResumeCheckCallback(), UserSession.getUserId());
    }

    private void applyWithResume(ResumeListDto resumeDto, List<String> jobIds) {
        loadingDialog.show();
        // Sends the resume's id, language and source together with the job ids.
        ApiRequests.applyWithResume(new ResumeApplyCallback(), UserSession.getUserId(), resumeDto.getId(),
                jobIds, resumeDto.getCanApplyLang(), resumeDto.getSource());
    }

    class ResumeApplyCallback extends SimpleTaskListener<Void, ModelResult> {
        @Override
        public void onResult(ModelResult model) {
            super.onResult(model);
            loadingDialog.dismiss();
            // A null model only closes the dialog, with no toast.
            if (model != null) {
                if (model.isSuccess()) {
                    AnalyticsUtil.logEventTimesDefault(getApplicationContext(), selectedJobIds.size());
                    ToastUtil.showResource(R.string.success);
                } else {
                    ToastUtil.show(model.getMessage());
                }
            }
        }

        @Override
        public void onError(RequestHandle.ApiError error) {
            super.onError(error);
            loadingDialog.dismiss();
            ToastUtil.showResource(R.string.faild);
        }
    }

    class ResumeCheckCallback extends SimpleTaskListener<Void, ModelResult> {
        @Override
        public void onResult(ModelResult model) {
            super.onResult(model);
            loadingDialog.dismiss();
            if (model == null || !model.isSuccess()) {
                ToastUtil.showResource(R.string.faild);
                return;
            }
            // Unchecked cast: the list in the model is assumed to hold ResumeListDto items.
            List<ResumeListDto> resumeList = (List<ResumeListDto>) model.getList();
            // Job ids are read from the adapter's selection when the response arrives, not from
            // selectedJobIds.
            List<String> jobIds = new ArrayList<>();
            for (JobModelsDto jobSimpleDto : jobAdapter.getSelectedItems()) {
                jobIds.add(jobSimpleDto.getId());
            }
            //如果有简历，开启申请简历界面
            if (resumeList != null && resumeList.size() != 0) {
                // When a default resume is found, the user applies with it directly; otherwise
                // JobApplyActivity receives all resumes and the job ids so the user can pick one.
                ResumeListDto defaultResume = ResumeFinder.findDefaultResume(resumeList);
                if(defaultResume != null){
                    applyWithResume(defaultResume, jobIds);
                }else{
                    Intent intent = new Intent(MapSearchListActivity.this, JobApplyActivity.class);
                    intent.putExtra("resume_list", (Serializable) resumeList);
                    intent.putExtra("jobs_id", (Serializable) jobIds);
                    startActivity(intent);
                }
            }
            //如果无简历，开启导入简历界面
            else {
                // A null or empty resume list leads to the resume import screen instead.
                Intent intent = new Intent(MapSearchListActivity.this, JobImportResumeActivity.class);
                startActivity(intent);
            }
        }

        @Override
        public void onError(RequestHandle.ApiError error) {
            super.onError(error);
            loadingDialog.dismiss();
            ToastUtil.showResource(R.string.faild);
        }
    }

    class FavoriteCallback extends SimpleTaskListener<Void, ModelResult> {
        @Override
        public void onResult(ModelResult model) {
            super.onResult(model);
            loadingDialog.dismiss();
            // Same pattern as ResumeApplyCallback: a null model shows nothing, and a failed model
            // shows the server's message.
            if (model != null) {
                if (model.isSuccess()) {
                    ToastUtil.showResource(R.string.job_collection_success);
                } else {
                    ToastUtil.show(model.getMessage());
                }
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
