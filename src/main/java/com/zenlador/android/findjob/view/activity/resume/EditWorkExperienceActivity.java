/*
 * Lets a user edit one company's work record (company name, industries and a list of job items)
 * and send it to the server. onCreate reads the field configuration, the wrapper and the company
 * record from the intent, builds the company header and one inflated view per job, and keeps each
 * item's state in maps keyed by an item index. Picks made in other screens come back through
 * onActivityResult and are written into those maps and views for the item named by
 * currentEditIndex. submit and saveOrExit both read the views and maps back into JobDto objects.
 * submit validates them and calls the update API, whose SubmitCallback returns the saved result.
 * saveOrExit compares the rebuilt record with a string snapshot taken at start-up to decide
 * whether to offer saving.
 */
package com.zenlador.android.findjob.view.activity.resume;

import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.text.method.ScrollingMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.zenlador.android.findjob.R;
import com.zenlador.android.findjob.controller.config.RegularLookup;
import com.zenlador.android.findjob.controller.config.SearchParams;
import com.zenlador.android.findjob.controller.dto.JobDto;
import com.zenlador.android.findjob.controller.dto.RegularDto;
import com.zenlador.android.findjob.controller.dto.ResumeWorkExperienceChildField;
import com.zenlador.android.findjob.controller.dto.WorkDto;
import com.zenlador.android.findjob.controller.dto.WorkExpDto;
import com.zenlador.android.findjob.controller.dto.WorkExperienceUpdateResultDto;
import com.zenlador.android.findjob.controller.resume2.ResumeFieldHelper;
import com.zenlador.android.findjob.controller.resume2.SaveChangeDialog;
import com.zenlador.android.findjob.controller.user.UserSession;
import com.zenlador.android.findjob.module.analytics.EventCodes;
import com.zenlador.android.findjob.module.network.ModelResult;
import com.zenlador.android.findjob.module.request.ApiRequests;
import com.zenlador.android.findjob.module.request.RequestHandle;
import com.zenlador.android.findjob.module.request.SimpleTaskListener;
import com.zenlador.android.findjob.util.AppUtils;
import com.zenlador.android.findjob.util.DateUtil;
import com.zenlador.android.findjob.util.ToastUtil;
import com.zenlador.android.findjob.view.activity.BaseActivity;
import com.zenlador.android.findjob.view.activity.regular.ChooseIndustryActivity;
import com.zenlador.android.findjob.view.widgets.DelEditText;
import com.zenlador.android.findjob.view.widgets.LoadingDialog;
import com.zenlador.android.findjob.view.widgets.ToggleView;
import com.zenlador.android.findjob.view.widgets.picker.DatePickerDialog;
import com.umeng.analytics.MobclickAgent;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 编辑工作经历
 */
public class EditWorkExperienceActivity extends BaseActivity {

	/**
	 * Intent key for the ResumeWorkExperienceChildField whose per-field settings decide, through
	 * ResumeFieldHelper.isFieldVisibleAndRequired, which fields validateCompany and validateJob
	 * insist on.
	 */
	public static final String WORK_FIELD_EXTRA = "work_field";

	/**
	 * Intent key used in both directions: onCreate reads the WorkExpDto wrapper under it, and
	 * SubmitCallback puts the server's WorkExperienceUpdateResultDto under the same key in the
	 * result intent.
	 */
	public static final String WORK_EXPERIENCE_EXTRA = "work_experience";

	/**
	 * Intent key for the single WorkDto, one company and its jobs, being edited; when it is absent
	 * onCreate builds a new one.
	 */
	public static final String WORK_EXTRA = "work";

	/** 滚动到新增工作经历项的消息 */
	private final static int SCROLL_TO_JOB_MESSAGE = 100;

	/** 选择行业 */
	private static final int REQUEST_SELECT_INDUSTRY = 1111;

	/** 选择职能 */
	private static final int REQUEST_SELECT_PROFESSION = 2010;

	/** 上下文 */
	Context context;

	/** 标题 */
	private TextView titleText;

	/** 标题栏 */
	private RelativeLayout titleLayout;

	/** 返回按钮 */
	private ImageButton backButton;

	/** 确定按钮 */
	private Button okButton;

	/**
	 * Label beside the company name input; updateTexts fills it in the chosen language.
	 */
	private TextView companyNameText;

	/** 公司名称EditText */
	private DelEditText companyNameEdit;

	/**
	 * Label of the industry row, also filled by updateTexts.
	 */
	private TextView companyIndustryLabel;

	/** 公司行业按钮 */
	private RelativeLayout companyIndustryButton;

	/** 公司行业TextView */
	private TextView companyIndustryText;

	/** 公司名称必填标记 */
	private ImageView companyNameTag;

	/** 公司行业必填标记 */
	private ImageView companyIndustryTag;

	/** 行业选择列表 */
	private List<RegularDto> selectedIndustries = new ArrayList<>();

	/**
	 * Text of the add-item button, localized by updateTexts.
	 */
	private TextView addWorkExperienceText;

	/** 添加工作经历按钮 */
	private LinearLayout addWorkExperienceButton;

	/** 工作经历列表容器 */
	LinearLayout jobContainer;

	/** ScrollView */
	ScrollView scrollView;

	/** 获取焦点隐藏键盘 */
	private DelEditText requestFocusEdit;

	/** 工作经历JobDto索引 */
	private int jobIndexCounter = 0;

	/** 当前编辑的工作经历索引 */
	int currentEditIndex;

	/** 保存所有JobDto到集合中 */
	private Map<Integer, JobDto> jobDtoByIndex = new HashMap<>();

	/** 保存所有工作经历View到集合中 */
	Map<Integer, View> jobViewByIndex = new HashMap<>();

	/** 保存任职期间至今到集合中 */
	Map<Integer, Boolean> endsNowByIndex = new HashMap<>();

	/** 保存期望薪资是否显示到集合中 */
	Map<Integer, Boolean> salaryHiddenByIndex = new HashMap<>();

	/** 保存职能到集合中 */
	Map<Integer, List<RegularDto>> professionsByIndex = new HashMap<>();

	/** 保存工作性质到集合中 */
	private Map<Integer, String> jobNatureByIndex = new HashMap<>();

	/** 保存薪资类型到集合中 */
	private Map<Integer, String> salaryTypeByIndex = new HashMap<>();

	/** 工作Dto */
	private WorkDto work;

	/**
	 * Wrapper sent to the server; submit and saveOrExit replace its work list with a one-element
	 * list holding work.
	 */
	private WorkExpDto workExperience;

	/** 工作经历列表 */
	private List<JobDto> jobs;

	/** 是否为只读 */
	boolean isReadOnly;

	/** 公司名称 */
	private String companyName;

	/** 公司行业取值 */
	private List<String> industryValues;

	/** 工作经历字段配置 */
	private ResumeWorkExperienceChildField workField;

	/** 加载框 */
	private LoadingDialog loadingDialog;

	/** 保存修改提示框 */
	private SaveChangeDialog resumeSubmitter;

	/** 当前日历 */
	private Calendar calendar = Calendar.getInstance();
	/** 初始状态WorkDto的字符串 */
	private String originalSnapshot;

	/** 保存第一项工作经历在窗口中的坐标 */
	private int[] titleLocation = new int[2];
	/** 工作经历项高度 */
	private int titleHeight = 0;

	/** 滚动处理 */
	private Handler scrollHandler = new ScrollHandler(this);

	/**
	 * Order matters: the extras must be read and jobs settled before initViews, initListeners and
	 * initData run, because initData builds the item views from jobs and snapshots work.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.edit_work_experience_activity);

		Intent intent = getIntent();
		// Unlike the other two extras, no default is built for this one, yet both validation
		// methods call its getters.
		workField = (ResumeWorkExperienceChildField) intent.getSerializableExtra(WORK_FIELD_EXTRA);

		// A missing wrapper is replaced by an empty one so that the later setWork calls always
		// have a target.
		workExperience = (WorkExpDto) intent.getSerializableExtra(WORK_EXPERIENCE_EXTRA);

		if (workExperience == null) {
			workExperience = new WorkExpDto();
		}

		// When a WorkDto arrives, its own job list is the one that gets rendered.
		work = (WorkDto) intent.getSerializableExtra(WORK_EXTRA);

		if (work != null) {
			jobs = work.getJob();
		} else {
			// 若没有传入工作经历，则手工创建其工作经历节点
			work = new WorkDto();
			// The new WorkDto gets one JobDto with display flag FILTER_02, but jobs stays null on
			// this path, so the rendered list starts empty and addJobItems falls back to a blank
			// item; the default job exists only inside work when initData takes its snapshot.
			List<JobDto> jobList = new ArrayList<>();
			JobDto defaultJobs = new JobDto();
			defaultJobs.setSalaryIsDisplay(SearchParams.FILTER_02);
			jobList.add(defaultJobs);
			work.setJob(jobList);
		}

		// 手工创建工作经历列表
		if (jobs == null) {
			// Also covers a WorkDto whose getJob returns null, leaving an empty list so that
			// addJobItems adds a blank item.
			jobs = new ArrayList<>();
		}

		initViews();
		initListeners();
		initData();
		AppUtils.setGreenStatusBar(this);

	}

	@Override
	public void onClick(View view) {
		// Dispatch on view id; the title-bar back button goes through saveOrExit exactly like the
		// system back key.
		switch (view.getId()) {
		case R.id.back_btn:
			saveOrExit();
			break;
		// 提交
		case R.id.ok_btn:
			submit();
			break;
		// 选择行业
		case R.id.company_industry_btn:

			MobclickAgent.onEvent(getApplicationContext(), EventCodes.INDUSTRY_CLICK);

			// 转移焦点
			requestFocusEdit.requestFocus();
			// 打开行业选择页面
			Intent intent = new Intent(this, ChooseIndustryActivity.class);

			// Search mode flag for the picker; the current selection goes in under select_list and
			// comes back under the same key in onActivityResult.
			intent.setFlags(ChooseIndustryActivity.FLAG_MODE_SEARCH);

			// 传入已选列表
			intent.putExtra("select_list", (Serializable) selectedIndustries);

			intent.putExtra("language", ResumeFieldHelper.getLanguageCode());

			// Limit handed to the picker as total_count.
			intent.putExtra("total_count", 3);

			// The result arrives in onActivityResult with REQUEST_SELECT_INDUSTRY, where it
			// replaces selectedIndustries wholesale.
			startActivityForResult(intent, REQUEST_SELECT_INDUSTRY);
			break;
		// 添加一项工作经历
		case R.id.add_work_experience_btn:
			MobclickAgent.onEvent(getApplicationContext(), EventCodes.ADD_WORK_EXPERIENCE_CLICK);
			// Appends a blank item at the end of the container and posts a scroll message toward
			// it; see addEmptyJobItem.
			addEmptyJobItem();
			break;
		default:
			break;
		}
	}

	@Override
	public void onBackPressed() {
		// The system back key is routed through saveOrExit, so changes are detected before the
		// screen closes.
		saveOrExit();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Cancelled picks change nothing, and data is only read on RESULT_OK.
		if (resultCode == RESULT_OK) {
			switch (requestCode) {
			// 选择行业
			case REQUEST_SELECT_INDUSTRY:
				// The returned list replaces the previous selection entirely, and then the header
				// text is rebuilt from it.
				selectedIndustries = (List<RegularDto>) data.getSerializableExtra("select_list");
				refreshIndustryText();
				break;

			// 选择工作性质
			case 8:
				// Request code 8 is handled as the job-nature pick: the returned RegularDto's
				// localized name goes into the item's job_type_text and its data value into
				// jobNatureByIndex, both for the item at currentEditIndex, which must already name
				// the item that opened the picker.
				RegularDto regularDto = (RegularDto) data.getSerializableExtra("result");
				TextView jobTypeText = (TextView) jobViewByIndex.get(currentEditIndex).findViewById(R.id.job_type_text);
				jobTypeText.setText(regularDto.getDataNameByLanguage(ResumeFieldHelper.getLanguageCode()));
				jobNatureByIndex.put(currentEditIndex, regularDto.getDataValue());
				break;

			// 选择职能
			case REQUEST_SELECT_PROFESSION:
				/** 保存选中的职能 */
				professionsByIndex.put(currentEditIndex, (List<RegularDto>) data.getSerializableExtra("select_list"));

				// The stored list is rendered into that item's profession_text; showProfessions
				// expects a non-null list.
				showProfessions(currentEditIndex, professionsByIndex.get(currentEditIndex));
				break;
			default:
				break;
			}
		}
	}

	/**
	 * Only looks views up; texts, hints and listeners are applied later by initListeners and
	 * initData, so these fields are null until this runs.
	 */
	@Override
	protected void initViews() {
		this.titleText = (TextView) this.findViewById(R.id.title_text);
		this.titleLayout = (RelativeLayout) this.findViewById(R.id.title);
		this.backButton = (ImageButton) this.findViewById(R.id.back_btn);
		this.okButton = (Button) this.findViewById(R.id.ok_btn);
		this.companyNameText = (TextView) this.findViewById(R.id.company_name);
		this.companyNameEdit = (DelEditText) this.findViewById(R.id.company_name_edit);
		this.companyIndustryLabel = (TextView) this.findViewById(R.id.company_industry);
		this.companyIndustryButton = (RelativeLayout) this.findViewById(R.id.company_industry_btn);
		this.companyIndustryText = (TextView) this.findViewById(R.id.company_industry_text);

		this.addWorkExperienceButton = (LinearLayout) this.findViewById(R.id.add_work_experience_btn);
		this.addWorkExperienceText = (TextView) this.findViewById(R.id.add_work_experience_text);

		this.jobContainer = (LinearLayout) this.findViewById(R.id.container);

		this.scrollView = (ScrollView) this.findViewById(R.id.scroll_view);

		// 设置获取焦点的隐藏输入框
		this.requestFocusEdit = (DelEditText) this.findViewById(R.id.request_focus_edit);

		// 公司名称
		this.companyNameTag = (ImageView) findViewById(R.id.company_name_tag);

		// 公司行业
		this.companyIndustryTag = (ImageView) findViewById(R.id.company_industry_tag);

	}

	/**
	 * Clicks on these four views all arrive in onClick; per-item controls get their own listeners
	 * in addJobItems and addEmptyJobItem.
	 */
	@Override
	protected void initListeners() {
		this.backButton.setOnClickListener(this);
		this.okButton.setOnClickListener(this);
		this.companyIndustryButton.setOnClickListener(this);
		this.addWorkExperienceButton.setOnClickListener(this);
	}

	/**
	 * Must run after initViews. It sets read-only mode, localizes texts, fills the company header
	 * from work, builds the item views and only then stores work.toString() as originalSnapshot,
	 * so the snapshot reflects work after the items are built.
	 */
	private void initData() {

		context = this;

		resumeSubmitter = new SaveChangeDialog();

		// Read-only mode is on when the session user type equals SearchParams.FILTER_25; here and
		// on each item it only hides the required-field markers.
		isReadOnly = SearchParams.FILTER_25.equals(UserSession.getUserType());

		createLoadingDialog();

		updateTexts();

		// Language code FILTER_16 selects the Chinese strings, as the comments in updateTexts
		// mark; every other code gets the _en resources.
		if (ResumeFieldHelper.getLanguageCode().equals(SearchParams.FILTER_16)) {
			companyNameEdit.setHint(getString(R.string.input_plz));
		} else {
			companyNameEdit.setHint(getString(R.string.input_plz_en));
		}

		if (work != null) {

			companyNameEdit.setText(work.getCompanyName());

			// Stored industry values are mapped back to RegularDto through RegularLookup; values
			// with no match are skipped, so they are not in industryValues when submit rebuilds it
			// from selectedIndustries.
			if (work.getCompayIndustries() != null) {
				for (String value : work.getCompayIndustries()) {
					RegularDto dto = RegularLookup.getIndustryDto(value);
					if (dto != null) {
						selectedIndustries.add(dto);
					}
				}
			}
			refreshIndustryText();
		}

		// addJobItems must run before any addEmptyJobItem call, because it keys jobViewByIndex by
		// loop position and relies on jobIndexCounter starting at 0.
		addJobItems();

		if (isReadOnly) {
			companyNameTag.setVisibility(View.INVISIBLE);
			companyIndustryTag.setVisibility(View.INVISIBLE);
		}

		// saveOrExit compares the rebuilt work.toString() with this string; any difference in that
		// output, not just a user edit, makes it offer to save.
		originalSnapshot = work.toString();
	}

	private void createLoadingDialog() {
		loadingDialog = new LoadingDialog(this);
	}

	/**
	 * The Chinese branch leaves okButton with its layout text; only the English branch replaces it
	 * with save_en.
	 */
	private void updateTexts() {

		if (ResumeFieldHelper.getLanguageCode().equals(SearchParams.FILTER_16)) {// 中文
			titleText.setText(getString(R.string.work_experience));
			companyNameText.setText(getString(R.string.company_name));
			companyIndustryLabel.setText(getString(R.string.company_trade));
			addWorkExperienceText.setText(getString(R.string.add_work_experience));
		} else {// 英文
			titleText.setText(getString(R.string.work_experience_en));
			okButton.setText(getString(R.string.save_en));
			companyNameText.setText(getString(R.string.company_name_en));
			companyIndustryLabel.setText(getString(R.string.company_trade_en));
			addWorkExperienceText.setText(getString(R.string.add_work_experience_en));
		}
	}

	/**
	 * 刷新所选行业
	 */
	private void refreshIndustryText() {
		// A null or empty selection clears the text. Otherwise each non-null entry adds its
		// localized name plus one space, so two industries named A and B give "A B " with a
		// trailing space.
		if (selectedIndustries == null || selectedIndustries.size() == 0) {
			companyIndustryText.setText("");
			return;
		}

		String text = "";
		for (RegularDto dto : selectedIndustries) {
			if (dto != null) {
				text += dto.getDataNameByLanguage(ResumeFieldHelper.getLanguageCode()) + " ";
			}
		}

		companyIndustryText.setText(text);
	}

	/**
	 * 刷新所选职能
	 * 
	 * @param jobIndex
	 *            工作经历索引
	 * @param professions
	 *            所选职能
	 */
	private void showProfessions(int jobIndex, List<RegularDto> professions) {

		// 从依附View中获取已选职能文本框
		TextView professionText = (TextView) jobViewByIndex.get(jobIndex).findViewById(R.id.profession_text);

		// Builds the same space-terminated text as refreshIndustryText; an empty list clears the
		// field.
		String text = "";
		for (RegularDto dto : professions) {
			text += dto.getDataNameByLanguage(ResumeFieldHelper.getLanguageCode()) + " ";
		}

		if (!TextUtils.isEmpty(text)) {
			professionText.setText(text);
		} else {
			professionText.setText("");
		}
	}

	/**
	 * 动态添加工作经历项
	 */
	private void addJobItems() {
		/** 工作经历Dto列表处理 */
		for (int i = 0; i < jobs.size(); i++) {

			// Each existing job is stored under jobIndexCounter, which equals i throughout this
			// loop because addJobItems runs once, first, with the counter at 0.
			JobDto jobDto = jobs.get(i);
			jobDtoByIndex.put(jobIndexCounter, jobDto);

			// Salary type is normalized: an empty type becomes FILTER_51 (monthly, as the comments
			// mark), and any value other than FILTER_51 or FILTER_52 becomes FILTER_51 with the
			// salary cleared. This changes the JobDto taken from the intent.
			if (TextUtils.isEmpty(jobDto.getSalaryType())) { // 默认填充{月薪}
				jobDto.setSalaryType(SearchParams.FILTER_51);
			} else {
				// 兼容处理
				if (!jobDto.getSalaryType().equals(SearchParams.FILTER_51) // 非[月薪]
						&& !jobDto.getSalaryType().equals(SearchParams.FILTER_52))// 非[年薪]
				{
					jobDto.setSalaryType(SearchParams.FILTER_51);// [月薪]
					jobDto.setSalary("");// 薪资清空
				}
			}

			// Inflated without a parent; it is added to jobContainer at position i at the end of
			// the loop.
			View convertView = LayoutInflater.from(this.getApplicationContext()).inflate(R.layout.v_work_experience_detail_list_item, null);

			ImageView salaryTag = (ImageView) convertView.findViewById(R.id.salary_tag);

			// 只读模式
			if (isReadOnly) {
				// Read-only mode hides all seven required markers of the item, as initData does
				// for the two company markers.
				ImageView companyPositionTag = (ImageView) convertView.findViewById(R.id.company_position_tag);

				ImageView jobTypeTag = (ImageView) convertView.findViewById(R.id.job_type_tag);

				ImageView startDateTag = (ImageView) convertView.findViewById(R.id.start_date_tag);

				ImageView endDateTag = (ImageView) convertView.findViewById(R.id.end_date_tag);

				ImageView professionTag = (ImageView) convertView.findViewById(R.id.profession_tag);

				ImageView salaryDisplayTag = (ImageView) convertView.findViewById(R.id.salary_dispaly_tag);

				companyPositionTag.setVisibility(View.INVISIBLE);
				jobTypeTag.setVisibility(View.INVISIBLE);
				startDateTag.setVisibility(View.INVISIBLE);
				endDateTag.setVisibility(View.INVISIBLE);
				professionTag.setVisibility(View.INVISIBLE);
				salaryTag.setVisibility(View.INVISIBLE);
				salaryDisplayTag.setVisibility(View.INVISIBLE);
			}

			// [公司职位]标签
			TextView companyPositionLabel = (TextView) convertView.findViewById(R.id.company_position);

			// [职能]标签
			TextView professionLabel = (TextView) convertView.findViewById(R.id.profession);

			// [任职开始时间]标签
			TextView jobStartYearLabel = (TextView) convertView.findViewById(R.id.job_start_year);

			// [任职结束时间]标签
			TextView jobEndYearLabel = (TextView) convertView.findViewById(R.id.job_end_year);

			// [工作性质]标签
			TextView jobTypeLabel = (TextView) convertView.findViewById(R.id.job_type);

			// [工作描述]标签
			TextView jobDescriptionLabel = (TextView) convertView.findViewById(R.id.job_description);

			// [删除]标签
			final TextView deleteButton = (TextView) convertView.findViewById(R.id.delete_btn);

			// [职能]文本框
			TextView professionText = (TextView) convertView.findViewById(R.id.profession_text);

			// [任职开始时间]文本框
			final TextView jobStartYearText = (TextView) convertView.findViewById(R.id.job_start_year_text);

			// [任职结束时间]文本框
			final TextView jobEndYearText = (TextView) convertView.findViewById(R.id.job_end_year_text);

			// [工作性质]文本框
			final TextView jobTypeText = (TextView) convertView.findViewById(R.id.job_type_text);

			// [公司职位]文本框
			final DelEditText companyPositionEdit = (DelEditText) convertView.findViewById(R.id.company_position_edit);

			// [期望薪资]文本框
			final DelEditText salaryEdit = (DelEditText) convertView.findViewById(R.id.salary_edit);

			// [工作内容]文本框
			DelEditText jobDescriptionEdit = (DelEditText) convertView.findViewById(R.id.job_description_edit);

			// [职能]点击布局
			RelativeLayout professionButton = (RelativeLayout) convertView.findViewById(R.id.profession_btn);

			// [工作性质]点击布局
			RelativeLayout jobTypeButton = (RelativeLayout) convertView.findViewById(R.id.job_type_btn);

			// [任职结束时间]点击布局
			RelativeLayout jobEndYearButton = (RelativeLayout) convertView.findViewById(R.id.job_end_year_btn);

			// [任职开始时间]点击布局
			RelativeLayout jobStartYearButton = (RelativeLayout) convertView.findViewById(R.id.job_start_year_btn);

			// 焦点获取
			final DelEditText requestFocusEdit = (DelEditText) convertView.findViewById(R.id.request_focus_edit);

			final ToggleView displayToggleView = (ToggleView) convertView.findViewById(R.id.toggleview_negotiable);

			final TextView salaryDisplayText = (TextView) convertView.findViewById(R.id.salary_display_text);

			final TextView salaryText = (TextView) convertView.findViewById(R.id.salary_text);

			TextView salaryBeforeTax = (TextView) convertView.findViewById(R.id.salary_before_tax);

			// 工作内容可滚动
			jobDescriptionEdit.setMovementMethod(new ScrollingMovementMethod());

			// 职能
			professionButton.setTag(jobIndexCounter);
			// Each clickable control carries the item index as its tag so that its listener can
			// tell which item was touched; the profession listener also gets the item's hidden
			// focus field.
			professionButton.setOnClickListener(new ProfessionPickClickListener(this, requestFocusEdit));

			// 工作性质
			jobTypeButton.setTag(jobIndexCounter);
			jobTypeButton.setOnClickListener(new FieldPickClickListener(this));

			// 薪资是否显示
			displayToggleView.setTag(jobIndexCounter);
			// The toggle listener receives this item's salary label, marker, input and focus
			// field, the same views the initial toggle state below styles.
			displayToggleView.setOnToggleStateChangeListener(new ToggleStateListener(this, salaryText, salaryTag, salaryEdit, requestFocusEdit));

			// The first item's delete button is made invisible (it still takes space);
			// addEmptyJobItem applies the same rule by checking whether the container is still
			// empty.
			if (i == 0) {
				deleteButton.setVisibility(View.INVISIBLE);
			}
			deleteButton.setTag(jobIndexCounter);
			deleteButton.setOnClickListener(new RemoveItemAnalyticsClickListener(this)); // 删除按钮事件响应

			if (ResumeFieldHelper.getLanguageCode().equals(SearchParams.FILTER_16)) {// 中文
				companyPositionLabel.setText(getString(R.string.company_position));
				companyPositionEdit.setHint(getString(R.string.input_plz));

				professionLabel.setText(getString(R.string.profession));

				jobStartYearLabel.setText(getString(R.string.job_start_year));
				jobEndYearLabel.setText(getString(R.string.job_end_year));
				jobTypeLabel.setText(getString(R.string.job_nature));

				salaryEdit.setHint(getString(R.string.expect_salary_hint));

				jobDescriptionLabel.setText(getString(R.string.job_description));

				salaryDisplayText.setText(getString(R.string.salary_not_show));

				salaryText.setText(getString(R.string.text_salary));
				salaryBeforeTax.setText(getString(R.string.salary_before_tax));

			} else {// 英文
				companyPositionLabel.setText(getString(R.string.company_position_en));
				companyPositionEdit.setHint(getString(R.string.input_plz_en));

				professionLabel.setText(getString(R.string.profession_en));

				jobStartYearLabel.setText(getString(R.string.job_start_year_en));
				jobEndYearLabel.setText(getString(R.string.job_end_year_en));
				jobTypeLabel.setText(getString(R.string.job_nature_en));

				salaryEdit.setHint(getString(R.string.expect_salary_hint_en));

				jobDescriptionLabel.setText(getString(R.string.job_description_en));

				salaryDisplayText.setText(getString(R.string.salary_not_show_en));

				salaryText.setText(getString(R.string.text_salary_en));
				salaryBeforeTax.setText(getString(R.string.salary_before_tax_en));
			}

			// 职能回填
			if (jobDto.getJobProfessions() != null && jobDto.getJobProfessions().size() != 0) {
				// Stored profession values are resolved to RegularDto through RegularLookup;
				// unlike showProfessions, this text puts the space before each name, so A and B
				// give " A B".
				professionsByIndex.put(jobIndexCounter, RegularLookup.getProfessionDtos(jobDto.getJobProfessions()));
				String totalProfession = "";
				for (RegularDto dto : professionsByIndex.get(jobIndexCounter)) {
					totalProfession += " " + dto.getDataNameByLanguage(ResumeFieldHelper.getLanguageCode());
				}
				professionText.setText(totalProfession);
			}

			// 任职时间
			String jobTime[] = null;
			if (jobDto.getJobTime() != null) {
				// jobTime holds "start/end" with each part written as year-month joined by "-". An
				// end of "0-", or a missing end, means the job runs until now and shows
				// UNTIL_NOW_LABEL: "Y-M/0-" splits into "Y-M" and "0-", and both "Y-M/" and "Y-M"
				// split to length 1.
				jobTime = jobDto.getJobTime().split("/");
				jobStartYearText.setText(jobTime[0]);
				jobEndYearText.setTag(jobIndexCounter);
				if (jobTime.length == 1 || jobTime[1].equals("0-")) { // 如果结束时间为空 或至今 -> 显示至今，
																		// 内容值为[0-]
					endsNowByIndex.put(jobIndexCounter, true);
					jobEndYearText.setText(SearchParams.UNTIL_NOW_LABEL);
				} else {
					endsNowByIndex.put(jobIndexCounter, false);
					jobEndYearText.setText(jobTime[1]);
				}
			} else {
				// A job with no stored time is not "until now"; every item still needs an
				// endsNowByIndex entry, because submit and saveOrExit unbox it without a null
				// check.
				endsNowByIndex.put(jobIndexCounter, false);
			}

			// 日期选择器的初始年月
			int startYear = calendar.get(Calendar.YEAR);
			// Picker defaults are the year and 1-based month of the calendar field, captured when
			// the activity was created; Calendar.MONTH is 0-based, hence +1.
			int startMonth = calendar.get(Calendar.MONTH) + 1;
			int endYear = calendar.get(Calendar.YEAR);
			int endMonth = calendar.get(Calendar.MONTH) + 1;

			if (jobTime != null) {
				// Parses the year-month parts for the pickers. A malformed part throws and is
				// caught, keeping whatever was assigned before the failure, so a bad end can leave
				// the start parsed and the end at the current month.
				try {
					startYear = Integer.valueOf(jobTime[0].split("-")[0]);
					startMonth = Integer.valueOf(jobTime[0].split("-")[1]);
					if (jobTime.length != 1 && !jobTime[1].equals("0-")) { // 结束时间不为[至今]
						endYear = Integer.valueOf(jobTime[1].split("-")[0]);
						endMonth = Integer.valueOf(jobTime[1].split("-")[1]);
					} else {
						endYear = calendar.get(Calendar.YEAR);
						endMonth = calendar.get(Calendar.MONTH) + 1;
					}

				} catch (Exception e) {
					e.printStackTrace();
				}
			}

			// 开始时间
			final DatePickerDialog startDatePicker = new DatePickerDialog(this, DatePickerDialog.DatePickerType.YEAR_MONTH);

			// The start picker covers 1950 through the current year; the end picker below differs
			// only in passing true as the third argument.
			startDatePicker.setYearRange(1950, Calendar.getInstance().get(Calendar.YEAR), false);

			startDatePicker.setSelectedYearMonth(startYear, startMonth);

			startDatePicker.setPickListener(new DatePickCallbackWithAnalytics(this, jobStartYearText));

			jobStartYearButton.setOnClickListener(new PickerShowClickListener(this, startDatePicker));

			// 结束时间
			final DatePickerDialog endDatePicker = new DatePickerDialog(this, DatePickerDialog.DatePickerType.YEAR_MONTH);

			endDatePicker.setYearRange(1950, Calendar.getInstance().get(Calendar.YEAR), true);

			endDatePicker.setSelectedYearMonth(endYear, endMonth);

			endDatePicker.setPickListener(new EndDatePickCallback(this, jobEndYearText));

			// 结束时间修改
			jobEndYearButton.setTag(jobIndexCounter);
			// The end picker opens through a listener on the button tagged with the item index,
			// and its pick callback receives this item's end text.
			jobEndYearButton.setOnClickListener(new PickerDoneClickListener(this, endDatePicker));

			/** 根据取值描述填充[工作性质]文本框 */
			String tempJobNatureLabelDesc;// 工作性质描述
			// Job nature is looked up by value; a value with no localized name is stored as an
			// empty string, which validateJob treats as missing. An empty nature makes no entry,
			// so jobNatureByIndex.get later returns null.
			if (!TextUtils.isEmpty(jobDto.getJobNature())) {

				tempJobNatureLabelDesc = RegularLookup.findJobTypeName(jobDto.getJobNature(), ResumeFieldHelper.getLanguageCode());
				if (!TextUtils.isEmpty(tempJobNatureLabelDesc)) {
					jobTypeText.setText(tempJobNatureLabelDesc);
					jobNatureByIndex.put(jobIndexCounter, jobDto.getJobNature());
				} else {
					jobNatureByIndex.put(jobIndexCounter, "");
				}
			}

			companyPositionEdit.setText(jobDto.getJobTitle());
			salaryEdit.setText(jobDto.getSalary());

			/** 薪资是否显示 */
			boolean toggleViewStatus = false;
			// Salary counts as hidden (toggle on) only when the stored display flag equals
			// FILTER_01; null or any other value leaves it shown. submit and saveOrExit map the
			// state back: FILTER_01 when hidden, FILTER_02 otherwise.
			if (jobDto.getSalaryIsDisplay() != null) {
				if (jobDto.getSalaryIsDisplay().equals(SearchParams.FILTER_01)) {
					toggleViewStatus = true;
				}
			}

			displayToggleView.setToggleState(toggleViewStatus);
			salaryHiddenByIndex.put(jobIndexCounter, toggleViewStatus);

			// Hidden salary greys the label and input, hides the marker and disables the input; a
			// shown salary restores black text and shows the marker unless in read-only mode.
			if (toggleViewStatus) { // 当为不显示时

				salaryText.setTextColor(getResources().getColor(R.color.background_search_edit));
				salaryTag.setVisibility(View.INVISIBLE);
				salaryEdit.setTextColor(getResources().getColor(R.color.background_search_edit));
				salaryEdit.setEnabled(false);
				salaryEdit.clearFocus();
			} else {
				salaryText.setTextColor(getResources().getColor(R.color.font_black));
				if (isReadOnly) {
					salaryTag.setVisibility(View.INVISIBLE);
				} else {
					salaryTag.setVisibility(View.VISIBLE);
				}
				salaryEdit.setTextColor(getResources().getColor(R.color.font_black));
				salaryEdit.setEnabled(true);
			}

			/** 工作描述 */
			jobDescriptionEdit.setText(jobDto.getJobDescription());

			/** 保存每个工作经历中薪资类别( 月薪/年薪) */
			salaryTypeByIndex.put(jobIndexCounter, jobDto.getSalaryType());

			/** 添加VIEW，并保存View索引集合中 */
			jobContainer.addView(convertView, i);
			// Keyed by i, which matches jobIndexCounter at this point; the view's own tag is the
			// counter.
			jobViewByIndex.put(i, convertView);
			convertView.setTag(jobIndexCounter);
			// After the loop the counter equals jobs.size(), so the next blank item gets the next
			// free key.
			jobIndexCounter++;
		}

		// With no existing job, one blank item is added so the screen never starts empty.
		if (jobs == null || jobs.size() == 0) {
			addEmptyJobItem();
		}
	}

	/**
	 * 添加空工作经历项
	 */
	private void addEmptyJobItem() {
		// Builds a blank item with the same layout as addJobItems but fresh state: each map gets
		// an entry under jobIndexCounter (salary type FILTER_51, salary shown, not until now, an
		// empty JobDto), and jobViewByIndex is keyed by the counter. No jobNatureByIndex or
		// professionsByIndex entry exists until a pick arrives.
		View convertView = LayoutInflater.from(this.getApplicationContext()).inflate(R.layout.v_work_experience_detail_list_item, null);

		ImageView salaryTag = (ImageView) convertView.findViewById(R.id.salary_tag);

		// 只读模式
		if (isReadOnly) {
			ImageView companyPositionTag = (ImageView) convertView.findViewById(R.id.company_position_tag);

			ImageView jobTypeTag = (ImageView) convertView.findViewById(R.id.job_type_tag);

			ImageView startDateTag = (ImageView) convertView.findViewById(R.id.start_date_tag);

			ImageView endDateTag = (ImageView) convertView.findViewById(R.id.end_date_tag);

			ImageView professionTag = (ImageView) convertView.findViewById(R.id.profession_tag);

			ImageView salaryDisplayTag = (ImageView) convertView.findViewById(R.id.salary_dispaly_tag);

			companyPositionTag.setVisibility(View.INVISIBLE);
			jobTypeTag.setVisibility(View.INVISIBLE);
			startDateTag.setVisibility(View.INVISIBLE);
			endDateTag.setVisibility(View.INVISIBLE);
			professionTag.setVisibility(View.INVISIBLE);
			salaryTag.setVisibility(View.INVISIBLE);
			salaryDisplayTag.setVisibility(View.INVISIBLE);
		}

		// [公司职位]标签
		TextView companyPositionLabel = (TextView) convertView.findViewById(R.id.company_position);

		// [公司职位]文本框
		final DelEditText companyPositionEdit = (DelEditText) convertView.findViewById(R.id.company_position_edit);

		// [期望薪资]文本框
		final DelEditText salaryEdit = (DelEditText) convertView.findViewById(R.id.salary_edit);

		// [职能]标签
		TextView professionLabel = (TextView) convertView.findViewById(R.id.profession);

		// [任职开始时间]标签
		TextView jobStartYearLabel = (TextView) convertView.findViewById(R.id.job_start_year);

		// [任职结束时间]标签
		TextView jobEndYearLabel = (TextView) convertView.findViewById(R.id.job_end_year);

		// [工作性质]标签
		TextView jobTypeLabel = (TextView) convertView.findViewById(R.id.job_type);

		// [工作描述]标签
		TextView jobDescriptionLabel = (TextView) convertView.findViewById(R.id.job_description);

		// [删除]按钮
		TextView deleteButton = (TextView) convertView.findViewById(R.id.delete_btn);

		// [职能]文本框
		TextView professionText = (TextView) convertView.findViewById(R.id.profession_text);

		// [任职开始时间]文本框
		final TextView jobStartYearText = (TextView) convertView.findViewById(R.id.job_start_year_text);

		// [任职结束时间]文本框
		final TextView jobEndYearText = (TextView) convertView.findViewById(R.id.job_end_year_text);

		// [工作性质]文本框
		final TextView jobTypeText = (TextView) convertView.findViewById(R.id.job_type_text);

		// [工作内容]文本框
		DelEditText jobDescriptionEdit = (DelEditText) convertView.findViewById(R.id.job_description_edit);

		// [职能]点击布局
		RelativeLayout professionButton = (RelativeLayout) convertView.findViewById(R.id.profession_btn);

		// 焦点获取
		final DelEditText requestFocusEdit = (DelEditText) convertView.findViewById(R.id.request_focus_edit);

		// [任职结束时间]点击布局
		RelativeLayout jobEndYearButton = (RelativeLayout) convertView.findViewById(R.id.job_end_year_btn);

		// [任职开始时间]点击布局
		RelativeLayout jobStartYearButton = (RelativeLayout) convertView.findViewById(R.id.job_start_year_btn);

		// [工作性质]点击布局
		RelativeLayout jobTypeButton = (RelativeLayout) convertView.findViewById(R.id.job_type_btn);

		final TextView salaryDisplayText = (TextView) convertView.findViewById(R.id.salary_display_text);

		final TextView salaryText = (TextView) convertView.findViewById(R.id.salary_text);

		TextView salaryBeforeTax = (TextView) convertView.findViewById(R.id.salary_before_tax);

		final ToggleView displayToggleView = (ToggleView) convertView.findViewById(R.id.toggleview_negotiable);

		/** 工作内容可滚动 */
		jobDescriptionEdit.setMovementMethod(new ScrollingMovementMethod());

		/** 薪资类型相关：默认月薪 */
		salaryTypeByIndex.put(jobIndexCounter, SearchParams.FILTER_51);

		/** 职能 */
		professionButton.setTag(jobIndexCounter);
		// Same tagging scheme as addJobItems: each control's tag is the item index.
		professionButton.setOnClickListener(new ProfessionClickListener(this, requestFocusEdit));

		// [工作性质]点击
		jobTypeButton.setTag(jobIndexCounter);
		jobTypeButton.setOnClickListener(new FieldSelectClickListener(this));

		// 薪资显示状态默认为false
		displayToggleView.setTag(jobIndexCounter);
		// Explicit false defaults are needed because submit and saveOrExit unbox the
		// salaryHiddenByIndex and endsNowByIndex entries for every key.
		salaryHiddenByIndex.put(jobIndexCounter, false);
		displayToggleView.setOnToggleStateChangeListener(new WorkToggleListener(this, salaryText, salaryTag, salaryEdit, requestFocusEdit));

		// 结束时间默认不为[至今]
		jobEndYearText.setTag(jobIndexCounter);
		endsNowByIndex.put(jobIndexCounter, false);

		// 删除按钮事件响应
		deleteButton.setTag(jobIndexCounter);
		deleteButton.setOnClickListener(new RemoveItemClickListener(this));

		// Checked before this view is added, so only an item that becomes the container's first
		// child hides its delete button.
		if (jobContainer.getChildCount() == 0) {
			deleteButton.setVisibility(View.INVISIBLE);
		}

		// 开始时间
		final DatePickerDialog startDatePicker = new DatePickerDialog(this, DatePickerDialog.DatePickerType.YEAR_MONTH);

		startDatePicker.setYearRange(1950, Calendar.getInstance().get(Calendar.YEAR), false);

		// Both pickers start at the current year and month, since a blank item has no stored
		// period.
		startDatePicker.setSelectedYearMonth(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1);

		startDatePicker.setPickListener(new DatePickCallback(this, jobStartYearText));

		jobStartYearButton.setOnClickListener(new PickerCloseClickListener(this, startDatePicker));

		// 结束时间
		final DatePickerDialog endDatePicker = new DatePickerDialog(this, DatePickerDialog.DatePickerType.YEAR_MONTH);

		endDatePicker.setYearRange(1950, Calendar.getInstance().get(Calendar.YEAR), true);

		endDatePicker.setSelectedYearMonth(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1);

		endDatePicker.setPickListener(new EndDateCallback(this, jobEndYearText));

		jobEndYearButton.setTag(jobIndexCounter);
		jobEndYearButton.setOnClickListener(new PickerConfirmClickListener(this, endDatePicker));

		if (ResumeFieldHelper.getLanguageCode().equals(SearchParams.FILTER_16)) {// 中文
			companyPositionLabel.setText(getString(R.string.company_position));
			companyPositionEdit.setHint(getString(R.string.input_plz));
			professionLabel.setText(getString(R.string.profession));

			jobStartYearLabel.setText(getString(R.string.job_start_year));
			jobEndYearLabel.setText(getString(R.string.job_end_year));
			jobTypeLabel.setText(getString(R.string.job_nature));

			jobDescriptionLabel.setText(getString(R.string.job_description));

			salaryEdit.setHint(getString(R.string.expect_salary_hint));
			salaryDisplayText.setText(getString(R.string.salary_not_show));
			salaryText.setText(getString(R.string.text_salary));
			salaryBeforeTax.setText(getString(R.string.salary_before_tax));

		} else {// 英文
			companyPositionLabel.setText(getString(R.string.company_position_en));
			companyPositionLabel.setHint(getString(R.string.input_plz_en));
			companyPositionEdit.setHint(getString(R.string.input_plz_en));
			professionLabel.setText(getString(R.string.profession_en));

			jobStartYearLabel.setText(getString(R.string.job_start_year_en));
			jobEndYearLabel.setText(getString(R.string.job_end_year_en));
			jobTypeLabel.setText(getString(R.string.job_nature_en));

			jobDescriptionLabel.setText(getString(R.string.job_description_en));

			salaryEdit.setHint(getString(R.string.expect_salary_hint_en));
			salaryDisplayText.setText(getString(R.string.salary_not_show_en));
			salaryText.setText(getString(R.string.text_salary_en));
			salaryBeforeTax.setText(getString(R.string.salary_before_tax_en));
		}

		/** 添加View，并保存View索引集合中 */
		jobContainer.addView(convertView);
		// Keyed by the counter rather than by container position; all later lookups go through
		// these keys.
		jobViewByIndex.put(jobIndexCounter, convertView);
		convertView.setTag(jobIndexCounter);
		jobDtoByIndex.put(jobIndexCounter, new JobDto());

		// The first child's window position and height are measured only while the counter is 0 or
		// 1 and are reused for later items, so every item is assumed to be as tall as the first.
		// Before layout has run, as during onCreate, both can still be 0.
		if (jobIndexCounter <= 1) {

			View titleView = jobContainer.getChildAt(0);
			if (titleView != null) {

				titleView.getLocationInWindow(titleLocation);

				titleHeight = titleView.getHeight();
			}
		}

		// The top of the visible display frame gives the status bar height, which is subtracted
		// from the target offset.
		Rect outRect = new Rect();
		getWindow().getDecorView().getWindowVisibleDisplayFrame(outRect);
		int statusBarHeight = outRect.top;

		// 滚动到新增的工作经历项
		Message message = Message.obtain();
		message.what = SCROLL_TO_JOB_MESSAGE;
		// Target is the first item's window y plus item height times counter, minus the title bar
		// and status bar heights. Example: y 300, height 500, counter 2, title bar 120, status bar
		// 60 give 300 + 1000 − 120 − 60 = 1120.
		message.arg1 = (titleLocation[1]) + (titleHeight) * jobIndexCounter - titleLayout.getHeight() - statusBarHeight;

		// The offset reaches scrollHandler in arg1; the counter is incremented only afterwards, so
		// the formula uses this item's own index.
		scrollHandler.sendMessage(message);

		jobIndexCounter++;

	}

	/**
	 * 提交
	 */
	final void submit() {

		// Company fields are read fresh from the views on each call, and industry values are taken
		// from selectedIndustries in selection order.
		companyName = companyNameEdit.getText().toString();

		industryValues = new ArrayList<>();

		for (RegularDto dto : selectedIndustries) {
			industryValues.add(dto.getDataValue());
		}

		// 验证企业信息
		if (validateCompany()) {

			// 企业工作经历
			List<JobDto> jobList = new ArrayList<>();

			// 遍历工作经历项
			for (Integer idx : jobViewByIndex.keySet()) {

				// A new JobDto for each item, so any JobDto field not set below is absent from the
				// submitted record; saveOrExit instead updates the item's stored JobDto.
				JobDto job = new JobDto();

				View itemView = jobViewByIndex.get(idx);

				// 工作职位文本框[0]
				DelEditText companyPositionEdit = (DelEditText) itemView.findViewById(R.id.company_position_edit);

				// 工作起始日期[1]
				TextView jobStartYearText = (TextView) itemView.findViewById(R.id.job_start_year_text);

				// 工作结束日期[2]
				TextView jobEndYearText = (TextView) itemView.findViewById(R.id.job_end_year_text);

				// 期望薪资
				DelEditText salaryEdit = (DelEditText) itemView.findViewById(R.id.salary_edit);

				DelEditText jobDescriptionEdit = (DelEditText) itemView.findViewById(R.id.job_description_edit);

				// 临时中转用
				String tempJobTitle = companyPositionEdit.getText().toString().trim();// 职位文本框值
				List<String> tempProfession = new ArrayList<>();

				// 只填充取值编码
				List<RegularDto> jobProfessions = professionsByIndex.get(idx);
				if (jobProfessions != null) {
					for (RegularDto dto : jobProfessions) {
						tempProfession.add(dto.getDataValue());
					}
				}

				String tempJobStartYear = jobStartYearText.getText().toString();
				String tempJobEndYear = jobEndYearText.getText().toString();

				// May be null when the item never got a nature; validateJob counts that as empty.
				String tempJobNature = jobNatureByIndex.get(idx);

				String tempSalary = salaryEdit.getText().toString().trim();

				String finalJobEndYear;

				// An until-now item is validated with the calendar's year and 1-based month as its
				// end, without zero padding (Calendar.MONTH 2 gives a "-3" suffix), while the
				// value stored below is "0-".
				if (endsNowByIndex.get(idx)) {
					finalJobEndYear = calendar.get(Calendar.YEAR) + "-" + (calendar.get(Calendar.MONTH) + 1);
				} else {
					finalJobEndYear = tempJobEndYear;
				}

				// The first item that fails validation aborts the whole submit after its toast;
				// work and workExperience are untouched, since they are only updated after the
				// loop.
				if (!validateJob(tempJobTitle, tempProfession, tempJobStartYear, finalJobEndYear, tempJobNature, tempSalary)) {
					return;
				}

				/** 填充职位与职能 */
				job.setJobTitle(tempJobTitle);

				job.setJobProfessions(tempProfession);

				// 工作开始时间不能晚于结束时间
				if (!DateUtil.isValidPeriod(tempJobStartYear, finalJobEndYear)) {

					// The period check runs after validateJob and uses the computed end for
					// until-now items; on failure a toast is shown and submit stops.
					if (ResumeFieldHelper.getLanguageCode().equals(SearchParams.FILTER_16)) {
						ToastUtil.showResource(R.string.date_select_error);
					} else {
						ToastUtil.showResource(R.string.date_select_error_en);
					}

					return;
				}

				if (TextUtils.isEmpty(tempJobStartYear)) {
					tempJobStartYear = "";
				}

				if (TextUtils.isEmpty(tempJobEndYear)) {
					tempJobEndYear = "";
				}

				// 结束时间为[至今]时，编码为[0-]
				if (endsNowByIndex.get(idx)) {
					tempJobEndYear = "0-";
				}

				// A period is stored only when both ends are non-empty, so with an empty start
				// even an until-now item gets no jobTime.
				if ((!TextUtils.isEmpty(tempJobStartYear)) && (!TextUtils.isEmpty(tempJobEndYear))) {
					job.setJobTime(tempJobStartYear + "/" + tempJobEndYear);
				}

				/** 工作性质 */
				job.setJobNature(tempJobNature);

				/** 填充期望薪资 */
				job.setSalary(tempSalary);

				/** 填充 年薪/月薪 */
				job.setSalaryType(salaryTypeByIndex.get(idx));

				/** 薪资是否显示 */
				if (salaryHiddenByIndex.get(idx)) {
					job.setSalaryIsDisplay(SearchParams.FILTER_01);
				} else {
					job.setSalaryIsDisplay(SearchParams.FILTER_02);
				}

				/** 工作描述 */
				job.setJobDescription(jobDescriptionEdit.getText().toString());

				// 添加到工作经历列表
				jobList.add(job);
			}

			// onCreate already sets both objects, so these branches only guard.
			if (work == null) {
				work = new WorkDto();
			}

			if (workExperience == null) {
				workExperience = new WorkExpDto();
			}

			// 用户填写页面设置
			work.setCompanyName(companyName);
			work.setCompayIndustries(industryValues);
			work.setJob(jobList);

			List<WorkDto> workList = new ArrayList<>();
			workList.add(work);

			workExperience.setWork(workList);

			// 提交工作经历
			submitWorkExperience();
		}
	}

	/**
	 * 校验企业
	 * 
	 * @return true校验通过
	 */
	private boolean validateCompany() {
		// Reports only the first problem, checking company name then industries, and each only
		// when workField marks that field visible and required. Returns true only when neither
		// check fires.
		if (TextUtils.isEmpty(companyName) && ResumeFieldHelper.isFieldVisibleAndRequired(workField.getCompanyName())) {

			if (ResumeFieldHelper.getLanguageCode().equals(SearchParams.FILTER_16)) {
				ToastUtil.showResource(R.string.company_name_empty);
			} else {
				ToastUtil.showResource(R.string.company_name_empty_en);
			}

		} else if ((industryValues == null || industryValues.size() == 0) && ResumeFieldHelper.isFieldVisibleAndRequired(workField.getCompayIndustries())) {

			if (ResumeFieldHelper.getLanguageCode().equals(SearchParams.FILTER_16)) {
				ToastUtil.showResource(R.string.company_industry_empty);
			} else {
				ToastUtil.showResource(R.string.company_industry_empty);
			}

		} else {
			return true;
		}

		return false;
	}

	/**
	 * 校验工作经历
	 * 
	 * @param jobTitle
	 *            职称文本框值
	 * @param professions
	 *            所选职能取值集合
	 * @param jobStartYear
	 *            开始时间
	 * @param jobEndYear
	 *            结束时间
	 * @param jobNature
	 *            工作性质
	 * @param salary
	 *            期望薪资
	 * @return true校验通过
	 * 
	 */
	private boolean validateJob(String jobTitle, List<String> professions, String jobStartYear, String jobEndYear, String jobNature, String salary) {
		// Checks title, professions, period, nature and salary in that order, stopping at the
		// first failure with a single toast. The period is checked only when workField requires
		// it, start before end.
		if (TextUtils.isEmpty(jobTitle) && ResumeFieldHelper.isFieldVisibleAndRequired(workField.getJobTitle())) {
			if (ResumeFieldHelper.getLanguageCode().equals(SearchParams.FILTER_16)) {
				ToastUtil.showResource(R.string.job_title_empty);
			} else {
				ToastUtil.showResource(R.string.job_title_empty_en);
			}

		} else if ((professions == null || professions.size() == 0) && ResumeFieldHelper.isFieldVisibleAndRequired(workField.getJobProfessions())) {

			if (ResumeFieldHelper.getLanguageCode().equals(SearchParams.FILTER_16)) {
				ToastUtil.showResource(R.string.job_profession_empty);
			} else {
				ToastUtil.showResource(R.string.job_profession_empty_en);
			}

		} else {
			if (ResumeFieldHelper.isFieldVisibleAndRequired(workField.getJobTime())) {
				if (TextUtils.isEmpty(jobStartYear)) {// 起始时间

					if (ResumeFieldHelper.getLanguageCode().equals(SearchParams.FILTER_16)) {
						ToastUtil.showResource(R.string.start_work_time_empty);
					} else {
						ToastUtil.showResource(R.string.start_work_time_empty_en);
					}
					return false;
				}

				if (TextUtils.isEmpty(jobEndYear)) {// 结束时间

					if (ResumeFieldHelper.getLanguageCode().equals(SearchParams.FILTER_16)) {
						ToastUtil.showResource(R.string.end_work_time_empty);
					} else {
						ToastUtil.showResource(R.string.end_work_time_empty_en);
					}
					return false;
				}
			}

			// A null or empty nature fails only when that field is required; otherwise the salary
			// check decides the result.
			if (TextUtils.isEmpty(jobNature) && ResumeFieldHelper.isFieldVisibleAndRequired(workField.getJobNature())) {

				if (ResumeFieldHelper.getLanguageCode().equals(SearchParams.FILTER_16)) {
					ToastUtil.showResource(R.string.job_type_empty);
				} else {
					ToastUtil.showResource(R.string.job_type_empty_en);
				}

			} else {

				// Salary must parse as a non-zero int. "0", an empty string, text that isn't a
				// whole number and values beyond the int range all count as invalid, while "-5" or
				// "4500" pass. The failure counts only when the salary field is required.
				boolean salaryIsInvalid = true; // 薪资是否无效
				try {
					salaryIsInvalid = Integer.valueOf(salary) == 0;
				} catch (Exception e) {
				}

				if ((TextUtils.isEmpty(salary) || salaryIsInvalid) && ResumeFieldHelper.isFieldVisibleAndRequired(workField.getSalary())) {
					if (ResumeFieldHelper.getLanguageCode().equals(SearchParams.FILTER_16)) {
						ToastUtil.showResource(R.string.salary_empty);
					} else {
						ToastUtil.showResource(R.string.salary_empty_en);
					}
				} else {
					return true;
				}
			}
		}

		return false;
	}

	/**
	 * 远程工作经历增加/修改
	 */
	private void submitWorkExperience() {
		// The loading dialog stays up until SubmitCallback dismisses it in onResult or onError.
		loadingDialog.show();
		ApiRequests.updateWorkExperience(new SubmitCallback(), ResumeFieldHelper.getUserName(), ResumeFieldHelper.getUserAccount(), ResumeFieldHelper.getLanguageCode(), workExperience);
	}

	/**
	 * 保存或退出
	 */
	private void saveOrExit() {

		// Builds the same record as submit but without validation, so the snapshot comparison sees
		// the user's current input.
		companyName = companyNameEdit.getText().toString();

		industryValues = new ArrayList<>();
		for (RegularDto dto : selectedIndustries) {
			industryValues.add(dto.getDataValue());
		}

		List<JobDto> jobList = new ArrayList<>();

		/** 逐项收集工作经历 */
		for (Integer idx : jobViewByIndex.keySet()) {

			// Reuses the item's stored JobDto and updates it in place, so professions and
			// description keep their old values when the form's are empty, unlike submit.
			JobDto job = jobDtoByIndex.get(idx);

			View itemView = jobViewByIndex.get(idx);

			// 工作职位文本框[0]
			DelEditText companyPositionEdit = (DelEditText) itemView.findViewById(R.id.company_position_edit);

			// 工作起始日期[1]
			TextView jobStartYearText = (TextView) itemView.findViewById(R.id.job_start_year_text);

			// 工作结束日期[2]
			TextView jobEndYearText = (TextView) itemView.findViewById(R.id.job_end_year_text);

			// [期望薪资]文本框
			final DelEditText salaryEdit = (DelEditText) itemView.findViewById(R.id.salary_edit);

			// 工作描述
			DelEditText jobDescriptionEdit = (DelEditText) itemView.findViewById(R.id.job_description_edit);

			// 临时中转用
			String tempJobTitle = companyPositionEdit.getText().toString().trim();// 职位文本框值
			List<String> professions = new ArrayList<>();

			List<RegularDto> finalDtos = professionsByIndex.get(idx);
			if (finalDtos != null) {
				for (RegularDto dto : finalDtos) {
					professions.add(dto.getDataValue());
				}
			}
			String tempJobStartYear = jobStartYearText.getText().toString();
			String tempJobEndYear = jobEndYearText.getText().toString();
			String tempJobNature = jobNatureByIndex.get(idx);
			String tempSalary = salaryEdit.getText().toString().trim();// 期望薪资值

			job.setJobTitle(tempJobTitle);

			// professions is never null here; the size check keeps the previous values when
			// nothing is selected.
			if (professions != null && professions.size() != 0) {
				job.setJobProfessions(professions);
			}

			if (TextUtils.isEmpty(tempJobStartYear)) {
				tempJobStartYear = "";
			}

			if (TextUtils.isEmpty(tempJobEndYear)) {
				tempJobEndYear = "";
			}

			// 结束时间为[至今]时，编码为[0-]
			if (endsNowByIndex.get(idx)) {
				tempJobEndYear = "0-";
			}

			if ((!TextUtils.isEmpty(tempJobStartYear)) && (!TextUtils.isEmpty(tempJobEndYear))) {
				job.setJobTime(tempJobStartYear + "/" + tempJobEndYear);
			}

			/** 工作性质 */
			job.setJobNature(tempJobNature);

			/** 填充期望薪资 */
			job.setSalary(tempSalary);

			/** 填充 年薪/月薪 */
			job.setSalaryType(salaryTypeByIndex.get(idx));

			/** 薪资是否显示 */
			if (salaryHiddenByIndex.get(idx)) {
				job.setSalaryIsDisplay(SearchParams.FILTER_01);
			} else {
				job.setSalaryIsDisplay(SearchParams.FILTER_02);
			}

			/** 填充工作经历描述 */
			if (!TextUtils.isEmpty(jobDescriptionEdit.getText().toString())) {
				job.setJobDescription(jobDescriptionEdit.getText().toString());
			}

			jobList.add(job);
		}

		if (work == null) {
			work = new WorkDto();
		}

		// workExperience是整个工作经历结构
		if (workExperience == null) {
			workExperience = new WorkExpDto();
		}

		// 用户填写页面设置
		work.setCompanyName(companyName);
		// An empty industry list leaves the previously stored industries in work.
		if (industryValues != null && industryValues.size() != 0) {
			work.setCompayIndustries(industryValues);
		}
		work.setJob(jobList);

		List<WorkDto> workList = new ArrayList<>();

		workList.add(work);

		workExperience.setWork(workList);

		// Any difference between work.toString() and originalSnapshot opens the save dialog with a
		// save listener and a finish listener; an identical string finishes at once. work and
		// workExperience have been updated on both paths.
		if (!work.toString().equals(originalSnapshot)) {

			// 显示保存提示
			resumeSubmitter.showSaveChangeDialog(this, new SaveDialogClickListener(this), new DialogFinishListener(this));

		} else {
			// 未修改，直接退出
			finish();
		}
	}

	/**
	 * Receives the outcome of ApiRequests.updateWorkExperience; the success and the error paths
	 * both dismiss the loading dialog first.
	 */
	class SubmitCallback extends SimpleTaskListener<Void, ModelResult> {
		@Override
		public void onResult(ModelResult result) {
			super.onResult(result);

			loadingDialog.dismiss();

			// Success needs a non-null result that reports isSuccess. Its bean is cast to
			// WorkExperienceUpdateResultDto, the resume centre is flagged for reload, and the bean
			// goes back to the caller under WORK_EXPERIENCE_EXTRA with RESULT_OK before the
			// activity finishes.
			if (result != null && result.isSuccess()) { // 成功

				WorkExperienceUpdateResultDto resultDto = (WorkExperienceUpdateResultDto) result.getBean();

				ToastUtil.showResource(R.string.success);

				// 标记简历中心需要重新加载
				ResumeFieldHelper.setResumeCenterNeedOverload(true);

				// 返回更新后的工作经历
				Intent intent = new Intent();
				intent.putExtra(WORK_EXPERIENCE_EXTRA, resultDto);

				setResult(RESULT_OK, intent);

				finish();

			} else {// 失败
				// On failure the screen stays open with the user's input intact, so the user can
				// submit again.
				ToastUtil.showResource(R.string.faild);
			}
		}

		/**
		 * A request error is handled like a failed result: the dialog is dismissed, a failure
		 * toast is shown and the screen stays open.
		 */
		@Override
		public void onError(RequestHandle.ApiError error) {
			super.onError(error);
			loadingDialog.dismiss();
			ToastUtil.showResource(R.string.faild);
		}
	}

}
