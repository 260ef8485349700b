/*
 * Lets the user pick up to maxCount majors from one expandable list that is loaded with
 * getRegularDataSync and type 3. Picks are shown as removable cart labels, and past picks appear
 * in a history row. onCreate binds views and listeners, then initFromIntent reads the language,
 * limit and earlier picks, draws those picks, starts the load and fills the history row;
 * MajorLoadCallback builds the adapter. All selection state sits in the static selectedDtos list,
 * which toggleSelect, removeSelected and removeConflicts change and the static isSelected and
 * isFull read, matching on data value. OK saves the picks to major history and returns them, and
 * the search screen can replace them through onActivityResult.
 */
package com.zenlador.android.findjob.view.activity.regular;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zenlador.android.findjob.R;
import com.zenlador.android.findjob.controller.adapter.MajorExpandableAdapter;
import com.zenlador.android.findjob.controller.adapter.RegularController;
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
import com.zenlador.android.findjob.view.widgets.SlideDialog;
import com.zenlador.android.findjob.view.widgets.animExpList.AnimatedExpandableListView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 专业的选择界面
 */
public class ChooseMajorActivity extends BaseActivity {
    public static final int REQUEST_CODE_SEARCH = 1000;
    public static final String EXTRA_SELECT_LIST = "select_list";
    public static final String EXTRA_TOTAL_COUNT = "total_count";
    public static final String EXTRA_LANGUAGE = "language";
    /**
     * Static, so every instance and the static isSelected and isFull share one list; each launch
     * replaces it with the caller's list or a new empty one, and a search result replaces it
     * again.
     */
    static List<RegularDto> selectedDtos = new ArrayList<>();//用于保存已选择的专业
    /**
     * Static, and overwritten from EXTRA_TOTAL_COUNT on each launch with 5 as the fallback; a
     * value of 1 makes toggleSelect swap the current pick.
     */
    private static int maxCount = 5;//最大可选择个数

    private SlideDialog tipDialog;
    private SlideDialog confirmDialog;
    private TextView okButton;
    private Context activityContext;
    private String language; //当前的语言
    /**
     * initFromIntent always sets this to false and reads no mode for it.
     */
    private boolean allowAddItems; //是否允许添加新的Item
    private RelativeLayout rootLayout;
    private ImageButton backButton;
    private MyViewGroup cartView;    //已经选择的实体View的父容器
    LinearLayout historyLayout;
    private MyLinearLayout historyView; //历史选择专业的父容器
    private LinearLayout container;
    private ProgressBar progressBar;
    private RelativeLayout searchBox;
    AnimatedExpandableListView expandListView;
    MajorExpandableAdapter majorAdapter;
    List<RegularDto> majorList = new ArrayList<>();
    private List<RegularDto> historyItems = new ArrayList<>(); //历史选择的专业
    int groupPosition = -1;
    private int pageNumber = 1;
    /**
     * Set to true by every add, every removal and every search result, and never set back in this
     * class; once it is true, leaving asks for confirmation.
     */
    private boolean hasSelection = false;//当前是否有改变
    RegularController.ItemClickCallback itemSelectListener = new MajorSelectListener(this);
    MyViewGroup.OnLabelDeleteListener cartDeleteListener = new MajorRemoveListener(this);
    MyViewGroup.OnLabelDeleteListener cartClickListener = new MajorAddListener(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choose_major);
        initViews();
        initListeners();
        initFromIntent(getIntent());
        AppUtils.setGreenStatusBar(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back_btn:
                // There is no child list to leave here: back confirms only when something changed
                // and otherwise cancels.
                if (hasSelection) {
                    showCancelDialog();
                } else {
                    setResult(RESULT_CANCELED);
                    finish();
                }
                break;
            case R.id.ok_btn:
                // The picks are saved as major history before they are returned, so loadHistory
                // shows them on the next launch.
                LocalHistoryStore.saveRegulars(selectedDtos, LocalHistoryStore.MAJOR_TYPE);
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
                // The search mode travels in the Intent flags rather than in an extra.
                intent.setFlags(400);
                startActivityForResult(intent, REQUEST_CODE_SEARCH); //启动搜索页面
                break;
            default:
        }
    }


    private void showCancelDialog() {
        // The dialog is built on first use and reused afterwards.
        if (confirmDialog == null) {
            confirmDialog = new SlideDialog.CustomDialogBuilder(this)
                    .setTitle(R.string.notice)
                    .setMessage(R.string.cancel_notice_message)
                    .setPositiveButton(R.string.is_true, new MajorConfirmListener(this))
                    .setNegativeButton(R.string.is_fasle, new MajorCancelListener(this)).create();
        }
        confirmDialog.show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // requestCode is not checked, so any OK result that carries data replaces the picks.
        if (data == null || resultCode != RESULT_OK) return;

        selectedDtos = (List<RegularDto>) data.getSerializableExtra(
                EXTRA_SELECT_LIST);
        hasSelection = true;
        // majorAdapter exists only after a successful load. The cart is then cleared and rebuilt
        // from the returned list.
        majorAdapter.notifyDataSetChanged();
        cartView.clearLabels();
        for (RegularDto indi : selectedDtos) {
            cartView.addDeletableLabel(getApplicationContext(),
                    indi.getDataNameByLanguage(language),
                    cartDeleteListener, indi);
        }
    }

    @Override
    public void onBackPressed() {
        if (hasSelection) {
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
     * 从intent中获取信息：当前上下文的语言/最大可选择个数
     *
     * @param intent 产生所依据的意图
     */
    private void initFromIntent(Intent intent) {
        // This is set first because loadHistory dereferences it; restoreCart uses the application
        // context instead.
        activityContext = this;
        language = intent.getStringExtra(EXTRA_LANGUAGE);
        // A missing extra falls back to 5.
        maxCount = intent.getIntExtra(EXTRA_TOTAL_COUNT, 5);

        allowAddItems = false;
        selectedDtos = (List<RegularDto>) intent.getSerializableExtra(EXTRA_SELECT_LIST);
        if (selectedDtos == null) {
            selectedDtos = new ArrayList<>();
        }

        // The adapter is created only in MajorLoadCallback, so majorAdapter stays null until a
        // non-null result arrives, and toggleSelect and removeSelected depend on it.
        restoreCart();
        ApiRequests.getRegularDataSync(new MajorLoadCallback(), 3);
        loadHistory();
    }

    /**
     * 在当前的View中添加已经选择的项
     */
    private void restoreCart() {
        // Returns early on an empty list; selectedDtos cannot be null here because initFromIntent
        // replaced a null with a new list.
        if (selectedDtos == null || selectedDtos.size() == 0) {
            return;
        }

        for (RegularDto industry : selectedDtos) {
            cartView.addDeletableLabel(getApplicationContext(),
                    industry.getDataNameByLanguage(language),
                    cartDeleteListener, industry);
        }
    }

    private void loadHistory() {
        historyView.setDeleteEnable(false);
        historyView.clearLabels();
        historyView.setLabelBackground(R.drawable.layout_green_big_round_stroke_selector);
        historyView.setLabelTextColor(activityContext.getResources().getColor(R.color.background_green));
        // Empty or missing history returns early, and historyLayout is made visible only when
        // items exist.
        historyItems = LocalHistoryStore.getRegulars(LocalHistoryStore.MAJOR_TYPE);
        if (historyItems == null || historyItems.size() == 0) {
            return;
        }

        for (int i = 0; i < historyItems.size(); i++) {
            RegularDto dto = historyItems.get(i);
            // Each history label gets its dto, its index i and its own MajorItemSelectListener;
            // the clear button follows the labels.
            historyView.addDataLabel(activityContext,
                    dto.getDataNameByLanguage(language),
                    new MajorItemSelectListener(this), dto, i);
        }
        historyView.addDeleteButton(activityContext, new MajorClearListener(this));
        historyLayout.setVisibility(View.VISIBLE);
    }

    private void setupAdapters() {
        // Called only after MajorLoadCallback replaces majorList, so the adapter gets the loaded
        // items; no header view is added to this list.
        majorAdapter = new MajorExpandableAdapter(majorList, itemSelectListener, language);
        expandListView.setAdapter(majorAdapter);
        expandListView.setGroupIndicator(null);
        expandListView.setOnGroupClickListener(new MajorGroupClickListener(this));
        expandListView.setOnChildClickListener(new MajorChildClickListener(this));
    }

    /**
     * Adds data unless it is already picked, and leaves an existing pick unchanged.
     * removeConflicts runs first and can free room: with maxCount 5 and five picks, choosing a
     * major whose lookup lists one of them drops that one, and the new one fits. With maxCount 1
     * and one pick, the old pick is replaced. Ends by refreshing majorAdapter.
     */
    final void toggleSelect(RegularDto data, View view) {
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
            // Tapping a picked item while the list is full only shows the limit notice again.
            if (maxCount != 1 && selectedDtos.size() >= maxCount) {
                ToastUtil.showFormatted(R.string.regular_max_notice_message, maxCount);
            }
        }
        majorAdapter.notifyDataSetChanged();
    }

    void removeSelected(RegularDto data) {
        removeByValue(data);
        cartView.removeLabel(data);
        majorAdapter.notifyDataSetChanged();
        hasSelection = true;
    }

    /**
     * Matches on data value and removes only the first match; the break stops the for-each loop
     * before it can throw ConcurrentModificationException after the removal.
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
     * @param data 待检测的专业对象
     * @return 如果移除了已选的，返回true
     */
    private boolean removeConflicts(RegularDto data) {
        // The loop works on a copy because removeSelected shrinks selectedDtos during it.
        ArrayList<RegularDto> clone = new ArrayList<>();
        clone.addAll(selectedDtos);
        boolean hasChanges = false;
        // A pick is dropped if data's lookup lists it, if its own lookup lists data, if it is one
        // of data's children, or if it is data's parent. A pick that matches several tests
        // triggers removeSelected more than once, and the later calls find nothing in the list.
        for (RegularDto selected : clone) {
            for (RegularDto conflict : RegularLookup.loadByType(data.getDataValue(), 400)) {
                if (conflict.getDataValue().equals(selected.getDataValue())) {
                    removeSelected(selected);
                    hasChanges = true;
                    break;
                }
            }
            for (RegularDto conflict : RegularLookup.loadByType(selected.getDataValue(), 400)) {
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
            // TextUtils.isEmpty rejects a null or empty parent value before the comparison.
            if (!TextUtils.isEmpty(data.getParentValue())
                    && data.getParentValue().equals(selected.getDataValue())) {
                removeSelected(selected);
                hasChanges = true;
            }
        }
        return hasChanges;
    }

    /**
     * True once the pick count reaches maxCount; for example, with maxCount 5 and five picks it
     * returns true.
     */
    public static boolean isFull() {
        return selectedDtos.size() >= maxCount;
    }

    /**
     * Static, so it can check the shared list without an instance, comparing on data value.
     */
    public static boolean isSelected(RegularDto data) {
        for (RegularDto dto : selectedDtos) {
            if (data.getDataValue().equals(dto.getDataValue())) {
                return true;
            }
        }
        return false;
    }

    class MajorLoadCallback extends SimpleTaskListener<Void, List<RegularDto>> {
        @Override
        public void onResult(List<RegularDto> data) {
            super.onResult(data);
            /**
             * 加载专业列表成功时调用
             */
            if (data != null) {
                // A fresh list is assigned before setupAdapters so the adapter receives the loaded
                // items; a null result leaves the progress bar showing.
                majorList = new ArrayList<>();
                majorList.addAll(data);
                progressBar.setVisibility(View.GONE);
                container.setVisibility(View.VISIBLE);
                cartView.setVisibility(View.VISIBLE);
                setupAdapters();
            }
        }

        @Override
        public void onError(RequestHandle.ApiError e) {
            super.onError(e);
            // Finishes without setResult, so the caller gets the default RESULT_CANCELED.
            finish();
        }
    }
}
