/*
 * Runs the screen that edits a resume's personal-information section, starting from the field
 * configuration and the personal data passed in the launching intent. Rows are shown or hidden per
 * field, labels follow the resume language, and each value is kept in a string field: choice
 * values are set by selector results and picker listeners, and typed values are read from the edit
 * texts on save or exit. Saving validates those fields, copies them into the DTO and may ask
 * before replacing an existing mobile number. It then sends the update, and on success either
 * opens the resume editor or returns the result. Leaving compares the DTO's string form with a
 * snapshot taken at load to decide whether to ask about discarding changes, and a separate flow
 * crops and uploads a head photo.
 */
package com.zenlador.android.findjob.view.activity.resume;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zenlador.android.findjob.R;
import com.zenlador.android.findjob.controller.config.RegularLookup;
import com.zenlador.android.findjob.controller.config.SearchParams;
import com.zenlador.android.findjob.controller.dto.PersonalInfoDto;
import com.zenlador.android.findjob.controller.dto.PersonalUpdateResultDto;
import com.zenlador.android.findjob.controller.dto.RegularDto;
import com.zenlador.android.findjob.controller.dto.ResumeListDto;
import com.zenlador.android.findjob.controller.dto.ResumePersonalInfoChildField;
import com.zenlador.android.findjob.controller.dto.UploadFileResultDto;
import com.zenlador.android.findjob.controller.photo.ResumeImportController;
import com.zenlador.android.findjob.controller.resume2.ResumeFieldHelper;
import com.zenlador.android.findjob.controller.resume2.SaveChangeDialog;
import com.zenlador.android.findjob.controller.user.UserSession;
import com.zenlador.android.findjob.module.analytics.EventCodes;
import com.zenlador.android.findjob.module.database.LocalHistoryStore;
import com.zenlador.android.findjob.module.storage.AppFileManager;
import com.zenlador.android.findjob.module.storage.PreferenceStore;
import com.zenlador.android.findjob.module.network.Action;
import com.zenlador.android.findjob.module.network.FilePart;
import com.zenlador.android.findjob.module.network.ModelResult;
import com.zenlador.android.findjob.module.request.ApiRequests;
import com.zenlador.android.findjob.module.request.RequestHandle;
import com.zenlador.android.findjob.module.request.SimpleTaskListener;
import com.zenlador.android.findjob.util.AppUtils;
import com.zenlador.android.findjob.util.CacheKeys;
import com.zenlador.android.findjob.util.DateUtil;
import com.zenlador.android.findjob.util.ToastUtil;
import com.zenlador.android.findjob.util.Validator;
import com.zenlador.android.findjob.view.activity.BaseActivity;
import com.zenlador.android.findjob.view.activity.regular.LivingPlaceRegularActivity;
import com.zenlador.android.findjob.view.activity.regular.SourceRegionRegularActivity;
import com.zenlador.android.findjob.view.widgets.AutoEmailCompleteEditText;
import com.zenlador.android.findjob.view.widgets.DelEditText;
import com.zenlador.android.findjob.view.widgets.LoadingDialog;
import com.zenlador.android.findjob.view.widgets.SlideDialog;
import com.zenlador.android.findjob.view.widgets.picker.DatePickerDialog;
import com.umeng.analytics.MobclickAgent;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * 个人信息模块
 */
public class EditPersionalInfoActivity extends BaseActivity
{
	/**
	 * Request code for EditResumeActivity. A result that is not RESULT_OK under this code makes
	 * this screen finish with RESULT_OK, while a RESULT_OK under it matches no case in the switch
	 * and does nothing.
	 */
	private static final int REQUEST_EDIT_RESUME = 2010;

	/**
	 * When true, back goes straight to the discard dialog, and a successful save leads on to
	 * EditResumeActivity instead of returning a result.
	 */
	public static final String EXTRA_IS_FROM_CREATE_RESUME = "is_from_create_resume";
	/**
	 * Field configuration that drives row visibility and the required-field checks;
	 * applyLayoutContents calls getters on it without a null check, so the caller must supply it.
	 */
	public static final String EXTRA_PERSONAL_FIELD = "personal_field";
	/**
	 * Also reused as the result extra key under which onPersonalUpdated returns the server's
	 * result bean.
	 */
	public static final String EXTRA_PERSONAL_INFO = "personal_info";
	public static final String EXTRA_IS_LAST_COMPANY_SHOW = "is_last_company_show";

	/**
	 * These share one switch in onActivityResult with the literal codes 21, 7 and 9 and the two
	 * ResumeImportController codes, so all must stay distinct or the switch will not compile.
	 */
	public static final int REQUEST_LIVING_PLACE = 1, REQUEST_SOURCE_REGION = 2;

	private boolean isFromCreateResume;
	private ResumePersonalInfoChildField personalField;

	private LinearLayout nameLayout, sexLayout, birthdayLayout, livingPlaceLayout, workTimeLayout, degreeLayout, sourceRegionLayout, careerStatusLayout, careerStatusDivider, mobileLayout, telephoneLayout,
		emailLayout, qqLayout, homePageLayout, lastCompanyLayout;

	/**
	 * Reused by the three ResumeFieldSelectActivity launches; each click builds a new Intent into
	 * it.
	 */
	private Intent launchIntent;
	/**
	 * Assigned to this at the start of initData; onClick builds the selector intents with it.
	 */
	private Context context;
	/**
	 * DTO being edited; replaced by an empty DTO when the intent has none, and overwritten field
	 * by field both when saving and when checking for changes on exit.
	 */
	private PersonalInfoDto personalInfo;
	private boolean isLastCompanyShow;

	// View
	private TextView titleText;
	private ImageButton backButton;
	private Button okButton;
	private RelativeLayout genderButton, birthdayButton, livingPlaceButton, workTimeButton, topEducationButton, sourceRegionButton, jobStatusButton, uploadPhotoButton;
	private TextView nameLabel;
	private TextView genderLabel;
	private TextView birthdayLabel;
	private TextView livingPlaceLabel;
	private TextView workTimeLabel;
	private ImageView startWorkTimeTag;
	private TextView topEducationLabel;
	private TextView sourceRegionLabel;
	private TextView jobStatusLabel;
	private TextView lastCompanyLabel;
	private TextView lastJobLabel;
	private TextView mobileLabel;
	private TextView phoneLabel;
	private TextView emailLabel;
	private TextView qqLabel;
	private TextView homePageLabel;
	private TextView uploadPhotoLabel;
	private DelEditText nameEdit;
	private TextView genderText;
	/**
	 * Package-private, unlike most views here, so other classes in this package can reach it
	 * directly.
	 */
	TextView birthdayText;
	private TextView livingPlaceText;
	TextView workTimeText;
	private TextView topEducationText;
	private TextView sourceRegionText;
	private TextView jobStatusText;
	private DelEditText lastCompanyEdit;
	// Local
	private String name, sex;
	/**
	 * Birthday year and month as strings; the month has leading zeros stripped in initData, so May
	 * is held as "5".
	 */
	String birthdayYear, birthdayMonth;
	private String birthdayDay, residenceCity;
	/**
	 * Raw start-work-time string from the DTO, passed to DateUtil for display and validation.
	 */
	String startWorkTime;
	private String degree;
	private String sourceRegion, careerStatus, mobile, telephone, email, qq, homePage;
	/**
	 * Created in initPickers, so confirmDiscardChanges needs initData to have run first.
	 */
	private SaveChangeDialog infoDialogHelper;

	private DatePickerDialog birthdayPicker;
	private DatePickerDialog workTimePicker;
	/**
	 * Replaced wholesale by the list the region selector returns. TOTAL_COUNT 1 is passed to the
	 * selector, and only element 0 is ever read.
	 */
	private List<RegularDto> selectedLivingPlaces = new ArrayList<RegularDto>();
	private List<RegularDto> selectedSourceRegions = new ArrayList<RegularDto>();

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		// Order matters below: initViews must find the views before initListeners attaches to
		// them, and initData fills those views and needs personalInfo from the intent.
		super.onCreate(savedInstanceState);
		setContentView(R.layout.edit_persional_info_activity);
		Intent intent = getIntent();
		isFromCreateResume = intent.getBooleanExtra(EXTRA_IS_FROM_CREATE_RESUME, false);

		// Flags the resume center for a reload even before anything is saved when arriving from
		// resume creation.
		if (isFromCreateResume)
			ResumeFieldHelper.setResumeCenterNeedOverload(true);

		personalField = (ResumePersonalInfoChildField)intent.getSerializableExtra(EXTRA_PERSONAL_FIELD);
		personalInfo = (PersonalInfoDto)intent.getSerializableExtra(EXTRA_PERSONAL_INFO);
		isLastCompanyShow = intent.getBooleanExtra(EXTRA_IS_LAST_COMPANY_SHOW, false);
		initViews();
		initListeners();
		initData();

		AppUtils.setGreenStatusBar(this);
	}

	@Override
	public void onClick(View v)
	{
		switch (v.getId())
		{
			case R.id.back_btn:
				// Same routing as onBackPressed: the create flow asks directly, while editing only
				// asks when something changed.
				if (isFromCreateResume)
					confirmDiscardChanges();
				else
					checkChangesAndExit();
				break;

			case R.id.ok_btn:
				savePersonalInfo();
				break;

			case R.id.gender_btn:
				MobclickAgent.onEvent(getApplicationContext(), EventCodes.EVENT_EDIT_GENDER);
				launchIntent = new Intent(context, ResumeFieldSelectActivity.class);
				// setFlags replaces every intent flag with this value; 21 is also the request
				// code, matched by case 21 in onActivityResult.
				launchIntent.setFlags(21);
				startActivityForResult(launchIntent, 21);
				break;

			case R.id.birthday_btn:
				MobclickAgent.onEvent(getApplicationContext(), EventCodes.EVENT_EDIT_BIRTHDAY);
				birthdayPicker.show();
				break;

			case R.id.live_place_btn:
				MobclickAgent.onEvent(getApplicationContext(), EventCodes.EVENT_EDIT_LIVE_PLACE);
				Intent intent = new Intent(this, LivingPlaceRegularActivity.class);
				intent.setFlags(200);
				intent.putExtra("select_list", (Serializable)selectedLivingPlaces);
				intent.putExtra("language", ResumeFieldHelper.getLanguage());
				intent.putExtra("TOTAL_COUNT", 1);
				startActivityForResult(intent, REQUEST_LIVING_PLACE);
				break;

			case R.id.work_time_btn:
				MobclickAgent.onEvent(getApplicationContext(), EventCodes.EVENT_EDIT_WORK_TIME);
				workTimePicker.show();
				break;

			case R.id.top_education_btn:
				MobclickAgent.onEvent(getApplicationContext(), EventCodes.EVENT_EDIT_TOP_EDUCATION);
				launchIntent = new Intent(context, ResumeFieldSelectActivity.class);
				launchIntent.setFlags(7);
				startActivityForResult(launchIntent, 7);
				break;

			case R.id.source_region_btn:
				// Unlike the other selector launches, this one logs no analytics event and sets no
				// intent flags.
				Intent intent2 = new Intent(this, SourceRegionRegularActivity.class);
				intent2.putExtra("select_list", (Serializable)selectedSourceRegions);
				intent2.putExtra("language", ResumeFieldHelper.getLanguage());
				intent2.putExtra("TOTAL_COUNT", 1);
				startActivityForResult(intent2, REQUEST_SOURCE_REGION);
				break;

			case R.id.job_status_btn:
				MobclickAgent.onEvent(getApplicationContext(), EventCodes.EVENT_EDIT_JOB_STATUS);
				launchIntent = new Intent(context, ResumeFieldSelectActivity.class);
				launchIntent.setFlags(9);
				startActivityForResult(launchIntent, 9);
				break;

			case R.id.upload_photo_btn:
				MobclickAgent.onEvent(getApplicationContext(), EventCodes.EVENT_UPLOAD_PHOTO);
				showPhotoMethodDialog();
				break;

			default:
				break;
		}
	}

	/**
	 * Built on first use and then reused for every later tap on the upload button.
	 */
	private SlideDialog photoMethodDialog;

	private void showPhotoMethodDialog()
	{
		if (photoMethodDialog == null)
		{
			String[] items = getResources().getStringArray(R.array.set_head_image_method);
			photoMethodDialog = new SlideDialog.CustomDialogBuilder(this).setTitle(getString(R.string.set_head_image_dialog_title)).setItems(items, new EditPersonalInfoPhotoDialogListener(this))
				.create();
		}
		photoMethodDialog.show();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		super.onActivityResult(requestCode, resultCode, data);
		// Only RESULT_OK is handled by the switch, so a cancelled selector leaves the previous
		// value and text in place.
		if (resultCode == RESULT_OK)
		{
			switch (requestCode)
			{
				case 21:
					// data is dereferenced without a check, so an OK result for these codes is
					// expected to carry an intent; a null "result" extra leaves sex unchanged.
					RegularDto gender = (RegularDto)data.getSerializableExtra("result");
					if (gender != null)
					{
						sex = gender.getDataValue();
						genderText.setText(gender.getDataNameByLanguage(ResumeFieldHelper.getLanguage()));
					}
					break;
				case REQUEST_LIVING_PLACE:
					// A null or empty returned list clears the displayed text, and
					// savePersonalInfo then writes "" as the residence city.
					selectedLivingPlaces = (List<RegularDto>)data.getSerializableExtra("select_list");
					if (selectedLivingPlaces != null && selectedLivingPlaces.size() != 0)
					{
						StringBuilder builder = new StringBuilder();
						// The text is the names along the area chain of the first selected code,
						// appended with no separator; a two-level chain of province then city
						// shows both names joined.
						List<RegularDto> chain = RegularLookup.getAreaChain(selectedLivingPlaces.get(0).getDataValue());
						for (int i = 0; i < chain.size(); i++)
							builder.append(chain.get(i).getDataNameByLanguage(ResumeFieldHelper.getLanguage()));
						livingPlaceText.setText(builder.toString());
					}
					else
						livingPlaceText.setText("");
					break;
				case REQUEST_SOURCE_REGION:
					selectedSourceRegions = (List<RegularDto>)data.getSerializableExtra("select_list");
					if (selectedSourceRegions != null && selectedSourceRegions.size() != 0)
					{
						StringBuilder builder = new StringBuilder();
						List<RegularDto> chain = RegularLookup.getAreaChain(selectedSourceRegions.get(0).getDataValue());
						for (int i = 0; i < chain.size(); i++)
							builder.append(chain.get(i).getDataNameByLanguage(ResumeFieldHelper.getLanguage()));
						sourceRegionText.setText(builder.toString());
					}
					else
						sourceRegionText.setText("");
					break;
				case 7:
					RegularDto education = (RegularDto)data.getSerializableExtra("result");
					if (education != null)
					{
						topEducationText.setText(education.getDataNameByLanguage(ResumeFieldHelper.getLanguage()));
						degree = education.getDataValue();
					}
					break;
				case 9:
					RegularDto jobStatus = (RegularDto)data.getSerializableExtra("result");
					if (jobStatus != null)
					{
						jobStatusText.setText(jobStatus.getDataNameByLanguage(ResumeFieldHelper.getLanguage()));
						careerStatus = jobStatus.getDataValue();
					}
					break;
				// Import result only starts the crop step; the cropped image comes back under
				// REQUEST_CROP.
				case ResumeImportController.REQUEST_IMPORT:
					// 拍好的照片先裁剪
					ResumeImportController.startImport(this);
					break;
				case ResumeImportController.REQUEST_CROP:
					// 裁剪后的头像在 "data" 中，存为 head.jpg 后上传
					Bitmap head = data == null || data.getExtras() == null ? null : (Bitmap)data.getExtras().getParcelable("data");
					// With no intent, no extras or no bitmap under "data", nothing is saved or
					// uploaded and no message is shown.
					if (head != null)
					{
						AppFileManager.getInstance().saveHeadImage(head);
						File headFile = new File(AppFileManager.getInstance().getImagePath("head.jpg", Action.ResponseType.IMAGE_HEAD));
						loadingDialog.show();
						// The file is written before its path is resolved and uploaded;
						// HeadUploadCallback dismisses the loading dialog on both success and
						// error.
						ApiRequests.uploadFile(new HeadUploadCallback(), new FilePart[] { new FilePart(headFile) }, SearchParams.FILTER_58, UserSession.getUserId(), "", "");
					}
					break;
			}
		}
		else if (requestCode == REQUEST_EDIT_RESUME)
		{
			// Any non-OK return from EditResumeActivity still reports RESULT_OK to this screen's
			// caller and closes it.
			setResult(RESULT_OK, new Intent());
			finish();
		}
	}

	@Override
	public void onBackPressed()
	{
		if (isFromCreateResume)
			confirmDiscardChanges();
		else
			checkChangesAndExit();
	}

	/**
	 * Looks up every row, label and input; when no user is logged in, mobile and email are made
	 * non-editable.
	 */
	@Override
	protected void initViews()
	{
		nameLayout = ((LinearLayout)findViewById(R.id.name_layout));
		sexLayout = ((LinearLayout)findViewById(R.id.sex_layout));
		birthdayLayout = ((LinearLayout)findViewById(R.id.birthday_layout));
		livingPlaceLayout = ((LinearLayout)findViewById(R.id.living_place_layout));
		workTimeLayout = ((LinearLayout)findViewById(R.id.work_time_layout));
		degreeLayout = ((LinearLayout)findViewById(R.id.degree_layout));
		sourceRegionLayout = ((LinearLayout)findViewById(R.id.source_region_layout));
		careerStatusLayout = ((LinearLayout)findViewById(R.id.career_status_layout));
		careerStatusDivider = ((LinearLayout)findViewById(R.id.career_status_dividing));
		mobileLayout = ((LinearLayout)findViewById(R.id.mobile_layout));
		telephoneLayout = ((LinearLayout)findViewById(R.id.telephone_layout));
		emailLayout = ((LinearLayout)findViewById(R.id.email_layout));
		qqLayout = ((LinearLayout)findViewById(R.id.qq_layout));
		homePageLayout = ((LinearLayout)findViewById(R.id.homepage_layout));
		lastCompanyLayout = ((LinearLayout)findViewById(R.id.last_company_layout));

		titleText = (TextView)findViewById(R.id.title_text);
		// top bar
		backButton = (ImageButton)findViewById(R.id.back_btn);
		okButton = (Button)findViewById(R.id.ok_btn);

		// direct to corresponding page
		genderButton = (RelativeLayout)findViewById(R.id.gender_btn);
		birthdayButton = (RelativeLayout)findViewById(R.id.birthday_btn);
		livingPlaceButton = (RelativeLayout)findViewById(R.id.live_place_btn);
		workTimeButton = (RelativeLayout)findViewById(R.id.work_time_btn);
		topEducationButton = (RelativeLayout)findViewById(R.id.top_education_btn);
		sourceRegionButton = (RelativeLayout)findViewById(R.id.source_region_btn);
		jobStatusButton = (RelativeLayout)findViewById(R.id.job_status_btn);
		uploadPhotoButton = (RelativeLayout)findViewById(R.id.upload_photo_btn);
		// id_labels
		nameLabel = (TextView)findViewById(R.id.name);
		genderLabel = (TextView)findViewById(R.id.gender);
		birthdayLabel = (TextView)findViewById(R.id.birthday);
		livingPlaceLabel = (TextView)findViewById(R.id.live_place);
		workTimeLabel = (TextView)findViewById(R.id.work_time);
		startWorkTimeTag = (ImageView)findViewById(R.id.start_work_time_tag);
		topEducationLabel = (TextView)findViewById(R.id.top_education);
		sourceRegionLabel = (TextView)findViewById(R.id.source_region);
		jobStatusLabel = (TextView)findViewById(R.id.job_status);
		lastCompanyLabel = (TextView)findViewById(R.id.last_company);
		lastJobLabel = (TextView)findViewById(R.id.last_job);
		mobileLabel = (TextView)findViewById(R.id.mobile_text);
		phoneLabel = (TextView)findViewById(R.id.phone_text);
		emailLabel = (TextView)findViewById(R.id.email_text);
		qqLabel = (TextView)findViewById(R.id.qq_text);
		homePageLabel = (TextView)findViewById(R.id.homepage_text);
		uploadPhotoLabel = (TextView)findViewById(R.id.upload_photo_text);
		// id_edit
		nameEdit = (DelEditText)findViewById(R.id.name_edit);
		genderText = (TextView)findViewById(R.id.gender_text);
		birthdayText = (TextView)findViewById(R.id.birthday_text);
		livingPlaceText = (TextView)findViewById(R.id.live_place_text);
		workTimeText = (TextView)findViewById(R.id.work_time_text);
		topEducationText = (TextView)findViewById(R.id.top_education_text);
		sourceRegionText = (TextView)findViewById(R.id.source_region_text);
		jobStatusText = (TextView)findViewById(R.id.job_status_text);
		lastCompanyEdit = (DelEditText)findViewById(R.id.last_company_edit);
		mobilePhoneEdit = (DelEditText)findViewById(R.id.mobile_phone_edit);
		phoneEdit = (DelEditText)findViewById(R.id.phone_edit);
		emailEdit = (AutoEmailCompleteEditText)findViewById(R.id.email_edit);
		emailEdit.setBackgroundNone();
		// Without a login, the mobile and email inputs get a white background and cannot be
		// clicked or edited.
		if (!UserSession.isLoggedIn(getApplicationContext()))
		{
			mobilePhoneEdit.setBackgroundColor(getApplicationContext().getResources().getColor(R.color.white));
			mobilePhoneEdit.setClickable(false);
			mobilePhoneEdit.setEnabled(false);
			emailEdit.setBackgroundColor(getApplicationContext().getResources().getColor(R.color.white));
			emailEdit.setClickable(false);
			emailEdit.setEnabled(false);
		}

		qqEdit = (DelEditText)findViewById(R.id.qq_edit);
		homePageEdit = (DelEditText)findViewById(R.id.homepage_edit);

		// initData requests focus on this view last, so none of the visible input fields starts
		// focused.
		focusEdit = (EditText)findViewById(R.id.focus_edit);
	}

	DelEditText mobilePhoneEdit;
	private DelEditText phoneEdit;
	private AutoEmailCompleteEditText emailEdit;
	private DelEditText qqEdit;
	private DelEditText homePageEdit;

	private EditText focusEdit;

	/**
	 * Re-enables the email suggestion drop-down each time the window gains focus; initData turns
	 * it off only while filling the saved email.
	 */
	@Override
	public void onWindowFocusChanged(boolean hasFocus)
	{
		super.onWindowFocusChanged(hasFocus);
		if (hasFocus)
			emailEdit.setDropDownEnable(true);
	}

	/**
	 * Every button routes to onClick; the name and contact fields are plain inputs and need no
	 * listener.
	 */
	@Override
	protected void initListeners()
	{
		backButton.setOnClickListener(this);
		okButton.setOnClickListener(this);
		genderButton.setOnClickListener(this);
		birthdayButton.setOnClickListener(this);
		livingPlaceButton.setOnClickListener(this);
		workTimeButton.setOnClickListener(this);
		topEducationButton.setOnClickListener(this);
		jobStatusButton.setOnClickListener(this);
		sourceRegionButton.setOnClickListener(this);
		uploadPhotoButton.setOnClickListener(this);
	}

	/**
	 * Creates the discard helper and both year-month pickers, seeded from the DTO; it must run
	 * after personalInfo is known to be non-null.
	 */
	@SuppressWarnings("deprecation")
	private void initPickers()
	{
		infoDialogHelper = new SaveChangeDialog();
		Calendar now = Calendar.getInstance();
		Integer year, month, day;
		try
		{
			// Each birthday part is parsed after removing "-", for example "1990-" gives 1990. Any
			// failure, including a null getter result, falls to the catch.
			year = Integer.valueOf(personalInfo.getBirthdayY().replace("-", ""));
		}
		catch (Exception e)
		{
			year = now.get(Calendar.YEAR);
		}

		try
		{
			month = Integer.valueOf(personalInfo.getBirthdayM().replace("-", ""));
		}
		catch (Exception e)
		{
			// Calendar.MONTH is zero-based, so the fallback adds 1; in July it yields 7.
			month = now.get(Calendar.MONTH);
			month += 1;
		}

		try
		{
			day = Integer.valueOf(personalInfo.getBirthdayD().replace("-", ""));
		}
		catch (Exception e)
		{
			day = 1;
		}
		birthdayPicker = new DatePickerDialog(this, DatePickerDialog.DatePickerType.YEAR_MONTH);
		// Both pickers allow years from 1950 up to the current year.
		birthdayPicker.setYearRange(1950, Calendar.getInstance().get(Calendar.YEAR), false);
		birthdayPicker.setSelectedYearMonth(year.intValue(), month.intValue());
		birthdayPicker.setPickListener(new EditPersonalInfoLocationPickerListener(this));

		Integer year2, month2, day2;
		// An empty start time, or one whose formatted parts fail to parse, opens the picker at
		// today's year and month.
		if (!TextUtils.isEmpty(personalInfo.getStartWorkTime()))
		{
			// If formatShortDate yields "2015-07-01", the parts parse to 2015, 7 and 1, and the
			// picker opens at 2015/7.
			String[] tmp = DateUtil.formatShortDate(personalInfo.getStartWorkTime()).split("-");
			try
			{
				year2 = Integer.valueOf(tmp[0]);
				month2 = Integer.valueOf(tmp[1]);
				day2 = Integer.valueOf(tmp[2]);
			}
			catch (Exception e)
			{
				year2 = now.get(Calendar.YEAR);
				month2 = now.get(Calendar.MONTH);
				month2 += 1;
				day2 = now.get(Calendar.DAY_OF_MONTH);
			}
		}
		else
		{
			year2 = now.get(Calendar.YEAR);
			month2 = now.get(Calendar.MONTH);
			month2 += 1;
			day2 = now.get(Calendar.DAY_OF_MONTH);
		}
		workTimePicker = new DatePickerDialog(this, DatePickerDialog.DatePickerType.YEAR_MONTH);
		workTimePicker.setYearRange(1950, Calendar.getInstance().get(Calendar.YEAR), false);
		workTimePicker.setSelectedYearMonth(year2.intValue(), month2.intValue());

		workTimePicker.setPickListener(new EditPersonalInfoDatePickerListener(this));
	}

	/**
	 * Loads the DTO into the local fields and views, then snapshots its string form and mobile for
	 * later comparison.
	 */
	private void initData()
	{
		context = this;
		// Runs before the null check because it reads only personalField and the user type, not
		// personalInfo.
		applyLayoutContents();
		if (personalInfo == null)
			personalInfo = new PersonalInfoDto();
		loadRegularSelections();
		applyLabels();
		initLoadingDialog();
		initPickers();

		// Empty name, city, region, telephone, QQ and home page are stored as "" before the
		// snapshot, so that the "" later read back from an empty input compares equal in
		// checkChangesAndExit.
		if (TextUtils.isEmpty(personalInfo.getName()))
			personalInfo.setName("");
		name = personalInfo.getName();
		nameEdit.setText(name);

		sex = personalInfo.getSex();

		if (TextUtils.isEmpty(personalInfo.getResidenceCity()))
			personalInfo.setResidenceCity("");
		residenceCity = personalInfo.getResidenceCity();

		startWorkTime = personalInfo.getStartWorkTime();
		degree = personalInfo.getDegree();

		if (TextUtils.isEmpty(personalInfo.getSourceRegion()))
			personalInfo.setSourceRegion("");
		sourceRegion = personalInfo.getSourceRegion();

		careerStatus = personalInfo.getCareerStatus();
		mobile = personalInfo.getMobile();

		if (TextUtils.isEmpty(personalInfo.getTelephone()))
			personalInfo.setTelephone("");
		telephone = personalInfo.getTelephone();

		// Records that an email existed at load, so savePersonalInfo can refuse to clear it.
		if (!TextUtils.isEmpty(personalInfo.getEmail()))
			hasEmail = true;
		email = personalInfo.getEmail();

		if (TextUtils.isEmpty(personalInfo.getQq()))
			personalInfo.setQq("");
		qq = personalInfo.getQq();

		if (TextUtils.isEmpty(personalInfo.getHomePage()))
			personalInfo.setHomePage("");
		homePage = personalInfo.getHomePage();

		// Only the male and female codes get a display text; any other non-empty code leaves the
		// gender text as it was.
		if (!TextUtils.isEmpty(sex))
		{
			if (SearchParams.LANGUAGE_CN.equals(ResumeFieldHelper.getLanguage()))
			{
				if (sex.equals(SearchParams.SEX_MALE))
					genderText.setText(getString(R.string.male));
				else
					if (sex.equals(SearchParams.SEX_FEMALE))
						genderText.setText(getString(R.string.female));
			}
			else
			{
				if (sex.equals(SearchParams.SEX_MALE))
					genderText.setText(getString(R.string.male_en));
				else
					if (sex.equals(SearchParams.SEX_FEMALE))
						genderText.setText(getString(R.string.female_en));
			}
		}
		// The birthday is shown only when a year exists; a missing day defaults to "1".
		if (!TextUtils.isEmpty(personalInfo.getBirthdayY()))
		{
			if (TextUtils.isEmpty(personalInfo.getBirthdayD()))
				birthdayDay = "1";
			else
				birthdayDay = personalInfo.getBirthdayD();

			try
			{
				birthdayYear = personalInfo.getBirthdayY();
				// "^0*" strips leading zeros, so "05" becomes "5" and "01" becomes "1"; the text
				// then reads, for example, "1990-5".
				birthdayMonth = personalInfo.getBirthdayM().replaceFirst("^0*", "");
				birthdayMonth.replace("-", "");
				birthdayDay = birthdayDay.replaceFirst("^0*", "");
				birthdayDay.replace("-", "");
				birthdayText.setText(birthdayYear + "-" + birthdayMonth);
			}
			catch (Exception e)
			{
				// A failure here, such as a null month, leaves the birthday text unset, but
				// birthdayYear has already been assigned.
				e.printStackTrace();
			}
		}

		// Stored area codes are shown through UserSession.getAddressInfo here, while later
		// selector results are shown through the area chain.
		if (!TextUtils.isEmpty(personalInfo.getResidenceCity()))
			livingPlaceText.setText(UserSession.getAddressInfo(personalInfo.getResidenceCity(), ResumeFieldHelper.getLanguage()));
		if (!TextUtils.isEmpty(personalInfo.getSourceRegion()))
			sourceRegionText.setText(UserSession.getAddressInfo(personalInfo.getSourceRegion(), ResumeFieldHelper.getLanguage()));
		if (!TextUtils.isEmpty(personalInfo.getStartWorkTime()))
			workTimeText.setText(DateUtil.formatYearMonth(personalInfo.getStartWorkTime()));
		if (!TextUtils.isEmpty(personalInfo.getDegree()))
			topEducationText.setText(RegularLookup.findDegreeName(personalInfo.getDegree(), ResumeFieldHelper.getLanguage()));

		// fall back to the default career status when none is set or it has no display name
		if (TextUtils.isEmpty(personalInfo.getCareerStatus()) || TextUtils.isEmpty(RegularLookup.findCareerStatusName(personalInfo.getCareerStatus(), ResumeFieldHelper.getLanguage())))
		{
			careerStatus = SearchParams.DEFAULT_CAREER_STATUS;
			personalInfo.setCareerStatus(careerStatus);
		}
		// After the fallback above, the status code always has a lookup name to show.
		jobStatusText.setText(RegularLookup.findCareerStatusName(personalInfo.getCareerStatus(), ResumeFieldHelper.getLanguage()));
		mobilePhoneEdit.setText(personalInfo.getMobile());
		phoneEdit.setText(personalInfo.getTelephone());
		// The drop-down is switched off around setText so that filling the saved email does not
		// open suggestions.
		emailEdit.setDropDownEnable(false);
		emailEdit.setText(personalInfo.getEmail());
		emailEdit.setDropDownEnable(true);
		qqEdit.setText(qq);
		homePageEdit.setText(homePage);
		// Taken after all normalisation and the career-status default, so an untouched form
		// produces the same string in checkChangesAndExit.
		originalInfoJson = personalInfo.toString();
		originalMobile = personalInfo.getMobile();
		focusEdit.requestFocus();
	}

	/**
	 * String form of the DTO as loaded; compared against personalInfo.toString() when leaving.
	 */
	private String originalInfoJson;
	private boolean hasEmail = false;

	private void loadRegularSelections()
	{
		// Seeds each list with at most one area from the stored codes; a failed lookup leaves the
		// list empty, so the selector opens with nothing picked.
		RegularDto location = RegularLookup.getAreaDto(personalInfo.getResidenceCity());
		if (location != null)
			selectedLivingPlaces.add(location);
		RegularDto sourceRegion = RegularLookup.getAreaDto(personalInfo.getSourceRegion());
		if (sourceRegion != null)
			selectedSourceRegions.add(sourceRegion);
	}

	private void applyLabels()
	{
		// Chinese labels when the resume language is LANGUAGE_CN; otherwise English labels, plus
		// the English save button text and input hints.
		if (SearchParams.LANGUAGE_CN.equals(ResumeFieldHelper.getLanguage()))
		{
			titleText.setText(getString(R.string.personal_info));
			nameLabel.setText(getString(R.string.name));
			genderLabel.setText(getString(R.string.gender));
			birthdayLabel.setText(getString(R.string.birthday));
			livingPlaceLabel.setText(getString(R.string.live_place));
			workTimeLabel.setText(getString(R.string.work_time));
			topEducationLabel.setText(getString(R.string.top_education));
			sourceRegionLabel.setText(getString(R.string.source_region));
			jobStatusLabel.setText(getString(R.string.job_status));
			mobileLabel.setText(getString(R.string.mobile_phone));
			phoneLabel.setText(getString(R.string.phone));
			emailLabel.setText(getString(R.string.Email));
			qqLabel.setText(getString(R.string.qq));
			homePageLabel.setText(getString(R.string.home_page));
			uploadPhotoLabel.setText(getString(R.string.up_load_photo));
		}
		else
		{
			okButton.setText(getString(R.string.save_en));
			titleText.setText(getString(R.string.personal_info_en));
			nameLabel.setText(getString(R.string.name_en));
			nameEdit.setHint(getString(R.string.input_plz_en));
			genderLabel.setText(getString(R.string.gender_en));
			birthdayLabel.setText(getString(R.string.birthday_en));
			livingPlaceLabel.setText(getString(R.string.live_place_en));
			workTimeLabel.setText(getString(R.string.work_time_en));
			topEducationLabel.setText(getString(R.string.top_education_en));
			sourceRegionLabel.setText(getString(R.string.source_region_en));
			jobStatusLabel.setText(getString(R.string.job_status_en));
			mobileLabel.setText(getString(R.string.mobile_phone_en));
			mobilePhoneEdit.setHint(getString(R.string.input_plz_en));
			phoneLabel.setText(getString(R.string.phone_en));
			phoneEdit.setHint(getString(R.string.input_plz_en));
			emailLabel.setText(getString(R.string.Email));
			emailEdit.setHint(getString(R.string.input_plz_en));
			qqLabel.setText(getString(R.string.qq));
			qqEdit.setHint(getString(R.string.input_plz_en));
			homePageLabel.setText(getString(R.string.home_page_en));
			homePageEdit.setHint(getString(R.string.input_plz_en));
			uploadPhotoLabel.setText(getString(R.string.up_load_photo_en));
		}
	}

	private void applyLayoutContents()
	{
		// Each row's visibility comes from its field's display setting in the configuration.
		ResumeFieldHelper.setVisibilityByType(personalField.getName().getDisplay(), nameLayout);
		ResumeFieldHelper.setVisibilityByType(personalField.getSex().getDisplay(), sexLayout);
		ResumeFieldHelper.setVisibilityByType(personalField.getBirthday().getDisplay(), birthdayLayout);
		ResumeFieldHelper.setVisibilityByType(personalField.getResidenceCity().getDisplay(), livingPlaceLayout);
		ResumeFieldHelper.setVisibilityByType(personalField.getDegree().getDisplay(), degreeLayout);
		ResumeFieldHelper.setVisibilityByType(personalField.getSourceRegion().getDisplay(), sourceRegionLayout);
		ResumeFieldHelper.setVisibilityByType(personalField.getMobile().getDisplay(), mobileLayout);
		ResumeFieldHelper.setVisibilityByType(personalField.getTelephone().getDisplay(), telephoneLayout);
		ResumeFieldHelper.setVisibilityByType(personalField.getEmail().getDisplay(), emailLayout);
		ResumeFieldHelper.setVisibilityByType(personalField.getCareerStatus().getDisplay(), careerStatusLayout);
		ResumeFieldHelper.setVisibilityByType(personalField.getQq().getDisplay(), qqLayout);
		ResumeFieldHelper.setVisibilityByType(personalField.getHomePage().getDisplay(), homePageLayout);
		// INVISIBLE hides the start-work-time tag but keeps its space in the row layout.
		if (!UserSession.getUserType().equals(SearchParams.USER_TYPE_WORK_TIME_REQUIRED))
		{
			startWorkTimeTag.setVisibility(View.INVISIBLE);
		}
	}

	private void initLoadingDialog()
	{
		loadingDialog = new LoadingDialog(this);
	}

	/**
	 * Created in initData and shown during both the personal-info update and the head upload.
	 */
	private LoadingDialog loadingDialog;
	/**
	 * Mobile number at load time: a non-empty value cannot be cleared, a change to it triggers
	 * confirmation, and an empty value leads to the post-save notice dialog.
	 */
	String originalMobile;

	/**
	 * Reads the inputs, runs the checks in order and stops at the first failure with a toast in
	 * the resume language; the DTO is written only after every check passes.
	 */
	final void savePersonalInfo()
	{
		name = nameEdit.getText().toString();
		// Only the first selected area is used; no selection saves "".
		if (selectedLivingPlaces != null && selectedLivingPlaces.size() > 0)
			residenceCity = selectedLivingPlaces.get(0).getDataValue();
		else
			residenceCity = "";
		if (selectedSourceRegions != null && selectedSourceRegions.size() > 0)
			sourceRegion = selectedSourceRegions.get(0).getDataValue();
		else
			sourceRegion = "";

		mobile = mobilePhoneEdit.getText().toString();
		telephone = phoneEdit.getText().toString();
		// Email is trimmed here, so surrounding spaces neither fail the format check nor get
		// saved.
		email = emailEdit.getText().toString().trim();
		qq = qqEdit.getText().toString();
		homePage = homePageEdit.getText().toString();

		// Required-field checks come first; validateInput shows its own message.
		if (!validateInput())
			return;

		if (DateUtil.isValidBirthYear(birthdayYear) == false)
		{
			if (ResumeFieldHelper.getLanguage().equals(SearchParams.LANGUAGE_CN))
				ToastUtil.showResource(R.string.birthday_error);
			else
				ToastUtil.showResource(R.string.birthday_error_en);
			return;
		}
		// The start time goes through DateUtil.isValidBirthDate before the ordering check below.
		if (!DateUtil.isValidBirthDate(startWorkTime))
		{
			if (ResumeFieldHelper.getLanguage().equals(SearchParams.LANGUAGE_CN))
				ToastUtil.showResource(R.string.work_time_error);
			else
				ToastUtil.showResource(R.string.work_time_error_en);
			return;
		}
		// Skipped when no start time is set; otherwise it fails whenever DateUtil.isBeforeDate
		// returns false for the start time against the birth year, month and day.
		if (!TextUtils.isEmpty(startWorkTime) && !DateUtil.isBeforeDate(startWorkTime, birthdayYear, birthdayMonth, birthdayDay))
		{
			if (ResumeFieldHelper.getLanguage().equals(SearchParams.LANGUAGE_CN))
				ToastUtil.showResource(R.string.work_time_error);
			else
				ToastUtil.showResource(R.string.work_time_error_en);
			return;
		}
		// An account that had a mobile number cannot save with it emptied.
		if (!TextUtils.isEmpty(originalMobile) && TextUtils.isEmpty(mobile))
		{
			if (ResumeFieldHelper.getLanguage().equals(SearchParams.LANGUAGE_CN))
				ToastUtil.showResource(R.string.can_not_delete_login_user);
			else
				ToastUtil.showResource(R.string.can_not_delete_login_user_en);
			return;
		}
		if (!Validator.isValidLength(mobile))
		{
			if (ResumeFieldHelper.getLanguage().equals(SearchParams.LANGUAGE_CN))
				ToastUtil.showResource(R.string.mobile_phone_error_message);
			else
				ToastUtil.showResource(R.string.mobile_phone_error_message_en);
			return;
		}
		// The same message is used when an email present at load has been cleared.
		if (hasEmail && TextUtils.isEmpty(email))
		{
			if (ResumeFieldHelper.getLanguage().equals(SearchParams.LANGUAGE_CN))
				ToastUtil.showResource(R.string.can_not_delete_login_user);
			else
				ToastUtil.showResource(R.string.can_not_delete_login_user_en);
			return;
		}
		if (!TextUtils.isEmpty(email) && !Validator.isEmail(email))
		{
			if (ResumeFieldHelper.getLanguage().equals(SearchParams.LANGUAGE_CN))
				ToastUtil.showResource(R.string.regist_email_error);
			else
				ToastUtil.showResource(R.string.regist_email_error_en);
			return;
		}

		// All values, including the ones set by pickers and selectors, are copied into the DTO
		// before any dialog or request.
		personalInfo.setName(name);
		personalInfo.setSex(sex);
		personalInfo.setBirthdayY(birthdayYear);
		personalInfo.setBirthdayM(birthdayMonth);
		personalInfo.setBirthdayD(birthdayDay);
		personalInfo.setResidenceCity(residenceCity);
		personalInfo.setStartWorkTime(startWorkTime);
		personalInfo.setDegree(degree);
		personalInfo.setSourceRegion(sourceRegion);
		personalInfo.setCareerStatus(careerStatus);
		personalInfo.setMobile(mobile);
		personalInfo.setTelephone(telephone);
		personalInfo.setEmail(email);
		personalInfo.setQq(qq);
		personalInfo.setHomePage(homePage);

		// mobile comes from getText().toString() and is never null here. An unchanged number, or a
		// number added where none existed, is submitted at once.
		if (mobile.equals(originalMobile))
		{
			submitPersonalInfo();
		}
		else
		{
			// ask for confirmation before replacing an existing mobile number
			if (!TextUtils.isEmpty(originalMobile))
			{
				SlideDialog dialog = null;
				// The message text depends on whether Validator.isMobile accepts the new number;
				// each dialog's buttons are wired to listener objects built with this activity.
				if (Validator.isMobile(mobile))
				{
					dialog = new SlideDialog.CustomDialogBuilder(this).setTitle(R.string.notice).setMessage(getString(R.string.change_mobie_msg, mobile)).setPositiveButton(R.string.ok, new EditPersonalInfoSaveListener(this))
						.setNegativeButton(R.string.cancel, new EditPersonalInfoClearListener(this)).create();
				}
				else
				{
					dialog = new SlideDialog.CustomDialogBuilder(this).setTitle(R.string.notice).setMessage(getString(R.string.change_non_china_mobie_msg, mobile))
						.setPositiveButton(R.string.ok, new EditPersonalInfoCancelListener(this)).setNegativeButton(R.string.cancel, new EditPersonalInfoResetListener(this)).create();
				}
				dialog.show();
			}
			else
				submitPersonalInfo();
		}
	}

	/**
	 * Checks name, sex, birthday, city, start time, degree and region in that order, each only
	 * when that field is visible and required. Only the first failure shows a toast, and the
	 * method returns false; for example, an empty required name reports the name and skips the sex
	 * check.
	 */
	private boolean validateInput()
	{
		if (TextUtils.isEmpty(name) && ResumeFieldHelper.isFieldVisibleAndRequired(personalField.getName()))
		{
			if (ResumeFieldHelper.getLanguage().equals(SearchParams.LANGUAGE_CN))
				ToastUtil.showResource(R.string.name_empty);
			else
				ToastUtil.showResource(R.string.name_empty_en);
		}
		else
			if (TextUtils.isEmpty(sex) && ResumeFieldHelper.isFieldVisibleAndRequired(personalField.getSex()))
			{
				if (ResumeFieldHelper.getLanguage().equals(SearchParams.LANGUAGE_CN))
					ToastUtil.showResource(R.string.sex_empty);
				else
					ToastUtil.showResource(R.string.sex_empty_en);
			}
			else
				if (TextUtils.isEmpty(birthdayYear) && ResumeFieldHelper.isFieldVisibleAndRequired(personalField.getBirthday()))
				{
					if (ResumeFieldHelper.getLanguage().equals(SearchParams.LANGUAGE_CN))
						ToastUtil.showResource(R.string.birthday_empty);
					else
						ToastUtil.showResource(R.string.birthday_empty_en);
				}
				else
					if (TextUtils.isEmpty(residenceCity) && ResumeFieldHelper.isFieldVisibleAndRequired(personalField.getResidenceCity()))
					{
						if (ResumeFieldHelper.getLanguage().equals(SearchParams.LANGUAGE_CN))
							ToastUtil.showResource(R.string.living_place_empty);
						else
							ToastUtil.showResource(R.string.living_place_empty_en);
					}
					else
						if (TextUtils.isEmpty(startWorkTime) && ResumeFieldHelper.isFieldVisibleAndRequired(personalField.getStartWorkTime()))
						{
							if (ResumeFieldHelper.getLanguage().equals(SearchParams.LANGUAGE_CN))
								ToastUtil.showResource(R.string.work_time_empty);
							else
								ToastUtil.showResource(R.string.work_time_empty_en);
						}
						else
							if (TextUtils.isEmpty(degree) && ResumeFieldHelper.isFieldVisibleAndRequired(personalField.getDegree()))
							{
								if (ResumeFieldHelper.getLanguage().equals(SearchParams.LANGUAGE_CN))
									ToastUtil.showResource(R.string.degree_empty);
								else
									ToastUtil.showResource(R.string.degree_empty_en);
							}
							else
								if (TextUtils.isEmpty(sourceRegion) && ResumeFieldHelper.isFieldVisibleAndRequired(personalField.getSourceRegion()))
								{
									if (ResumeFieldHelper.getLanguage().equals(SearchParams.LANGUAGE_CN))
										ToastUtil.showResource(R.string.source_region_empty);
									else
										ToastUtil.showResource(R.string.source_region_empty_en);
								}
								else
								{
									// an empty mobile only shows a message and does not stop the save
									if (TextUtils.isEmpty(mobile) && ResumeFieldHelper.isFieldVisibleAndRequired(personalField.getMobile()))
									{
										if (ResumeFieldHelper.getLanguage().equals(SearchParams.LANGUAGE_CN))
											ToastUtil.showResource(R.string.source_region_empty);
										else
											ToastUtil.showResource(R.string.source_region_empty_en);
									}
									// Reached only when none of the seven earlier checks fired.
									return true;
								}
		return false;
	}

	final void submitPersonalInfo()
	{
		// PersonalUpdateCallback dismisses this dialog on both result and error.
		loadingDialog.show();
		ApiRequests.updatePersonalInfo(new PersonalUpdateCallback(), ResumeFieldHelper.getResumeId(), ResumeFieldHelper.getResumeSource(), ResumeFieldHelper.getLanguage(), personalInfo);
	}

	public void goToEditResume()
	{
		// Identifies the resume to edit by the id, source and name held by ResumeFieldHelper.
		Intent intent = new Intent(this, EditResumeActivity.class);
		ResumeListDto resumeListDto = new ResumeListDto();
		resumeListDto.setId(ResumeFieldHelper.getResumeId());
		resumeListDto.setSource(ResumeFieldHelper.getResumeSource());
		resumeListDto.setName(ResumeFieldHelper.getResumeName());
		// Started for a result so that its return reaches the REQUEST_EDIT_RESUME branch of
		// onActivityResult.
		intent.putExtra("resume_data", resumeListDto);
		startActivityForResult(intent, REQUEST_EDIT_RESUME);
	}

	/**
	 * Handles the reply to updatePersonalInfo. On success, the path depends on whether the user
	 * came from resume creation and whether a mobile number existed before.
	 */
	class PersonalUpdateCallback extends SimpleTaskListener<Void, ModelResult>
	{
		// the dialog listeners reach the activity through this
		final EditPersionalInfoActivity activity = EditPersionalInfoActivity.this;

		@Override
		public void onResult(ModelResult res)
		{
			// A null reply only dismisses the dialog and shows nothing.
			loadingDialog.dismiss();
			super.onResult(res);
			if (res != null)
				if (res.isSuccess())
				{
					// Marks the resume center for reload and updates the session from the result's
					// getCn data before any navigation.
					ResumeFieldHelper.setResumeCenterNeedOverload(true);
					final PersonalUpdateResultDto resultBean = (PersonalUpdateResultDto)res.getBean();
					UserSession.updatePersonalInfo(resultBean.getCn());
					// From creation, a previously empty mobile first shows the notice whose OK
					// button continues; otherwise the resume editor opens at once.
					if (isFromCreateResume)
					{
						if (TextUtils.isEmpty(originalMobile))
						{
							SlideDialog dialog = new SlideDialog.CustomDialogBuilder(EditPersionalInfoActivity.this).setTitle(R.string.notice).setMessage(getString(R.string.create_mobie_msg, mobile))
								.setPositiveButton(R.string.ok, new PersonalInfoRetryListener(this)).create();
							// Not cancelable, so the user can leave the notice only through its OK
							// button.
							dialog.setCancelable(false);
							dialog.show();
						}
						else
							goToEditResume();
					}
					else
					{
						if (TextUtils.isEmpty(originalMobile))
						{
							SlideDialog dialog = new SlideDialog.CustomDialogBuilder(EditPersionalInfoActivity.this).setTitle(R.string.notice).setMessage(getString(R.string.create_mobie_msg, mobile))
								.setPositiveButton(R.string.ok, new PersonalUpdateConfirmListener(this, resultBean)).create();
							dialog.setCancelable(false);
							dialog.show();
						}
						else
							onPersonalUpdated(resultBean);
					}
				}
				else
					ToastUtil.show(res.getMessage());
		}

		/**
		 * Network or request failure shows the generic failure text; the form keeps its values, so
		 * the user can retry.
		 */
		@Override
		public void onError(RequestHandle.ApiError err)
		{
			super.onError(err);
			loadingDialog.dismiss();
			ToastUtil.showResource(R.string.faild);
		}
	}

	// result of uploading the head image
	class HeadUploadCallback extends SimpleTaskListener<Void, ModelResult>
	{
		/**
		 * On success, the server id is linked to the local head.jpg path, stored as the "photo"
		 * preference, and the head image is flagged for reload.
		 */
		@Override
		public void onResult(ModelResult res)
		{
			super.onResult(res);
			loadingDialog.dismiss();
			if (res != null && res.isSuccess())
			{
				UploadFileResultDto resultBean = (UploadFileResultDto)res.getBean();
				LocalHistoryStore.saveImagePath(resultBean.getId(), AppFileManager.getInstance().getImagePath("head.jpg", Action.ResponseType.IMAGE_HEAD));
				PreferenceStore.getInstance().putString2("photo", resultBean.getId());
				ToastUtil.showResource(R.string.success);
				CacheKeys.putCached("is_user_head_need_overload", Boolean.valueOf(true));
			}
			else
				ToastUtil.showResource(R.string.faild);
		}

		/**
		 * Same handling as a failed result: the dialog is dismissed and the failure text is shown.
		 */
		@Override
		public void onError(RequestHandle.ApiError err)
		{
			super.onError(err);
			loadingDialog.dismiss();
			ToastUtil.showResource(R.string.faild);
		}
	}

	/**
	 * Returns the server's result bean to the caller under EXTRA_PERSONAL_INFO and closes the
	 * screen.
	 */
	public void onPersonalUpdated(PersonalUpdateResultDto resultBean)
	{
		ToastUtil.showResource(R.string.success);
		Intent intent = new Intent();
		intent.putExtra(EXTRA_PERSONAL_INFO, resultBean);
		setResult(RESULT_OK, intent);
		finish();
	}

	/**
	 * Collects the inputs the same way as savePersonalInfo but without validation, writes them
	 * into the DTO and compares its string form with the load snapshot. For example, typing "123"
	 * into an empty QQ field makes the strings differ, so the discard dialog appears.
	 */
	private void checkChangesAndExit()
	{
		name = nameEdit.getText().toString();
		if (selectedLivingPlaces != null && selectedLivingPlaces.size() > 0)
			residenceCity = selectedLivingPlaces.get(0).getDataValue();
		else
			residenceCity = "";
		if (selectedSourceRegions != null && selectedSourceRegions.size() > 0)
			sourceRegion = selectedSourceRegions.get(0).getDataValue();
		else
			sourceRegion = "";

		mobile = mobilePhoneEdit.getText().toString();

		telephone = phoneEdit.getText().toString();

		// Unlike in savePersonalInfo, the email is not trimmed here, so added spaces alone count
		// as a change.
		email = emailEdit.getText().toString();
		qq = qqEdit.getText().toString();
		homePage = homePageEdit.getText().toString();

		personalInfo.setName(name);
		personalInfo.setSex(sex);
		personalInfo.setBirthdayY(birthdayYear);
		personalInfo.setBirthdayM(birthdayMonth);
		personalInfo.setBirthdayD(birthdayDay);
		personalInfo.setResidenceCity(residenceCity);
		personalInfo.setStartWorkTime(startWorkTime);
		personalInfo.setDegree(degree);
		personalInfo.setSourceRegion(sourceRegion);
		personalInfo.setCareerStatus(careerStatus);
		personalInfo.setMobile(mobile);
		personalInfo.setTelephone(telephone);
		personalInfo.setEmail(email);
		personalInfo.setQq(qq);
		personalInfo.setHomePage(homePage);

		if (!personalInfo.toString().equals(originalInfoJson))
			confirmDiscardChanges();
		else
			finish();
	}

	private void confirmDiscardChanges()
	{
		// The two listener objects passed here handle the dialog's two choices.
		infoDialogHelper.showSaveChangeDialog(this, new PersonalInfoReloadListener(this), new PersonalInfoExitListener(this));
	}
}
