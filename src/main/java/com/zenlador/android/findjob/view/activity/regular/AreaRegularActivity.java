/*
 * Lets the user pick work areas from a two-level list and returns the picks to the caller.
 * onCreate reads the caller's extras and flags, shows preselected items as deletable labels and
 * starts an asynchronous load; only when RegularListTask receives data does setupLists build the
 * group and child lists. selectedList is the one shared selection: selectItem, deselectItem and
 * removeConflicting change it, and the label container and both adapters mirror it. With a limit
 * of 1 a pick ends the activity at once with RESULT_OK; otherwise OK returns the list, and back
 * asks for confirmation once something changed.
 */
package com.zenlador.android.findjob.view.activity.regular;

import android.app.Activity;
import android.content.Context;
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
import com.zenlador.android.findjob.controller.adapter.RegularExpandableAdapter6;
import com.zenlador.android.findjob.controller.config.AreaCodeChecker;
import com.zenlador.android.findjob.controller.config.RegularLookup;
import com.zenlador.android.findjob.controller.config.SearchParams;
import com.zenlador.android.findjob.controller.dto.RegularDto;
import com.zenlador.android.findjob.module.request.ApiRequests;
import com.zenlador.android.findjob.module.request.RequestHandle;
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

/**
 * 工作地区或期望工作地区选择页。
 */
public class AreaRegularActivity extends BaseActivity {

    /**
     * Modes arrive as the launching intent's raw flags, not as an extra; MODE_MULTI and MODE_ALL
     * add the current-group header row to the child list.
     */
    public static final int MODE_MULTI = 0x64;
    public static final int MODE_SINGLE = 0xc8;
    public static final int MODE_ALL = 0x190;
    public static final String TOTAL_COUNT_KEY = "TOTAL_COUNT";
    public static final String SELECT_LIST_KEY = "select_list";
    public static final String LANGUAGE_KEY = "language";

    private TextView okButton;
    private ImageButton backButton;
    private ProgressBar progressBar;
    private TextView titleText;
    private RelativeLayout titleLayout;
    private Context appContext;
    private MyViewGroup container;

    /**
     * Maximum number of selections; 5 when the caller gives none, and 1 switches to
     * pick-and-return behaviour in selectItem.
     */
    private int totalCount;
    private String language;
    
    private SlideDialog noticeDialog;

    /**
     * Raw getFlags() of the launching intent, compared against the MODE_ constants and handed to
     * the group adapter.
     */
    int intentFlags;
    private RequestHandle regularTask;
    /**
     * regularList and childList stay null until RegularListTask gets a non-null result, so list
     * code must not run before that.
     */
    List<RegularDto> regularList;
    List<RegularDto> childList;
    List<RegularDto> selectedList;
    RegularDto defaultItem;
    RegularExpandableAdapter6 regularAdapter;
    private RegularChildListAdapter2 childAdapter;
    private MyViewGroup.OnLabelDeleteListener itemClickListener;
    AreaCodeChecker controller;

    private TextView dataNameText;
    private ImageView arrowView;
    int selectedIndex = -1;
    AnimatedExpandableListView expandList;
    private ListView childListView;

    /**
     * Set by every selection change; it decides whether back asks for confirmation instead of
     * cancelling.
     */
    private boolean changed = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.regular_activity);
        Intent intent = getIntent();
        intentFlags = intent.getFlags();
        totalCount = intent.getIntExtra(TOTAL_COUNT_KEY, 5);
        // Unchecked cast of a Serializable extra; null when the caller passes none, which initData
        // replaces with an empty list.
        selectedList = (List<RegularDto>) intent.getSerializableExtra(SELECT_LIST_KEY);
        language = intent.getStringExtra(LANGUAGE_KEY);
        // An empty or missing language falls back to SearchParams.FILTER_16, which also picks the
        // title string in initData.
        if (TextUtils.isEmpty(language)) {
            language = SearchParams.FILTER_16;
        }
        controller = AreaCodeChecker.getInstance();
        // Views must be found before listeners and data are set up, since initData writes to
        // container and titleText.
        initViews();
        initListeners();
        initData();
        AppUtils.setGreenStatusBar(this);
    }

    private void initData() {
        appContext = this.getApplicationContext();
        itemClickListener = new AreaRegionClickListener(this);
        // A null list becomes empty so later loops and adds work; preselected items get labels
        // that share one delete listener.
        if (selectedList == null) {
            selectedList = new ArrayList<RegularDto>();
        } else {
            for (RegularDto item : selectedList) {
                container.addDeletableLabel(appContext, item.getDataNameByLanguage(language), itemClickListener, item);
            }
        }
        if (language.equals(SearchParams.FILTER_16)) {
            titleText.setText(getString(R.string.work_place));
        } else {
            titleText.setText(getString(R.string.area_en));
        }

        // 线程处理
        regularTask = ApiRequests.getRegularDataSync(new RegularListTask(), 0);
    }

    private void setupLists() {
        // Runs once the data has arrived; the group list gets a gray header with its bottom line
        // hidden.
        regularAdapter = new RegularExpandableAdapter6(regularList, getApplicationContext(), language, intentFlags);
        View view = LayoutInflater.from(this).inflate(R.layout.v_list_header_gray_layout, null);
        view.findViewById(R.id.ll_bottom_line).setVisibility(View.GONE);
        expandList.addHeaderView(view);
        regularAdapter.setSelectedItems(selectedList);
        expandList.setGroupIndicator(null);
        expandList.setAdapter(regularAdapter);
        expandList.setOnGroupExpandListener(new AreaRegularGroupExpandListener(this));
        expandList.setOnGroupClickListener(new AreaRegularGroupClickListener(this));
        expandList.setOnChildClickListener(new AreaChildClickListener(this));

        // childList is the same object updateChildList later clears and refills, so the adapter
        // sees those changes after notifyDataSetChanged.
        childAdapter = new RegularChildListAdapter2(getApplicationContext(), childList, language, totalCount == 1);
        View childview = LayoutInflater.from(this).inflate(R.layout.v_list_header_gray_layout, null);
        childview.findViewById(R.id.ll_bottom_line).setVisibility(View.VISIBLE);
        childListView.addHeaderView(childview);// 添加标题
        childAdapter.setSelectedList(selectedList);

        // This row shows the name of the group opened in the child list, with a check icon whose
        // visibility updateArrowVisibility controls; it is added as a header only in MODE_MULTI or
        // MODE_ALL.
        View view1 = LayoutInflater.from(getApplicationContext()).inflate(R.layout.v_ex_list_item, null);
        dataNameText = (TextView) view1.findViewById(R.id.data_name);
        arrowView = (ImageView) view1.findViewById(R.id.arrow);
        arrowView.setBackgroundResource(R.drawable.icon_check_ok);
        if (intentFlags == MODE_MULTI || intentFlags == MODE_ALL) {
            childListView.addHeaderView(view1);// 添加标题
        }
        view1.setOnClickListener(new AreaCurrentItemClickListener(this));
        childListView.setAdapter(childAdapter);
        childListView.setOnItemClickListener(new AreaItemClickListener(this));
    }

    /**
     * true swaps to the child list filled with dto's children; false swaps back to the groups, and
     * dto may then be null, as the back handlers pass it.
     */
    final void updateChildList(RegularDto dto, boolean isShow) {
        if (isShow) {
            updateArrowVisibility();
            dataNameText.setText(dto.getDataNameByLanguage(language));
            // Clearing and refilling in place keeps the list object the child adapter holds.
            childList.clear();
            childList.addAll(dto.getChildren());
            childAdapter.notifyDataSetChanged();
            expandList.setVisibility(View.GONE);
            childListView.setVisibility(View.VISIBLE);
        } else {
            expandList.setVisibility(View.VISIBLE);
            childListView.setVisibility(View.GONE);
        }
    }

    /**
     * 数据加载线程
     */
    class RegularListTask extends SimpleTaskListener<Void, List<RegularDto>> {

        @Override
        public void onResult(List<RegularDto> result) {
            super.onResult(result);
            // A null result leaves the progress bar showing and the lists unbuilt.
            if (result != null) {
                regularList = new ArrayList<RegularDto>();
                regularList.addAll(result);
                childList = new ArrayList<RegularDto>();
                progressBar.setVisibility(View.GONE);
                container.setVisibility(View.VISIBLE);
                setupLists();
            }
        }

        @Override
        public void onError(ApiError error) {
            super.onError(error);
            // Any load error closes the activity without a result being set here.
            finish();
        }
    }

    @Override
    public void onClick(View view) {
        // Back first leaves the child list, then asks for confirmation if the selection changed,
        // else cancels; OK returns selectedList as a Serializable extra even when nothing changed.
        switch (view.getId()) {
        case R.id.back_btn:
            if (childListView.getVisibility() == View.VISIBLE) {
                updateChildList(null, false);
            } else if (changed) {
                showCancelDialog();
            } else {
                setResult(Activity.RESULT_CANCELED);
                finish();
            }
            break;
        case R.id.ok_btn:
            Intent intent = new Intent();
            intent.putExtra(SELECT_LIST_KEY, (Serializable) selectedList);
            setResult(Activity.RESULT_OK, intent);
            finish();
            break;
        default:
            break;
        }
    }

    @Override
    protected void initViews() {
        titleLayout = (RelativeLayout) findViewById(R.id.title);
        expandList = (AnimatedExpandableListView) findViewById(R.id.expand_list_view);
        childListView = (ListView) findViewById(R.id.child_listView);
        progressBar = (ProgressBar) findViewById(R.id.progress);

        okButton = (TextView) findViewById(R.id.ok_btn);
        backButton = (ImageButton) findViewById(R.id.back_btn);
        titleText = (TextView) findViewById(R.id.title_text);
        container = (MyViewGroup) findViewById(R.id.container);
        container.setBackgroundResource(R.color.background_green);
    }

    @Override
    protected void initListeners() {
        okButton.setOnClickListener(this);
        backButton.setOnClickListener(this);
        titleText.setOnClickListener(this);

    }

    /**
     * Compares by data value, not identity, and scans the whole list instead of stopping at the
     * first match.
     */
    private boolean containsValue(RegularDto dto) {
        boolean flag = false;
        for (RegularDto item : selectedList) {
            flag = item.getDataValue().equals(dto.getDataValue()) ? true : flag;
        }
        return flag;
    }

    /**
     * 单项选择之后的操作
     * 
     * @param item
     */
    final void selectItem(RegularDto item, View view, boolean isChecked) {
        // An item already selected by data value changes nothing, but the adapters still refresh
        // and single mode still returns.
        if (!isSelected(item)) {
            // Related items found through RegularLookup are dropped before the limit check: with a
            // limit of 5 and 5 selected, one of them related to the new item, that one goes first
            // and the new item then fits.
            removeConflicting(item);
            // Multi mode at the limit only shows a toast; for example totalCount 5 with 5 selected
            // rejects a sixth.
            if (totalCount != 1 && selectedList.size() >= totalCount) {
                ToastUtil.showFormatted(R.string.regular_max_notice_message, totalCount);
            } else if (totalCount == 1 && selectedList.size() == 1) {
                deselectItem(selectedList.get(0));
                selectedList.add(item);
                container.addDeletableLabel(appContext, item.getDataNameByLanguage(language), itemClickListener, item);
                changed = true;
            } else {
                selectedList.add(item);
                container.addDeletableLabel(appContext, item.getDataNameByLanguage(language), itemClickListener, item);
                changed = true;
            }
            updateArrowVisibility();
        }
        // 刷新
        regularAdapter.notifyDataSetChanged();
        childAdapter.notifyDataSetChanged();
        // In single mode every call finishes with RESULT_OK and the current list.
        if (totalCount == 1) {
            Intent intent = new Intent();
            intent.putExtra(SELECT_LIST_KEY, (Serializable) selectedList);
            setResult(Activity.RESULT_OK, intent);
            finish();
        }
    }

    /**
     * Matches by getDataValue(), so a different object with an equal value counts as selected;
     * dto's value must not be null since equals is called on it.
     */
    public boolean isSelected(RegularDto dto) {
        boolean flag = false;
        for (RegularDto item : selectedList) {
            if (dto.getDataValue().equals(item.getDataValue())) {
                flag = true;
                break;
            }
        }
        return flag;
    }

    /**
     * Removes the item from both the list and the label container so the two stay in step, and
     * marks the selection changed.
     */
    final void deselectItem(RegularDto dto) {
        removeSelected(dto);
        container.removeLabel(dto);
        changed = true;
    }

    /**
     * 根据上下级关系删除选中的冲突项
     * 
     * @param selectItem
     */
    private void removeConflicting(RegularDto selectItem) {
        // Iterates over a copy because deselectItem removes from selectedList inside the loop,
        // which would change the list under its own iterator.
        ArrayList<RegularDto> selecteds = new ArrayList<RegularDto>();
        selecteds.addAll(selectedList);
        for (RegularDto item : selecteds) {
            // A selected item is dropped when it appears in the lookup for the new item, or when
            // its own lookup contains the new item, so a relation in either direction removes it.
            for (RegularDto parent : RegularLookup.loadByType(selectItem.getDataValue(), 100)) {
                if (parent.getDataValue().equals(item.getDataValue())) {
                    deselectItem(item);
                    break;
                }
            }
            for (RegularDto child : RegularLookup.loadByType(item.getDataValue(), 100)) {
                if (child.getDataValue().equals(selectItem.getDataValue())) {
                    deselectItem(item);
                }
            }
        }
    }

    /**
     * 添加选中项
     * 
     * @param regularDto
     */
    private void addSelected(RegularDto regularDto) {
        // Pushes the list into both adapters and redraws them; it adds no label to the container.
        selectedList.add(regularDto);
        updateArrowVisibility();
        regularAdapter.setSelectedItems(selectedList);
        childAdapter.setSelectedList(selectedList);
        regularAdapter.notifyDataSetChanged();
        childAdapter.notifyDataSetChanged();
    }

    /**
     * 删除选中项
     * 
     * @param item
     */
    private void removeSelected(RegularDto item) {
        // Removes only the first entry with a matching value; breaking right after remove stops
        // the for-each before it steps over the changed list.
        for (RegularDto dto : selectedList) {
            if (dto.getDataValue().equals(item.getDataValue())) {
                selectedList.remove(dto);
                break;
            }
        }
        updateArrowVisibility();
        regularAdapter.setSelectedItems(selectedList);
        childAdapter.setSelectedList(selectedList);
        regularAdapter.notifyDataSetChanged();
        childAdapter.notifyDataSetChanged();
    }

    /**
     * 更新向右箭头显示
     */
    private void updateArrowVisibility() {
        // Does nothing while defaultItem is null; otherwise the check icon shows only when an item
        // with defaultItem's value is selected.
        if (defaultItem != null) {
            boolean contains = false;
            for (RegularDto chilItem : selectedList) {
                contains = chilItem.getDataValue().equals(defaultItem.getDataValue()) ? true : contains;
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
        // Same order as the back button in onClick: leave the child list, then confirm if changed,
        // else cancel.
        if (childListView.getVisibility() == View.VISIBLE) {
            updateChildList(null, false);
        } else if (changed) {
            showCancelDialog();
        } else {
            setResult(Activity.RESULT_CANCELED);
            finish();
        }
    }

    
    /**
     * 显示是否取消编辑
     */
    private void showCancelDialog() {
        // The dialog is built once and reused; both button listeners receive this activity to act
        // on.
        if (noticeDialog == null) {
            noticeDialog = new SlideDialog.CustomDialogBuilder(this).setTitle(R.string.notice)
                    .setMessage(R.string.cancel_notice_message).setPositiveButton(R.string.is_true,
                            new AreaConfirmListener(this))
                    .setNegativeButton(R.string.is_fasle, new AreaCancelListener(this)).create();
        }
        noticeDialog.show();
    }
}
