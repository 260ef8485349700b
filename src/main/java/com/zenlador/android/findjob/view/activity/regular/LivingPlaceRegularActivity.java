/*
 * Lets the user pick regions from a two-level list, up to a count passed in the starting intent,
 * and hands the picks back to the caller as a serializable list. onCreate reads the extras and
 * binds views and listeners. setupSelection then shows earlier picks as deletable labels and
 * requests the region data; RegionListCallback builds both lists only once that data arrives. The
 * group list shows top-level regions, and toggleChildView swaps it for a flat list of one region's
 * children. Every pick goes through onItemSelected, which drops related picks, enforces the count
 * and finishes with RESULT_OK; selectedList feeds both adapters and the label row.
 */
package com.zenlador.android.findjob.view.activity.regular;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zenlador.android.findjob.R;
import com.zenlador.android.findjob.controller.adapter.RegularChildListAdapter2;
import com.zenlador.android.findjob.controller.adapter.RegularExpandableListAdapter;
import com.zenlador.android.findjob.controller.config.Constants;
import com.zenlador.android.findjob.controller.config.RegularLookup;
import com.zenlador.android.findjob.controller.dto.RegularDto;
import com.zenlador.android.findjob.module.request.ApiRequests;
import com.zenlador.android.findjob.module.request.SimpleTaskListener;
import com.zenlador.android.findjob.module.request.RequestHandle.ApiError;
import com.zenlador.android.findjob.util.AppUtils;
import com.zenlador.android.findjob.util.ToastUtil;
import com.zenlador.android.findjob.view.activity.BaseActivity;
import com.zenlador.android.findjob.view.widgets.MyViewGroup;
import com.zenlador.android.findjob.view.widgets.SlideDialog;
import com.zenlador.android.findjob.view.widgets.animExpList.AnimatedExpandableListView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class LivingPlaceRegularActivity extends BaseActivity {
	public static final String KEY_TOTAL_COUNT = "TOTAL_COUNT";
	public static final String KEY_SELECT_LIST = "select_list";
	public static final String KEY_LANGUAGE = "language";

	int selectedPosition = -1;
	private int totalCount;
	private String language;
	/**
	 * Set on every add or remove. When the user leaves, true makes showNoticeDialog ask first;
	 * false returns RESULT_CANCELED at once.
	 */
	private boolean changed = false;
	/**
	 * Top-level data copied from the request result; it backs groupAdapter.
	 */
	List<RegularDto> allRegions;
	/**
	 * Created empty in RegionListCallback and refilled in place by toggleChildView, so
	 * childAdapter keeps working on the same list object.
	 */
	List<RegularDto> childRegions;
	List<RegularDto> selectedList;
	/**
	 * Region whose check mark arrowView reflects; while null, updateArrowVisibility changes
	 * nothing.
	 */
	RegularDto arrowDto;

	AnimatedExpandableListView groupListView;
	RegularExpandableListAdapter groupAdapter;
	private RegularChildListAdapter2 childAdapter;
	private ListView childListView;
	private ImageView arrowView;
	private ProgressBar progressBar;
	private TextView titleText, selectedNameView;
	private RelativeLayout titleLayout;
	private MyViewGroup labelContainer;
	private MyViewGroup.OnLabelDeleteListener labelDeleteListener;
	private SlideDialog noticeDialog;
	private TextView okButton;
	private ImageButton backButton;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.regular_activity);
		Intent intent = getIntent();
		// Defaults to 5 when the extra is absent; a value of 1 switches onItemSelected into
		// replace mode.
		totalCount = intent.getIntExtra(KEY_TOTAL_COUNT, 5);
		// Unchecked cast; a missing extra gives null, which setupSelection replaces with an empty
		// list.
		selectedList = (List<RegularDto>) intent
                .getSerializableExtra(KEY_SELECT_LIST);
		language = intent.getStringExtra(KEY_LANGUAGE);

		// An empty or absent language falls back to Constants.FILTER_16, so the later
		// language.equals calls never see null.
		if (TextUtils.isEmpty(language)) {
			language = Constants.FILTER_16;
		}

		// initViews must run first, because setupSelection writes to labelContainer and titleText.
		initViews();
		initListeners();
		setupSelection();
		AppUtils.setGreenStatusBar(this);
	}

	private void setupSelection() {
		// Created before the restored labels are added, so each label gets the same delete
		// listener.
		labelDeleteListener = new LivingPlaceTagClickListener(this);
		if (selectedList == null) {
			selectedList = new ArrayList<RegularDto>();
		} else {
			for (RegularDto filter : selectedList) {
				labelContainer.addDeletableLabel(this.getApplicationContext(),
						filter.getDataNameByLanguage(language),
						labelDeleteListener, filter);
			}
		}
		// Language Constants.FILTER_16 uses the plain strings and any other value uses the _en
		// strings. With picks, the title shows count and limit, e.g. 2 picks of 5 gives the format
		// arguments 2 and 5.
		if (language.equals(Constants.FILTER_16)) {
			if (selectedList == null || selectedList.size() == 0) {
				titleText.setText(getString(R.string.work_place));
			} else {
				titleText.setText(getString(R.string.work_place_select,
						selectedList.size(), totalCount));
			}
		} else {
			if (selectedList == null || selectedList.size() == 0) {
				titleText.setText(getString(R.string.area_en));
			} else {
				titleText.setText(getString(R.string.work_place_select_en,
						selectedList.size(), totalCount));
			}
		}
		// The adapters stay null until RegionListCallback receives data and calls setupLists.
		ApiRequests
				.getRegularDataSync(new RegionListCallback(), 0);
	}

	private void setupLists() {
		// 设置groupListView
		groupAdapter = new RegularExpandableListAdapter(allRegions,
				getApplicationContext(), language);
		// The group header hides its bottom line; the child header below shows it.
		View head = LayoutInflater.from(this).inflate(
				R.layout.v_list_header_gray_layout, null);
		head.findViewById(R.id.ll_bottom_line).setVisibility(View.GONE);
		groupListView.addHeaderView(head);
		// Both adapters are given selectedList, and addToSelected and removeFromSelected set it
		// again and notify after each change.
		groupAdapter.setSelectedList(selectedList);
		groupListView.setGroupIndicator(null);
		groupListView.setAdapter(groupAdapter);
		groupListView
				.setOnGroupExpandListener(new LivingPlaceGroupExpandListener(
						this));
		groupListView.setOnGroupClickListener(new LivingPlaceGroupClickListener(
						this));
		groupListView.setOnChildClickListener(new LivingPlaceChildClickListener(
						this));

		// 设置childListView
		childAdapter = new RegularChildListAdapter2(getApplicationContext(),
				childRegions, language);
		childAdapter.setSelectedList(selectedList);
		View headView = LayoutInflater.from(this).inflate(
				R.layout.v_list_header_gray_layout, null);
		headView.findViewById(R.id.ll_bottom_line).setVisibility(View.VISIBLE);
		childListView.addHeaderView(headView);
		// Extra header row in the child list that stands for the opened parent region itself;
		// arrowView shows a check icon on it, and its clicks go to LivingPlaceClickListener.
		View selectLayout = LayoutInflater.from(getApplicationContext())
				.inflate(R.layout.v_ex_list_item, null);
		selectedNameView = (TextView) selectLayout
				.findViewById(R.id.data_name);
		arrowView = (ImageView) selectLayout.findViewById(R.id.arrow);
		arrowView.setBackgroundResource(R.drawable.icon_check_ok);
		childListView.addHeaderView(selectLayout);
		selectLayout.setOnClickListener(new LivingPlaceClickListener(this));
		childListView.setAdapter(childAdapter);
		childListView.setOnItemClickListener(new LivingPlaceItemClickListener(
				this));
	}

	/** 切换ChildView的显示 */
	final void toggleChildView(RegularDto regionDto, boolean childMode) {
		// Child mode needs a non-null regionDto whose children replace childRegions. Group mode
		// only swaps visibility, which is why the back paths pass null.
		if (childMode) {
			updateArrowVisibility();
			selectedNameView.setText(regionDto.getDataNameByLanguage(language));
			childRegions.clear();
			childRegions.addAll(regionDto.getChildren());
			childAdapter.notifyDataSetChanged();
			groupListView.setVisibility(View.GONE);
			childListView.setVisibility(View.VISIBLE);
		} else {
			groupListView.setVisibility(View.VISIBLE);
			childListView.setVisibility(View.GONE);
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.back_btn:
			// Back from the child list returns to the group list and keeps the screen open.
			if (childListView.getVisibility() == View.VISIBLE) {
				toggleChildView(null, false);
				return;
			}
			if (changed) {
				showNoticeDialog();
			} else {
				setResult(RESULT_CANCELED);
				finish();
			}
			break;
		case R.id.ok_btn:
			sendResult();
			break;
		}
	}

	/**
	 * Returns the current picks with RESULT_OK whether or not anything changed.
	 */
	private void sendResult() {
		Intent intent = new Intent();
		intent.putExtra(KEY_SELECT_LIST, (Serializable) selectedList);
		setResult(RESULT_OK, intent);
		finish();
	}

	@Override
	protected void initViews() {
		titleLayout = (RelativeLayout) findViewById(R.id.title);
		groupListView = (AnimatedExpandableListView) findViewById(R.id.expand_list_view);
		childListView = (ListView) findViewById(R.id.child_listView);
		progressBar = (ProgressBar) findViewById(R.id.progress);
		okButton = (TextView) findViewById(R.id.ok_btn);
		backButton = (ImageButton) findViewById(R.id.back_btn);
		titleText = (TextView) findViewById(R.id.title_text);
		labelContainer = (MyViewGroup) findViewById(R.id.container);
		labelContainer.setBackgroundResource(R.color.background_green);
	}

	@Override
	protected void initListeners() {
		okButton.setOnClickListener(this);
		backButton.setOnClickListener(this);
		titleText.setOnClickListener(this);
	}

	/**
	 * Matches by getDataValue, not by object identity, and scans the whole list; an empty
	 * selection gives false.
	 */
	boolean containsSelected(RegularDto region) {
		boolean contains = false;
		for (RegularDto selected : selectedList) {
			if (selected.getDataValue().equals(region.getDataValue()))
				contains = true;
		}
		return contains;
	}

	final void onItemSelected(RegularDto region, View v, boolean child) {

		// Related picks are removed before the limit check. For example, with totalCount 5 and
		// five picks, choosing a region related to one of them frees that slot and the new pick
		// fits.
		removeConflictingSelections(region);

		// A limit of 1 never hits this toast. With totalCount 5 and five picks left after the
		// removal above, the toast shows and nothing is added.
		if (totalCount != 1 && selectedList.size() >= totalCount) {
			if (language.equals(Constants.FILTER_16)) {
				ToastUtil.showFormatted(R.string.area_choose_max_message,
						totalCount);
			} else {
				ToastUtil.showFormatted(R.string.area_choose_max_message_en,
						totalCount);
			}
		} else {

			// With a limit of 1, the existing pick is replaced instead of being refused.
			if (totalCount == 1 && selectedList.size() == 1) {
				removeSelectedRegion(selectedList.get(0));
				addToSelected(region);
				labelContainer.addDeletableLabel(getApplicationContext(),
						region.getDataNameByLanguage(language),
						labelDeleteListener, region);
				updateTitle();
			} else {
				addToSelected(region);
				labelContainer.addDeletableLabel(getApplicationContext(),
						region.getDataNameByLanguage(language),
						labelDeleteListener, region);
				updateTitle();
			}
			changed = true;
			// Every successful pick returns the list and closes the screen at once, so only one
			// pick is added per visit.
			Intent intent = new Intent();
			intent.putExtra(KEY_SELECT_LIST, (Serializable) selectedList);
			setResult(RESULT_OK, intent);
			finish();
		}
	}

	/**
	 * Keeps selectedList, both adapters and the label row in step.
	 */
	void removeSelectedRegion(RegularDto filter) {
		removeFromSelected(filter);
		labelContainer.removeLabel(filter);
		changed = true;
	}

	/**
	 * Same title rules as setupSelection, applied to the current number of picks.
	 */
	private void updateTitle() {
		if (selectedList.size() != 0) {
			if (language.equals(Constants.FILTER_16)) {
				titleText.setText(getString(R.string.work_place_select,
						selectedList.size(), totalCount));
			} else {
				titleText.setText(getString(R.string.work_place_select_en,
						selectedList.size(), totalCount));
			}
		} else {
			if (language.equals(Constants.FILTER_16)) {
				titleText.setText(getString(R.string.work_place));
			} else {
				titleText.setText(getString(R.string.area_en));
			}
		}
	}

	// 移除与当前地区存在上下级关系的已选项
	private void removeConflictingSelections(RegularDto region) {
		// Iterates over a copy, because removeSelectedRegion removes from selectedList, and
		// changing the list being iterated would throw ConcurrentModificationException.
		ArrayList<RegularDto> selectedRegions = new ArrayList<RegularDto>();
		selectedRegions.addAll(selectedList);
		for (RegularDto filter : selectedRegions) {
			// An existing pick is dropped when it appears among the entries RegularLookup returns
			// for the new region.
			List<RegularDto> filterList = RegularLookup.loadByType(
					region.getDataValue(), 100);
			for (RegularDto selectedFilter : filterList) {
				if (selectedFilter.getDataValue().equals(filter.getDataValue())) {
					removeSelectedRegion(filter);
					break;
				}
			}
			// Reverse direction: the existing pick is dropped when the new region appears among
			// its lookup entries. This local variable hides the field of the same name.
			List<RegularDto> selectedList = RegularLookup
					.loadByType(filter.getDataValue(), 100);
			for (RegularDto selectedFilter : selectedList) {
				if (selectedFilter.getDataValue()
						.equals(region.getDataValue())) {
					removeSelectedRegion(filter);
				}
			}
		}
	}

	/**
	 * Each change refreshes the check mark and both adapters, so highlighted rows follow
	 * selectedList.
	 */
	private void addToSelected(RegularDto region) {
		selectedList.add(region);
		updateArrowVisibility();
		groupAdapter.setSelectedList(selectedList);
		childAdapter.setSelectedList(selectedList);
		groupAdapter.notifyDataSetChanged();
		childAdapter.notifyDataSetChanged();
	}

	/**
	 * Removes only the first entry with an equal dataValue. The break right after remove stops the
	 * for-each before it touches the changed list.
	 */
	private void removeFromSelected(RegularDto filter) {

		for (RegularDto selected : selectedList) {
			if (selected.getDataValue().equals(filter.getDataValue())) {
				selectedList.remove(selected);
				break;
			}
		}
		updateArrowVisibility();
		groupAdapter.setSelectedList(selectedList);
		childAdapter.setSelectedList(selectedList);
		groupAdapter.notifyDataSetChanged();
		childAdapter.notifyDataSetChanged();

	}

	/**
	 * Shows the check icon when arrowDto's dataValue is among the picks and hides it otherwise.
	 */
	private void updateArrowVisibility() {
		if (arrowDto != null) {
			boolean contains = false;
			for (RegularDto selected : selectedList) {
				if (selected.getDataValue().equals(arrowDto.getDataValue()))
					contains = true;
			}
			if (contains) {
				arrowView.setVisibility(View.VISIBLE);
			} else {
				arrowView.setVisibility(View.GONE);
			}
		}
	}

	@Override
	public void onBackPressed() {
		// Same rules as the back button in onClick.
		if (childListView.getVisibility() == View.VISIBLE) {
			toggleChildView(null, false);
		} else {
			if (changed) {
				showNoticeDialog();
			} else {
				setResult(RESULT_CANCELED);
				finish();
			}
		}
	}

	private void showNoticeDialog() {
		// The dialog is built on first use and reused after that.
		if (noticeDialog == null) {
			noticeDialog = new SlideDialog.CustomDialogBuilder(this)
					.setTitle(R.string.notice)
					.setMessage(R.string.cancel_notice_message)
					.setPositiveButton(R.string.ok,
							new LivingPlaceConfirmListener(this))
					.setNegativeButton(R.string.cancel,
							new LivingPlaceCancelListener(this)).create();
		}
		noticeDialog.show();
	}

	/**
	 * A null result leaves the progress bar showing and the lists unbuilt. An error closes the
	 * screen without calling setResult.
	 */
	class RegionListCallback extends
			SimpleTaskListener<Void, List<RegularDto>> {
		@Override
		public void onResult(List<RegularDto> list) {
			super.onResult(list);
			if (list != null) {
				allRegions = new ArrayList<RegularDto>();
				allRegions.addAll(list);
				childRegions = new ArrayList<RegularDto>();
				progressBar.setVisibility(View.GONE);
				labelContainer.setVisibility(View.VISIBLE);
				setupLists();
			}
		}

		@Override
		public void onError(ApiError error) {
			super.onError(error);
			finish();
		}
	}
}
