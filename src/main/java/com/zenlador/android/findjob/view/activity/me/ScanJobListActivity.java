/*
 * Shows the job list returned by ApiRequests.getViewedJobs a page at a time and lets the user
 * apply to or save several selected jobs at once. loadJobs requests a page, and JobListCallback
 * appends it to jobs, sets jobLimit from the first count and posts a code to ScanJobHandler, which
 * updates the views. ScrollToBottomListener and the retry views call loadJobs again, and the
 * loading flag keeps at most one page request in flight. Applying goes from the apply button to a
 * resume list request. It then submits directly with a default resume or opens the resume dialog,
 * whose confirm button submits with the chosen resume and language.
 */
package com.zenlador.android.findjob.view.activity.me;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zenlador.android.findjob.R;
import com.zenlador.android.findjob.controller.adapter.ResumeSelectAdapter;
import com.zenlador.android.findjob.controller.adapter.SearchJobAdapter;
import com.zenlador.android.findjob.controller.config.SearchParams;
import com.zenlador.android.findjob.controller.dto.JobModelsDto;
import com.zenlador.android.findjob.controller.dto.JobResultDto;
import com.zenlador.android.findjob.controller.dto.ResumeListDto;
import com.zenlador.android.findjob.controller.job.JobInfoFormatter;
import com.zenlador.android.findjob.controller.resume.ResumeFinder;
import com.zenlador.android.findjob.controller.user.UserSession;
import com.zenlador.android.findjob.module.analytics.AnalyticsUtil;
import com.zenlador.android.findjob.module.analytics.EventCodes;
import com.zenlador.android.findjob.module.network.ModelResult;
import com.zenlador.android.findjob.module.request.ApiRequests;
import com.zenlador.android.findjob.module.request.RequestHandle;
import com.zenlador.android.findjob.module.request.SimpleTaskListener;
import com.zenlador.android.findjob.util.AppUtils;
import com.zenlador.android.findjob.util.ToastUtil;
import com.zenlador.android.findjob.view.activity.BaseActivity;
import com.zenlador.android.findjob.view.activity.resume.CreateResumeActivity;
import com.zenlador.android.findjob.view.activity.resume.CreateResumeTwoOptionsActivity;
import com.zenlador.android.findjob.view.widgets.LoadingDialog;
import com.zenlador.android.findjob.view.widgets.QuickReturnListView;
import com.zenlador.android.findjob.view.widgets.SlideDialog;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

/**
 * Serves as the click listener for its own buttons and the resume dialog. Its package-private
 * fields are read and written by the handler and listener classes in this package.
 */
public class ScanJobListActivity extends BaseActivity {

    /**
     * Codes sent by JobListCallback. ScanJobHandler switches on the same literal values, so
     * changing one side means changing the other.
     */
    private static final int MSG_LOAD_SUCCESS = 11111;
    private static final int MSG_LOAD_FAILED = 22222;
    private static final int MSG_LOAD_EMPTY = 33333;
    /**
     * Upper bound on how many jobs are paged in, however many the server reports.
     */
    private static final int MAX_SCAN_COUNT = 500;

    private LoadingDialog progressDialog;
    private SlideDialog resumeDialog;

    // 选择简历
    ExpandableListView resumeListView;
    ResumeSelectAdapter resumeAdapter;

    // 职位列表相关
    SearchJobAdapter jobAdapter;

    /**
     * Bean of the most recent successful page response.
     */
    private JobResultDto jobResult;
    int totalCount;     //总的职位个数，不一定可以分页获取完
    QuickReturnListView jobListView; // 职位列表显示控件
    private ImageButton backBtn;
    private View applyBtn;
    private View favBtn;

    LinearLayout countLayout;
    TextView countText;
    TextView emptyText;
    private TextView retryBtn;


    View headerView; //加载职位中的 loadingview
    View footerView; //加载失败的这个 loadingview
    View footerProgressView; // 加载更多的这个 loadingview
    LinearLayout bottomView;
    View errorLayout; // error view


    /**
     * Collects every loaded page in order. The adapter, JobInfoFormatter's cache and the item
     * click listener all read this list.
     */
    List<JobModelsDto> jobs = new ArrayList<JobModelsDto>();
    /**
     * -1 until the first successful page sets it to the smaller of the server count and
     * MAX_SCAN_COUNT; later pages never change it.
     */
    int jobLimit = -1;
    private int pageSize = 20;
    /**
     * One-based number of the next page to request. It advances only after a non-empty page, so a
     * failed or empty page is requested again with the same index.
     */
    private int pageIndex = 1;

    /**
     * Starts true so the scroll listener cannot trigger a load before onCreate finishes setup.
     */
    boolean loading = true;    // 网络加载中标志
    boolean hasMore = true;    // 是否有更多数据

    /**
     * IDs captured when the apply button is tapped; both submission paths send this list.
     */
    private List<String> selectedJobIds = new ArrayList<String>();

    int selectedResumeIndex = -1; // 当前选中的简历index

    /**
     * Replaced by the server list on each resume load. The dialog adapter and
     * ResumeGroupClickListener index into it.
     */
    List<ResumeListDto> resumes = new ArrayList<ResumeListDto>();


    /**
     * Time of the last confirm tap, in epoch milliseconds, used by the two-second guard against
     * double submission.
     */
    private long lastClickTime = 0;
    /**
     * Created in a field initializer, so it binds to the looper of the thread that constructs the
     * activity, and its messages run on that thread.
     */
    private Handler handler = new ScanJobHandler(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.scan_job_list_activity);
        initViews();
        initListeners();
        initListView();
        initProgressDialog();
        // Cleared only after the views, listeners and dialog exist, which lets the first loadJobs
        // through.
        loading = false;
        loadJobs();

        AppUtils.setGreenStatusBar(this);
    }

    /**
     * Shared click handler for every view that registered this activity as its listener, including
     * the dialog buttons wired in showResumeDialog.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back_btn:
                finish();
                break;
            case R.id.apply_btn:
                MobclickAgent.onEvent(getApplicationContext(), EventCodes.EVENT_CODE_10134);

                // 执行职位的一键申请操作
                selectedJobIds.clear();

                // The selection is copied now, so the later asynchronous submit uses the jobs as
                // they were at this tap.
                for (JobModelsDto dto: jobAdapter.getSelectedJobs()) {
                    selectedJobIds.add(dto.getId());
                }

                if (jobAdapter.getSelectedJobs().size() == 0) {
                    ToastUtil.showResource(R.string.job_select_none_error);
                } else {
                    // Without a login the tap does nothing more here. Otherwise resumes are
                    // fetched and ResumeListCallback decides how to submit.
                    if (UserSession.isLoggedIn(getApplicationContext())) {
                        loadResumeList();
                    }
                }

                break;
            case R.id.fav_btn:
                MobclickAgent.onEvent(getApplicationContext(), EventCodes.EVENT_CODE_10135);

                // 执行职位的收藏操作
                List<String> collectionIds = new ArrayList<String>();

                for (JobModelsDto dto: jobAdapter.getSelectedJobs()) {
                    collectionIds.add(dto.getId());
                }

                if (collectionIds.size() == 0) {
                    ToastUtil.showResource(R.string.job_collection_empty_error);
                } else {
                    collectJobs(collectionIds);
                }

                break;
            case R.id.retry_btn:
                // After a first-page failure the loading header is still attached, because
                // ScanJobHandler removes it only in its other branches. The list therefore
                // reappears with that header while the request runs.
                errorLayout.setVisibility(View.GONE);
                jobListView.setVisibility(View.VISIBLE);
                loadJobs();
                break;
            case R.id.btn_back_resume:
                if (resumeDialog != null) {
                    resumeDialog.dismiss();
                }
                break;
            case R.id.btn_add_resume:
                // Makes the same user-type choice as ResumeListCallback does when no resume
                // exists.
                if (UserSession.getUserType().equals(SearchParams.FILTER_24)) {
                    startActivity(new Intent(this, CreateResumeActivity.class));
                } else {
                    startActivity(new Intent(this, CreateResumeTwoOptionsActivity.class));
                }

                if (resumeDialog != null) {
                    resumeDialog.dismiss();
                }
                break;
            case R.id.btn_confirm_resume: //申请投递面板的确认按钮

                MobclickAgent.onEvent(getApplicationContext(), EventCodes.EVENT_CODE_10042);

                // Stops submission until the adapter reports a usable selection;
                // submitSelectedApply depends on getSelectedIndex being valid.
                if (!resumeAdapter.isSelectedApplyOk()) {
                    ToastUtil.showResource(R.string.apply_no_resume);
                    return;
                }

                long curTime = System.currentTimeMillis();

                // A tap within 2000 ms of the previous tap is dropped but still moves
                // lastClickTime, so the window counts from the latest tap. With taps at 0, 1500
                // and 3000 ms, only the tap at 0 submits, and the next submission needs a tap at
                // 5000 ms or later.
                if ((curTime - lastClickTime) < 2000) {
                    lastClickTime = curTime;

                    return;
                }

                // 记录本次点击时间，防止重复提交
                lastClickTime = curTime;
                submitSelectedApply();
                break;
        }
    }


    /**
     * 一键投递上限 为20个，超出限制提示警告信息
     */
    private void submitSelectedApply() {
        // The cap is checked on the IDs captured at the apply tap: 21 selected jobs shows the
        // max-size message and sends nothing.
        if (selectedJobIds.size() > 20) {
            ToastUtil.show(getString(R.string.single_apply_with_max_size, 20));
        } else {
            progressDialog.show();

            // Uses the index tracked by the dialog adapter, which ResumeGroupClickListener sets,
            // and the language chosen in the adapter rather than the resume's own language.
            ResumeListDto resumeDto = resumes.get(resumeAdapter.getSelectedIndex());

            ApiRequests.applyWithResume(new ApplySelectedCallback(),
                    UserSession.getUserId(), resumeDto.getId(),
                    selectedJobIds, resumeAdapter.getSelectedLang(), resumeDto.getSource());

        }
    }

    @Override
    protected void initViews() {
        backBtn = (ImageButton) findViewById(R.id.back_btn);
        countText = (TextView) findViewById(R.id.count);
        jobListView = (QuickReturnListView) findViewById(R.id.listView);
        countLayout = (LinearLayout) findViewById(R.id.count_layout);
        errorLayout = findViewById(R.id.error_layout);
        retryBtn = (TextView) errorLayout.findViewById(R.id.retry_btn);
        applyBtn = findViewById(R.id.apply_btn);
        favBtn = findViewById(R.id.fav_btn);
        emptyText = (TextView) findViewById(R.id.empty_tv);
        bottomView = (LinearLayout) findViewById(R.id.bottom_view);
    }

    @Override
    protected void initListeners() {
        backBtn.setOnClickListener(this);
        retryBtn.setOnClickListener(this);
        applyBtn.setOnClickListener(this);
        favBtn.setOnClickListener(this);
    }

    private void initProgressDialog() {
        progressDialog = new LoadingDialog(this);
    }

    /**
     * 加载职位列表
     */
    final void loadJobs() {
        // Calls made while a request is pending are ignored. Both JobListCallback paths clear
        // loading again.
        if (!loading) {
            // Set true here; ScanJobHandler rewrites it once the response arrives.
            hasMore = true;
            loading = true;

            ApiRequests.getViewedJobs(new JobListCallback(), UserSession.getUserId(),
                    pageSize, pageIndex);
        }
    }

    /**
     * Both ResumeListCallback paths dismiss this dialog.
     */
    private void loadResumeList() {
        progressDialog.show();
        ApiRequests.getResumeList(new ResumeListCallback(), UserSession.getUserId());

    }

    //弹出简历选择对话框
    public void showResumeDialog() {
        // Each call inflates a new view and adapter over the current resumes and reassigns
        // resumeListView and resumeAdapter. The group click listener and the confirm button read
        // those fields.
        View dialogView = View.inflate(this, R.layout.v_select_resume_dialog_view, null);
        TextView addResumeBtn = (TextView) dialogView.findViewById(R.id.btn_add_resume);
        ImageView backResumeBtn = (ImageView) dialogView.findViewById(R.id.btn_back_resume);
        ImageView confirmResumeBtn = (ImageView) dialogView.findViewById(R.id.btn_confirm_resume);
        resumeListView = (ExpandableListView) dialogView.findViewById(R.id.selectResumeListView);

        resumeAdapter = new ResumeSelectAdapter(resumes, this, handler);
        resumeListView.setAdapter(resumeAdapter);
        resumeListView.setOnGroupClickListener(new ResumeGroupClickListener(this));

        addResumeBtn.setOnClickListener(this);
        backResumeBtn.setOnClickListener(this);
        confirmResumeBtn.setOnClickListener(this);

        resumeDialog = new SlideDialog.CustomDialogBuilder(this).setBottomView(dialogView).create();

        resumeDialog.showSlideUp();
    }

    /**
     * 使用指定简历申请职位，一次最多20个
     */
    private void applyJobsWithResume(ResumeListDto resumeDto, List<String> jobIds) {
        // Used when a default resume exists. It applies with that resume's own applicable language
        // and shows no dialog.
        if (jobIds.size() > 20) {
            ToastUtil.show(getString(R.string.single_apply_with_max_size, 20));
        } else {
            progressDialog.show();

            ApiRequests.applyWithResume(new ApplyResumeCallback(),
                    UserSession.getUserId(), resumeDto.getId(),
                    jobIds, resumeDto.getCanApplyLang(), resumeDto.getSource());
        }
    }

    private void collectJobs(List<String> collectionIds) {
        // Uses the same cap as applying and reuses its message.
        if (collectionIds.size() > 20) {
            ToastUtil.show(getString(R.string.single_apply_with_max_size, 20));
        } else {
            progressDialog.show();

            ApiRequests.saveJobs(new CollectJobCallback(),
                    UserSession.getUserId(), collectionIds);
        }

    }

    private void initListView() {
        // These three rows are swapped in and out by ScanJobHandler and the listeners: the header
        // during the first load, the tappable failure footer, and the progress footer during later
        // pages.
        headerView = LayoutInflater.from(getApplicationContext()).inflate(R.layout.v_list_header_item, null);
        footerView = LayoutInflater.from(getApplicationContext()).inflate(R.layout.v_list_footer_item, null);
        footerProgressView = LayoutInflater.from(getApplicationContext()).inflate(R.layout.v_list_footer_progress, null);

        jobListView.addHeader(headerView, false);
        jobListView.setHeaderDividersEnabled(false);

        jobListView.setBottomView(bottomView);
        jobAdapter = new SearchJobAdapter(getApplicationContext(), jobs);
        jobListView.setAdapter(jobAdapter);
        // Only the failure footer retries on tap; the header and the progress footer have no click
        // handling here.
        footerView.setOnClickListener(new RetryLoadClickListener(this));
        jobListView.setOnItemClickListener(new JobItemClickListener(this));

        jobListView.setOnScrollToBottomListener(new ScrollToBottomListener(this));
    }

    class JobListCallback extends SimpleTaskListener<Void, ModelResult> {

        @Override
        public void onResult(ModelResult result) {
            super.onResult(result);
            // Cleared first, on every result, so a scroll or retry can start the next request even
            // after a failure.
            loading = false;

            if (result != null && result.isSuccess()) {

                jobResult = (JobResultDto) result.getBean();

                // The cap is set once, from the first successful page. A count of 730 gives a
                // jobLimit of 500 plus a warning toast; a count of 45 gives 45.
                if (jobLimit == -1) {
                    totalCount = jobResult.getCount();

                    // 对总的职位数量进行处理
                    if (totalCount > MAX_SCAN_COUNT) {
                        jobLimit = MAX_SCAN_COUNT;
                        ToastUtil.showResource(R.string.scan_job_message);
                    } else {
                        jobLimit = totalCount;
                    }
                }
                List<JobModelsDto> newJobs = JobInfoFormatter.formatJobInfo(jobResult.getData());

                // A null or empty formatted page is reported as empty rather than failed, and
                // pageIndex stays where it is.
                if (newJobs != null && newJobs.size() != 0) {
                    jobs.addAll(newJobs);

                    // 将所有的职位详情数据缓存
                    JobInfoFormatter.setCachedJobs(jobs);

                    pageIndex++;
                    // 通知更新UI
                    handler.sendEmptyMessage(MSG_LOAD_SUCCESS);
                } else {
                    handler.sendEmptyMessage(MSG_LOAD_EMPTY);
                }
            } else {
                handler.sendEmptyMessage(MSG_LOAD_FAILED);
            }
        }

        @Override
        public void onError(RequestHandle.ApiError error) {
            loading = false;
            super.onError(error);

            handler.sendEmptyMessage(MSG_LOAD_FAILED);
        }
    }

    class ResumeListCallback extends SimpleTaskListener<Void, ModelResult> {

        @Override
        public void onResult(ModelResult result) {
            super.onResult(result);
            progressDialog.dismiss();

            if (result != null && result.isSuccess()) {

                // Replaced rather than merged, so the indices used by a later dialog refer to this
                // new list.
                resumes = result.getList();

                if (resumes != null && resumes.size() != 0) {

                    // With a default resume the jobs are submitted at once; otherwise the user
                    // picks a resume in the dialog.
                    ResumeListDto resumeListDto = ResumeFinder
                            .findDefaultResume(resumes);

                    if (resumeListDto != null) {
                        applyJobsWithResume(resumeListDto, selectedJobIds);
                    } else {
                        showResumeDialog();
                    }
                } else {
                    // With no resumes the user is sent to create one, on a screen chosen by user
                    // type.
                    if (UserSession.getUserType().equals(SearchParams.FILTER_24)) {
                        Intent intent = new Intent(ScanJobListActivity.this,
                                CreateResumeActivity.class);
                        startActivity(intent);

                    } else {

                        Intent intent = new Intent(ScanJobListActivity.this,
                                CreateResumeTwoOptionsActivity.class);
                        startActivity(intent);

                    }
                }
            } else {
                ToastUtil.showResource(R.string.faild);
            }
        }

        @Override
        public void onError(RequestHandle.ApiError error) {
            super.onError(error);
            progressDialog.dismiss();
            ToastUtil.showResource(R.string.faild);
        }
    }


    class ApplyResumeCallback extends SimpleTaskListener<Void, ModelResult> {

        @Override
        public void onResult(ModelResult result) {
            super.onResult(result);
            progressDialog.dismiss();

            // A null result only dismisses the progress dialog.
            if (result != null) {
                if (result.isSuccess()) {
                    // 此处进行埋点
                    AnalyticsUtil.logEventTimesDefault(getApplicationContext(), jobs.size());

                    ToastUtil.showResource(R.string.success);

                    if (resumeDialog != null) {
                        resumeDialog.dismiss();
                    }

                    // Gives the adapter the same jobs with true, where ScanJobHandler passes
                    // false.
                    jobAdapter.setJobs(jobs, true);
                } else {
                    ToastUtil.show(result.getMessage());
                }
            }

        }

        @Override
        public void onError(RequestHandle.ApiError error) {
            super.onError(error);
            progressDialog.dismiss();
            ToastUtil.showResource(R.string.faild);
        }
    }

    class ApplySelectedCallback extends SimpleTaskListener<Void, ModelResult> {

        @Override
        public void onResult(ModelResult result) {
            super.onResult(result);
            progressDialog.dismiss();

            if (result != null) {
                if (result.isSuccess()) {
                    // 此处进行埋点
                    AnalyticsUtil.logEventTimesDefault(getApplicationContext(), selectedJobIds.size());

                    ToastUtil.showResource(R.string.success);

                    if (resumeDialog != null) {
                        resumeDialog.dismiss();
                    }

                    jobAdapter.setJobs(jobs, true);
                } else {
                    ToastUtil.show(result.getMessage());
                }
            }
        }

        @Override
        public void onError(RequestHandle.ApiError error) {
            super.onError(error);
            progressDialog.dismiss();
            ToastUtil.showResource(R.string.faild);
        }
    }

    class CollectJobCallback extends SimpleTaskListener<Void, ModelResult> {

        @Override
        public void onResult(ModelResult result) {
            super.onResult(result);
            progressDialog.dismiss();

            if (result != null) {
                if (result.isSuccess()) {
                    ToastUtil.showResource(R.string.job_collection_success);
                    jobAdapter.setJobs(jobs, true);
                } else {
                    ToastUtil.show(result.getMessage());
                }
            } else {
                // Unlike the two apply callbacks, a null result here shows the failure toast.
                ToastUtil.showResource(R.string.faild);
            }

        }

        @Override
        public void onError(RequestHandle.ApiError error) {
            super.onError(error);
            progressDialog.dismiss();
            ToastUtil.showResource(R.string.faild);
        }
    }

}
