/*
 * Shows a list of preset options for one resume field and returns the user's picks. The caller
 * puts the field type in the intent flags and the items already chosen in a serializable extra.
 * onCreate binds the views and click handlers, then setupTitle picks a title for the current
 * language and calls setupList, which loads the options for that type and gives them to the
 * adapter along with the earlier picks. Only one type shows the confirm button. On confirm, the
 * adapter's checked items go back under RESULT_LIST_KEY with RESULT_OK. Row taps go to a separate
 * listener that receives this activity.
 */
package com.zenlador.android.findjob.view.activity.resume;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

import com.zenlador.android.findjob.R;
import com.zenlador.android.findjob.controller.adapter.MultiSelectRegularAdapter;
import com.zenlador.android.findjob.controller.config.SearchParams;
import com.zenlador.android.findjob.controller.dto.RegularDto;
import com.zenlador.android.findjob.controller.resume2.RegularDataLoader;
import com.zenlador.android.findjob.controller.resume2.ResumeFieldHelper;
import com.zenlador.android.findjob.util.AppUtils;
import com.zenlador.android.findjob.view.activity.BaseActivity;

import java.io.Serializable;
import java.util.List;

public class ResumeFieldSelectActivity extends BaseActivity {

	public static final String SELECT_FIELD_LIST_KEY = "select_field_list";
	public static final String RESULT_LIST_KEY = "RESULT_LIST";
	public static final String RESULT_KEY = "result";
	private ImageButton backButton;
	private TextView okButton;
	private TextView titleText;
	private ListView listView;
	List<RegularDto> fields;
	private List<RegularDto> selectedFields;
	/**
	 * Holds the whole flag word, so any other flag bit set with the type makes it match no case in
	 * setupTitle.
	 */
	int fieldType;
	private Context context;
	MultiSelectRegularAdapter adapter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.resume_field_select_activity);
		Intent intent = getIntent();
		fieldType = intent.getFlags();
		// Null when the caller sent no list; nothing checks it before it reaches the adapter.
		selectedFields = (List<RegularDto>) intent.getSerializableExtra(SELECT_FIELD_LIST_KEY);
		// Views must be bound first: setupTitle writes to titleText and okButton, and it sets
		// context before setupList hands it to the adapter.
		initViews();
		initListeners();
		setupTitle();
		AppUtils.setGreenStatusBar(this);
	}

	private void setupTitle() {
		context = this;
		// Hidden by default; only the case 22 branch shows it, so for every other type ok_btn
		// cannot be tapped to return a list.
		okButton.setVisibility(View.INVISIBLE);
		// the field type arrives in the intent flags
		switch (fieldType) {
		// Each case compares the language code from ResumeFieldHelper with the CN code: a match
		// gets the plain string and any other code gets the _en variant. A fieldType that matches
		// no case keeps the layout's title but still loads its list.
		case 16:
			if (SearchParams.LANGUAGE_CN.equals(ResumeFieldHelper.getLanguageCode())) {
				titleText.setText(getString(R.string.language_proficiency));
			} else {
				titleText.setText(getString(R.string.language_proficiency_en));
			}
			break;
		case 20:
			if (SearchParams.LANGUAGE_CN.equals(ResumeFieldHelper.getLanguageCode())) {
				titleText.setText(getString(R.string.student_leader));
			} else {
				titleText.setText(getString(R.string.student_leader_en));
			}
			break;
		case 8:
			if (SearchParams.LANGUAGE_CN.equals(ResumeFieldHelper.getLanguageCode())) {
				titleText.setText(getString(R.string.job_nature));
			} else {
				titleText.setText(getString(R.string.job_nature_en));
			}
			break;
		case 14:
			if (SearchParams.LANGUAGE_CN.equals(ResumeFieldHelper.getLanguageCode())) {
				titleText.setText(getString(R.string.class_rank));
			} else {
				titleText.setText(getString(R.string.class_rank_en));
			}
			break;
		case 22:
			okButton.setVisibility(View.VISIBLE);
			if (SearchParams.LANGUAGE_CN.equals(ResumeFieldHelper.getLanguageCode())) {
				titleText.setText(getString(R.string.expect_job_type));
			} else {
				titleText.setText(getString(R.string.expect_job_type_en));
				// The confirm label is replaced only for the non-CN language; in CN the layout's
				// own text stays.
				okButton.setText(getString(R.string.ok_en));
			}
			break;
		case 7:
			if (SearchParams.LANGUAGE_CN.equals(ResumeFieldHelper.getLanguageCode())) {
				titleText.setText(getString(R.string.education_grade));
			} else {
				titleText.setText(getString(R.string.education_grade_en));
			}
			break;
		case 9:
			if (SearchParams.LANGUAGE_CN.equals(ResumeFieldHelper.getLanguageCode())) {
				titleText.setText(getString(R.string.job_status));
			} else {
				titleText.setText(getString(R.string.job_status_en));
			}
			break;
		case 15:
			if (SearchParams.LANGUAGE_CN.equals(ResumeFieldHelper.getLanguageCode())) {
				titleText.setText(getString(R.string.language));
			} else {
				titleText.setText(getString(R.string.language_en));
			}
			break;
		case 21:
			if (SearchParams.LANGUAGE_CN.equals(ResumeFieldHelper.getLanguageCode())) {
				titleText.setText(getString(R.string.gender));
			} else {
				titleText.setText(getString(R.string.gender_en));
			}
			break;
		case 19:
			if (SearchParams.LANGUAGE_CN.equals(ResumeFieldHelper.getLanguageCode())) {
				titleText.setText(getString(R.string.job_date));
			} else {
				titleText.setText(getString(R.string.job_date_en));
			}
			break;
		}
		setupList();
	}

	private void setupList() {
		// Loaded fresh for this type. The adapter also receives the caller's earlier selection and
		// the type, and each row tap goes to ResumeFieldItemClickListener2.
		fields = RegularDataLoader.loadRegularData(fieldType);
		adapter = new MultiSelectRegularAdapter(context, fields, selectedFields, fieldType);
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(new ResumeFieldItemClickListener2(this));
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.back_btn:
			// Finishes without setResult, so the caller gets RESULT_CANCELED and no list.
			finish();
			break;
		case R.id.ok_btn:
			// The checked items replace selectedFields and are cast to Serializable for the extra,
			// so getCheckedItems must return a List that is Serializable.
			selectedFields = adapter.getCheckedItems();
			Intent intent = new Intent();
			intent.putExtra(RESULT_LIST_KEY, (Serializable) selectedFields);
			setResult(RESULT_OK, intent);
			finish();
		}
	}

	@Override
	protected void initViews() {
		titleText = (TextView) findViewById(R.id.title_text);
		listView = (ListView) findViewById(R.id.listView);
		okButton = (TextView) findViewById(R.id.ok_btn);
		backButton = (ImageButton) findViewById(R.id.back_btn);
	}

	@Override
	protected void initListeners() {
		okButton.setOnClickListener(this);
		backButton.setOnClickListener(this);
	}
}
