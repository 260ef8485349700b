/*
 * Shows one search's job results page by page, and lets the user narrow the search by area, sort
 * order and filters in a bottom slide dialog, then collect, email or apply to the jobs they
 * select. onCreate builds the views, wires clicks to onClick, reads the SearchConditionDto from
 * the Intent and starts loadJobs. Network calls go through ApiRequests, and their callbacks report
 * list results by posting message codes to uiHandler. Shared fields such as searchCondition,
 * searchOrder, pageIndex, jobModels and selectedJobIds are changed by both click handlers and
 * callbacks. Filter pickers only edit searchCondition, so the list reloads when the search button
 * passes applyAreaFilter or when a REQUEST_CONDITION result arrives.
 */
package com.zenlador.android.findjob.view.activity.search;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zenlador.android.findjob.R;
import com.zenlador.android.findjob.controller.adapter.JobListAdapter;
import com.zenlador.android.findjob.controller.adapter.RegularSelectAdapter2;
import com.zenlador.android.findjob.controller.adapter.ResumeSelectAdapter;
import com.zenlador.android.findjob.controller.adapter.SelectChildListAdapter;
import com.zenlador.android.findjob.controller.adapter.SelectGroupCountAdapter;
import com.zenlador.android.findjob.controller.config.RegularLookup;
import com.zenlador.android.findjob.controller.config.SearchParams;
import com.zenlador.android.findjob.controller.dto.AddCountDto;
import com.zenlador.android.findjob.controller.dto.ConditionsDto;
import com.zenlador.android.findjob.controller.dto.JobModelsDto;
import com.zenlador.android.findjob.controller.dto.JobResultDto;
import com.zenlador.android.findjob.controller.dto.NotLoginAttachmentApplyResultDto;
import com.zenlador.android.findjob.controller.dto.NotLoginImportResumeListResultDto;
import com.zenlador.android.findjob.controller.dto.NotLoginResultDto;
import com.zenlador.android.findjob.controller.dto.RegularDto;
import com.zenlador.android.findjob.controller.dto.ResumeListDto;
import com.zenlador.android.findjob.controller.dto.SearchConditionDto;
import com.zenlador.android.findjob.controller.dto.SearchOrderDto;
import com.zenlador.android.findjob.controller.jobtext.JobInfoUtil;
import com.zenlador.android.findjob.controller.jobtext.SearchConditionFilter;
import com.zenlador.android.findjob.controller.jobtext.SearchHistoryManager;
import com.zenlador.android.findjob.controller.region.RegionHelper;
import com.zenlador.android.findjob.controller.resume.ResumeFinder;
import com.zenlador.android.findjob.controller.resume2.ResumeFieldHelper;
import com.zenlador.android.findjob.controller.user.UserSession;
import com.zenlador.android.findjob.module.analytics.AnalyticsUtil;
import com.zenlador.android.findjob.module.analytics.EventCodes;
import com.zenlador.android.findjob.module.network.ModelResult;
import com.zenlador.android.findjob.module.request.ApiRequests;
import com.zenlador.android.findjob.module.request.RequestHandle;
import com.zenlador.android.findjob.module.request.SimpleTaskListener;
import com.zenlador.android.findjob.module.storage.PreferenceStore;
import com.zenlador.android.findjob.util.AppUtils;
import com.zenlador.android.findjob.util.ToastUtil;
import com.zenlador.android.findjob.view.activity.BaseActivity;
import com.zenlador.android.findjob.view.activity.login.AttachmentApplyLoginActivity;
import com.zenlador.android.findjob.view.activity.login.AttachmentApplyRegistActivity;
import com.zenlador.android.findjob.view.activity.login.LoginActivity;
import com.zenlador.android.findjob.view.activity.resume.CreateResumeActivity;
import com.zenlador.android.findjob.view.activity.resume.CreateResumeTwoOptionsActivity;
import com.zenlador.android.findjob.view.activity.resume.NotLoginAttachmentApplyActivity;
import com.zenlador.android.findjob.view.activity.resume.SelectResumeActivity;
import com.zenlador.android.findjob.view.activity.resume.SelectResumeSourceActivity;
import com.zenlador.android.findjob.view.widgets.AutoEmailCompleteEditText;
import com.zenlador.android.findjob.view.widgets.LoadingDialog;
import com.zenlador.android.findjob.view.widgets.MyLinearLayout;
import com.zenlador.android.findjob.view.widgets.QuickReturnSwipeListView;
import com.zenlador.android.findjob.view.widgets.SlideDialog;
import com.zenlador.android.findjob.view.widgets.pinyin.CityListBuilder;
import com.umeng.analytics.MobclickAgent;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Set;

/**
 * 职位搜索结果列表页
 */
public class JobListActivity extends BaseActivity {

	/**
	 * Intent key for the SearchConditionDto, read at start by parseIntentCondition and again from
	 * a REQUEST_CONDITION result.
	 */
	public static final String EXTRA_CONDITION = "condition";

	public static final String EXTRA_RESULT = "result";
	public static final String EXTRA_KEY_WORD = "key_word";
	public static final String EXTRA_JOB_NAME = "job_name";
	public static final String EXTRA_COMPANY_NAME = "company_name";

	public static final String EXTRA_WORK_PLACE = "work_place";
	public static final String EXTRA_JOB_CATEGORY = "job_category";
	public static final String EXTRA_COMPANY_INDUSTRY = "company_industry";

	/**
	 * Key under which the company-type picker returns its List of RegularDto, read in the
	 * company-type result case.
	 */
	public static final String EXTRA_RESULT_LIST = "RESULT_LIST";

	/**
	 * Request codes for startActivityForResult; the filter pickers use the raw codes 0 to 5
	 * instead, so none of these may take a value from 0 to 5.
	 */
	public static final int REQUEST_CONDITION = 11;
	public static final int REQUEST_COLLECT_LOGIN = 33;
	public static final int REQUEST_APPLY_LOGIN = 44;
	public static final int REQUEST_ATTACHMENT_APPLY = 130;
	public static final int REQUEST_SELECT_SOURCE = 140;
	public static final int REQUEST_2009 = 2009;

	public static final int REQUEST_2012 = 2012;
	public static final int REQUEST_2013 = 2013;
	/**
	 * Message code that AddCountCallback sends to uiHandler, with the count as the message object.
	 */
	public static final int MSG_ADD_COUNT = 2001;
	public static final int REQUEST_APPLY_RESULT = 2015;

	/**
	 * 最大可投递
	 */
	public static final int MAX_APPLY_COUNT = 20;

	/**
	 * Private message codes for uiHandler: JobListCallback sends the load success, failure and
	 * empty codes, and handleNotLoginResult sends the open-activity code after a delay.
	 */
	private static final int MSG_LOAD_SUCCESS = 11111;

	private static final int MSG_LOAD_FAILED = 22222;

	private static final int MSG_LOAD_EMPTY = 33333;

	private static final int MSG_OPEN_ACTIVITY = 44444;

	/**
	 * Most recent response bean, replaced on each successful list page.
	 */
	JobResultDto jobResult;

	/** 列表请求 */
	private RequestHandle jobRequest;
	/**
	 * Live search condition; the filter pickers and applyAreaFilter change it in place, and
	 * loadJobs sends it with every page request.
	 */
	SearchConditionDto searchCondition;
	/**
	 * Created in parseIntentCondition; the three sort rows change only its key, and the new key is
	 * sent on the next load.
	 */
	private SearchOrderDto searchOrder;

	private RegularDto currentArea;

	LinearLayout progressLayout;
	/**
	 * Guard for loadJobs: while true, further load calls do nothing; JobListCallback and
	 * reloadJobList set it back to false.
	 */
	boolean isLoading = false;
	boolean needRefresh = true;

	private MyLinearLayout areaLinearLayout;
	private List<RegularDto> currentAreaItems;
	private String currentAreaName;
	private ImageButton backButton;
	private TextView advancedButton;
	private RelativeLayout positionTab;
	private RelativeLayout sortTab;
	private RelativeLayout filterTab;

	private TextView positionTabText;
	private TextView sortTabText;
	private TextView filterTabText;

	private LinearLayout positionRightLine;
	private LinearLayout sortRightLine;
	private LinearLayout filterRightLine;

	private LinearLayout positionBottomLine;
	private LinearLayout sortBottomLine;
	private LinearLayout filterBottomLine;

	View errorLayout;
	private TextView retryButton;
	private Context appContext;
	private TextView degreeText;
	private TextView salaryText;
	private TextView companyTypeText;
	private TextView workExperienceText;
	private TextView companySizeText;
	private TextView timeText;
	private View sortPopView;
	private View filterPopView;

	private ImageView firstTimeCheck;
	private ImageView freshTimeCheck;
	private ImageView relevancyCheck;
	LinearLayout areaListContainer;
	ListView areaListView;
	private ListView mainListView;
	private ListView childListView;

	QuickReturnSwipeListView jobListView;
	private ImageView filterBackButton;
	private TextView filterResetButton;
	private ImageView filterSearchButton;
	private TextView titleText;
	TextView emptyText2;
	/**
	 * Holds every page loaded so far; reloadJobList swaps in a new list and passes that same
	 * instance to the adapter, so the pages appended by JobListCallback show in the adapter.
	 */
	List<JobModelsDto> jobModels = new ArrayList<JobModelsDto>();
	/**
	 * 1-based page number for the next request; it goes up only when a page returns at least one
	 * job.
	 */
	int pageIndex = 1;
	private int pageSize = 20;
	/**
	 * Salary display mode, set by the salary picker and copied into searchCondition by
	 * showFilterSummary.
	 */
	private String salaryDisplay = SearchParams.SALARY_DISPLAY_LIMITED;
	TextView applyCountText;
	private View advancedFilterView;

	/** 加载提示 */
	private LoadingDialog loadingDialog;
	/** 底部筛选弹框 */
	private SlideDialog advancedFilterDialog;
	SelectChildListAdapter childAdapter;
	RelativeLayout applyLayout;
	/** 收藏后登录弹框 */
	SlideDialog favoriteDialog;

	private SlideDialog handleJobDialog;

	/** 发送邮件 */
	SlideDialog emailDialog;

	private SlideDialog deliverDialog;
	/**
	 * Ids of the jobs picked for apply, collect or delivery; apply_btn and the login result
	 * rebuild it from the adapter's current selection.
	 */
	List<String> selectedJobIds = new ArrayList<String>();
	/** 投递结果返回后要跳转的界面 */
	Intent pendingIntent;

	// 手动选取的地点
	List<RegularDto> areaParents = new ArrayList<RegularDto>();
	/**
	 * Rows of the main list in the area panel, shared by reference with mainAdapter.
	 */
	List<RegularDto> areaChildren = new ArrayList<RegularDto>();
	private List<String> workPlaceNames = new ArrayList<String>();

	private List<RegularDto> selectedAreas = new ArrayList<RegularDto>();
	// 地图选择的地点(经纬度)
	private List<RegularDto> selectedMapRegions = new ArrayList<RegularDto>();

	/**
	 * Rows of the child list, shared by reference with childAdapter.
	 */
	List<RegularDto> childItems = new ArrayList<RegularDto>();
	RegularSelectAdapter2 areaAdapter;
	SelectGroupCountAdapter mainAdapter;
	/** 手工选择区域 */
	LinkedHashMap<String, RegularDto> selectedAreaMap = new LinkedHashMap<String, RegularDto>();
	/** 地图选中的地点 */
	LinkedHashMap<String, RegularDto> selectedMapItems = new LinkedHashMap<String, RegularDto>();
	private boolean isFirstLoad = true;
	/**
	 * When true, the child list starts with the selected main row itself; it is also passed to the
	 * childAdapter constructor, and nothing shown here sets it true.
	 */
	boolean includeParentArea = false;
	private boolean isSubwayArea;
	/**
	 * Layout used for every tab panel put into popContainer; initFromIntent fixes its height at
	 * 460 dp.
	 */
	private ViewGroup.LayoutParams popLayoutParams;
	private RelativeLayout popContainer;
	private View areaSelectView;
	private SlideDialog resumeDialog;
	ExpandableListView resumeListView;
	ResumeSelectAdapter resumeAdapter;
	List<ResumeListDto> resumeList = new ArrayList<ResumeListDto>();

	/**
	 * Base interval for the resume-confirm debounce; onClick multiplies it by 4, giving 2000 ms.
	 */
	private final long debounceMillis = 500;
	int selectedIndex = -1;
	private long lastApplyClickTime = 0;
	/**
	 * Total number of matches reported by the last successful list response.
	 */
	int totalCount;
	TextView firstTimeCount;
	private Handler uiHandler;
	TextView freshTimeCount;
	TextView relevancyCount;

	/**
	 * The handler is made in the constructor so it already exists when onCreate posts to it and
	 * when callbacks send messages.
	 */
	public JobListActivity() {
		uiHandler = new JobListHandler(this);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The layout has to be set before initViews looks up views by id.
		setContentView(R.layout.job_list_activity);
		// appContext must be assigned before initViews, because the panel inflation there uses it
		// as the context.
		appContext = JobListActivity.this;
		Intent intent = getIntent();

		// View lookup must come before initListeners and initFromIntent, both of which use the
		// view fields; parseIntentCondition also sets the sort check icons that initSortPopView
		// creates.
		initViews();
		initListeners();
		initFromIntent(intent);
		AppUtils.setGreenStatusBar(this);

		// The first page loads with the condition and order that initFromIntent built.
		loadJobs();

		// JobListRefreshTask runs on the main thread 300 ms after creation, through the handler.
		uiHandler.postDelayed(new JobListRefreshTask(this), 300);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}


	/**
	 * Handles only RESULT_OK, so a cancelled sub-screen changes nothing. The picker cases 0 to 5
	 * use data without a null check, so those pickers must always return an Intent with RESULT_OK.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (resultCode == RESULT_OK) {
			RegularDto result = null;
			List<String> selectedId = null;
			switch (requestCode) {
				case REQUEST_CONDITION:
					if (data != null) {
						searchCondition = (SearchConditionDto) data
								.getSerializableExtra(EXTRA_CONDITION);
						reloadJobList();
					}
					break;

				// Cases 0 to 5 match the flags value and request code that onClick gave each
				// picker: experience, degree, salary, company type, company size and fresh time.
				case 0:
					// 工作经验
					result = (RegularDto) data.getSerializableExtra("result");
					workExperienceText.setText(result.getDataName());
					searchCondition.setWorkExperenceFlag(result.getDataValue());
					break;

				case 1:
					// 最低学历
					result = (RegularDto) data.getSerializableExtra("result");
					degreeText.setText(result.getDataName());

					// An empty value is the unrestricted choice; degree becomes null instead of a
					// list holding an empty string.
					if (TextUtils.isEmpty(result.getDataValue())) {
						// 不限
						searchCondition.setDegree(null);
					} else {
						List<String> list = new ArrayList<String>();
						list.add(result.getDataValue());
						searchCondition.setDegree(list);
					}
					break;

				case 2:
					// 月薪
					result = (RegularDto) data.getSerializableExtra("result");
					salaryText.setText(result.getDataName());
					searchCondition.setSalaryFlag(result.getDataValue());
					// The flag was set just above; an empty value then resets it to null and
					// switches to unlimited salary display, while any other value keeps the flag
					// and uses limited display.
					if (TextUtils.isEmpty(result.getDataValue())) {
						// 不限
						salaryDisplay = SearchParams.SALARY_DISPLAY_UNLIMITED;
						searchCondition.setSalaryFlag(null);
						searchCondition.setSalarydisplay(salaryDisplay);
					} else {
						salaryDisplay = SearchParams.SALARY_DISPLAY_LIMITED;
						searchCondition.setSalarydisplay(salaryDisplay);
					}

					break;

				// Collects the ids and the comma-joined names in the same order; picks A and B
				// give the text "A,B" and ids [a, b], and an empty pick gives "" and an empty id
				// list.
				case 3:
					selectedId = new ArrayList<String>();
					StringBuilder typeBuilder = new StringBuilder();
					// 公司类别
					@SuppressWarnings("unchecked")
					List<RegularDto> companyTypeList = (List<RegularDto>) data
							.getSerializableExtra(EXTRA_RESULT_LIST);
					for (int i = 0; i < companyTypeList.size(); i++) {
						selectedId.add(companyTypeList.get(i)
								.getDataValue());
						typeBuilder.append(companyTypeList.get(i)
								.getDataName());
						if (i != companyTypeList.size() - 1) {
							typeBuilder.append(",");
						}
					}
					companyTypeText.setText(typeBuilder.toString());
					searchCondition.setCompanyNature(selectedId);
					break;

				case 4:
					// 公司规模
					result = (RegularDto) data.getSerializableExtra("result");
					companySizeText.setText(result.getDataName());
					searchCondition.setCompanySize(result.getDataValue());
					break;

				case 5:
					// 发布时间
					result = (RegularDto) data.getSerializableExtra("result");
					timeText.setText(result.getDataName());
					searchCondition.setFreshTimeCode(result.getDataValue());
					// Stores both the time code and the values SearchConditionFilter derives from
					// it; showFilterSummary later reads the code back.
					searchCondition.setFreshTime(SearchConditionFilter
							.getTimeFilterValues(result.getDataValue()));
					break;

				// After returning from login, collect is retried only if the user is now logged
				// in, using selectedJobIds as they were.
				case REQUEST_COLLECT_LOGIN:
					// 收藏 --> 登录
					if (UserSession.isLoggedIn(getApplicationContext())) {
						collectJobs();
					}
					break;

				// The selection may have changed while login was open, so the ids are rebuilt from
				// the adapter before applying.
				case REQUEST_APPLY_LOGIN:
					// 投递 --> 登录
					if (UserSession.isLoggedIn(getApplicationContext())) {
						selectedJobIds.clear();
						for (JobModelsDto dto : jobAdapter.getSelectedItems())
							selectedJobIds.add(dto.getId());
						applyJobs();
					}
					break;

				// The attachment screen returns its result DTO; handleNotLoginResult chooses the
				// next screen from its user type.
				case REQUEST_ATTACHMENT_APPLY: {
					// 附件投递
					if (data != null) {
						NotLoginAttachmentApplyResultDto resultDto = (NotLoginAttachmentApplyResultDto) data
								.getSerializableExtra("result");
						if (resultDto != null) {
							handleNotLoginResult(resultDto.getUsertype(),
									resultDto);
						}
					}
					break;
				}

				// This result can hold either DTO type, so instanceof picks the branch and the
				// matching account-type getter. EXTRA_RESULT is also "result", so both branches
				// read the same extra.
				case REQUEST_SELECT_SOURCE: {
					// 常用网站投递结果
					if (data != null) {
						Serializable dtoSer = data
								.getSerializableExtra("result");
						if (dtoSer instanceof NotLoginImportResumeListResultDto) {
							NotLoginImportResumeListResultDto importDto = (NotLoginImportResumeListResultDto) data
									.getSerializableExtra(EXTRA_RESULT);
							if (importDto != null) {
								handleNotLoginResult(importDto.getAccounttype(),
										importDto);
							}
						} else if (dtoSer instanceof NotLoginAttachmentApplyResultDto) {
							NotLoginAttachmentApplyResultDto resultDto = (NotLoginAttachmentApplyResultDto) data
									.getSerializableExtra("result");
							if (resultDto != null) {
								handleNotLoginResult(resultDto.getUsertype(),
										resultDto);
							}
						}
					}

					break;

				}

				// Result from SelectResumeActivity. A missing request_apply_type gives -1, which
				// matches no case, so nothing happens.
				case REQUEST_APPLY_RESULT: {
					if (data != null) {
						int apply = data.getIntExtra("request_apply_type", -1);
						switch (apply) {
							// Attachment-style results open the login or register screen at once,
							// not through the delayed pendingIntent path used by
							// handleNotLoginResult; any other user type opens nothing.
							case 33:
							case 140: {
								// 附件
								NotLoginAttachmentApplyResultDto aResultDto = (NotLoginAttachmentApplyResultDto) data
										.getSerializableExtra("result");
								if (aResultDto != null) {
									String userType = aResultDto.getUsertype();
									if (!TextUtils.isEmpty(userType)) {
										if (userType
												.equals(SearchParams.ACCOUNT_TYPE_LOGIN)) {
											// 登录
											Intent intent = new Intent(
													JobListActivity.this,
													AttachmentApplyLoginActivity.class);
											intent.putExtra("result", aResultDto);
											JobListActivity.this
													.startActivity(intent);
										} else if (userType
												.equals(SearchParams.ACCOUNT_TYPE_REGIST)) {
											// 注册
											Intent intent = new Intent(
													JobListActivity.this,
													AttachmentApplyRegistActivity.class);
											intent.putExtra("result", aResultDto);
											intent.putExtra("regist_source", 500);
											JobListActivity.this
													.startActivity(intent);
										}
									}
								}
								break;
							}

							// Applies with the selectedJobIds that apply_btn stored before it
							// opened SelectResumeActivity, and only if the user is now logged in.
							case 22: {
								// 已登录则直接投递
								if (UserSession
										.isLoggedIn(getApplicationContext())) {
									applyJobs();
								}
								break;
							}
						}

					}
					break;
				}

				default:
					break;
			}

		}
	}

	/**
	 * Marks the location tab active: white background, green text, bottom line shown and right
	 * divider hidden, with the other two tabs grey and their right dividers shown. The sort and
	 * filter cases in onClick repeat this pattern, so the three must change together.
	 */
	public void showPositionTab() {
		positionTab
				.setBackgroundColor(getResources().getColor(R.color.white));
		sortTab.setBackgroundColor(getResources().getColor(R.color.background_light_gray));
		filterTab
				.setBackgroundColor(getResources().getColor(R.color.background_light_gray));
		positionTabText.setTextColor(getResources().getColor(R.color.background_green));

		sortTabText.setTextColor(getResources().getColor(R.color.font_black));
		filterTabText.setTextColor(getResources().getColor(R.color.font_black));

		positionRightLine.setVisibility(View.INVISIBLE);
		positionBottomLine.setVisibility(View.VISIBLE);

		sortRightLine.setVisibility(View.VISIBLE);
		sortBottomLine.setVisibility(View.INVISIBLE);

		filterRightLine.setVisibility(View.VISIBLE);
		filterBottomLine.setVisibility(View.INVISIBLE);

	}

	/** 筛选搜索 --> 地点 */
	private boolean applyAreaFilter() {
		boolean result = true;
		if (selectedAreaMap.size() == 0 && selectedMapItems.size() == 0) {
			ToastUtil.showResource(R.string.search_area_empty);
			result = false;
		} else {
			if (selectedAreaMap.size() > 0) {
				// 手动选择
				List<String> idList = new ArrayList<String>();
				for (RegularDto dto : selectedAreaMap.values()) {
					idList.add(dto.getDataValue());
				}
				searchCondition.setWorkPlace(idList);
				// Manual picks search by id list, so the coordinates and range are zeroed to leave
				// only the id filter.
				searchCondition.setLatitude(0.0);
				searchCondition.setLongitude(0.0);
				searchCondition.setRange(0.0);
				reloadJobList();

			} else if (selectedMapItems.size() > 0) {
				// 地图选择
				selectedMapRegions.clear();
				for (RegularDto dto : selectedMapItems.values()) {
					selectedMapRegions.add(dto);
				}

				// Map picks search by position; the work-place list is emptied, and only the first
				// pick's lat and lng are used.
				searchCondition.setWorkPlace(new ArrayList<String>());
				// Double.parseDouble throws NumberFormatException when the lat or lng string is
				// not numeric or is empty, and the screen does not catch it.
				searchCondition.setLatitude(Double
						.parseDouble(selectedMapRegions.get(0).getLat()));
				searchCondition.setLongitude(Double
						.parseDouble(selectedMapRegions.get(0).getLng()));
				searchCondition.setRange(1.5);
				reloadJobList();
			}
		}
		return result;
	}

	/** 重置搜索 */
	private void resetAdvancedFilter() {
		buildAreaTabs();
		firstTimeCheck.setVisibility(View.GONE);
		freshTimeCheck.setVisibility(View.VISIBLE);
		relevancyCheck.setVisibility(View.GONE);

		searchOrder.setKey(SearchParams.FILTER_DEFAULT_FRESH_TIME);
		degreeText.setText("");
		searchCondition.setDegree(null);

		salaryText.setText("");
		searchCondition.setSalaryFlag(null);
		searchCondition.setSalarydisplay(null);

		companyTypeText.setText("");
		searchCondition.setCompanyNature(null);

		workExperienceText.setText("");
		searchCondition.setWorkExperenceFlag(null);

		companySizeText.setText("");
		searchCondition.setCompanySize(null);

		timeText.setText("");
		searchCondition.setFreshTimeCode(null);
		searchCondition.setFreshTime(null);

	}

	/** 根据所选地点(工作地点)动态生成地址标签 */
	private void buildAreaTabs() {
		areaLinearLayout.setDeleteEnable(false);
		areaLinearLayout.clearLabels();
		String[] areaNames = RegionHelper.toDisplayNames(workPlaceNames);
		List<RegularDto>[] childArrays = RegionHelper
				.groupByDisplayName(workPlaceNames, areaNames);
		List<RegularDto> toPlaceDtos = RegionHelper
				.resolveParentRegions(workPlaceNames);
		for (int i = 0; i < areaNames.length; i++) {
			if (i == 0) {
				areaLinearLayout
						.setLabelBackground(R.drawable.layout_green_big_round_solid_selector);
				areaLinearLayout.setLabelTextColor(appContext.getResources()
						.getColor(R.color.white));
			}
			// Only names with a resolved parent region get a label; the first test is always true
			// inside the loop.
			if (i < areaNames.length && i < toPlaceDtos.size()) {
				currentAreaName = areaNames[i];
				currentArea = toPlaceDtos.get(i);
				areaLinearLayout.addLabel(appContext, currentAreaName,
						new JobListRegularSelectListener(this, areaNames, childArrays, toPlaceDtos), currentArea, i);
			}
			if (i == 0) {
				areaLinearLayout
						.setLabelBackground(R.drawable.layout_green_big_round_stroke_selector);
				areaLinearLayout.setLabelTextColor(appContext.getResources()
						.getColor(R.color.background_green));
			}
		}
		areaLinearLayout.setLastlabelText(toPlaceDtos.get(0).getDataValue());
		onAreaSelected(areaNames, childArrays, toPlaceDtos, 0);// 每次处理设置一个默认选中的地址标签
	}

	/**
	 * Fills the area panel for one label: areaParents becomes the region plus its children,
	 * selectedAreaMap becomes the items grouped under that label, and the main and child lists
	 * load the region's sub-areas. If there are no sub-areas, the subway label is removed;
	 * otherwise it is placed right after the chosen label.
	 */
	public void onAreaSelected(String[] areaNames, List<RegularDto>[] childArrays,
							   List<RegularDto> toPlaceDtos, int index) {
		RegularDto dto = toPlaceDtos.get(index);
		areaListContainer.setVisibility(View.GONE);
		areaListView.setVisibility(View.VISIBLE);
		// currentAreaName is the last label buildAreaTabs added; if it is empty, the lists keep
		// their old contents.
		if (TextUtils.isEmpty(currentAreaName)) {
			ToastUtil.showResource(R.string.no_map_data_message);
			return;
		}

		// The list is cleared before the child check, so a region with no children leaves the area
		// list empty.
		areaParents.clear();
		if (dto == null || dto.getChildren()
				.size() == 0) {
			ToastUtil.showResource(R.string.no_map_data_message);
			return;
		}

		areaParents.add(dto);
		areaParents.addAll(dto.getChildren());
		currentAreaItems = childArrays[index];

		// Replaces any earlier manual picks with the items grouped under this label, so switching
		// labels drops the previous label's picks.
		selectedAreaMap.clear();
		if (selectedAreaMap != null) {
			for (RegularDto regularDto : currentAreaItems) {
				selectedAreaMap.put(regularDto.getDataValue(), regularDto);
			}
		}

		areaChildren.clear();
		String name = areaNames[index];
		// For a province name, sub-areas are looked up by its first child's name,
		// areaParents.get(1); that entry exists because the region has at least one child.
		isSubwayArea = CityListBuilder.isProvinceName(name);
		if (isSubwayArea) {
			areaChildren.addAll(RegionHelper
					.getChildRegions(areaParents.get(1)
							.getDataName()));

		} else {
			areaChildren.addAll(RegionHelper.getChildRegions(name));
		}

		refreshAreaAdapters();
		if (areaChildren != null && areaChildren.size() == 0) {
			areaLinearLayout.removeLabelByKey(getString(R.string.subway));
		} else {
			childItems.clear();
			// Picks the main row tied to the map picks, or a default row; childItems then holds
			// that row's children.
			int selectedIndex1 = findSelectedSubwayIndex();
			if (includeParentArea) {
				childItems.add(areaChildren.get(selectedIndex1));
			}

			if (areaChildren.get(selectedIndex1)
					.getChildren() != null) {
				childItems.addAll(areaChildren.get(selectedIndex1)
						.getChildren());
			}
			mainAdapter.setSelectedPosition(selectedIndex1);
			mainAdapter.setDataList(areaChildren);
			mainAdapter.setSelectedMap(selectedMapItems);
			// The main list scrolls to the selected row only when its index is 2 or more.
			if (selectedIndex1 >= 2) {
				mainListView.setSelection(selectedIndex1);
			}
			childAdapter.setDataList(childItems);
			childAdapter.setSelectedMap(selectedMapItems);

			// The subway label belongs directly after the chosen label; for label 0 it must be at
			// index 1, and if it is anywhere else it is removed and inserted again there.
			if (areaLinearLayout.indexOfLabel(getString(R.string.subway)) != index
					+ 1) {
				areaLinearLayout.removeLabelByKey(getString(R.string.subway));
				areaLinearLayout.insertLabel(appContext,
						getString(R.string.subway),
						new JobListLayoutClickListener(this),
						index + 1);
			}
		}
	}

	/** 找到与地图选中地点对应的主列表位置 */
	public int findSelectedSubwayIndex() {
		for (int i = 0; i < areaChildren.size(); i++) {
			RegularDto areaDto = areaChildren.get(i);
			for (RegularDto d : selectedMapItems.values()) {
				if (areaDto.getDataName()
						.equals(d.getDataName())) {
					return i;
				}
			}
			List<RegularDto> children = areaDto.getChildren();
			if (children != null) {
				for (RegularDto c : children) {
					for (RegularDto d : selectedMapItems.values()) {
						if (c.getDataName()
								.equals(d.getDataName())) {
							return i;
						}
					}
				}
			}
		}
		return areaChildren.size() >= 2 ? 1 : 0;
	}

	/**
	 * The adapter keeps the areaParents list itself, so onAreaSelected fills that list in place
	 * and then calls refreshAreaAdapters.
	 */
	private void initAreaAdapter() {
		areaAdapter = new RegularSelectAdapter2(
				areaParents, appContext);
		areaListView.setAdapter(areaAdapter);
		areaListView
				.setOnItemClickListener(new RegularItemClickListener(this));
	}

	/**
	 * Both adapters wrap areaChildren and childItems, which onAreaSelected fills in place before
	 * calling setDataList; the first row starts selected.
	 */
	private void initMainAndChildAdapters() {

		mainAdapter = new SelectGroupCountAdapter(
				areaChildren, appContext);

		mainListView.setAdapter(mainAdapter);
		mainListView
				.setOnItemClickListener(new CategoryItemClickListener(this));

		childAdapter = new SelectChildListAdapter(
				childItems, appContext, includeParentArea);
		childListView.setAdapter(childAdapter);
		mainAdapter.setSelectedPosition(0);
		childListView
				.setOnItemClickListener(new SubItemClickListener(this));
	}

	/**
	 * Removes from selectedAreaMap every pick related to dto: one of its lookup results, one whose
	 * lookup results contain dto, one of dto's children, or dto's parent. dto itself stays unless
	 * one of these tests matches it.
	 */
	void removeRelatedAreas(RegularDto dto) {
		// The loop runs over a copy, because removing from selectedAreaMap while iterating its own
		// key set would throw ConcurrentModificationException.
		LinkedHashMap<String, RegularDto> tempMap = new LinkedHashMap<String, RegularDto>();
		tempMap.putAll(selectedAreaMap);
		Set<String> keySet = tempMap.keySet();
		for (String key : keySet) {
			// 下属地区
			List<RegularDto> dtos = RegularLookup
					.loadByType(dto.getDataValue(), 100);
			for (RegularDto sdto : dtos) {
				if (sdto.getDataValue()
						.equals(tempMap.get(key)
								.getDataValue())) {
					selectedAreaMap.remove(tempMap.get(key)
							.getDataValue());
					break;
				}
			}

			// 上级地区
			dtos = RegularLookup
					.loadByType(tempMap.get(key)
							.getDataValue(), 100);
			for (RegularDto sdto : dtos) {
				if (sdto.getDataValue()
						.equals(dto.getDataValue())) {
					selectedAreaMap.remove(tempMap.get(key)
							.getDataValue());
				}
			}

			// 子地区
			if (dto.getChildren() != null) {
				for (RegularDto cdto : dto.getChildren()) {
					if (cdto.getDataValue()
							.equals(tempMap.get(key)
									.getDataValue())) {
						selectedAreaMap.remove(tempMap.get(key)
								.getDataValue());
					}
				}
			}

			// 上级
			if (!TextUtils.isEmpty(dto.getParentValue())) {
				if (dto.getParentValue()
						.equals(tempMap.get(key)
								.getDataValue())) {
					selectedAreaMap.remove(tempMap.get(key)
							.getDataValue());
				}
			}
		}

	}

	/**
	 * Removes map picks related to dto by name, not by value: a pick whose children include dto's
	 * name, or a pick whose name matches one of dto's children. It uses the same copy-then-remove
	 * pattern as removeRelatedAreas.
	 */
	private void removeRelatedMapItems(RegularDto dto) {
		LinkedHashMap<String, RegularDto> tempMap = new LinkedHashMap<String, RegularDto>();
		tempMap.putAll(selectedMapItems);
		Set<String> keySet = tempMap.keySet();
		for (String key : keySet) {

			if (tempMap.get(key)
					.getChildren() != null
					&& tempMap.get(key)
					.getChildren()
					.size() > 0) {
				for (RegularDto cdto : tempMap.get(key)
						.getChildren()) {
					if (dto.getDataName()
							.equals(cdto.getDataName())) {
						selectedMapItems.remove(key);
					}
				}
			}
			if (dto.getChildren() != null
					&& dto.getChildren()
					.size() > 0) {
				for (RegularDto cdto : dto.getChildren()) {
					if (cdto.getDataName()
							.equals(tempMap.get(key)
									.getDataName())) {
						selectedMapItems.remove(key);
					}
				}
			}
		}

	}

	/**
	 * Clears the manual picks and passes the empty map to the adapter so its highlighting updates.
	 */
	private void clearAreaSelection() {
		if (selectedAreaMap != null) {
			selectedAreaMap.clear();
			areaAdapter.setSelectedMap(selectedAreaMap);
		}

	}

	/**
	 * Clears the map picks and pushes the empty map to both the main and child adapters.
	 */
	private void clearMapSelection() {
		if (selectedMapItems != null) {
			selectedMapItems.clear();
			mainAdapter.setSelectedMap(selectedMapItems);
			childAdapter.setSelectedMap(selectedMapItems);
		}

	}

	/**
	 * Both adapter calls are needed: the row list and the selection map are passed separately.
	 */
	private void refreshAreaAdapters() {
		areaAdapter.setItems(areaParents);
		areaAdapter.setSelectedMap(selectedAreaMap);
	}

	/** 显示筛选信息 */
	private void showFilterSummary() {

		if (!TextUtils.isEmpty(searchCondition.getWorkExperenceFlag())) {
			workExperienceText
					.setText(RegularLookup
							.findNameInGroup0(
									searchCondition.getWorkExperenceFlag(),
									SearchParams.DISPLAY_LANGUAGE));
		}
		if (searchCondition.getDegree() != null
				&& !TextUtils.isEmpty(searchCondition.getDegree()
				.get(0))) {
			degreeText.setText(RegularLookup
					.findDegreeName(
							searchCondition.getDegree()
									.get(0),
							SearchParams.DISPLAY_LANGUAGE));
		}

		if (searchCondition.getCompanyNature() != null && searchCondition.getCompanyNature()
				.size() != 0) {
			StringBuilder builder = new StringBuilder();
			for (int i = 0; i < searchCondition.getCompanyNature()
					.size(); i++) {
				builder.append(RegularLookup
						.findCompanyNatureName(
								searchCondition
										.getCompanyNature()
										.get(i),
								SearchParams.DISPLAY_LANGUAGE));
				if (i != searchCondition.getCompanyNature()
						.size() - 1) {
					builder.append(",");
				}
			}
			companyTypeText.setText(builder.toString());
		}

		if (!TextUtils.isEmpty(searchCondition.getSalaryFlag())) {
			salaryText.setText(RegularLookup
					.findNameInGroup2(
							searchCondition.getSalaryFlag(),
							SearchParams.DISPLAY_LANGUAGE));
		}
		if (!TextUtils
				.isEmpty(searchCondition.getCompanySize())) {
			companySizeText
					.setText(RegularLookup
							.findCompanySizeName(
									searchCondition
											.getCompanySize(),
									SearchParams.DISPLAY_LANGUAGE));
		}

		if (!TextUtils.isEmpty(searchCondition
				.getFreshTimeCode())) {
			timeText.setText(RegularLookup
					.findNameInGroup5(
							searchCondition.getFreshTimeCode(),
							SearchParams.DISPLAY_LANGUAGE));
		}
		searchCondition.setSalarydisplay(salaryDisplay);

	}

	/**
	 * The filter dialog content is inflated without a parent and attached only when the dialog
	 * opens; the three tab panels are built here and swapped into popContainer later.
	 */
	@Override
	protected void initViews() {

		titleText = (TextView) findViewById(R.id.title_text);
		jobListView = (QuickReturnSwipeListView) findViewById(R.id.listView);
		advancedButton = (TextView) findViewById(R.id.advanced_btn);
		backButton = (ImageButton) findViewById(R.id.back_btn);
		errorLayout = findViewById(R.id.error_layout);
		progressLayout = (LinearLayout) findViewById(R.id.ll_progress);
		retryButton = (TextView) errorLayout.findViewById(R.id.retry_btn);
		emptyText2 = (TextView) findViewById(R.id.empty_tv);

		applyLayout = (RelativeLayout) findViewById(R.id.apply_btn);
		applyCountText = (TextView) findViewById(R.id.apply_job_count);

		advancedFilterView = View.inflate(appContext, R.layout.v_advanced_filter_search_dialog_view, null);
		filterBackButton = (ImageView) advancedFilterView.findViewById(R.id.btn_back);
		filterResetButton = (TextView) advancedFilterView.findViewById(R.id.btn_reset);
		filterSearchButton = (ImageView) advancedFilterView.findViewById(R.id.btn_search);

		positionTab = (RelativeLayout) advancedFilterView.findViewById(R.id.vrl_position);
		sortTab = (RelativeLayout) advancedFilterView.findViewById(R.id.vrl_sort);
		filterTab = (RelativeLayout) advancedFilterView.findViewById(R.id.vrl_filt);
		positionTabText = (TextView) advancedFilterView.findViewById(R.id.vtv_position);
		sortTabText = (TextView) advancedFilterView.findViewById(R.id.vtv_sort);
		filterTabText = (TextView) advancedFilterView.findViewById(R.id.vtv_filt);

		positionRightLine = (LinearLayout) advancedFilterView.findViewById(R.id.vll_position_right_line);
		sortRightLine = (LinearLayout) advancedFilterView.findViewById(R.id.vll_sort_right_line);
		filterRightLine = (LinearLayout) advancedFilterView.findViewById(R.id.vll_filt_right_line);

		positionBottomLine = (LinearLayout) advancedFilterView.findViewById(R.id.vll_position_bottom_line);
		sortBottomLine = (LinearLayout) advancedFilterView.findViewById(R.id.vll_sort_bottom_line);
		filterBottomLine = (LinearLayout) advancedFilterView.findViewById(R.id.vll_filt_bottom_line);

		popContainer = (RelativeLayout) advancedFilterView.findViewById(R.id.v_container);

		initSortPopView();
		initFilterViews();
		initAreaViews();
	}

	/**
	 * All six filter rows send their clicks to onClick, which opens JobFilterSelectActivity for
	 * each one.
	 */
	private void initFilterViews() {
		filterPopView = LayoutInflater.from(appContext).inflate(R.layout.v_filter_job_filter, null);
		LinearLayout workExperienceLayout = (LinearLayout) filterPopView.findViewById(R.id.vll_work_experience);
		LinearLayout degreeLayout = (LinearLayout) filterPopView.findViewById(R.id.vll_degree);
		LinearLayout salaryLayout = (LinearLayout) filterPopView.findViewById(R.id.vll_salary);
		LinearLayout companyTypeLayout = (LinearLayout) filterPopView.findViewById(R.id.vll_company_type);
		LinearLayout companySizeLayout = (LinearLayout) filterPopView.findViewById(R.id.vll_company_size);
		LinearLayout timeLayout = (LinearLayout) filterPopView.findViewById(R.id.vll_time);
		workExperienceLayout.setOnClickListener(this);
		degreeLayout.setOnClickListener(this);
		salaryLayout.setOnClickListener(this);
		companyTypeLayout.setOnClickListener(this);
		companySizeLayout.setOnClickListener(this);
		timeLayout.setOnClickListener(this);

		workExperienceText = (TextView) filterPopView.findViewById(R.id.work_experience_text);
		degreeText = (TextView) filterPopView.findViewById(R.id.degree_text);
		salaryText = (TextView) filterPopView.findViewById(R.id.salary_text);
		companyTypeText = (TextView) filterPopView.findViewById(R.id.company_type_text);
		companySizeText = (TextView) filterPopView.findViewById(R.id.company_size_text);
		timeText = (TextView) filterPopView.findViewById(R.id.time_text);
	}

	/**
	 * The area panel holds the label row and three lists: the region list and the two-level main
	 * and child lists.
	 */
	private void initAreaViews() {
		areaSelectView = LayoutInflater.from(appContext).inflate(R.layout.v_area_select_view, null);
		areaLinearLayout = (MyLinearLayout) areaSelectView.findViewById(R.id.area_linearlayout);
		areaListContainer = (LinearLayout) areaSelectView.findViewById(R.id.ll_listview_container);
		areaListView = (ListView) areaSelectView.findViewById(R.id.listview_area);
		mainListView  =(ListView) areaSelectView.findViewById(R.id.listview_main);
		childListView = (ListView) areaSelectView.findViewById(R.id.listview_child);
	}

	/**
	 * Each of the three sort rows has a count text and a check icon; only one icon is visible at a
	 * time.
	 */
	public void initSortPopView() {
		sortPopView = LayoutInflater.from(appContext).inflate(R.layout.v_filter_relative_pop_view, null);
		RelativeLayout firstTimeLayout = (RelativeLayout) sortPopView.findViewById(R.id.v_firstTime);
		RelativeLayout freshTimeLayout = (RelativeLayout) sortPopView.findViewById(R.id.v_freshTime);
		RelativeLayout relevancyLayout = (RelativeLayout) sortPopView.findViewById(R.id.v_relevancy);
		firstTimeLayout.setOnClickListener(this);
		freshTimeLayout.setOnClickListener(this);
		relevancyLayout.setOnClickListener(this);

		firstTimeCount = (TextView) sortPopView.findViewById(R.id.firstTime_count);
		freshTimeCount = (TextView) sortPopView.findViewById(R.id.frestTime_count);
		relevancyCount = (TextView) sortPopView.findViewById(R.id.relevancy_count);

		firstTimeCheck = (ImageView) sortPopView.findViewById(R.id.firstTime_check);
		freshTimeCheck = (ImageView) sortPopView.findViewById(R.id.frestTime_check);
		relevancyCheck = (ImageView) sortPopView.findViewById(R.id.relevancy_check);
	}

	/**
	 * Every listener is this Activity, so all clicks meet in onClick, which switches on the view
	 * id.
	 */
	@Override
	protected void initListeners() {
		advancedButton.setOnClickListener(this);
		applyLayout.setOnClickListener(this);
		backButton.setOnClickListener(this);
		retryButton.setOnClickListener(this);
		filterBackButton.setOnClickListener(this);
		filterResetButton.setOnClickListener(this);
		filterSearchButton.setOnClickListener(this);
		positionTab.setOnClickListener(this);
		sortTab.setOnClickListener(this);
		filterTab.setOnClickListener(this);

	}

	/**
	 * The condition extra and its work-place list must both be present, since addAll throws
	 * NullPointerException on a null list. With no keyword, job title or company name, the sort
	 * defaults to fresh time; any of them switches it to relevancy, with the matching check icon.
	 */
	private void parseIntentCondition(Intent intent) {
		searchCondition = (SearchConditionDto) intent.getSerializableExtra(EXTRA_CONDITION);

		workPlaceNames.addAll(searchCondition.getWorkPlace());

		searchOrder = new SearchOrderDto();
		searchOrder.setSort(SearchParams.DEFAULT_SORT);
		if (TextUtils.isEmpty(searchCondition.getKeyword()) && TextUtils.isEmpty(searchCondition.getJobTitle())
				&& TextUtils.isEmpty(searchCondition.getComName())) {
			searchOrder
					.setKey(SearchParams.FILTER_DEFAULT_FRESH_TIME);
			firstTimeCheck.setVisibility(View.GONE);
			freshTimeCheck.setVisibility(View.VISIBLE);
			relevancyCheck.setVisibility(View.GONE);
		} else {
			searchOrder
					.setKey(SearchParams.FILTER_DEFAULT_SEARCH_KEYWORD);
			firstTimeCheck.setVisibility(View.GONE);
			freshTimeCheck.setVisibility(View.GONE);
			relevancyCheck.setVisibility(View.VISIBLE);
		}

	}

	/**
	 * parseIntentCondition runs first because the list and adapters use searchCondition and
	 * workPlaceNames.
	 */
	private void initFromIntent(Intent intent) {
		// 搜索条件
		parseIntentCondition(intent);
		initLoadingDialog();
		initEmpty();
		initJobList();
		initFavoriteDialog();

		popLayoutParams = new ViewGroup.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.WRAP_CONTENT);
		// Fixed panel height, converted from 460 dp to pixels for the device.
		popLayoutParams.height = AppUtils.dpToPx(460);

		initAreaAdapter();
		initMainAndChildAdapters();

	}


	private void initFavoriteDialog() {
		favoriteDialog = new SlideDialog.CustomDialogBuilder(this)
				.setTitle(R.string.fav_job)
				.setMessage(R.string.fav_job_message)
				.setPositiveButton(getString(R.string.login_now),
						new LoginDialogClickListener(this))
				.setNegativeButton(getString(R.string.cancel),
						new EventDialogClickListener(this))
				.create();

	}

	private void initLoadingDialog() {
		loadingDialog = new LoadingDialog(this);
	}

	private void initEmpty() {

	}

	/**
	 * Shows progress and hides the list until the first page arrives. The header layout is
	 * attached with addFooter, and reloadJobList attaches it again the same way.
	 */
	private void initJobList() {

		jobListView.setVisibility(View.INVISIBLE);
		progressLayout.setVisibility(View.VISIBLE);

		LayoutInflater inflater = LayoutInflater
				.from(getApplicationContext());
		headerView = inflater.inflate(R.layout.v_list_header_item, null);
		jobListView.addFooter(headerView, false);

		// Inflated but not attached here; reloadJobList removes it before each reload.
		footerView = inflater.inflate(R.layout.v_list_footer_loading, null);

		// The adapter shares the jobModels list; reloadJobList later gives it the new list by
		// calling setJobs.
		jobAdapter = new JobListAdapter(getApplicationContext(), jobModels);
		jobAdapter.setOnItemActionListener(new JobModelsClickListener(this));

		jobListView.setOnItemClickListener(new JobListItemClickListener(this));
		jobListView.setAdapter(jobAdapter);

		jobListView
				.setOnScrollToBottomListener(new JobListLoadMoreListener(this));


	}


	JobListAdapter jobAdapter;
	View footerView;
	/** 列表视图头部 */
	View headerView;
	String jobId;
	String selectedCompany;
	String selectedCity;
	String selectedDistrict;

	/**
	 * The dialog and the area labels are created only on the first open, so later opens keep the
	 * area picks made before. Every open starts on the location tab.
	 */
	public void showAdvancedFilter() {
		if (advancedFilterDialog == null) {
			advancedFilterDialog = new SlideDialog.CustomDialogBuilder(appContext)
					.setBottomView(advancedFilterView)
					.create();
			buildAreaTabs();
		}
		// 地区选中初始化
		showPositionTab();

		popContainer.removeAllViews();
		popContainer.addView(areaSelectView, popLayoutParams);
		advancedFilterDialog.showSlideUp();
	}

	/**
	 * Builds a new item dialog from the string array on every call.
	 */
	private void showHandleJobDialog() {
		final String[] items = getResources().getStringArray(
				R.array.handle_job_method);
		handleJobDialog = new SlideDialog.CustomDialogBuilder(this)
				.setItems(items, new JobListDialogListener(this))
				.create();
		handleJobDialog.show();
	}

	/**
	 * Prefills the recipient with the logged-in user's email, or else with the address last saved
	 * under "send_email".
	 */
	public void showSendEmailDialog() {

		View view = View.inflate(this,
				R.layout.v_send_email_dialog_view_new, null);
		AutoEmailCompleteEditText etSendEmail = (AutoEmailCompleteEditText) view
				.findViewById(R.id.vdet_send_email);
		final AutoEmailCompleteEditText etToEmail = (AutoEmailCompleteEditText) view.findViewById(R.id.vdet_to_email);

		etSendEmail.setBackgroundNone();
		etToEmail.setBackgroundNone();
		etSendEmail.setDropDownEnable(true);
		etToEmail.setDropDownEnable(false);
		String userEmail = UserSession.getEmail();

		etToEmail.setText(TextUtils.isEmpty(userEmail)
				? PreferenceStore.getInstance().getString2("send_email") : userEmail);
		etToEmail.setDropDownEnable(true);

		ImageView backImage = (ImageView) view.findViewById(R.id.btn_back);
		ImageView confirmImage = (ImageView) view.findViewById(R.id.btn_confirm);

		backImage.setOnClickListener(new JobListDismissListener(this));
		confirmImage.setOnClickListener(new JobListSendEmailListener(this, etToEmail, etSendEmail));

		if (emailDialog == null) {
			emailDialog = new SlideDialog.CustomDialogBuilder(this)
					.setBottomView(view).create();
		}
		emailDialog.showSlideUp();
	}

	/**
	 * Saves the recipient under "send_email" so the next email dialog is prefilled with it;
	 * SendEmailCallback dismisses the loading dialog.
	 */
	void sendJobsByEmail(String emailTo, List<String> selectedIds) {
		loadingDialog.show();
		PreferenceStore.getInstance().putString2("send_email", emailTo);
		ApiRequests.sendJob(new SendEmailCallback(), jobId,
				UserSession.getUserId(), emailTo, selectedIds);

	}

	/**
	 * 未登录投递结果处理:跳转到登录或注册界面
	 */
	public void handleNotLoginResult(String userType, NotLoginResultDto dto) {
		if (!TextUtils.isEmpty(userType)) {
			if (SearchParams.ACCOUNT_TYPE_LOGIN.equals(userType)
					|| SearchParams.ACCOUNT_TYPE_BOUND.equals(userType)
					|| SearchParams.ACCOUNT_TYPE_EXISTING.equals(userType)) {
				pendingIntent = new Intent(this, AttachmentApplyLoginActivity.class);
				pendingIntent.putExtra("result", dto);
			} else if (userType.equals(SearchParams.ACCOUNT_TYPE_REGIST)) {
				// 注册
				String unRegUserId = UserSession.getUnRegUserIdValue();
				pendingIntent = new Intent(this, AttachmentApplyRegistActivity.class);
				pendingIntent.putExtra("result", dto);
				pendingIntent.putExtra("un_reg_user_id", unRegUserId);
				pendingIntent.putExtra("regist_source", 400);
			}
			uiHandler.sendEmptyMessageDelayed(MSG_OPEN_ACTIVITY, 500);
		}
	}

	@Override
	public void onClick(View v) {

		Intent intent;
		switch (v.getId()) {
			case R.id.back_btn:
				// The running list request is handed to addCancelable before the Activity
				// finishes.
				addCancelable(jobRequest);
				finish();
				break;
			// With no selection, only a toast appears. Logged-in users go to the resume fetch in
			// applyJobs. Others go to SelectResumeActivity with the ids, and the answer returns as
			// REQUEST_APPLY_RESULT.
			case R.id.apply_btn:
				// 投递
				MobclickAgent.onEvent(getApplicationContext(), EventCodes.EVENT_APPLY_JOBS);
				selectedJobIds.clear();
				for (JobModelsDto item : jobAdapter.getSelectedItems())
					selectedJobIds.add(item.getId());

				if (jobAdapter.getSelectedItems().size() == 0) {
					ToastUtil.showResource(R.string.job_select_none_error);
				} else {
					if (UserSession.isLoggedIn(getApplicationContext())) {
						applyJobs();
					} else {
						intent = new Intent(this,
								SelectResumeActivity.class);
						intent.putExtra("job_ids", (Serializable) selectedJobIds);
						startActivityForResult(intent, REQUEST_APPLY_RESULT);
					}
				}

				break;

			case R.id.advanced_btn:
				// 高级搜索
				showAdvancedFilter();
				break;


			// Retries with the current pageIndex, so the page that failed is the one requested
			// again.
			case R.id.retry_btn: // 请求失败处理
				errorLayout.setVisibility(View.GONE);
				jobListView.setVisibility(View.INVISIBLE);
				progressLayout.setVisibility(View.VISIBLE);
				loadJobs();
				break;

			case R.id.btn_back:
				advancedFilterDialog.dismiss();
				break;

			case R.id.btn_reset:
				// 重置
				resetAdvancedFilter();
				break;

			case R.id.btn_search:
				// The dialog closes only when an area pick exists and a reload has started.
				if (applyAreaFilter()) {
					advancedFilterDialog.dismiss();
				}


				break;

			case R.id.vrl_position:
				showPositionTab();

				popContainer.removeAllViews();
				popContainer.addView(areaSelectView, popLayoutParams);
				break;


			// Same active-tab pattern as showPositionTab, applied to the sort tab, which then
			// shows the sort panel.
			case R.id.vrl_sort:
				positionTab
						.setBackgroundColor(getResources().getColor(R.color.background_light_gray));
				sortTab.setBackgroundColor(getResources().getColor(R.color.white));
				filterTab
						.setBackgroundColor(getResources().getColor(R.color.background_light_gray));

				positionTabText.setTextColor(getResources().getColor(R.color.font_black));
				sortTabText.setTextColor(getResources().getColor(R.color.background_green));
				filterTabText.setTextColor(getResources().getColor(R.color.font_black));

				positionRightLine.setVisibility(View.VISIBLE);
				positionBottomLine.setVisibility(View.VISIBLE);

				sortRightLine.setVisibility(View.INVISIBLE);
				sortBottomLine.setVisibility(View.VISIBLE);

				filterRightLine.setVisibility(View.VISIBLE);
				filterBottomLine.setVisibility(View.INVISIBLE);

				popContainer.removeAllViews();
				popContainer.addView(sortPopView, popLayoutParams);
				break;

			// Same pattern for the filter tab; labels are refreshed from searchCondition each time
			// the tab is opened.
			case R.id.vrl_filt:
				positionTab
						.setBackgroundColor(getResources().getColor(R.color.background_light_gray));
				sortTab.setBackgroundColor(getResources().getColor(R.color.background_light_gray));
				filterTab.setBackgroundColor(getResources().getColor(R.color.white));

				positionTabText.setTextColor(getResources().getColor(R.color.font_black));
				sortTabText.setTextColor(getResources().getColor(R.color.font_black));
				filterTabText
						.setTextColor(getResources().getColor(R.color.background_green));

				positionRightLine.setVisibility(View.VISIBLE);
				positionBottomLine.setVisibility(View.INVISIBLE);

				sortRightLine.setVisibility(View.VISIBLE);
				sortBottomLine.setVisibility(View.VISIBLE);

				filterRightLine.setVisibility(View.INVISIBLE);
				filterBottomLine.setVisibility(View.VISIBLE);


				popContainer.removeAllViews();
				popContainer.addView(filterPopView, popLayoutParams);

				// 根据当前条件显示
				showFilterSummary();
				break;

			// The picker kind travels as the Intent flags value, equal to the request code that
			// onActivityResult switches on.
			case R.id.vll_work_experience:
				// 工作经验
				MobclickAgent.onEvent(getApplicationContext(), EventCodes.EVENT_FILTER_WORK_EXPERIENCE);
				intent = new Intent(this,
						JobFilterSelectActivity.class);
				intent.setFlags(0);
				startActivityForResult(intent, 0);
				break;

			case R.id.vll_degree:
				// 最低学历
				MobclickAgent.onEvent(getApplicationContext(), EventCodes.EVENT_FILTER_DEGREE);
				intent = new Intent(this,
						JobFilterSelectActivity.class);
				intent.setFlags(1);
				startActivityForResult(intent, 1);
				break;

			case R.id.vll_salary:
				// 月薪
				MobclickAgent.onEvent(getApplicationContext(), EventCodes.EVENT_FILTER_SALARY);
				intent = new Intent(this,
						JobFilterSelectActivity.class);
				intent.setFlags(2);
				startActivityForResult(intent, 2);
				break;

			case R.id.vll_company_type:
				// 公司类别
				MobclickAgent.onEvent(getApplicationContext(), EventCodes.EVENT_FILTER_COMPANY_TYPE);
				intent = new Intent(this,
						JobFilterSelectActivity.class);
				intent.setFlags(3);
				// Passes the current company natures so the picker can show what is already
				// chosen.
				intent.putExtra("COMPANY_NATURE_LIST",
						(Serializable) searchCondition.getCompanyNature());
				startActivityForResult(intent, 3);
				break;

			case R.id.vll_company_size:
				// 公司规模
				MobclickAgent.onEvent(getApplicationContext(), EventCodes.EVENT_FILTER_COMPANY_SIZE);
				intent = new Intent(this,
						JobFilterSelectActivity.class);
				intent.setFlags(4);
				startActivityForResult(intent, 4);
				break;

			case R.id.vll_time:
				// 发布时间

				if (!TextUtils.isEmpty(searchCondition.getFreshTimeCode()) && searchCondition.getFreshTimeCode()
						.equals(SearchParams.FRESH_TIME_FIXED_CODE)) {
					break;
				}
				MobclickAgent.onEvent(getApplicationContext(), EventCodes.EVENT_FILTER_FRESH_TIME);
				intent = new Intent(this,
						JobFilterSelectActivity.class);
				intent.setFlags(5);
				startActivityForResult(intent, 5);
				break;

			// Sort rows only change the check icons and searchOrder's key; the list uses the new
			// order after the next search.
			case R.id.v_firstTime:

				MobclickAgent.onEvent(getApplicationContext(), EventCodes.EVENT_SORT_FIRST_TIME);

				firstTimeCheck.setVisibility(View.VISIBLE);
				freshTimeCheck.setVisibility(View.GONE);
				relevancyCheck.setVisibility(View.GONE);

				searchOrder
						.setKey(SearchParams.FILTER_DEFAULT_LAST_PUBTIME);
				break;

			case R.id.v_freshTime:
				MobclickAgent.onEvent(getApplicationContext(), EventCodes.EVENT_SORT_FRESH_TIME);

				firstTimeCheck.setVisibility(View.GONE);
				freshTimeCheck.setVisibility(View.VISIBLE);
				relevancyCheck.setVisibility(View.GONE);

				searchOrder
						.setKey(SearchParams.FILTER_DEFAULT_FRESH_TIME);
				break;

			case R.id.v_relevancy:
				MobclickAgent.onEvent(getApplicationContext(), EventCodes.EVENT_SORT_RELEVANCY);

				firstTimeCheck.setVisibility(View.GONE);
				freshTimeCheck.setVisibility(View.GONE);
				relevancyCheck.setVisibility(View.VISIBLE);

				searchOrder
						.setKey(SearchParams.FILTER_DEFAULT_SEARCH_KEYWORD);

				break;

			// The three delivery options exist only in showDeliverWayDialog's view, so
			// deliverDialog is always set when they are clicked.
			case R.id.textview_websites_deliver: {
				// 常用网站收取简历
				deliverDialog.dismiss();
				intent = new Intent(this,
						SelectResumeSourceActivity.class);
				intent.putExtra("job_ids", (Serializable) selectedJobIds);
				intent.putExtra("regist_source", 500);
				startActivityForResult(intent, REQUEST_SELECT_SOURCE);
				break;

			}

			case R.id.textview_file_deliver: {
				// 附件投递
				deliverDialog.dismiss();
				intent = new Intent(this,
						NotLoginAttachmentApplyActivity.class);
				intent.putExtra("job_ids", (Serializable) selectedJobIds);
				startActivityForResult(intent, REQUEST_ATTACHMENT_APPLY);
				break;

			}

			case R.id.textview_login_regist:
				// 登录注册界面
				deliverDialog.dismiss();
				intent = new Intent(this, LoginActivity.class);
				startActivityForResult(intent, REQUEST_APPLY_LOGIN);
				overridePendingTransition(R.anim.slide_in_bottom, R.anim.slide_still);
				break;

			case R.id.btn_back_resume:
				if (resumeDialog != null)
					resumeDialog.dismiss();
				break;

			// The user type decides between creating the resume directly and the screen offering
			// two options.
			case R.id.btn_add_resume:
				if (UserSession.getUserType()
						.equals(SearchParams.USER_TYPE_DIRECT_RESUME)) {
					intent = new Intent(appContext,
							CreateResumeActivity.class);
					startActivity(intent);
				} else {
					intent = new Intent(appContext,
							CreateResumeTwoOptionsActivity.class);
					startActivity(intent);
				}

				if (resumeDialog != null)
					resumeDialog.dismiss();
				break;

			case R.id.btn_confirm_resume:
				MobclickAgent.onEvent(getApplicationContext(), EventCodes.EVENT_CONFIRM_RESUME_APPLY);

				if (resumeAdapter.isSelectedApplyOk()) {
					// 投递,两秒内的重复点击被忽略
					long currentTime = System.currentTimeMillis();
					// Clicks less than 2000 ms after the last one are ignored but still move the
					// timestamp, so steady tapping never applies. Taps at 0, 1500, 3000 and 5100
					// ms apply at 0 and 5100 only.
					if (currentTime - lastApplyClickTime < debounceMillis * 4) {
						lastApplyClickTime = currentTime;
					} else {
						lastApplyClickTime = currentTime;
						applySelectedJobs();
					}

				} else {
					ToastUtil.showResource(R.string.apply_no_resume);
				}

				break;
		}
	}

	/** 请求新增职位数 */
	void requestAddCount(List<ConditionsDto> conditions) {
		ApiRequests.getAddCount(new JobListActivity.AddCountCallback(), conditions);
	}

	/** 新增职位数请求回调 */
	class AddCountCallback extends SimpleTaskListener<Void, ModelResult> {

		@Override
		public void onResult(ModelResult result) {
			super.onResult(result);
			if (result == null || !result.isSuccess()) {
				return;
			}
			List<AddCountDto> addCountDtos = result.getList();
			if (addCountDtos == null || addCountDtos.size() == 0) {
				return;

			}
			AddCountDto dto = addCountDtos.get(0);
			Message msg = Message.obtain();
			msg.what = MSG_ADD_COUNT;
			msg.obj = dto.getCount();
			uiHandler.sendMessage(msg);

		}
	}

	/**
	 * Cancels any running request and clears isLoading so that loadJobs will run. It resets the
	 * footers and starts again from page 1 with a new list, hiding the list and the apply bar
	 * until the page arrives.
	 */
	private void reloadJobList() {
		if (jobRequest != null) {
			jobRequest.cancel(true);
		}
		isLoading = false;
		errorLayout.setVisibility(View.GONE);

		// 移除
		jobListView.removeFooterView(footerView);
		jobListView.removeFooterView(headerView);
		// The header is attached again only when no footer remains, so it is never attached twice.
		if (jobListView.getFooterViewsCount() == 0) {
			jobListView.addFooter(headerView, false);
		}

		pageIndex = 1;
		jobModels = new ArrayList<JobModelsDto>();
		jobListView.reset();
		jobAdapter.setJobs(jobModels);
		loadJobs();
		progressLayout.setVisibility(View.VISIBLE);
		jobListView.setVisibility(View.INVISIBLE);
		applyLayout.setVisibility(View.GONE);
	}

	/** 按当前页码加载职位列表 */
	final void loadJobs() {
		if (!isLoading) {
			needRefresh = true;
			isLoading = true;
			emptyText2.setVisibility(View.GONE);
			titleText.setText(JobInfoUtil.buildSearchSummary(searchCondition, selectedMapRegions));
			SearchHistoryManager.setCurrentCondition(searchCondition);
			String userId = UserSession.getUserId();
			String user = "1"; // 注册用户
			// Without a user id, the unregistered id is sent with the flag "0" in place of "1".
			if (TextUtils.isEmpty(userId)) {
				userId = UserSession.getUnRegUserIdValue();
				user = "0";
			}
			jobRequest = ApiRequests.searchJobs(new JobListCallback(), pageIndex,
					pageSize, searchOrder, searchCondition, userId, user);
			String eventCode = AnalyticsUtil.eventCodeOf(pageIndex);
			MobclickAgent.onEvent(getApplicationContext(), eventCode);

		}
	}


	/** 列表数据加载请求回调 */
	class JobListCallback extends SimpleTaskListener<Void, ModelResult> {
		@Override
		public void onResult(ModelResult result) {
			super.onResult(result);
			isLoading = false;
			if (result == null || !result.isSuccess()) {
				uiHandler.sendEmptyMessage(MSG_LOAD_FAILED);
			} else {
				List<JobModelsDto> jobsList = null;
				// Any exception while reading the bean or filling display info is treated as a
				// load failure, and nothing is appended.
				try {
					jobResult = (JobResultDto) result.getBean();
					totalCount = jobResult.getCount();
					jobsList = JobInfoUtil
							.fillJobDisplayInfo(jobResult.getData());

				} catch (Exception e) {
					uiHandler.sendEmptyMessage(MSG_LOAD_FAILED);
					e.printStackTrace();
					return;
				}

				// 加载更多数据
				if (jobsList != null && jobsList.size() != 0) {
					jobModels.addAll(jobsList);
					pageIndex++;
					JobInfoUtil.replaceCachedJobs(jobModels);
					uiHandler.sendEmptyMessage(MSG_LOAD_SUCCESS);
				} else {
					uiHandler.sendEmptyMessage(MSG_LOAD_EMPTY);
				}

			}

		}

		@Override
		public void onError(RequestHandle.ApiError error) {
			// isLoading is cleared before the failure code is sent, so retry is not blocked.
			isLoading = false;
			super.onError(error);
			uiHandler.sendEmptyMessage(MSG_LOAD_FAILED);
		}
	}

	/** 当前搜索条件的工作地点摘要 */
	private String buildWorkPlaceSummary(SearchConditionDto dto) {
		List<String> workPlaces = dto.getWorkPlace();
		String locationTxt = "";
		if (workPlaces != null && workPlaces.size() != 0) {
			RegularDto dbDto = RegularLookup
					.getAreaDto(workPlaces
							.get(0));

			String err = new String();
			if (dbDto.getParentValue() != null
					&& !"0".equals(dbDto.getParentValue())) {
				locationTxt = RegularLookup.getAreaName(RegularLookup
						.getAreaDto(workPlaces.get(0)).getParentValue(), SearchParams.DISPLAY_LANGUAGE);
			} else {
				locationTxt = RegularLookup.getAreaName(
						workPlaces.get(0), SearchParams.DISPLAY_LANGUAGE);
			}

			if (workPlaces.size() != 1) {
				locationTxt += "+";
			}
		}

		return locationTxt;
	}

	/** 选取投递方式 */
	final void showDeliverWayDialog() {
		View contentView = LayoutInflater.from(getApplicationContext())
				.inflate(R.layout.v_select_deliver_way_dialog, null);
		TextView websitesDeliverTV = (TextView) contentView.findViewById(R.id.textview_websites_deliver);
		TextView fileDeliverTV = (TextView) contentView.findViewById(R.id.textview_file_deliver);
		TextView loginRegistTV = (TextView) contentView.findViewById(R.id.textview_login_regist);
		websitesDeliverTV.setOnClickListener(this);
		fileDeliverTV.setOnClickListener(this);
		loginRegistTV.setOnClickListener(this);
		deliverDialog = new SlideDialog.CustomDialogBuilder(this).setView(contentView).create();
		deliverDialog.show();

	}

	/** 职位收藏 */
	final void collectJobs() {
		loadingDialog.show();
		ApiRequests.saveJobs(new CollectCallback(), UserSession.getUserId(), selectedJobIds);
	}

	/** 职位投递 */
	final void applyJobs() {
		loadingDialog.show();
		ApiRequests.getResumeList(new ResumeListCallback(), UserSession.getUserId());
	}

	/**
	 * Builds a new resume dialog on each call. The adapter gets uiHandler so it can post to this
	 * screen, and the back, add and confirm buttons are handled in onClick.
	 */
	public void showResumeDialog() {
		View view = View.inflate(this,
				R.layout.v_select_resume_dialog_view, null);
		TextView btnAddResume = (TextView) view
				.findViewById(R.id.btn_add_resume);

		ImageView btnBack = (ImageView) view
				.findViewById(R.id.btn_back_resume);
		ImageView btnConfirm = (ImageView) view
				.findViewById(R.id.btn_confirm_resume);
		resumeListView = (ExpandableListView) view
				.findViewById(R.id.selectResumeListView);
		resumeAdapter = new ResumeSelectAdapter(resumeList, appContext,
				uiHandler);
		resumeListView.setAdapter(resumeAdapter);
		resumeListView
				.setOnGroupClickListener(new JobListGroupClickListener(this));

		btnAddResume.setOnClickListener(this);
		btnBack.setOnClickListener(this);
		btnConfirm.setOnClickListener(this);
		resumeDialog = new SlideDialog.CustomDialogBuilder(appContext)
				.setBottomView(view).create();
		resumeDialog.showSlideUp();
	}

	/** 职位投递 */
	private void applyWithResume(final ResumeListDto resumeListDto,
								 final List<String> jobIds) {
		if (jobIds.size() > MAX_APPLY_COUNT) {
			ToastUtil.show(getString(R.string.single_apply_with_max_size,
					MAX_APPLY_COUNT));
		} else {

			loadingDialog.show();
			ApiRequests.applyWithResume(new ApplyWithResumeCallback(), UserSession.getUserId(), resumeListDto.getId(), jobIds, resumeListDto.getCanApplyLang(), resumeListDto.getSource());
		}
	}

	/**
	 * Applies with the resume at the adapter's selected index; the confirm click calls this only
	 * after isSelectedApplyOk passes.
	 */
	private void applySelectedJobs() {

		if (selectedJobIds.size() > MAX_APPLY_COUNT) {
			ToastUtil.show(getString(R.string.single_apply_with_max_size,
					MAX_APPLY_COUNT));
		} else {
			loadingDialog.show();
			ResumeListDto resumeListDto = resumeList.get(resumeAdapter.getSelectedIndex());
			ApiRequests.applyWithResume(new JobListActivity.ApplySelectedCallback(), UserSession.getUserId(), resumeListDto.getId(), selectedJobIds, resumeAdapter.getSelectedLang(),
					resumeListDto.getSource());
		}
	}

	/**
	 * On success it logs the applied count, closes the resume dialog, hides the apply bar and
	 * clears the selection; a null result only closes the loading dialog.
	 */
	class ApplySelectedCallback extends SimpleTaskListener<Void, ModelResult> {

		@Override
		public void onResult(ModelResult result) {
			super.onResult(result);
			loadingDialog.dismiss();
			if (result != null) {
				if (result.isSuccess()) {
					AnalyticsUtil.logEventTimesDefault(getApplicationContext(), selectedJobIds.size());

					ToastUtil.showResource(R.string.success);
					if (resumeDialog != null)
						resumeDialog.dismiss();

					applyLayout.setVisibility(View.GONE);
					jobAdapter.clearSelection();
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

	/**
	 * Same handling as ApplySelectedCallback, for the direct path with the default resume.
	 */
	class ApplyWithResumeCallback extends SimpleTaskListener<Void, ModelResult> {

		@Override
		public void onResult(ModelResult result) {
			super.onResult(result);
			loadingDialog.dismiss();
			if (result != null) {
				if (result.isSuccess()) {
					AnalyticsUtil.logEventTimesDefault(getApplicationContext(), selectedJobIds.size());
					ToastUtil.showResource(R.string.success);
					if (resumeDialog != null)
						resumeDialog.dismiss();

					applyLayout.setVisibility(View.GONE);
					jobAdapter.clearSelection();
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

	/** 简历列表,投递时使用 */
	class ResumeListCallback extends SimpleTaskListener<Void, ModelResult> {

		@Override
		public void onResult(ModelResult result) {
			super.onResult(result);
			loadingDialog.dismiss();
			if (result == null || !result.isSuccess()) {
				ToastUtil.showResource(R.string.faild);
				return;
			}
			resumeList = result.getList();
			if (resumeList != null && resumeList.size() != 0) {
				// 查询是否有默认简历
				ResumeListDto default_resumeListDto = ResumeFinder
						.findDefaultResume(resumeList);
				/** 可以直接投递的简历 */
				if (default_resumeListDto != null) {
					applyWithResume(default_resumeListDto, selectedJobIds);
				} else {
					resumeList = ResumeFieldHelper
							.sortResumeList(resumeList);
					showResumeDialog();
				}
			} else {
				if (UserSession.getUserType().equals(
						SearchParams.USER_TYPE_DIRECT_RESUME)) {
					Intent intent = new Intent(appContext,
							CreateResumeActivity.class);
					startActivity(intent);
				} else {
					Intent intent = new Intent(appContext,
							CreateResumeTwoOptionsActivity.class);
					startActivity(intent);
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

	/** 职位收藏回调 */
	class CollectCallback extends SimpleTaskListener<Void, ModelResult> {

		@Override
		public void onResult(ModelResult result) {
			super.onResult(result);
			loadingDialog.dismiss();
			if (result != null) {
				if (result.isSuccess()) {
					ToastUtil
							.showResource(R.string.job_collection_success);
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

	/** 发送邮件回调 */
	class SendEmailCallback extends SimpleTaskListener<Void, ModelResult> {

		@Override
		public void onResult(ModelResult result) {
			super.onResult(result);

			loadingDialog.dismiss();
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

}
