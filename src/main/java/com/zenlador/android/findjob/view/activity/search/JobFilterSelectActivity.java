/*
 * Shows one option list for the filter type the caller put in the intent flags and returns the
 * choice. onCreate reads the type and any preselected company nature codes, then binds views and
 * listeners. setupViews shows OK only for type 3, and loadList fills the list from
 * SearchConditionFilter and sends row taps to JobFilterSelectItemListener. On OK the adapter's
 * checked items go back as a list under RESULT_LIST_EXTRA.
 */
package com.zenlador.android.findjob.view.activity.search;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

import com.zenlador.android.findjob.R;
import com.zenlador.android.findjob.controller.adapter.RegularSelectAdapter;
import com.zenlador.android.findjob.controller.dto.RegularDto;
import com.zenlador.android.findjob.controller.jobtext.SearchConditionFilter;
import com.zenlador.android.findjob.util.AppUtils;
import com.zenlador.android.findjob.view.activity.BaseActivity;

import java.io.Serializable;
import java.util.List;

public class JobFilterSelectActivity extends BaseActivity {

	public static final String COMPANY_NATURE_LIST_EXTRA = "COMPANY_NATURE_LIST";

	private ListView listView;
	private ImageButton backButton;
	private TextView okButton;
	private TextView titleText;

	RegularSelectAdapter adapter;

	/**
	 * Filter type read from the intent flags; it picks the option set, the adapter mode and
	 * whether OK is visible.
	 */
	int filterType;
	List<RegularDto> items;

	private List<RegularDto> selectedItems;

	/**
	 * Company nature codes already chosen; null when the caller passed none, as JobFilterActivity
	 * does for every type but 3.
	 */
	private List<String> selectedNatures;

	@SuppressWarnings("unchecked")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.job_filter_select_activity);

		Intent intent = this.getIntent();
		filterType = intent.getFlags();

		selectedNatures = (List<String>) intent
				.getSerializableExtra(COMPANY_NATURE_LIST_EXTRA);

		initViews();
		initListeners();

		setupViews();

		// 修改沉浸式
		AppUtils.setGreenStatusBar(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.back_btn:
			finish();
			break;
		case R.id.ok_btn:
			// Returns the checked items as a list; JobFilterActivity reads this extra for request
			// code 3.
			selectedItems = adapter.getCheckedItems();
			Intent result = new Intent();
			result.putExtra(JobFilterActivity.RESULT_LIST_EXTRA,
					(Serializable) selectedItems);
			setResult(RESULT_OK, result);
			finish();
			break;

		default:
			break;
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

	private void setupViews() {

		// only the company nature list (type 3) allows multiple selection
		if (filterType == 3) {
			okButton.setVisibility(View.VISIBLE);
		} else {
			okButton.setVisibility(View.INVISIBLE);
		}

		loadList();

	}

	private void loadList() {

		items = SearchConditionFilter.getOptionsByType(filterType);

		adapter = new RegularSelectAdapter(getApplicationContext(), items,
				selectedNatures, filterType);

		listView.setAdapter(adapter);

		listView.setOnItemClickListener(new JobFilterSelectItemListener(
				JobFilterSelectActivity.this));
	}
}
