/*
 * Lets the user search entries of a type chosen by the starting intent's flags and pick several of
 * them, shown as deletable labels. onCreate reads the extras, binds views, and builds
 * searchAdapter over dataList. It then requests data with a type number that depends on the flags;
 * SearchResultCallback collects the results. Listeners on searchEdit drive the searching, and
 * picks arrive through onItemSelected, which removes related picks, enforces totalCount and
 * updates the labels. Both back paths return selectedList with RESULT_OK.
 */
package com.zenlador.android.findjob.view.activity.regular;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.zenlador.android.findjob.R;
import com.zenlador.android.findjob.controller.adapter.RegularController;
import com.zenlador.android.findjob.controller.adapter.RegularSearchExpandableAdapter;
import com.zenlador.android.findjob.controller.config.Constants;
import com.zenlador.android.findjob.controller.config.RegularLookup;
import com.zenlador.android.findjob.controller.dto.RegularDto;
import com.zenlador.android.findjob.module.request.ApiRequests;
import com.zenlador.android.findjob.module.request.SimpleTaskListener;
import com.zenlador.android.findjob.module.request.RequestHandle.ApiError;
import com.zenlador.android.findjob.util.AppUtils;
import com.zenlador.android.findjob.util.ToastUtil;
import com.zenlador.android.findjob.view.activity.BaseActivity;
import com.zenlador.android.findjob.view.widgets.DelAutoCompleteEditText;
import com.zenlador.android.findjob.view.widgets.MyViewGroup;
import com.zenlador.android.findjob.view.widgets.animExpList.AnimatedExpandableListView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class RegularSearchActivity extends BaseActivity {
    public static final String KEY_SELECT_LIST = "select_list";
    public static final String KEY_LANGUAGE = "language";
    public static final String KEY_TOTAL_COUNT = "total_count";

    /**
     * Static, so the static containsSelected can read it. It is shared by every instance, and each
     * onCreate overwrites it.
     */
    static List<RegularDto> selectedList;
    List<RegularDto> resultList = new ArrayList<RegularDto>();
    /**
     * Everything the request loaded. Each search filters this list into resultList.
     */
    List<RegularDto> regularList = new ArrayList<RegularDto>();
    /**
     * The list searchAdapter displays.
     */
    List<RegularDto> dataList = new ArrayList<RegularDto>();
    String language;
    private int totalCount = 5;
    /**
     * Comes from the intent flags. It picks the request type in onCreate and is the type passed to
     * RegularLookup.loadByType in removeConflicts.
     */
    private int searchType;

    ExecutorService executor = Executors.newCachedThreadPool();
    private MyViewGroup labelContainer;
    private LinearLayout container;
    private MyViewGroup.OnLabelDeleteListener labelDeleteListener = new RegularSearchTagClickListener(
            this);
    
    RegularController.ItemClickCallback itemClickCallback = new RegularSearchSelectListener(
            this);
    Handler handler = new RegularSearchHandler(this);
    RegularSearchExpandableAdapter searchAdapter;
    AnimatedExpandableListView groupListView;
    private ProgressBar progressBar;

    private TextView backButton;

    private DelAutoCompleteEditText searchEdit;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.regular_search_activity);
        Intent intent = getIntent();
        language = intent.getStringExtra(KEY_LANGUAGE);
        searchType = intent.getFlags();
        // Defaults to 5 when absent; 1 switches onItemSelected into replace mode.
        totalCount = intent.getIntExtra(KEY_TOTAL_COUNT, 5);
        selectedList = (List<RegularDto>) intent
                .getSerializableExtra(KEY_SELECT_LIST);

        initViews();
        initListeners();
        AppUtils.setGreenStatusBar(this);
        // Runs after initViews, because it uses labelContainer, searchEdit and groupListView.
        setupList();

        // Flags 200, 300 and 400 request types 8, 9 and 10. Any other value sends no request, so
        // the progress bar stays and the content stays hidden.
        switch (searchType) {
        case 200:
            ApiRequests.getRegularDataSync(new SearchResultCallback(), 8);
            break;
        case 300:
            ApiRequests.getRegularDataSync(new SearchResultCallback(), 9);
            break;
        case 400:
            ApiRequests.getRegularDataSync(new SearchResultCallback(), 10);
            break;
        }

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
        case R.id.back_btn:
            // Back always counts as accepting: the picks come back with RESULT_OK and no
            // confirmation is asked.
            Intent intent = new Intent();
            intent.putExtra(KEY_SELECT_LIST, (Serializable) selectedList);
            setResult(RESULT_OK, intent);
            finish();
            break;
        }
    }

    @Override
	public void onBackPressed() {
		Intent intent = new Intent();
		intent.putExtra(KEY_SELECT_LIST, (Serializable) selectedList);
		setResult(RESULT_OK, intent);
		finish();
	}
    
    @Override
    protected void initViews() {
        backButton = (TextView) findViewById(R.id.back_btn);
        searchEdit = (DelAutoCompleteEditText) findViewById(R.id.search_edit);
        progressBar = (ProgressBar) findViewById(R.id.progress);
        groupListView = (AnimatedExpandableListView) findViewById(R.id.expand_list_view);
        container = (LinearLayout) findViewById(R.id.container);
        labelContainer = (MyViewGroup) findViewById(R.id.cart_view_container);
        labelContainer.setBackgroundResource(R.color.background_green);
    }

    @Override
    protected void initListeners() {
        backButton.setOnClickListener(this);
    }

    private void setupList() {
        // A missing extra starts an empty selection; otherwise each earlier pick gets a label.
        if (selectedList == null) {
            selectedList = new ArrayList<RegularDto>();
        } else {
            for (RegularDto filter : selectedList) {
                labelContainer.addDeletableLabel(getApplicationContext(),
                        filter.getDataNameByLanguage(language),
                        labelDeleteListener, filter);
            }
        }

        searchEdit.addTextChangedListener(new RegularSearchTextWatcher(this));

        searchEdit
                .setOnEditorActionListener(new RegularSearchEditorActionListener(
                        this));

        // Clicks inside the adapter reach this activity through itemClickCallback.
        searchAdapter = new RegularSearchExpandableAdapter(dataList,
                itemClickCallback, language);
        groupListView.setAdapter(searchAdapter);
        groupListView.setGroupIndicator(null);
        groupListView
                .setOnGroupClickListener(new RegularSearchGroupClickListener(
                        this));
        groupListView
                .setOnChildClickListener(new RegularSearchChildClickListener(
                        this));
    }

    final void onItemSelected(RegularDto regularDto, View v) {
        // An entry that is already picked is ignored, but the adapter is still notified. Unlike
        // the region screen, this screen stays open after a pick.
        if (!containsSelected(regularDto)) {
            removeConflicts(regularDto);
            // For example, with totalCount 5 and five picks left after removeConflicts, a toast
            // shows and nothing is added.
            if (totalCount != 1 && selectedList.size() >= totalCount) {
                if (language.equals(Constants.FILTER_16)) {
                    ToastUtil.showFormatted(R.string.regular_max_notice_message,
                            totalCount);
                } else {
                    ToastUtil
                            .showFormatted(R.string.regular_max_notice_message_en,
                                    totalCount);
                }

            } else {
                // With a limit of 1, the existing pick is replaced.
                if (totalCount == 1 && selectedList.size() == 1) {
                    removeSelected(selectedList.get(0));
                    selectedList.add(regularDto);
                    labelContainer
                            .addDeletableLabel(getApplicationContext(),
                                    regularDto.getDataNameByLanguage(language),
                                    labelDeleteListener, regularDto);
                } else {
                    selectedList.add(regularDto);
                    labelContainer
                            .addDeletableLabel(getApplicationContext(),
                                    regularDto.getDataNameByLanguage(language),
                                    labelDeleteListener, regularDto);
                }
            }
        }
        searchAdapter.notifyDataSetChanged();
    }

    /**
     * Keeps selectedList, the label row and the adapter in step.
     */
    void removeSelected(RegularDto regularDto) {
        removeFromSelected(regularDto);
        labelContainer.removeLabel(regularDto);
        searchAdapter.notifyDataSetChanged();
    }

    private void removeFromSelected(RegularDto regularDto) {
        // Removes only the first entry with an equal dataValue, then breaks, so the for-each never
        // continues over the changed list.
        for (RegularDto selected : selectedList) {
            if (selected.getDataValue().equals(regularDto.getDataValue())) {
                selectedList.remove(selected);
                break;
            }
        }
    }

    private void removeConflicts(RegularDto region) {
        // Iterates over a copy, because removeSelected changes selectedList during the loop.
        ArrayList<RegularDto> selectedRegions = new ArrayList<RegularDto>();
        selectedRegions.addAll(selectedList);
        for (RegularDto filter : selectedRegions) {
            // Same two-way lookup as the region screen, but the type comes from searchType. The
            // two checks below then also compare direct children and the parent value.
            List<RegularDto> filterList = RegularLookup.loadByType(
                    region.getDataValue(), searchType);
            for (RegularDto selectedFilter : filterList) {
                if (selectedFilter.getDataValue().equals(filter.getDataValue())) {
                    removeSelected(filter);
                    break;
                }
            }
            // This local variable hides the static field of the same name.
            List<RegularDto> selectedList = RegularLookup.loadByType(
                    filter.getDataValue(), searchType);
            for (RegularDto selectedFilter : selectedList) {
                if (selectedFilter.getDataValue()
                        .equals(region.getDataValue())) {
                    removeSelected(filter);
                }
            }

            // 判断已选中的筛选项是不是当前筛选项的子集
            if (region.getChildren() != null) {
                for (RegularDto childFilter : region.getChildren()) {
                    if (childFilter.getDataValue().equals(filter.getDataValue())) {
                        removeSelected(filter);
                    }
                }
            }

            // 判断当前筛选项是不是已选中的子集
            if (!TextUtils.isEmpty(region.getParentValue())
                    && region.getParentValue().equals(filter.getDataValue())) {
                // The new entry's parent is already picked, so the parent pick is dropped in favor
                // of the more specific entry.
                removeSelected(filter);
            }

        }
    }

    /**
     * Compares by dataValue and stops at the first match; an empty selection gives false.
     */
    public static boolean containsSelected(RegularDto region) {
        boolean contains = false;
        for (RegularDto selected : selectedList) {
            if (region.getDataValue().equals(selected.getDataValue())) {
                contains = true;
                break;
            }
        }
        return contains;
    }

    /**
     * Results are appended to regularList, so repeated calls accumulate. The adapter is bound to
     * dataList.
     */
    class SearchResultCallback extends
            SimpleTaskListener<Void, List<RegularDto>> {
        @Override
        public void onResult(List<RegularDto> list) {
            // Shows the content and labels even when list is null, and adds results to regularList
            // only.
            super.onResult(list);
            progressBar.setVisibility(View.GONE);
            container.setVisibility(View.VISIBLE);
            labelContainer.setVisibility(View.VISIBLE);
            if (list != null) {
                regularList.addAll(list);
            }
        }

        @Override
        public void onError(ApiError error) {
            super.onError(error);
            // Hides the progress bar but leaves the content hidden. The screen stays open, unlike
            // the region screen, which finishes on error.
            progressBar.setVisibility(View.GONE);
        }
    }
}
