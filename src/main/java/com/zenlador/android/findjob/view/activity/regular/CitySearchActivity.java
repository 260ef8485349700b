/*
 * Shows a searchable, expandable list of entries loaded with request type 7 and lets the user
 * toggle them into a selection capped by total_count. SearchLoadTask fills searchResults, and each
 * text change copies the matching entries into displayList, which resultAdapter renders. Item taps
 * go through childSelectListener, which adds via selectItem or removes via removeItem, keeping the
 * static selectedList and the cartView labels in step. Both back paths return RESULT_OK with the
 * current selection.
 */
package com.zenlador.android.findjob.view.activity.regular;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.zenlador.android.findjob.R;
import com.zenlador.android.findjob.controller.adapter.RegularController;
import com.zenlador.android.findjob.controller.dto.RegularDto;
import com.zenlador.android.findjob.controller.config.RegularLookup;
import com.zenlador.android.findjob.module.request.ApiRequests;
import com.zenlador.android.findjob.module.request.SimpleTaskListener;
import com.zenlador.android.findjob.module.request.RequestHandle;
import com.zenlador.android.findjob.util.AppUtils;
import com.zenlador.android.findjob.util.ToastUtil;
import com.zenlador.android.findjob.view.activity.BaseActivity;
import com.zenlador.android.findjob.view.widgets.DelAutoCompleteEditText;
import com.zenlador.android.findjob.view.widgets.MyViewGroup;
import com.zenlador.android.findjob.view.widgets.animExpList.AnimatedExpandableListView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class CitySearchActivity extends BaseActivity {
	/**
	 * searchResults holds the full loaded set and is never shown directly; displayList is the
	 * filtered set and is the list object passed to resultAdapter, so refreshing the adapter is
	 * enough after it changes.
	 */
	List<RegularDto> searchResults = new ArrayList<RegularDto>();
	List<RegularDto> displayList = new ArrayList<RegularDto>();

	RegularController resultAdapter;
	AnimatedExpandableListView expandListView;

	int selectedGroup = -1;
	private int maxCount = 5;

	private ProgressBar progressBar;
	private LinearLayout container;
	private DelAutoCompleteEditText searchEdit;
	private TextView backButton;

	private MyViewGroup cartView;
	private MyViewGroup.OnLabelDeleteListener removeListener;
	/**
	 * Static so containsItem can be static; taken from the select_list extra, and replaced by an
	 * empty list in setupViews when absent.
	 */
	static List<RegularDto> selectedList;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.city_search_activity);

		Intent data = getIntent();
		selectedList = (List<RegularDto>) data
				.getSerializableExtra("select_list");
		maxCount = data.getIntExtra("total_count", 5);

		// initViews must run before setupViews, because setupViews adds the incoming selection to
		// cartView.
		initViews();
		initListeners();
		setupViews();
		// Until the first text change displayList stays empty, because SearchLoadTask fills only
		// searchResults.
		ApiRequests.getRegularDataSync(new SearchLoadTask(), 7);
		AppUtils.setGreenStatusBar(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.back_btn:
			// The back button returns OK rather than cancelling, so the caller receives the edited
			// list either way.
			Intent data = new Intent();
			data.putExtra("select_list",
					(Serializable) selectedList);
			setResult(Activity.RESULT_OK, data);
			finish();
			break;
		default:
			break;
		}
	}

	@Override
	protected void initViews() {
		progressBar = (ProgressBar) findViewById(R.id.progress);
		searchEdit = (DelAutoCompleteEditText) findViewById(R.id.search_edit);
		container = (LinearLayout) findViewById(R.id.container);
		backButton = (TextView) findViewById(R.id.back_btn);
		expandListView = (AnimatedExpandableListView) findViewById(R.id.expand_list_view);
		cartView = (MyViewGroup) findViewById(R.id.cart_view_container);
		cartView.setBackgroundResource(R.color.background_green);
	}

	@Override
	protected void initListeners() {
		backButton.setOnClickListener(this);
	}

	private void setupViews() {
		// Created here rather than as a field initializer, so it must be set before the loop below
		// adds labels.
		removeListener = new CitySearchTagClickListener(this);

		if (selectedList == null) {
			selectedList = new ArrayList<RegularDto>();
		} else {
			for (RegularDto reg : selectedList) {
				cartView.addFixedWidthDeletableLabel(
						getApplicationContext(), reg.getDataName(),
						removeListener, reg);
			}
		}

		searchEdit.addTextChangedListener(new TextWatcher() {

			@Override
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {
				// displayList is rebuilt on every keystroke: empty text shows everything,
				// otherwise String.contains gives a case-sensitive substring match on the display
				// name, so "ab" matches "cab" but not "AB".
				displayList.clear();
				if (!TextUtils.isEmpty(s.toString())) {
					for (RegularDto reg : searchResults) {
						if (reg.getDataName().contains(s.toString())) {
							displayList.add(reg);
						}
					}
				} else {
					displayList.addAll(searchResults);
				}
				// Positions now refer to other entries, so the last expanded group is collapsed
				// before the refresh.
				if ((displayList.size() > 0)) {
					expandListView.collapseGroup(selectedGroup);
				}
				resultAdapter.notifyDataSetChanged();

			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {

			}

			@Override
			public void afterTextChanged(Editable s) {

			}
		});

		searchEdit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
			@Override
			public boolean onEditorAction(TextView v, int actionId,
					KeyEvent event) {
				// Reports the search action as handled, so the keyboard's search key does nothing
				// further; the list already follows each keystroke.
				return actionId == EditorInfo.IME_ACTION_SEARCH;
			}
		});

		resultAdapter = new RegularController(this, displayList,
				childSelectListener);
		expandListView.setAdapter(resultAdapter);
		expandListView.setGroupIndicator(null);
		expandListView.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
			@Override
			public boolean onGroupClick(ExpandableListView parent, View v,
					int groupPosition, long id) {
				// Groups with children expand or collapse with animation and consume the click;
				// childless groups return false to the list's normal handling.
				RegularDto reg = displayList.get(groupPosition);
				if (reg.getChildren() != null && reg.getChildren().size() > 0) {
					if (expandListView.isGroupExpanded(groupPosition)) {
						expandListView.collapseGroupWithAnimation(groupPosition);
					} else {
						expandListView.expandGroupWithAnimation(groupPosition);
						selectedGroup = groupPosition;
					}
					return true;
				}
				return false;
			}
		});

	}

	/**
	 * Conflicting entries are removed first, then the cap applies: at the limit a toast is shown
	 * and nothing is added, and with maxCount 1 the single existing entry is swapped for the new
	 * one. An entry already selected is left as is; removal on a second tap happens in
	 * childSelectListener.
	 */
	final void selectItem(RegularDto reg, View v, boolean addHistory) {
		if (!containsItem(reg)) {

			removeConflicts(reg);

			if ((maxCount != 1) && (selectedList.size() >= maxCount)) {
				ToastUtil.showFormatted(R.string.regular_max_notice_message,
						maxCount);
			} else if ((maxCount == 1) && (selectedList.size() == 1)) {
				removeItem(selectedList.get(0));
				selectedList.add(reg);
				cartView.addFixedWidthDeletableLabel(
						getApplicationContext(), reg.getDataName(),
						removeListener, reg);
			} else {
				selectedList.add(reg);
				cartView.addFixedWidthDeletableLabel(
						getApplicationContext(), reg.getDataName(),
						removeListener, reg);
			}
		}
		resultAdapter.notifyDataSetChanged();
	}

	void removeItem(RegularDto reg) {
		removeFromSelected(reg);
		cartView.removeLabel(reg);
		resultAdapter.notifyDataSetChanged();
	}

	private void removeFromSelected(RegularDto reg) {
		// The break after removing avoids continuing the for-each over a modified list, which
		// would throw ConcurrentModificationException.
		for (RegularDto sel : selectedList) {
			if (sel.getDataValue().equals(reg.getDataValue())) {
				selectedList.remove(sel);
				break;
			}
		}
	}

	// Removes selected entries that are related to the given item as parent or child.
	private void removeConflicts(RegularDto reg) {
		// Works on a copy since removeItem edits selectedList; only the two type-100 lookup lists
		// are checked here, not children or parent values.
		ArrayList<RegularDto> cpList = new ArrayList<RegularDto>();
		cpList.addAll(selectedList);
		for (RegularDto sel : cpList) {
			List<RegularDto> reverseCheckList = RegularLookup.loadByType(
					reg.getDataValue(), 100);
			for (RegularDto reverse : reverseCheckList) {
				if (reverse.getDataValue().equals(sel.getDataValue())) {
					removeItem(sel);
					break;
				}
			}
			List<RegularDto> checkList = RegularLookup.loadByType(
					sel.getDataValue(), 100);
			for (RegularDto check : checkList) {
				if (check.getDataValue().equals(reg.getDataValue())) {
					removeItem(sel);
				}
			}
		}
	}

	public static boolean containsItem(RegularDto reg) {
		for (RegularDto sel : selectedList) {
			if (reg.getDataValue().equals(sel.getDataValue())) {
				return true;
			}
		}
		return false;
	}

	@Override
	public void onBackPressed() {
		// System back behaves like the back button and returns the selection with RESULT_OK.
		Intent data = new Intent();
		data.putExtra("select_list",
				(Serializable) selectedList);
		setResult(Activity.RESULT_OK, data);
		finish();
	}

	class SearchLoadTask extends
			SimpleTaskListener<Void, List<RegularDto>> {

		@Override
		public void onResult(List<RegularDto> regs) {
			super.onResult(regs);
			// The content is revealed even for a null result, leaving an empty list; on error only
			// the progress bar is hidden, so the content stays hidden.
			progressBar.setVisibility(View.GONE);
			container.setVisibility(View.VISIBLE);
			cartView.setVisibility(View.VISIBLE);
			if (regs != null) {
				searchResults.addAll(regs);
			}
		}

		@Override
		public void onError(RequestHandle.ApiError error) {
			super.onError(error);
			progressBar.setVisibility(View.GONE);
		}
	}

	/**
	 * Tapping an item toggles it: unselected entries go through selectItem and selected ones are
	 * removed.
	 */
	RegularController.ItemClickCallback childSelectListener = new RegularController.ItemClickCallback() {
		@Override
		public void onItemClick(RegularDto item, View view, boolean fromList) {
			RegularDto reg = item;
			if (!containsItem(reg)) {
				selectItem(reg, view, true);
			} else {
				removeItem(reg);
			}
		}
	};

}
