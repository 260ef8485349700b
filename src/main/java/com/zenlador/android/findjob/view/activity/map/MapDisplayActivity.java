/*
 * Shows jobs on a Baidu map, with a swipeable row of job cards and page arrows below it. It runs
 * in one of two modes. When the intent carries a job list, it pages through that list locally.
 * Otherwise it searches the server around a map point and keeps each fetched page in jobPages. The
 * search dialog and the area dialog collect keyword, profession, industry and district or subway
 * choices into searchCondition. Site and job markers record their coordinates in the shared
 * latitudes and longitudes maps for fitting the view. Many steps finish later through messages
 * posted to messageHandler, so the fields they read (currentPage, currentPageJobs, siteIndex, the
 * flags) must be set before posting.
 */
package com.zenlador.android.findjob.view.activity.map;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.graphics.Point;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.Vibrator;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.InfoWindow;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.Overlay;
import com.baidu.mapapi.map.UiSettings;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.geocode.GeoCodeOption;
import com.baidu.mapapi.search.geocode.GeoCoder;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeOption;
import com.baidu.mapapi.utils.DistanceUtil;
import com.zenlador.android.findjob.R;
import com.zenlador.android.findjob.controller.adapter.RegularChildSelectAdapter;
import com.zenlador.android.findjob.controller.adapter.SelectChildListAdapter;
import com.zenlador.android.findjob.controller.adapter.SelectGroupCountAdapter;
import com.zenlador.android.findjob.controller.adapter.SelectMainListAdapter;
import com.zenlador.android.findjob.controller.config.RegularLookup;
import com.zenlador.android.findjob.controller.config.SearchParams;
import com.zenlador.android.findjob.controller.dto.JobModelsDto;
import com.zenlador.android.findjob.controller.dto.JobResultDto;
import com.zenlador.android.findjob.controller.dto.RegularDto;
import com.zenlador.android.findjob.controller.dto.SearchConditionDto;
import com.zenlador.android.findjob.controller.dto.SearchOrderDto;
import com.zenlador.android.findjob.controller.user.UserSession;
import com.zenlador.android.findjob.controller.jobtext.JobInfoUtil;
import com.zenlador.android.findjob.controller.jobtext.RecommendConfig;
import com.zenlador.android.findjob.controller.region.RegionHelper;
import com.zenlador.android.findjob.controller.region.RegularDtoListUtils;
import com.zenlador.android.findjob.module.analytics.EventCodes;
import com.zenlador.android.findjob.module.lbs.LbsManager;
import com.zenlador.android.findjob.module.network.ModelResult;
import com.zenlador.android.findjob.module.request.ApiRequests;
import com.zenlador.android.findjob.module.request.RequestHandle;
import com.zenlador.android.findjob.module.request.SimpleTaskListener;
import com.zenlador.android.findjob.util.AppUtils;
import com.zenlador.android.findjob.util.MapUtils;
import com.zenlador.android.findjob.util.ToastUtil;
import com.zenlador.android.findjob.util.Validator;
import com.zenlador.android.findjob.view.activity.BaseActivity;
import com.zenlador.android.findjob.view.activity.regular.ChooseIndustryActivity;
import com.zenlador.android.findjob.view.activity.regular.ChooseProfessionActivity;
import com.zenlador.android.findjob.view.widgets.pinyin.CityListBuilder;
import com.zenlador.android.findjob.view.widgets.DelEditText;
import com.zenlador.android.findjob.view.widgets.LoadingDialog;
import com.zenlador.android.findjob.view.widgets.SlideDialog;
import com.umeng.analytics.MobclickAgent;

import java.io.Serializable;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Observer;
import java.util.TreeMap;

/**
 * 地图找工作 显示职位信息界面
 */
public class MapDisplayActivity extends BaseActivity implements ViewPager.OnPageChangeListener {

    /**
     * Public keys for intent extras. EXTRA_JOB_LIST_RESULT is read in onCreate, and
     * EXTRA_CONDITION carries searchCondition when MapJobListActivity is started.
     */
    public static final String EXTRA_SELECT_PROFESSION = "select_profession";
    public static final String EXTRA_SELECT_INDUSTRY = "select_industry";
    public static final String EXTRA_JOB_LIST_RESULT = "job_list_result";
    public static final String EXTRA_CONDITION = "condition";

    /**
     * Bundle keys stored in each marker's extraInfo: the overlay kind and the marker's index
     * within the list it was drawn from.
     */
    private static final String EXTRA_OVERLAY_TYPE = "overlay_type";
    private static final String EXTRA_OVERLAY_POSITION = "overlay_position";

    /**
     * Overlay kind tags written into marker bundles so that job markers, district site markers,
     * subway markers and the single center marker can be told apart.
     */
    private static final int OVERLAY_TYPE_JOB = 0x7da;
    private static final int OVERLAY_TYPE_POSITION = 0x7db;
    private static final int OVERLAY_TYPE_SUBWAY = 0x7dc;
    private static final int OVERLAY_TYPE_CENTER = 0x7dd;
    private static final int LIST_LIMIT = 5;

    public static final int MSG_PAGE_CHANGED = 1000;
    /**
     * Search radii in kilometres, each paired with the zoom level below; computeRangeLevel and the
     * site handlers always set a radius and its zoom together.
     */
    private static final double RANGE_FAR = 50.0;// 大半径 km
    private static final double RANGE_MID = 10.0;// 中半径
    private static final double RANGE_NEAR = 1.5;// 小半径
    /**
     * Zoom levels used by moveMapToCenter through searchZoom; a larger radius gets a smaller zoom
     * so the whole circle fits on screen.
     */
    private static final int ZOOM_FAR = 11;// 对应远半径的缩放区间
    private static final int ZOOM_MID = 13;// 对应中半径的缩放区间
    private static final int ZOOM_NEAR = 15;// 对应小半径的缩放区间
    /**
     * REQUEST_SUGGESTION, REQUEST_PROFESSION and REQUEST_INDUSTRY are passed to
     * startActivityForResult here, and onActivityResult switches on all request codes.
     */
    public static final int REQUEST_SUGGESTION = 1010;

    public static final int REQUEST_AREA = 100;
    public static final int REQUEST_PROFESSION = 200;
    /**
     * Message codes posted to messageHandler to finish drawing, paging, loading and centering
     * steps after the current call returns.
     */
    public static final int MSG_SITES_DRAWN = 110;
    public static final int MSG_JOBS_DRAWN = 111;
    public static final int REQUEST_INDUSTRY = 300;
    public static final int MSG_REFRESH_LIST = 400;
    public static final int MSG_UPDATE_PAGE = 500;
    public static final int MSG_PAGE_LOADED = 700;
    public static final int MSG_JOB_LOADED = 800;
    public static final int MSG_CENTER_CHANGED = 900;
    public static final int MSG_LOAD_FAILED = 1100;
    public static final int MSG_OTHER = 1200;
    protected static final int MSG_NO_DATA = 1400;
    public static final int MSG_SEARCH_AT = 1500;
    /**
     * Tab kinds of the area dialog; selectTabType also decides whether workPlaceSites or the
     * flattened subway list is the active site list.
     */
    public static final int TAB_AREA = 0;
    public static final int TAB_SUBWAY = 1;


    /**
     * Coordinates of the currently drawn markers, each value stored as its own key, so the maps
     * act as sorted sets where equal values collapse. fitMapToSites reads their extremes. Being
     * static, they are shared by every instance of this activity.
     */
    private static TreeMap<Double, Double> latitudes = new TreeMap<Double, Double>();
    private static TreeMap<Double, Double> longitudes = new TreeMap<Double, Double>();

    /**
     * Handle of the latest job search, kept so that onDestroy can cancel a request still in
     * flight.
     */
    private RequestHandle jobRequest;
    Context appContext;
    MapView mapView;
    ViewPager jobPager;
    private LbsManager lbsManager;
    BaiduMap baiduMap;
    LocationOverlay mapController;
    /**
     * Overlay and options of the single center marker placed by showPositionMarker.
     */
    private Overlay positionOverlay;
    MarkerOptions positionMarkerOptions;
    private InfoWindow sitePopupWindow;
    ImageView leftArrow;
    ImageView rightArrow;
    TextView pageText;
    private ImageView zoomUpButton;
    private ImageView zoomDownButton;
    InfoWindow currentPointWindow;
    /**
     * Popup content reused by every site InfoWindow; its arrows step siteIndex and its button
     * shows the jobs loaded for the site.
     */
    private View sitePopupView;
    private View prevSiteArrow;
    private View nextSiteArrow;
    /**
     * 地图工作地点选择弹出框
     */
    private ImageView sitePopupImage;
    private TextView siteNameText;
    TextView jobCountText;
    View jobInfoButton;
    private List<View> jobInfoViews;

    private ImageView backButton;
    private ImageView locateButton;
    private LinearLayout jobListButton;
    private LinearLayout searchButton;
    private LinearLayout pageController;
    /**
     * City name used for geocoding, for the suggestion screen and for region lookup; loadAreaData
     * calls replace on it, so it must be set before the area dialog opens.
     */
    String city;
    boolean isSpecialCity;
    private boolean isMunicipality;
    /**
     * 工作  地点
     */
    String suggestKeyword;
    /**
     * Map point under the screen center, refreshed by updateCenterLocation together with the
     * left-edge point and the distance between them.
     */
    LatLng centerLatLng;
    private LatLng edgeLatLng;
    /**
     * Distance in metres from the screen center to the middle of the left edge, as returned by
     * DistanceUtil.
     */
    private double screenRadius;
    /**
     * Point of the last search that reset paging; later page requests reuse it so every page of
     * one result set shares the same center.
     */
    private LatLng lastSearchLatLng;
    /**
     * Job markers of the current page, in the same order as currentPageJobs, so a pager position
     * is also a marker index.
     */
    private List<Overlay> jobOverlays = null;
    List<Overlay> siteOverlays = null;

    /**
     * 高级搜索
     */
    private SlideDialog searchDialog;
    private SlideDialog resetAreaDialog;
    private SlideDialog areaDialog;
    private View searchDialogView;
    private View areaDialogView;
    private ImageView searchBackButton;
    private TextView searchResetButton;
    private ImageView searchSubmitButton;
    TextView addressText;
    private DelEditText keywordEdit;
    TextView workPlaceText;
    private TextView professionText;
    private TextView industryText;
    /**
     * 地区选择
     */
    private ImageView areaBackButton;
    private TextView areaResetButton;
    private ImageView areaConfirmButton;
    private TextView areaTabText;
    private TextView subwayTabText;
    private LinearLayout areaContainer;
    private LinearLayout subwayContainer;
    private ListView areaMainList;
    private ListView areaChildList;
    private ListView subwayMainList;
    private ListView subwayChildList;
    LinearLayout progressLayout;
    /**
     * When true a site popup is showing, search results post MSG_JOB_LOADED instead of redrawing
     * markers, and the loading dialog is neither shown nor dismissed.
     */
    boolean isSiteSelected;
    /**
     * When true the next searchJobsAt starts a fresh result set at its argument; searchJobsAt
     * clears it again.
     */
    boolean needNewSearch;
    View currentPointView;
    private TextView currentPointSearch;
    private List<RegularDto> selectedProfessions = new ArrayList<RegularDto>();
    private List<RegularDto> selectedIndustries = new ArrayList<RegularDto>();
    private List<JobModelsDto> jobList = new ArrayList<JobModelsDto>();
    /**
     * Point of the last placed position marker or chosen single site; the current-point search and
     * moveMapToCenter use it.
     */
    LatLng currentLatLng;
    /**
     * Point searched when the search dialog is submitted in suggestion mode; initMap sets it to
     * the startup point and a suggestion with coordinates replaces it.
     */
    LatLng defaultLatLng;
    /**
     * True when the intent carried no jobs; in that case pages come from the server, otherwise
     * they are slices of jobList.
     */
    boolean isJobListEmpty = true;
    boolean isDefaultMode = true;
    private GeoCoder geoCoder;
    private boolean keywordSearchPending;
    String pendingKeyword;
    boolean isReverseGeoPending;
    private List<String> workPlaceCodes = new ArrayList<String>();
    private List<String> professionCodes = new ArrayList<String>();
    private List<String> industryCodes = new ArrayList<String>();
    private SearchConditionDto searchCondition = new SearchConditionDto();// 查询条件
    /**
     * Radius sent with each search, kept in step with searchZoom.
     */
    double searchRange = RANGE_NEAR;// 搜索半径， km
    int searchZoom = ZOOM_NEAR;
    private LoadingDialog loadingView;
    private String keywordText = "";
    private String cachedKeyword = "";
    private String draftKeyword = "";
    private SearchOrderDto searchOrder = new SearchOrderDto();
    /**
     * One-based page shown now; 0 means nothing is loaded yet, and the search callback increments
     * it for each page received.
     */
    private int currentPage = 0;// 页码从1开始.page为0时，从第一页起浏览
    /**
     * Highest page already fetched and cached in jobPages; pages up to it are served without a
     * request.
     */
    private int lastPage = -1;// 最后有数据的一页页码. -1 表示无数据
    /**
     * Offset added to the start index in loadCurrentPage and marker index cleared by
     * selectMarker(-1); it is reset to 0 on each page change.
     */
    int pageSiteIndex = 0;
    /**
     * Index of the highlighted job marker, so selectMarker can restore its normal icon before
     * highlighting another.
     */
    private int currentMarkerIndex = 0;
    private int pageSize = 10;
    /**
     * Fetched pages in order; page n is at index n-1 because the callback adds a page right after
     * incrementing currentPage.
     */
    private List<List<JobModelsDto>> jobPages = new ArrayList<List<JobModelsDto>>();
    /**
     * Job count used for the page count; it comes from the server count or the list size, minus
     * jobs dropped for missing coordinates.
     */
    private int totalJobCount = 0;
    private JobPagerAdapter jobPagerAdapter;
    Vibrator vibrator;
    List<JobModelsDto> currentPageJobs = new ArrayList<JobModelsDto>();
    /**
     * 弹出框的工作地点list
     */
    List<RegularDto> workPlaceSites = new ArrayList<RegularDto>();
    List<RegularDto> subwaySites = new ArrayList<RegularDto>();
    /**
     * Pending selections of the area dialog. Districts are keyed by data value and subway entries
     * by data name; insertion order becomes the order of the confirmed site lists.
     */
    LinkedHashMap<String, RegularDto> areaSelection = new LinkedHashMap<String, RegularDto>();
    LinkedHashMap<String, RegularDto> subwaySelection = new LinkedHashMap<String, RegularDto>();
    /**
     * Subway selections expanded by RegularDtoListUtils.flattenChildren into the markers actually
     * drawn; getCurrentSite indexes into it on the subway tab.
     */
    List<RegularDto> subwaySiteResults = new ArrayList<RegularDto>();
    int selectTabType = TAB_AREA;
    SelectMainListAdapter areaMainAdapter;
    RegularChildSelectAdapter areaChildAdapter;
    SelectGroupCountAdapter subwayMainAdapter;
    SelectChildListAdapter subwayChildAdapter;
    /**
     * True when exactly one site will be drawn. drawSiteMarkers then searches around it at once
     * instead of posting MSG_SITES_DRAWN.
     */
    boolean isSingleSite = false;
    /**
     * Index of the site shown in the popup. It may step one past either end, and getCurrentSite
     * wraps it back into range.
     */
    protected int siteIndex = 0;
    /**
     * One-shot flag that makes moveMapToCenter use currentLatLng instead of the screen center; it
     * is cleared on use.
     */
    boolean skipNextCenter = false;
    /**
     * Selects which half of showCurrentSite runs: moving to a site, or showing the job count of a
     * site that has loaded.
     */
    boolean isSiteMode = true;
    boolean needReverseGeo = true;
    boolean isSubwayStation = false;
    /**
     * Lets one search skip showing and dismissing the loading dialog; both callback paths set it
     * back to true.
     */
    private boolean needLoadingDismiss = true;
    /**
     * True while no district or subway site is confirmed; a submitted search then runs at the
     * screen center.
     */
    protected boolean isDefaultCenter = true;
    /**
     * Set when a suggestion comes back without coordinates, so onResume geocodes the city and
     * keyword once.
     */
    private boolean pendingCityLocate = false;
    SiteType siteType = SiteType.OTHER_SITE;
    int lastSiteIndex = 0;
    /**
     * Backing lists of the four area dialog adapters; they are cleared and refilled in place, so
     * the adapters keep the same list objects.
     */
    List<RegularDto> areaList = new ArrayList<RegularDto>();
    List<RegularDto> areaChildList2 = new ArrayList<RegularDto>();
    List<RegularDto> subwayList = new ArrayList<RegularDto>();
    List<RegularDto> subwayChildList2 = new ArrayList<RegularDto>();
    String defaultCity;

    /**
     * Both helpers receive this activity and read its fields; onResume and onPause add and remove
     * the observer on the shared LbsManager.
     */
    Observer lbsObserver = new MapDisplayLocationObserver(this);
    Handler messageHandler = new MapDisplayHandler(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.map_display_activity);
        appContext = this;
        // Unchecked cast of the serialized job list; a missing extra gives null and switches the
        // screen to server search mode.
        jobList = (List<JobModelsDto>) getIntent().getSerializableExtra(EXTRA_JOB_LIST_RESULT);
        isJobListEmpty = jobList == null || jobList.size() == 0;
        if (!isJobListEmpty) {
            // Jobs without coordinates are dropped before paging, because drawJobMarkers parses
            // every latitude and longitude; initData then recomputes totalJobCount from the
            // filtered size.
            jobList = filterJobsWithoutLocation(jobList);
        }
        // Views must exist before listeners are attached, and both before initData, which draws
        // markers and fills the pager in list mode.
        initViews();
        initListeners();
        initData();
        AppUtils.setStatusBarColor(this, getResources().getColor(R.color.background_light_gray));
    }

    @Override
    protected void onResume() {
        super.onResume();
        mapView.onResume();
        // A new GeoCoder is created on every resume; the deferred suggestion geocode below relies
        // on it being ready.
        initGeoCoder();
        lbsManager.addObserver(lbsObserver);
        // onActivityResult runs before onResume, so a suggestion without coordinates is geocoded
        // here; the result arrives in GeoCodeResultListener.
        if (pendingCityLocate) {
            geoCoder.geocode(new GeoCodeOption().city(city).address(suggestKeyword));
            pendingCityLocate = false;
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        mapView.onPause();
        // The observer is detached while paused so location updates do not reach a hidden screen;
        // onResume attaches it again.
        lbsManager.deleteObserver(lbsObserver);
    }

    @Override
    protected void onDestroy() {
        // Map view, geocoder, a pending search and location updates are all released before the
        // base class is destroyed.
        mapView.onDestroy();
        geoCoder.destroy();
        if (jobRequest != null) {
            jobRequest.cancel(true);
        }
        lbsManager.stop();
        lbsManager.deleteObserver(lbsObserver);
        super.onDestroy();
    }

    @Override
    protected void initViews() {
        loadingView = new LoadingDialog(appContext);
        mapView = (MapView) findViewById(R.id.map_view);
        jobPager = (ViewPager) findViewById(R.id.vp_viewpager);
        backButton = (ImageView) findViewById(R.id.imageview_back_btn);
        locateButton = (ImageView) findViewById(R.id.imageview_request_location);
        jobListButton = (LinearLayout) findViewById(R.id.ll_joblist_btn);
        searchButton = (LinearLayout) findViewById(R.id.ll_search_btn);
        pageController = (LinearLayout) findViewById(R.id.ll_page_controller);
        leftArrow = (ImageView) findViewById(R.id.map_left_arrow);
        rightArrow = (ImageView) findViewById(R.id.map_right_arrow);
        // Page arrows stay disabled until showJobPage knows the current page and the total page
        // count.
        leftArrow.setEnabled(false);
        rightArrow.setEnabled(false);
        pageText = (TextView) findViewById(R.id.map_job_per_page);
        zoomUpButton = (ImageView) findViewById(R.id.imageview_zoom_up);
        zoomDownButton = (ImageView) findViewById(R.id.imageview_zoom_down);
        // initialize job info popup.
        sitePopupView = getLayoutInflater().inflate(R.layout.map_job_info_pop, null);
        prevSiteArrow = sitePopupView.findViewById(R.id.prev_site_arrow);
        nextSiteArrow = sitePopupView.findViewById(R.id.next_site_arrow);
        sitePopupImage = (ImageView) sitePopupView.findViewById(R.id.map_pop_site_iamge);
        siteNameText = (TextView) sitePopupView.findViewById(R.id.address_site_name);
        // 添加下划线
        siteNameText.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        jobCountText = (TextView) sitePopupView.findViewById(R.id.job_count_text);
        jobInfoButton = sitePopupView.findViewById(R.id.relativelayout_pop_job_info_btn);
        progressLayout = (LinearLayout) sitePopupView.findViewById(R.id.linearlayout_progress);
        // initialize current position popup.
        currentPointView = getLayoutInflater().inflate(R.layout.map_current_point_pop, null);
        currentPointSearch = (TextView) currentPointView.findViewById(R.id.current_point_search);
        // With a passed-in list the back button is hidden; the job list button then finishes the
        // screen instead.
        if (!isJobListEmpty) {
            backButton.setVisibility(View.GONE);
        }
        // make toast.
        ToastUtil.show(getString(R.string.map_long_press_notice));

        // 搜索界面
        searchDialogView = View.inflate(appContext, R.layout.v_advanced_map_search_dialog_view, null);
        searchBackButton = (ImageView) searchDialogView.findViewById(R.id.btn_back);
        searchResetButton = (TextView) searchDialogView.findViewById(R.id.btn_reset);
        searchSubmitButton = (ImageView) searchDialogView.findViewById(R.id.btn_search);
        addressText = (TextView) searchDialogView.findViewById(R.id.address_et);
        keywordEdit = (DelEditText) searchDialogView.findViewById(R.id.edit_keyword);
        workPlaceText = (TextView) searchDialogView.findViewById(R.id.tv_area);
        professionText = (TextView) searchDialogView.findViewById(R.id.tv_profession);
        industryText = (TextView) searchDialogView.findViewById(R.id.tv_industry);

        //地区选择界面
        areaDialogView = View.inflate(appContext, R.layout.v_select_area_dialog_view, null);
        areaBackButton = (ImageView) areaDialogView.findViewById(R.id.button_back);
        areaResetButton = (TextView) areaDialogView.findViewById(R.id.button_reset);
        areaConfirmButton = (ImageView) areaDialogView.findViewById(R.id.button_confirm);
        areaTabText = (TextView) areaDialogView.findViewById(R.id.button_area);
        subwayTabText = (TextView) areaDialogView.findViewById(R.id.button_subway);
        areaContainer = (LinearLayout) areaDialogView.findViewById(R.id.ll_area_container);
        subwayContainer = (LinearLayout) areaDialogView.findViewById(R.id.ll_subway_container);
        areaMainList = (ListView) areaDialogView.findViewById(R.id.area_main_listview);
        areaChildList = (ListView) areaDialogView.findViewById(R.id.area_child_listview);
        subwayMainList = (ListView) areaDialogView.findViewById(R.id.subway_main_listview);
        subwayChildList = (ListView) areaDialogView.findViewById(R.id.subway_child_listview);
    }

    @Override
    protected void initListeners() {
        backButton.setOnClickListener(this);
        locateButton.setOnClickListener(this);
        jobListButton.setOnClickListener(this);
        searchButton.setOnClickListener(this);
        leftArrow.setOnClickListener(this);
        rightArrow.setOnClickListener(this);
        locateButton.setOnClickListener(this);
        prevSiteArrow.setOnClickListener(this);
        nextSiteArrow.setOnClickListener(this);
        jobInfoButton.setOnClickListener(this);
        currentPointSearch.setOnClickListener(this);
        zoomUpButton.setOnClickListener(this);
        zoomDownButton.setOnClickListener(this);
        jobPager.setOnPageChangeListener(this);

        searchBackButton.setOnClickListener(this);
        searchResetButton.setOnClickListener(this);
        searchSubmitButton.setOnClickListener(this);
        addressText.setOnClickListener(this);
        workPlaceText.setOnClickListener(this);
        professionText.setOnClickListener(this);
        industryText.setOnClickListener(this);

        areaBackButton.setOnClickListener(this);
        areaResetButton.setOnClickListener(this);
        areaConfirmButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.imageview_back_btn:
                finish();
                break;
            case R.id.imageview_zoom_up:
                // Zoom buttons replace the built-in controls that initMap hides, stepping the zoom
                // one level.
                MapStatusUpdate zoomInUpdate = MapStatusUpdateFactory.zoomIn();
                baiduMap.setMapStatus(zoomInUpdate);
                break;
            case R.id.imageview_zoom_down:
                MapStatusUpdate zoomDownUpdate = MapStatusUpdateFactory.zoomOut();
                baiduMap.setMapStatus(zoomDownUpdate);
                break;
            case R.id.imageview_request_location:
                MobclickAgent.onEvent(getApplicationContext(), EventCodes.EVENT_CODE_10166);
                // The location result comes back through lbsObserver, which was added to the
                // manager in initLbs and onResume.
                lbsManager.start();
                lbsManager.requestLocation();
                break;
            case R.id.ll_search_btn:
                // With no district or subway chosen, the address field works as a suggestion
                // search, so the dialog opens in suggestion mode.
                if (workPlaceSites.size() == 0 && subwaySites.size() == 0) {
                    siteType = SiteType.SUGGEST_SITE;
                } else {
                    siteType = SiteType.OTHER_SITE;
                }
                showSearchDialog();
                break;
            case R.id.ll_joblist_btn:
                // In server mode the full list screen is opened with the current condition; in
                // list mode finishing returns to the screen that sent the list.
                if (isJobListEmpty) {
                    Intent intent = new Intent(appContext, MapJobListActivity.class);
                    intent.putExtra(EXTRA_CONDITION, searchCondition);
                    startActivity(intent);
                } else {
                    finish();
                }
                break;
            case R.id.current_point_search:
                // Searches around the long-pressed point at the near radius; skipNextCenter makes
                // the later recentering target that point rather than the screen center.
                mapView.getMap().hideInfoWindow();
                isSiteSelected = false;
                needNewSearch = true;
                searchRange = RANGE_NEAR;
                searchZoom = ZOOM_NEAR;
                skipNextCenter = true;
                searchJobsAt(currentLatLng);
                break;
            case R.id.map_left_arrow:
                // Page 1 is the lower bound. In server mode the earlier page is read from the
                // cache at index currentPage-1; in list mode it is sliced from jobList again.
                if (currentPage != 1) {
                    currentPage--;
                    pageSiteIndex = 0;
                    currentMarkerIndex = 0;
                    if (isJobListEmpty) {
                        currentPageJobs = jobPages.get(currentPage - 1);
                        drawJobMarkers();
                        messageHandler.sendEmptyMessage(MSG_PAGE_LOADED);
                    } else {
                        totalJobCount = jobList.size();
                        loadCurrentPage();
                        drawJobMarkers();
                        messageHandler.sendEmptyMessage(MSG_PAGE_LOADED);
                    }
                }
                break;
            case R.id.map_right_arrow:
                // Total pages come from ceiling division, for example 23 jobs with pageSize 10
                // give (23-1)/10+1 = 3. A cached next page is shown directly; otherwise
                // needNewSearch stays false, so searchJobsAt reuses lastSearchLatLng and asks for
                // page currentPage+1.
                if (currentPage != (totalJobCount - 1) / pageSize + 1) {
                    pageSiteIndex = 0;
                    currentMarkerIndex = 0;
                    if (isJobListEmpty) {
                        if (currentPage < lastPage) {
                            currentPage = currentPage + 1;
                            currentPageJobs = jobPages.get(currentPage - 1);
                            drawJobMarkers();
                            messageHandler.sendEmptyMessage(MSG_PAGE_LOADED);
                        } else {
                            isSiteSelected = false;
                            siteType = SiteType.OTHER_SITE;
                            searchJobsAt(centerLatLng);
                        }
                    } else {
                        currentPage = currentPage + 1;
                        loadCurrentPage();
                        drawJobMarkers();
                        messageHandler.sendEmptyMessage(MSG_PAGE_LOADED);
                    }
                }
                break;
            case R.id.prev_site_arrow:
                // siteIndex may become -1 or reach the size; getCurrentSite wraps it before use.
                siteIndex--;
                showCurrentSite();
                break;
            case R.id.next_site_arrow:
                siteIndex++;
                showCurrentSite();
                break;
            case R.id.relativelayout_pop_job_info_btn:
                // Draws markers for the jobs already loaded into currentPageJobs for this site,
                // then resets the selection and asks the handler to refresh the pager.
                baiduMap.hideInfoWindow();
                drawJobMarkers();
                pageSiteIndex = 0;
                currentMarkerIndex = 0;
                messageHandler.sendEmptyMessage(MSG_UPDATE_PAGE);
                break;
            case R.id.btn_back:
                searchDialog.dismiss();
                break;
            case R.id.btn_reset:
                // Reset returns the dialog to suggestion mode and clears every condition except
                // the subway sites.
                siteType = SiteType.SUGGEST_SITE;
                resetSearchConditions();
                break;
            case R.id.btn_search:
                RecommendConfig.setNeedOverload(true);
                // The trimmed keyword is pushed into the edit box and the search condition before
                // the search branch is chosen.
                keywordText = keywordEdit.getText().toString().trim();
                updateKeywordText();
                searchCondition.setKeyword(keywordText);
                // In suggestion mode the search runs fresh at defaultLatLng, which the suggestion
                // result may have replaced.
                if (siteType == SiteType.SUGGEST_SITE) {
                    centerLatLng = defaultLatLng;
                    isSiteSelected = false;
                    needNewSearch = true;
                    showPositionMarker(centerLatLng);
                    searchJobsAt(centerLatLng);
                } else {
                    MobclickAgent.onEvent(getApplicationContext(), EventCodes.EVENT_CODE_10161);
                    // The flag is set just before the test, so the marker drawing branch below is
                    // the one taken.
                    keywordSearchPending = true;
                    if (keywordSearchPending) {
                        // 显示提示语
                        ToastUtil.show(getString(R.string.map_long_press_notice));
                        // With nothing confirmed, search at the current screen center; the break
                        // leaves the switch at once.
                        if (isDefaultCenter) {//从来没选过地区，默认中心搜索
                            isSiteSelected = false;
                            needNewSearch = true;
                            siteType = SiteType.SCREEN_CENTER_SITE;
                            showPositionMarker(centerLatLng);
                            searchJobsAt(centerLatLng);
                            break;
                        } else {
                            // A district tab draws the confirmed districts, while a subway tab
                            // first expands lines into their stations so each station gets a
                            // marker.
                            if (selectTabType == TAB_AREA) {
                                drawSiteMarkers(workPlaceSites);
                            } else if (selectTabType == TAB_SUBWAY) {
                                subwaySiteResults = RegularDtoListUtils.flattenChildren(subwaySites);
                                drawSiteMarkers(subwaySiteResults);
                            }
                        }
                    } else {
                        selectMarker(-1);
                    }
                }
                searchDialog.dismiss();
                break;
            case R.id.address_et:
                // The address field is only editable while no area is chosen; otherwise the user
                // is first asked to reset the area choice.
                if (workPlaceSites.size() == 0 && subwaySites.size() == 0) {
                    siteType = SiteType.SUGGEST_SITE;
                    addressText.setTextColor(getResources().getColor(R.color.font_black));
                    MobclickAgent.onEvent(getApplicationContext(), EventCodes.EVENT_CODE_10162);
                    Intent intent = new Intent(appContext, MapSearchSuggestionActivity.class);
                    intent.putExtra("city", city);
                    startActivityForResult(intent, REQUEST_SUGGESTION);
                    overridePendingTransition(R.anim.slide_in_bottom, R.anim.slide_still);
                } else {
                    showResetAreaDialog();
                }
                break;
            case R.id.tv_area:
                showAreaDialog();
                break;
            case R.id.tv_profession:
                MobclickAgent.onEvent(appContext, EventCodes.EVENT_CODE_10003);
                Intent intent_profession = new Intent(appContext, ChooseProfessionActivity.class);
                // The current selection is handed to the picker so it opens with those items
                // checked; the result returns under REQUEST_PROFESSION.
                intent_profession.putExtra("select_list", (Serializable) selectedProfessions);
                intent_profession.putExtra("language", SearchParams.FILTER_16);
                intent_profession.setFlags(ChooseProfessionActivity.FLAG_CITY);
                startActivityForResult(intent_profession, REQUEST_PROFESSION);
                break;
            case R.id.tv_industry:
                MobclickAgent.onEvent(appContext, EventCodes.EVENT_CODE_10004);
                Intent intent_industry = new Intent(appContext, ChooseIndustryActivity.class);
                intent_industry.putExtra("select_list", (Serializable) selectedIndustries);
                intent_industry.putExtra("language", SearchParams.FILTER_16);
                intent_industry.setFlags(ChooseIndustryActivity.FLAG_MODE_DEFAULT);
                startActivityForResult(intent_industry, REQUEST_INDUSTRY);
                break;
            case R.id.button_back:
                areaDialog.dismiss();
                break;
            case R.id.button_reset:
                // Reset discards unconfirmed changes by rebuilding both selection maps from the
                // last confirmed site lists, using the same keys as loadAreaData.
                areaSelection.clear();
                if (workPlaceSites != null) {
                    for (RegularDto item : workPlaceSites) {
                        areaSelection.put(item.getDataValue(), item);
                    }
                }
                subwaySelection.clear();
                if (subwaySites != null) {
                    for (RegularDto item : subwaySites) {
                        subwaySelection.put(item.getDataName(), item);
                    }
                }
                subwayMainAdapter.setSelectedMap(subwaySelection);
                subwayChildAdapter.setSelectedMap(subwaySelection);
                areaMainAdapter.setSelectedMap(areaSelection);
                areaChildAdapter.setSelectedMap(areaSelection);
                // The tab shown after reset follows the restored selection: subway when any subway
                // entry is selected, districts otherwise.
                if (subwaySelection.size() != 0) {
                    updateAreaTabs(TAB_SUBWAY);
                } else {
                    updateAreaTabs(TAB_AREA);
                }
                break;
            case R.id.button_confirm:
                if (selectTabType == TAB_AREA) {
                    // Confirming one tab clears both site lists, so district and subway sites are
                    // never active together.
                    subwaySites.clear();
                    workPlaceSites.clear();
                    if (areaSelection != null && areaSelection.size() != 0) {
                        for (String key : areaSelection.keySet()) {
                            // Only districts with both latitude and longitude are kept, because
                            // drawSiteMarkers parses them as doubles.
                            if (!TextUtils.isEmpty(areaSelection.get(key).getLat())
                                    && !TextUtils.isEmpty(areaSelection.get(key).getLng())) {
                                workPlaceSites.add(areaSelection.get(key));
                            }
                        }
                    }
                    searchRange = RANGE_NEAR;
                    searchZoom = ZOOM_NEAR;
                    isDefaultCenter = workPlaceSites == null || workPlaceSites.size() == 0;
                    isSingleSite = workPlaceSites != null && workPlaceSites.size() == 1;
                    sitePopupImage.setImageDrawable(getResources().getDrawable(R.drawable.map_pop_site_image));

                } else if (selectTabType == TAB_SUBWAY) {
                    workPlaceSites.clear();
                    subwaySites.clear();
                    if (subwaySelection != null) {
                        for (String key : subwaySelection.keySet()) {
                            subwaySites.add(subwaySelection.get(key));
                        }
                    }
                    searchRange = RANGE_NEAR;
                    searchZoom = ZOOM_NEAR;
                    // Subway entries are copied without a coordinate check. A single entry that
                    // has children expands into several stations, so it does not count as a single
                    // site.
                    isDefaultCenter = subwaySites == null || subwaySites.size() == 0;
                    if (!isDefaultCenter) {
                        isSingleSite = subwaySites != null && subwaySites.size() == 1;
                        sitePopupImage.setImageDrawable(getResources().getDrawable(R.drawable.map_pop_subway_image));
                        List<RegularDto> children = subwaySites.get(0).getChildren();
                        if (subwaySites.size() == 1&& children!= null && children.size() !=0) {
                            isSingleSite = false;
                        }
                    }

                }
                // The field text follows the confirmed tab; siteType OTHER_SITE makes the next
                // submit draw these sites instead of using the suggestion point.
                updateAreaText();
                siteType = SiteType.OTHER_SITE;
                addressText.setTextColor(getResources().getColor(R.color.background_search_edit));
                areaDialog.dismiss();
                break;
            default:
                break;
        }
    }

    public void showSearchDialog() {
        // The dialog is built once and reused, so its views keep their text between openings.
        if (searchDialog == null) {
            searchDialog = new SlideDialog.CustomDialogBuilder(appContext)
                    .setBottomView(searchDialogView).create();
        }
        searchDialog.showSlideUp();
    }

    public void showAreaDialog() {
        // The dialog and its adapters are built on first use, but the region data is reloaded on
        // every opening.
        if (areaDialog == null) {
            areaDialog = new SlideDialog.CustomDialogBuilder(appContext)
                    .setBottomView(areaDialogView).create();
            initAreaDialog();
        }
        // When the city has no region data a toast is shown and the dialog stays closed.
        boolean shouldShow = loadAreaData();
        if (shouldShow) {
            areaDialog.showSlideUp();
        }
    }

    private void initAreaDialog() {
        // Adapters are bound to the field lists that loadAreaData and the update methods later
        // refill in place.
        areaTabText.setOnClickListener(new TabZeroClickListener(this));
        subwayTabText.setOnClickListener(new TabOneClickListener(this));
        areaMainAdapter = new SelectMainListAdapter(areaList, appContext);
        areaChildAdapter = new RegularChildSelectAdapter(areaChildList2, appContext);
        subwayMainAdapter = new SelectGroupCountAdapter(subwayList, appContext);
        subwayChildAdapter = new SelectChildListAdapter(subwayChildList2, appContext, isJobListEmpty);
        areaMainList.setAdapter(areaMainAdapter);
        areaChildList.setAdapter(areaChildAdapter);
        subwayMainList.setAdapter(subwayMainAdapter);
        subwayChildList.setAdapter(subwayChildAdapter);
        areaMainList.setOnItemClickListener(new RegularItemClickListener(this));
        areaChildList.setOnItemClickListener(new MapRegularSelectListener(this));
        subwayMainList.setOnItemClickListener(new MapCategoryClickListener(this));
        subwayMainAdapter.setSelectedPosition(0);
        subwayChildList.setOnItemClickListener(new MapSubRegularSelectListener(this));
    }

    private boolean loadAreaData() {
        // The city suffix character is removed so the name matches the region lookup and fits on
        // the tab.
        String cityName = city.replace("市", "");
        // The dialog opens on the subway tab only when subway sites are confirmed.
        if (subwaySites == null || subwaySites.size() == 0) {
            selectTabType = TAB_AREA;
        } else {
            selectTabType = TAB_SUBWAY;
        }
        updateAreaTabs(selectTabType);
        areaTabText.setText(cityName);
        List<RegularDto> tree = RegionHelper.findMatchingRegions(cityName);
        isSpecialCity = CityListBuilder.isMunicipalityName(cityName);
        isMunicipality = CityListBuilder.isProvinceName(cityName);
        areaList.clear();
        // An empty region tree stops here, before any selection or list is rebuilt, and signals
        // the caller not to show the dialog.
        if (tree == null || tree.size() == 0) {
            ToastUtil.showResource(R.string.no_map_data_message);
            return false;
        }
        areaList.addAll(tree);
        subwayList.clear();
        // When CityListBuilder.isProvinceName matches, the subway list comes from the second
        // region entry's name, so the tree must then hold at least two entries.
        if (isMunicipality) {
            subwayList.addAll(RegionHelper.getChildRegions(areaList.get(1).getDataName()));
        } else {
            subwayList.addAll(RegionHelper.getChildRegions(cityName));
        }
        // Selection maps start from the confirmed lists each time, so unconfirmed choices from an
        // earlier opening are dropped.
        areaSelection.clear();
        if (workPlaceSites != null) {
            for (RegularDto item : workPlaceSites) {
                areaSelection.put(item.getDataValue(), item);
            }
        }
        subwaySelection.clear();
        if (subwaySites != null) {
            for (RegularDto item : subwaySites) {
                subwaySelection.put(item.getDataName(), item);
            }
        }
        updateAreaLists();
        updateSubwayLists();
        areaMainAdapter.notifyDataSetChanged();
        return true;
    }

    void updateAreaTabs(int tabType) {
        // INVISIBLE keeps the hidden container's layout space; the two tabs swap solid and outline
        // backgrounds and their text colors.
        switch (tabType) {
            case TAB_AREA:
                areaContainer.setVisibility(View.VISIBLE);
                subwayContainer.setVisibility(View.INVISIBLE);
                areaTabText.setBackgroundResource(R.drawable.layout_green_big_round_solid_padding_selector);
                areaTabText.setTextColor(appContext.getResources().getColor(R.color.white));
                subwayTabText.setBackgroundResource(R.drawable.layout_green_big_round_stroke_padding_selector);
                subwayTabText.setTextColor(appContext.getResources().getColor(R.color.background_green));
                break;
            case TAB_SUBWAY:
                areaContainer.setVisibility(View.INVISIBLE);
                subwayContainer.setVisibility(View.VISIBLE);
                areaTabText.setBackgroundResource(R.drawable.layout_green_big_round_stroke_padding_selector);
                areaTabText.setTextColor(appContext.getResources().getColor(R.color.background_green));
                subwayTabText.setBackgroundResource(R.drawable.layout_green_big_round_solid_padding_selector);
                subwayTabText.setTextColor(appContext.getResources().getColor(R.color.white));
                break;
            default:
                break;
        }

    }

    private void updateAreaLists() {
        // The child list is the chosen parent followed by its children, so its first row stands
        // for the whole parent. With one region entry, that entry is used; loadAreaData guarantees
        // the list is not empty here.
        areaChildList2.clear();
        int parentLevelIndex = findSelectedAreaIndex();
        if (areaList.size() > 1) {
            areaChildList2.add(areaList.get(parentLevelIndex));
            if (areaList.get(parentLevelIndex).getChildren() != null) {
                areaChildList2.addAll(areaList.get(parentLevelIndex).getChildren());
            }
        } else {
            if (areaList.get(0) != null) {
                areaChildList2.add(areaList.get(0));
                if (areaList.get(0).getChildren() != null) {
                    areaChildList2.addAll(areaList.get(0).getChildren());
                }
            }
        }
        areaMainAdapter.setSelectedPosition(parentLevelIndex);
        areaMainAdapter.setDataList(areaList);
        // Rows 0 and 1 are already in view, so the main list is scrolled only for a parent further
        // down.
        if (parentLevelIndex >= 2) {
            areaMainList.setSelection(parentLevelIndex);
        }
        areaMainAdapter.setSelectedMap(areaSelection);
        areaChildAdapter.setItems(areaChildList2);
        areaChildAdapter.setSelectedMap(areaSelection);
    }

    public int findSelectedAreaIndex() {
        // The search starts at index 1, skipping the first entry. It returns the first parent that
        // is itself selected or has a selected child; contains relies on RegularDto equality. With
        // no match it falls back to 1, or 0 for a one-entry list, for example 2 when a child of
        // the third entry is selected.
        for (int i = 1; i < areaList.size(); i++) {
            RegularDto parentRegion = areaList.get(i);
            for (RegularDto child : areaSelection.values()) {
                if (parentRegion.getDataValue().equals(child.getDataValue())) {
                    return i;
                }
            }
            List<RegularDto> regions = parentRegion.getChildren();
            if (regions != null) {
                for (RegularDto child : areaSelection.values()) {
                    if (regions.contains(child)) {
                        return i;
                    }
                }
            }
        }
        int parentAreaIndex = 0;
        if (areaList.size() >= 2) {
            parentAreaIndex = 1;
        }
        return parentAreaIndex;
    }

    public void showResetAreaDialog() {
        // A new confirmation dialog is built each time; the positive choice is handled by
        // MapSuggestSiteDialogListener and cancel just closes it.
        resetAreaDialog = new SlideDialog.CustomDialogBuilder(appContext)
                .setTitle(R.string.notice)
                .setMessage(R.string.map_reset_area_dialog_message)
                .setPositiveButton(R.string.ok, new MapSuggestSiteDialogListener(this))
                .setNegativeButton(R.string.cancel, null)
                .create();
        resetAreaDialog.show();
    }

    void removeConflictingAreas(RegularDto parent) {
        // Iterates over a copy so removing from areaSelection cannot disturb the loop. A selection
        // is removed when it is a descendant of parent under RegularLookup type 100, when parent
        // is among its own loaded children, when it is one of parent's children, or when it is
        // parent's parent. This keeps one level and its neighbours from being selected together.
        LinkedHashMap<String, RegularDto> map = new LinkedHashMap<String, RegularDto>();
        map.putAll(areaSelection);
        for (String key : map.keySet()) {
            List<RegularDto> grandChildList = RegularLookup.loadByType(parent.getDataValue(), 100);
            for (RegularDto grandChild : grandChildList) {
                if (grandChild.getDataValue().equals(map.get(key).getDataValue())) {
                    areaSelection.remove(map.get(key).getDataValue());
                    break;
                }
            }
            List<RegularDto> children = RegularLookup.loadByType(map.get(key).getDataValue(), 100);
            for (RegularDto child : children) {
                if (child.getDataValue().equals(parent.getDataValue())) {
                    areaSelection.remove(map.get(key).getDataValue());
                }
            }
            if (parent.getChildren() != null)
                for (RegularDto child : parent.getChildren()) {
                    if (child.getDataValue().equals(map.get(key).getDataValue())) {
                        areaSelection.remove(map.get(key).getDataValue());
                    }
                }
            if (!TextUtils.isEmpty(parent.getParentValue())) {
                if (parent.getParentValue().equals(map.get(key).getDataValue())) {
                    areaSelection.remove(map.get(key).getDataValue());
                }
            }
        }
    }

    void removeConflictingSubwayStations(RegularDto city) {
        // Same copy-and-remove pattern for subway entries, compared by data name: a selection is
        // dropped when the given entry is one of its children, or when it is one of the given
        // entry's children.
        LinkedHashMap<String, RegularDto> map = new LinkedHashMap<String, RegularDto>();
        map.putAll(subwaySelection);
        for (String key : map.keySet()) {
            List<RegularDto> areas = map.get(key).getChildren();
            if (areas != null && areas.size() > 0) {
                for (RegularDto area : areas) {
                    if (city.getDataName().equals(area.getDataName())) {
                        subwaySelection.remove(key);
                    }
                }
            }
            if (city.getChildren() != null && city.getChildren().size() > 0) {
                for (RegularDto area : city.getChildren()) {
                    if (area.getDataName().equals(map.get(key).getDataName())) {
                        subwaySelection.remove(key);
                    }
                }
            }
        }
    }

    final void updateSubwayLists() {
        // A city without subway data hides the subway tab and leaves the subway lists unchanged.
        if (subwayList != null && subwayList.size() == 0) {
            subwayTabText.setVisibility(View.INVISIBLE);
            return;
        }
        // The child list is the chosen line followed by its stations; the line row lets the whole
        // line be selected.
        subwayChildList2.clear();
        int parentIndex = findSelectedSubwayIndex();
        subwayChildList2.add(subwayList.get(parentIndex));
        if (subwayList.get(parentIndex).getChildren() != null) {
            subwayChildList2.addAll(subwayList.get(parentIndex).getChildren());
        }
        subwayMainAdapter.setSelectedPosition(parentIndex);
        subwayMainAdapter.setDataList(subwayList);
        subwayMainAdapter.setSelectedMap(subwaySelection);
        if (parentIndex >= 2) {
            subwayMainList.setSelection(parentIndex);
        }
        subwayChildAdapter.setDataList(subwayChildList2);
        subwayChildAdapter.setSelectedMap(subwaySelection);
        subwayTabText.setVisibility(View.VISIBLE);
    }

    public int findSelectedSubwayIndex() {
        // Unlike the district search this starts at index 0 and matches the confirmed subwaySites
        // rather than the pending selection, comparing data names of lines and their stations. The
        // fallback is index 1 when there are at least two lines.
        for (int i = 0; i < subwayList.size(); i++) {
            RegularDto parentStation = subwayList.get(i);
            for (RegularDto child : subwaySites) {
                if (parentStation.getDataName().equals(child.getDataName())) {
                    return i;
                }
            }
            List<RegularDto> regions = parentStation.getChildren();
            if (regions != null) {
                for (RegularDto child : regions) {
                    for (RegularDto siteChild : subwaySites) {
                        if (child.getDataName().equals(siteChild.getDataName())) {
                            return i;
                        }
                    }
                }
            }
        }
        return subwayList.size() >= 2 ? 1 : 0;
    }

    private void resetSearchConditions() {
        // Clears keyword, profession, industry and district choices in the fields, the lists and
        // the condition; subwaySites is left as it is.
        keywordText = "";
        workPlaceCodes.clear();
        professionCodes.clear();
        industryCodes.clear();
        workPlaceSites.clear();
        workPlaceText.setText("");
        selectedProfessions.clear();
        selectedIndustries.clear();
        professionText.setText("");
        industryText.setText("");
        keywordEdit.setText("");
        searchCondition.setKeyword("");
        searchCondition.setJobCategory(professionCodes);
        searchCondition.setCompanyIndustry(industryCodes);
    }

    public void loadCurrentPage() {
        // Slices the page out of jobList as a live subList view. For example pageSize 10, page 3,
        // offset 0 and 23 jobs give start 20 and end min(30, 23) = 23.
        int start = pageSize * (currentPage - 1) + pageSiteIndex;
        int end = pageSize + start > totalJobCount ? totalJobCount : pageSize + start;
        currentPageJobs = jobList.subList(start, end);
    }

    private void initData() {
        jobInfoViews = new ArrayList<View>();
        jobPagerAdapter = new JobPagerAdapter();
        initLbs();
        initMap();
        // List mode shows page 1 straight away. Server mode only fills the condition texts and
        // waits for a location or a user action to search.
        if (!isJobListEmpty) {
            totalJobCount = jobList.size();
            currentPage += 1;
            loadCurrentPage();
            drawJobMarkers();
            messageHandler.sendEmptyMessage(MSG_UPDATE_PAGE);
        } else {
            applyConditionTexts();
        }
    }

    private void buildJobItemViews() {
        // Views are rebuilt for every page, one per job, in the same order as currentPageJobs,
        // because the pager adapter indexes both lists with one position.
        jobInfoViews.clear();
        for (int i = 0; i < currentPageJobs.size(); i++) {
            View view = View.inflate(appContext, R.layout.map_display_jobinfo_item, null);
            TextView jobName = (TextView) view.findViewById(R.id.job_name);
            TextView companyName = (TextView) view.findViewById(R.id.company_name);
            TextView salary = (TextView) view.findViewById(R.id.tv_salary);
            TextView workPlace = (TextView) view.findViewById(R.id.tv_work_place);
            TextView showTime = (TextView) view.findViewById(R.id.tv_show_time);
            JobModelsDto job = currentPageJobs.get(i);
            // Titles and company names are HTML-unescaped and then rendered as HTML.
            jobName.setText(Html.fromHtml(Validator.unescapeHtml(job.getJobTitle())));
            companyName.setText(Html.fromHtml(Validator.unescapeHtml(job.getComName())));
            // The salary is shown only when its display flag equals SearchParams.FILTER_04;
            // otherwise the negotiable text is shown.
            if (SearchParams.FILTER_04.equals(job.getSalaryDisplay())) {
                salary.setText(job.getSalary());
            } else {
                salary.setText(getString(R.string.job_detail_negotiable));
            }
            workPlace.setText(job.getWorkPlaceName());
            showTime.setText(job.getShowTime());
            jobInfoViews.add(view);
        }
    }

    private void initLbs() {
        lbsManager = LbsManager.getInstance(getApplicationContext());
        lbsManager.addObserver(lbsObserver);
        // The observer is always attached, but a location is requested only in server mode; list
        // mode keeps the map on its markers.
        if (isJobListEmpty) {
            lbsManager.start();
            lbsManager.requestLocation();
        }
    }

    private void initMap() {
        baiduMap = mapView.getMap();
        UiSettings settings = baiduMap.getUiSettings();
        // Startup point for the map, also used as the default search point until a suggestion
        // replaces it.
        LatLng initLatlng = new LatLng(39.915, 116.404);
        defaultLatLng = new LatLng(initLatlng.latitude, initLatlng.longitude);
        // Overlook and rotate gestures are disabled and the built-in controls hidden, since the
        // custom zoom buttons and arrows drive the map.
        settings.setOverlookingGesturesEnabled(false);
        settings.setRotateGesturesEnabled(false);
        mapView.showZoomControls(false);
        mapView.showScaleControl(false);
        baiduMap.setMyLocationEnabled(true);
        mapController = new LocationOverlay(mapView);
        MapStatusUpdate statusUpdate = MapStatusUpdateFactory.newLatLngZoom(initLatlng, 14);
        baiduMap.animateMapStatus(statusUpdate, 400);
        baiduMap.setOnMapStatusChangeListener(new MapStatusChangeListener(this));
        baiduMap.setOnMapTouchListener(new MapTouchListener(this));
        baiduMap.setOnMapLongClickListener(new MapLongClickListener(this));
        baiduMap.setOnMarkerClickListener(new MapMarkerClickListener(this));
    }

    protected void showPositionMarker(LatLng latLng) {
        // Clears every overlay, including site and job markers, so afterwards this marker is the
        // only one on the map.
        currentLatLng = latLng;
        mapView.getMap().hideInfoWindow();
        baiduMap.clear();
        Bundle bundle = new Bundle();
        bundle.putInt(EXTRA_OVERLAY_TYPE, OVERLAY_TYPE_CENTER);
        positionMarkerOptions = new MarkerOptions().position(latLng).icon(BitmapDescriptorFactory.fromResource(R.drawable.map_position_marker)).perspective(false).draggable(false).extraInfo(bundle);
        positionOverlay = baiduMap.addOverlay(positionMarkerOptions);
        // For a located position the search is deferred through postLatLngDelayed instead of run
        // here.
        if (siteType == SiteType.CURRENT_SITE) {
            postLatLngDelayed(latLng);
        }
    }

    protected void postLatLngDelayed(LatLng latLng) {//定位中心点滞后搜索
        // Posts MSG_SEARCH_AT with the point after 600 ms, letting the map settle before a search
        // starts.
        Message msg = Message.obtain();
        msg.obj = latLng;
        msg.what = MSG_SEARCH_AT;
        messageHandler.sendMessageDelayed(msg, 600);
    }

    protected void showCurrentPointPopup(LatLng latLng) {
        // The popup is lifted 6 dp above the point; its search text triggers the current-point
        // search in onClick.
        currentPointWindow = new InfoWindow(currentPointView, latLng, AppUtils.dpToPx(-6));
        mapView.getMap().showInfoWindow(currentPointWindow);
    }

    private void applyConditionTexts() {
        updateProfessionText();
        updateIndustryText();
        updateKeywordText();
    }

    public void updateWorkPlaceText() {
        // Rebuilds the work place codes from the chosen districts. On an empty list it only clears
        // the text and returns, leaving searchCondition's work place as it was.
        workPlaceCodes = new ArrayList<String>();
        if (workPlaceSites == null || workPlaceSites.size() == 0) {
            workPlaceText.setText("");
            return;
        }
        for (RegularDto workPlaceSite : workPlaceSites) {
            workPlaceCodes.add(workPlaceSite.getDataValue());
        }
        searchCondition.setWorkPlace(workPlaceCodes);
        if (workPlaceSites.size() != 0) {
            StringBuilder workPlaceNames = new StringBuilder();
            for (int i = 0; i < workPlaceSites.size(); i++) {
                workPlaceNames.append(workPlaceSites.get(i).getDataName());
                if (i != workPlaceSites.size() - 1) {
                    workPlaceNames.append(",");
                }
            }
            workPlaceText.setText(workPlaceNames.toString());
        }
    }

    private void updateProfessionText() {
        // Codes are rebuilt from the selection and always written to the condition; the field text
        // changes only when something is selected.
        professionCodes = new ArrayList<String>();
        if (selectedProfessions != null) {
            for (RegularDto professionDto : selectedProfessions) {
                professionCodes.add(professionDto.getDataValue());
            }
        }
        searchCondition.setJobCategory(professionCodes);
        if (selectedProfessions.size() != 0) {
            StringBuilder professionsNames = new StringBuilder();
            for (int i = 0; i < selectedProfessions.size(); i++) {
                professionsNames.append(selectedProfessions.get(i).getDataName());
                if (i != selectedProfessions.size() - 1) {
                    professionsNames.append(",");
                }
            }
            professionText.setText(professionsNames.toString());
        }
    }

    private void updateIndustryText() {
        industryCodes = new ArrayList<String>();
        if (selectedIndustries != null) {
            for (RegularDto industryDto : selectedIndustries) {
                industryCodes.add(industryDto.getDataValue());
            }
        }
        searchCondition.setCompanyIndustry(industryCodes);
        if (selectedIndustries.size() != 0) {
            StringBuilder industriesNames = new StringBuilder();
            for (int i = 0; i < selectedIndustries.size(); i++) {
                industriesNames.append(selectedIndustries.get(i).getDataName());
                if (i != selectedIndustries.size() - 1) {
                    industriesNames.append(",");
                }
            }
            industryText.setText(industriesNames.toString());
        }
    }

    private void updateKeywordText() {
        searchCondition.setKeyword(keywordText);
        // Writes the keyword into the edit box only when there is one, so an empty keyword leaves
        // the box untouched.
        if (!TextUtils.isEmpty(keywordText)) {
            keywordEdit.setText(keywordText);
        }
    }

    private void updateAreaText() {
        // Joins the names of the confirmed sites of the active tab with commas, or clears the
        // field when there are none.
        List<RegularDto> areaList = new ArrayList<RegularDto>();
        if (selectTabType == TAB_SUBWAY) {
            areaList.addAll(subwaySites);
        } else if (selectTabType == TAB_AREA) {
            areaList.addAll(workPlaceSites);
        }
        if (areaList.size() != 0) {
            StringBuilder areaNames = new StringBuilder();
            for (int i = 0; i < areaList.size(); i++) {
                areaNames.append(areaList.get(i).getDataName());
                if (i != areaList.size() - 1) {
                    areaNames.append(",");
                }
            }
            workPlaceText.setText(areaNames.toString());
        } else {
            workPlaceText.setText("");
        }
    }

    private void drawSiteMarkers(final List<RegularDto> sites) {
        // Clears the coordinate maps and every map overlay, so drawing sites removes any job
        // markers and the center marker.
        latitudes.clear();
        longitudes.clear();
        baiduMap.clear();
        siteOverlays = new ArrayList<Overlay>();
        if (selectTabType == TAB_SUBWAY) {
            for (int i = 0; i < sites.size(); i++) {
                // A coordinate that is not a number throws here; district sites were filtered for
                // empty values on confirm.
                double latitude = Double.parseDouble(sites.get(i).getLat());
                double longitude = Double.parseDouble(sites.get(i).getLng());
                latitudes.put(latitude, latitude);
                longitudes.put(longitude, longitude);
                LatLng latLng = new LatLng(latitude, longitude);
                Bundle bundle = new Bundle();
                bundle.putInt(EXTRA_OVERLAY_TYPE, OVERLAY_TYPE_SUBWAY);
                bundle.putInt(EXTRA_OVERLAY_POSITION, i);
                // Subway markers are anchored at their center and district pins at their default
                // anchor; zIndex and the bundle position both hold the list index.
                MarkerOptions siteMarkerOptions = new MarkerOptions().position(latLng)
                        .anchor(.5f, .5f)
                        .icon(BitmapDescriptorFactory.fromResource(R.drawable.map_subway_marker))
                        .zIndex(i).perspective(false).draggable(false).extraInfo(bundle);
                Overlay marker = baiduMap.addOverlay(siteMarkerOptions);
                siteOverlays.add(marker);
                // A single station is searched at once at the near radius, and skipNextCenter
                // makes recentering use this station.
                if (isSingleSite) {
                    searchRange = RANGE_NEAR;
                    searchZoom = ZOOM_NEAR;
                    isSiteSelected = false;
                    needNewSearch = true;
                    skipNextCenter = true;
                    siteType = SiteType.OTHER_SITE;
                    searchJobsAt(latLng);
                    currentLatLng = latLng;
                    RegularDto site = sites.get(i);
                    if (site == null) {
                        return;
                    }
                }
            }
        } else {
            for (int i = 0; i < sites.size(); i++) {
                double latitude = Double.parseDouble(sites.get(i).getLat());
                double longitude = Double.parseDouble(sites.get(i).getLng());
                latitudes.put(latitude, latitude);
                longitudes.put(longitude, longitude);
                LatLng latLng = new LatLng(latitude, longitude);
                Bundle bundle = new Bundle();
                bundle.putInt(EXTRA_OVERLAY_TYPE, OVERLAY_TYPE_POSITION);
                bundle.putInt(EXTRA_OVERLAY_POSITION, i);
                MarkerOptions siteMarkerOptions = new MarkerOptions().position(latLng)
                        .icon(BitmapDescriptorFactory.fromResource(R.drawable.map_position_marker))
                        .zIndex(i).perspective(false).draggable(false).extraInfo(bundle);
                Overlay marker = baiduMap.addOverlay(siteMarkerOptions);
                siteOverlays.add(marker);
                if (isSingleSite) {
                    // A single district's radius and zoom come from how deep its region tree goes,
                    // then a fresh search starts at it.
                    computeRangeLevel(sites.get(i));
                    isSiteSelected = false;
                    needNewSearch = true;
                    skipNextCenter = true;
                    siteType = SiteType.OTHER_SITE;
                    searchJobsAt(latLng);
                    currentLatLng = latLng;
                    RegularDto site = sites.get(i);
                    if (site == null) {
                        return;
                    }
                    isSubwayStation = RegionHelper.isSpecialZoneName(site.getDataName());
                }
            }
        }
        // With several sites the handler is asked after 500 ms to continue, giving the markers
        // time to appear first.
        if (!isSingleSite) {
            Message msg = Message.obtain();
            msg.what = MSG_SITES_DRAWN;
            messageHandler.sendMessageDelayed(msg, 500);
        }
    }

    protected void showCurrentSite() {
        // Site mode moves to the site at siteIndex; the other branch runs once the jobs for that
        // site have loaded.
        if (isSiteMode) {
            baiduMap.hideInfoWindow();
            RegularDto site = getCurrentSite();
            if (site == null) {
                return;
            }
            // 恢复前一个的icon
            if (selectTabType == TAB_SUBWAY) {
                if (lastSiteIndex < siteOverlays.size()) {
                    Marker lastMarker = (Marker) siteOverlays.get(lastSiteIndex);
                    if (lastMarker != null) {
                        lastMarker.setIcon(BitmapDescriptorFactory.fromResource(R.drawable.map_subway_marker));
                    }
                    lastSiteIndex = siteIndex;
                }
                if (siteIndex < siteOverlays.size()) {
                    Marker marker = (Marker) siteOverlays.get(siteIndex);
                    if (marker != null) {
                        marker.setIcon(BitmapDescriptorFactory.fromResource(R.drawable.map_subway_marker_select));
                    }
                }
            } else {
                if (siteIndex < siteOverlays.size()) {
                    Marker marker = (Marker) siteOverlays.get(siteIndex);
                    if (marker != null) {
                        marker.setIcon(BitmapDescriptorFactory.fromResource(R.drawable.map_position_marker));
                    }
                }
            }
            isSubwayStation = RegionHelper.isSpecialZoneName(site.getDataName());
            // Only district sites adjust the radius; subway sites keep the near radius set when
            // they were confirmed.
            if (selectTabType == TAB_AREA) {
                computeRangeLevel(site);
            }
            double latitude = Double.parseDouble(site.getLat());
            double longitude = Double.parseDouble(site.getLng());
            LatLng latLng = new LatLng(latitude, longitude);
            // For index 0 the popup point is moved by 0.000001 degrees in each axis; the handler
            // still receives the unshifted coordinates.
            if (siteIndex == 0) {
                latLng = new LatLng(latLng.latitude + .000001, latLng.longitude + .000001);
            }
            siteNameText.setText(site.getDataName());
            // The job count is hidden and a progress view shown, and the button stays disabled
            // until the site's jobs arrive.
            jobCountText.setVisibility(View.INVISIBLE);
            progressLayout.setVisibility(View.VISIBLE);
            jobInfoButton.setEnabled(false);
            if (sitePopupView != null) {
                // The popup is raised 8 dp above center-anchored subway markers and 40 dp above
                // the taller district pins.
                if (selectTabType == TAB_SUBWAY) {
                    sitePopupWindow = new InfoWindow(sitePopupView, latLng, AppUtils.dpToPx(-8));
                    baiduMap.showInfoWindow(sitePopupWindow);
                } else {
                    sitePopupWindow = new InfoWindow(sitePopupView, latLng, AppUtils.dpToPx(-40));
                    baiduMap.showInfoWindow(sitePopupWindow);
                }
            }
            // Marks a site as selected and keeps the next search within the current result set,
            // then asks the handler after 300 ms to act on this site's coordinates.
            isSiteSelected = true;
            needNewSearch = false;
            sendCenterLatLng(latitude, longitude);
            MapStatusUpdate update = MapStatusUpdateFactory.newLatLng(latLng);
            baiduMap.animateMapStatus(update);
            updateCenterLocation();
        } else {
            // Shows the loaded count and enables the button; a count of zero hides both and clears
            // the page text.
            jobCountText.setText(getString(R.string.map_job_count_text, totalJobCount));
            progressLayout.setVisibility(View.INVISIBLE);
            jobCountText.setVisibility(View.VISIBLE);
            jobInfoButton.setEnabled(true);
            if (totalJobCount == 0) {
                jobCountText.setVisibility(View.INVISIBLE);
                jobInfoButton.setEnabled(false);
                pageText.setText("");
            }
        }
        isSiteMode = true;
    }

    private int computeRangeLevel(RegularDto parentStation) {
        // Picks the radius from the tree depth: no children gives the near radius and zoom (level
        // 3); children without grandchildren in the first child give the middle pair (level 2);
        // deeper trees give the far pair (level 1).
        List<RegularDto> areas = parentStation.getChildren();
        if (areas == null || areas.size() == 0) {
            searchRange = RANGE_NEAR;
            searchZoom = ZOOM_NEAR;
            return 3;
        } else {
            List<RegularDto> subAreas = areas.get(0).getChildren();
            if (subAreas == null || subAreas.size() == 0) {
                searchRange = RANGE_MID;
                searchZoom = ZOOM_MID;
                return 2;
            }
        }
        searchRange = RANGE_FAR;
        searchZoom = ZOOM_FAR;
        return 1;
    }

    protected void hideCurrentPopup() {
        mapView.getMap().hideInfoWindow();
    }

    private void sendCenterLatLng(double latitude, double longitude) {
        // Coordinates travel in a Bundle and siteIndex in arg1, so the handler can tell which site
        // the delayed message belongs to.
        Bundle coord = new Bundle();
        coord.putDouble("latitude", latitude);
        coord.putDouble("longitude", longitude);
        Message msg = Message.obtain();
        msg.arg1 = siteIndex;
        msg.what = MSG_CENTER_CHANGED;
        msg.obj = coord;
        messageHandler.sendMessageDelayed(msg, 300);
    }
    /**
     * 获得当前显示的地点
     */
    public RegularDto getCurrentSite() {
        // Wraps siteIndex into range and stores the result, for example -1 with 3 sites becomes 2
        // and 3 becomes 0; this covers single steps from the popup arrows. An empty active list
        // gives null.
        RegularDto site = new RegularDto();
        if (selectTabType == TAB_SUBWAY) {
            int siteCount = subwaySiteResults.size();
            if (siteCount == 0) {
                return null;
            } else {
                siteIndex = (siteIndex + siteCount) % siteCount;
                site = subwaySiteResults.get(siteIndex);
            }
        } else if (selectTabType == TAB_AREA) {
            int siteCount = workPlaceSites.size();
            if (siteCount == 0) {
                return null;
            } else {
                siteIndex = (siteIndex + siteCount) % siteCount;
                site = workPlaceSites.get(siteIndex);
            }
        }
        return site;
    }

    public void startAnimation(View view) {
        // Grows the view from 20% to full size about its center while fading it in, both over 300
        // ms.
        AnimationSet animationSet = new AnimationSet(false);
        ScaleAnimation scaleAnimation = new ScaleAnimation(.2f, 1.0f, .2f, 1.0f, Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f);
        AlphaAnimation alphaAnimation = new AlphaAnimation(.2f, 1.0f);
        animationSet.addAnimation(scaleAnimation);
        animationSet.addAnimation(alphaAnimation);
        animationSet.setDuration(300);
        view.startAnimation(animationSet);
    }

    final void fitMapToSites() {
        // Nothing is done until markers have recorded coordinates; MapUtils turns the sorted
        // extremes into a span, a zoom and a center point.
        if (latitudes == null || latitudes.size() == 0) return;
        if (longitudes == null || longitudes.size() == 0) return;
        double latSpan = MapUtils.spanOf(latitudes);
        double lngSpan = MapUtils.spanOf(longitudes);
        float zoom = MapUtils.zoomForSpan(latSpan, lngSpan);
        MapStatus status = new MapStatus.Builder()
                .target(MapUtils.centerOf(latitudes, longitudes))
                .zoom(zoom)
                .build();
        MapStatusUpdate update = MapStatusUpdateFactory.newMapStatus(status);
        baiduMap.animateMapStatus(update, 300);
    }

    final void clearSiteOverlays() {
        // Only job markers are removed here; site markers stay on the map, but their coordinates
        // are cleared so later fitting covers only what is drawn next.
        latitudes.clear();
        longitudes.clear();
        if (jobOverlays != null) {
            for (Overlay overlay : jobOverlays) {
                overlay.remove();
            }
            jobOverlays.clear();
        } else {
            jobOverlays = new ArrayList<Overlay>();
        }
    }

    final void moveMapToCenter() {
        // Uses currentLatLng once after skipNextCenter, and otherwise the current screen center,
        // animating to searchZoom over 300 ms.
        LatLng latLng = currentLatLng;
        if (skipNextCenter) {
            skipNextCenter = false;
        } else if (mapView != null && mapView.getMap() != null
                && mapView.getMap().getProjection() != null) {
            latLng = mapView.getMap().getProjection()
                    .fromScreenLocation(new Point(mapView.getWidth() / 2, mapView.getHeight() / 2));
        }
        MapStatus status = new MapStatus.Builder()
                .target(latLng)
                .zoom(searchZoom)
                .build();
        MapStatusUpdate update = MapStatusUpdateFactory.newMapStatus(status);
        baiduMap.animateMapStatus(update, 300);
    }

    final void showJobPage() {
        // The page count uses the same ceiling division as the right arrow, so both agree on the
        // last page.
        int totalPage = (totalJobCount - 1) / pageSize + 1;
        if (currentPageJobs != null) {
            buildJobItemViews();
            // The pager's views are removed and the adapter set again, so every page is created
            // anew from the rebuilt views.
            jobPager.removeAllViews();
            jobPagerAdapter.notifyDataSetChanged();
            jobPager.setAdapter(jobPagerAdapter);
            jobPager.setCurrentItem(0);
            pageText.setText(getString(R.string.map_job_per_page, currentPage, totalPage));
            leftArrow.setEnabled(true);
            rightArrow.setEnabled(true);
            leftArrow.setImageResource(R.drawable.icon_map_page_left);
            rightArrow.setImageResource(R.drawable.icon_map_page_right);
            // Arrows start enabled and are disabled at page 1 and at the last page; with no jobs
            // the count is 1, so both end up disabled.
            if (currentPage == 1) {
                leftArrow.setEnabled(false);
                leftArrow.setImageResource(R.drawable.icon_map_page_left_unable);
            }
            if (currentPage >= totalPage) {
                rightArrow.setEnabled(false);
                rightArrow.setImageResource(R.drawable.icon_map_page_right_unable);
            }
        }
    }

    private void drawJobMarkers() {
        // Only the previous job markers are removed, then one marker is added per job with zIndex
        // equal to its index, so pager positions match marker indexes.
        clearSiteOverlays();
        for (int i = 0; i < currentPageJobs.size(); i++) {
            double latitude = Double.parseDouble(currentPageJobs.get(i).getLatitude());
            double longitude = Double.parseDouble(currentPageJobs.get(i).getLongitude());
            latitudes.put(latitude, latitude);
            longitudes.put(longitude, longitude);
            Bundle bundle = new Bundle();
            bundle.putInt(EXTRA_OVERLAY_TYPE, OVERLAY_TYPE_JOB);
            bundle.putInt(EXTRA_OVERLAY_POSITION, i);
            LatLng latLng = new LatLng(latitude, longitude);
            MarkerOptions markerOptions = new MarkerOptions()
                    .position(latLng)
                    .icon(BitmapDescriptorFactory.fromResource(R.drawable.map_marker_icon))
                    .zIndex(i).perspective(false).draggable(false).extraInfo(bundle);
            Overlay marker = baiduMap.addOverlay(markerOptions);
            jobOverlays.add(marker);
        }
        // MSG_JOBS_DRAWN is posted immediately, unlike the delayed message for site markers.
        Message msg = Message.obtain();
        msg.what = MSG_JOBS_DRAWN;
        messageHandler.sendMessage(msg);
    }

    /**
     * 选中某个marker
     */
    void selectMarker(int selectPosition) {
        if (jobOverlays != null) {
            // A real position restores the old marker's icon and zIndex, then raises the new one
            // to zIndex 12, above page indexes 0 to 9, and pans to it. With -1 only the marker at
            // pageSiteIndex is reset.
            if (selectPosition != -1) {
                if (currentMarkerIndex < jobOverlays.size()) {
                    Marker marker = (Marker) jobOverlays.get(currentMarkerIndex);
                    if (marker != null) {
                        marker.setIcon(BitmapDescriptorFactory.fromResource(R.drawable.map_marker_icon));
                        marker.setZIndex(currentMarkerIndex);
                    }
                    currentMarkerIndex = selectPosition;
                }
                if (selectPosition < jobOverlays.size()) {
                    Marker m1 = (Marker) jobOverlays.get(selectPosition);
                    if (m1 != null) {
                        m1.setIcon(BitmapDescriptorFactory.fromResource(R.drawable.map_marker_icon_select));
                        m1.setZIndex(12);
                        MapStatusUpdate update = MapStatusUpdateFactory.newLatLng(m1.getPosition());
                        baiduMap.animateMapStatus(update);
                    }
                }
            } else {
                if (pageSiteIndex < jobOverlays.size()) {
                    Marker m2 = (Marker) jobOverlays.get(pageSiteIndex);
                    if (m2 != null) {
                        m2.setIcon(BitmapDescriptorFactory.fromResource(R.drawable.map_marker_icon));
                        m2.setZIndex(pageSiteIndex);
                    }
                }
            }
        }
    }

    private void initGeoCoder() {
        // Geocode and reverse-geocode results for this coder are delivered to
        // GeoCodeResultListener.
        geoCoder = GeoCoder.newInstance();
        geoCoder.setOnGetGeoCodeResultListener(new GeoCodeResultListener(this));
    }

    private String formatDistanceKm(double distance) {
        // Converts metres to kilometres with one decimal, for example 1234 gives "1.2".
        DecimalFormat formatter = new DecimalFormat("0.0");
        return formatter.format(distance / 1000);
    }

    final void reverseGeocodeCenter() {
        // Refreshes centerLatLng from the screen first, so the reverse geocode describes what is
        // currently shown.
        updateCenterLocation();
        isReverseGeoPending = false;
        geoCoder.reverseGeoCode(new ReverseGeoCodeOption().location(centerLatLng));
    }

    final void updateCenterLocation() {
        // Needs a map projection. The radius is measured from the center to the middle of the left
        // edge, so it is half the screen width in metres.
        if (mapView != null && mapView.getMap() != null
                && mapView.getMap().getProjection() != null) {
            centerLatLng = mapView.getMap().getProjection()
                    .fromScreenLocation(new Point(mapView.getWidth() / 2, mapView.getHeight() / 2));
            edgeLatLng = mapView.getMap().getProjection()
                    .fromScreenLocation(new Point(0, mapView.getHeight() / 2));
            screenRadius = DistanceUtil.getDistance(centerLatLng, edgeLatLng);
            messageHandler.sendEmptyMessage(100);
        }
    }

    void searchJobsAt(LatLng latLng) {
        // The loading dialog is shown only for searches outside a site popup; the callback
        // dismisses it under the same condition.
        if (!isSiteSelected && needLoadingDismiss) {
            loadingView.show();
        }
        searchCondition.setJobCategory(professionCodes);
        searchCondition.setCompanyIndustry(industryCodes);
        searchOrder.setSort(SearchParams.FILTER_38);
        searchOrder.setKey(SearchParams.FRESH_TIME);
        // A new search reverse-geocodes the point, resets paging and the cache, and records
        // lastSearchLatLng. A follow-up page reuses that point, so a new search must have run
        // first.
        if (needNewSearch) {
            needReverseGeo = true;
            isReverseGeoPending = true;
            geoCoder.reverseGeoCode(new ReverseGeoCodeOption().location(latLng));
            currentPage = 0;
            lastPage = -1;
            jobPages.clear();
            double lat = latLng.latitude;
            double lon = latLng.longitude;
            searchCondition.setLatitude(lat);
            searchCondition.setLongitude(lon);
            searchCondition.setRange(searchRange);
            lastSearchLatLng = latLng;
            needNewSearch = false;
        } else {
            double oldLat = lastSearchLatLng.latitude;
            double oldLon = lastSearchLatLng.longitude;
            searchCondition.setLatitude(oldLat);
            searchCondition.setLongitude(oldLon);
            searchCondition.setRange(searchRange);
        }
        // Anonymous users are sent with their unregistered id and a registration flag of "0".
        String userId = UserSession.getUserId();
        String isReg = "1";
        if (TextUtils.isEmpty(userId)) {
            userId = UserSession.getUnRegUserIdValue();
            isReg = "0";
        }
        // currentPage is 0 after a reset, so the first request asks for page 1; the callback then
        // advances currentPage.
        jobRequest = ApiRequests.searchJobs(new JobSearchCallback(), currentPage + 1, pageSize,
                searchOrder, searchCondition, userId, isReg);
    }

    /**
     * 过滤无坐标的职位
     */
    public List<JobModelsDto> filterJobsWithoutLocation(List<JobModelsDto> jobModels) {
        // Removes jobs lacking either coordinate from the given list in place and returns that
        // same list. totalJobCount drops by the number removed, for example a server count of 57
        // with 2 removed becomes 55.
        List<JobModelsDto> removedJobs = new ArrayList<JobModelsDto>();
        for (int i = 0; i < jobModels.size(); i++) {
            if (TextUtils.isEmpty(jobModels.get(i).getLatitude()) || TextUtils.isEmpty(jobModels.get(i).getLongitude())) {
                removedJobs.add(jobModels.get(i));
            }
        }
        jobModels.removeAll(removedJobs);
        totalJobCount = totalJobCount - removedJobs.size();
        return jobModels;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results or results without data change nothing.
        if (resultCode != RESULT_OK || data == null) return;
        switch (requestCode) {
            case REQUEST_SUGGESTION:
                suggestKeyword = data.getStringExtra("KEY");
                if (!TextUtils.isEmpty(data.getStringExtra("city"))) {
                    city = data.getStringExtra("city");
                }
                siteType = SiteType.SUGGEST_SITE;
                addressText.setText(suggestKeyword);
                // Coordinates are used only when both are non-zero; otherwise onResume geocodes
                // the city and keyword.
                if (0D != data.getDoubleExtra("lat", 0D) && 0D != data.getDoubleExtra("lng", 0D)) {
                    double lat = data.getDoubleExtra("lat", 0D);
                    double lng = data.getDoubleExtra("lng", 0D);
                    defaultLatLng = new LatLng(lat, lng);
                } else {
                    pendingCityLocate = true;
                }
                break;
            case REQUEST_AREA:
                // A returned district list replaces the confirmed sites and updates the work place
                // codes and text.
                workPlaceSites = (List<RegularDto>) data.getSerializableExtra("select_list");
                updateWorkPlaceText();
                siteType = SiteType.OTHER_SITE;
                addressText.setTextColor(getResources().getColor(R.color.background_search_edit));
                break;
            case REQUEST_PROFESSION:
                selectedProfessions = (List<RegularDto>) data.getSerializableExtra("select_list");
                updateProfessionText();
                break;
            case REQUEST_INDUSTRY:
                selectedIndustries = (List<RegularDto>) data.getSerializableExtra("select_list");
                updateIndustryText();
                break;
            default:
                break;
        }
    }

    @Override
    public void onPageScrollStateChanged(int arg0) {
    }

    @Override
    public void onPageScrolled(int arg0, float arg1, int arg2) {
    }

    @Override
    public void onPageSelected(int position) {
        // Keeps the highlighted marker in step with the card shown in the pager.
        selectMarker(position);
    }

    class JobSearchCallback extends SimpleTaskListener<Void, ModelResult> {
        @Override
        public void onResult(ModelResult result) {
            super.onResult(result);
            // Each result makes the page controls visible and dismisses the loading dialog under
            // the same condition under which searchJobsAt showed it.
            pageController.setVisibility(View.VISIBLE);
            if (!isSiteSelected && needLoadingDismiss) {
                loadingView.dismiss();
            }
            needLoadingDismiss = true;
            if (result != null && result.isSuccess()) {
                JobResultDto resultDto = (JobResultDto) result.getBean();
                List<JobModelsDto> jobDtos = resultDto.getData();
                if (jobDtos == null) return;
                // The server count is set first and then reduced by jobs that have no coordinates.
                totalJobCount = resultDto.getCount();
                jobDtos = filterJobsWithoutLocation(jobDtos);
                jobDtos = JobInfoUtil.fillJobDisplayInfo(jobDtos);
                // A page with no usable jobs resets the count to 0 and reports failure;
                // currentPage and the cache stay unchanged.
                if (jobDtos == null || jobDtos.size() == 0) {
                    totalJobCount = 0;
                    messageHandler.sendEmptyMessage(MSG_LOAD_FAILED);
                    ToastUtil.showResource(R.string.search_job_empty_message);
                    return;
                }
                // The page number advances before the page is cached, so page n sits at index n-1,
                // and lastPage marks the highest cached page.
                currentPage++;
                lastPage = currentPage;
                jobPages.add(jobDtos);
                currentPageJobs = jobDtos;
                // Outside a site popup the markers and pager are redrawn; with a site selected the
                // handler is told the jobs have loaded.
                if (!isSiteSelected) {
                    drawJobMarkers();
                    messageHandler.sendEmptyMessage(MSG_UPDATE_PAGE);
                } else {
                    messageHandler.sendEmptyMessage(MSG_JOB_LOADED);
                }
            } else {
                if (result != null) {
                    ToastUtil.show(result.getMessage());
                    messageHandler.sendEmptyMessage(MSG_LOAD_FAILED);
                } else {
                    ToastUtil.showResource(R.string.faild);
                    messageHandler.sendEmptyMessage(MSG_LOAD_FAILED);
                }
            }
        }

        @Override
        public void onError(RequestHandle.ApiError error) {
            super.onError(error);
            // On a request error the loading dialog is always dismissed and failure is reported.
            loadingView.dismiss();
            needLoadingDismiss = true;
            ToastUtil.showResource(R.string.faild);
            messageHandler.sendEmptyMessage(MSG_LOAD_FAILED);
        }

    }

    class JobPagerAdapter extends PagerAdapter {
        final MapDisplayActivity activity = MapDisplayActivity.this;

        private JobPagerAdapter() {
        }

        @Override
        public int getCount() {
            // The page count follows currentPageJobs, so jobInfoViews must be rebuilt by
            // buildJobItemViews before the pager asks for pages.
            return currentPageJobs.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, final int position) {
            // Adds the prebuilt view for this position and attaches a click listener that knows
            // the position.
            container.addView(jobInfoViews.get(position));
            jobInfoViews.get(position).setOnClickListener(new MapJobDetailClickListener(this, position));
            return jobInfoViews.get(position);
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // The check skips positions past the end of the current page's job list.
            if (position < currentPageJobs.size()) {
                container.removeView(jobInfoViews.get(position));
            }
        }
    }

    /**
     * CURRENT_SITE defers the search in showPositionMarker, SUGGEST_SITE makes submit search at
     * defaultLatLng, SCREEN_CENTER_SITE marks a search at the screen center, and OTHER_SITE makes
     * submit use the confirmed sites.
     */
    enum SiteType {CURRENT_SITE, SUGGEST_SITE, SCREEN_CENTER_SITE, OTHER_SITE}
}
