/*
 * Shows one company's details on a two-page ViewPager, with a description page and a paged job
 * list. onCreate looks up the views and wires the click listeners, then handleIntent reads the
 * CompanyModelsDto extra, builds the pager adapter around the shared handler, and requests the
 * company detail. The network callbacks push either data or an error state into the adapter. The
 * intent flags choose which cached job list the previous/next helpers read. Leaving through the
 * back button or the system back key sets a result only when resultChanged is true.
 */
package com.zenlador.android.findjob.view.activity.search;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.view.ViewPager;
import android.text.Html;
import android.view.View;
import android.view.animation.Animation;
import android.widget.Button;
import android.widget.ExpandableListView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zenlador.android.findjob.R;
import com.zenlador.android.findjob.controller.adapter.CompanyDetailPagerAdapter;
import com.zenlador.android.findjob.controller.adapter.ResumeSelectAdapter;
import com.zenlador.android.findjob.controller.dto.CompanyDetailDto;
import com.zenlador.android.findjob.controller.dto.CompanyJobResultDto;
import com.zenlador.android.findjob.controller.dto.CompanyModelsDto;
import com.zenlador.android.findjob.controller.dto.JobModelsDto;
import com.zenlador.android.findjob.controller.dto.ResumeListDto;
import com.zenlador.android.findjob.controller.job.JobInfoFormatter;
import com.zenlador.android.findjob.controller.job.JobListCache;
import com.zenlador.android.findjob.controller.jobtext.JobInfoUtil;
import com.zenlador.android.findjob.controller.upload.UploadHelper;
import com.zenlador.android.findjob.module.analytics.EventCodes;
import com.zenlador.android.findjob.module.network.ModelResult;
import com.zenlador.android.findjob.module.request.ApiRequests;
import com.zenlador.android.findjob.module.request.RequestHandle;
import com.zenlador.android.findjob.module.request.SimpleTaskListener;
import com.zenlador.android.findjob.util.AppUtils;
import com.zenlador.android.findjob.util.Validator;
import com.zenlador.android.findjob.view.activity.BaseActivity;
import com.zenlador.android.findjob.view.widgets.LoadingDialog;
import com.zenlador.android.findjob.view.widgets.SlideDialog;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

public class CompanyDetailActivity extends BaseActivity {

    public static final int REQUEST_CODE_APPLY_RESULT = 2009;

    public static final int REQUEST_CODE_JOB_DETAIL = 2010;

    public static final int REQUEST_CODE_COMPANY_DETAIL = 2011;

    public static final int REQUEST_CODE_LOGIN = 2012;

    public static final int REQUEST_CODE_RESUME = 2013;

    /**
     * The SOURCE_* values are compared against the intent flags in getJobAt and getJobCount to
     * pick a cached job list. Any other flag value falls to their default branches.
     */
    public static final int SOURCE_FAVORITE = 111;

    public static final int SOURCE_SEARCH = 222;

    public static final int SOURCE_RECOMMEND = 333;

    public static final int SOURCE_HISTORY = 444;

    /**
     * Message code posted by sendPositionMessage, with the current position carried in arg1.
     */
    public static final int MSG_SCROLL_TO_POSITION = 555;

    public static final int MSG_REFRESH = 666;

    public static final String EXTRA_REQUEST_APPLY_TYPE = "request_apply_type";

    public final static int REQUEST_CODE_RESULT = 2015;

    public final static int RESULT_CODE_A = 11;

    public final static int RESULT_CODE_B = 22;

    public final static int RESULT_CODE_C = 33;

    public final static String EXTRA_JOB_MODELS = "job_models_dto";

    public final static String EXTRA_COMPANY_MODELS = "company_models_dto";

    public final static String EXTRA_POSITION = "position";

    /**
     * Holds the raw intent flags, not an extra. It must equal one of the SOURCE_* constants for
     * the job helpers to read a cache.
     */
    private int sourceType;

    private String searchKeyword;

    /**
     * Index of this job in the cached list chosen by sourceType. It is 0 when the extra is absent.
     */
    private int position;

    /** 用来获取获取更多职位 */
    private int pageIndex = 1;

    /**
     * Page size for loadCompanyJobs. pageIndex starts at 1 and refreshCompany sets it back to 1.
     */
    private int pageSize = 20;

    private TextView titleText;

    private ImageButton backButton;

    private Button descriptionButton;

    private Button allJobButton;

    private ImageView descriptionArrow;

    private ImageView allJobArrow;

    private LoadingDialog loadingDialog;

    Context context;

    private ViewPager viewPager;

    private CompanyDetailPagerAdapter pagerAdapter;

    private LinearLayout container;

    private LinearLayout progressContainer;

    private Animation showAnimation;

    private Animation hideAnimation;

    /**
     * Starts true. While it is false, ProgressAnimationListener shows the progress container when
     * an animation ends.
     */
    private boolean loadFinished = true;

    private SlideDialog progressIndicator;

    /** 可展开收列表 */
    private ExpandableListView expandableList;

    private ResumeSelectAdapter companyController;

    private List<ResumeListDto> resumeList = new ArrayList<ResumeListDto>();

    private int selectedIndex = -1;

    private long lastClickTime = 0;

    /**
     * When true, both the back button and onBackPressed set JobInfoFormatter.defaultRequestCode as
     * the result code before finishing.
     */
    private boolean resultChanged = false;

    /**
     * Built with this activity at field initialisation. It is handed to the pager adapter so pages
     * can post messages, and sendPositionMessage posts through it.
     */
    private Handler handler = new CompanyDetailHandler(this);

    private CompanyModelsDto companyModels;

    String companyId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before initViews looks up views. initViews must run before
        // initListeners and handleIntent, because both use the views it found.
        setContentView(R.layout.company_detail_activity);
        initViews();
        initListeners();
        handleIntent(getIntent());
        AppUtils.setGreenStatusBar(this);
    }

    private void handleIntent(Intent intent) {
        context = this;
        // This extra is required, because setupPager calls getId on it without a null check.
        companyModels = (CompanyModelsDto) intent.getSerializableExtra(EXTRA_COMPANY_MODELS);
        sourceType = intent.getFlags();
        loadingDialog = new LoadingDialog(this);
        position = intent.getIntExtra(EXTRA_POSITION, 0);
        // The pager adapter must exist before loadCompanyDetail, because its callback writes into
        // pagerAdapter.
        setupPager();
        initAdditional();
        loadCompanyDetail();
    }

    String companyBrand;

    private void setupPager() {
        companyId = companyModels.getId();
        companyBrand = companyModels.getComBrand();
        // The brand is unescaped first and then parsed as HTML, so entity-encoded names render as
        // plain text in the title.
        titleText.setText(Html.fromHtml(Validator.unescapeHtml(companyBrand)));
        pagerAdapter = new CompanyDetailPagerAdapter(this, handler);
        viewPager.setAdapter(pagerAdapter);
        viewPager.setOnPageChangeListener(new CompanyPageChangeListener(this));
    }

    private void initAdditional() {
    }

    final void updateTabStyles() {
        // Page 0 highlights the description tab and page 1 the all-jobs tab. Any other index
        // leaves the styles unchanged.
        switch (viewPager.getCurrentItem()) {
            case 0:
                descriptionButton.setTextColor(getResources().getColor(R.color.background_green));
                allJobButton.setTextColor(getResources().getColor(R.color.font_black));
                descriptionArrow.setVisibility(View.VISIBLE);
                allJobArrow.setVisibility(View.INVISIBLE);
                break;
            case 1:
                descriptionButton.setTextColor(getResources().getColor(R.color.font_black));
                allJobButton.setTextColor(getResources().getColor(R.color.background_green));
                descriptionArrow.setVisibility(View.INVISIBLE);
                allJobArrow.setVisibility(View.VISIBLE);
                break;
            default:
                break;
        }
    }

    CompanyDetailDto companyDetail;

    final void loadCompanyDetail() {
        // The response goes to CompanyDetailCallback, which fills the pager or shows its error
        // view.
        ApiRequests.getCompanyDetail(new CompanyDetailCallback(), companyId, "1");
    }

    final void loadCompanyJobs() {
        // Sends the current pageIndex. JobListCallback advances it only after a page is accepted,
        // so a failed page is requested again with the same index.
        ApiRequests.getCompanyJobs(new JobListCallback(), companyId, pageIndex, pageSize);
    }

    class CompanyDetailCallback extends SimpleTaskListener<Void, ModelResult> {

        @Override
        public void onResult(ModelResult result) {
            super.onResult(result);
            // A null result and an unsuccessful result are both handled like onError and show the
            // adapter's error state.
            if (result == null || !result.isSuccess()) {
                pagerAdapter.showError();
            } else {
                companyDetail = (CompanyDetailDto) result.getBean();
                pagerAdapter.setCompanyDetail(companyDetail);
            }
        }

        @Override
        public void onError(RequestHandle.ApiError error) {
            super.onError(error);
            pagerAdapter.showError();
        }

    }

    /**
     * refreshCompany clears both flags.
     */
    boolean jobsLoaded = false;

    boolean detailLoaded = false;

    class JobListCallback extends SimpleTaskListener<Void, ModelResult> {

        @Override
        public void onResult(ModelResult result) {
            super.onResult(result);
            if (result == null || !result.isSuccess()) {
                pagerAdapter.showLoadMoreFailed();
            } else {
                CompanyJobResultDto dto = (CompanyJobResultDto) result.getBean();
                // pageIndex increments only when appendJobs returns true. For example, after page
                // 1 is accepted, the next request asks for page 2.
                if (pagerAdapter.appendJobs(dto)) {
                    pageIndex++;
                }
            }
        }

        @Override
        public void onError(RequestHandle.ApiError error) {
            super.onError(error);
            pagerAdapter.showLoadMoreFailed();
        }

    }

    @Override
    public void onClick(View view) {
        // The tab buttons log an analytics event and then smooth-scroll the pager.
        switch (view.getId()) {
            case R.id.back_btn:
                if (resultChanged) {
                    // The shared constant is passed as the result code, and finish runs whether or
                    // not a result was set.
                    this.setResult(JobInfoFormatter.defaultRequestCode);
                }
                finish();
                break;
            case R.id.company_description_btn:
                MobclickAgent.onEvent(getApplicationContext(), EventCodes.EVENT_CODE_10044);
                viewPager.setCurrentItem(0, true);
                break;
            case R.id.all_job_btn:
                MobclickAgent.onEvent(getApplicationContext(), EventCodes.EVENT_CODE_10045);
                viewPager.setCurrentItem(1, true);
                break;
            default:
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // Mirrors the back button. super.onBackPressed is not called, and finish ends the activity
        // directly.
        if (resultChanged) {
            this.setResult(JobInfoFormatter.defaultRequestCode);
        }
        finish();
    }

    @Override
    protected void initViews() {
        titleText = (TextView) findViewById(R.id.title_text);
        backButton = (ImageButton) findViewById(R.id.back_btn);

        viewPager = (ViewPager) findViewById(R.id.view_pager);
        descriptionButton = (Button) findViewById(R.id.company_description_btn);
        allJobButton = (Button) findViewById(R.id.all_job_btn);

        descriptionArrow = (ImageView) findViewById(R.id.company_detail_arrow);
        allJobArrow = (ImageView) findViewById(R.id.all_job_arrow);

        container = (LinearLayout) findViewById(R.id.container);
        progressContainer = (LinearLayout) findViewById(R.id.progress_container);
    }

    @Override
    protected void initListeners() {
        descriptionButton.setOnClickListener(this);
        allJobButton.setOnClickListener(this);
        backButton.setOnClickListener(this);
    }

    /**
     * 根据工作列表的位置刷新界面
     */
    private void refreshCompany() {
        // Clears the job list, returns to the description page and restores the paging state. It
        // then schedules a scroll to position after 300 ms.
        pagerAdapter.resetJobList();
        viewPager.setCurrentItem(0, true);
        clearExtras();
        titleText.setText(Html.fromHtml(Validator.unescapeHtml(companyBrand)));
        jobsLoaded = false;
        detailLoaded = false;
        pageIndex = 1;
        sendPositionMessage();
    }

    private void clearExtras() {
    }

    private JobModelsDto getJobAt(int position) {
        try {
            // Any exception from a cache lookup, such as an index outside the list, returns an
            // empty JobModelsDto instead of propagating.
            switch (sourceType) {
                case SOURCE_FAVORITE:
                    return JobInfoUtil.getCachedJobs().get(position);
                case SOURCE_HISTORY:
                    return JobListCache.getCachedJobs().get(position);
                case SOURCE_SEARCH:
                    return JobInfoFormatter.getCachedJobs().get(position);
                case SOURCE_RECOMMEND:
                    return UploadHelper.getJobModels().get(position);
                default:
                    return new JobModelsDto();
            }
        } catch (Exception e) {
            return new JobModelsDto();
        }
    }

    private String buildPrevJobMessage() {
        // Position 0 gives first_job_message. Otherwise the previous job's title is formatted into
        // last_job_message; for example, position 3 uses job 2's title.
        return (position == 0) ? getString(R.string.first_job_message) : getString(R.string.last_job_message,
                getJobAt(position - 1).getJobTitle());
    }

    private String buildNextJobMessage() {
        // With 5 cached jobs, position 4 gives end_job_message, while position 2 formats job 3's
        // title into next_job_message. For an unknown source the count is 1, so position 0 is
        // already the end.
        return (position == getJobCount() - 1) ? getString(R.string.end_job_message) : getString(
                R.string.next_job_message, getJobAt(position + 1).getJobTitle());
    }

    private int getJobCount() {
        switch (sourceType) {
            case SOURCE_FAVORITE:
                return JobInfoUtil.getCachedJobs().size();
            case SOURCE_HISTORY:
                return JobListCache.getCachedJobs().size();
            case SOURCE_SEARCH:
                return JobInfoFormatter.getCachedJobs().size();
            case SOURCE_RECOMMEND:
                return UploadHelper.getJobModels().size();
            default:
                // An unrecognised source counts as a single job.
                return 1;
        }
    }

    private void sendPositionMessage() {
        // Message.obtain takes a message from the system pool instead of allocating a new one.
        Message message = Message.obtain();
        message.arg1 = position;
        message.what = MSG_SCROLL_TO_POSITION;
        // The message is delivered to the handler 300 ms later, carrying the position as it was
        // when sent.
        handler.sendMessageDelayed(message, 300);
    }

    class ProgressAnimationListener implements Animation.AnimationListener {

        @Override
        public void onAnimationStart(Animation animation) {
        }

        @Override
        public void onAnimationEnd(Animation animation) {
            // The container is shown only if loading is still unfinished when the animation ends.
            if (!loadFinished) {
                progressContainer.setVisibility(View.VISIBLE);
            }
        }

        @Override
        public void onAnimationRepeat(Animation animation) {
        }

    }

}
