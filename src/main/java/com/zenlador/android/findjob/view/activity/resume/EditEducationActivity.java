/*
 * Edits one education entry of a résumé and submits it to the server. The entry, the container DTO
 * and the per-field display rules come in as intent extras; initData copies the entry into String
 * fields, fills the form, and snapshots the entry's toString. Degree, major category, class rank
 * and student-leader choices come back through onActivityResult, and the dates come from two
 * year-month pickers. saveEducation copies those fields into the entry, validates, and sends it
 * through ApiRequests.updateEducation; SaveCallback returns the server result and finishes. Back
 * and the back button go through saveAndExit, which asks to save only if the entry's toString
 * differs from the snapshot.
 */
package com.zenlador.android.findjob.view.activity.resume;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zenlador.android.findjob.R;
import com.zenlador.android.findjob.controller.config.Constants;
import com.zenlador.android.findjob.controller.config.RegularLookup;
import com.zenlador.android.findjob.controller.dto.EducationDetailDto;
import com.zenlador.android.findjob.controller.dto.EducationDto;
import com.zenlador.android.findjob.controller.dto.EducationUpdateResultDto;
import com.zenlador.android.findjob.controller.dto.RegularDto;
import com.zenlador.android.findjob.controller.dto.ResumeEducationChildField;
import com.zenlador.android.findjob.controller.manager.OnCancelButtonClicklistener;
import com.zenlador.android.findjob.controller.manager.OnSureButtonClickListener;
import com.zenlador.android.findjob.controller.resume2.ResumeFieldHelper;
import com.zenlador.android.findjob.controller.resume2.SaveChangeDialog;
import com.zenlador.android.findjob.module.network.ModelResult;
import com.zenlador.android.findjob.module.request.ApiRequests;
import com.zenlador.android.findjob.module.request.SimpleTaskListener;
import com.zenlador.android.findjob.module.request.RequestHandle.ApiError;
import com.zenlador.android.findjob.module.analytics.EventCodes;
import com.zenlador.android.findjob.util.AppUtils;
import com.zenlador.android.findjob.util.DateUtil;
import com.zenlador.android.findjob.util.ToastUtil;
import com.zenlador.android.findjob.view.activity.BaseActivity;
import com.zenlador.android.findjob.view.activity.regular.ChooseMajorActivity;
import com.zenlador.android.findjob.view.widgets.DelEditText;
import com.zenlador.android.findjob.view.widgets.LoadingDialog;
import com.zenlador.android.findjob.view.widgets.ToggleView;
import com.zenlador.android.findjob.view.widgets.ToggleView.OnToggleStateChangeListener;
import com.zenlador.android.findjob.view.widgets.picker.DatePickerDialog;
import com.umeng.analytics.MobclickAgent;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * 编辑教育经历
 * 
 */
public class EditEducationActivity extends BaseActivity {
	/**
	 * Intent extra keys. EXTRA_EDUCATION is read as the incoming EducationDto and is also the key
	 * under which SaveCallback returns the EducationUpdateResultDto to the caller.
	 */
	public final static String EXTRA_EDUCATION = "education";
	public final static String EXTRA_EDUCATION_DETAIL = "education_detail";
	public final static String EXTRA_EDUCATION_FIELD = "education_field";
	/**
	 * Request code for ChooseMajorActivity. The degree, class-rank and student-leader pickers use
	 * the literal codes 7, 14 and 20, so this value must stay different from those for
	 * onActivityResult to tell them apart.
	 */
	private final static int REQUEST_CODE_MAJOR = 1;// 专业大类
	private TextView titleText;
	private ImageButton backButton;// 返回
	private Button okButton;// 确定
	private DelEditText schoolNameEdit;// 学校名称
	private DelEditText disciplineNameEdit;// 专业名称
	private DelEditText classSizeEdit;// 班级人数
	private DelEditText descriptionEdit;// 描述

	private RelativeLayout degreeButton;// 学历
	private RelativeLayout disciplineTypeButton;// 专业大类
	private RelativeLayout startDateButton;// 开始时间
	private RelativeLayout endDateButton;// 结束时间
	private RelativeLayout classRankButton;// 班级排名
	private RelativeLayout studentLeaderButton;// 学生干部

	private TextView schoolNameText;// 学校名称
	private TextView degreeLabel;// 学历
	private TextView disciplineTypeLabel;// 专业大类
	private TextView disciplineNameLabel;// 专业名称
	private TextView startDateLabel;// 开始时间
	private TextView endDateLabel;// 结束时间
	private TextView classSizeLabel;// 班级人数
	private TextView classRankLabel;// 班级排名
	private TextView studentLeaderLabel;// 学生干部
	private TextView descriptionLabel;// 描述

	private TextView degreeValue;// 学历值
	private TextView disciplineTypeValue;// 专业大类值
	TextView startDateValue;// 开始时间值
	TextView endDateValue;// 结束时间值
	private TextView classRankValue;// 班级排名值
	private TextView studentLeaderValue;// 学生干部值

	/**
	 * Toggle state is mirrored into seriesIncurs by the listener in initListeners: on gives
	 * FILTER_77, off gives FILTER_78.
	 */
	ToggleView tongzhaoToggle;

	private DatePickerDialog startDatePicker;
	private DatePickerDialog endDatePicker;
	private LoadingDialog loadingDialog;
	private SaveChangeDialog saveHelper;

	private TextView tongzhaoLabel;

	private EducationDto educationDto;
	private EducationDetailDto educationDetail;
	private ResumeEducationChildField educationField;
	/**
	 * Taken from educationDetail.toString() at the end of initData, before the user can edit
	 * anything. saveAndExit compares the updated entry's toString with it, so change detection
	 * only sees what toString includes.
	 */
	private String originalDetailSnapshot;// 原始数据快照
	/**
	 * Set from the server bean on a successful save and handed back to the caller under
	 * EXTRA_EDUCATION.
	 */
	private EducationUpdateResultDto updateResult;

	private String schoolName;// 学校名称
	/**
	 * After initData this is never empty: a missing value defaults to FILTER_77, and the toggle
	 * later switches it between FILTER_77 and FILTER_78.
	 */
	String seriesIncurs;// 是否统招学历
	private String degree;// 学历
	private String majorCategory;// 专业大类
	private String majorName;// 专业名称
	/**
	 * Stored as "start/end". initData splits it on "/", and saving rebuilds it only when at least
	 * one date is set.
	 */
	private String period;// 在校时期
	/**
	 * Split on "-" into year and month by initDatePickers, so a value such as "2012-09" becomes
	 * year 2012 and month 9.
	 */
	String startDate;// 开始日期
	String endDate;// 结束日期
	private String classMember;// 班级人数
	private String classRank;// 班级排名
	private String isStudentCadre;// 学生干部

	private String description;// 描述

	/**
	 * Passed to ChooseMajorActivity as the current selection and replaced by its result. Only the
	 * first element becomes majorCategory.
	 */
	private List<RegularDto> selectedMajors = new ArrayList<RegularDto>();// 已选择的专业大类

	private LinearLayout schoolNameLayout;
	private RelativeLayout majorNameLayout;
	private LinearLayout periodLayout;

	private LinearLayout classMemberLayout;
	private RelativeLayout descriptionLayout;
	private LinearLayout majorLayout;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.edit_education_activity);

		Intent intent = getIntent();
		educationDto = (EducationDto) intent
				.getSerializableExtra(EXTRA_EDUCATION);
		educationDetail = (EducationDetailDto) intent
				.getSerializableExtra(EXTRA_EDUCATION_DETAIL);
		// A missing entry becomes an empty DTO, so the getters in initData return values instead
		// of failing on a null entry.
		if (educationDetail == null) {
			educationDetail = new EducationDetailDto();
		}
		educationField = (ResumeEducationChildField) intent
				.getSerializableExtra(EXTRA_EDUCATION_FIELD);
		// Views must be looked up before listeners are attached and data is shown. initData also
		// needs the EXTRA_EDUCATION_FIELD extra, because applyDisplayLabels dereferences each
		// child of educationField.
		initViews();
		initListeners();
		initData();
		schoolNameEdit.requestFocus();
		AppUtils.setGreenStatusBar(this);

	}

	@Override
	public void onClick(View v) {
		// Dispatches clicks for every view registered in initListeners. Each picker launch uses
		// the same number as both intent flags and request code, and onActivityResult matches on
		// that number.
		switch (v.getId()) {
		case R.id.back_btn:
			saveAndExit();
			break;
		case R.id.ok_btn:
			saveEducation();
			break;
		case R.id.degree_btn:// 学历
			MobclickAgent.onEvent(getApplicationContext(),
					EventCodes.EVENT_CODE_10102);

			Intent degreeIntent = new Intent(this, ResumeFieldSelectActivity.class);
			// The value 7 is both the intent flag and the request code that onActivityResult's
			// case 7 handles as the degree result.
			degreeIntent.setFlags(7);
			startActivityForResult(degreeIntent, 7);

			break;
		case R.id.discipline_type_btn:// 专业大类
			MobclickAgent.onEvent(getApplicationContext(),
					EventCodes.EVENT_CODE_10101);

			Intent disciplineTypeIntent = new Intent(this,
					ChooseMajorActivity.class);
			// Sends the current selection so the chooser can show it. A total_count of 1 fits the
			// handler, which keeps only the first returned entry as majorCategory.
			disciplineTypeIntent.putExtra("select_list",
					(Serializable) selectedMajors);
			disciplineTypeIntent.putExtra("language",
					ResumeFieldHelper.getLanguageCode());
			disciplineTypeIntent.setFlags(400);
			disciplineTypeIntent.putExtra("total_count", 1);
			startActivityForResult(disciplineTypeIntent, REQUEST_CODE_MAJOR);

			break;
		case R.id.start_date_btn:// 开始时间
			MobclickAgent.onEvent(getApplicationContext(),
					EventCodes.EVENT_CODE_10103);
			// Both pickers are created in initDatePickers at the end of initData, so they exist
			// before any click can reach here.
			startDatePicker.show();
			break;
		case R.id.end_date_btn:// 结束时间
			MobclickAgent.onEvent(getApplicationContext(),
					EventCodes.EVENT_CODE_10104);
			endDatePicker.show();
			break;
		case R.id.class_rank_btn:// 班级排名
			Intent classRankIntent = new Intent(this,
					ResumeFieldSelectActivity.class);
			classRankIntent.setFlags(14);
			startActivityForResult(classRankIntent, 14);
			break;
		case R.id.student_leader_btn:// 是否学生干部
			Intent studentLeaderIntent = new Intent(this, ResumeFieldSelectActivity.class);
			studentLeaderIntent.setFlags(20);
			startActivityForResult(studentLeaderIntent, 20);
			break;
		}
	}

	@Override
	public void onBackPressed() {
		// Back goes through the same unsaved-changes check as the back button instead of finishing
		// directly.
		saveAndExit();
	}

	@Override
	protected void initViews() {
		titleText = (TextView) findViewById(R.id.title_text);
		backButton = (ImageButton) findViewById(R.id.back_btn);
		okButton = (Button) findViewById(R.id.ok_btn);
		schoolNameEdit = (DelEditText) findViewById(R.id.school_name_edit);
		disciplineNameEdit = (DelEditText) findViewById(R.id.discipline_name_edit);
		classSizeEdit = (DelEditText) findViewById(R.id.class_size_edit);
		descriptionEdit = (DelEditText) findViewById(R.id.description_edit);
		degreeButton = (RelativeLayout) findViewById(R.id.degree_btn);
		disciplineTypeButton = (RelativeLayout) findViewById(R.id.discipline_type_btn);
		startDateButton = (RelativeLayout) findViewById(R.id.start_date_btn);
		endDateButton = (RelativeLayout) findViewById(R.id.end_date_btn);
		classRankButton = (RelativeLayout) findViewById(R.id.class_rank_btn);
		studentLeaderButton = (RelativeLayout) findViewById(R.id.student_leader_btn);
		degreeValue = (TextView) findViewById(R.id.degree_text);
		disciplineTypeValue = (TextView) findViewById(R.id.discipline_type_text);
		startDateValue = (TextView) findViewById(R.id.start_date_text);
		endDateValue = (TextView) findViewById(R.id.end_date_text);
		classRankValue = (TextView) findViewById(R.id.class_rank_text);
		studentLeaderValue = (TextView) findViewById(R.id.student_leader_text);

		schoolNameText = (TextView) findViewById(R.id.school_name);
		degreeLabel = (TextView) findViewById(R.id.degree);
		disciplineTypeLabel = (TextView) findViewById(R.id.discipline_type);
		disciplineNameLabel = (TextView) findViewById(R.id.discipline_name);
		startDateLabel = (TextView) findViewById(R.id.start_date);
		endDateLabel = (TextView) findViewById(R.id.end_date);
		classSizeLabel = (TextView) findViewById(R.id.class_size);
		classRankLabel = (TextView) findViewById(R.id.class_rank);
		studentLeaderLabel = (TextView) findViewById(R.id.student_leader);
		descriptionLabel = (TextView) findViewById(R.id.description);

		schoolNameLayout = (LinearLayout) findViewById(R.id.school_name_layout);
		majorNameLayout = (RelativeLayout) findViewById(R.id.major_name_layout);
		periodLayout = (LinearLayout) findViewById(R.id.period_layout);

		classMemberLayout = (LinearLayout) findViewById(R.id.class_member_layout);
		descriptionLayout = (RelativeLayout) findViewById(R.id.description_layout);
		majorLayout = (LinearLayout) findViewById(R.id.major_layout);
		tongzhaoToggle = (ToggleView) findViewById(R.id.toggleview_tongzhao);
		tongzhaoLabel = (TextView) findViewById(R.id.tongzhao_text);

	}

	@Override
	protected void initListeners() {
		backButton.setOnClickListener(this);
		okButton.setOnClickListener(this);
		degreeButton.setOnClickListener(this);
		disciplineTypeButton.setOnClickListener(this);
		startDateButton.setOnClickListener(this);
		endDateButton.setOnClickListener(this);
		classRankButton.setOnClickListener(this);
		studentLeaderButton.setOnClickListener(this);
		// The toggle writes seriesIncurs as soon as it changes, so both saveEducation and
		// saveAndExit see the latest state without reading the view.
		tongzhaoToggle.setOnToggleStateChangeListener(new OnToggleStateChangeListener() {
			@Override
			public void onToggleStateChanged(View v, boolean on) {
				if (on) {
					seriesIncurs = Constants.FILTER_77;
				} else {
					seriesIncurs = Constants.FILTER_78;
				}
			}
		});
	}

	private void initLoadingDialog() {
		loadingDialog = new LoadingDialog(this);
	}

	private void initData() {
		// Order matters: visibility and labels come first, the major preselection is built from
		// the unedited entry, the field values are copied and shown, the snapshot is taken, and
		// the pickers are built last because they read startDate and endDate.
		initLoadingDialog();
		applyDisplayLabels();
		applyLabelText();
		addSelectedMajor();

		schoolName = educationDetail.getSchoolName();
		seriesIncurs = educationDetail.getSeriesIncurs();
		degree = educationDetail.getDegree();

		// A stored degree of "0" is treated as not chosen. It is cleared, so no degree name is
		// shown and validateInput reports the degree as empty if that field is required.
		if (degree != null && "0".equals(degree)) {
			degree = "";
		}

		majorCategory = educationDetail.getMajorCategory();
		majorName = educationDetail.getMajorName();
		period = educationDetail.getPeriod();
		// For example, "2010-09/2014-06" gives startDate "2010-09" and endDate "2014-06". A
		// non-empty period needs text after the "/", or reading index 1 throws.
		if (!TextUtils.isEmpty(period)) {
			startDate = period.split("/")[0];
			endDate = period.split("/")[1];
		}
		classMember = educationDetail.getClassMember();
		classRank = educationDetail.getClassRank();
		isStudentCadre = educationDetail.getIsStudentCadre();
		description = educationDetail.getDescription();

		schoolNameEdit.setText(schoolName);

		// A stored value picks the toggle state. Anything other than FILTER_77 switches it off,
		// and an empty value defaults to FILTER_77 with the toggle on.
		if (!TextUtils.isEmpty(seriesIncurs)) {
			if (seriesIncurs.equals(Constants.FILTER_77)) {
				tongzhaoToggle.setToggleState(true);
			} else {
				tongzhaoToggle.setToggleState(false);
			}
		} else {
			seriesIncurs = Constants.FILTER_77;
			tongzhaoToggle.setToggleState(true);
		}

		// 显示学历
		if (!TextUtils.isEmpty(degree)) {

			// Degrees FILTER_71 and FILTER_72 hide the major section. validateInput skips the
			// major checks for the same two values, and the degree result handler applies the same
			// rule.
			if (degree.equals(Constants.FILTER_71)
					|| degree.equals(Constants.FILTER_72)) {
				majorLayout.setVisibility(View.GONE);
			} else {
				majorLayout.setVisibility(View.VISIBLE);
			}

			// The name is looked up for the current language code. If the lookup returns nothing,
			// the degree text keeps its layout default.
			String degreeValueName = RegularLookup.findDegreeName(degree,
					ResumeFieldHelper.getLanguageCode());
			if (!TextUtils.isEmpty(degreeValueName)) {
				degreeValue.setText(degreeValueName);
			}
		}

		if (!TextUtils.isEmpty(majorCategory)) {
			String majorCategoryValueName = RegularLookup.getMajorName(
					majorCategory, ResumeFieldHelper.getLanguageCode());
			if (!TextUtils.isEmpty(majorCategoryValueName)) {
				disciplineTypeValue.setText(majorCategoryValueName);
			}
		}
		disciplineNameEdit.setText(majorName);

		if (!TextUtils.isEmpty(startDate)) {
			startDateValue.setText(startDate);
		}
		if (!TextUtils.isEmpty(endDate)) {
			endDateValue.setText(endDate);
		}
		classSizeEdit.setText(classMember);
		if (!TextUtils.isEmpty(classRank)) {
			classRankValue.setText(RegularLookup.findClassRankName(classRank,
					ResumeFieldHelper.getLanguageCode()));
		}

		// FILTER_27 shows a yes text and FILTER_28 a no text. A language code equal to FILTER_16
		// selects the unsuffixed string resources and any other code the _en ones. Other values
		// leave the view unchanged.
		if (!TextUtils.isEmpty(isStudentCadre)) {

			if (isStudentCadre.equals(Constants.FILTER_27)) {
				if (ResumeFieldHelper.getLanguageCode().equals(
						Constants.FILTER_16)) {

					studentLeaderValue.setText(getString(R.string.is_true));
				} else {
					studentLeaderValue.setText(getString(R.string.is_true_en));
				}
			} else if (isStudentCadre.equals(Constants.FILTER_28)) {

				if (ResumeFieldHelper.getLanguageCode().equals(
						Constants.FILTER_16)) {

					studentLeaderValue.setText(getString(R.string.is_fasle));
				} else {
					studentLeaderValue
							.setText(getString(R.string.is_fasle_en));
				}
			}

		}

		descriptionEdit.setText(description);

		// educationDetail has not been modified at this point, so the snapshot is the entry
		// exactly as it arrived or as the empty DTO.
		originalDetailSnapshot = educationDetail.toString();
		initDatePickers();
	}

	// 添加已选的专业
	private void addSelectedMajor() {
		// Preselects the stored major category for ChooseMajorActivity. If the lookup returns
		// null, the list stays empty.
		if (!TextUtils.isEmpty(educationDetail.getMajorCategory())) {
			RegularDto dto = RegularLookup.getMajorDto(educationDetail
					.getMajorCategory());
			if (dto != null) {
				selectedMajors.add(dto);
			}
		}
	}

	/**
	 * Each field's display setting from the intent decides whether its row is shown. periodLayout
	 * covers both date buttons. The full-time toggle is not governed by these settings.
	 */
	private void applyDisplayLabels() {
		ResumeFieldHelper.setVisibilityByType(educationField.getSchoolName()
				.getDisplay(), schoolNameLayout);
		ResumeFieldHelper.setVisibilityByType(educationField.getDegree()
				.getDisplay(), degreeButton);
		ResumeFieldHelper.setVisibilityByType(educationField.getMajorCategory()
				.getDisplay(), disciplineTypeButton);
		ResumeFieldHelper.setVisibilityByType(educationField.getMajorName()
				.getDisplay(), majorNameLayout);
		ResumeFieldHelper.setVisibilityByType(educationField.getPeriod()
				.getDisplay(), periodLayout);
		ResumeFieldHelper.setVisibilityByType(educationField.getClassMember()
				.getDisplay(), classMemberLayout);
		ResumeFieldHelper.setVisibilityByType(educationField.getClassRank()
				.getDisplay(), classRankButton);
		ResumeFieldHelper.setVisibilityByType(educationField.getIsStudentCadre()
				.getDisplay(), studentLeaderButton);
		ResumeFieldHelper.setVisibilityByType(educationField.getDescription()
				.getDisplay(), descriptionLayout);
	}

	private void applyLabelText() {
		// The FILTER_16 branch uses unsuffixed resources and leaves the OK button and the edit
		// hints at their layout defaults. The other branch also sets those to the _en texts.
		if (ResumeFieldHelper.getLanguageCode().equals(
				Constants.FILTER_16)) {
			titleText.setText(getString(R.string.education));
			schoolNameText.setText(R.string.school_name);
			schoolNameText.setHint(R.string.input_plz);
			degreeLabel.setText(getString(R.string.education_grade));
			disciplineTypeLabel.setText(getString(R.string.discipline_type));
			disciplineNameLabel.setText(getString(R.string.discipline_name));
			disciplineNameLabel.setHint(getString(R.string.input_plz));
			startDateLabel.setText(getString(R.string.start_date));
			endDateLabel.setText(getString(R.string.end_date));
			classSizeLabel.setText(getString(R.string.class_size));
			classRankLabel.setText(getString(R.string.class_rank));
			studentLeaderLabel.setText(getString(R.string.student_leader));
			descriptionLabel.setText(getString(R.string.description));

			tongzhaoLabel.setText(getString(R.string.tongzhao));
		} else {
			titleText.setText(getString(R.string.education_en));
			okButton.setText(getString(R.string.ok_en));
			schoolNameText.setText(R.string.school_name_en);
			schoolNameText.setHint(R.string.input_plz_en);
			schoolNameEdit.setHint(getString(R.string.input_plz_en));
			degreeLabel.setText(getString(R.string.education_grade_en));
			disciplineTypeLabel.setText(getString(R.string.discipline_type_en));
			disciplineNameLabel.setText(getString(R.string.discipline_name_en));
			disciplineNameLabel.setHint(getString(R.string.input_plz_en));
			disciplineNameEdit.setHint(R.string.input_plz_en);
			startDateLabel.setText(getString(R.string.start_date_en));
			endDateLabel.setText(getString(R.string.end_date_en));
			classSizeLabel.setText(getString(R.string.class_size_en));
			classSizeEdit.setHint(R.string.input_plz_en);
			classRankLabel.setText(getString(R.string.class_rank_en));
			studentLeaderLabel.setText(getString(R.string.student_leader_en));
			descriptionLabel.setText(getString(R.string.description_en));
			tongzhaoLabel.setText(getString(R.string.tongzhao_en));
		}
	}

	private void initDatePickers() {
		// saveAndExit uses this dialog helper, so it relies on initData having completed.
		saveHelper = new SaveChangeDialog();

		// 初始化开始时间
		int startYear, startMonth;// 初始化选中月份
		// "2012-9" gives 2012 and 9. A value with no month, such as "2012", or with non-numeric
		// parts throws, and that case falls back to the current year and month like an empty date
		// does. Calendar.MONTH is zero-based, hence the +1.
		if (!TextUtils.isEmpty(startDate)) {
			try {
				startYear = Integer.valueOf(startDate.split("-")[0]);
				startMonth = Integer.valueOf(startDate.split("-")[1]);
			} catch (Exception e) {
				Calendar cal = Calendar.getInstance();
				startYear = cal.get(Calendar.YEAR);
				startMonth = cal.get(Calendar.MONTH) + 1;
			}
		} else {
			Calendar cal = Calendar.getInstance();
			startYear = cal.get(Calendar.YEAR);
			startMonth = cal.get(Calendar.MONTH) + 1;
		}

		startDatePicker = new DatePickerDialog(this,
				DatePickerDialog.DatePickerType.YEAR_MONTH);
		// Years selectable run from 1950 up to the current year.
		startDatePicker.setYearRange(1950, Calendar.getInstance().get(Calendar.YEAR), false);
		startDatePicker.setSelectedYearMonth(startYear, startMonth);
		startDatePicker
				.setOnPickerListener(new com.zenlador.android.findjob.view.widgets.picker.DatePickerDialog.DatePickerListener() {

					@Override
					public void onPickerResult(int result) {
						switch (result) {
						case com.zenlador.android.findjob.view.widgets.picker.DatePickerDialog.PICKER_RESULT_OK:
							startDate = startDatePicker.getSelectedDate();
							startDateValue.setText(startDate);
							break;
						default:
							break;
						}
					}
				});

		// 初始化结束时间
		int endYear, endMonth;// 初始化选中月份
		// The end date is parsed and falls back to the current year and month in the same way as
		// the start date.
		if (!TextUtils.isEmpty(endDate)) {
			try {
				endYear = Integer.valueOf(endDate.split("-")[0]);
				endMonth = Integer.valueOf(endDate.split("-")[1]);
			} catch (Exception e) {
				Calendar cal = Calendar.getInstance();
				endYear = cal.get(Calendar.YEAR);
				endMonth = cal.get(Calendar.MONTH) + 1;
			}
		} else {
			Calendar cal = Calendar.getInstance();
			endYear = cal.get(Calendar.YEAR);
			endMonth = cal.get(Calendar.MONTH) + 1;
		}

		endDatePicker = new DatePickerDialog(this,
				com.zenlador.android.findjob.view.widgets.picker.DatePickerDialog.DatePickerType.YEAR_MONTH);
		endDatePicker.setYearRange(1950, Calendar.getInstance().get(Calendar.YEAR), false);
		endDatePicker.setSelectedYearMonth(endYear, endMonth);
		endDatePicker
				.setOnPickerListener(new com.zenlador.android.findjob.view.widgets.picker.DatePickerDialog.DatePickerListener() {

					@Override
					public void onPickerResult(int result) {
						switch (result) {
						case com.zenlador.android.findjob.view.widgets.picker.DatePickerDialog.PICKER_RESULT_OK:
							// The end date is stored and shown only on an OK result, matching the
							// start picker.
							endDate = endDatePicker.getSelectedDate();
							endDateValue.setText(endDate);
							break;
						default:
							break;
						}
					}
				});

	}

	// 保存教育经历
	final void saveEducation() {
		// The edit texts are read into the fields first because validateInput checks the fields,
		// not the views.
		schoolName = schoolNameEdit.getText().toString();
		majorName = disciplineNameEdit.getText().toString();
		classMember = classSizeEdit.getText().toString();
		description = descriptionEdit.getText().toString();

		// Both a failed validation and an invalid date range only show a toast. Nothing is written
		// to the entry or sent, and the screen stays open.
		if (validateInput()) {

			if (!DateUtil.isValidDateRange(startDate, endDate)) {
				if (ResumeFieldHelper.getLanguageCode().equals(
						Constants.FILTER_16)) {
					ToastUtil.showResource(R.string.date_select_error);
				} else {
					ToastUtil.showResource(R.string.date_select_error_en);
				}
			} else {
				// When both dates are empty, period keeps the value loaded in initData.
				if (!TextUtils.isEmpty(startDate) || !TextUtils.isEmpty(endDate)) {
					period = startDate + "/" + endDate;
				}

				educationDetail.setSchoolName(schoolName);
				if (TextUtils.isEmpty(seriesIncurs)) {
					seriesIncurs = Constants.FILTER_78;
				}
				educationDetail.setSeriesIncurs(seriesIncurs);
				educationDetail.setDegree(degree);
				educationDetail.setMajorCategory(majorCategory);
				educationDetail.setMajorName(majorName);
				educationDetail.setPeriod(period);
				educationDetail.setClassMember(classMember);
				educationDetail.setClassRank(classRank);
				educationDetail.setIsStudentCadre(isStudentCadre);
				educationDetail.setDescription(description);

				// The DTO's education list is replaced by a one-element list, so the request
				// carries only this entry.
				List<EducationDetailDto> details = new ArrayList<EducationDetailDto>();
				details.add(educationDetail);
				educationDto.setEducation(details);

				submitEducation();

			}
		}
	}

	/**
	 * Checks run in a fixed order and stop at the first failure, which shows a language-specific
	 * toast and returns false. Each check applies only when its field is visible and required, and
	 * an empty start or end date each count as a missing period.
	 */
	private boolean validateInput() {
		if (TextUtils.isEmpty(schoolName)
				&& ResumeFieldHelper.isFieldVisibleAndRequired(educationField
						.getSchoolName())) {
			if (ResumeFieldHelper.getLanguageCode().equals(
					Constants.FILTER_16)) {
				ToastUtil.showResource(R.string.school_name_empty_error);
			} else {
				ToastUtil.showResource(R.string.school_name_empty_error_en);
			}
		} else if (TextUtils.isEmpty(degree)
				&& ResumeFieldHelper.isFieldVisibleAndRequired(educationField
						.getDegree())) {
			if (ResumeFieldHelper.getLanguageCode().equals(
					Constants.FILTER_16)) {
				ToastUtil.showResource(R.string.degree_empty_error);
			} else {
				ToastUtil.showResource(R.string.degree_empty_error_en);
			}
		} else if (!degree.equals(Constants.FILTER_71)
				&& !degree.equals(Constants.FILTER_72)
				&& TextUtils.isEmpty(majorCategory)
				&& ResumeFieldHelper.isFieldVisibleAndRequired(educationField
						.getMajorCategory())) {// 这两种学历不校验专业
			if (ResumeFieldHelper.getLanguageCode().equals(
					Constants.FILTER_16)) {
				ToastUtil.showResource(R.string.major_empty_error);
			} else {
				ToastUtil.showResource(R.string.major_empty_error_en);
			}

		} else if (!degree.equals(Constants.FILTER_71)
				&& !degree.equals(Constants.FILTER_72)
				&& TextUtils.isEmpty(majorName)
				&& ResumeFieldHelper.isFieldVisibleAndRequired(educationField
						.getMajorName())) {

			if (ResumeFieldHelper.getLanguageCode().equals(
					Constants.FILTER_16)) {
				ToastUtil.showResource(R.string.major_name_empty_error);
			} else {
				ToastUtil.showResource(R.string.major_name_empty_error_en);
			}

		} else if ((TextUtils.isEmpty(startDate) || TextUtils.isEmpty(endDate))
				&& ResumeFieldHelper.isFieldVisibleAndRequired(educationField
						.getPeriod())) {

			if (ResumeFieldHelper.getLanguageCode().equals(
					Constants.FILTER_16)) {
				ToastUtil.showResource(R.string.education_date_select_empty);
			} else {
				ToastUtil.showResource(R.string.education_date_select_empty_en);
			}

		} else {
			return true;
		}
		return false;
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Only RESULT_OK results are handled. A cancelled picker leaves the fields and labels as
		// they were.
		super.onActivityResult(requestCode, resultCode, data);
		if (resultCode == RESULT_OK) {
			switch (requestCode) {
			case REQUEST_CODE_MAJOR:
				if (data != null) {
					selectedMajors = (List<RegularDto>) data
							.getSerializableExtra("select_list");
					StringBuilder sb = new StringBuilder();
					// An empty or null selection clears majorCategory and the label. Otherwise the
					// first entry's value is stored, and the label joins all names with commas,
					// e.g. two entries show "A,B".
					if (selectedMajors == null || selectedMajors.size() == 0) {
						majorCategory = "";
					} else {
						majorCategory = selectedMajors.get(0).getDataValue();

						for (int i = 0; i < selectedMajors.size(); i++) {

							sb.append(selectedMajors.get(i)
									.getDataNameByLanguage(
											ResumeFieldHelper.getLanguageCode()));
							if (i != selectedMajors.size() - 1) {
								sb.append(",");
							}
						}
					}

					if (TextUtils.isEmpty(sb.toString())) {
						disciplineTypeValue.setText("");
					} else {
						disciplineTypeValue.setText(sb.toString());
					}
				}
				break;
			case 7:// 学历
				// Cases 7, 14 and 20 expect a RegularDto under "result". The stored value is its
				// data value, and the label shows its name in the current language.
				RegularDto degreeDto = (RegularDto) data
						.getSerializableExtra("result");
				degreeValue.setText(degreeDto
						.getDataNameByLanguage(ResumeFieldHelper
								.getLanguageCode()));
				degree = degreeDto.getDataValue();
				// A changed degree re-applies the rule that FILTER_71 and FILTER_72 hide the major
				// section.
				if (degree.equals(Constants.FILTER_71)
						|| degree.equals(Constants.FILTER_72)) {
					majorLayout.setVisibility(View.GONE);
				} else {
					majorLayout.setVisibility(View.VISIBLE);
				}
				break;
			case 14:// 班级排名
				RegularDto classRankValueDto = (RegularDto) data
						.getSerializableExtra("result");
				classRankValue.setText(classRankValueDto
						.getDataNameByLanguage(ResumeFieldHelper
								.getLanguageCode()));
				classRank = classRankValueDto.getDataValue();

				break;
			case 20: //学生干部
				RegularDto studentLarderDto = (RegularDto) data.getSerializableExtra("result");
				studentLeaderValue.setText(studentLarderDto.getDataNameByLanguage(
						ResumeFieldHelper.getLanguageCode()));
				isStudentCadre = studentLarderDto.getDataValue();
				
				break;
			}

		}
	}

	// 保存提交到服务器
	private void submitEducation() {
		// The loading dialog stays up until SaveCallback receives either a result or an error.
		loadingDialog.show();
		ApiRequests.updateEducation(new SaveCallback(), ResumeFieldHelper.getUserName(),
				ResumeFieldHelper.getUserAccount(),
				ResumeFieldHelper.getLanguageCode(), educationDto);
	}

	/**
	 * Handles the update response. It dismisses the loading dialog in both paths, and only a
	 * successful result finishes the screen. A non-success result or an error leaves the form open
	 * for another attempt.
	 */
	class SaveCallback extends
			SimpleTaskListener<Void, ModelResult> {

		@Override
		public void onResult(ModelResult modelResult) {
			super.onResult(modelResult);
			loadingDialog.dismiss();
			if (modelResult != null && modelResult.isSuccess()) {
				// The bean is cast to EducationUpdateResultDto. The flag set below asks the résumé
				// centre to reload before this screen finishes with RESULT_OK and the update
				// result.
				updateResult = (EducationUpdateResultDto) modelResult.getBean();
				ToastUtil.showResource(R.string.success);
				ResumeFieldHelper.setResumeCenterNeedOverload(true);

				Intent intent = new Intent();
				intent.putExtra(EditEducationActivity.EXTRA_EDUCATION,
						updateResult);

				EditEducationActivity.this.setResult(RESULT_OK, intent);

				EditEducationActivity.this.finish();

			}
		}

		@Override
		public void onError(ApiError error) {
			super.onError(error);
			loadingDialog.dismiss();
		}
	}

	private void saveAndExit() {
		// The form is copied into the entry without validation so that its toString reflects the
		// current edits for the comparison below.
		schoolName = schoolNameEdit.getText().toString();
		majorName = disciplineNameEdit.getText().toString();
		classMember = classSizeEdit.getText().toString();
		description = descriptionEdit.getText().toString();

		// Period is rebuilt the same way as in saveEducation, so an unchanged date pair produces
		// the same string as the snapshot.
		if (!TextUtils.isEmpty(startDate) || !TextUtils.isEmpty(endDate)) {
			period = startDate + "/" + endDate;
		}

		educationDetail.setSchoolName(schoolName);
		educationDetail.setSeriesIncurs(seriesIncurs);
		educationDetail.setDescription(description);
		educationDetail.setMajorName(majorName);
		educationDetail.setClassMember(classMember);
		educationDetail.setDegree(degree);
		educationDetail.setMajorCategory(majorCategory);
		educationDetail.setPeriod(period);
		educationDetail.setClassRank(classRank);
		educationDetail.setIsStudentCadre(isStudentCadre);

		List<EducationDetailDto> details = new ArrayList<EducationDetailDto>();
		details.add(educationDetail);
		educationDto.setEducation(details);

		// On a difference, the dialog's confirm button runs saveEducation, which validates and may
		// keep the screen open, and its cancel button finishes with no result set. With no
		// difference, the screen finishes at once.
		if (!educationDetail.toString().equals(originalDetailSnapshot)) {// 有更改
			saveHelper.showSaveChangeDialog(this, new OnSureButtonClickListener() {

				@Override
				public void onClick() {
					saveEducation();
				}
			}, new OnCancelButtonClicklistener() {

				@Override
				public void onClick() {
					finish();
				}
			});

		} else {
			finish();
		}
	}
}
