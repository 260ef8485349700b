/*
 * Supplies a two-page ViewPager: page 0 is an inflated company-detail layout, and page 1 is a job
 * ListView built in code. The constructor builds and wires both pages once. Callers then push
 * detail data, job pages and failure states into those views. Detail data switches each section's
 * visibility and starts asynchronous logo and honor requests, whose callbacks update views when
 * they return. Click listeners in this package read the adapter's package-private fields and
 * report taps by sending numbered empty messages to the caller's Handler, so whoever owns that
 * Handler drives reloads and navigation.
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
import com.zenlador.android.findjob.controller.config.RegularLookup;
import com.zenlador.android.findjob.controller.config.SearchParams;
import com.zenlador.android.findjob.controller.dto.CompanyDetailDto;
import com.zenlador.android.findjob.controller.dto.CompanyHonorDto;
import com.zenlador.android.findjob.controller.dto.CompanyJobListDto;
import com.zenlador.android.findjob.controller.dto.CompanyJobResultDto;
import com.zenlador.android.findjob.controller.dto.CompanyRedDto;
import com.zenlador.android.findjob.controller.dto.ImageDto;
import com.zenlador.android.findjob.controller.dto.JobModelsDto;
import com.zenlador.android.findjob.controller.jobtext.JobListFormatter;
import com.zenlador.android.findjob.controller.user.UserSession;
import com.zenlador.android.findjob.module.network.ModelResult;
import com.zenlador.android.findjob.module.request.ApiRequests;
import com.zenlador.android.findjob.module.request.SimpleTaskListener;
import com.zenlador.android.findjob.module.request.RequestHandle.ApiError;
import com.zenlador.android.findjob.util.ToastUtil;
import com.zenlador.android.findjob.util.Validator;
import com.zenlador.android.findjob.view.widgets.MyViewGroup;
import com.zenlador.android.findjob.view.widgets.LoadingDialog;
import com.zenlador.android.findjob.view.widgets.MyLinearLayoutListView;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * The page list is filled only during construction and nothing else adds to or removes from it, so
 * the pager always has exactly two pages.
 */
public class CompanyDetailPagerAdapter extends PagerAdapter {

	public static final int STATE_IDLE = 0;
	public static final int STATE_LOADING = 1;


	/** 页面列表 **/
	private List<View> pageViews;
	/** 上下文 **/
	Context context;
	private LayoutInflater inflater;
	/**
	 * Receives the numbered empty messages sent by this package's click listeners; the adapter
	 * never reads messages itself.
	 */
	Handler handler;

	/**
	 * The second page; its header and footer switch between the loading header, the error view and
	 * the progress footer as job pages arrive or fail.
	 */
	ListView listView;
	/**
	 * Non-selectable header shown while the first job page loads; appendJobs removes it, and
	 * resetJobList adds it back only when no header remains.
	 */
	private View listHeaderView;
	View footerProgressView;
	List<CompanyJobListDto> jobList;
	CompanyJobListAdapter jobListAdapter;// 公司在招职位适配器
	/**
	 * Added beneath existing jobs on a load failure, but only when non-null; resetJobList removes
	 * it again.
	 */
	private View listFooterView;
	/**
	 * Replaces the loading header when the first job page fails; its retry button is wired to
	 * JobListRetryClickListener.
	 */
	View errorView;

	// 当前请求状态
	boolean isRequesting = true;

	// 是否还有待加载内容
	boolean hasMoreJobs = true;

	// 当前页面数
	int currentPage = 0;

	private TextView titleText;
	private TextView subtitleText;
	
	ProgressBar progressBar;// 加载职位progressbar
	LinearLayout descriptionLayout;//公司详情页布局
	RelativeLayout errorLayout;//公司详情页网络或服务错误布局

	private LinearLayout industryLayout;// 所属行业
	private TextView industryText;// 所属行业
	private LinearLayout natureLayout;// 公司性质
	private TextView natureText;// 公司性质
	private LinearLayout sizeLayout;// 公司规模
	private TextView sizeText;// 公司规模
	private LinearLayout divideLine;// 分割线
	private RelativeLayout reasonLayout;// 推荐理由
	private TextView reasonText;// 推荐理由
	private LinearLayout pointLayout;// 公司亮点
	private MyViewGroup pointContainer;// 公司亮点

	private LinearLayout profileLayout;// 公司简介
	private TextView profileText;// 公司简介
	private LinearLayout bigRoleLayout;// 公司代表
	private MyLinearLayoutListView bigRoleList;// 公司代表list
	private LinearLayout contactLayout;// 联系方式
	private RelativeLayout addressLayout;// 公司地点
	private TextView addressText;// 公司地点
	
	private LinearLayout phoneLayout;// 电话
	private TextView phoneText;// 电话
	private LinearLayout emailLayout;// 邮箱
	private TextView emailText;// 邮箱
	private LinearLayout mobileLayout;// 手机
	private TextView mobileText;// 手机
	private LinearLayout faxLayout;// 传真
	private TextView faxText;// 传真
	private LinearLayout websiteLayout;// 公司主页
	private TextView websiteText;// 公司主页
	private CompanyRedAdapter bigRoleAdapter;// 公司代表adapter
	private ImageView logoImage;// 公司LOGO
	private ImageView honorImage;// 荣誉图标

	private TextView honorCountText;// 荣誉点击数量
	private List<CompanyRedDto> companyRedList = new ArrayList<CompanyRedDto>();// 公司代表list
	private List<JobModelsDto> jobModelsList = new ArrayList<JobModelsDto>();// 职位类别list
	/**
	 * Starts as the empty list handed to bigRoleAdapter; setCompanyDetail replaces the reference
	 * with the DTO's list and pushes it to the adapter.
	 */
	List<CompanyRedDto> spokespersons = new ArrayList<CompanyRedDto>();// 代表人
	private SimilarJobListAdapter spareLoader;// 适配器
	private MyLinearLayoutListView redListView;// 代表人listview
	private LinearLayout tagListLayout;
	private TextView tagTitleText;
	private MyViewGroup tagContainer;
	private LinearLayout tagLayout;
	private LinearLayout headerLayout;
	private TextView headerText;
	private LinearLayout sectionBodyLayout;
	private TextView sectionText;
	private RelativeLayout sectionLayout;
	private LinearLayout cultureLayout;
	private TextView cultureText;
	private LinearLayout welfareLayout;
	private TextView welfareText;
	private LinearLayout workTimeLayout;
	private TextView workTimeText;
	private LinearLayout benefitLayout;
	private TextView benefitText;

	private LinearLayout sideLayout;
	private MyLinearLayoutListView sideListView;
	private CompanyRedAdapter spareAdapter;

	/**
	 * Read by HonorClickListener before it submits; reset to true for each new company, then
	 * overwritten by the honor callbacks.
	 */
	boolean canClickHonor = true;// 是否能够点击荣誉

	private LoadingDialog loadingDialog;

	/**
	 * Non-null from construction; setCompanyDetail replaces it with the caller's DTO reference.
	 */
	private CompanyDetailDto companyDetail = new CompanyDetailDto();// 公司详情数据

	/**
	 * Both pages are built here, so the public update methods can be called right after
	 * construction.
	 */
	public CompanyDetailPagerAdapter(Context context, Handler handler) {
		this.context = context;
		this.handler = handler;
		this.initLayout();
	}

	/**
	 * 初始化view
	 */
	private void initLayout() {
		// 将要分页显示的View装入数组中
		pageViews = new ArrayList<View>();

		LayoutInflater li = LayoutInflater.from(context);
		inflater = li;

		// Inflated without a parent, so the XML root's layout params are not applied; the
		// ViewPager attaches the view in instantiateItem.
		View view1 = li.inflate(R.layout.v_company_detail_content, null);
		// bindViews reads pageViews.get(0), so the detail page must be added before it runs;
		// initJobList then appends the list as page 1.
		pageViews.add(view1);

		// 使用我们布局得到我们的控件
		bindViews();

		// 职位列表
		initJobList();

	}
	
	/**
	 * 重置jobList
	 */
	public void resetJobList() {
		// Puts the detail page back to its spinner and empties the job list so that a fresh load
		// starts from a blank state.
		progressBar.setVisibility(View.VISIBLE);
		descriptionLayout.setVisibility(View.GONE);
		jobList.clear();
		jobListAdapter.updateJobs(jobList);
		// A header is still attached if no page has arrived yet or if the error view replaced it
		// after a first-page failure; the loading header is re-added only when none remains, so it
		// is never added twice.
		if (listView.getHeaderViewsCount() <= 0) {
			listView.addHeaderView(listHeaderView, null, false);
		}
		listView.removeFooterView(listFooterView);
	}

	/**
	 * 初始化控件
	 */
	private void bindViews() {
		// 数据加载中
		loadingDialog = new LoadingDialog(context);

		// Every lookup below searches the detail page, and setCompanyDetail later dereferences
		// these fields without null checks.
		View view = pageViews.get(0);
		// 加载职位progressbar
		progressBar = (ProgressBar) view.findViewById(R.id.progress);
		//公司详情页布局
		descriptionLayout = (LinearLayout) view.findViewById(R.id.company_description_layout);
		//公司详情页网络或服务错误布局
		errorLayout = (RelativeLayout) view.findViewById(R.id.error_layout);
		industryLayout = (LinearLayout) view
				.findViewById(R.id.ll_industry);
		industryText = (TextView) view.findViewById(R.id.tv_industry);
		natureLayout = (LinearLayout) view
				.findViewById(R.id.ll_company_nature);
		natureText = (TextView) view.findViewById(R.id.tv_company_nature);
		sizeLayout = (LinearLayout) view
				.findViewById(R.id.ll_company_size);
		sizeText = (TextView) view.findViewById(R.id.tv_company_size);
		divideLine = (LinearLayout) view
				.findViewById(R.id.ll_divide_line);
		reasonLayout = (RelativeLayout) view
				.findViewById(R.id.rl_reason);
		reasonText = (TextView) view.findViewById(R.id.v_reason);
		pointLayout = (LinearLayout) view
				.findViewById(R.id.ll_company_point);
		pointContainer = (MyViewGroup) view
				.findViewById(R.id.company_point_container);

		profileLayout = (LinearLayout) view
				.findViewById(R.id.ll_company_profile);
		profileText = (TextView) view
				.findViewById(R.id.tv_company_profile);
		bigRoleLayout = (LinearLayout) view
				.findViewById(R.id.ll_company_big_role);
		bigRoleList = (MyLinearLayoutListView) view
				.findViewById(R.id.listview_company_big_role);
		contactLayout = (LinearLayout) view
				.findViewById(R.id.ll_contact_information);
		addressLayout = (RelativeLayout) view
				.findViewById(R.id.rl_company_address);
		addressText = (TextView) view
				.findViewById(R.id.tv_company_address);

		phoneLayout = (LinearLayout) view
				.findViewById(R.id.ll_company_phone);
		phoneText = (TextView) view
				.findViewById(R.id.tv_company_phone);
		emailLayout = (LinearLayout) view
				.findViewById(R.id.ll_company_email);
		emailText = (TextView) view
				.findViewById(R.id.tv_company_email);
		mobileLayout = (LinearLayout) view
				.findViewById(R.id.ll_company_mobile);
		mobileText = (TextView) view
				.findViewById(R.id.tv_company_mobile);
		faxLayout = (LinearLayout) view
				.findViewById(R.id.ll_company_fax);
		faxText = (TextView) view
				.findViewById(R.id.tv_company_fax);
		websiteLayout = (LinearLayout) view
				.findViewById(R.id.ll_company_website);
		websiteText = (TextView) view
				.findViewById(R.id.tv_company_website);
		logoImage = (ImageView) view.findViewById(R.id.iv_company_icon);
		honorImage = (ImageView) view.findViewById(R.id.iv_company_honor);
		honorCountText = (TextView) view
				.findViewById(R.id.tv_honor_count);

		// 荣誉点击
		LinearLayout honorClickLayout = (LinearLayout) view
				.findViewById(R.id.ll_company_honor);
		// Taps reach requestHonor only while canClickHonor is true.
		honorClickLayout.setOnClickListener(new HonorClickListener(this));

		bigRoleAdapter = new CompanyRedAdapter(context, spokespersons,
				redListView);

		bigRoleList.setAdapter(bigRoleAdapter);

		// Tapping the homepage text sends message 444; the listener stays attached even when the
		// website row is later hidden.
		websiteText.setOnClickListener(new MessageClickListener(this));
		// 重试按钮
		TextView retryBtn = (TextView) errorLayout
				.findViewById(R.id.retry_btn);
		// The detail retry sends message 222 and switches back to the spinner.
		retryBtn.setOnClickListener(new DetailRetryClickListener(this));
	}
	
	/**
	 * 设置公司信息
	 * 
	 * @param dto
	 *            公司详情dto
	 */
	public void setCompanyDetail(CompanyDetailDto dto) {
		// Most sections below follow one rule: hide the row when the source value is null or
		// empty, or when its lookup yields an empty name; otherwise show it with the formatted
		// text.
		this.companyDetail = dto;

		// 所属行业
		if (companyDetail.getComIndustries() == null
				|| companyDetail.getComIndustries().size() == 0) {
			industryLayout.setVisibility(View.GONE);
		} else {
			industryLayout.setVisibility(View.VISIBLE);
			String ss = "";
			Iterator<String> it = companyDetail.getComIndustries().iterator();
			while (it.hasNext()) {
				String value = it.next();
				// Each industry code is mapped to a display name through RegularLookup with
				// FILTER_16, and a comma follows every name, including the last; for example, two
				// codes build "A,B," before the next line strips the trailing comma.
				ss = ss
						+ RegularLookup.getIndustryName(value,
								SearchParams.FILTER_16) + ",";
			}
			ss = Validator.trimTrailingComma(ss);// 去掉末尾多余的","
			industryText.setText(ss);
		}

		// 公司性质
		if (TextUtils.isEmpty(companyDetail.getComNature())) {
			natureLayout.setVisibility(View.GONE);
		} else {
			String natureStr = RegularLookup.findCompanyNatureName(
					companyDetail.getComNature(), SearchParams.FILTER_16);
			// A code the lookup cannot name hides the row instead of showing a blank value.
			if (TextUtils.isEmpty(natureStr)) {
				natureLayout.setVisibility(View.GONE);
			} else {
				natureLayout.setVisibility(View.VISIBLE);
				natureText.setText(natureStr);
			}
		}

		// 公司规模
		if (TextUtils.isEmpty(companyDetail.getComSize())) {
			sizeLayout.setVisibility(View.GONE);
		} else {
			String sizeStr = RegularLookup.findCompanySizeName(
					companyDetail.getComSize(), SearchParams.FILTER_16);
			if (TextUtils.isEmpty(sizeStr)) {
				sizeLayout.setVisibility(View.GONE);
			} else {
				sizeLayout.setVisibility(View.VISIBLE);
				sizeText.setText(sizeStr);
			}
		}

		// The divider is shown by default and hidden below only when both the reason list and the
		// highlight tags are empty.
		divideLine.setVisibility(View.VISIBLE);

		// 推荐理由
		List<String> joinReason = companyDetail.getJoinReason();
		if (joinReason == null || joinReason.size() == 0) {
			reasonLayout.setVisibility(View.GONE);
		} else {
			// Joins the reasons with commas and no trailing separator; ["x","y","z"] becomes
			// "x,y,z".
			StringBuilder buffer = new StringBuilder();
			buffer.append(joinReason.get(0));
			for (int idx = 1; idx < joinReason.size(); ++idx) {
				buffer.append("," + joinReason.get(idx));
			}
			reasonLayout.setVisibility(View.VISIBLE);
			reasonText.setText(buffer.toString());
		}

		// 公司亮点
		pointContainer.clearLabels();
		pointContainer
				.setLabelBackground(R.drawable.layout_gray_small_round_stroke_bg);
		pointContainer.setLabelTextColor(context.getResources().getColor(
				R.color.background_search_edit));
		List<String> comTags = companyDetail.getComTags();
		if (comTags != null && comTags.size() != 0) {
			pointLayout.setVisibility(View.VISIBLE);
			for (String tag : comTags) {
				pointContainer.addPlainPaddedLabel(context, tag);
			}
		} else {
			pointLayout.setVisibility(View.GONE);
			if (joinReason == null || joinReason.size() == 0) {
				divideLine.setVisibility(View.GONE);
			}
		}

		// 公司简介
		if (!TextUtils.isEmpty(companyDetail.getComDescription())) {
			profileLayout.setVisibility(View.VISIBLE);
			profileText.setText(Html.fromHtml(Validator.unescapeHtml(companyDetail
					.getComDescription())));
		} else {
			profileLayout.setVisibility(View.GONE);
		}

		// 公司代表人
		spokespersons = companyDetail.getSpokesperson();
		if (spokespersons == null || spokespersons.size() == 0) {
			bigRoleLayout.setVisibility(View.GONE);
		} else {
			bigRoleLayout.setVisibility(View.VISIBLE);
			// updateList gives the new list to the existing adapter, and setAdapter is repeated so
			// the list view takes up its contents again.
			bigRoleAdapter.updateList(spokespersons);
			bigRoleList.setAdapter(bigRoleAdapter);
		}

		// Set by whichever of the six contact rows (address, phone, email, mobile, fax, website)
		// becomes visible; if none does, the whole contact block is hidden.
		boolean hasContact = false;
		// 公司地点
		if (TextUtils.isEmpty(companyDetail.getComAddress())
				|| TextUtils.isEmpty(companyDetail.getComAddressIsDisplay())
				|| companyDetail.getComAddressIsDisplay().equals(
						SearchParams.FILTER_02)) {
			// A row is hidden when the value is empty, when its display flag is empty, or when the
			// flag equals FILTER_02; phone, email and mobile use the same three-part test.
			addressLayout.setVisibility(View.GONE);
		} else {
			hasContact = true;
			addressLayout.setVisibility(View.VISIBLE);
			// A fresh listener is attached on each call; a tap sends message 666 to the handler.
			addressLayout.setOnClickListener(new AddressClickListener(this));
			addressText.setText(companyDetail.getComAddress());
		}

		// 电话
		if (TextUtils.isEmpty(companyDetail.getTelephone())
				|| TextUtils.isEmpty(companyDetail.getTelephoneIsDisplay())
				|| companyDetail.getTelephoneIsDisplay().equals(
						SearchParams.FILTER_02)) {
			phoneLayout.setVisibility(View.GONE);
		} else {
			hasContact = true;
			phoneLayout.setVisibility(View.VISIBLE);
			phoneText.setText(companyDetail.getTelephone());
			// The listener is given this call's DTO together with the adapter.
			phoneLayout.setOnClickListener(new PhoneClickListener(this,
					companyDetail));
		}

		// 邮箱
		if (TextUtils.isEmpty(companyDetail.getEmail())
				|| TextUtils.isEmpty(companyDetail.getEmailIsDisplay())
				|| companyDetail.getEmailIsDisplay().equals(
						SearchParams.FILTER_02)) {
			emailLayout.setVisibility(View.GONE);
		} else {
			hasContact = true;
			emailLayout.setVisibility(View.VISIBLE);
			emailText.setText(companyDetail.getEmail());
			emailLayout.setOnClickListener(new EmailClickListener(this, companyDetail));
		}

		// 手机
		if (TextUtils.isEmpty(companyDetail.getMobile())
				|| TextUtils.isEmpty(companyDetail.getMobileIsDisplay())
				|| SearchParams.FILTER_02.equals(companyDetail
						.getMobileIsDisplay())) {
			mobileLayout.setVisibility(View.GONE);
		} else {
			hasContact = true;
			mobileLayout.setVisibility(View.VISIBLE);
			mobileText.setText(companyDetail.getMobile());
			mobileLayout.setOnClickListener(new MobileClickListener(this, companyDetail));
		}

		// 传真
		if (TextUtils.isEmpty(companyDetail.getFax())) {
			faxLayout.setVisibility(View.GONE);
		} else {
			hasContact = true;
			faxLayout.setVisibility(View.VISIBLE);
			faxText.setText(companyDetail.getFax());
		}

		// 主页
		if (TextUtils.isEmpty(companyDetail.getComHomepage())
				|| "http://".equals(companyDetail.getComHomepage())) {
			websiteLayout.setVisibility(View.GONE);
		} else {
			hasContact = true;
			websiteLayout.setVisibility(View.VISIBLE);
			websiteText.setText(companyDetail.getComHomepage());
		}

		if (!hasContact) {
			// 没有联系方式信息
			contactLayout.setVisibility(View.GONE);
		} else {
			contactLayout.setVisibility(View.VISIBLE);
		}

		// The spinner is swapped for the content only after every section is filled, so the
		// sections appear together.
		progressBar.setVisibility(View.GONE);
		descriptionLayout.setVisibility(View.VISIBLE);

		if (!TextUtils.isEmpty(companyDetail.getComLogo())) {
			// 公司logo
			loadLogo(companyDetail.getComLogo());
		}

		// 公司点击数量
		canClickHonor = true;
		// The honor flag was reset just above, so a new company starts clickable until
		// HonorInfoCallback answers; the request uses the logged-in account id or the unregistered
		// id.
		loadHonorCount(companyDetail.getId());
		// Refreshes the pager after the detail page has changed.
		notifyDataSetChanged();
	}

	/**
	 * 请求公司logo
	 * 
	 * @param comLogo
	 *            公司logo地址
	 */
	private void loadLogo(String comLogo) {
		// The result arrives in LogoImageCallback, which sets the bitmap only on a successful
		// result.
		ApiRequests.loadImage(new LogoImageCallback(), comLogo, 0);
	}

	/**
	 * 请求荣誉信息
	 * 
	 * @param comId
	 *            公司id
	 */
	private void loadHonorCount(String comId) {
		String unRegUserId = UserSession.getUnRegUserIdValue();
		// Logged-in users are identified by their account id and everyone else by the unregistered
		// id.
		String userId = UserSession.isLoggedIn(context) ? UserSession.getUserId() : unRegUserId;

		ApiRequests.getCompanyHonor(new HonorInfoCallback(), userId, comId);
	}

	/**
	 * 荣誉收藏请求
	 */
	final void requestHonor() {
		String userId = UserSession.getUnRegUserIdValue();
		String userType = "2";
		// userType is "1" with the account id when logged in, and "2" with the unregistered id
		// otherwise.
		if (UserSession.isLoggedIn(context)) {
			userId = UserSession.getUserId();
			userType = "1";
		}
		// 数据加载中
		loadingDialog.show();
		// HonorSubmitCallback dismisses the dialog shown above in both onResult and onError.
		ApiRequests.addCompanyHonor(new HonorSubmitCallback(), userId, userType, companyDetail.getId(),
				companyDetail.getComUrl());
	}

	/**
	 * Used when the detail request fails; setCompanyDetail never hides errorLayout, so only the
	 * detail retry listener hides it again.
	 */
	public void showError() {
		progressBar.setVisibility(View.GONE);
		errorLayout.setVisibility(View.VISIBLE);
		descriptionLayout.setVisibility(View.GONE);
	}
	
	/**
	 * Handles the answer to loadHonorCount; errors and non-success results leave the count and
	 * icon unchanged.
	 */
	class HonorInfoCallback extends
			SimpleTaskListener<Void, ModelResult> {
		@Override
		public void onResult(ModelResult result) {
			super.onResult(result);
			if (result != null && result.isSuccess()) {
				CompanyHonorDto ch = (CompanyHonorDto) result.getBean();
				if (ch != null) {
					// 荣誉数量
					honorCountText.setText(ch.getHonorNum());
					// canClickHonor simply takes the value of isHonor: true selects
					// icon_company_honor_none, and false selects icon_company_honor.
					if (ch.isHonor()) {
						canClickHonor = ch.isHonor();
						honorImage
								.setImageResource(R.drawable.icon_company_honor_none);
					} else if (!ch.isHonor()) {
						canClickHonor = ch.isHonor();
						honorImage
								.setImageResource(R.drawable.icon_company_honor);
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
	 * logo图片响应
	 * 
	 */
	class LogoImageCallback extends SimpleTaskListener<Void, ModelResult> {
		@Override
		public void onResult(ModelResult result) {
			super.onResult(result);
			if (result != null && result.isSuccess()) {
				ImageDto imageDto = (ImageDto) result.getBean();
				// A successful result is cast to ImageDto, and only a non-null bitmap replaces the
				// logo currently shown.
				if (imageDto.getBitmap() != null) {
					// 公司logo图片
					logoImage.setImageBitmap(imageDto.getBitmap());
				}
			}
		}

		@Override
		public void onError(ApiError error) {
			super.onError(error);
		}
	}

	/**
	 * On success with a non-empty count, further honor clicks are disabled until setCompanyDetail
	 * resets the flag; a non-success result toasts the server message, and a null result toasts a
	 * generic failure.
	 */
	class HonorSubmitCallback extends
			SimpleTaskListener<Void, ModelResult> {
		@Override
		public void onResult(ModelResult result) {
			super.onResult(result);
			loadingDialog.dismiss();
			if (result != null) {
				if (result.isSuccess()) {
					CompanyHonorDto ch = (CompanyHonorDto) result.getBean();
					if (ch != null && !TextUtils.isEmpty(ch.getHonorNum())) {
						// 荣誉数量
						honorCountText.setText(ch.getHonorNum());
						canClickHonor = false;
						honorImage
								.setImageResource(R.drawable.icon_company_honor);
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
			ToastUtil.showResource(R.string.faild);
			loadingDialog.dismiss();
		}
	}

	
	/**
	 * Builds page 1 in code, starting with the non-selectable loading header so the list shows a
	 * loading state before any job arrives.
	 */
	private void initJobList() {
		// 查询中或者网络错误
		errorView = inflater.inflate(R.layout.network_error_layout, null);

		// 响应网络请求时显示的footer progress ui
		footerProgressView = LayoutInflater.from(context).inflate(
				R.layout.v_list_footer_progress, null);

		jobList = new ArrayList<CompanyJobListDto>();

		listView = new ListView(context);
		listView.setFocusableInTouchMode(true);
		listView.setCacheColorHint(context.getResources().getColor(
				R.color.transparent));
		listView.setDivider(context.getResources().getDrawable(
				R.color.line_new));
		// A height of 0 hides the dividers even though a divider drawable was set above.
		listView.setDividerHeight(0);
		listView.setBackgroundColor(context.getResources().getColor(
				R.color.white));
		listView.setSelector(R.color.transparent);
		ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.MATCH_PARENT);
		listView.setLayoutParams(params);

		listHeaderView = LayoutInflater.from(context).inflate(
				R.layout.v_list_header_item, null);
		// 添加header
		listView.addHeaderView(listHeaderView, null, false);
		// Passing false for isSelectable above keeps the header out of item clicks, and this line
		// also suppresses the divider under it.
		listView.setHeaderDividersEnabled(false);

		jobListAdapter = new CompanyJobListAdapter(context, jobList);
		listView.setAdapter(jobListAdapter);
		listView.setOnItemClickListener(new ItemClickListener(this));
		listView.setOnScrollListener(new LoadMoreScrollListener(this));

		// 重试按钮
		TextView retryBtn = (TextView) errorView.findViewById(R.id.retry_btn);
		retryBtn.setOnClickListener(new JobListRetryClickListener(this));

		// Added second, so the job list is at page index 1.
		pageViews.add(listView);
	}
	
	/**
	 * 添加更多
	 * 
	 * @param result
	 * @return 是否添加成功
	 */
	public boolean appendJobs(CompanyJobResultDto result) {
		// Returns false only when the formatter yields null; the list is then left untouched apart
		// from the pager refresh.
		boolean isAppended = true;
		isRequesting = false;

		List<CompanyJobListDto> resultList = JobListFormatter.formatJobList(result.getData());
		if (resultList != null) {
			// 判断是否加载到最底部
			if (jobList.size() < result.getCount()) {
				hasMoreJobs = true;
			} else {
				hasMoreJobs = false;
			}
			jobList.addAll(resultList);
			// Removing the loading header lets the jobs start at the top, and the progress footer
			// is taken off in case one is attached.
			listView.removeHeaderView(listHeaderView);
			listView.removeFooterView(listHeaderView);
			listView.removeFooterView(footerProgressView);
			jobListAdapter.updateJobs(jobList);
			notifyDataSetChanged();
		} else {
			notifyDataSetChanged();
			isAppended = false;
		}

		return isAppended;
	}
	/**
	 * 显示加载更多失败
	 */
	public void showLoadMoreFailed() {

		// The request flag is cleared on failure as well as on success.
		isRequesting = false;
		// With no jobs yet, the error view replaces the loading header and fills the list. With
		// jobs already shown, the failure footer is added beneath them when it has been set.
		if (jobList == null || jobList.size() == 0) {
			listView.removeHeaderView(listHeaderView);
			listView.addHeaderView(errorView, null, false);
		} else {
			// 加载底部
			listView.removeHeaderView(listHeaderView);
			listView.removeFooterView(listHeaderView);
			listView.removeFooterView(footerProgressView);
			if (listFooterView != null) {
				listView.addFooterView(listFooterView);
			}
		}
	}

	@Override
	public int getCount() {
		// Always 2 once the constructor has returned.
		return pageViews.size();
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		// The page views themselves are the keys returned by instantiateItem, so an identity
		// comparison is enough.
		return view == object;
	}

	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		// The same instance is added each time; destroyItem must remove it first, because Android
		// refuses to add a View that already has a parent.
		container.addView(pageViews.get(position));
		return pageViews.get(position);
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		container.removeView(pageViews.get(position));
	}

}
