/*
 * Lets the user edit a job-search condition received under the condition extra and hand it back to
 * the caller. onCreate takes a deep-copied snapshot of the incoming condition, binds the views,
 * attaches the listeners and then renders the current values. Each filter row opens
 * JobFilterSelectActivity, passing the filter type as both the intent flags and the request code.
 * onActivityResult writes the chosen value into the row's text and into searchCondition. OK
 * returns the edited condition, while back (button or system key) compares it with the snapshot
 * and either finishes or shows a confirm dialog.
 */
package com.zenlador.android.findjob.view.activity.search;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zenlador.android.findjob.R;
import com.zenlador.android.findjob.controller.config.RegularLookup;
import com.zenlador.android.findjob.controller.config.SearchParams;
import com.zenlador.android.findjob.controller.dto.RegularDto;
import com.zenlador.android.findjob.controller.dto.SearchConditionDto;
import com.zenlador.android.findjob.controller.jobtext.SearchConditionFilter;
import com.zenlador.android.findjob.module.analytics.EventCodes;
import com.zenlador.android.findjob.util.AppUtils;
import com.zenlador.android.findjob.util.FileUtils;
import com.zenlador.android.findjob.view.activity.BaseActivity;
import com.zenlador.android.findjob.view.widgets.SlideDialog;
import com.umeng.analytics.MobclickAgent;

import java.io.IOException;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class JobFilterActivity extends BaseActivity {

	/**
	 * Extra key under which a selection screen returns one chosen RegularDto; it is read for
	 * request codes 0, 1, 2, 4 and 5.
	 */
	public static final String RESULT_EXTRA = "result";
	/**
	 * Extra key for the list of RegularDto returned by the multi-select company nature screen,
	 * read for request code 3.
	 */
	public static final String RESULT_LIST_EXTRA = "RESULT_LIST";
	/**
	 * Key used both to receive the condition in onCreate and to send the edited condition back
	 * with RESULT_OK.
	 */
	public static final String CONDITION_EXTRA = "condition";

	private LinearLayout workExperienceLayout;
	private LinearLayout degreeLayout;
	private RelativeLayout salaryLayout;
	private LinearLayout companyTypeLayout;
	private LinearLayout companySizeLayout;
	private LinearLayout timeLayout;
	private LinearLayout salaryDisplayButton;
	private ImageView salaryDisplayCheck;
	private ImageView releaseTimeArrow;

	private ImageButton backButton;
	private Button okButton;

	private TextView workExperienceText;
	private TextView degreeText;
	private TextView salaryText;
	private TextView companyTypeText;
	private TextView companySizeText;
	private TextView releaseTimeTitle;
	private TextView timeText;
	private TextView allJobButton;
	private TextView newJobButton;

	/**
	 * Last selections received in onActivityResult; they are read only there, and the values that
	 * matter are copied into searchCondition.
	 */
	private RegularDto workExperience;
	private RegularDto degree;
	private List<RegularDto> companyNatures;
	private RegularDto companySize;
	private RegularDto salary;
	private RegularDto freshTime;

	/**
	 * Working condition changed by every filter action; it is the object returned when OK is
	 * pressed.
	 */
	SearchConditionDto searchCondition;
	/**
	 * Snapshot of the condition as received, used by both back paths to detect unsaved changes; it
	 * stays null if the copy throws.
	 */
	private SearchConditionDto originalCondition;

	/**
	 * Confirm dialog built in updateFilterViews, so onCreate must have run before either back path
	 * can show it.
	 */
	private SlideDialog filterChangeDialog;

	/**
	 * Mirrors the condition's salary display value; FILTER_03 pairs with the check image and
	 * FILTER_04 with un_check, and the toggle in onClick moves between just these two.
	 */
	private String salaryDisplayFlag = SearchParams.FILTER_04;

	private Intent selectIntent;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.job_filter_activity);

		// Every render and click path dereferences searchCondition without a null check, so the
		// caller has to supply this extra.
		searchCondition = (SearchConditionDto) getIntent()
				.getSerializableExtra(CONDITION_EXTRA);

		// Snapshot taken before any view or listener can change searchCondition; on either
		// exception the stack trace is printed and the snapshot stays null.
		try {
			originalCondition = (SearchConditionDto) FileUtils
					.deepCopy(searchCondition);
		} catch (IOException e) {
			e.printStackTrace();
		} catch (ClassNotFoundException e) {
			e.printStackTrace();
		}

		// Views must be bound before listeners are attached and before updateFilterViews writes
		// into them.
		initViews();
		initListeners();
		updateFilterViews();

		// 修改沉浸式
		AppUtils.setGreenStatusBar(this);
	}

	/**
	 * Turns the stored codes into display names through RegularLookup, using group 0 work
	 * experience, 1 degree, 2 salary, 3 company nature, 4 company size and 5 release time, the
	 * same numbers onClick uses as filter types; a row keeps its layout text when its code is
	 * empty.
	 */
	private void updateFilterViews() {
		if (!TextUtils.isEmpty(searchCondition.getWorkExperenceFlag())) {
			workExperienceText
					.setText(RegularLookup.findNameInGroup0(
							searchCondition.getWorkExperenceFlag(),
							SearchParams.FILTER_16));
		}

		// Only the first degree code is shown; onActivityResult stores degree as either a
		// one-element list or null.
		if (searchCondition.getDegree() != null
				&& !TextUtils.isEmpty(searchCondition.getDegree().get(0))) {
			degreeText.setText(RegularLookup.findNameInGroup1(searchCondition
					.getDegree().get(0), SearchParams.FILTER_16));
		}

		if (searchCondition.getCompanyNature() != null
				&& searchCondition.getCompanyNature().size() != 0) {
			// Joins the names with commas and no trailing comma, e.g. three codes give
			// "nameA,nameB,nameC".
			StringBuilder companyNatuStringBuilder = new StringBuilder();
			for (int i = 0; i < searchCondition.getCompanyNature().size(); i++) {
				companyNatuStringBuilder.append(RegularLookup
						.findNameInGroup3(searchCondition.getCompanyNature()
								.get(i), SearchParams.FILTER_16));
				if (i != searchCondition.getCompanyNature().size() - 1) {
					companyNatuStringBuilder.append(",");
				}
			}
			companyTypeText.setText(companyNatuStringBuilder.toString());
		}

		if (!TextUtils.isEmpty(searchCondition.getSalaryFlag())) {
			salaryText.setText(RegularLookup.findNameInGroup2(
					searchCondition.getSalaryFlag(),
					SearchParams.FILTER_16));
		}

		if (!TextUtils.isEmpty(searchCondition.getCompanySize())) {
			companySizeText.setText(RegularLookup.findNameInGroup4(
					searchCondition.getCompanySize(),
					SearchParams.FILTER_16));
		}

		if (!TextUtils.isEmpty(searchCondition.getFreshTimeCode())) {
			timeText.setText(RegularLookup.findNameInGroup5(
					searchCondition.getFreshTimeCode(),
					SearchParams.FILTER_16));
		}

		// With no salary filter the display toggle is disabled and forced to FILTER_03 (checked);
		// with a salary filter the stored value is kept only when it equals FILTER_03, and
		// anything else, including empty, becomes FILTER_04.
		if (TextUtils.isEmpty(searchCondition.getSalaryFlag())) {
			salaryDisplayButton.setEnabled(false);
			salaryDisplayCheck.setImageResource(R.drawable.check);
			salaryDisplayFlag = SearchParams.FILTER_03;
		} else {
			salaryDisplayButton.setEnabled(true);
			if (!TextUtils.isEmpty(searchCondition.getSalarydisplay())
					&& searchCondition.getSalarydisplay().equals(
							SearchParams.FILTER_03)) {
				salaryDisplayCheck.setImageResource(R.drawable.check);
				salaryDisplayFlag = SearchParams.FILTER_03;
			} else {
				salaryDisplayCheck.setImageResource(R.drawable.un_check);
				salaryDisplayFlag = SearchParams.FILTER_04;
			}

		}
		// Writes the normalized flag back so searchCondition and salaryDisplayFlag agree before
		// any click.
		searchCondition.setSalarydisplay(salaryDisplayFlag);

		// The positive and negative actions live in JobFilterConfirmListener and
		// JobFilterCancelListener, which both receive this activity.
		filterChangeDialog = new SlideDialog.CustomDialogBuilder(this)
				.setTitle(R.string.notice)
				.setMessage(R.string.job_filter_change_message)
				.setPositiveButton(R.string.is_true,
						new JobFilterConfirmListener(JobFilterActivity.this))
				.setNegativeButton(R.string.is_fasle,
						new JobFilterCancelListener(JobFilterActivity.this))
				.create();

		// FILTER_42 is the new-jobs mode: the new-job button is highlighted, the release-time row
		// is greyed out with its arrow hidden and its text replaced, and onClick ignores taps on
		// that row.
		if (!TextUtils.isEmpty(searchCondition.getFreshTimeCode())
				&& searchCondition.getFreshTimeCode().equals(
						SearchParams.FILTER_42)) {
			allJobButton.setTextColor(getResources().getColor(
					R.color.text_dark_gray));
			allJobButton
					.setBackgroundResource(R.drawable.layout_round_selector);

			newJobButton
					.setTextColor(getResources().getColor(R.color.white));
			newJobButton
					.setBackgroundResource(R.drawable.layout_green_round_seletor);

			releaseTimeTitle.setTextColor(getResources().getColor(
					R.color.text_dark_gray));
			timeLayout.setBackgroundColor(getResources().getColor(
					R.color.transparent));

			releaseTimeArrow.setVisibility(View.INVISIBLE);
			timeText.setText(getString(R.string.since_last_visit));
		} else {
			allJobButton.setTextColor(getResources().getColor(R.color.white));
			allJobButton
					.setBackgroundResource(R.drawable.layout_green_round_seletor);

			newJobButton
					.setTextColor(getResources().getColor(R.color.text_dark_gray));
			newJobButton
					.setBackgroundResource(R.drawable.layout_round_selector);

			releaseTimeTitle.setTextColor(getResources().getColor(
					R.color.text_black));
			timeLayout
					.setBackgroundResource(R.drawable.layout_middle_selector);

			releaseTimeArrow.setVisibility(View.VISIBLE);
			// A non-empty code other than FILTER_42 keeps the name already set above.
			if (TextUtils.isEmpty(searchCondition.getFreshTimeCode())) {
				timeText.setText(getString(R.string.unlimited));
			}
		}
	}

	@SuppressWarnings("deprecation")
	@Override
	public void onClick(View v) {
		switch (v.getId()) {

		case R.id.back_btn:
			// Same unsaved-change check as onBackPressed: the dialog when the condition differs
			// from the snapshot, otherwise finish without a result.
			if (!SearchConditionFilter.isSameCondition(searchCondition,
					originalCondition)) {
				filterChangeDialog.show();
			} else {
				finish();
			}
			break;

		case R.id.ok_btn:
			// Returns the working condition under the same key it arrived with.
			Intent result = new Intent();
			result.putExtra(CONDITION_EXTRA, searchCondition);
			setResult(RESULT_OK, result);
			finish();
			break;

		case R.id.work_experience:
			MobclickAgent.onEvent(getApplicationContext(),
					EventCodes.EVENT_CODE_10013);
			selectIntent = new Intent(JobFilterActivity.this,
					JobFilterSelectActivity.class);
			selectIntent.setFlags(0);
			startActivityForResult(selectIntent, 0);
			break;

		case R.id.degree:
			MobclickAgent.onEvent(getApplicationContext(),
					EventCodes.EVENT_CODE_10010);
			selectIntent = new Intent(JobFilterActivity.this,
					JobFilterSelectActivity.class);
			selectIntent.setFlags(1);
			startActivityForResult(selectIntent, 1);
			break;

		case R.id.company_type:
			MobclickAgent.onEvent(getApplicationContext(),
					EventCodes.EVENT_CODE_10017);
			selectIntent = new Intent(JobFilterActivity.this,
					JobFilterSelectActivity.class);
			selectIntent.setFlags(3);
			// Passes the current company nature codes so the list screen can pre-check them; the
			// key matches JobFilterSelectActivity.COMPANY_NATURE_LIST_EXTRA.
			selectIntent.putExtra("COMPANY_NATURE_LIST",
					(Serializable) searchCondition.getCompanyNature());
			startActivityForResult(selectIntent, 3);
			break;

		case R.id.company_size:
			MobclickAgent.onEvent(getApplicationContext(),
					EventCodes.EVENT_CODE_10018);
			selectIntent = new Intent(JobFilterActivity.this,
					JobFilterSelectActivity.class);
			selectIntent.setFlags(4);
			startActivityForResult(selectIntent, 4);
			break;

		case R.id.salary:
			MobclickAgent.onEvent(getApplicationContext(),
					EventCodes.EVENT_CODE_10015);
			selectIntent = new Intent(JobFilterActivity.this,
					JobFilterSelectActivity.class);
			selectIntent.setFlags(2);
			startActivityForResult(selectIntent, 2);
			break;

		case R.id.all_job_btn:
			MobclickAgent.onEvent(getApplicationContext(),
					EventCodes.EVENT_CODE_10036);

			// All jobs clears both the time code and the time list, then restores the release-time
			// row to its selectable look with the unlimited text.
			searchCondition.setFreshTimeCode("");

			List<String> emptyList = new ArrayList<String>();
			searchCondition.setFreshTime(emptyList);

			allJobButton.setTextColor(getResources().getColor(R.color.white));
			allJobButton
					.setBackgroundResource(R.drawable.layout_green_round_seletor);

			newJobButton.setTextColor(getResources().getColor(
					R.color.text_dark_gray));
			newJobButton
					.setBackgroundResource(R.drawable.layout_round_selector);

			releaseTimeTitle.setTextColor(getResources().getColor(
					R.color.text_black));
			timeLayout
					.setBackgroundResource(R.drawable.layout_middle_selector);

			releaseTimeArrow.setVisibility(View.VISIBLE);
			timeText.setText(getString(R.string.unlimited));

			break;

		case R.id.new_job_btn:
			MobclickAgent.onEvent(getApplicationContext(),
					EventCodes.EVENT_CODE_10011);

			// Sets the new-jobs code and, when a time list already exists, inserts the current
			// time in whole seconds at index 1, e.g. 12345678 ms gives "12345"; a null or empty
			// list is left unchanged.
			searchCondition.setFreshTimeCode(SearchParams.FILTER_42);
			List<String> lastVisitList = searchCondition.getFreshTime();
			if (lastVisitList != null && lastVisitList.size() != 0) {
				lastVisitList.add(1, System.currentTimeMillis() / 1000 + "");
			}
			searchCondition.setFreshTime(lastVisitList);

			allJobButton.setTextColor(getResources().getColor(
					R.color.text_dark_gray));
			allJobButton
					.setBackgroundResource(R.drawable.layout_round_selector);

			newJobButton
					.setTextColor(getResources().getColor(R.color.white));
			newJobButton
					.setBackgroundResource(R.drawable.layout_green_round_seletor);

			releaseTimeTitle.setTextColor(getResources().getColor(
					R.color.text_dark_gray));
			timeLayout.setBackgroundColor(getResources().getColor(
					R.color.transparent));

			releaseTimeArrow.setVisibility(View.INVISIBLE);
			timeText.setText(getString(R.string.since_last_visit));

			break;

		case R.id.time:
			// In new-jobs mode the release-time row does nothing, and the return exits before any
			// analytics event is logged.
			if (!TextUtils.isEmpty(searchCondition.getFreshTimeCode())
					&& searchCondition.getFreshTimeCode().equals(
							SearchParams.FILTER_42)) {
				return;
			} else {
				MobclickAgent.onEvent(getApplicationContext(),
						EventCodes.EVENT_CODE_10019);
				selectIntent = new Intent(JobFilterActivity.this,
						JobFilterSelectActivity.class);
				selectIntent.setFlags(5);
				startActivityForResult(selectIntent, 5);
				break;
			}

		case R.id.salary_display_btn:
			MobclickAgent.onEvent(getApplicationContext(),
					EventCodes.EVENT_CODE_10016);
			// Flips between FILTER_03 and FILTER_04 and stores the result in the condition; while
			// no salary is chosen this button is disabled.
			if (salaryDisplayFlag.equals(SearchParams.FILTER_03)) {
				salaryDisplayCheck.setImageResource(R.drawable.un_check);
				salaryDisplayFlag = SearchParams.FILTER_04;
			} else {
				salaryDisplayCheck.setImageResource(R.drawable.check);
				salaryDisplayFlag = SearchParams.FILTER_03;
			}
			searchCondition.setSalarydisplay(salaryDisplayFlag);

			break;

		default:
			break;
		}
	}

	@Override
	public void onBackPressed() {
		if (!SearchConditionFilter.isSameCondition(searchCondition,
				originalCondition)) {
			filterChangeDialog.show();
		} else {
			finish();
		}
	}

	@Override
	protected void initViews() {
		// The casts must match the layout's view types; the salary row is the only one read as a
		// RelativeLayout.
		workExperienceLayout = (LinearLayout) findViewById(R.id.work_experience);
		degreeLayout = (LinearLayout) findViewById(R.id.degree);
		salaryLayout = (RelativeLayout) findViewById(R.id.salary);
		companyTypeLayout = (LinearLayout) findViewById(R.id.company_type);
		companySizeLayout = (LinearLayout) findViewById(R.id.company_size);
		timeLayout = (LinearLayout) findViewById(R.id.time);
		salaryDisplayButton = (LinearLayout) findViewById(R.id.salary_display_btn);
		backButton = (ImageButton) findViewById(R.id.back_btn);
		okButton = (Button) findViewById(R.id.ok_btn);

		workExperienceText = (TextView) findViewById(R.id.work_experience_text);
		degreeText = (TextView) findViewById(R.id.degree_text);
		salaryText = (TextView) findViewById(R.id.salary_text);
		companyTypeText = (TextView) findViewById(R.id.company_type_text);
		companySizeText = (TextView) findViewById(R.id.company_size_text);
		releaseTimeTitle = (TextView) findViewById(R.id.release_time_title);
		timeText = (TextView) findViewById(R.id.time_text);
		releaseTimeArrow = (ImageView) findViewById(R.id.release_time_arrow);
		salaryDisplayCheck = (ImageView) findViewById(R.id.salary_display_check);
		allJobButton = (TextView) findViewById(R.id.all_job_btn);
		newJobButton = (TextView) findViewById(R.id.new_job_btn);
	}

	@Override
	protected void initListeners() {
		// The activity itself listens to all eleven views, so each id here needs a case in onClick
		// or it falls to default.
		okButton.setOnClickListener(this);
		workExperienceLayout.setOnClickListener(this);
		degreeLayout.setOnClickListener(this);
		salaryLayout.setOnClickListener(this);
		companyTypeLayout.setOnClickListener(this);
		companySizeLayout.setOnClickListener(this);
		timeLayout.setOnClickListener(this);
		salaryDisplayButton.setOnClickListener(this);
		backButton.setOnClickListener(this);
		allJobButton.setOnClickListener(this);
		newJobButton.setOnClickListener(this);
	}

	@SuppressWarnings("unchecked")
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (resultCode == RESULT_OK) {
			if (null != data) {
				// request codes match the flags passed to JobFilterSelectActivity
				switch (requestCode) {
				case 0:
					workExperience = (RegularDto) data
							.getSerializableExtra(RESULT_EXTRA);
					workExperienceText.setText(workExperience.getDataName());
					searchCondition.setWorkExperenceFlag(workExperience
							.getDataValue());
					break;
				case 1:
					degree = (RegularDto) data
							.getSerializableExtra(RESULT_EXTRA);
					degreeText.setText(degree.getDataName());
					// An empty value sets degree to null instead of storing a list holding an
					// empty string.
					if (TextUtils.isEmpty(degree.getDataValue())) {
						searchCondition.setDegree(null);
					} else {
						List<String> degreeList = new ArrayList<String>();
						degreeList.add(degree.getDataValue());
						searchCondition.setDegree(degreeList);
					}
					break;
				case 2:
					salary = (RegularDto) data
							.getSerializableExtra(RESULT_EXTRA);
					salaryText.setText(salary.getDataName());
					// The flag is set first and then reset to null when empty; an empty salary
					// also disables and checks the display toggle, while a non-empty one
					// re-enables it and keeps the current toggle value.
					searchCondition.setSalaryFlag(salary.getDataValue());
					if (TextUtils.isEmpty(salary.getDataValue())) {
						salaryDisplayButton.setEnabled(false);
						salaryDisplayFlag = SearchParams.FILTER_03;
						salaryDisplayCheck
								.setImageResource(R.drawable.check);
						searchCondition.setSalaryFlag(null);
						searchCondition.setSalarydisplay(salaryDisplayFlag);
					} else {
						salaryDisplayButton.setEnabled(true);
						searchCondition.setSalarydisplay(salaryDisplayFlag);
					}
					break;
				case 3:
					// This screen returns a list, so both the code list and the comma-joined names
					// are rebuilt; an empty list gives an empty text and an empty code list.
					companyNatures = (List<RegularDto>) data
							.getSerializableExtra(RESULT_LIST_EXTRA);
					List<String> companyNatureStringList = new ArrayList<String>();
					StringBuilder companyNatuStringBuilder = new StringBuilder();
					for (int i = 0; i < companyNatures.size(); i++) {
						companyNatureStringList.add(companyNatures.get(i)
								.getDataValue());
						companyNatuStringBuilder.append(companyNatures.get(
								i).getDataName());
						if (i != companyNatures.size() - 1) {
							companyNatuStringBuilder.append(",");
						}
					}
					companyTypeText.setText(companyNatuStringBuilder
							.toString());
					searchCondition.setCompanyNature(companyNatureStringList);
					break;
				case 4:
					companySize = (RegularDto) data
							.getSerializableExtra(RESULT_EXTRA);
					companySizeText.setText(companySize.getDataName());
					searchCondition.setCompanySize(companySize.getDataValue());
					break;
				case 5:
					freshTime = (RegularDto) data
							.getSerializableExtra(RESULT_EXTRA);
					timeText.setText(freshTime.getDataName());
					searchCondition.setFreshTimeCode(freshTime.getDataValue());
					// The time list is derived from the chosen code by SearchConditionFilter, so
					// the code and the list change together.
					searchCondition.setFreshTime(SearchConditionFilter.getTimeFilterValues(freshTime.getDataValue()));
					break;

				default:
					break;
				}
			}
		}
	}

}
