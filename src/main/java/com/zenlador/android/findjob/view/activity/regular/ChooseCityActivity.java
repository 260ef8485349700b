/*
 * Lets the user pick one or more cities or regions and return them to the calling screen, using
 * three pickers: an expandable list of cities, a header of nine hot-city buttons that open grids
 * of sub-regions, and a location-city row. onCreate reads the incoming selection, the selection
 * limit and the cached location city, then starts the city request; CityLoadCallback stores
 * cityList and posts MSG_CITIES_LOADED to the handler. Every picker ends in addCity or removeCity,
 * which keep selectedCities, the label container and the adapters in step and set hasChanges. Each
 * click handler first collapses the other expansion areas, so at most one letter group, hot-city
 * row or location grid is open at a time. The OK button saves the selection as JSON in preferences
 * and returns it with RESULT_OK; back asks for confirmation once anything has changed.
 */
package com.zenlador.android.findjob.view.activity.regular;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zenlador.android.findjob.R;
import com.zenlador.android.findjob.controller.adapter.RegularController;
import com.zenlador.android.findjob.controller.config.RegularLookup;
import com.zenlador.android.findjob.controller.dto.RegularDto;
import com.zenlador.android.findjob.module.lbs.LbsManager;
import com.zenlador.android.findjob.module.storage.PreferenceStore;
import com.zenlador.android.findjob.module.request.ApiRequests;
import com.zenlador.android.findjob.module.request.RequestHandle;
import com.zenlador.android.findjob.module.request.SimpleTaskListener;
import com.zenlador.android.findjob.util.AppUtils;
import com.zenlador.android.findjob.util.CacheKeys;
import com.zenlador.android.findjob.util.JsonUtil;
import com.zenlador.android.findjob.util.ToastUtil;
import com.zenlador.android.findjob.view.activity.BaseActivity;
import com.zenlador.android.findjob.view.widgets.MyGridView;
import com.zenlador.android.findjob.view.widgets.MyViewGroup;
import com.zenlador.android.findjob.view.widgets.SlideDialog;
import com.zenlador.android.findjob.view.widgets.pinyin.CityListBuilder;
import com.zenlador.android.findjob.view.widgets.city.CityExpandableAdapter;
import com.zenlador.android.findjob.view.widgets.city.CityGridAdapter;
import com.zenlador.android.findjob.view.widgets.city.ContactListView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Observer;

/**
 * 选择城市界面
 */
public class ChooseCityActivity extends BaseActivity implements ExpandableListView.OnGroupClickListener {
    /**
     * Extra key used for the incoming selection, for the returned result, and for the list handed
     * to CitySearchActivity and read back from it.
     */
    public static final String SELECT_LIST_KEY = "select_list";
    /**
     * Key for reading the location city name from CacheKeys, not from the intent.
     */
    public static final String LOCATION_CITY_KEY = "location_city";
    /**
     * Extra carrying the selection limit; onCreate falls back to 5 when it is absent.
     */
    public static final String TOTAL_COUNT_KEY = "total_count";

    private static final String LOG_TAG = "ChooseCityActivity";
    // 返回按钮
    private ImageButton backButton;
    protected RelativeLayout searchBox;
    // 城市列表
    protected ContactListView cityListView;
    private RelativeLayout titleLayout;
    // 定位城市名称和展开标识所在布局
    private LinearLayout selectLocationLayout;
    private ProgressBar loadingBar;

    MyViewGroup selectedContainer;
    List<RegularDto> cityList;
    Context context;
    View headerView;

    // 展开的城市组索引
    public int expandedGroupIndex = -1;
    CityExpandableAdapter cityAdapter;
    private MyGridView hotCityRow1Grid;
    private MyGridView hotCityRow2Grid;
    private MyGridView hotCityRow3Grid;
    // 定位城市展开区
    private MyGridView locationCityGrid;
    private CityGridAdapter hotCityRow1Adapter;
    private CityGridAdapter hotCityRow2Adapter;
    private CityGridAdapter locationCityAdapter;
    private List<TextView> hotCityViews;
    // 展开的热门城市索引
    private int expandedHotCityIndex = -1;
    /**
     * Entry from cityList whose name appears in locationCity; null when no location is known or no
     * name matches.
     */
    RegularDto locationCityDto;
    private boolean locationExpanded = false;
    TextView locationNameView;
    View locationExpandArrow;
    private LinearLayout contentLayout;
    private TextView okButton;

    private View beijingArrow;
    private View shanghaiArrow;
    private View chongqingArrow;
    private View tianjinArrow;
    private View locationArrow;
    private List<View> hotCityArrows;
    private View activeArrow; // 当前点击的箭头
    private TextView lastHotCityView; // 上次热门城市控件（为了用来重置布局）

    // 列表中选中的城市
    List<RegularDto> selectedCities = new ArrayList<RegularDto>();
    private MyViewGroup.OnLabelDeleteListener selectedListener;
    private LbsManager lbsManager;
    String locationCity;
    /**
     * A value of 1 is handled specially in addCity: a new pick replaces the current one instead of
     * being refused.
     */
    private int maxCount = 5;
    /**
     * True after a hot city with no children is picked, false after list or location picks;
     * refreshHotCityStyles greys the other hot cities only while this is true and an expanded
     * index below 4 is set.
     */
    protected boolean leafSelected = false;
    private SlideDialog confirmDialog;
    /**
     * Set by every add or remove; while true, back shows the confirmation dialog instead of
     * cancelling at once.
     */
    private boolean hasChanges = false;
    RegularController.ItemClickCallback locationListener = new CityDtoSelectListener(this);
    Observer lbsObserver = new CityLocationObserver(this);
    /**
     * Receives MSG_CITIES_LOADED once CityLoadCallback has stored cityList.
     */
    Handler handler = new CityLocationHandler(this);

    /**
     * Only used as the message code sent by CityLoadCallback.
     */
    private static final int MSG_CITIES_LOADED = 3000; // 获取城市列表成功消息
    private static final int MSG_RESERVED_1 = 4000;
    private static final int MSG_RESERVED_2 = 5000;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choose_city);
        // The result arrives in CityLoadCallback; until it does, cityList is null, so
        // findDtoByName, findCityInText and onGroupClick depend on that callback having run first.
        ApiRequests.getRegularDataSync(new CityLoadCallback(), 7);
        Intent intent = getIntent();
        // Unchecked cast of the caller's list; it is null when the caller passes none, which
        // setupCityList replaces with an empty list.
        selectedCities = (List<RegularDto>) intent.getSerializableExtra(SELECT_LIST_KEY);
        // An empty or null value means the location row starts positioning when tapped instead of
        // expanding.
        locationCity = (String) CacheKeys.getCached(LOCATION_CITY_KEY);
        maxCount = intent.getIntExtra(TOTAL_COUNT_KEY, 5);
        initViews();
        initListeners();
        // Must follow initViews, because it uses selectedContainer and cityListView, which
        // initViews looks up.
        setupCityList();
        AppUtils.setGreenStatusBar(this);
    }

    /**
     * 初始化控件
     */
    @Override
    protected void initViews() {
        searchBox = (RelativeLayout) findViewById(R.id.relativelayout_searchbox);
        cityListView = (ContactListView) findViewById(R.id.listview_citylist);
        backButton = (ImageButton) findViewById(R.id.imagebutton_back);
        titleLayout = (RelativeLayout) findViewById(R.id.relativelayout_title);
        selectLocationLayout = (LinearLayout) findViewById(R.id.linearlayout_select_location_city);

        loadingBar = (ProgressBar) findViewById(R.id.progressBar);

        selectedContainer = (MyViewGroup) findViewById(R.id.cart_view_container);
        selectedContainer.setBackgroundResource(R.color.background_green);
        contentLayout = (LinearLayout) findViewById(R.id.ll_container);
        okButton = (TextView) findViewById(R.id.ok_btn);
    }

    /**
     * 初始化监听
     */
    @Override
    protected void initListeners() {
        cityListView.setOnGroupClickListener(this);
        searchBox.setOnClickListener(this);
        backButton.setOnClickListener(this);
        okButton.setOnClickListener(this);
    }

    /**
     * Collapses the location grid and any hot-city expansion, then either selects a group with no
     * children or toggles its expansion. Returning true in every case stops the list's default
     * expand handling, so this method alone opens and closes groups. Example: group 2 is open and
     * group 5 (which has children) is tapped: group 2 collapses, group 5 expands, and
     * expandedGroupIndex becomes 5; tapping 5 again collapses it and sets -1.
     */
    @Override
    public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
        locationExpanded = false; // 切换其它选项，定位列表收起
        // 调整定位省级箭头方向
        locationArrow.setBackgroundResource(R.drawable.down_arrow);
        // 隐藏定位列表
        locationCityGrid.setVisibility(View.GONE);

        resetHotCityRows();
        // Reset only after resetHotCityRows, which restores the previously tapped hot city only
        // while this index is still set.
        expandedHotCityIndex = -1;
        refreshHotCityStyles();
        // A group with no sub-regions is a leaf: any open group is closed and the entry is
        // selected directly.
        if (cityList.get(groupPosition).getChildren() == null || cityList.get(groupPosition).getChildren().size() == 0) {
            if (expandedGroupIndex != -1) {
                cityListView.collapseGroup(expandedGroupIndex);
                expandedGroupIndex = -1;
            }
            // Cleared so the refresh inside addCity does not grey out the hot cities.
            leafSelected = false;
            addCity(cityList.get(groupPosition), v, true);
            return true;
        }

        // Keeps at most one group open by closing the previous one before toggling the tapped one.
        if (expandedGroupIndex != -1 && expandedGroupIndex != groupPosition) {
            cityListView.collapseGroup(expandedGroupIndex);
        }

        if (cityListView.isGroupExpanded(groupPosition)) {
            cityListView.collapseGroup(groupPosition);
            expandedGroupIndex = -1;
        } else {
            cityListView.expandGroupItem(groupPosition);
            expandedGroupIndex = groupPosition;
        }
        return true;
    }

    /**
     * 初始化城市列表数据
     */
    public void setupCityList() {
        // Must exist before any label is added, since every label is given this listener for
        // deletion.
        selectedListener = new CityTagClickListener(this);
        // Without an incoming list, start empty so the other methods can iterate and add without
        // null checks.
        if (selectedCities == null) {
            selectedCities = new ArrayList<RegularDto>();
        } else {
            for (RegularDto city : selectedCities) {
                selectedContainer.addDeletableLabel(getApplicationContext(), city.getDataName(), selectedListener, city);
            }
        }

        // Set here; the styling methods and initHotCityViews read resources through this field.
        context = this;

        // 设置成null禁掉列表自带的展开箭头
        cityListView.setGroupIndicator(null);
        // 设置允许快速搜寻的列表
        cityListView.setFastScrollEnabled(true);
        // 区头下方不显示分割线
        cityListView.setHeaderDividersEnabled(false);
        // 添加列表区头，随滑动隐藏
        headerView = View.inflate(context, R.layout.v_citylist_header, null);
        // The header holds the hot-city buttons and grids that initHotCityViews looks up through
        // this view.
        cityListView.addHeaderView(headerView);
    }

    /**
     * 初始化热门城市控件
     *
     * @param headerView
     */
    void initHotCityViews(View headerView) {
        // The location row and location grid are looked up in the activity layout, the hot-city
        // parts inside headerView. Needs cityList and context set, because it calls findCityInText
        // and context.getResources.
        View selectLocationLayout = findViewById(R.id.linearlayout_select_location_city);
        hotCityRow1Grid = (MyGridView) headerView.findViewById(R.id.gridview_hotcity_expand_row1);
        hotCityRow2Grid = (MyGridView) headerView.findViewById(R.id.gridview_hotcity_expand_row2);
        hotCityRow3Grid = (MyGridView) headerView.findViewById(R.id.gridview_hotcity_expand_row3);
        locationCityGrid = (MyGridView) findViewById(R.id.gridview_location_city);

        hotCityViews = new ArrayList<TextView>();
        TextView beijingView = (TextView) headerView.findViewById(R.id.textview_hotcity_beijing);
        TextView shanghaiView = (TextView) headerView.findViewById(R.id.textview_hotcity_shanghai);
        TextView chongqingView = (TextView) headerView.findViewById(R.id.textview_hotcity_chongqing);
        TextView tianjinView = (TextView) headerView.findViewById(R.id.textview_hotcity_tianjin);
        TextView guangzhouView = (TextView) headerView.findViewById(R.id.textview_hotcity_guangzhou);
        TextView shenzhenView = (TextView) headerView.findViewById(R.id.textview_hotcity_shenzhen);
        TextView nanjingView = (TextView) headerView.findViewById(R.id.textview_hotcity_nanjing);
        TextView hangzhouView = (TextView) headerView.findViewById(R.id.textview_hotcity_hangzhou);
        TextView wuhanView = (TextView) headerView.findViewById(R.id.textview_hotcity_wuhan);
        // The order of this list fixes each button's index: the first four share indices with
        // hotCityArrows, and index / 3 picks the expansion row in onHotCityClick.
        hotCityViews.add(beijingView);
        hotCityViews.add(shanghaiView);
        hotCityViews.add(chongqingView);
        hotCityViews.add(tianjinView);
        hotCityViews.add(guangzhouView);
        hotCityViews.add(shenzhenView);
        hotCityViews.add(nanjingView);
        hotCityViews.add(hangzhouView);
        hotCityViews.add(wuhanView);

        selectLocationLayout.setOnClickListener(this);
        beijingView.setOnClickListener(this);
        shanghaiView.setOnClickListener(this);
        chongqingView.setOnClickListener(this);
        tianjinView.setOnClickListener(this);
        guangzhouView.setOnClickListener(this);
        shenzhenView.setOnClickListener(this);
        nanjingView.setOnClickListener(this);
        hangzhouView.setOnClickListener(this);
        wuhanView.setOnClickListener(this);

        beijingArrow = headerView.findViewById(R.id.imageview_hotcity_beijing_arrow);
        shanghaiArrow = headerView.findViewById(R.id.imageview_hotcity_shanghai_arrow);
        chongqingArrow = headerView.findViewById(R.id.imageview_hotcity_chongqing_arrow);
        tianjinArrow = headerView.findViewById(R.id.imageview_hotcity_tianjin_arrow);
        locationArrow = findViewById(R.id.imageview_location_city_arrow);

        // Only four arrows exist, so code touching arrows for indices 4 to 8 guards with position
        // < hotCityArrows.size().
        hotCityArrows = new ArrayList<View>();
        hotCityArrows.add(beijingArrow);
        hotCityArrows.add(shanghaiArrow);
        hotCityArrows.add(chongqingArrow);
        hotCityArrows.add(tianjinArrow);
        // Needs selectedCities non-null, which setupCityList ensures.
        refreshHotCityStyles();

        locationNameView = (TextView) findViewById(R.id.textview_location_cityname);
        locationExpandArrow = findViewById(R.id.imageview_location_city_expand);
        // No location known: the failure text is shown and the expand icon hidden, and tapping the
        // row then starts positioning.
        if (TextUtils.isEmpty(locationCity)) {
            locationExpandArrow.setVisibility(View.GONE);
            locationNameView.setText(context.getResources().getString(R.string.citlist_location_fail));
        } else {
            locationExpandArrow.setVisibility(View.VISIBLE);
            locationNameView.setText(locationCity);
            // May be null, in which case tapping the location row does nothing further.
            locationCityDto = findCityInText(locationCity);
        }
    }

    /**
     * 更新热门城市的样式
     */
    private void refreshHotCityStyles() {
        // 选择到子城市后暂指定其父城市的选项不可用
        for (int position = 0; position < hotCityViews.size(); position++) {
            // 是否已被选择
            boolean selected = false;
            // A hot city counts as selected when any selected name contains its label as a
            // substring, so the label "上海" matches a selected name "上海" and also any longer name
            // containing it; index stops at the first match.
            int index = 0;
            for (; index < selectedCities.size(); index++) {
                RegularDto dto = selectedCities.get(index);
                if (dto.getDataName().contains(hotCityViews.get(position).getText().toString())) {
                    selected = true;
                    break;
                }
            }

            // With nothing expanded, each button simply shows the selected green style or the
            // normal style.
            if (expandedHotCityIndex == -1) {
                TextView hotCityView;
                if (selected) {
                    if (index < selectedCities.size()) {
                        hotCityView = hotCityViews.get(position);
                        hotCityView.setTextColor(context.getResources().getColor(R.color.background_green));
                        hotCityView.setBackgroundResource(R.drawable.city_gridview_item_select_bg);
                        // The green arrow is shown only when the matching selection has a non-null
                        // children list and the button has an arrow.
                        if (selectedCities.get(index).getChildren() != null && position < hotCityArrows.size()) {
                            hotCityArrows.get(position).setBackgroundResource(R.drawable.down_arrow_green);
                        }
                    }
                } else {
                    hotCityView = hotCityViews.get(position);
                    hotCityView.setTextColor(context.getResources().getColor(R.color.font_black));
                    hotCityView.setBackgroundResource(R.drawable.citylist_location_city_bg);
                    if (position < hotCityArrows.size()) {
                        View arrow = hotCityArrows.get(position);
                        if (arrow != null) {
                            arrow.setBackgroundResource(R.drawable.down_arrow);
                        }
                    }
                }
                continue;
            }

            // 某个已展开
            int expendIndex = expandedHotCityIndex;
            // With an expansion open, buttons are restyled only after a leaf pick among the first
            // four; otherwise they keep what onHotCityClick set. Example: expandedHotCityIndex 1
            // with leafSelected true greys and disables buttons 0 and 2 to 8, while button 1 shows
            // its selected or normal style.
            if (leafSelected && expendIndex < 4) {
                if (position != expendIndex) {
                    hotCityViews.get(position).setTextColor(getResources().getColor(R.color.font_map_gray));
                    hotCityViews.get(position).setBackgroundResource(R.drawable.city_gridview_item_unable_bg);
                    if (position < hotCityArrows.size()) {
                        hotCityArrows.get(position).setBackgroundResource(R.drawable.down_arrow_light_gray);
                    }
                    hotCityViews.get(position).setEnabled(false);
                } else {
                    TextView title = hotCityViews.get(position);
                    // position equals expendIndex, which is below 4 here, so an arrow exists for
                    // it.
                    View arrow = hotCityArrows.get(position);
                    if (selected) {
                        title.setTextColor(context.getResources().getColor(R.color.background_green));
                        title.setBackgroundResource(R.drawable.city_gridview_item_select_bg);
                        arrow.setBackgroundResource(R.drawable.down_arrow_green);
                    } else {
                        title.setTextColor(context.getResources().getColor(R.color.font_black));
                        title.setBackgroundResource(R.drawable.citylist_location_city_bg);
                        arrow.setBackgroundResource(R.drawable.down_arrow);
                    }
                }
            }
        }
    }

    @Override
    public void onClick(View view) {
        // One handler for back, OK, search, the location row and, through the default branch, the
        // hot-city buttons.
        switch (view.getId()) {
            case R.id.imagebutton_back:
                // Unsaved changes lead to the confirmation dialog instead of leaving.
                if (hasChanges) {
                    showCancelDialog();
                    return;
                }

                setResult(RESULT_CANCELED);
                finish();
                break;
            case R.id.ok_btn:
                Intent intent = new Intent();
                // 记录最后选择
                String selected = JsonUtil.toJson2(selectedCities);
                PreferenceStore.getInstance().putString2("last_selest_city", selected);
                intent.putExtra(SELECT_LIST_KEY, (Serializable) selectedCities);
                setResult(RESULT_OK, intent);
                finish();
                break;
            case R.id.relativelayout_searchbox:
                Intent searchIntent = new Intent(this, CitySearchActivity.class);
                searchIntent.putExtra(SELECT_LIST_KEY, (Serializable) selectedCities);
                searchIntent.putExtra(TOTAL_COUNT_KEY, maxCount);
                // The result is read in onActivityResult, which does not check request code 100;
                // any result carrying data replaces the selection.
                startActivityForResult(searchIntent, 100);
                break;
            case R.id.linearlayout_select_location_city:
                // 收起当前字母组
                if (expandedGroupIndex != -1) {
                    // Only one expansion area stays open, so the open letter group is closed
                    // first.
                    cityListView.collapseGroup(expandedGroupIndex);
                    expandedGroupIndex = -1;
                }
                resetHotCityRows();
                expandedHotCityIndex = -1;
                refreshHotCityStyles();
                // With no location yet, the row shows the locating text; the result comes back
                // through lbsObserver.
                if (TextUtils.isEmpty(locationCity)) {
                    locationNameView.setText(context.getString(R.string.location_ing));
                    startLocation();
                } else if (locationCityDto != null) {
                    // 有子区域时展开或收起定位列表，否则直接选中定位城市
                    if (locationCityDto.getChildren() != null && locationCityDto.getChildren().size() != 0) {
                        // Each tap on a location city that has children toggles the grid's
                        // visibility.
                        if (locationCityGrid.getVisibility() == View.GONE) {
                            locationExpanded = true;
                            // 调整定位省级箭头方向
                            locationArrow.setBackgroundResource(R.drawable.up_arrow);
                            // 显示定位列表
                            locationCityGrid.setVisibility(View.VISIBLE);
                        } else {
                            locationExpanded = false;
                            // 调整定位省级箭头方向
                            locationArrow.setBackgroundResource(R.drawable.down_arrow);
                            // 隐藏定位列表
                            locationCityGrid.setVisibility(View.GONE);
                        }
                        // The grid's list is rebuilt on every tap, whether opening or closing:
                        // position 0 is the location city itself, followed by its children, so
                        // tapping position 0 selects the parent.
                        List<RegularDto> citys = new ArrayList<RegularDto>();
                        citys.add(locationCityDto);
                        citys.addAll(locationCityDto.getChildren());
                        locationCityAdapter = new CityGridAdapter(context, citys);
                        locationCityGrid.setAdapter(locationCityAdapter);
                        locationCityGrid.setOnItemClickListener(new CityListItemClickListener(this, citys));
                    } else {
                        // A location city without children is selected directly, with the grid
                        // kept hidden.
                        locationCityGrid.setVisibility(View.GONE);
                        leafSelected = false;
                        addCity(locationCityDto, locationNameView, true);
                    }
                }
                break;
            default:
                // The hot-city buttons are the TextViews that reach this branch; other views do
                // nothing.
                if (view instanceof TextView) {
                    onHotCityClick((TextView) view);
                }
                break;
        }
    }

    /**
     * 显示取消对话框
     */
    private void showCancelDialog() {
        // Built on first use and reused afterwards.
        if (confirmDialog == null) {
            confirmDialog = new SlideDialog.CustomDialogBuilder(this).setTitle(R.string.notice)
                    .setMessage(R.string.cancel_notice_message).setPositiveButton(R.string.is_true, new CityConfirmListener(this))
                    .setNegativeButton(R.string.is_fasle, new CityCancelListener(this)).create();
        }
        confirmDialog.show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Without data, for example when the search screen is left with no result, the current
        // selection stays but the labels are still rebuilt.
        if (data != null) {
            selectedCities = (List<RegularDto>) data.getSerializableExtra(SELECT_LIST_KEY);
        }
        // Clearing before re-adding makes the labels mirror selectedCities exactly.
        selectedContainer.clearLabels();
        for (RegularDto city : selectedCities) {
            selectedContainer.addDeletableLabel(getApplicationContext(), city.getDataName(), selectedListener, city);
        }
        refreshAdapters();
    }

    /**
     * 刷新各个展开区域适配器
     */
    private void refreshAdapters() {
        // cityAdapter is notified without a null check, unlike the grid adapters, which exist only
        // after their grid has first been expanded.
        cityAdapter.notifyDataSetChanged();
        refreshHotCityStyles();
        if (hotCityRow1Adapter != null) {
            hotCityRow1Adapter.notifyDataSetChanged();
        }
        if (hotCityRow2Adapter != null) {
            hotCityRow2Adapter.notifyDataSetChanged();
        }
        if (locationCityAdapter != null) {
            locationCityAdapter.notifyDataSetChanged();
        }
    }

    /**
     * 点击热门省级
     *
     * @param view
     */
    private void onHotCityClick(TextView view) {
        // Only the first four hot cities make the others unavailable.
        String title = (String) view.getText();
        int selectedIndex = -1;
        // 首先确定选项在几项中，即选项所在区域
        for (int index = 0; index < CityListBuilder.hotCities.length; index++) {
            if (CityListBuilder.hotCities[index].equals(title)) {
                selectedIndex = index;
            }
        }
        locationExpanded = false; // 切换其它选项，定位列表收起
        // 调整定位省级箭头方向
        locationArrow.setBackgroundResource(R.drawable.down_arrow);
        // 隐藏定位列表
        locationCityGrid.setVisibility(View.GONE);

        // 收起当前字母组
        if (expandedGroupIndex != -1) {
            cityListView.collapseGroup(expandedGroupIndex);
            expandedGroupIndex = -1;
        }
        // Re-enables all buttons and hides the rows; expandedHotCityIndex is left unchanged so the
        // branch below can still see whether something was open.
        resetHotCityRows();
        // Nothing open: when the tapped button is among the first four, every other button is
        // greyed and disabled. Example: tapping index 2 disables 0, 1 and 3 to 8.
        if (expandedHotCityIndex == -1) {
            // 没有展开项时，其它热门城市不可用
            for (int index = 0; index < hotCityViews.size(); index++) {
                if (index != selectedIndex && selectedIndex < 4) {
                    // 首先其它热门城市省级不可用
                    hotCityViews.get(index).setTextColor(
                            getResources().getColor(R.color.font_black_transparent));

                    hotCityViews.get(index).setBackgroundResource(R.drawable.city_gridview_item_unable_bg);
                    if (index < hotCityArrows.size()) {
                        hotCityArrows.get(index).setBackgroundResource(R.drawable.down_arrow_light_gray);
                    }
                    hotCityViews.get(index).setEnabled(false);
                }
            }
        } else {
            // 其他项不可点击时，点击将使其可点击
            for (int index = 0; index < hotCityViews.size(); index++) {
                // Something was open: the other buttons become clickable again and get back their
                // selected or normal style.
                if (index != selectedIndex && selectedIndex < 4) {
                    TextView gridItem = hotCityViews.get(index);
                    gridItem.setEnabled(true);
                    RegularDto dto = findDtoByName(gridItem.getText().toString());
                    boolean selected = isSelected(dto);
                    if (selected) {
                        gridItem.setTextColor(context.getResources().getColor(R.color.background_green));
                        gridItem.setBackgroundResource(R.drawable.city_gridview_item_select_bg);
                        if (index < hotCityArrows.size()) {
                            hotCityArrows.get(index).setBackgroundResource(R.drawable.down_arrow_green);
                        }
                    } else {
                        gridItem.setTextColor(context.getResources().getColor(R.color.font_black));
                        gridItem.setBackgroundResource(R.drawable.citylist_location_city_bg);
                        if (index < hotCityArrows.size()) {
                            hotCityArrows.get(index).setBackgroundResource(R.drawable.down_arrow);
                        }
                    }
                }
            }
        }

        // 调整点击项的箭头
        if (view.getText().equals("北京")) {
            // For buttons other than these four, activeArrow keeps the value from an earlier tap.
            activeArrow = beijingArrow;
        } else if (view.getText().equals("上海")) {
            activeArrow = shanghaiArrow;
        } else if (view.getText().equals("重庆")) {
            activeArrow = chongqingArrow;
        } else if (view.getText().equals("天津")) {
            activeArrow = tianjinArrow;
        }

        RegularDto dto = findDtoByName(view.getText().toString());
        // Names missing from cityList stop here, after the styling above has already been applied.
        if (dto == null) {
            return;
        }

        // 没有子区域,返回父城市信息
        if (dto.getChildren() == null || dto.getChildren().size() == 0) {
            // 没有子区域时展开区不可用
            expandedHotCityIndex = -1;
            // expandedHotCityIndex is -1 now, so the refresh inside addCity takes the plain
            // selected/normal styling branch.
            leafSelected = true;
            addCity(dto, view, true);
            return;
        }

        // Rows hold three buttons each: indices 0 to 2 open row one, 3 to 5 row two and 6 to 8 row
        // three; for example index 4 gives 4 / 3 == 1, which is row two.
        MyGridView expandGrid = hotCityRow1Grid;
        if (selectedIndex / 3 == 0) {
            expandGrid = hotCityRow1Grid;
        } else if (selectedIndex / 3 == 1) {
            expandGrid = hotCityRow2Grid;
        } else if (selectedIndex / 3 == 2) {
            expandGrid = hotCityRow3Grid;
        }

        // Tapping the open button closes its row and turns its arrow back down.
        if (selectedIndex == expandedHotCityIndex) {
            expandGrid.setVisibility(View.GONE);
            boolean selected = isSelected(dto);
            if (selected) {
                view.setTextColor(context.getResources().getColor(R.color.background_green));
                view.setBackgroundResource(R.drawable.city_gridview_item_select_bg);
                if (activeArrow != null) {
                    activeArrow.setBackgroundResource(R.drawable.down_arrow_green);
                }
            } else {
                view.setTextColor(context.getResources().getColor(R.color.font_black));
                view.setBackgroundResource(R.drawable.citylist_location_city_bg);
                if (activeArrow != null) {
                    activeArrow.setBackgroundResource(R.drawable.down_arrow);
                }
            }
            expandedHotCityIndex = -1;
        } else {
            // Opening a row turns the arrow up and records the tapped index as the expanded one.
            expandGrid.setVisibility(View.VISIBLE);
            boolean selected = isSelected(dto);
            if (selected) {
                view.setTextColor(context.getResources().getColor(R.color.background_green));
                view.setBackgroundResource(R.drawable.city_gridview_item_select_bg);
                if (activeArrow != null) {
                    activeArrow.setBackgroundResource(R.drawable.up_arrow_green);
                }
            } else {
                view.setTextColor(context.getResources().getColor(R.color.font_black));
                view.setBackgroundResource(R.drawable.citylist_location_city_bg);
                if (activeArrow != null) {
                    activeArrow.setBackgroundResource(R.drawable.up_arrow);
                }
            }
            expandedHotCityIndex = selectedIndex;

            // The grid lists the tapped city first and then its children, so position 0 selects
            // the parent.
            List<RegularDto> demos = new ArrayList<RegularDto>();
            demos.add(dto);
            demos.addAll(dto.getChildren());
            // Rows two and three both store their adapter in hotCityRow2Adapter, which is the
            // field refreshAdapters notifies.
            if (expandGrid == hotCityRow1Grid) {
                hotCityRow1Adapter = new CityGridAdapter(context, demos);
                expandGrid.setAdapter(hotCityRow1Adapter);
            } else {
                hotCityRow2Adapter = new CityGridAdapter(context, demos);
                expandGrid.setAdapter(hotCityRow2Adapter);
            }
            // The listener gets the same list as the adapter, so grid positions map to entries in
            // demos.
            expandGrid.setOnItemClickListener(new CityHistoryItemClickListener(this, demos));
        }

        // 保存上次展开的省级
        lastHotCityView = view;
    }

    /**
     * 重置热门城市展开项
     */
    private void resetHotCityRows() {
        // Every button is re-enabled, because onHotCityClick may have disabled the others.
        for (int index = 0; index < hotCityViews.size(); index++) {
            hotCityViews.get(index).setEnabled(true);
        }
        // 重置前次展开项
        if (expandedHotCityIndex != -1) {
            // All three rows are hidden, since only expandedHotCityIndex, and not the row, is
            // tracked.
            hotCityRow1Grid.setVisibility(View.GONE);
            hotCityRow2Grid.setVisibility(View.GONE);
            hotCityRow3Grid.setVisibility(View.GONE);
            if (lastHotCityView != null) {
                // Restores the style of the last tapped button; activeArrow matches it only for
                // the four cities that have arrows.
                RegularDto dto = findDtoByName(lastHotCityView.getText().toString());
                boolean selected = isSelected(dto);
                if (selected) {
                    lastHotCityView.setTextColor(context.getResources().getColor(R.color.background_green));
                    lastHotCityView.setBackgroundResource(R.drawable.city_gridview_item_select_bg);
                    if (activeArrow != null) {
                        activeArrow.setBackgroundResource(R.drawable.down_arrow_green);
                    }
                } else {
                    lastHotCityView.setTextColor(context.getResources().getColor(R.color.text_black));
                    lastHotCityView.setBackgroundResource(R.drawable.citylist_location_city_bg);
                    if (activeArrow != null) {
                        activeArrow.setBackgroundResource(R.drawable.down_arrow);
                    }
                }
            }
        }
    }

    /**
     * 根据城市名称查找城市资料
     *
     * @param name
     * @return
     */
    private RegularDto findDtoByName(String name) {
        // Exact name match over top-level entries only; children are not searched. Returns null
        // when nothing matches and needs cityList to be loaded.
        for (RegularDto dto : cityList) {
            if (dto.getDataName().equals(name)) {
                return dto;
            }
        }

        return null;
    }

    /**
     * 点击区城选中
     *
     * @param dto
     */
    final void addCity(RegularDto dto, View view, boolean select) {
        // Picking an already selected city only refreshes the views.
        if (!isSelected(dto)) {
            // Related selections are removed before the limit check, so a pick that replaces one
            // of them frees room first. Example: with maxCount 5 and 5 picks, one related to dto,
            // that one is removed, the size drops to 4 and dto is added.
            removeConflictingCities(dto);

            // Any limit other than 1: at the limit a toast shows and nothing is added, though
            // removals made above remain.
            if (maxCount != 1 && selectedCities.size() >= maxCount) {
                ToastUtil.showFormatted(R.string.regular_max_notice_message, maxCount);
            } else if (maxCount == 1 && selectedCities.size() == 1) {
                removeCity(selectedCities.get(0));
                selectedCities.add(dto);
                selectedContainer.addDeletableLabel(getApplicationContext(), dto.getDataName(), selectedListener, dto);
                if (selectedCities.size() != 0) {
                    selectedContainer.setVisibility(View.VISIBLE);
                }
                hasChanges = true;
            } else {
                selectedCities.add(dto);
                selectedContainer.addDeletableLabel(getApplicationContext(), dto.getDataName(), selectedListener, dto);
                if (selectedCities.size() != 0) {
                    selectedContainer.setVisibility(View.VISIBLE);
                }
                hasChanges = true;
            }
        }

        // 刷新各个列表控件
        refreshAdapters();
    }

    /**
     * 移除已选项中与指定城市存在上下级关系的城市
     *
     * @param city
     */
    private void removeConflictingCities(RegularDto city) {
        // 遍历已选项的副本，避免移除时修改正在遍历的列表
        ArrayList<RegularDto> copy = new ArrayList<RegularDto>();
        // Iterates a copy, because removeCity changes selectedCities during the loop.
        copy.addAll(selectedCities);
        for (RegularDto selectedCity : copy) {
            // A selected city is dropped when the lookup for the new city's value returns an entry
            // with the same value as that selected city.
            List<RegularDto> dtos = RegularLookup.loadByType(city.getDataValue(), 100);
            for (RegularDto dto : dtos) {
                if (dto.getDataValue().equals(selectedCity.getDataValue())) {
                    removeCity(selectedCity);
                    break;
                }
            }
            // Reverse check: the lookup for the selected city's value is compared with the new
            // city's value; without a break, a second removeCity for the same city finds nothing
            // left to remove in selectedCities.
            dtos = RegularLookup.loadByType(selectedCity.getDataValue(), 100);
            for (RegularDto dto : dtos) {
                if (dto.getDataValue().equals(city.getDataValue())) {
                    removeCity(selectedCity);
                }
            }
        }
    }

    /**
     * 移除指定区城
     *
     * @param city
     */
    final void removeCity(RegularDto city) {
        // Matching is by getDataValue, so an equal value from a different object is also removed.
        removeFromSelected(city);
        selectedContainer.removeLabel(city);
        // The label container is hidden once the last selection is gone.
        if (selectedCities.size() == 0) {
            selectedContainer.setVisibility(View.GONE);
        }
        refreshAdapters();

        hasChanges = true;
    }

    /**
     * 从已选项中移除指定项
     *
     * @param city
     */
    private void removeFromSelected(RegularDto city) {
        // Removing inside the for-each works only because break leaves the loop right after; only
        // the first match is removed.
        for (RegularDto selected : selectedCities) {
            if (selected.getDataValue().equals(city.getDataValue())) {
                selectedCities.remove(selected);
                break;
            }
        }
    }

    /**
     * 是否已选中
     *
     * @param city 城市资料
     * @return
     */
    public boolean isSelected(RegularDto city) {
        // Identity is decided by getDataValue, not by name or by reference; city must be non-null.
        for (RegularDto selected : selectedCities) {
            if (city.getDataValue().equals(selected.getDataValue())) {
                return true;
            }
        }

        return false;
    }

    /**
     * 在自定义文本中查找包含的城市
     *
     * @param text
     * @return
     */
    public RegularDto findCityInText(String text) {
        // Returns the first top-level entry whose name is a substring of text, so the order of
        // cityList decides when several names match; null if none does.
        for (RegularDto dto : cityList) {
            if (text.contains(dto.getDataName())) {
                return dto;
            }
        }

        return null;
    }

    /**
     * 开始定位
     */
    private void startLocation() {
        // The observer is registered before the request is issued, so it is in place when a result
        // is delivered.
        lbsManager = LbsManager.getInstance(getApplicationContext());
        lbsManager.addObserver(lbsObserver);
        lbsManager.start();
        lbsManager.requestLocation();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The observer is removed on pause; a later tap on the location row registers it again
        // through startLocation.
        if (lbsManager != null && lbsObserver != null) {
            lbsManager.deleteObserver(lbsObserver);
        }
    }

    @Override
    public void onBackPressed() {
        // Same rule as the back button: changes must be confirmed before leaving.
        if (hasChanges) {
            showCancelDialog();
            return;
        }

        setResult(RESULT_CANCELED);
        finish();
    }

    /**
     * 获取城市列表回调
     */
    class CityLoadCallback extends SimpleTaskListener<Void, List<RegularDto>> {

        @Override
        public void onResult(List<RegularDto> dtos) {
            super.onResult(dtos);
            // The views are shown even when dtos is null, while cityList then stays unset and no
            // message is sent.
            loadingBar.setVisibility(View.GONE);
            searchBox.setVisibility(View.VISIBLE);
            cityListView.setVisibility(View.VISIBLE);
            contentLayout.setVisibility(View.VISIBLE);
            if (dtos != null) {
                cityList = dtos;
                // The remaining setup continues in the handler once cityList is set.
                handler.sendEmptyMessage(MSG_CITIES_LOADED);
            }
        }

        @Override
        public void onError(RequestHandle.ApiError err) {
            super.onError(err);
            // On error only the spinner is hidden; the list, search box and content stay as they
            // were.
            loadingBar.setVisibility(View.GONE);
        }
    }
}
