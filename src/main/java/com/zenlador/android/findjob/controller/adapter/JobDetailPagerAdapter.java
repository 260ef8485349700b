/*
 * Drives a three-page swipe view for one job: page 0 shows the job's details, page 1 shows its
 * company's details and contacts, and page 2 is a list of that company's jobs. The constructor
 * builds and wires all three pages up front, so every show method can be called right after
 * construction. The owner then pushes state in: showJobLoading resets every page, then
 * showJobDetail or showJobError, showCompanyDetail or showCompanyError, and appendJobs or
 * showFooterState fill them as results arrive. showCompanyDetail starts asynchronous logo and
 * honor-count requests, and their callbacks write straight into the company page's views.
 * Package-private flags such as jobList, loadingJobs, hasMoreJobs, honorNone and honorQueryDone
 * are shared with the helper listener objects, each of which is built with a reference to this
 * adapter.
 */
package com.zenlador.android.findjob.controller.adapter;

import android.content.Context;
import android.os.Handler;
import android.support.v4.view.PagerAdapter;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zenlador.android.findjob.R;
import com.zenlador.android.findjob.controller.user.UserSession;
import com.zenlador.android.findjob.controller.config.RegularLookup;
import com.zenlador.android.findjob.controller.config.SearchParams;
import com.zenlador.android.findjob.controller.dto.CompanyDetailDto;
import com.zenlador.android.findjob.controller.dto.CompanyHonorDto;
import com.zenlador.android.findjob.controller.dto.CompanyJobListDto;
import com.zenlador.android.findjob.controller.dto.CompanyJobResultDto;
import com.zenlador.android.findjob.controller.dto.CompanyRedDto;
import com.zenlador.android.findjob.controller.dto.ImageDto;
import com.zenlador.android.findjob.controller.dto.JobDetailDto;
import com.zenlador.android.findjob.controller.dto.JobModelsDto;
import com.zenlador.android.findjob.controller.jobtext.JobInfoUtil;
import com.zenlador.android.findjob.controller.jobtext.JobListFormatter;
import com.zenlador.android.findjob.module.network.ModelResult;
import com.zenlador.android.findjob.module.request.ApiRequests;
import com.zenlador.android.findjob.module.request.SimpleTaskListener;
import com.zenlador.android.findjob.module.request.RequestHandle.ApiError;
import com.zenlador.android.findjob.util.ToastUtil;
import com.zenlador.android.findjob.util.Validator;
import com.zenlador.android.findjob.view.widgets.MyViewGroup;
import com.zenlador.android.findjob.view.widgets.LoadingDialog;
import com.zenlador.android.findjob.view.widgets.MyLinearLayoutListView;
import com.zenlador.android.findjob.view.widgets.MyScrollView;
import com.zenlador.android.findjob.view.widgets.PullToRefreshView;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class JobDetailPagerAdapter extends PagerAdapter {
    /**
     * Page views in fixed order: index 0 is the job page, 1 the company page, and 2 the job list.
     * This matches TAB_JOB, TAB_COMPANY and TAB_OTHER. The views are built once and kept for the
     * adapter's lifetime; the pager only attaches and detaches them.
     */
    private List<View> pages;
    private LayoutInflater inflater;
    Context context;
    Handler handler;
    int currentPageIndex = 0;
    public static final int TAB_JOB = 0;
    public static final int TAB_COMPANY = 1;
    public static final int TAB_OTHER = 2;
    // Job
    ProgressBar jobProgress;
    LinearLayout jobDetailLayout;
    View jobErrorLayout;
    MyScrollView jobScrollView;
    // Company
    ProgressBar companyProgress;
    LinearLayout companyDescriptionLayout;
    View companyErrorLayout;
    MyScrollView companyScrollView;
    // Other
    ListView listView;
    private View headerView;
    private View footerView;
    View footerProgressView;
    View networkErrorView;
    CompanyJobListAdapter jobListAdapter;
    List<CompanyJobListDto> jobList;
    /**
     * Starts true and is set to false by appendJobs and showFooterState when a load ends. It is
     * package-private like the other shared flags, so listeners built with this adapter can read
     * and change it.
     */
    boolean loadingJobs = true;
    /**
     * Set by appendJobs from the server's total count. Left at true until the first batch arrives.
     */
    boolean hasMoreJobs = true;
    private TextView jobNameView;
    private TextView saveStateView;
    private TextView salaryView;
    private LinearLayout companySizeLayout;
    private TextView companySizeView;
    private LinearLayout experienceLayout;
    private TextView experienceView;
    private LinearLayout degreeLayout;
    private TextView degreeView;
    private LinearLayout workPlaceLayout;
    private TextView workPlaceView;
    private LinearLayout divideLine;
    private RelativeLayout reasonLayout;
    private TextView reasonView;
    private LinearLayout jobPointLayout;
    private MyViewGroup jobPointContainer;
    private LinearLayout jobDescribeLayout;
    private TextView jobDescribeView;
    private LinearLayout companyRedLayout;
    private MyLinearLayoutListView companyRedList;
    private LinearLayout similarJobLayout;
    private MyLinearLayoutListView similarJobList;
    private CompanyRedAdapter companyRedAdapter;
    private SimilarJobListAdapter similarJobAdapter;
    /**
     * Backing list handed to companyRedAdapter at construction. showJobDetail later replaces this
     * reference with the list from the job DTO and passes it to the adapter through updateList.
     */
    List<CompanyRedDto> companyRedData = new ArrayList<CompanyRedDto>();
    List<JobModelsDto> similarJobData = new ArrayList<JobModelsDto>();
    private LinearLayout industryLayout;
    private TextView industryView;
    private LinearLayout natureLayout;
    private TextView natureView;
    private LinearLayout companyScaleLayout;
    private TextView companyScaleView;
    private LinearLayout companyDivideLine; // 分隔线
    private RelativeLayout companyReasonLayout; // 入围原因
    private TextView companyReasonView;
    private LinearLayout companyPointLayout; // 公司亮点
    private MyViewGroup companyPointContainer;
    private LinearLayout profileLayout;
    private TextView profileView;
    private LinearLayout bigRoleLayout;
    private MyLinearLayoutListView bigRoleList;
    private LinearLayout contactLayout;
    private RelativeLayout addressLayout;
    private TextView addressView;
    private LinearLayout phoneLayout;
    private TextView phoneView;
    private LinearLayout emailLayout;
    private TextView emailView;
    private LinearLayout mobileLayout;
    private TextView mobileView;
    private LinearLayout faxLayout;
    private TextView faxView;
    private LinearLayout websiteLayout;
    private TextView websiteView;
    private CompanyRedAdapter bigRoleAdapter;
    List<CompanyRedDto> bigRoleData = new ArrayList<CompanyRedDto>();
    private ImageView companyIconView;
    private ImageView honorIconView;
    private TextView honorCountView;
    /**
     * Reset to true by showCompanyDetail before each honor-count request, then overwritten by the
     * honor callbacks. It records whether the count response marked the company as honored.
     */
    boolean honorNone = true;
    /**
     * Set to true by HonorQueryCallback whether the add-honor request succeeds or fails.
     */
    boolean honorQueryDone = true;
    /**
     * Starts as an empty DTO so loadCompanyHonor has an object to read even before
     * showCompanyDetail has stored a real one.
     */
    private CompanyDetailDto companyDetail = new CompanyDetailDto();
    private LoadingDialog loadingView;
    PullToRefreshView pullToRefreshView;

    /**
     * Page construction happens here rather than lazily. Because of this, showJobLoading, which
     * touches the job page, the company page and the list, is safe to call immediately.
     */
    public JobDetailPagerAdapter(Context context, Handler handler, PullToRefreshView pullToRefreshView) {
        this.context = context;
        this.handler = handler;
        this.pullToRefreshView = pullToRefreshView;
        initJobPage();
    }

    /**
     * Order matters. Both layouts go into pages before initJobViews and initCompanyViews read
     * pages.get(0) and pages.get(1). initListView runs last so the list lands at index 2. The
     * layouts are inflated with no parent and get attached later in instantiateItem.
     */
    private void initJobPage() {
        pages = new ArrayList<View>();
        inflater = LayoutInflater.from(context);
        View jobView = inflater.inflate(R.layout.v_job_detail_content, null);
        View companyView = inflater.inflate(R.layout.v_company_detail_content, null);
        pages.add(jobView);
        pages.add(companyView);
        initJobViews();
        initCompanyViews();
        initListView();
    }

    /**
     * Looks up the job page's views once and caches them in fields for showJobDetail. The
     * similar-job and spokesperson lists get adapters over the initially empty data lists. Every
     * listener receives this adapter so it can reach the shared state.
     */
    private void initJobViews() {
        View v = pages.get(0);
        jobProgress = (ProgressBar) v.findViewById(R.id.progress);
        jobDetailLayout = (LinearLayout) v.findViewById(R.id.job_detail_layout);
        jobErrorLayout = v.findViewById(R.id.error_layout);
        TextView jobErrorView = (TextView) jobErrorLayout.findViewById(R.id.retry_btn);
        // The retry button on the job error panel is the only control wired while the page is in
        // its error state.
        jobErrorView.setOnClickListener(new SwitchPanelClickListener(this));
        // 职位详情
        jobNameView = (TextView) v.findViewById(R.id.v_job_name);
        saveStateView = (TextView) v.findViewById(R.id.v_save_state);
        salaryView = (TextView) v.findViewById(R.id.v_salary);
        companySizeLayout = (LinearLayout) v.findViewById(R.id.ll_company_size);
        companySizeView = (TextView) v.findViewById(R.id.v_company_size);
        experienceLayout = (LinearLayout) v.findViewById(R.id.ll_experience);
        experienceView = (TextView) v.findViewById(R.id.v_experience);
        degreeLayout = (LinearLayout) v.findViewById(R.id.ll_degree);
        degreeView = (TextView) v.findViewById(R.id.v_degree);
        workPlaceLayout = (LinearLayout) v.findViewById(R.id.ll_work_place);
        workPlaceView = (TextView) v.findViewById(R.id.v_work_place);
        divideLine = (LinearLayout) v.findViewById(R.id.divide_line);
        reasonLayout = (RelativeLayout) v.findViewById(R.id.rl_reason);
        reasonView = (TextView) v.findViewById(R.id.v_reason);
        jobPointLayout = (LinearLayout) v.findViewById(R.id.ll_job_point);
        jobPointContainer = (MyViewGroup) v.findViewById(R.id.job_point_container);
        jobDescribeLayout = (LinearLayout) v.findViewById(R.id.ll_job_description);
        jobDescribeView = (TextView) v.findViewById(R.id.v_job_description);
        companyRedLayout = (LinearLayout) v.findViewById(R.id.ll_company_red);
        companyRedList = (MyLinearLayoutListView) v.findViewById(R.id.listview_company_red);
        similarJobLayout = (LinearLayout) v.findViewById(R.id.ll_similar_job);
        similarJobList = (MyLinearLayoutListView) v.findViewById(R.id.listview_similar_job);
        companyRedAdapter = new CompanyRedAdapter(context, companyRedData, companyRedList);
        companyRedList.setAdapter(companyRedAdapter);
        similarJobAdapter = new SimilarJobListAdapter(context, similarJobData);
        similarJobList.setAdapter(similarJobAdapter);
        similarJobList.setOnItemClickListener(new JobItemClickListener(JobDetailPagerAdapter.this));
        workPlaceLayout.setOnClickListener(new RefreshClickListener(JobDetailPagerAdapter.this));
        jobScrollView = (MyScrollView) v.findViewById(R.id.scroll_view);
        // The scroll view's touch listener gets this adapter too, presumably to coordinate with
        // the pager or pull-to-refresh state it holds.
        jobScrollView.setOnTouchListener(new SlidingTouchListener(this));
    }

    /**
     * Counterpart to showJobDetail. It hides the spinner and the content and shows the retry
     * panel.
     */
    public void showJobError() {
        jobProgress.setVisibility(View.GONE);
        jobErrorLayout.setVisibility(View.VISIBLE);
        jobDetailLayout.setVisibility(View.GONE);
    }

    /**
     * Puts the job and company pages back into their spinner state and empties the job list, so
     * data from a previous job is not shown while a new one loads. The company error panel is left
     * as it is.
     */
    public void showJobLoading() {
        jobProgress.setVisibility(View.VISIBLE);
        jobDetailLayout.setVisibility(View.GONE);
        companyProgress.setVisibility(View.VISIBLE);
        companyDescriptionLayout.setVisibility(View.GONE);

        jobList.clear();
        jobListAdapter.updateJobs(jobList);
        // The loading header is re-added only when the list has no header at all. The gray header
        // added in initListView counts toward getHeaderViewsCount.
        if (listView.getHeaderViewsCount() <= 0) {
            listView.addHeaderView(headerView, null, false);
        }
        listView.removeFooterView(footerView);
    }

    /**
     * Fills the job page from one DTO, section by section. Each optional section is hidden when
     * its data is null or empty, so a reused page never shows leftovers from an earlier job. It
     * ends with notifyDataSetChanged so the pager refreshes.
     */
    public void showJobDetail(JobDetailDto jobDetail) {
        jobProgress.setVisibility(View.GONE);
        jobDetailLayout.setVisibility(View.VISIBLE);
        jobErrorLayout.setVisibility(View.GONE);
        // 职位名称
        if (jobDetail.getWhoJob().equals(SearchParams.FILTER_73)) {
            if (!TextUtils.isEmpty(jobDetail.getIsPractice()) && jobDetail.getIsPractice().equals(SearchParams.FILTER_75)) {
                jobNameView.setText(
                        jobDetail.getJobTitle() + " " + context.getResources().getString(R.string.detail_partime_job));
            } else {
                jobNameView.setText(jobDetail.getJobTitle());
            }
        } else {
            if (!TextUtils.isEmpty(jobDetail.getIsPractice()) && jobDetail.getIsPractice().equals(SearchParams.FILTER_75)) {
                jobNameView.setText(jobDetail.getCustomComName()
                        + context.getResources().getString(R.string.recruitment) + jobDetail.getJobTitle() + " "
                        + context.getResources().getString(R.string.detail_partime_job));
            } else {
                jobNameView.setText(jobDetail.getCustomComName()
                        + context.getResources().getString(R.string.recruitment) + jobDetail.getJobTitle());
            }
        }
        // 是否已申请
        if (SearchParams.FILTER_91.equals(jobDetail.getJobShowState())) {
            saveStateView.setVisibility(View.VISIBLE);
            saveStateView.setText(context.getString(R.string.has_apply));
        } else if (SearchParams.FILTER_92.equals(jobDetail.getJobShowState())) {
            saveStateView.setText(context.getString(R.string.has_save));
            saveStateView.setVisibility(View.VISIBLE);
        } else {
            saveStateView.setVisibility(View.GONE);
        }
        // 薪资
        if (TextUtils.isEmpty(JobListFormatter.formatSalary(jobDetail.getSalary()))) {
            salaryView.setText(context.getString(R.string.job_detail_negotiable));
        } else if (!TextUtils.isEmpty(jobDetail.getSalaryDisplay()) && jobDetail.getSalaryDisplay().equals(SearchParams.FILTER_01)) {
            salaryView.setText(JobListFormatter.formatSalary(jobDetail.getSalary()));
        } else {
            salaryView.setText(context.getString(R.string.job_detail_negotiable));
        }
        // 招聘人数
        String inviteNum = jobDetail.getInviteNum();
        // Both an empty value and a zero count, even padded like " 0 ", give the generic "some"
        // wording. Otherwise the raw string fills the invite format, so "5" is passed through
        // unchanged.
        if (TextUtils.isEmpty(inviteNum) || "0".equals(inviteNum.trim())) {
            companySizeView.setText(context.getResources().getString(R.string.invite_some));

        } else {
            companySizeView.setText(context.getResources().getString(R.string.invite, inviteNum));
        }
        // 经验要求
        if (TextUtils.isEmpty(jobDetail.getWorkExperence())) {
            experienceView.setText(context.getString(R.string.any_experience));
        } else {
            String experence = JobInfoUtil.formatWorkExperience(jobDetail.getWorkExperence());
            if (TextUtils.isEmpty(experence)) {
                experienceView.setText(context.getString(R.string.any_experience));
            } else {
                // Strips every occurrence of that literal from the formatted text before showing
                // it. replace removes all matches, not just the first.
                if (experence.contains("经验")) {
                    experence = experence.replace("经验", "");
                }
                experienceView.setText(experence);
            }
        }
        // 学历要求
        if (jobDetail.getDegree() == null || jobDetail.getDegree().size() == 0) {
            degreeView.setText(context.getString(R.string.any_degree));
        } else {
            // Builds a comma-separated list with a trailing comma, which trimTrailingComma removes.
            // For example, two codes give "NameA,NameB," and then "NameA,NameB". An empty result
            // after trimming falls back to the any-degree text.
            String degree = "";
            for (Iterator<String> iterator = jobDetail.getDegree().iterator(); iterator.hasNext(); ) {
                String code = iterator.next();
                degree += RegularLookup.findDegreeName(code, SearchParams.FILTER_16) + ",";
            }
            if (TextUtils.isEmpty(Validator.trimTrailingComma(degree))) {
                degreeView.setText(context.getString(R.string.any_degree));
            } else {
                degreeView.setText(Validator.trimTrailingComma(degree));
            }
        }

        // 工作地点
        if (!TextUtils.isEmpty(jobDetail.getComAddress())) {
            workPlaceView.setText(Html.fromHtml(Validator.unescapeHtml(jobDetail.getComAddress())));
            workPlaceLayout.setVisibility(View.VISIBLE);
        } else {
            workPlaceLayout.setVisibility(View.GONE);
        }
        // The divider is first made visible and is hidden again further down only when both the
        // reasons and the tags are empty. A divider hidden for an earlier job is restored here.
        divideLine.setVisibility(View.VISIBLE);
        // 入围原因
        List<String> reasons = jobDetail.getJoinReason();
        if (reasons == null || reasons.size() == 0) {
            reasonLayout.setVisibility(View.GONE);
        } else {
            // Joins the reasons with commas and no trailing separator, so ["a","b","c"] gives
            // "a,b,c". A single reason is shown as it is.
            StringBuilder builder = new StringBuilder();
            builder.append(reasons.get(0));
            for (int i = 1; i < reasons.size(); i++) {
                builder.append("," + reasons.get(i));
            }
            reasonLayout.setVisibility(View.VISIBLE);
            reasonView.setText(builder.toString());
        }
        // 职位亮点
        jobPointContainer.clearLabels();
        jobPointContainer.setLabelBackground(R.drawable.layout_gray_small_round_stroke_bg);
        jobPointContainer.setLabelTextColor(context.getResources().getColor(R.color.background_search_edit));
        List<String> tags = jobDetail.getJobTags();
        if (tags == null || tags.size() == 0) {
            jobPointLayout.setVisibility(View.GONE);
            if (reasons == null || reasons.size() == 0) {
                divideLine.setVisibility(View.GONE);
            }
        } else {
            jobPointLayout.setVisibility(View.VISIBLE);
            for (String tag : tags) {
                jobPointContainer.addPlainPaddedLabel(context, tag);
            }
        }
        // 职位描述
        if (!TextUtils.isEmpty(jobDetail.getJobDescribe())) {
            jobDescribeLayout.setVisibility(View.VISIBLE);
            jobDescribeView.setText(Html.fromHtml(Validator.unescapeHtml(jobDetail.getJobDescribe())));
        } else {
            jobDescribeLayout.setVisibility(View.GONE);
        }
        // 公司代言人
        companyRedData = jobDetail.getSpokesperson();
        if (companyRedData == null || companyRedData.size() == 0) {
            companyRedLayout.setVisibility(View.GONE);
        } else {
            companyRedLayout.setVisibility(View.VISIBLE);
            companyRedAdapter.updateList(companyRedData);
            companyRedList.setAdapter(companyRedAdapter);
        }
        // 相似职位
        similarJobData = jobDetail.getSimiarJobs();
        // The similar jobs get their salaries formatted before the emptiness check. The section is
        // shown only when the formatted list has items.
        similarJobData = JobInfoUtil.formatSalaryList(similarJobData);
        if (similarJobData == null || similarJobData.size() == 0) {
            similarJobLayout.setVisibility(View.GONE);
        } else {
            similarJobLayout.setVisibility(View.VISIBLE);
            similarJobAdapter.setJobList(similarJobData);
            similarJobList.setAdapter(similarJobAdapter);
        }
        notifyDataSetChanged();
    }

    /**
     * Looks up and caches the company page's views for showCompanyDetail and wires its click
     * targets. This includes the honor row, the website text and the error panel's retry button,
     * each handed this adapter. The per-contact listeners are attached later, in
     * showCompanyDetail.
     */
    private void initCompanyViews() {
        loadingView = new LoadingDialog(context);

        View v = pages.get(1);
        companyProgress = (ProgressBar) v.findViewById(R.id.progress);
        companyDescriptionLayout = (LinearLayout) v.findViewById(R.id.company_description_layout);
        companyErrorLayout = v.findViewById(R.id.error_layout);
        // 企业详情
        industryLayout = (LinearLayout) v.findViewById(R.id.ll_industry);
        industryView = (TextView) v.findViewById(R.id.tv_industry);
        natureLayout = (LinearLayout) v.findViewById(R.id.ll_company_nature);
        natureView = (TextView) v.findViewById(R.id.tv_company_nature);
        companyScaleLayout = (LinearLayout) v.findViewById(R.id.ll_company_size);
        companyScaleView = (TextView) v.findViewById(R.id.tv_company_size);
        companyDivideLine = (LinearLayout) v.findViewById(R.id.ll_divide_line);
        companyReasonLayout = (RelativeLayout) v.findViewById(R.id.rl_reason);
        companyReasonView = (TextView) v.findViewById(R.id.v_reason);
        companyPointLayout = (LinearLayout) v.findViewById(R.id.ll_company_point);
        companyPointContainer = (MyViewGroup) v.findViewById(R.id.company_point_container);
        profileLayout = (LinearLayout) v.findViewById(R.id.ll_company_profile);
        profileView = (TextView) v.findViewById(R.id.tv_company_profile);
        bigRoleLayout = (LinearLayout) v.findViewById(R.id.ll_company_big_role);
        bigRoleList = (MyLinearLayoutListView) v.findViewById(R.id.listview_company_big_role);
        // 联系方式
        contactLayout = (LinearLayout) v.findViewById(R.id.ll_contact_information);
        addressLayout = (RelativeLayout) v.findViewById(R.id.rl_company_address);
        addressView = (TextView) v.findViewById(R.id.tv_company_address);
        phoneLayout = (LinearLayout) v.findViewById(R.id.ll_company_phone);
        phoneView = (TextView) v.findViewById(R.id.tv_company_phone);
        emailLayout = (LinearLayout) v.findViewById(R.id.ll_company_email);
        emailView = (TextView) v.findViewById(R.id.tv_company_email);
        mobileLayout = (LinearLayout) v.findViewById(R.id.ll_company_mobile);
        mobileView = (TextView) v.findViewById(R.id.tv_company_mobile);
        faxLayout = (LinearLayout) v.findViewById(R.id.ll_company_fax);
        faxView = (TextView) v.findViewById(R.id.tv_company_fax);
        websiteLayout = (LinearLayout) v.findViewById(R.id.ll_company_website);
        websiteView = (TextView) v.findViewById(R.id.tv_company_website);
        // 企业荣誉
        companyIconView = (ImageView) v.findViewById(R.id.iv_company_icon);
        honorIconView = (ImageView) v.findViewById(R.id.iv_company_honor);
        honorCountView = (TextView) v.findViewById(R.id.tv_honor_count);
        LinearLayout companyHonorLayout = (LinearLayout) v.findViewById(R.id.ll_company_honor);
        companyHonorLayout.setOnClickListener(new RetryClickListener(this));
        // 代言人
        bigRoleAdapter = new CompanyRedAdapter(context, bigRoleData, companyRedList);
        bigRoleList.setAdapter(bigRoleAdapter);
        websiteView.setOnClickListener(new ActionClickListener(this));
        TextView companyErrorView = (TextView) companyErrorLayout.findViewById(R.id.retry_btn);
        companyErrorView.setOnClickListener(new ReloadClickListener(this));
        companyScrollView = (MyScrollView) v.findViewById(R.id.scroll_view);
        companyScrollView.setOnTouchListener(new DirectionalTouchListener(this));
    }

    /**
     * Stores the DTO for later use by loadCompanyHonor and fills every company section. Sections
     * with missing data or a failed code lookup are hidden. Only then is the spinner swapped for
     * the content. The logo and honor-count requests it fires finish asynchronously and update
     * their views on their own.
     */
    public void showCompanyDetail(CompanyDetailDto companyDetail) {
        this.companyDetail = companyDetail;
        // 行业
        if (companyDetail.getComIndustries() == null || companyDetail.getComIndustries().size() == 0) {
            industryLayout.setVisibility(View.GONE);
        } else {
            industryLayout.setVisibility(View.VISIBLE);
            String industry = "";
            // Same trailing-comma pattern as the degree list: codes A and B give "NameA,NameB,"
            // and then "NameA,NameB". Unlike degrees, there is no fallback text if the result is
            // empty.
            for (Iterator<String> iterator = companyDetail.getComIndustries().iterator(); iterator.hasNext(); ) {
                String code = iterator.next();
                industry += RegularLookup.getIndustryName(code, SearchParams.FILTER_16) + ",";
            }
            industryView.setText(Validator.trimTrailingComma(industry));
        }
        // 公司性质
        if (TextUtils.isEmpty(companyDetail.getComNature())) {
            natureLayout.setVisibility(View.GONE);
        } else {
            // The nature row is hidden both when no code is given and when the lookup finds no
            // name for the code. The scale row below follows the same rule.
            String nature = RegularLookup.findCompanyNatureName(companyDetail.getComNature(), SearchParams.FILTER_16);
            if (TextUtils.isEmpty(nature)) {
                natureLayout.setVisibility(View.GONE);
            } else {
                natureLayout.setVisibility(View.VISIBLE);
                natureView.setText(nature);
            }
        }
        // 公司规模
        if (TextUtils.isEmpty(companyDetail.getComSize())) {
            companyScaleLayout.setVisibility(View.GONE);
        } else {
            String scale = RegularLookup.findCompanySizeName(companyDetail.getComSize(), SearchParams.FILTER_16);
            if (TextUtils.isEmpty(scale)) {
                companyScaleLayout.setVisibility(View.GONE);
            } else {
                companyScaleLayout.setVisibility(View.VISIBLE);
                companyScaleView.setText(scale);
            }
        }
        // As on the job page, the divider shows by default and is hidden only when both the
        // reasons and the tags are empty.
        companyDivideLine.setVisibility(View.VISIBLE);
        // 入围原因
        List<String> reasons = companyDetail.getJoinReason();
        if (reasons == null || reasons.size() == 0) {
            companyReasonLayout.setVisibility(View.GONE);
        } else {
            StringBuilder builder = new StringBuilder();
            builder.append(reasons.get(0));
            for (int i = 1; i < reasons.size(); i++) {
                builder.append("," + reasons.get(i));
            }
            companyReasonLayout.setVisibility(View.VISIBLE);
            companyReasonView.setText(builder.toString());
        }
        // 公司亮点
        companyPointContainer.clearLabels();
        companyPointContainer.setLabelBackground(R.drawable.layout_gray_small_round_stroke_bg);
        companyPointContainer.setLabelTextColor(context.getResources().getColor(R.color.background_search_edit));
        List<String> tags = companyDetail.getComTags();
        if (tags == null || tags.size() == 0) {
            companyPointLayout.setVisibility(View.GONE);
            if (reasons == null || reasons.size() == 0) {
                companyDivideLine.setVisibility(View.GONE);
            }
        } else {
            companyPointLayout.setVisibility(View.VISIBLE);
            for (String tag : tags) {
                companyPointContainer.addPlainPaddedLabel(context, tag);
            }
        }
        // 公司简介
        if (!TextUtils.isEmpty(companyDetail.getComDescription())) {
            profileLayout.setVisibility(View.VISIBLE);
            profileView.setText(Html.fromHtml(Validator.unescapeHtml(companyDetail.getComDescription())));
        } else {
            profileLayout.setVisibility(View.GONE);
        }
        // 公司代言人
        bigRoleData = companyDetail.getSpokesperson();
        if (bigRoleData == null || bigRoleData.size() == 0) {
            bigRoleLayout.setVisibility(View.GONE);
        } else {
            bigRoleLayout.setVisibility(View.VISIBLE);
            bigRoleAdapter.updateList(bigRoleData);
            bigRoleList.setAdapter(bigRoleAdapter);
        }
        // 联系方式
        int addressVisible = 0;
        // Address, phone, email and mobile are hidden when the value is empty, when the display
        // flag is empty, or when the flag equals FILTER_02. A value with no flag is therefore
        // hidden.
        if (TextUtils.isEmpty(companyDetail.getComAddress()) || TextUtils.isEmpty(companyDetail.getComAddressIsDisplay()) || companyDetail
                .getComAddressIsDisplay().equals(SearchParams.FILTER_02)) {
            addressLayout.setVisibility(View.GONE);
            addressVisible++;
        } else {
            addressLayout.setVisibility(View.VISIBLE);
            // Click listeners are attached only when a row is shown. The phone, email and mobile
            // listeners below receive the DTO so they can read its contact values.
            addressLayout.setOnClickListener(new RefreshButtonClickListener(this));
            addressView.setText(companyDetail.getComAddress());
        }
        int phoneVisible = 0;
        if (TextUtils.isEmpty(companyDetail.getTelephone()) || TextUtils.isEmpty(companyDetail.getTelephoneIsDisplay()) || companyDetail
                .getTelephoneIsDisplay().equals(SearchParams.FILTER_02)) {
            phoneLayout.setVisibility(View.GONE);
            phoneVisible++;
        } else {
            phoneLayout.setVisibility(View.VISIBLE);
            phoneView.setText(companyDetail.getTelephone());
            phoneLayout.setOnClickListener(new PhoneClickListener(this, companyDetail));
        }
        int emailVisible = 0;
        if (TextUtils.isEmpty(companyDetail.getEmail()) || TextUtils.isEmpty(companyDetail.getEmailIsDisplay()) || companyDetail
                .getEmailIsDisplay().equals(SearchParams.FILTER_02)) {
            emailVisible++;
            emailLayout.setVisibility(View.GONE);
        } else {
            emailLayout.setVisibility(View.VISIBLE);
            emailView.setText(companyDetail.getEmail());
            emailLayout.setOnClickListener(new EmailClickListener(this, companyDetail));
        }
        int mobileVisible = 0;
        if (TextUtils.isEmpty(companyDetail.getMobile()) || TextUtils.isEmpty(companyDetail.getMobileIsDisplay()) || SearchParams.FILTER_02
                .equals(companyDetail.getMobileIsDisplay())) {
            mobileVisible++;
            mobileLayout.setVisibility(View.GONE);
        } else {
            mobileLayout.setVisibility(View.VISIBLE);
            mobileView.setText(companyDetail.getMobile());
            mobileLayout.setOnClickListener(new MobileClickListener(this, companyDetail));
        }
        int faxVisible = 0;
        // Fax has no display flag; it is hidden only when empty.
        if (TextUtils.isEmpty(companyDetail.getFax())) {
            faxVisible++;
            faxLayout.setVisibility(View.GONE);
        } else {
            faxLayout.setVisibility(View.VISIBLE);
            faxView.setText(companyDetail.getFax());
        }
        int websiteVisible = 0;
        if (TextUtils.isEmpty(companyDetail.getComHomepage()) || "http://".equals(companyDetail.getComHomepage())) {
            websiteVisible++;
            websiteLayout.setVisibility(View.GONE);
        } else {
            websiteLayout.setVisibility(View.VISIBLE);
            websiteView.setText(companyDetail.getComHomepage());
        }
        // 如果联系方式全部隐藏，则不显示此项
        if (addressVisible > 0 && phoneVisible > 0 && emailVisible > 0 && mobileVisible > 0 && faxVisible > 0 && websiteVisible > 0) {
            contactLayout.setVisibility(View.GONE);
        } else {
            contactLayout.setVisibility(View.VISIBLE);
        }

        // The content is revealed only after every section is filled, so partially populated views
        // are never shown.
        companyProgress.setVisibility(View.GONE);
        companyDescriptionLayout.setVisibility(View.VISIBLE);
        // With no logo URL, no request is made and companyIconView keeps whatever image it had.
        if (!TextUtils.isEmpty(companyDetail.getComLogo())) {
            loadCompanyLogo(companyDetail.getComLogo());
        }

        // Reset before the count request; CompanyHonorCallback sets the real value if the request
        // succeeds.
        honorNone = true;
        loadCompanyHonorCount(companyDetail.getId());
        notifyDataSetChanged();
    }

    /**
     * Fires an asynchronous image load; LogoCallback puts the bitmap into companyIconView if one
     * arrives.
     */
    private void loadCompanyLogo(String url) {
        ApiRequests.loadImage(new LogoCallback(), url, 0);
    }

    /**
     * Queries the honor count as the logged-in user when there is one, and otherwise under the
     * device id.
     */
    private void loadCompanyHonorCount(String companyId) {
        String device = UserSession.getDeviceId();
        String userId = device;
        if (UserSession.isLoggedIn(context)) {
            userId = UserSession.getUserId();
        }
        ApiRequests.getCompanyHonor(new CompanyHonorCallback(), userId, companyId);
    }

    /**
     * Handles the honor-count response. The count text and honorNone are updated only for a
     * successful, non-null result with a non-null DTO. Errors leave the current views unchanged.
     */
    class CompanyHonorCallback extends SimpleTaskListener<Void, ModelResult> {

        @Override
        public void onResult(ModelResult result) {
            super.onResult(result);
            if (result != null && result.isSuccess()) {
                CompanyHonorDto dto = (CompanyHonorDto) result.getBean();
                if (dto != null) {
                    honorCountView.setText(dto.getHonorNum());
                    // isHonor is stored in honorNone as it is. True selects the "none" icon, and
                    // false falls to the else branch, where the inner check passes and the honor
                    // icon is set.
                    honorNone = dto.isHonor();
                    if (honorNone) {
                        honorIconView.setImageResource(R.drawable.icon_company_honor_none);
                    } else {
                        if (!dto.isHonor()) {
                            honorIconView.setImageResource(R.drawable.icon_company_honor);
                        }
                    }
                }
            }
        }

        @Override
        public void onError(ApiError error) {
            super.onError(error);
        }

    }

    /**
     * Sends an add-honor request for the stored companyDetail, so it should follow
     * showCompanyDetail; before that it reads the empty default DTO. The user type is "1" with the
     * logged-in user id and "2" with the device id.
     */
    final void loadCompanyHonor() {
        String device = UserSession.getDeviceId();
        String userId = device;
        String userType = "2";
        if (UserSession.isLoggedIn(context)) {
            userId = UserSession.getUserId();
            userType = "1";
        }
        ApiRequests.addCompanyHonor(new HonorQueryCallback(), userId, userType, companyDetail.getId(), companyDetail.getComUrl());
    }

    /**
     * Handles the add-honor response. Success with a non-empty count shows that count and the
     * honor icon and sets honorNone to false. A failed result shows its message, and a null result
     * or an error shows the generic failure text.
     */
    class HonorQueryCallback extends SimpleTaskListener<Void, ModelResult> {

        @Override
        public void onResult(ModelResult result) {
            super.onResult(result);
            // This is set first, so every path through onResult, and onError too, marks the query
            // as done.
            honorQueryDone = true;
            if (result != null) {
                if (result.isSuccess()) {
                    CompanyHonorDto dto = (CompanyHonorDto) result.getBean();
                    if (dto != null) {
                        String honorNum = dto.getHonorNum();
                        if (!TextUtils.isEmpty(honorNum)) {
                            honorNone = false;
                            honorCountView.setText(dto.getHonorNum());
                            honorIconView.setImageResource(R.drawable.icon_company_honor);
                        }
                    }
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
            honorQueryDone = true;
            ToastUtil.showResource(R.string.faild);
        }
    }

    /**
     * Sets the company logo from a successful image result that carries a bitmap. A failed load
     * leaves the current image in place.
     */
    class LogoCallback extends SimpleTaskListener<Void, ModelResult> {
        @Override
        public void onResult(ModelResult result) {
            super.onResult(result);
            if (result != null && result.isSuccess()) {
                ImageDto dto = (ImageDto) result.getBean();
                if (dto.getBitmap() != null) {
                    companyIconView.setImageBitmap(dto.getBitmap());
                }
            }
        }

        @Override
        public void onError(ApiError error) {
            super.onError(error);
        }
    }

    /**
     * Counterpart to showCompanyDetail. It hides the spinner and the content and shows the company
     * retry panel.
     */
    public void showCompanyError() {
        companyProgress.setVisibility(View.GONE);
        companyErrorLayout.setVisibility(View.VISIBLE);
        companyDescriptionLayout.setVisibility(View.GONE);
    }

    /**
     * Builds the third page in code as a ListView rather than from a layout. The gray header goes
     * in first and the loading header second. Both are added as non-selectable, so clicks on them
     * are not passed to the item listener. The list is appended last to pages, giving it index 2.
     */
    private void initListView() {
        networkErrorView = inflater.inflate(R.layout.network_error_layout, null);
        footerProgressView = LayoutInflater.from(context).inflate(R.layout.v_list_footer_progress, null);
        jobList = new ArrayList<CompanyJobListDto>();
        listView = new ListView(context);
        listView.setFocusableInTouchMode(true);
        listView.setCacheColorHint(context.getResources().getColor(R.color.transparent));
        listView.setDivider(context.getResources().getDrawable(R.color.line_new));
        // The divider height is 0, so no divider line is drawn between rows even though a divider
        // drawable is set.
        listView.setDividerHeight(0);
        listView.setBackgroundColor(context.getResources().getColor(R.color.white));
        listView.setSelector(R.color.transparent);
        listView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        headerView = LayoutInflater.from(context).inflate(R.layout.v_list_header_item, null);
        View grayHeaderView = LayoutInflater.from(context).inflate(R.layout.v_list_header_gray_layout, null);
        View grayBottomLine = grayHeaderView.findViewById(R.id.ll_bottom_line);
        grayBottomLine.setVisibility(View.VISIBLE);
        listView.addHeaderView(grayHeaderView, null, false);
        listView.addHeaderView(headerView, null, false);
        listView.setHeaderDividersEnabled(false);
        jobListAdapter = new CompanyJobListAdapter(context, jobList);
        listView.setAdapter(jobListAdapter);
        listView.setOnItemClickListener(new CompanyJobItemClickListener(this));
        listView.setOnScrollListener(new JobListScrollListener(this));
        // The network error view's retry button gets its own listener. That view is shown as a
        // header by showFooterState when nothing has loaded.
        TextView retryView = (TextView) networkErrorView.findViewById(R.id.retry_btn);
        retryView.setOnClickListener(new ShowListClickListener(this));
        pages.add(listView);
    }

    /**
     * Adds one page of company jobs to the list. It returns false only when the formatted batch is
     * null; in that case jobList is left unchanged, but the pager is still notified.
     */
    public boolean appendJobs(CompanyJobResultDto resultDto) {
        boolean result = true;
        loadingJobs = false;
        List<CompanyJobListDto> list = JobListFormatter.formatJobList(resultDto.getData());
        if (list != null) {
            // This compares the size held before the batch is added against the server total. For
            // example, with 20 jobs held and a count of 25, hasMoreJobs becomes true; with 0 held
            // and a count of 0, it becomes false.
            if (jobList.size() < resultDto.getCount()) {
                hasMoreJobs = true;
            } else {
                hasMoreJobs = false;
            }
            jobList.addAll(list);
            // Once rows exist, the loading header and the progress footer are removed. headerView
            // is passed to removeFooterView as well, mirroring showFooterState.
            listView.removeHeaderView(headerView);
            listView.removeFooterView(headerView);
            listView.removeFooterView(footerProgressView);
            jobListAdapter.updateJobs(jobList);
            notifyDataSetChanged();
        } else {
            result = false;
            notifyDataSetChanged();
        }
        return result;
    }

    /**
     * Called when a load ends without new data. With nothing loaded, the loading header is swapped
     * for the network error view, whose retry button reloads. Otherwise the loading header and
     * progress footer are removed and footerView is added when it has been set.
     */
    public void showFooterState() {
        loadingJobs = false;
        // An empty list means nothing has loaded, so the retry view takes the loading header's
        // place instead of adding a footer.
        if (jobList == null || jobList.size() == 0) {
            listView.removeHeaderView(headerView);
            listView.addHeaderView(networkErrorView, null, false);
        } else {
            listView.removeHeaderView(headerView);
            listView.removeFooterView(headerView);
            listView.removeFooterView(footerProgressView);
            if (footerView != null) {
                listView.addFooterView(footerView);
            }
        }
    }

    @Override
    public int getCount() {
        return pages.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        container.addView(pages.get(position));
        return pages.get(position);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView(pages.get(position));
    }

}
