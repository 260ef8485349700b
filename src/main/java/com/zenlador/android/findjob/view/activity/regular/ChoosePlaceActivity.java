/*
 * Lets the user pick one or more places from a list that loads in the background, then hands the
 * picks back through the intent extra EXTRA_SELECT_LIST. Three pickers feed one shared selection
 * list, selectedRegulars: the expandable list, the hot-city grids in the list header and the grid
 * for the located city. Each pick goes through addCity and each removal through removeCity, which
 * keep the cart count, the removable labels and the grid adapters in step. LoadCitiesTask fills
 * cityGroups and posts MSG_CITIES_LOADED to the handler, and the lookups by name need that list to
 * be loaded first.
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
import com.zenlador.android.findjob.controller.api.place.PlaceCallback;
import com.zenlador.android.findjob.controller.config.Constants;
import com.zenlador.android.findjob.controller.config.RegularLookup;
import com.zenlador.android.findjob.controller.dto.RegularDto;
import com.zenlador.android.findjob.module.lbs.LbsManager;
import com.zenlador.android.findjob.module.request.ApiRequests;
import com.zenlador.android.findjob.module.request.RequestHandle;
import com.zenlador.android.findjob.module.request.SimpleTaskListener;
import com.zenlador.android.findjob.util.AppUtils;
import com.zenlador.android.findjob.util.CacheKeys;
import com.zenlador.android.findjob.view.activity.BaseActivity;
import com.zenlador.android.findjob.view.widgets.CartView;
import com.zenlador.android.findjob.view.widgets.MyGridView;
import com.zenlador.android.findjob.view.widgets.MyViewGroup;
import com.zenlador.android.findjob.view.widgets.SlideDialog;
import com.zenlador.android.findjob.view.widgets.SlidePopup;
import com.zenlador.android.findjob.view.widgets.TipAnimator;
import com.zenlador.android.findjob.view.widgets.pinyin.CityListBuilder;
import com.zenlador.android.findjob.view.widgets.city.CityExpandableAdapter;
import com.zenlador.android.findjob.view.widgets.city.CityGridAdapter;
import com.zenlador.android.findjob.view.widgets.city.ContactListView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Observer;

public class ChoosePlaceActivity extends BaseActivity implements ExpandableListView.OnGroupClickListener {

    private static final String TAG = "ChooseCityActivity";

    /**
     * Intent extra with the most places that may be picked; onCreate reads it with a default of 5,
     * and a value of 1 makes each new pick replace the old one.
     */
    public static final String EXTRA_TOTAL_COUNT = "TOTAL_COUNT";
    public static final String EXTRA_LANGUAGE = "language";
    /**
     * Key for the selected list in both directions: it is read in onCreate, sent to
     * CitySearchActivity and sent back as the result.
     */
    public static final String EXTRA_SELECT_LIST = "select_list";
    /**
     * Cache key for the located city name, read once in onCreate; a missing or empty value makes
     * the location row show the failure text.
     */
    public static final String KEY_LOCATION_CITY = "location_city";

    /**
     * Request code for CitySearchActivity; onActivityResult does not check the request code, so
     * any returned intent with data replaces the selection.
     */
    private static final int REQUEST_SEARCH_CITY = 100;
    private static final int REQUEST_CODE_110 = 110;
    private static final int REQUEST_CODE_120 = 120;
    private static final int REQUEST_CODE_130 = 130;

    private static final int MSG_4000 = 4000;
    /**
     * Sent by LoadCitiesTask only after cityGroups has been set from a non-null result.
     */
    private static final int MSG_CITIES_LOADED = 3000;

    protected RelativeLayout searchBox;
    protected ContactListView cityList;

    private MyGridView gridView_hotcity_expand_row1, gridView_hotcity_expand_row2, gridView_hotcity_expand_row3, gridView_location_city;

    private View tianjinDown, chongqingDown, shanghaiDown, beijingDown, downArrow;
    private ImageButton backButton;
    private RelativeLayout titleLayout;
    private LinearLayout linearLayout_select_location_city;
    private SlidePopup cartHintHelper;
    private MyViewGroup deleteRegularLabelView;

    private TextView hotCityView;
    private int launchFlags;
    private SlideDialog cancelDialog;
    /**
     * Any value other than 1 is a hard cap checked in addCity; 1 switches addCity into replace
     * mode.
     */
    private int maxSelectCount = 5;
    private String language = Constants.DEFAULT_LANGUAGE;
    /**
     * Set by addCity and removeCity; onBackPressed uses it to decide whether to ask before
     * discarding.
     */
    private boolean isChanged = false;

    PlaceCallback placeCallback = new PlaceSelectListener(this);

    TextView textView_location_cityname;
    View imageView_location_city_expand;

    private MyViewGroup.OnLabelDeleteListener deleteRegularLabelListener;

    private ProgressBar progressBar;

    private CityGridAdapter cityGridAdapter_expand_row1;

    private CityGridAdapter cityGridAdapter_expand_row2;

    /**
     * Index into CityListBuilder.hotCities of the hot city whose grid is open, or -1 when none is
     * open.
     */
    public int selectedHotCity = -1;

    CityExpandableAdapter cityAdapter;

    CartView cartView;

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_choose_city);
        // The task's onResult runs later, so cityGroups stays null until then.
        ApiRequests.getRegularDataSync(new ChoosePlaceActivity.LoadCitiesTask(), 7);
        Intent intent = getIntent();
        launchFlags = intent.getFlags();
        maxSelectCount = intent.getIntExtra(EXTRA_TOTAL_COUNT, 5);
        // Null when the caller sends no list; initCityList then replaces it with an empty list.
        selectedRegulars = (List<RegularDto>) intent.getSerializableExtra(EXTRA_SELECT_LIST);
        // getStringExtra gives null when the extra is missing, which replaces the DEFAULT_LANGUAGE
        // set at the field.
        language = intent.getStringExtra(EXTRA_LANGUAGE);
        locationCity = (String) CacheKeys.getCached(KEY_LOCATION_CITY);
        // The order matters, because initListeners and initCityList use the views that initViews
        // finds.
        initViews();
        initListeners();
        initCityList();
        AppUtils.setGreenStatusBar(this);
    }

    @Override
    protected void initViews() {
        searchBox = (RelativeLayout) findViewById(
                R.id.relativelayout_searchbox);
        cityList = (ContactListView) findViewById(
                R.id.listview_citylist);
        backButton = (ImageButton) findViewById(
                R.id.imagebutton_back);
        titleLayout = (RelativeLayout) findViewById(
                R.id.relativelayout_title);
        linearLayout_select_location_city = (LinearLayout) findViewById(
                R.id.linearlayout_select_location_city);
        progressBar = (ProgressBar) findViewById(
                R.id.progressBar);
        cartView = (CartView) findViewById(R.id.count_layout);
        // Built in code rather than taken from the layout; initCityList later wraps it in the
        // SlidePopup.
        deleteRegularLabelView = new MyViewGroup(getApplicationContext());
        deleteRegularLabelView.setBackgroundResource(
                R.color.pop_gray_bg);
    }

    @Override
    protected void initListeners() {
        cityList.setOnGroupClickListener(this);
        searchBox.setOnClickListener(this);
        backButton.setOnClickListener(this);
        cartView.setOnClickListener(this);
    }

    /**
     * Position of the one group of cityList that is open, or -1; the handlers keep at most one
     * group open.
     */
    public int currentExpandedGroup = -1;
    /**
     * Top-level place list from LoadCitiesTask; it is null until the load succeeds, and
     * findDtoByName and findDtoContainedIn search only this level.
     */
    List<RegularDto> cityGroups;

    /**
     * Closes the location grid and any hot-city grid first, so only one picker area is open at a
     * time. A group with no children is picked at once; a group with children toggles open, after
     * the group opened before it is closed. Returning true consumes the click, so the list's own
     * expand does not run as well as expandGroupItem.
     */
    @Override
    public boolean onGroupClick(ExpandableListView parent, View v, int pos, long id) {
        isLocationCityExpand = false;
        downArrow.setVisibility(View.INVISIBLE);
        gridView_location_city.setVisibility(View.GONE);
        collapseHotCities();
        selectedHotCity = -1;
        if (cityGroups.get(pos).getChildren() == null || cityGroups.get(pos).getChildren().size() == 0) {
            //城市item无下级项
            if (currentExpandedGroup != -1) {
                cityList.collapseGroup(currentExpandedGroup);
                currentExpandedGroup = -1;
            }
            addCity(cityGroups.get(pos), v, true);
        } else {
            if (currentExpandedGroup != -1 && currentExpandedGroup != pos) {
                cityList.collapseGroup(currentExpandedGroup);
            }
            if (cityList.isGroupExpanded(pos)) {
                cityList.collapseGroup(pos);
                currentExpandedGroup = -1;
            } else {
                cityList.expandGroupItem(pos);
                currentExpandedGroup = pos;
            }
        }
        return true;
    }

    private CityGridAdapter gridViewAdapter_location_city;
    /**
     * Mirrors whether gridView_location_city is showing; every path that hides the grid clears it.
     */
    private boolean isLocationCityExpand = false;
    /**
     * The shared selection; entries are compared by getDataValue, not by identity.
     */
    List<RegularDto> selectedRegulars = new ArrayList<RegularDto>();
    TipAnimator.AnimationEndListener cartCallback = new PlaceCountAnimListener(this);
    private LbsManager lbsManager;
    String locationCity;
    View cityListHeader;
    Observer lbsObserver = new LocationObserver(this);
    Handler handler = new PlaceMessageHandler(this);
    Context context;
    private TipAnimator flyAnimator;

    /**
     * Sets up the selection state and the list header. The cart count is taken before a null list
     * is replaced, so a missing extra shows 0.
     */
    public void initCityList() {
        deleteRegularLabelListener = new PlaceRemoveListener(this);

        cartView.setCount(selectedRegulars == null ? 0 : selectedRegulars.size());
        if (selectedRegulars == null) {
            selectedRegulars = new ArrayList<RegularDto>();
        } else {
            // show a label for each already selected regular
            for (RegularDto entity : selectedRegulars) {
                deleteRegularLabelView.addRegularLabel(getApplicationContext(), entity.getDataName(),
                        deleteRegularLabelListener, entity);
            }
        }

        flyAnimator = TipAnimator.getInstance();

        // The hot-city and location handlers read resources through context, so it must be set
        // here before any click reaches them.
        this.context = this;

        cityList.setGroupIndicator(null);
        cityList.setFastScrollEnabled(true);
        cityList.setHeaderDividersEnabled(false);
        // The header holds the location row and the hot-city grids that bindHotCityViews wires.
        cityListHeader = View.inflate(context, R.layout.v_citylist_header, null);
        cityList.addHeaderView(cityListHeader);

        cartHintHelper = new SlidePopup(getApplicationContext(), deleteRegularLabelView);
    }

    /**
     * Wires the header's hot-city labels and location row to this activity's onClick. It resolves
     * locationCityDto through findDtoContainedIn, which walks cityGroups, so it can only run once
     * the places are loaded.
     */
    void bindHotCityViews(View header) {
        View selectLocationCity = header.findViewById(R.id.linearlayout_select_location_city);
        gridView_hotcity_expand_row1 = (MyGridView) header.findViewById(R.id.gridview_hotcity_expand_row1);
        gridView_hotcity_expand_row2 = (MyGridView) header.findViewById(R.id.gridview_hotcity_expand_row2);
        gridView_hotcity_expand_row3 = (MyGridView) header.findViewById(R.id.gridview_hotcity_expand_row3);
        gridView_location_city = (MyGridView) header.findViewById(R.id.gridview_location_city);

        View beijing = header.findViewById(R.id.textview_hotcity_beijing);
        View shanghai = header.findViewById(R.id.textview_hotcity_shanghai);
        View guangzhou = header.findViewById(R.id.textview_hotcity_guangzhou);
        View shenzhen = header.findViewById(R.id.textview_hotcity_shenzhen);
        View nanjing = header.findViewById(R.id.textview_hotcity_nanjing);
        View hangzhou = header.findViewById(R.id.textview_hotcity_hangzhou);
        View wuhan = header.findViewById(R.id.textview_hotcity_wuhan);
        View chongqing = header.findViewById(R.id.textview_hotcity_chongqing);
        View tianjin = header.findViewById(R.id.textview_hotcity_tianjin);

        selectLocationCity.setOnClickListener(this);
        beijing.setOnClickListener(this);
        shanghai.setOnClickListener(this);
        chongqing.setOnClickListener(this);
        tianjin.setOnClickListener(this);
        guangzhou.setOnClickListener(this);
        shenzhen.setOnClickListener(this);
        nanjing.setOnClickListener(this);
        hangzhou.setOnClickListener(this);
        wuhan.setOnClickListener(this);

        // Only these four hot cities have a down arrow; onHotCityClicked picks among them by text.
        beijingDown = header.findViewById(R.id.imageview_hotcity_beijing_arrow);
        shanghaiDown = header.findViewById(R.id.imageview_hotcity_shanghai_arrow);
        chongqingDown = header.findViewById(R.id.imageview_hotcity_chongqing_arrow);
        tianjinDown = header.findViewById(R.id.imageview_hotcity_tianjin_arrow);
        downArrow = header.findViewById(R.id.imageview_location_city_arrow);
        // Found through the activity rather than through header, so this works only once the
        // header is attached to cityList.
        textView_location_cityname = (TextView) findViewById(R.id.textview_location_cityname);
        imageView_location_city_expand = findViewById(R.id.imageview_location_city_expand);
        if (TextUtils.isEmpty(locationCity)) {
            imageView_location_city_expand.setVisibility(View.GONE);
            textView_location_cityname.setText(context.getResources().getString(R.string.citlist_location_fail));
        } else {
            imageView_location_city_expand.setVisibility(View.VISIBLE);

            textView_location_cityname.setText(locationCity);
            locationCityDto = findDtoContainedIn(locationCity);
        }
    }

    /**
     * Routes all clicks registered with this activity. The on-screen back button always returns
     * the current selection with result -1 (RESULT_OK) and never asks to confirm, unlike
     * onBackPressed.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.imagebutton_back:
                Intent intent = new Intent();
                intent.putExtra(EXTRA_SELECT_LIST, (Serializable) selectedRegulars);
                setResult(-1, intent);
                finish();
                break;
            case R.id.relativelayout_searchbox:
                intent = new Intent(this, CitySearchActivity.class);
                intent.putExtra(EXTRA_SELECT_LIST, (Serializable) selectedRegulars);
                startActivityForResult(intent, REQUEST_SEARCH_CITY);
                break;
            // The location row closes the open group and any hot-city grid. It then picks a place
            // with no children directly or toggles a grid of the place and its children. With no
            // known location it starts a location lookup.
            case R.id.linearlayout_select_location_city:
                if (currentExpandedGroup != -1) {
                    cityList.collapseGroup(currentExpandedGroup);
                    currentExpandedGroup = -1;
                }
                collapseHotCities();
                selectedHotCity = -1;
                if (!TextUtils.isEmpty(locationCity)) {
                    if (locationCityDto != null) {
                        if (locationCityDto.getChildren() == null
                                || locationCityDto.getChildren().size() == 0) {
                            gridView_location_city.setVisibility(View.GONE);
                            addCity(locationCityDto, textView_location_cityname, true);
                        } else {

                            if (gridView_location_city.getVisibility() == View.GONE) {
                                isLocationCityExpand = true;
                                downArrow.setVisibility(View.VISIBLE);
                                gridView_location_city.setVisibility(View.VISIBLE);
                            } else {
                                isLocationCityExpand = false;
                                downArrow.setVisibility(View.INVISIBLE);
                                gridView_location_city.setVisibility(View.GONE);
                            }
                            // The grid lists the parent first and then its children, so the parent
                            // itself can be picked from the grid.
                            List<RegularDto> list = new ArrayList<RegularDto>();
                            list.add(locationCityDto);
                            list.addAll(locationCityDto.getChildren());
                            // A new adapter is kept in the field on each toggle so that
                            // refreshAdapters can notify it after the selection changes.
                            gridViewAdapter_location_city = new CityGridAdapter(
                                    context, list);
                            gridView_location_city
                                    .setAdapter(gridViewAdapter_location_city);
                            gridView_location_city
                                    .setOnItemClickListener(new PlaceItemClickListener(this, list));
                        }
                    }
                } else {
                    startLocationLookup();
                }
                break;
            // Any other TextView that reaches this handler, in practice the hot-city labels, is
            // treated as a hot-city click by its text.
            default:
                if (v instanceof TextView) {
                    onHotCityClicked((TextView) v);
                }
                break;
        }
    }

    /**
     * A returned intent replaces the whole selection. The labels are cleared and rebuilt from the
     * new list rather than diffed, so the labels cannot drift from the list.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode,
                                    Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (data != null)
            selectedRegulars = (List<RegularDto>) data.getSerializableExtra(EXTRA_SELECT_LIST);

        cartView.setCount(selectedRegulars.size());
        // creates a regular label for each selected region and shows it
        this.deleteRegularLabelView.clearLabels();
        Iterator<RegularDto> iter = selectedRegulars.iterator();
        while (iter.hasNext()) {
            RegularDto entity = iter.next();
            deleteRegularLabelView.addRegularLabel(getApplicationContext(), entity.getDataName(),
                    deleteRegularLabelListener, entity);
        }

        refreshAdapters();
    }

    /**
     * Notifies each adapter that exists, so that every picker redraws which items are selected;
     * the grid adapters stay null until their grids are first opened.
     */
    private void refreshAdapters() {
        cityAdapter.notifyDataSetChanged();
        // refresh hotcity grids,
        if (cityGridAdapter_expand_row1 != null) {
            cityGridAdapter_expand_row1.notifyDataSetChanged();
        }
        if (cityGridAdapter_expand_row2 != null) {
            cityGridAdapter_expand_row2.notifyDataSetChanged();
        }
        if(gridViewAdapter_location_city!=null){
            gridViewAdapter_location_city.notifyDataSetChanged();
        }
    }

    private View downArrow_selected;

    /**
     * Finds the clicked label's index in CityListBuilder.hotCities by exact text, keeping the last
     * match, and opens that city's grid or picks it directly when it has no children.
     */
    private void onHotCityClicked(TextView v) {
        CharSequence cn = v.getText();
        String cityName = (String) cn;
        int clickIndex = -1;
        for (int i = 0; i < CityListBuilder.hotCities.length; i++) {
            if (CityListBuilder.hotCities[i].equals(cityName)) {
                clickIndex = i;
            }
        }
        isLocationCityExpand = false;
        downArrow.setVisibility(View.INVISIBLE);
        gridView_location_city.setVisibility(View.GONE);
        // Any open list group and any other open hot-city grid are closed before this city's grid
        // is handled.
        if (currentExpandedGroup != -1) {
            cityList.collapseGroup(currentExpandedGroup);
            currentExpandedGroup = -1;
        }
        collapseHotCities();
        if (selectedHotCity != -1) {
            gridView_hotcity_expand_row1.setVisibility(View.GONE);
            gridView_hotcity_expand_row2.setVisibility(View.GONE);
            gridView_hotcity_expand_row3.setVisibility(View.GONE);
            if (hotCityView != null) {
                hotCityView.setTextColor(context.getResources().getColor(R.color.text_black));
            }
            if (downArrow_selected != null) {
                downArrow_selected.setVisibility(View.INVISIBLE);
            }
        }

        // Labels without an arrow leave downArrow_selected as it was.
        if (v.getText().equals("北京")) {
            downArrow_selected = beijingDown;
        } else if (v.getText().equals("上海")) {
            downArrow_selected = shanghaiDown;
        } else if (v.getText().equals("重庆")) {
            downArrow_selected = chongqingDown;
        } else if (v.getText().equals("天津")) {
            downArrow_selected = tianjinDown;
        }
        RegularDto temp = findDtoByName(v.getText().toString());
        MyGridView gridView_hotcity_expand = gridView_hotcity_expand_row1;
        List<RegularDto> list = null;
        if (temp != null) {
            if (temp.getChildren() == null || temp.getChildren().size() == 0) {
                selectedHotCity = -1;
                addCity(temp, v, true);
            } else {
                // Three labels share a grid row, so index / 3 picks the row; for example index 4
                // gives 4 / 3 = 1, which is row 2. A name that is not found leaves the index at
                // -1, and Java integer division gives -1 / 3 = 0, so row 1 is used.
                if (clickIndex / 3 == 0) {
                    gridView_hotcity_expand = gridView_hotcity_expand_row1;
                } else if (clickIndex / 3 == 1) {
                    gridView_hotcity_expand = gridView_hotcity_expand_row2;
                } else if (clickIndex / 3 == 2) {
                    gridView_hotcity_expand = gridView_hotcity_expand_row3;
                }
                // selectedHotCity still holds the last open index here, because collapseHotCities
                // does not reset it, so clicking the open city a second time closes it.
                if (clickIndex == selectedHotCity) {// 是已选择则折叠
                    gridView_hotcity_expand.setVisibility(View.GONE);
                    v.setTextColor(context.getResources().getColor(R.color.text_black));
                    if (downArrow_selected != null) {
                        downArrow_selected.setVisibility(View.INVISIBLE);
                    }
                    selectedHotCity = -1;
                } else {
                    gridView_hotcity_expand.setVisibility(View.VISIBLE);
                    v.setTextColor(context.getResources().getColor(R.color.citylist_currentcity_textcolor));
                    if (downArrow_selected != null) {
                        downArrow_selected.setVisibility(View.VISIBLE);
                    }
                    selectedHotCity = clickIndex;
                    // As with the location grid, the parent is placed ahead of its children.
                    list = new ArrayList<RegularDto>();
                    list.add(temp);
                    list.addAll(temp.getChildren());
                    if (gridView_hotcity_expand == gridView_hotcity_expand_row1) {
                        cityGridAdapter_expand_row1 = new CityGridAdapter(
                                context, list);
                        gridView_hotcity_expand.setAdapter(cityGridAdapter_expand_row1);
                    } else {
                        cityGridAdapter_expand_row2 = new CityGridAdapter(
                                context, list);
                        gridView_hotcity_expand.setAdapter(cityGridAdapter_expand_row2);
                    }
                    gridView_hotcity_expand.setOnItemClickListener(new PlaceSearchItemClickListener(this, list));
                }
                // Kept so that collapseHotCities can put its text color back to black later.
                hotCityView = v;
            }
        }
    }

    /**
     * Hides all three hot-city grids and resets the label and arrow, but only when a hot city is
     * open. It leaves selectedHotCity alone; each caller resets it, and onHotCityClicked needs the
     * old value to detect a second click.
     */
    private void collapseHotCities() {
        if (selectedHotCity != -1) {
            gridView_hotcity_expand_row1.setVisibility(View.GONE);
            gridView_hotcity_expand_row2.setVisibility(View.GONE);
            gridView_hotcity_expand_row3.setVisibility(View.GONE);
            if (hotCityView != null) {
                hotCityView.setTextColor(context.getResources().getColor(R.color.text_black));
            }
            if (downArrow_selected != null) {
                downArrow_selected.setVisibility(View.INVISIBLE);
            }
        }
    }

    /**
     * Exact, case-sensitive match on the display name among the top-level groups only; children
     * are not searched.
     */
    private RegularDto findDtoByName(String cityName) {
        for (RegularDto cityEntity : cityGroups) {
            if (cityEntity.getDataName().equals(cityName)) {
                return cityEntity;
            }
        }
        return null;
    }

    /**
     * Adds the city to the selection after removing conflicting selected cities.
     */
    final void addCity(RegularDto regularModel, View v,
                       boolean isShowText) {
        if (!isSelected(regularModel)) {
            removeConflictingCities(regularModel);
            if (maxSelectCount != 1 && selectedRegulars.size() >= maxSelectCount) {
                cartView.showFullHint();
            } else {
                // In single-select mode the one existing pick is dropped through removeCity, so
                // its label and the cart count are updated before the new place is added.
                if (maxSelectCount == 1 && selectedRegulars.size() == 1) {
                    if (isShowText) {
                        this.flyAnimator.showTip(this, v, cartView, cartCallback,
                                regularModel.getDataName());
                    }
                    removeCity(selectedRegulars.get(0));
                    selectedRegulars.add(regularModel);
                    deleteRegularLabelView.addRegularLabel(getApplicationContext(), regularModel.getDataName(),
                            deleteRegularLabelListener, regularModel);
                    isChanged = true;
                } else {
                    if (isShowText) {
                        this.flyAnimator.showTip(this, v, cartView, cartCallback,
                                regularModel.getDataName());
                    }
                    selectedRegulars.add(regularModel);

                    deleteRegularLabelView.addRegularLabel(getApplicationContext(), regularModel.getDataName(),
                            deleteRegularLabelListener, regularModel);
                    isChanged = true;
                }
            }
        }
        refreshAdapters();
    }

    /**
     * Drops every selected place that is related to the new one in either direction, as listed by
     * RegularLookup.loadByType. A selected place found in the new place's list is removed, and so
     * is a selected place whose own list contains the new place.
     */
    private void removeConflictingCities(RegularDto city) {
        // 去除已选中且与新添加城市冲突的元素
        ArrayList<RegularDto> removeList = new ArrayList<RegularDto>();
        // Loops over a copy, because removeCity changes selectedRegulars during the loop.
        removeList.addAll(selectedRegulars);
        for (RegularDto selected : removeList) {
            List<RegularDto> sons = RegularLookup.loadByType(city.getDataValue(), 100);
            for (RegularDto son : sons) {
                if (son.getDataValue().equals(selected.getDataValue())) {
                    removeCity(selected);
                    break;
                }
            }
            // also remove a selected city that has the new city among its children
            sons = RegularLookup.loadByType(selected.getDataValue(), 100);
            for (RegularDto son : sons) {
                if (son.getDataValue().equals(city.getDataValue())) {
                    removeCity(selected);
                }
            }
        }
    }

    /**
     * Removes the entry, its label and, once nothing is left, the cart popup. It then syncs the
     * count and the adapters and marks the selection as changed.
     */
    final void removeCity(RegularDto regular) {
        removeFromSelected(regular);
        deleteRegularLabelView.removeLabel(regular);
        if (selectedRegulars.size() == 0) {
            cartHintHelper.dismiss2();
        }
        cartView.setCount(selectedRegulars.size());
        refreshAdapters();
        isChanged = true;
    }

    /**
     * Removes the first entry with the same data value. The break straight after the removal
     * matters: advancing the iterator after the list has changed would throw
     * ConcurrentModificationException.
     */
    private void removeFromSelected(RegularDto regularModel) {
        Iterator<RegularDto> iter = selectedRegulars.iterator();
        RegularDto element;
        while (iter.hasNext()) {
            element = iter.next();
            if (element.getDataValue().equals(regularModel.getDataValue())) {
                selectedRegulars.remove(element);
                break;
            }
        }
    }

    /**
     * Matches by data value, so a copy returned from another activity counts as the same place as
     * the instance in cityGroups.
     */
    public boolean isSelected(RegularDto regular) {
        Iterator<RegularDto> iterator = this.selectedRegulars.iterator();
        while (iterator.hasNext()) {
            RegularDto selected = iterator.next();
            if (regular.getDataValue().equals(selected.getDataValue()))
                return true;
        }
        return false;
    }

    /**
     * Substring match in list order: a located name such as "Springfield City" matches a group
     * named "Springfield", and the first group whose name is contained wins.
     */
    public RegularDto findDtoContainedIn(String cityName) {
        for (RegularDto entity : cityGroups) {
            if (cityName.contains(entity.getDataName())) {
                return entity;
            }
        }
        return null;
    }

    /**
     * Stays null when no location is known or no group name is found in it; the location row then
     * does nothing on click.
     */
    RegularDto locationCityDto;

    /**
     * The observer is added before start and requestLocation so that no update is missed; onPause
     * removes it.
     */
    private void startLocationLookup() {
        lbsManager = LbsManager.getInstance(getApplicationContext());
        lbsManager.addObserver(lbsObserver);
        lbsManager.start();
        lbsManager.requestLocation();
    }

    @Override
    protected void onPause() {
        super.onPause();
        if ((lbsManager != null) && (lbsObserver != null))
            this.lbsManager.deleteObserver(lbsObserver);
    }

    /**
     * The system back key returns RESULT_CANCELED straight away when nothing changed; otherwise it
     * asks first through the cancel dialog.
     */
    @Override
    public void onBackPressed() {
        if (isChanged) {
            showCancelDialog();
        } else {
            setResult(RESULT_CANCELED);
            finish();
        }
    }

    private void showCancelDialog() {
        // The dialog is built once and reused on later back presses.
        if (cancelDialog == null) {
            cancelDialog = new SlideDialog.CustomDialogBuilder(this)
                    .setTitle(R.string.notice)
                    .setMessage(R.string.cancel_notice_message)
                    .setPositiveButton(R.string.is_true, new PlaceConfirmListener(this))
                    .setNegativeButton(R.string.is_fasle, new PlaceCancelListener(this))
                    .create();
        }
        cancelDialog.show();
    }

    /**
     * load city list asynchronous
     */
    class LoadCitiesTask extends SimpleTaskListener<Void, List<RegularDto>> {

        @Override
        public void onResult(List<RegularDto> result) {
            super.onResult(result);
            // These views are shown even for a null result, but then cityGroups stays null and no
            // message is sent.
            progressBar.setVisibility(View.GONE);
            searchBox.setVisibility(View.VISIBLE);
            cityList.setVisibility(View.VISIBLE);
            if (result != null) {
                cityGroups = result;
                handler.sendEmptyMessage(MSG_CITIES_LOADED);
            }
        }

        @Override
        public void onError(RequestHandle.ApiError error) {
            super.onError(error);
            progressBar.setVisibility(View.GONE);
        }
    }

}
