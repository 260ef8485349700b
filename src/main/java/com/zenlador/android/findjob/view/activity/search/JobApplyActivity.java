/*
 * Lets the user choose one of their resumes and an application language, then applies to every job
 * id passed in the intent in a single request. The resume list from the intent is sorted by
 * creation time and shown through ResumeApplyAdapter, which tracks the selected row and language.
 * onRestart reloads the resumes from the server and swaps in the new list. The apply button checks
 * that a resume and a language are selected, ignores taps that come too close together, and
 * submits behind a loading dialog. On success the screen logs analytics, runs a JavaScript
 * callback in the web session, shows a toast and finishes.
 */
package com.zenlador.android.findjob.view.activity.search;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ListView;

import com.zenlador.android.findjob.R;
import com.zenlador.android.findjob.controller.adapter.ResumeApplyAdapter;
import com.zenlador.android.findjob.controller.dto.ResumeListDto;
import com.zenlador.android.findjob.controller.resume2.ResumeFieldHelper;
import com.zenlador.android.findjob.controller.user.UserSession;
import com.zenlador.android.findjob.controller.web.WebSessionManager;
import com.zenlador.android.findjob.module.analytics.AnalyticsUtil;
import com.zenlador.android.findjob.module.analytics.EventCodes;
import com.zenlador.android.findjob.module.network.ModelResult;
import com.zenlador.android.findjob.module.request.ApiRequests;
import com.zenlador.android.findjob.module.request.RequestHandle;
import com.zenlador.android.findjob.module.request.SimpleTaskListener;
import com.zenlador.android.findjob.util.AppUtils;
import com.zenlador.android.findjob.util.ToastUtil;
import com.zenlador.android.findjob.view.activity.BaseActivity;
import com.zenlador.android.findjob.view.widgets.LoadingDialog;
import com.umeng.analytics.MobclickAgent;

import java.util.Collections;
import java.util.List;

public class JobApplyActivity extends BaseActivity {

    private ImageButton backButton;

    private Button applyButton;

    private ListView listView;

    private LoadingDialog loadingDialog;

    /**
     * Time in milliseconds of the last apply tap that passed validation, whether or not it
     * submitted.
     */
    private long lastApplyClick = 0;

    private List<ResumeListDto> resumeList;

    private ResumeApplyAdapter resumeAdapter;

    /**
     * All of these ids are sent in one apply request, and their count is logged on success.
     */
    private List<String> jobIds;

    private Handler handler = new JobApplyHandler(this);

    public static final String EXTRA_RESUME_LIST = "resume_list";

    public static final String EXTRA_JOBS_ID = "jobs_id";

    protected static final int REQUEST_CODE_JOB_APPLY = 110;

    public static final int APPLY_TYPE_A = 11;

    public static final int APPLY_TYPE_B = 22;

    public static final int APPLY_TYPE_C = 33;

    public static final int APPLY_TYPE_D = 44;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.job_apply_activity);
        Intent intent = getIntent();
        // Both extras are required and cast without checks. setupList sorts resumeList, and the
        // apply request sends jobIds.
        resumeList = (List<ResumeListDto>) intent.getSerializableExtra(EXTRA_RESUME_LIST);
        jobIds = (List<String>) intent.getSerializableExtra(EXTRA_JOBS_ID);
        initViews();
        initListeners();
        setupList();
        // Created after setupList. It is first used by onRestart or submitApply, which both run
        // later.
        loadingDialog = new LoadingDialog(this);
        AppUtils.setGreenStatusBar(this);
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Runs when the stopped activity returns to the foreground, and replaces the resumes with
        // a fresh server copy.
        loadResumes();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back_btn:
                finish();
                break;
            case R.id.apply_btn:
                MobclickAgent.onEvent(getApplicationContext(), EventCodes.EVENT_CODE_10042);
                // -1 means no row is selected.
                if (resumeAdapter.getSelectedPosition() == -1) {
                    ToastUtil.showResource(R.string.apply_no_resume);
                } else if (TextUtils.isEmpty(resumeAdapter.getSelectedApplyLang())) {
                    ToastUtil.showResource(R.string.apply_no_language);
                } else {
                    long currentTime = System.currentTimeMillis();
                    // Ignored taps also move the timestamp, so steady tapping keeps being ignored.
                    // With taps at 0, 1500 and 3000 ms, only the first submits, because each later
                    // tap is 1500 ms after the one before it.
                    if (currentTime - lastApplyClick < 2000L) {
                        lastApplyClick = currentTime;
                    } else {
                        // remember the submit time so a quick second tap is ignored
                        lastApplyClick = currentTime;
                        submitApply();
                    }
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected void initViews() {
        backButton = (ImageButton) findViewById(R.id.back_btn);
        applyButton = (Button) findViewById(R.id.apply_btn);
        listView = (ListView) findViewById(R.id.listView);
    }

    @Override
    protected void initListeners() {
        backButton.setOnClickListener(this);
        applyButton.setOnClickListener(this);
    }

    private void setupList() {
        // Sorts the intent's list in place, so the adapter and submitApply index the same
        // ordering.
        Collections.sort(resumeList, new ResumeFieldHelper.CreateTimeComparator());
        resumeAdapter = new ResumeApplyAdapter(getApplicationContext(), resumeList, handler);
        listView.setAdapter(resumeAdapter);
    }

    private void submitApply() {
        loadingDialog.show();
        // The adapter's selected position indexes resumeList, so both must hold the same sorted
        // list.
        ResumeListDto resume = resumeList.get(resumeAdapter.getSelectedPosition());
        ApiRequests.applyWithResume(new ApplyCallback(), UserSession.getUserId(), resume.getId(), jobIds,
                resumeAdapter.getSelectedApplyLang(), resume.getSource());
    }

    private void setApplyEnabled(boolean enabled) {
        if (enabled) {
            // Swaps between the orange selector and the gray background, and toggles clickability
            // to match.
            applyButton.setBackgroundResource(R.drawable.layout_orange_round_seletor);
        } else {
            applyButton.setBackgroundResource(R.drawable.layout_gray_round_bg);
        }
        applyButton.setEnabled(enabled);
    }

    private void loadResumes() {
        loadingDialog.show();
        ApiRequests.getResumeList(new ResumeListCallback(), UserSession.getUserId());
    }

    class ResumeListCallback extends SimpleTaskListener<Void, ModelResult> {

        @Override
        public void onResult(ModelResult result) {
            super.onResult(result);
            loadingDialog.dismiss();
            if (result != null && result.isSuccess()) {
                // The reloaded list replaces resumeList, which the selected position indexes.
                resumeList = result.getList();
                Collections.sort(resumeList, new ResumeFieldHelper.CreateTimeComparator());
                resumeAdapter.setResumes(resumeList);
            } else {
                // Any failure leaves the previous list and selection in place.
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

    class ApplyCallback extends SimpleTaskListener<Void, ModelResult> {

        @Override
        public void onResult(ModelResult result) {
            super.onResult(result);
            loadingDialog.dismiss();
            // A null result only dismisses the dialog and shows no message.
            if (result != null) {
                if (result.isSuccess()) {
                    // Logs one analytics count per job applied to.
                    AnalyticsUtil.logEventTimesDefault(getApplicationContext(), jobIds.size());
                    // Notifies the web page through its appApplyJobCallback function, with no
                    // arguments.
                    WebSessionManager.getInstance().executeJs("appApplyJobCallback", new String[0]);
                    ToastUtil.showResource(R.string.success);
                    finish();
                } else {
                    ToastUtil.show(result.getMessage());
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
