/*
 * Lets the user pick up to maxCount regions from a two-level list loaded through ApiRequests,
 * showing each pick as a deletable label and as a count in the title. onCreate reads the limit,
 * the preselected list and the language from the intent, then initSelection starts the data load.
 * The adapter and list exist only after DataLoadCallback receives data. Selection changes go
 * through toggleItem, deselectItem, addSelected and removeSelected, which keep selectedList, the
 * labels, the adapter's checked children and the title in step.
 */
package com.zenlador.android.findjob.view.activity.regular;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.zenlador.android.findjob.R;
import com.zenlador.android.findjob.controller.adapter.RegularExpandableAdapter5;
import com.zenlador.android.findjob.controller.config.AreaCodeChecker;
import com.zenlador.android.findjob.controller.config.RegularLookup;
import com.zenlador.android.findjob.controller.config.SearchParams;
import com.zenlador.android.findjob.controller.dto.RegularDto;
import com.zenlador.android.findjob.module.request.ApiRequests;
import com.zenlador.android.findjob.module.request.RegularListTask;
import com.zenlador.android.findjob.module.request.RequestHandle.ApiError;
import com.zenlador.android.findjob.module.request.SimpleTaskListener;
import com.zenlador.android.findjob.util.AppUtils;
import com.zenlador.android.findjob.util.ToastUtil;
import com.zenlador.android.findjob.view.activity.BaseActivity;
import com.zenlador.android.findjob.view.widgets.MyViewGroup;
import com.zenlador.android.findjob.view.widgets.SlideDialog;
import com.zenlador.android.findjob.view.widgets.animExpList.AnimatedExpandableListView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class SourceRegionRegularActivity extends BaseActivity {

	/**
	 * Intent extra keys for the selection limit, the incoming and returned selection list, and the
	 * display language.
	 */
	public static final String EXTRA_TOTAL_COUNT = "TOTAL_COUNT";
	public static final String EXTRA_SELECT_LIST = "select_list";
	public static final String EXTRA_LANGUAGE = "language";
	private ImageButton backButton;
	private TextView okButton;
	private ProgressBar progressBar;
	private ImageView checkIcon;
	/**
	 * Current picks, shared with the listener classes and compared by getDataValue, not by
	 * identity.
	 */
	List<RegularDto> selectedList;
	List<RegularDto> dataList;
	private List<RegularDto> pendingList;
	private RegularDto markedDto;
	private int flags;
	RegularExpandableAdapter5 adapter;
	AnimatedExpandableListView listView;
	private int maxCount;
	private MyViewGroup container;
	private AreaCodeChecker dataManager;
	private String language;
	private TextView titleText;

	private SlideDialog noticeDialog;

	private MyViewGroup.OnLabelDeleteListener tagClickListener;

	private RegularListTask loadTask;
	private TextView confirmButton;
	/**
	 * -1 means no group is recorded as expanded.
	 */
	int expandedGroup = -1;
	/**
	 * Set by every add or removal; it decides whether leaving asks for confirmation.
	 */
	private boolean changed = false;

	// Entry points for the listener classes of this activity.
	static void deselect(SourceRegionRegularActivity activity, RegularDto dto) {
		activity.deselectItem(dto);
	}

	static boolean checkSelected(SourceRegionRegularActivity activity, RegularDto dto) {
		return activity.isSelected(dto);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.regular_activity);
		Intent intent = getIntent();
		flags = intent.getFlags();
		// Defaults to 5 when the caller passes none; a value of 1 puts toggleItem in single-pick
		// mode, which finishes on the first pick.
		maxCount = intent.getIntExtra(EXTRA_TOTAL_COUNT, 5);
		// May be null; initSelection replaces null with an empty list.
		selectedList = (List<RegularDto>) intent
				.getSerializableExtra(EXTRA_SELECT_LIST);
		language = intent.getStringExtra(EXTRA_LANGUAGE);
		// An empty or missing language falls back to FILTER_16, which selects the first string set
		// for the title; any other value uses the _en strings.
		if (TextUtils.isEmpty(language)) {
			language = SearchParams.FILTER_16;
		}
		dataManager = AreaCodeChecker.getInstance();
		// initViews must run before initListeners and initSelection, which use the views it looks
		// up.
		initViews();
		initListeners();
		initSelection();
		AppUtils.setGreenStatusBar(this);
	}

	private void initSelection() {
		// Created before the labels are added, so preselected labels get the same delete listener
		// as later ones.
		tagClickListener = new SourceRegionTagClickListener(this);
		if (selectedList == null) {
			selectedList = new ArrayList<RegularDto>();
		} else {
			for (RegularDto dto : selectedList) {
				container.addDeletableLabel(getApplicationContext(),
						dto.getDataNameByLanguage(language), tagClickListener, dto);
			}
		}
		// Same rule as updateTitle: with 2 picks and a limit of 5, the select string is formatted
		// with 2 and 5.
		if (language.equals(SearchParams.FILTER_16)) {
			if (selectedList == null || selectedList.size() == 0) {
				titleText.setText(getString(R.string.work_place));
			} else {
				titleText.setText(getString(R.string.work_place_select,
						selectedList.size(), maxCount));
			}
		} else {
			if (selectedList == null || selectedList.size() == 0) {
				titleText.setText(getString(R.string.area_en));
			} else {
				titleText.setText(getString(R.string.work_place_select_en,
						selectedList.size(), maxCount));
			}
		}
		// Until DataLoadCallback.onResult runs, adapter is null, so addSelected and removeSelected
		// must not be reached before data arrives.
		loadTask = (RegularListTask) ApiRequests.getRegularDataSync(new DataLoadCallback(),
				0);
	}

	private void setupListView() {
		// flags is the launching intent's flags, passed to the adapter unchanged.
		adapter = new RegularExpandableAdapter5(dataList,
				getApplicationContext(), language, flags);
		View headerView = LayoutInflater.from(this).inflate(R.layout.v_list_header_gray_layout, null);
		headerView.findViewById(R.id.ll_bottom_line).setVisibility(View.GONE);
		listView.addHeaderView(headerView);
		// Seeds the checked children before setAdapter, so the first draw already shows the
		// preselected items.
		adapter.setSelectedChildren(selectedList);
		listView.setGroupIndicator(null);
		listView.setAdapter(adapter);
		listView.setOnGroupExpandListener(new SourceRegionGroupExpandListener(this));
		listView.setOnGroupClickListener(new SourceRegionGroupClickListener(this));
		listView.setOnChildClickListener(new SourceRegionChildClickListener(this));
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.back_btn:
			// Same rule as onBackPressed: confirm only when something changed.
			if (changed) {
				showCancelDialog();
			} else {
				setResult(RESULT_CANCELED);
				finish();
			}
			break;
		case R.id.title_text:
			if (selectedList == null || selectedList.size() == 0) {
				break;
			}
			break;
		// Returns selectedList with RESULT_OK without asking, even when nothing changed.
		case R.id.ok_btn:
			Intent intent = new Intent();
			intent.putExtra(EXTRA_SELECT_LIST,
					(Serializable) selectedList);
			setResult(RESULT_OK, intent);
			finish();
			break;
		default:
			break;
		}
	}

	@Override
	protected void initViews() {
		listView = (AnimatedExpandableListView) findViewById(R.id.expand_list_view);
		progressBar = (ProgressBar) findViewById(R.id.progress);
		okButton = (TextView) findViewById(R.id.ok_btn);
		backButton = (ImageButton) findViewById(R.id.back_btn);
		titleText = (TextView) findViewById(R.id.title_text);
		container = (MyViewGroup) findViewById(R.id.container);
		container.setBackgroundResource(R.color.background_green);
		confirmButton = (TextView) findViewById(R.id.ok_btn);
	}

	@Override
	protected void initListeners() {
		okButton.setOnClickListener(this);
		backButton.setOnClickListener(this);
		titleText.setOnClickListener(this);
		confirmButton.setOnClickListener(this);
	}

	/**
	 * Scans the whole list by getDataValue without stopping at the first hit; an empty list gives
	 * false.
	 */
	private boolean isSelected(RegularDto dto) {
		boolean result = false;
		for (RegularDto item : selectedList) {
			if (item.getDataValue().equals(dto.getDataValue())) {
				result = true;
			}
		}
		return result;
	}

	class DataLoadCallback extends SimpleTaskListener<Void, List<RegularDto>> {

		@Override
		public void onResult(List<RegularDto> result) {
			super.onResult(result);
			// A null result leaves the progress bar showing and no list set up.
			if (result != null) {
				dataList = new ArrayList<RegularDto>();
				dataList.addAll(result);
				pendingList = new ArrayList<RegularDto>();
				progressBar.setVisibility(View.GONE);
				container.setVisibility(View.VISIBLE);
				setupListView();
			}
		}

		@Override
		public void onError(ApiError error) {
			super.onError(error);
			// Any load error closes the screen without setting a result, so the caller sees
			// RESULT_CANCELED.
			finish();
		}

	}

	/**
	 * Adds dto to the selection after clearConflicts has removed related picks, which can free
	 * room before the limit check.
	 */
	final void toggleItem(RegularDto dto, View view) {
		clearConflicts(dto);
		// Example: with maxCount 5 and 5 picks, a toast names the limit and nothing changes;
		// maxCount 1 skips this check.
		if (maxCount != 1 && selectedList.size() >= maxCount) {
			ToastUtil.showFormatted(R.string.regular_max_notice_message, maxCount);
			return;
		}
		// The else branch runs only when maxCount is 1 and one item is already picked: the old
		// pick is swapped for the new one.
		if (maxCount != 1 || selectedList.size() != 1) {
			addSelected(dto);
			container.addDeletableLabel(getApplicationContext(), dto.getDataNameByLanguage(language),
					tagClickListener, dto);
			updateTitle();
			changed = true;
		} else {
			deselectItem(selectedList.get(0));
			addSelected(dto);
			container.addDeletableLabel(getApplicationContext(), dto.getDataNameByLanguage(language),
					tagClickListener, dto);
			updateTitle();
			changed = true;
		}
		// Single-pick mode returns the result as soon as any pick is made.
		if (maxCount == 1) {
			Intent intent = new Intent();
			intent.putExtra(EXTRA_SELECT_LIST, (Serializable) selectedList);
			setResult(RESULT_OK, intent);
			finish();
		}
	}

	/**
	 * Removes the item from the list and its label, refreshes the title and marks the screen as
	 * changed.
	 */
	private void deselectItem(RegularDto dto) {
		removeSelected(dto);
		container.removeLabel(dto);
		updateTitle();
		changed = true;
	}

	private void updateTitle() {
		if (selectedList.size() == 0) {
			titleText.setText(getString(language.equals(SearchParams.FILTER_16) ? R.string.work_place : R.string.area_en));
		} else {
			titleText.setText(getString(language.equals(SearchParams.FILTER_16) ? R.string.work_place_select : R.string.work_place_select_en,
					selectedList.size(), maxCount));
		}
	}

	/**
	 * Iterates over a copy because deselectItem removes from selectedList during the loop; a pick
	 * is dropped when RegularLookup.loadByType with type 100 lists it for dto's value, or lists
	 * dto for the pick's value.
	 */
	private void clearConflicts(RegularDto dto) {
		ArrayList<RegularDto> array = new ArrayList<RegularDto>();
		array.addAll(selectedList);
		for (RegularDto item : array) {
			List<RegularDto> conflicts = RegularLookup
					.loadByType(dto.getDataValue(), 100);
			for (RegularDto temp : conflicts) {
				if (temp.getDataValue().equals(item.getDataValue())) {
					deselectItem(item);
					break;
				}
			}
			conflicts = RegularLookup.loadByType(
					item.getDataValue(), 100);
			for (RegularDto temp : conflicts) {
				if (temp.getDataValue().equals(dto.getDataValue())) {
					deselectItem(item);
				}
			}
		}
	}

	/**
	 * Appends without a duplicate check, then hands the whole list to the adapter and redraws it.
	 */
	private void addSelected(RegularDto dto) {
		selectedList.add(dto);
		updateCheckIcon();
		adapter.setSelectedChildren(selectedList);
		adapter.notifyDataSetChanged();
	}

	private void removeSelected(RegularDto dto) {
		// Removes only the first entry whose value matches; the break is needed because continuing
		// a for-each after remove would throw ConcurrentModificationException.
		for (RegularDto item : selectedList) {
			if (item.getDataValue().equals(dto.getDataValue())) {
				selectedList.remove(item);
				break;
			}
		}
		updateCheckIcon();
		adapter.setSelectedChildren(selectedList);
		adapter.notifyDataSetChanged();
	}

	/**
	 * Shows checkIcon when markedDto's value is among the picks and hides it otherwise; it returns
	 * at once while markedDto is null.
	 */
	private void updateCheckIcon() {
		if (markedDto == null) {
			return;
		}
		boolean result = false;
		for (RegularDto dto : selectedList) {
			if (dto.getDataValue().equals(markedDto.getDataValue())) {
				result = true;
			}
		}
		if (result) {
			checkIcon.setVisibility(View.VISIBLE);
		} else {
			checkIcon.setVisibility(View.GONE);
		}
	}

	@Override
	public void onBackPressed() {
		if (changed) {
			showCancelDialog();
		} else {
			setResult(RESULT_CANCELED);
			finish();
		}
	}

	private void showCancelDialog() {
		// The dialog is built on first use and reused on later calls.
		if (noticeDialog == null) {
			noticeDialog = new SlideDialog.CustomDialogBuilder(this)
					.setTitle(R.string.notice)
					.setMessage(R.string.cancel_notice_message)
					.setPositiveButton(R.string.ok, new SourceRegionConfirmListener(this))
					.setNegativeButton(R.string.cancel, new SourceRegionCancelListener(this)).create();
		}
		noticeDialog.show();
	}

}
