/*
 * Lets the user pick up to maxCount industries from a two-level list and returns the picks to the
 * caller. onCreate binds views and listeners, then initFromIntent reads the language, limit, mode
 * flags and earlier picks, draws those picks as cart labels, starts the industry load and fills
 * the history row. The load callback builds both adapters. Selection state lives in the static
 * selectedDtos list, which toggleSelect, removeSelected and removeConflicts change and the static
 * isSelected and isFull read, always matching on data value. OK stores the picks as history and
 * returns them, and the search screen can replace them wholesale through onActivityResult.
 */
package com.zenlador.android.findjob.view.activity.regular;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zenlador.android.findjob.R;
import com.zenlador.android.findjob.controller.adapter.IndustryExpandableAdapter;
import com.zenlador.android.findjob.controller.adapter.IndustryListAdapter;
import com.zenlador.android.findjob.controller.adapter.RegularController;
import com.zenlador.android.findjob.controller.config.Constants;
import com.zenlador.android.findjob.controller.config.RegularLookup;
import com.zenlador.android.findjob.controller.dto.RegularDto;
import com.zenlador.android.findjob.module.database.LocalHistoryStore;
import com.zenlador.android.findjob.module.request.ApiRequests;
import com.zenlador.android.findjob.module.request.RequestHandle;
import com.zenlador.android.findjob.module.request.SimpleTaskListener;
import com.zenlador.android.findjob.util.AppUtils;
import com.zenlador.android.findjob.util.ToastUtil;
import com.zenlador.android.findjob.view.activity.BaseActivity;
import com.zenlador.android.findjob.view.widgets.MyLinearLayout;
import com.zenlador.android.findjob.view.widgets.MyViewGroup;
import com.zenlador.android.findjob.view.widgets.RegularChildPopup;
import com.zenlador.android.findjob.view.widgets.SlideDialog;
import com.zenlador.android.findjob.view.widgets.animExpList.AnimatedExpandableListView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 行业的选择界面
 */
public class ChooseIndustryActivity extends BaseActivity {
    public static final int REQUEST_CODE_SEARCH = 1000;
    public static final String EXTRA_SELECT_LIST = "select_list";
    public static final String EXTRA_TOTAL_COUNT = "total_count";
    public static final String EXTRA_LANGUAGE = "language";
    /**
     * initFromIntent compares this against the launching Intent's flags, not an extra; only
     * FLAG_MODE_SEARCH turns allowAddItems off, and any other flag value counts as default mode.
     */
    public static int FLAG_MODE_DEFAULT = 100;
    public static int FLAG_MODE_SEARCH = 200;
    /**
     * Static, so every instance and the static isSelected and isFull share one list;
     * initFromIntent replaces it on each launch with the caller's list or a new empty one, and
     * onActivityResult replaces it with the search screen's list.
     */
    static List<RegularDto> selectedDtos = new ArrayList<>();//用于保存已选择的职位或行业Id
    /**
     * Also static, and overwritten from EXTRA_TOTAL_COUNT on each launch with 5 as the fallback; a
     * value of 1 makes toggleSelect swap the current pick instead of refusing a new one.
     */
    private static int maxCount = 5;//最大可选择个数
    private ProgressBar progressBar;
    private RelativeLayout searchBox;
    private ListView mainListView;
    AnimatedExpandableListView expandListView;
    IndustryListAdapter listAdapter;
    IndustryExpandableAdapter expandAdapter;
    private RegularChildPopup loadingView;
    private SlideDialog tipDialog;
    private SlideDialog confirmDialog;
    private TextView okButton;
    private Context activityContext;
    private boolean allowAddItems; //是否允许添加新的Item
    private int launchFlags; //有不同的标记以区分不同的Activity状态
    private RelativeLayout rootLayout;
    private ImageButton backButton;
    private MyViewGroup cartView;    //已经选择的实体View的父容器
    LinearLayout historyLayout;
    private MyLinearLayout historyView; //历史选择行业或职位的父容器
    private LinearLayout container;
    List<RegularDto> industryList = new ArrayList<>();
    private List<RegularDto> childList = new ArrayList<>();
    private List<RegularDto> historyItems = new ArrayList<>(); //历史选择的行业
    private String language = Constants.FILTER_16; //当前的语言
    /**
     * showChildList collapses this group before loading new children; it starts at -1.
     */
    int groupPosition = -1; //当前子列表对应的大行业的position
    private int pageNumber = 1;
    /**
     * Set to true by every add, every removal and every search result; nothing in this class sets
     * it back, so once it is true, leaving asks for confirmation even if the picks were later
     * undone.
     */
    private boolean hasSelection = false;//当前是否有改变

    RegularController.ItemClickCallback itemSelectListener = new IndustrySelectCallback(this);
    MyViewGroup.OnLabelDeleteListener cartDeleteListener = new IndustryTagSelectListener(this);
    MyViewGroup.OnLabelDeleteListener cartClickListener = new IndustryTagClickListener(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choose_industry);
        initViews();
        initListeners();
        initFromIntent(getIntent());
        AppUtils.setGreenStatusBar(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back_btn:
                // Back first leaves the child list, then asks for confirmation if anything
                // changed, and only otherwise cancels; onBackPressed follows the same three steps.
                if (expandListView.getVisibility() == View.VISIBLE) {
                    showChildList(null, false);
                } else if (hasSelection) {
                    showCancelDialog();
                } else {
                    setResult(RESULT_CANCELED);
                    finish();
                }
                break;
            case R.id.ok_btn:
                // The picks are written to the industry history before they are returned, so
                // loadHistory shows them on the next launch.
                LocalHistoryStore.saveRegulars(selectedDtos, LocalHistoryStore.INDUSTRY_TYPE);
                Intent data = new Intent();
                data.putExtra(EXTRA_SELECT_LIST, (Serializable) selectedDtos);
                setResult(RESULT_OK, data);
                finish();
                break;
            case R.id.rl_searchbox:
                Intent intent = new Intent(this, RegularSearchActivity.class);
                intent.putExtra(EXTRA_SELECT_LIST, (Serializable) selectedDtos);
                intent.putExtra(EXTRA_TOTAL_COUNT, maxCount);
                intent.putExtra(EXTRA_LANGUAGE, language);
                // The search mode travels in the Intent flags rather than an extra, the same
                // channel initFromIntent reads launchFlags from.
                intent.setFlags(300);
                startActivityForResult(intent, REQUEST_CODE_SEARCH); //启动搜索页面
                break;
            default:
        }
    }


    private void showCancelDialog() {
        // The dialog is built on first use and reused for later back presses.
        if (confirmDialog == null) {
            confirmDialog = new SlideDialog.CustomDialogBuilder(this)
                    .setTitle(R.string.notice)
                    .setMessage(R.string.cancel_notice_message)
                    .setPositiveButton(R.string.is_true, new IndustryConfirmListener(this))
                    .setNegativeButton(R.string.is_fasle, new IndustryCancelListener(this)).create();
        }
        confirmDialog.show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // requestCode is not checked, so any OK result that carries data replaces the selection.
        if (data == null || resultCode != RESULT_OK) return;

        selectedDtos = (List<RegularDto>) data.getSerializableExtra(
                EXTRA_SELECT_LIST);
        hasSelection = true;
        // This needs the adapters from a finished load. The cart is cleared and rebuilt because
        // the returned list may differ in any item from the one shown.
        listAdapter.notifyDataSetChanged();
        cartView.clearLabels();
        for (RegularDto indi : selectedDtos) {
            cartView.addDeletableLabel(getApplicationContext(),
                    indi.getDataNameByLanguage(language),
                    cartDeleteListener, indi);
        }
    }

    @Override
    public void onBackPressed() {
        if (expandListView.getVisibility() == View.VISIBLE) {
            showChildList(null, false);
        } else if (hasSelection) {
            showCancelDialog();
        } else {
            setResult(RESULT_CANCELED);
            finish();
        }
    }

    @Override
    protected void initViews() {
        rootLayout = (RelativeLayout) findViewById(R.id.main);
        backButton = (ImageButton) findViewById(R.id.back_btn);
        mainListView = (ListView) findViewById(R.id.main_listView);
        expandListView = (AnimatedExpandableListView) findViewById(R.id.expand_list_view);
        container = (LinearLayout) findViewById(R.id.container);
        searchBox = (RelativeLayout) findViewById(R.id.rl_searchbox);
        progressBar = (ProgressBar) findViewById(R.id.progress);
        historyLayout = (LinearLayout) findViewById(R.id.history_layout);
        historyView = (MyLinearLayout) findViewById(R.id.history_linearlayout);
        cartView = (MyViewGroup) findViewById(R.id.cart_view_container);
        cartView.setBackgroundResource(R.color.background_green);
        okButton = (TextView) findViewById(R.id.ok_btn);
    }

    @Override
    protected void initListeners() {
        backButton.setOnClickListener(this);

        okButton.setOnClickListener(this);
        searchBox.setOnClickListener(this);
    }

    /**
     * 从intent中获取信息：当前上下文的语言/最大可选择个数/是否允许添加
     *
     * @param intent 产生所依据的意图
     */
    private void initFromIntent(Intent intent) {
        // getStringExtra gives null when the caller omits the extra, which overwrites the field's
        // default.
        language = intent.getStringExtra(EXTRA_LANGUAGE);
        launchFlags = intent.getFlags();
        maxCount = intent.getIntExtra(EXTRA_TOTAL_COUNT, 5);

        if (launchFlags == FLAG_MODE_SEARCH) {
            allowAddItems = false;
        } else {
            allowAddItems = true;
        }
        selectedDtos = (List<RegularDto>) intent.getSerializableExtra(EXTRA_SELECT_LIST);
        if (selectedDtos == null) {
            selectedDtos = new ArrayList<>();
        }

        // restoreCart sets activityContext, which loadHistory dereferences, so restoreCart must
        // run first. The adapters are created only in IndustryLoadCallback, so listAdapter and
        // expandAdapter stay null until a non-null result arrives.
        restoreCart();
        ApiRequests.getRegularDataSync(new IndustryLoadCallback(), 1);
        loadHistory();
    }

    /**
     * 在当前的View中还原已经选择的
     */
    private void restoreCart() {
        activityContext = this;

        if (selectedDtos == null) {
            selectedDtos = new ArrayList<>();
        } else {
            // Each label is tied to its dto, which removeSelected later passes to
            // cartView.removeLabel to find and drop it.
            for (RegularDto industry : selectedDtos) {
                cartView.addDeletableLabel(activityContext,
                        industry.getDataNameByLanguage(language),
                        cartDeleteListener, industry);
            }
        }
    }

    private void loadHistory() {
        historyView.setDeleteEnable(false);
        historyView.clearLabels();
        historyView.setLabelBackground(R.drawable.layout_green_big_round_stroke_selector);
        historyView.setLabelTextColor(activityContext.getResources().getColor(R.color.background_green));
        // An empty or missing history returns early and leaves historyLayout as the layout defines
        // it; the row is made visible only when at least one item exists.
        historyItems = LocalHistoryStore.getRegulars(LocalHistoryStore.INDUSTRY_TYPE);
        if (historyItems == null || historyItems.size() == 0) {
            return;
        }

        for (int i = 0; i < historyItems.size(); i++) {
            RegularDto dto = historyItems.get(i);
            // Each history label gets its dto, its index i and its own IndustryItemSelectCallback.
            historyView.addDataLabel(activityContext,
                    dto.getDataNameByLanguage(language),
                    new IndustryItemSelectCallback(this), dto, i);
        }
        // The clear button is appended after the labels, so it appears only when there is history.
        historyView.addDeleteButton(activityContext, new IndustryClearListener(this));
        historyLayout.setVisibility(View.VISIBLE);
    }

    private void setupAdapters() {
        // IndustryLoadCallback has just replaced industryList, so this adapter receives the loaded
        // items; the launchFlags and language set in initFromIntent also go to it.
        listAdapter = new IndustryListAdapter(industryList, launchFlags, language);
        View headerView = LayoutInflater.from(activityContext).inflate(
                R.layout.v_list_header_gray_layout, null);
        headerView.findViewById(R.id.ll_top_line).setVisibility(View.GONE);
        headerView.findViewById(R.id.ll_bottom_line).setVisibility(View.VISIBLE);
        // The header is added before setAdapter, which older ListView versions require; passing
        // false for isSelectable keeps it from getting item clicks.
        mainListView.addHeaderView(headerView, null, false);
        mainListView.setAdapter(listAdapter);
        mainListView.setOnItemClickListener(new IndustryItemClickListener(this));

        expandAdapter = new IndustryExpandableAdapter(childList, itemSelectListener, launchFlags, language);
        View emptyView = LayoutInflater.from(activityContext).inflate(
                R.layout.v_list_header_gray_layout, null);
        expandListView.addHeaderView(emptyView);
        expandAdapter.setItemsWithoutNotify(selectedDtos);
        expandListView.setGroupIndicator(null);
        expandListView.setAdapter(expandAdapter);
        expandListView.setOnGroupClickListener(new IndustryGroupClickListener(this));
        expandListView.setOnChildClickListener(new IndustryChildClickListener(this));
    }

    /**
     * 显示所选大级目录下的子行业列表，或返回最上级的行业列表
     *
     * @param group  此级所属的大级目录
     * @param expand 是否要打开下一级菜单
     */
    void showChildList(RegularDto group, boolean expand) {
        // When expand is true, group must be non-null and its children become the rows. When
        // expand is false, group is ignored and childList keeps its old rows until the next
        // expand.
        if (expand) {
            childList.clear();
            childList.addAll(group.getChildren());
            container.setVisibility(View.GONE);
            // Collapses any group left open from an earlier visit before the new rows are swapped
            // in.
            expandListView.collapseGroup(groupPosition);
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
     * Adds data unless it is already picked; an existing pick is left as is. Conflicts are removed
     * first, so they can free room: with maxCount 5 and five picks, choosing a child of a picked
     * parent drops the parent, the size becomes 4 and the child is added. With maxCount 1 and one
     * pick, the old pick is swapped out. Both adapters are refreshed at the end, so this needs a
     * finished load.
     */
    void toggleSelect(RegularDto data, View view) {
        if (!isSelected(data)) {
            removeConflicts(data);
            if (maxCount != 1 && selectedDtos.size() >= maxCount) {
                ToastUtil.showFormatted(R.string.regular_max_notice_message, maxCount);
            } else if (maxCount == 1 && selectedDtos.size() == 1) {
                removeSelected(selectedDtos.get(0));
                selectedDtos.add(data);

                cartView.addDeletableLabel(getApplicationContext(),
                        data.getDataNameByLanguage(language), cartDeleteListener, data);
                hasSelection = true;
            } else {
                selectedDtos.add(data);
                cartView.addDeletableLabel(getApplicationContext(),
                        data.getDataNameByLanguage(language), cartDeleteListener, data);
                hasSelection = true;
            }
        } else {
            // Tapping an item that is already picked while the list is full only repeats the limit
            // notice.
            if (maxCount != 1 && selectedDtos.size() >= maxCount) {
                ToastUtil.showFormatted(R.string.regular_max_notice_message, maxCount);
            }
        }
        listAdapter.notifyDataSetChanged();
        expandAdapter.notifyDataSetChanged();
    }

    void removeSelected(RegularDto data) {
        removeByValue(data);
        cartView.removeLabel(data);
        listAdapter.notifyDataSetChanged();
        expandAdapter.notifyDataSetChanged();
        hasSelection = true;
    }

    /**
     * Matches by data value, not identity, and removes only the first match. The break is required
     * because removing inside the for-each loop would make the next iteration throw
     * ConcurrentModificationException.
     */
    private void removeByValue(RegularDto data) {
        for (RegularDto dto : selectedDtos) {
            if (dto.getDataValue().equals(data.getDataValue())) {
                selectedDtos.remove(dto);
                break;
            }
        }
    }

    /**
     * 删除当前集合中和传入的Regular相冲突的值,如果有从已选中移除的Regular，返回true
     *
     * @param data 待检测的行业对象
     * @return 如果移除了已选的，返回true
     */
    private boolean removeConflicts(RegularDto data) {
        // The loop iterates a copy because each removeSelected call shrinks selectedDtos while it
        // runs.
        ArrayList<RegularDto> clone = new ArrayList<>();
        clone.addAll(selectedDtos);
        boolean hasChanges = false;
        // A pick is dropped if the lookup for data lists it, if its own lookup lists data, if it
        // is one of data's children, or if it is data's parent. One pick can match several tests;
        // the later removeSelected calls then find nothing in the list, but they still call
        // removeLabel and refresh again.
        for (RegularDto selected : clone) {
            for (RegularDto conflict : RegularLookup.loadByType(data.getDataValue(), 300)) {
                if (conflict.getDataValue().equals(selected.getDataValue())) {
                    removeSelected(selected);
                    hasChanges = true;
                    break;
                }
            }
            for (RegularDto conflict : RegularLookup.loadByType(selected.getDataValue(), 300)) {
                if (conflict.getDataValue().equals(data.getDataValue())) {
                    removeSelected(selected);
                    hasChanges = true;
                }
            }
            if (data.getChildren() != null) {
                for (RegularDto conflict : data.getChildren()) {
                    if (conflict.getDataValue().equals(selected.getDataValue())) {
                        removeSelected(selected);
                        hasChanges = true;
                    }
                }
            }
            // TextUtils.isEmpty skips a null or empty parent value, so items without a parent
            // never match this test.
            if (!TextUtils.isEmpty(data.getParentValue())
                    && data.getParentValue().equals(selected.getDataValue())) {
                removeSelected(selected);
                hasChanges = true;
            }
        }
        return hasChanges;
    }

    /**
     * Static, so it can test membership in the shared list without an instance; the comparison is
     * on data value.
     */
    public static boolean isSelected(RegularDto data) {
        for (RegularDto dto : selectedDtos) {
            if (data.getDataValue().equals(dto.getDataValue())) {
                return true;
            }
        }
        return false;
    }

    /**
     * True once the picks reach maxCount; for example, with maxCount 5 and five picks it returns
     * true.
     */
    public static boolean isFull() {
        return selectedDtos.size() >= maxCount;
    }

    class IndustryLoadCallback extends SimpleTaskListener<Void, List<RegularDto>> {
        @Override
        public void onResult(List<RegularDto> data) {
            super.onResult(data);
            /**
             * 加载行业列表成功时调用
             */
            if (data != null) {
                // A new list is assigned before setupAdapters so the adapter gets the loaded
                // items. A null result leaves the progress bar showing and the adapters unbuilt.
                industryList = new ArrayList<>();
                industryList.addAll(data);
                progressBar.setVisibility(View.GONE);
                container.setVisibility(View.VISIBLE);
                cartView.setVisibility(View.VISIBLE);
                setupAdapters();
            }
        }

        @Override
        public void onError(RequestHandle.ApiError e) {
            super.onError(e);
            // Finishes without calling setResult, so the caller receives the default
            // RESULT_CANCELED.
            finish();
        }
    }
}
