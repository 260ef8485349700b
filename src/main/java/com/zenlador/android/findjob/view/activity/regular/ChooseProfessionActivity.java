/*
 * Lets the user pick a limited number of professions from a two-level catalogue and returns them
 * to the caller. Categories arrive asynchronously through CategoryLoadTask, which builds a
 * top-level list. Tapping a category swaps that list for an expandable list of its children, and
 * tapping a child adds it through selectItem. The current choice lives in the static selectedList
 * and is mirrored as deletable labels in cartView, so each add or remove updates both and
 * refreshes the two adapters. OK stores the choice in local history and returns it; the search box
 * hands it to RegularSearchActivity, whose result replaces it.
 */
package com.zenlador.android.findjob.view.activity.regular;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ExpandableListView;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zenlador.android.findjob.R;
import com.zenlador.android.findjob.controller.adapter.RegularController;
import com.zenlador.android.findjob.controller.dto.RegularDto;
import com.zenlador.android.findjob.controller.config.RegularLookup;
import com.zenlador.android.findjob.controller.config.SearchParams;
import com.zenlador.android.findjob.module.database.LocalHistoryStore;
import com.zenlador.android.findjob.module.request.ApiRequests;
import com.zenlador.android.findjob.module.request.SimpleTaskListener;
import com.zenlador.android.findjob.module.request.RequestHandle;
import com.zenlador.android.findjob.util.AppUtils;
import com.zenlador.android.findjob.util.ToastUtil;
import com.zenlador.android.findjob.view.activity.BaseActivity;
import com.zenlador.android.findjob.view.widgets.MyLinearLayout;
import com.zenlador.android.findjob.view.widgets.MyViewGroup;
import com.zenlador.android.findjob.view.widgets.SlideDialog;
import com.zenlador.android.findjob.view.widgets.animExpList.AnimatedExpandableListView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ChooseProfessionActivity extends BaseActivity {

	/**
	 * Intent extra keys used for this screen's own input and output and for the search screen,
	 * whose result comes back under REQUEST_CODE_SEARCH.
	 */
	public static final String EXTRA_LANGUAGE = "language";
	public static final String EXTRA_SELECT_LIST = "select_list";
	public static final int REQUEST_CODE_SEARCH = 1000;

	private RelativeLayout mainLayout;
	private MyViewGroup cartView;
	private ListView mainListView;
	AnimatedExpandableListView expandListView;

	List<RegularDto> categories = new ArrayList<RegularDto>();
	private List<RegularDto> childList = new ArrayList<RegularDto>();

	private List<RegularDto> historyList = new ArrayList<RegularDto>();

	private ImageButton backButton;

	com.zenlador.android.findjob.controller.adapter.IndustryListAdapter listAdapter;
	com.zenlador.android.findjob.controller.adapter.ProfessionExpandableAdapter expandAdapter;

	private RelativeLayout searchBox;
	LinearLayout historyLayout;

	private LinearLayout container;
	private ProgressBar progressBar;
	private SlideDialog loadingDialog;
	private SlideDialog cancelNoticeDialog;
	private MyLinearLayout historyLinearLayout;
	private TextView okButton;

	/**
	 * Compared against the launching intent's flags; FLAG_VIEW_ONLY makes the list click listeners
	 * ignore taps.
	 */
	public static int FLAG_CITY = 100;
	public static int FLAG_VIEW_ONLY = 200;

	private Context context;
	private boolean editable;
	private int flags;
	private String language = SearchParams.FILTER_16;

	/**
	 * Static so that containsItem and isSelectionFull can read the selection without an instance;
	 * it is reassigned from the intent in parseIntent and from the search result in
	 * onActivityResult. maxCount is static for the same reason and defaults to 5 when the caller
	 * gives no total_count.
	 */
	static List<RegularDto> selectedList = new ArrayList<RegularDto>();
	private static int maxCount = 5;

	/**
	 * Index of the group last expanded in expandListView, or -1 when none; used to collapse it
	 * before another category's children are shown.
	 */
	int selectedGroup = -1;

	/**
	 * Set by every add or remove and by a search result; when true, leaving via back asks for
	 * confirmation instead of returning RESULT_CANCELED straight away.
	 */
	private boolean hasChanged = false;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_choose_profession);

		initViews();

		initListeners();
		// parseIntent needs initViews to have run first, because loadSelectedItems adds labels to
		// cartView.
		parseIntent(getIntent());
		AppUtils.setGreenStatusBar(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.back_btn:
			// Back first leaves the sub-list and returns to the category list; only from the top
			// level does it close the screen.
			if (expandListView.getVisibility() == View.VISIBLE) {
				showSubList(null, false);
			} else if (hasChanged) {
				showCancelNotice();
			} else {
				setResult(Activity.RESULT_CANCELED);
				finish();
			}
			break;
		case R.id.ok_btn:
			// The selection is written to the PROFESSION_TYPE history store before being returned;
			// loadHistory reads the same store.
			LocalHistoryStore.saveRegulars(selectedList,
					LocalHistoryStore.PROFESSION_TYPE);
			Intent data = new Intent();
			data.putExtra(EXTRA_SELECT_LIST, (Serializable) selectedList);
			setResult(Activity.RESULT_OK, data);
			finish();
			break;
		case R.id.rl_searchbox:
			Intent intent = new Intent(ChooseProfessionActivity.this,
					RegularSearchActivity.class);
			intent.putExtra(EXTRA_SELECT_LIST, (Serializable) selectedList);
			intent.putExtra("total_count", maxCount);
			intent.putExtra("language", language);
			intent.setFlags(200);
			startActivityForResult(intent, REQUEST_CODE_SEARCH);
			break;
		default:
			break;
		}
	}

	private void showCancelNotice() {
		if (cancelNoticeDialog == null) {
			cancelNoticeDialog = new SlideDialog.CustomDialogBuilder(this)
					.setTitle(R.string.notice)
					.setMessage(R.string.cancel_notice_message)
					.setPositiveButton(R.string.is_true,
							new ProfessionCancelListener(this))
					.setNegativeButton(R.string.is_fasle,
							new DialogInterface.OnClickListener() {
								@Override
								public void onClick(DialogInterface dialog, int which) {
								}
							}).create();
		}
		cancelNoticeDialog.show();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only an OK result with data replaces the selection; the cart labels are then rebuilt
		// from scratch so they match the returned list exactly.
		if (data != null && resultCode == Activity.RESULT_OK) {
			selectedList = (List<RegularDto>) data
					.getSerializableExtra(EXTRA_SELECT_LIST);
			hasChanged = true;
			listAdapter.notifyDataSetChanged();
			cartView.clearLabels();
			for (RegularDto reg : selectedList) {
				cartView.addDeletableLabel(getApplicationContext(), reg
						.getDataNameByLanguage(language), removeListener, reg);
			}
		}
	}

	@Override
	public void onBackPressed() {
		if (expandListView.getVisibility() == View.VISIBLE) {
			showSubList(null, false);
		} else if (hasChanged) {
			showCancelNotice();
		} else {
			setResult(Activity.RESULT_CANCELED);
			finish();
		}
	}

	@Override
	protected void initViews() {
		mainLayout = (RelativeLayout) findViewById(R.id.main);
		backButton = (ImageButton) findViewById(R.id.back_btn);
		mainListView = (ListView) findViewById(R.id.main_listView);
		expandListView = (AnimatedExpandableListView) findViewById(R.id.expand_list_view);
		searchBox = (RelativeLayout) findViewById(R.id.rl_searchbox);
		container = (LinearLayout) findViewById(R.id.container);
		progressBar = (ProgressBar) findViewById(R.id.progress);
		historyLayout = (LinearLayout) findViewById(R.id.history_layout);
		historyLinearLayout = (MyLinearLayout) findViewById(R.id.history_linearlayout);
		cartView = (MyViewGroup) findViewById(R.id.cart_view_container);
		cartView.setBackgroundResource(R.color.background_green);

		okButton = (TextView) findViewById(R.id.ok_btn);

	}

	@Override
	protected void initListeners() {
		backButton.setOnClickListener(this);
		searchBox.setOnClickListener(this);
		okButton.setOnClickListener(this);
	}

	private void parseIntent(Intent data) {
		language = data.getStringExtra("language");
		flags = data.getFlags();
		// A missing total_count falls back to 5; a value of 1 switches selectItem to single-choice
		// replacement.
		maxCount = data.getIntExtra("total_count", 5);
		if (flags == FLAG_VIEW_ONLY) {
			editable = false;
		} else {
			editable = true;
		}
		selectedList = (List<RegularDto>) data
				.getSerializableExtra(EXTRA_SELECT_LIST);
		if (selectedList == null) {
			selectedList = new ArrayList<RegularDto>();
		}
		// Must run before loadHistory and setupLists, since this is where context gets assigned
		// and both of those use it.
		loadSelectedItems();

		// Categories load in the background with request type 2; the lists are built only when
		// CategoryLoadTask receives a non-null result.
		ApiRequests.getRegularDataSync(new CategoryLoadTask(), 2);
		loadHistory();
	}

	private void loadSelectedItems() {
		context = ChooseProfessionActivity.this;
		if (selectedList == null) {
			selectedList = new ArrayList<RegularDto>();
		} else {
			for (RegularDto reg : selectedList) {
				cartView.addDeletableLabel(context,
						reg.getDataNameByLanguage(language), removeListener,
						reg);
			}
		}
	}

	private void loadHistory() {
		// History labels are tappable but not individually deletable; a single clear button is
		// appended after them.
		historyLinearLayout.setDeleteEnable(false);
		historyLinearLayout.clearLabels();

		historyLinearLayout
				.setLabelBackground(R.drawable.layout_green_big_round_stroke_selector);
		historyLinearLayout.setLabelTextColor(context.getResources().getColor(
				R.color.background_green));

		historyList = LocalHistoryStore
				.getRegulars(LocalHistoryStore.PROFESSION_TYPE);
		// With no history the layout keeps its current visibility and no clear button is added.
		if (historyList == null || historyList.size() == 0) {
			return;
		}

		for (int i = 0; i < historyList.size(); i++) {
			RegularDto reg = historyList.get(i);
			// Each label carries its RegularDto and its index i in historyList, and taps go to
			// ProfessionItemSelectListener.
			historyLinearLayout.addDataLabel(context,
					reg.getDataNameByLanguage(language),
					new ProfessionItemSelectListener(this), reg, i);

		}
		historyLinearLayout.addDeleteButton(context,
				new ProfessionClearListener(this));
		historyLayout.setVisibility(View.VISIBLE);
	}

	private void setupLists() {
		listAdapter = new com.zenlador.android.findjob.controller.adapter.IndustryListAdapter(
				this.categories, flags, this.language);

		View header = LayoutInflater.from(context).inflate(
				R.layout.v_list_header_gray_layout, null);
		header.findViewById(R.id.ll_top_line).setVisibility(View.GONE);
		header.findViewById(R.id.ll_bottom_line).setVisibility(View.VISIBLE);
		// The header is added as non-selectable, which shifts item positions by one; hence
		// categories.get(position - 1) below, e.g. a tap on position 1 opens the first category.
		mainListView.addHeaderView(header, null, false);

		mainListView.setAdapter(listAdapter);
		mainListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				if (flags == FLAG_VIEW_ONLY) {
					return;
				}
				// Collapse any group still open from the previous category so the new child list
				// starts collapsed.
				if (selectedGroup >= 0) {
					expandListView.collapseGroup(selectedGroup);
					selectedGroup = -1;
				}
				RegularDto reg = categories.get(position - 1);
				showSubList(reg, true);
			}
		});

		expandAdapter = new com.zenlador.android.findjob.controller.adapter.ProfessionExpandableAdapter(
				childList, childSelectListener, flags, this.language);

		View header2 = LayoutInflater.from(context).inflate(
				R.layout.v_list_header_gray_layout, null);
		expandListView.addHeaderView(header2);

		// Gives the adapter the current selection before it is attached, without triggering a
		// redraw.
		expandAdapter.setItemsWithoutNotify(selectedList);
		expandListView.setGroupIndicator(null);
		expandListView.setAdapter(expandAdapter);

		expandListView.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
			@Override
			public boolean onGroupClick(ExpandableListView parent, View v,
					int groupPosition, long id) {
				if (flags == FLAG_VIEW_ONLY) {
					return true;
				}
				// Groups with children toggle with animation and the click is consumed so the
				// default expand does not also run; childless groups return false and fall through
				// to the list's normal handling.
				if (childList.get(groupPosition).getChildren() != null
						&& childList.get(groupPosition).getChildren().size() > 0) {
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

		expandListView.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
			@Override
			public boolean onChildClick(ExpandableListView parent, View v,
					int groupPosition, int childPosition, long id) {
				// In view-only mode child taps are consumed; selectItem applies the limit rules.
				if (flags == FLAG_VIEW_ONLY) {
					return true;
				}

				RegularDto reg = childList.get(groupPosition).getChildren()
						.get(childPosition);
				selectItem(reg, v);
				return true;
			}
		});
	}

	/**
	 * childList is the same list object handed to expandAdapter, so it is cleared and refilled in
	 * place. Hiding container and mainListView and showing expandListView leaves the sub-list as
	 * the only visible list; show=false reverses this and is what back uses.
	 */
	void showSubList(RegularDto reg, boolean show) {
		if (show) {
			childList.clear();
			childList.addAll(reg.getChildren());
			container.setVisibility(View.GONE);
			expandListView.collapseGroup(selectedGroup);
			expandAdapter.setItems(childList);

			mainListView.setVisibility(View.GONE);
			expandListView.setVisibility(View.VISIBLE);
		} else {
			mainListView.setVisibility(View.VISIBLE);
			container.setVisibility(View.VISIBLE);
			expandListView.setVisibility(View.GONE);
		}

	}

	/**
	 * Conflicts are removed before the limit check, so with maxCount 5 and five items selected,
	 * picking an item whose parent value equals a selected item's value drops that parent and the
	 * new item fits. With maxCount 1 the existing item is replaced; otherwise at the limit a toast
	 * is shown and nothing is added. Picking an item already chosen removes nothing and only
	 * repeats the limit toast when full.
	 */
	void selectItem(RegularDto reg, View v) {
		if (!containsItem(reg)) {
			boolean itemAdd = true;
			removeConflicts(reg);

			if (maxCount != 1 && selectedList.size() >= maxCount) {
				ToastUtil.showFormatted(R.string.regular_max_notice_message,
						maxCount);
				itemAdd = false;
			} else if (maxCount == 1 && selectedList.size() == 1) {
				removeItem(selectedList.get(0));
			}
			if (itemAdd) {
				selectedList.add(reg);
				cartView.addDeletableLabel(getApplicationContext(),
						reg.getDataNameByLanguage(language), removeListener,
						reg);
				hasChanged = true;
			}
		} else {
			if (maxCount != 1 && selectedList.size() >= maxCount) {
				ToastUtil.showFormatted(R.string.regular_max_notice_message,
						maxCount);
			}
		}
		// Both adapters are refreshed whether or not anything changed, so their selection marks
		// follow selectedList.
		listAdapter.notifyDataSetChanged();
		expandAdapter.notifyDataSetChanged();
	}

	/**
	 * Handles delete taps on cart labels; created at construction, so it is ready when
	 * loadSelectedItems runs inside onCreate.
	 */
	MyViewGroup.OnLabelDeleteListener removeListener = new ChooseProfessionTagClickListener(this);

	/**
	 * Removes the RegularDto stored as the tapped view's tag.
	 */
	MyViewGroup.OnLabelDeleteListener itemListener = new MyViewGroup.OnLabelDeleteListener() {

		@Override
		public void onLabelDelete(View v) {
			removeItem((RegularDto) v.getTag());
		}
	};

	/**
	 * Every removal path ends here, which is why it also marks the screen as changed.
	 */
	void removeItem(RegularDto reg) {
		removeFromSelected(reg);
		cartView.removeLabel(reg);
		listAdapter.notifyDataSetChanged();
		expandAdapter.notifyDataSetChanged();

		hasChanged = true;
	}

	/**
	 * Matches by getDataValue rather than identity, so a deserialized copy still matches; the
	 * break after removing is required because continuing the for-each over the modified list
	 * would throw ConcurrentModificationException.
	 */
	private void removeFromSelected(RegularDto reg) {
		for (RegularDto sel : selectedList) {
			if (sel.getDataValue().equals(reg.getDataValue())) {
				selectedList.remove(sel);
				break;
			}
		}
	}

	// Removes selected entries that are related to the given item as parent or child.
	private boolean removeConflicts(RegularDto reg) {
		boolean removed = false;
		// Iterates over a copy because removeItem changes selectedList. A selected entry is
		// dropped if it appears in the new item's type-200 lookup list, if the new item appears in
		// its lookup list, if it is one of the new item's children, or if it is the new item's
		// parent; the result is true when anything was removed.
		ArrayList<RegularDto> cpList = new ArrayList<RegularDto>();
		cpList.addAll(selectedList);
		for (RegularDto sel : cpList) {
			List<RegularDto> reverseCheckList = RegularLookup.loadByType(
					reg.getDataValue(), 200);
			for (RegularDto reverse : reverseCheckList) {
				if (reverse.getDataValue().equals(sel.getDataValue())) {
					removeItem(sel);
					removed = true;
					break;
				}
			}
			List<RegularDto> checkList = RegularLookup.loadByType(sel
					.getDataValue(), 200);
			for (RegularDto check : checkList) {
				if (check.getDataValue().equals(reg.getDataValue())) {
					removeItem(sel);
					removed = true;
				}
			}
			if (reg.getChildren() != null) {
				for (RegularDto child : reg.getChildren()) {
					if (child.getDataValue().equals(sel.getDataValue())) {
						removeItem(sel);
						removed = true;
					}
				}
			}
			if (!TextUtils.isEmpty(reg.getParentValue())
					&& reg.getParentValue().equals(sel.getDataValue())) {
				removeItem(sel);
				removed = true;
			}
		}
		return removed;
	}

	/**
	 * True once the count reaches maxCount, e.g. 5 of 5; with maxCount 1 it is already true after
	 * one pick, although selectItem would replace rather than refuse.
	 */
	public static boolean isSelectionFull() {
		if (selectedList.size() >= maxCount) {
			return true;
		}
		return false;
	}

	/**
	 * Compares by getDataValue, so reg must carry a non-null value.
	 */
	public static boolean containsItem(RegularDto reg) {
		for (RegularDto sel : selectedList) {
			if (reg.getDataValue().equals(sel.getDataValue())) {
				return true;
			}
		}
		return false;
	}

	class CategoryLoadTask extends SimpleTaskListener<Void, List<RegularDto>> {
		@Override
		public void onResult(List<RegularDto> regs) {
			super.onResult(regs);
			// A null result leaves the progress bar showing and builds nothing; a non-null one
			// replaces categories, reveals the content and calls setupLists, and each call of
			// setupLists adds another list header.
			if (regs != null) {
				categories = new ArrayList<RegularDto>();
				categories.addAll(regs);
				progressBar.setVisibility(View.GONE);
				container.setVisibility(View.VISIBLE);
				cartView.setVisibility(View.VISIBLE);
				setupLists();
			}
		}

		@Override
		public void onError(RequestHandle.ApiError error) {
			super.onError(error);
			finish();
		}
	}

	/**
	 * Callback handed to expandAdapter for child selection; as a field initializer it already
	 * exists when setupLists reads it.
	 */
	RegularController.ItemClickCallback childSelectListener = new ChooseProfessionSelectListener(this);
}
