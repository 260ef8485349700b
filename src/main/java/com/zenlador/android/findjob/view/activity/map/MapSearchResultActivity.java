/*
 * Inflates the map search result layout and colours the status bar green in onCreate. It
 * implements ViewPager page callbacks. Its view, listener, click and page hooks all have empty
 * bodies, so the fields it declares for views, paging, sorting and filtering are never assigned in
 * this class.
 */
package com.zenlador.android.findjob.view.activity.map;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.baidu.mapapi.map.MapView;
import com.zenlador.android.findjob.R;
import com.zenlador.android.findjob.controller.dto.JobModelsDto;
import com.zenlador.android.findjob.controller.dto.RegularDto;
import com.zenlador.android.findjob.controller.dto.SearchConditionDto;
import com.zenlador.android.findjob.controller.dto.SearchOrderDto;
import com.zenlador.android.findjob.module.lbs.LbsManager;
import com.zenlador.android.findjob.util.AppUtils;
import com.zenlador.android.findjob.view.activity.BaseActivity;
import com.zenlador.android.findjob.view.widgets.LoadingDialog;
import com.zenlador.android.findjob.view.widgets.RegionSearchPopup;
import com.zenlador.android.findjob.view.widgets.indicator.UnderlinePageIndicator;

import java.util.List;
import java.util.TreeMap;

public class MapSearchResultActivity extends BaseActivity implements ViewPager.OnPageChangeListener {
    private static final int REQUEST_CODE_110 = 110;
    private static final int REQUEST_CODE_119 = 119;

    /**
     * Static, so each map is shared by every instance of this activity for the life of the
     * process; TreeMap keeps keys sorted by coordinate value.
     */
    private static TreeMap<Double,Integer> latitudeIndex = new TreeMap<>();
    private static TreeMap<Double,Integer> longitudeIndex = new TreeMap<>();
    /**
     * Paging starts at page 1 with at most 50 per page; selectedTab starts at the first tab.
     */
    private int selectedTab = 0, pageNumber = 1, pageSizeLimit = 50;

    private ImageButton backButton, clearButton, listButton;
    private RelativeLayout topLayout, bottomLayout;
    private ImageView sortArrowOne, sortArrowTwo;
    private TextView
            resultCountText, sortTimeText, sortSalaryText, sortDefaultText, sortDistanceText,
            titleText, confirmText, cancelText;
    private ViewPager viewPager;
    private UnderlinePageIndicator pageIndicator;
    private EditText searchEdit;

    private MapView mapView;
    private List<View> pageViews;
    private LoadingDialog loadingDialog;
    private List<JobModelsDto> jobs;
    private LbsManager lbsManager;
    private int pageIndex, lastPosition;

    private List<RegularDto> professionList, industryList;
    private RegionSearchPopup orderPanel, conditionPanel;
    private RegionSearchPopup.OnRegionSelectedListener
            orderAdapter, conditionAdapter;
    /**
     * Created with the activity, so both objects are non-null from the start.
     */
    private SearchOrderDto searchOrder = new SearchOrderDto();
    private SearchConditionDto searchCondition = new SearchConditionDto();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout is set before initViews, because view lookups need the inflated layout.
        setContentView(R.layout.map_search_result_activity);
        initViews();
        initListeners();
        AppUtils.setGreenStatusBar(this);
    }

    @Override
    protected void initViews() {

    }

    @Override
    protected void initListeners() {
    }

    @Override
    public void onClick(View view) {
    }

    @Override
    public void onPageSelected(int i) {

    }

    @Override
    public void onPageScrolled(int i, float v, int i1) {

    }

    @Override
    public void onPageScrollStateChanged(int i) {

    }


}
