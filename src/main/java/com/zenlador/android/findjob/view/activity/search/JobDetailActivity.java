/*
 * Shows one job in a three-page pager: job detail, company detail and the company's other jobs.
 * Pulling the header or footer steps to the previous or next job in the list that opened the
 * screen. The intent supplies the first job, its list position and, through its flags, which
 * static cache that list lives in; loadJobFromSource() later swaps jobId, jobIds, branch and
 * companyName together from that cache. Each network call reports back to its own inner callback,
 * which updates the adapter, the fav star or a toast. Logged-in apply runs loadResumes() →
 * ResumeListCallback → either a direct apply or the resume picker → applyWithSelectedResume().
 * Logged-out users are sent to other screens instead.
 */
package com.zenlador.android.findjob.view.activity.search;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.view.ViewPager;
import android.text.Html;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ExpandableListView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zenlador.android.findjob.R;
import com.zenlador.android.findjob.controller.adapter.JobDetailPagerAdapter;
import com.zenlador.android.findjob.controller.adapter.ResumeSelectAdapter;
import com.zenlador.android.findjob.controller.job.JobInfoFormatter;
import com.zenlador.android.findjob.controller.job.JobListCache;
import com.zenlador.android.findjob.controller.config.SearchParams;
import com.zenlador.android.findjob.controller.dto.CompanyDetailDto;
import com.zenlador.android.findjob.controller.dto.CompanyJobResultDto;
import com.zenlador.android.findjob.controller.dto.JobDetailDto;
import com.zenlador.android.findjob.controller.dto.JobModelsDto;
import com.zenlador.android.findjob.controller.dto.NotLoginAttachmentApplyResultDto;
import com.zenlador.android.findjob.controller.dto.ResumeListDto;
import com.zenlador.android.findjob.controller.upload.UploadHelper;
import com.zenlador.android.findjob.controller.jobtext.JobInfoUtil;
import com.zenlador.android.findjob.controller.resume.ResumeFinder;
import com.zenlador.android.findjob.controller.resume2.ResumeFieldHelper;
import com.zenlador.android.findjob.controller.user.UserSession;
import com.zenlador.android.findjob.module.analytics.AnalyticsUtil;
import com.zenlador.android.findjob.module.analytics.EventCodes;
import com.zenlador.android.findjob.module.network.ModelResult;
import com.zenlador.android.findjob.module.request.ApiRequests;
import com.zenlador.android.findjob.module.request.SimpleTaskListener;
import com.zenlador.android.findjob.module.request.RequestHandle.ApiError;
import com.zenlador.android.findjob.module.storage.PreferenceStore;
import com.zenlador.android.findjob.util.AppUtils;
import com.zenlador.android.findjob.util.ToastUtil;
import com.zenlador.android.findjob.util.UrlUtils;
import com.zenlador.android.findjob.util.Validator;
import com.zenlador.android.findjob.view.activity.BaseActivity;
import com.zenlador.android.findjob.view.activity.login.AttachmentApplyLoginActivity;
import com.zenlador.android.findjob.view.activity.login.AttachmentApplyRegistActivity;
import com.zenlador.android.findjob.view.activity.login.LoginActivity;
import com.zenlador.android.findjob.view.activity.resume.CreateResumeActivity;
import com.zenlador.android.findjob.view.activity.resume.CreateResumeTwoOptionsActivity;
import com.zenlador.android.findjob.view.activity.resume.NotLoginAttachmentApplyActivity;
import com.zenlador.android.findjob.view.activity.resume.SelectResumeActivity;
import com.zenlador.android.findjob.view.activity.resume.SelectResumeSourceActivity;
import com.zenlador.android.findjob.view.widgets.LoadingDialog;
import com.zenlador.android.findjob.view.widgets.PullToRefreshView;
import com.zenlador.android.findjob.view.widgets.SharePopupWindow;
import com.zenlador.android.findjob.view.widgets.SlideDialog;
import com.umeng.analytics.MobclickAgent;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Clicks on the title bar, the tabs, the bottom bar and the views inflated into both dialogs all
 * reach onClick(View), which dispatches on the view id.
 */
public class JobDetailActivity extends BaseActivity {
    public static final int REQUEST_CODE_2009 = 2009;
    public static final int REQUEST_CODE_2010 = 2010;
    public static final int REQUEST_CODE_2011 = 2011;
    public static final int REQUEST_CODE_2012 = 2012;
    public static final int REQUEST_CODE_2013 = 2013;
    /**
     * Source-list selectors compared against the intent flags; each picks the static cache that
     * loadJobFromSource(), getJobAt(int) and getSourceJobCount() read from.
     */
    public static final int SOURCE_SEARCH_JOBS = 111;
    public static final int SOURCE_SAVED_OR_VIEWED_JOBS = 222;
    public static final int SOURCE_RECOMMENDED_JOBS = 333;
    public static final int REQUEST_CODE_2016 = 2016;
    public static final int SOURCE_APPLIED_JOBS = 444;
    /**
     * Message what for the delayed post in postShowPosition(); arg1 carries the position.
     */
    public static final int WHAT_SHOW_POSITION = 555;
    public static final int WHAT_REFRESH_JOB_DETAIL = 666;
    /**
     * Extra key in the resume picker's result intent; onActivityResult reads it with -1 as the
     * default, which matches neither apply type, so a result without it does nothing.
     */
    public static final String REQUEST_APPLY_TYPE_KEY = "request_apply_type";
    public static final int REQUEST_CODE_SELECT_RESUME = 2015;
    /**登陆操作请求码*/
    public static final int REQUEST_CODE_LOGIN = 11;
    /**
     * Values of the apply-type extra. APPLY_TYPE_ATTACHMENT also serves as the request code when
     * the attachment apply screen is started.
     */
    public static final int APPLY_TYPE_ONLINE = 22;
    public static final int APPLY_TYPE_ATTACHMENT = 33;
    /**传递JobModelsDto对象值的key*/
    public static final String JOB_MODELS_DTO_EXTRA = "job_models_dto";
    /**传递CompanyModelsDto对象值的key*/
    public static final String COMPANY_MODELS_DTO_EXTRA = "company_models_dto";
    /**传递列表中位置的key*/
    public static final String POSITION_EXTRA = "position";
    /**
     * jobId, branch and companyName describe the job on screen; loadFromIntent sets them and
     * loadJobFromSource replaces them together. branch keys both company requests.
     */
    String jobId;
    String branch;
    String companyName;
    /**
     * Save flag from the job detail response; it stays null until that response arrives, and while
     * it is empty a logged-in fav tap does nothing. On a tap, FILTER_50 saves and any other
     * non-empty value unsaves.
     */
    private String userSave;
    /**
     * Set only from a successful job detail, so while it is empty the share button does nothing
     * and never reads a null jobDetail.
     */
    private String companyUrl;
    /**
     * Latest successful responses. Moving to another job does not clear them, so they keep the
     * previous job's data until the new response lands.
     */
    JobDetailDto jobDetail;
    CompanyDetailDto companyDetail;
    /**
     * Holds intent.getFlags(), not an extra. Any value other than the four SOURCE_* constants
     * makes getSourceJobCount() report a list of one and makes loadJobFromSource() leave the current job unchanged.
     */
    private int listSource;
    /**
     * Index of the shown job in the source list, kept within 0..getSourceJobCount()-1 by showPreviousJob() and showNextJob().
     */
    int position;
    TextView titleText;
    private ImageButton backButton;
    private ImageButton shareButton;
    private Button jobDetailButton;
    private Button companyDescriptionButton;
    private Button allJobButton;
    private ImageView jobDetailArrow;
    private ImageView companyDetailArrow;
    private ImageView allJobArrow;
    private TextView applyButton;
    private LinearLayout favButton;
    private ImageView favButtonImage;
    private LinearLayout sendButton;
    private LoadingDialog progressDialog;
    /**
     * Null until the picker is first shown, which is why every dismiss checks it; both apply
     * callbacks can finish without the picker ever having been built.
     */
    private SlideDialog resumeDialog; // show select resume like a dialog

    /**
     * Set to this activity in loadFromIntent, before any resume screen or picker can use it.
     */
    private Context context;
    ViewPager viewPager;
    JobDetailPagerAdapter pagerAdapter;
    PullToRefreshView pullToRefreshView;
    LinearLayout container;
    private LinearLayout progressContainer;
    /**
     * Built in initPullRefresh(); when either one ends, AnimationEndListener shows the progress
     * container if a job detail request is still pending.
     */
    Animation slideUpOutAnimation;
    Animation slideDownOutAnimation;
    private SlideDialog deliverWayDialog;
    ExpandableListView resumeListView;
    ResumeSelectAdapter resumeAdapter;
    private JobModelsDto currentJob;
    boolean detailRequested = false;
    boolean companyRequested = false;
    /**
     * Set after a successful save or unsave. Leaving through the back button or back press then
     * sets the result to JobInfoFormatter.defaultRequestCode; otherwise no result is set.
     */
    private boolean resultChanged = false;
    /**
     * Holds just the current job's id: loadFromIntent adds it, and loadJobFromSource clears the
     * list before adding. Apply requests, the resume screens and the analytics count all use this
     * list.
     */
    List<String> jobIds = new ArrayList<String>();
    /**
     * Starts at 1 and is reset to 1 on each job change; it advances only when appendJobs reports
     * rows added, so a failed page is requested again with the same number.
     */
    int companyJobPage = 1;// 公司其他款职位当前页数
    private int companyJobPageSize = 20;// 公司其他款职位每页大小
    /**
     * False from loadJobDetail until JobDetailCallback answers, in either outcome;
     * AnimationEndListener reads it.
     */
    private boolean jobDetailReady = true;
    /**
     * Replaced by each successful resume list response, which may leave it null. It is sorted
     * before the picker's adapter is built on it.
     */
    List<ResumeListDto> resumeList = new ArrayList<ResumeListDto>();
    int selectedResumeIndex = -1;// 选中简历的position
    /**
     * Time of the last confirm tap in the picker, for the 2000 ms repeat guard in onClick.
     */
    private long lastApplyClickTime = 0;
    /**
     * Receives the delayed WHAT_SHOW_POSITION message. The pager adapter and the resume adapter
     * are given the same handler.
     */
    private Handler handler = new JobDetailHandler(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.job_detail_activity);
        // initViews() must run first, because it binds the views that initListeners() attaches listeners to and that
        // loadFromIntent(Intent) writes into.
        initViews();
        initListeners();
        loadFromIntent(getIntent());
        AppUtils.setGreenStatusBar(this);
    }

    private void loadFromIntent(Intent intent) {
        context = this;
        // The extra is required: a missing one leaves currentJob null, and the getId() call below
        // then throws.
        currentJob = (JobModelsDto) intent.getSerializableExtra(JOB_MODELS_DTO_EXTRA);
        listSource = intent.getFlags();
        // Created here, ahead of any request that shows it; every later network action shows it
        // and its callback dismisses it.
        progressDialog = new LoadingDialog(this);
        // position must be set before initPullRefresh(), which builds the header and footer text from it.
        position = intent.getIntExtra(POSITION_EXTRA, 0);
        jobId = currentJob.getId();
        jobIds.add(jobId);
        branch = currentJob.getBranch();
        companyName = currentJob.getComName();
        // The company name is unescaped and then parsed as HTML, so entity-encoded names display
        // as plain characters.
        titleText.setText(Html.fromHtml(Validator.unescapeHtml(companyName)));

        // initPager() needs pullToRefreshView, which initViews() bound.
        initPager();
        initPullRefresh();
        // Only the job detail is requested at start.
        loadJobDetail(jobId);
    }

    private void initPager() {
        // The adapter gets the handler and the pull view so that it can talk back to this screen.
        pagerAdapter = new JobDetailPagerAdapter(this, handler, pullToRefreshView);
        viewPager.setAdapter(pagerAdapter);
        viewPager.setOnPageChangeListener(new JobDetailPageChangeListener(this));
    }

    private void initPullRefresh() {
        slideUpOutAnimation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.slide_up_out);
        slideDownOutAnimation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.slide_down_out);
        slideUpOutAnimation.setAnimationListener(new AnimationEndListener());
        slideDownOutAnimation.setAnimationListener(new AnimationEndListener());

        pullToRefreshView.setOnHeaderRefreshListener(new JobDetailHeaderRefreshListener(this));
        pullToRefreshView.setOnFooterRefreshListener(new JobDetailFooterRefreshListener(this));
        // Both texts depend on position and on the size of the source list; JobDetailCallback
        // rebuilds them after each successful load.
        pullToRefreshView.setHeadText(buildHeadText());
        pullToRefreshView.setFooterText(buildFooterText());
    }

    /**
     * Colors the active tab label green, makes its arrow visible and resets the other two tabs.
     * Page 0 is the job, 1 the company and 2 all of the company's jobs; any other index changes
     * nothing.
     */
    final void updateTabIndicators() {
        switch (viewPager.getCurrentItem()) {
        case 0:
            jobDetailButton.setTextColor(getResources().getColor(R.color.background_green));
            companyDescriptionButton.setTextColor(getResources().getColor(R.color.font_black));
            allJobButton.setTextColor(getResources().getColor(R.color.font_black));
            jobDetailArrow.setVisibility(View.VISIBLE);
            companyDetailArrow.setVisibility(View.INVISIBLE);
            allJobArrow.setVisibility(View.INVISIBLE);
            break;
        case 1:
            jobDetailButton.setTextColor(getResources().getColor(R.color.font_black));
            companyDescriptionButton.setTextColor(getResources().getColor(R.color.background_green));
            allJobButton.setTextColor(getResources().getColor(R.color.font_black));
            jobDetailArrow.setVisibility(View.INVISIBLE);
            companyDetailArrow.setVisibility(View.VISIBLE);
            allJobArrow.setVisibility(View.INVISIBLE);
            break;
        case 2:
            jobDetailButton.setTextColor(getResources().getColor(R.color.font_black));
            companyDescriptionButton.setTextColor(getResources().getColor(R.color.font_black));
            allJobButton.setTextColor(getResources().getColor(R.color.background_green));
            jobDetailArrow.setVisibility(View.INVISIBLE);
            companyDetailArrow.setVisibility(View.INVISIBLE);
            allJobArrow.setVisibility(View.VISIBLE);
            break;
        default:
            break;
        }
    }

    /**
     * The parameter is a single id and shadows the jobIds field. When no one is logged in, the
     * unregistered user id is sent instead, so the request always carries a user id.
     */
    final void loadJobDetail(String jobIds) {
        jobDetailReady = false;
        String userId = UserSession.getUserId();
        if (TextUtils.isEmpty(userId)) {
            userId = UserSession.getUnRegUserIdValue();
        }
        ApiRequests.getJobDetail(new JobDetailCallback(), jobIds, userId, "1");
    }

    /**
     * Uses the current branch, which loadJobFromSource updates, so after a job change this fetches
     * the new company.
     */
    final void loadCompanyDetail() {
        ApiRequests.getCompanyDetail(new CompanyDetailCallback(), branch, "1");
    }

    /**
     * Asks for page companyJobPage of 20 rows. The page number advances only in
     * CompanyJobsCallback, so calling this again after a failure repeats the same page.
     */
    final void loadCompanyJobs() {
        ApiRequests.getCompanyJobs(new CompanyJobsCallback(), branch, companyJobPage, companyJobPageSize);
    }

    /**
     * Wraps the single current id in a list for the batch save call. CollectJobCallback dismisses
     * the progress dialog in every outcome.
     */
    private void saveJob() {
        List<String> user_favjobs_array = new ArrayList<String>();
        user_favjobs_array.add(jobId);
        progressDialog.show();
        ApiRequests.saveJobs(new CollectJobCallback(), UserSession.getUserId(), user_favjobs_array);
    }

    /**
     * The recipient is stored in preferences under "send_email" before the request, so it is kept
     * even if the send fails.
     */
    private void sendJobByEmail(String companyTo, List<String> user_send_array) {
        progressDialog.show();
        PreferenceStore.getInstance().putString2("send_email", companyTo);
        ApiRequests.sendJob(new SendEmailCallback(), jobId, UserSession.getUserId(), companyTo, user_send_array);
    }

    /**
     * First step of the logged-in apply path; ResumeListCallback decides what follows from the
     * list it gets.
     */
    private void loadResumes() {
        progressDialog.show();
        ApiRequests.getResumeList(new ResumeListCallback(), UserSession.getUserId());
    }

    /**
     * Applies with the resume's own language setting, unlike applyWithSelectedResume(), which takes the language chosen
     * in the picker.
     */
    private void applyWithResume(ResumeListDto resumeDto, List<String> jids) {
        progressDialog.show();
        ApiRequests.applyWithResume(new ApplyJobCallback(), UserSession.getUserId(), resumeDto.getId(), jids,
                resumeDto.getCanApplyLang(), resumeDto.getSource());
    }

    /**
     * 选择上传简历弹出框
     */
    public void showResumeSelectDialog() {
        View v = View.inflate(this, R.layout.v_select_resume_dialog_view, null);
        TextView addNewResumeButton = (TextView) v.findViewById(R.id.btn_add_resume);
        ImageView cancelButton = (ImageView) v.findViewById(R.id.btn_back_resume);
        ImageView applyButton = (ImageView) v.findViewById(R.id.btn_confirm_resume);
        resumeListView = (ExpandableListView) v.findViewById(R.id.selectResumeListView);

        // The adapter works on resumeList, and applyWithSelectedResume() reads the same list by the adapter's selected
        // index, so both must see the same order.
        resumeAdapter = new ResumeSelectAdapter(resumeList, context, handler);
        resumeListView.setAdapter(resumeAdapter);
        resumeListView.setOnGroupClickListener(new ResumeGroupClickListener(this));

        // The three dialog views share the activity's click handler, which closes the dialog on
        // cancel and add, and checks the selection on confirm.
        addNewResumeButton.setOnClickListener(this);
        cancelButton.setOnClickListener(this);
        applyButton.setOnClickListener(this);
        // A new dialog is built on every call and replaces any earlier resumeDialog reference.
        resumeDialog = new SlideDialog.CustomDialogBuilder(context).setBottomView(v).create();
        resumeDialog.showSlideUp();
    }

    /**
     * Counterpart of saveJob(). On success, CancelCollectCallback sets userSave to FILTER_50, so
     * the next fav tap saves again.
     */
    private void cancelSaveJob() {
        progressDialog.show();
        List<String> user_cancelfav_array = new ArrayList<String>();
        user_cancelfav_array.add(jobId);
        ApiRequests.cancelSavedJobs(new CancelCollectCallback(), UserSession.getUserId(), user_cancelfav_array);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
        case REQUEST_CODE_LOGIN:
            // 如果登陆成功，执行操作
            if (UserSession.isLoggedIn(getApplicationContext()) && !TextUtils.isEmpty(userSave)) {
                // A return from login saves only when userSave already holds FILTER_50, so the
                // pending save needs the detail to have loaded before the login started.
                if (userSave.equals(SearchParams.FILTER_50)) {
                    saveJob();
                }
            }
            break;
        case REQUEST_CODE_SELECT_RESUME:
            if (data != null) {
                int applyType = data.getIntExtra(REQUEST_APPLY_TYPE_KEY, -1);
                // 此次申请是针对附件申请
                if (applyType == JobDetailActivity.APPLY_TYPE_ATTACHMENT || applyType == 140) {
                    NotLoginAttachmentApplyResultDto result = (NotLoginAttachmentApplyResultDto) data
                            .getSerializableExtra("result");
                    if (result != null) {
                        // A registered user type opens the attachment-apply login, an unregistered
                        // one opens the registration screen, and any other value does nothing.
                        String usertype = result.getUsertype();
                        if (!TextUtils.isEmpty(usertype)) {
                            if (usertype.equals(SearchParams.USER_TYPE_REGISTERED)) {
                                // 从未登陆状态下跳转到登陆界面
                                Intent intent = new Intent(this, AttachmentApplyLoginActivity.class);
                                intent.putExtra("result", result);
                                startActivity(intent);
                            } else if (usertype.equals(SearchParams.USER_TYPE_UNREGISTERED)) {
                                Intent intent = new Intent(this, AttachmentApplyRegistActivity.class);
                                intent.putExtra("result", result);
                                intent.putExtra("regist_source", 500);
                                startActivity(intent);
                            }
                        }
                    }
                } else if (applyType == JobDetailActivity.APPLY_TYPE_ONLINE) {// 此次申请是针对登陆状态下简历库的申请
                    // 如果登陆则进行申请操作
                    if (UserSession.isLoggedIn(getApplicationContext())) {
                        loadResumes();// 执行申请操作
                    }
                }
            }
            break;
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
        case R.id.back_btn:
            // Same exit as onBackPressed(): the result is set only after a save state changed.
            if (resultChanged) {
                setResult(JobInfoFormatter.defaultRequestCode);
            }
            finish();
            break;
        case R.id.share_btn:
            if (!TextUtils.isEmpty(companyUrl)) {
                String contentUrl = UrlUtils.buildJobUrl(companyUrl, jobId);
                String textContent = UploadHelper.buildShareText(companyName, jobDetail.getJobTitle(),
                        contentUrl);
                SharePopupWindow window = new SharePopupWindow(this, textContent, contentUrl);
                window.showAtLocation(getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
            }
            break;
        case R.id.job_detail_btn: {
            // Each tab logs its own analytics event and scrolls the pager with animation to the
            // page index that updateTabIndicators() highlights.
            MobclickAgent.onEvent(getApplicationContext(), EventCodes.EVENT_CODE_10043);
            viewPager.setCurrentItem(0, true);
        }
            break;
        case R.id.company_description_btn: {
            MobclickAgent.onEvent(getApplicationContext(), EventCodes.EVENT_CODE_10044);
            viewPager.setCurrentItem(1, true);
        }
            break;
        case R.id.all_job_btn: {
            MobclickAgent.onEvent(getApplicationContext(), EventCodes.EVENT_CODE_10045);
            viewPager.setCurrentItem(2, true);
        }
            break;
        case R.id.apply_btn: {
            MobclickAgent.onEvent(getApplicationContext(), EventCodes.EVENT_CODE_10046);
            // 如果已经登陆则直接投递职位
            if (UserSession.isLoggedIn(getApplicationContext())) {
                loadResumes();// 执行申请操作
            } else {
                // 执行统计登陆后的投递
                MobclickAgent.onEvent(getApplicationContext(), EventCodes.EVENT_CODE_10174);
                // 跳转新的投递简历界面
                Intent intent = new Intent(this, SelectResumeActivity.class);
                intent.putExtra("job_ids", (Serializable) jobIds);
                startActivityForResult(intent, REQUEST_CODE_SELECT_RESUME);
            }
        }
            break;
        case R.id.fav_btn: {
            MobclickAgent.onEvent(getApplicationContext(), EventCodes.EVENT_CODE_10047);
            // While logged in, the action depends on userSave. When logged out, login opens for a
            // result and onActivityResult may then complete the save.
            if (UserSession.isLoggedIn(getApplicationContext())) {
                if (!TextUtils.isEmpty(userSave)) {
                    if (SearchParams.FILTER_50.equals(userSave)) {
                        saveJob();
                    } else {
                        cancelSaveJob();
                    }
                }
            } else {
                // 跳转至登陆界面
                Intent intent = new Intent(this, LoginActivity.class);
                intent.putExtra("regist_source", 500);
                startActivityForResult(intent, REQUEST_CODE_LOGIN);
                overridePendingTransition(R.anim.slide_in_bottom, R.anim.slide_still);
            }
        }
            break;
        case R.id.send_btn: {
            MobclickAgent.onEvent(getApplicationContext(), EventCodes.EVENT_CODE_10048);
            Intent intent = new Intent(this, SendEmailActivity.class);
            intent.putExtra("job_id", jobId);
            startActivity(intent);
        }
            break;
        case R.id.textview_websites_deliver:
            MobclickAgent.onEvent(getApplicationContext(), EventCodes.EVENT_CODE_10175);
            // deliverWayDialog is assigned in showDeliverWayDialog(), the only place these three views get this
            // listener, so it is set when they are clicked.
            deliverWayDialog.dismiss();
            // 跳转远程投递界面
            Intent intent = new Intent(this, SelectResumeSourceActivity.class);
            intent.putExtra("job_ids", (Serializable) jobIds);
            intent.putExtra("regist_source", 500);
            startActivity(intent);
            break;
        case R.id.textview_file_deliver:
            MobclickAgent.onEvent(getApplicationContext(), EventCodes.EVENT_CODE_10176);
            deliverWayDialog.dismiss();
            // 跳转未登陆状态下附件申请界面
            Intent attachmentIntent = new Intent(this, NotLoginAttachmentApplyActivity.class);
            attachmentIntent.putExtra("job_ids", (Serializable) jobIds);
            startActivityForResult(attachmentIntent, APPLY_TYPE_ATTACHMENT);
            break;
        case R.id.textview_login_regist:
            deliverWayDialog.dismiss();
            // 跳转登陆注册界面
            Intent loginIntent = new Intent(this, LoginActivity.class);
            startActivity(loginIntent);
            overridePendingTransition(R.anim.slide_in_bottom, R.anim.slide_still);
            break;
        case R.id.btn_back_resume:
            if (resumeDialog != null) {
                resumeDialog.dismiss();
            }
            break;
        case R.id.btn_add_resume:
            // User type FILTER_24 goes straight to CreateResumeActivity, and every other type gets
            // the two-option screen. getUserType() must not be null here, because equals is called
            // on it.
            if (UserSession.getUserType().equals(SearchParams.FILTER_24)) {
                Intent intent_resume = new Intent(context, CreateResumeActivity.class);
                startActivity(intent_resume);
            } else {
                Intent optionsIntent = new Intent(context, CreateResumeTwoOptionsActivity.class);
                startActivity(optionsIntent);
            }
            if (resumeDialog != null) {
                resumeDialog.dismiss();
            }
            break;
        case R.id.btn_confirm_resume:
            MobclickAgent.onEvent(getApplicationContext(), EventCodes.EVENT_CODE_10042);
            // isSelectedApplyOk guards applyWithSelectedResume(), which indexes resumeList with the adapter's selected
            // index.
            if (!resumeAdapter.isSelectedApplyOk()) {
                ToastUtil.showResource(R.string.apply_no_resume);
            } else {
                long currentTimeMillis = System.currentTimeMillis();
                // Each early tap also moves the mark forward. Example: taps at T, T+1500 and
                // T+3000. The first applies, the second is dropped and moves the mark to T+1500,
                // and the third is again 1500 ms after the mark, so it is dropped too.
                if (currentTimeMillis - lastApplyClickTime < 2000) {
                    lastApplyClickTime = currentTimeMillis;
                    return;
                }
                lastApplyClickTime = currentTimeMillis;
                applyWithSelectedResume();
            }
            break;
        default:
            break;
        }
    }

    @Override
    public void onBackPressed() {
        // Calls finish() directly instead of super.onBackPressed(), after setting the result if a
        // save state changed.
        if (resultChanged) {
            setResult(JobInfoFormatter.defaultRequestCode);
        }
        finish();
    }

    /**
     * Binds all views, and must run before initListeners() and loadFromIntent(Intent).
     */
    @Override
    protected void initViews() {
        titleText = (TextView) findViewById(R.id.title_text);
        backButton = (ImageButton) findViewById(R.id.back_btn);
        viewPager = (ViewPager) findViewById(R.id.view_pager);
        jobDetailButton = (Button) findViewById(R.id.job_detail_btn);
        companyDescriptionButton = (Button) findViewById(R.id.company_description_btn);
        allJobButton = (Button) findViewById(R.id.all_job_btn);
        applyButton = (TextView) findViewById(R.id.apply_btn);
        favButton = (LinearLayout) findViewById(R.id.fav_btn);
        favButtonImage = (ImageView) findViewById(R.id.fav_btn_img);
        sendButton = (LinearLayout) findViewById(R.id.send_btn);
        shareButton = (ImageButton) findViewById(R.id.share_btn);
        jobDetailArrow = (ImageView) findViewById(R.id.job_detail_arrow);
        companyDetailArrow = (ImageView) findViewById(R.id.company_detail_arrow);
        allJobArrow = (ImageView) findViewById(R.id.all_job_arrow);
        pullToRefreshView = (PullToRefreshView) findViewById(R.id.pull_to_refresh_view);
        container = (LinearLayout) findViewById(R.id.container);
        progressContainer = (LinearLayout) findViewById(R.id.progress_container);
    }

    @Override
    protected void initListeners() {
        // Wires only the views bound in initViews(); views inside dialogs are wired when their
        // dialog is built.
        jobDetailButton.setOnClickListener(this);
        companyDescriptionButton.setOnClickListener(this);
        allJobButton.setOnClickListener(this);
        backButton.setOnClickListener(this);
        applyButton.setOnClickListener(this);
        favButton.setOnClickListener(this);
        sendButton.setOnClickListener(this);
        shareButton.setOnClickListener(this);
    }

    /**
     * 前进到上一个职位
     */
    final boolean showPreviousJob() {
        boolean ok = false;
        if (position == 0) {
            ok = false;
        } else {
            ok = true;
            position--;
            showJobAtPosition();
        }
        return ok;
    }

    /**
     * 滑动到下一个职位
     */
    final boolean showNextJob() {
        boolean ok = false;
        if (position == getSourceJobCount() - 1) {
            ok = false;
        } else {
            ok = true;
            position++;
            showJobAtPosition();
        }
        return ok;
    }

    /**
     * Resets the screen for the job at the new position. loadJobFromSource() must run before the title is set,
     * because it replaces companyName. The page counter and request flags belonged to the previous
     * job and are cleared.
     */
    private void showJobAtPosition() {
        pagerAdapter.showJobLoading();
        viewPager.setCurrentItem(0, true);
        loadJobFromSource();
        titleText.setText(Html.fromHtml(Validator.unescapeHtml(companyName)));
        detailRequested = false;
        companyRequested = false;
        companyJobPage = 1;
        postShowPosition();
    }

    /**
     * Each case copies the same fields from a different static cache at the current position.
     * Unlike getJobAt(int), an out-of-range position throws from get(). jobIds is cleared before
     * the add, so it keeps one id.
     */
    private void loadJobFromSource() {
        switch (listSource) {
        case SOURCE_SAVED_OR_VIEWED_JOBS:
            currentJob = JobInfoFormatter.getCachedJobs().get(position);
            jobId = currentJob.getId();
            jobIds.clear();
            jobIds.add(jobId);
            branch = currentJob.getBranch();
            companyName = currentJob.getComName();
            break;

        case SOURCE_SEARCH_JOBS:
            currentJob = JobInfoUtil.getCachedJobs().get(position);
            jobId = currentJob.getId();
            jobIds.clear();
            jobIds.add(jobId);
            branch = currentJob.getBranch();
            companyName = currentJob.getComName();
            break;

        case SOURCE_RECOMMENDED_JOBS:
            currentJob = UploadHelper.getJobModels().get(position);
            jobId = currentJob.getId();
            jobIds.clear();
            jobIds.add(jobId);
            branch = currentJob.getBranch();
            companyName = currentJob.getComName();
            break;

        case SOURCE_APPLIED_JOBS:
            currentJob = JobListCache.getCachedJobs().get(position);
            jobId = currentJob.getId();
            jobIds.clear();
            jobIds.add(jobId);
            branch = currentJob.getBranch();
            companyName = currentJob.getComName();
            break;

        default:
            break;
        }
    }

    /**
     * Unlike loadJobFromSource(), any failure (such as an out-of-range index) and an unknown source yield a new
     * empty JobModelsDto, so building the pull texts does not throw here.
     */
    private JobModelsDto getJobAt(int position) {
        try {
            switch (listSource) {
            case SOURCE_SAVED_OR_VIEWED_JOBS:
                return JobInfoFormatter.getCachedJobs().get(position);
            case SOURCE_APPLIED_JOBS:
                return JobListCache.getCachedJobs().get(position);
            case SOURCE_SEARCH_JOBS:
                return JobInfoUtil.getCachedJobs().get(position);
            case SOURCE_RECOMMENDED_JOBS:
                return UploadHelper.getJobModels().get(position);
            default:
                break;
            }
        } catch (Exception e) {
            return new JobModelsDto();
        }
        return new JobModelsDto();
    }

    /**
     * Example: at position 3 the header names the title at index 2. At position 0 it shows the
     * first-job message and looks nothing up.
     */
    private String buildHeadText() {
        if (position == 0) {
            return getString(R.string.first_job_message);
        } else {
            return getString(R.string.last_job_message, getJobAt(position - 1).getJobTitle());
        }
    }

    /**
     * Example: with 5 jobs, position 4 shows the end message and position 1 names the title at
     * index 2.
     */
    private String buildFooterText() {
        if (position == getSourceJobCount() - 1) {
            return getString(R.string.end_job_message);
        } else {
            return getString(R.string.next_job_message, getJobAt(position + 1).getJobTitle());
        }
    }

    /**
     * Reads the size of the same cache that loadJobFromSource reads, so the position bounds match
     * the list the job came from.
     */
    private int getSourceJobCount() {
        switch (listSource) {
        case SOURCE_SAVED_OR_VIEWED_JOBS:
            return JobInfoFormatter.getCachedJobs().size();

        case SOURCE_SEARCH_JOBS:
            return JobInfoUtil.getCachedJobs().size();

        case SOURCE_RECOMMENDED_JOBS:
            return UploadHelper.getJobModels().size();

        case SOURCE_APPLIED_JOBS:
            return JobListCache.getCachedJobs().size();

        default:
            return 1;
        }
    }

    /**
     * The message fires after 300 ms. Earlier pending messages are not removed, so quick repeated
     * steps each deliver their own position.
     */
    private void postShowPosition() {
        Message msg = Message.obtain();
        msg.arg1 = position;
        msg.what = WHAT_SHOW_POSITION;
        handler.sendMessageDelayed(msg, 300);
    }

    /**
     * Offers remote-resume, attachment and login options. Each option is handled in onClick, which
     * dismisses this dialog before leaving.
     */
    private void showDeliverWayDialog() {
        View deliverWayView = LayoutInflater.from(getApplicationContext()).inflate(
                R.layout.v_select_deliver_way_dialog, null);
        TextView textview_websites_deliver = (TextView) deliverWayView
                .findViewById(R.id.textview_websites_deliver);
        TextView textview_file_deliver = (TextView) deliverWayView.findViewById(R.id.textview_file_deliver);
        TextView textview_login_regist = (TextView) deliverWayView.findViewById(R.id.textview_login_regist);
        textview_websites_deliver.setOnClickListener(this);
        textview_file_deliver.setOnClickListener(this);
        textview_login_regist.setOnClickListener(this);
        deliverWayDialog = new SlideDialog.CustomDialogBuilder(this).setView(deliverWayView).create();
        deliverWayDialog.show();
    }

    // ---------------------------------------------inner
    // class---------------------------------------------
    class JobDetailCallback extends SimpleTaskListener<Void, ModelResult> {
        @Override
        public void onResult(ModelResult result) {
            super.onResult(result);
            jobDetailReady = true;
            // A null or unsuccessful result puts the job page into its error state and leaves the
            // pull texts and star unchanged.
            if (result == null || !result.isSuccess()) {
                pagerAdapter.showJobError();
            } else {
                jobDetail = (JobDetailDto) result.getBean();
                companyUrl = jobDetail.getComUrl();
                userSave = jobDetail.getUserSave();
                // 先判断是否为收藏职位
                if (SearchParams.FILTER_49.equals(userSave)) {
                    favButtonImage.setImageResource(R.drawable.icon_save_star);
                } else {
                    favButtonImage.setImageResource(R.drawable.icon_unsave_star);
                }
                pagerAdapter.showJobDetail(jobDetail);
                // The progress container is hidden and the content shown only on success; a
                // failure leaves both as they were.
                progressContainer.setVisibility(View.GONE);
                container.setVisibility(View.VISIBLE);

                // Rebuilt here because position may have changed since initPullRefresh() set them.
                pullToRefreshView.setHeadText(buildHeadText());
                pullToRefreshView.setFooterText(buildFooterText());
            }
        }

        @Override
        public void onError(ApiError error) {
            super.onError(error);
            pagerAdapter.showJobError();
            jobDetailReady = true;
        }
    }

    /**
     * Answers loadCompanyDetail. A null, unsuccessful or errored request shows the company error
     * state; success stores the bean and hands it to the adapter.
     */
    class CompanyDetailCallback extends SimpleTaskListener<Void, ModelResult> {

        @Override
        public void onResult(ModelResult result) {
            super.onResult(result);
            if (result == null || !result.isSuccess()) {
                pagerAdapter.showCompanyError();
            } else {
                companyDetail = (CompanyDetailDto) result.getBean();
                pagerAdapter.showCompanyDetail(companyDetail);
            }
        }

        @Override
        public void onError(ApiError error) {
            super.onError(error);
            pagerAdapter.showCompanyError();
        }
    }

    /**
     * Answers loadCompanyJobs. A failure only resets the footer, leaving companyJobPage as it was
     * so the same page is fetched next time.
     */
    class CompanyJobsCallback extends SimpleTaskListener<Void, ModelResult> {

        @Override
        public void onResult(ModelResult result) {
            super.onResult(result);
            if (result == null || !result.isSuccess()) {
                pagerAdapter.showFooterState();
            } else {
                boolean added = pagerAdapter.appendJobs((CompanyJobResultDto) result.getBean());
                // 添加成功
                if (added) {
                    companyJobPage++;
                }
            }
        }

        @Override
        public void onError(ApiError error) {
            super.onError(error);
            pagerAdapter.showFooterState();
        }
    }

    /**
     * Answers applyWithSelectedResume(). On success it logs jobIds.size() applications and closes
     * the picker. A null result only dismisses the progress dialog, with no message.
     */
    class ApplyResumeCallback extends SimpleTaskListener<Void, ModelResult> {

        @Override
        public void onResult(ModelResult result) {
            super.onResult(result);
            progressDialog.dismiss();
            if (result != null) {
                if (result.isSuccess()) {
                    AnalyticsUtil.logEventTimesDefault(getApplicationContext(), jobIds.size());
                    if (resumeDialog != null) {
                        resumeDialog.dismiss();
                    }
                    ToastUtil.showResource(R.string.success);
                } else {
                    ToastUtil.show(result.getMessage());
                }
            }
        }

        @Override
        public void onError(ApiError error) {
            super.onError(error);
            progressDialog.dismiss();
            ToastUtil.showResource(R.string.faild);
        }
    }

    /**
     * Answers loadResumes() with one of three outcomes: no resumes opens a resume creation screen
     * chosen by user type, a default resume is applied at once without the picker, and otherwise
     * the sorted list goes to the picker.
     */
    class ResumeListCallback extends SimpleTaskListener<Void, ModelResult> {

        @Override
        public void onResult(ModelResult result) {
            super.onResult(result);
            progressDialog.dismiss();
            if (result != null && result.isSuccess()) {
                resumeList = result.getList();
                if (resumeList == null || resumeList.size() == 0) {
                    // getUserType() must not be null here, because equals is called on it.
                    if (UserSession.getUserType().equals(SearchParams.FILTER_24)) {
                        Intent intent = new Intent(context, CreateResumeActivity.class);
                        startActivity(intent);
                    } else {
                        Intent intent = new Intent(context, CreateResumeTwoOptionsActivity.class);
                        startActivity(intent);
                    }

                } else {
                    // When ResumeFinder returns a default, the picker is skipped entirely and the
                    // resume's own language is used.
                    ResumeListDto defaultResume = ResumeFinder.findDefaultResume(resumeList);
                    if (defaultResume != null) {
                        applyWithResume(defaultResume, jobIds);
                    } else {
                        // Sorted before the dialog is built, because the adapter and applyWithSelectedResume() both
                        // index this list.
                        resumeList = ResumeFieldHelper.sortResumeList(resumeList);
                        showResumeSelectDialog();
                    }
                }
            } else {
                ToastUtil.showResource(R.string.faild);
            }
        }

        @Override
        public void onError(ApiError error) {
            super.onError(error);
            progressDialog.dismiss();
            ToastUtil.showResource(R.string.faild);
        }
    }

    /**
     * Result of applying with the default resume from applyWithResume(ResumeListDto, List).
     */
    class ApplyJobCallback extends SimpleTaskListener<Void, ModelResult> {

        @Override
        public void onResult(ModelResult result) {
            super.onResult(result);
            progressDialog.dismiss();
            // As in ApplyResumeCallback, a null result dismisses the progress dialog silently,
            // while an unsuccessful one shows the server message.
            if (result != null) {
                if (result.isSuccess()) {
                    AnalyticsUtil.logEventTimesDefault(getApplicationContext(), jobIds.size());
                    if (resumeDialog != null) {
                        resumeDialog.dismiss();
                    }
                    ToastUtil.showResource(R.string.success);
                } else {
                    ToastUtil.show(result.getMessage());
                }
            }
        }

        @Override
        public void onError(ApiError error) {
            super.onError(error);
            progressDialog.dismiss();
            ToastUtil.showResource(R.string.faild);
        }
    }

    /**
     * Answers cancelSaveJob(). Success switches userSave to FILTER_50 so the next fav tap saves,
     * and marks resultChanged. A failure leaves the star and userSave as they were.
     */
    class CancelCollectCallback extends SimpleTaskListener<Void, ModelResult> {

        @Override
        public void onResult(ModelResult result) {
            super.onResult(result);
            progressDialog.dismiss();
            if (result != null && result.isSuccess()) {
                // 取消收藏职位成功后更改图标
                userSave = SearchParams.FILTER_50;
                favButtonImage.setImageResource(R.drawable.icon_unsave_star);
                ToastUtil.showResource(R.string.job_collection_cancel_success);
                resultChanged = true;
            } else {
                ToastUtil.showResource(R.string.faild);
            }
        }

        @Override
        public void onError(ApiError error) {
            super.onError(error);
            progressDialog.dismiss();
            ToastUtil.showResource(R.string.faild);
        }
    }

    /**
     * Answers saveJob(). Success sets userSave to FILTER_49, shows the saved star and marks
     * resultChanged.
     */
    class CollectJobCallback extends SimpleTaskListener<Void, ModelResult> {

        @Override
        public void onResult(ModelResult result) {
            super.onResult(result);
            progressDialog.dismiss();
            if (result != null) {
                if (result.isSuccess()) {
                    // 收藏职位后更改图标
                    userSave = SearchParams.FILTER_49;
                    favButtonImage.setImageResource(R.drawable.icon_save_star);
                    ToastUtil.showResource(R.string.job_collection_success);
                    resultChanged = true;
                } else {
                    // A failure with code 10043 still switches the star and userSave to the saved
                    // state, but leaves resultChanged alone and shows the server's message.
                    if (result.getCode() == 10043) {
                        userSave = SearchParams.FILTER_49;
                        favButtonImage.setImageResource(R.drawable.icon_save_star);
                    }
                    ToastUtil.show(result.getMessage());
                }
            } else {
                ToastUtil.showResource(R.string.faild);
            }
        }

        @Override
        public void onError(ApiError error) {
            super.onError(error);
            progressDialog.dismiss();
            ToastUtil.showResource(R.string.faild);
        }
    }

    /**
     * Answers sendJobByEmail(). A null result gets the generic failure toast, and an unsuccessful
     * one gets the server's message.
     */
    class SendEmailCallback extends SimpleTaskListener<Void, ModelResult> {

        @Override
        public void onResult(ModelResult result) {
            super.onResult(result);
            progressDialog.dismiss();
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
        public void onError(ApiError error) {
            super.onError(error);
            progressDialog.dismiss();
            ToastUtil.showResource(R.string.faild);
        }
    }

    /**
     * One instance is attached to each slide animation; only the end event acts.
     */
    class AnimationEndListener implements Animation.AnimationListener {

        @Override
        public void onAnimationStart(Animation animation) {
        }

        @Override
        public void onAnimationEnd(Animation animation) {
            if (!jobDetailReady) {
                progressContainer.setVisibility(View.VISIBLE);
            }
        }

        @Override
        public void onAnimationRepeat(Animation animation) {
        }
    }

    /**
     * Sends the whole jobIds list with the resume at the adapter's selected index.
     * ApplyResumeCallback closes the picker on success.
     */
    private void applyWithSelectedResume() {
        progressDialog.show();
        int selectedIndex = resumeAdapter.getSelectedIndex();
        ResumeListDto resumeDto = resumeList.get(selectedIndex);
        ApiRequests
                .applyWithResume(
                        new ApplyResumeCallback(),
                        UserSession.getUserId(),
                        resumeDto.getId(),
                        jobIds,
                        resumeAdapter.getSelectedLang(),
                        resumeDto.getSource()
                                );
    }
}
