/*
 * Shows a destination, given as lat and lon intent extras, on a Baidu map with a marker. It tracks
 * the user's location through LbsManager and plans transit or driving routes from fromNode to that
 * marker. onCreate must read the extras before initMapAndServices, because the marker and toNode
 * are built from latitude and longitude. Fields such as baiduMap, myLocationData, bdLocation,
 * fromNode and currentRoute are package-visible, and this activity is handed to
 * WorkPlaceLocationObserver, WorkPlaceMapClickListener and WorkPlaceRouteListener.
 */
package com.zenlador.android.findjob.view.activity.map;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.baidu.location.BDLocation;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.map.UiSettings;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.model.LatLngBounds;
import com.baidu.mapapi.search.core.RouteLine;
import com.baidu.mapapi.search.route.DrivingRoutePlanOption;
import com.baidu.mapapi.search.route.PlanNode;
import com.baidu.mapapi.search.route.RoutePlanSearch;
import com.baidu.mapapi.search.route.TransitRoutePlanOption;
import com.zenlador.android.findjob.R;
import com.zenlador.android.findjob.module.lbs.LbsManager;
import com.zenlador.android.findjob.util.AppUtils;
import com.zenlador.android.findjob.util.ScreenUtils;
import com.zenlador.android.findjob.util.ToastUtil;
import com.zenlador.android.findjob.view.activity.BaseActivity;

import java.util.Observer;

public class WorkPlaceActivity extends BaseActivity {

    /**
     * Callers must put the destination under these keys; a missing extra defaults to 0.
     */
    public static final String EXTRA_LAT = "lat";
    public static final String EXTRA_LON = "lon";
    private LinearLayout mainLayout;
    private ImageButton locationButton;
    TextView locationIngText;
    ProgressBar progressBar;
    private MapView mapView;

    BaiduMap baiduMap;
    // 定位相关
    MyLocationData myLocationData;
    BDLocation bdLocation;
    private LbsManager lbsManager;
    BaseOverlay overlay = null;
    // 是否请求过定位
    boolean locationRequested = false;
    // 按钮变量
    private Button driveButton;
    private Button busButton;
    // 搜索相关
    private RoutePlanSearch routeSearch;
    /**
     * Start node passed to both the transit search and the driving search.
     */
    PlanNode fromNode;
    int selectedPosition = -1;
    // 目前途中的线路
    RouteLine currentRoute = null;
    LatLng targetLatLng;
    // 标记点坐标
    private LatLng markerLatLng;
    // 路线的终点
    private PlanNode toNode;
    // 标记点位置 Double
    private double latitude;
    private double longitude;
    // 位置更新 Observer
    Observer locationObserver = new WorkPlaceLocationObserver(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.work_place_map_avtivity);
        // Stretches the window to full size; initMap later sets the map container to a fraction of
        // the screen inside it.
        getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.MATCH_PARENT);

        initViews();
        initListeners();

        // 初始化数据
        Intent intent = getIntent();
        try {
            // Missing extras give 0, so the marker falls at latitude 0, longitude 0.
            latitude = intent.getDoubleExtra(EXTRA_LAT, 0);
            longitude = intent.getDoubleExtra(EXTRA_LON, 0);
        } catch (Exception e) {

        }

        // Runs after the extras are read, because the marker and toNode use latitude and
        // longitude.
        initMapAndServices();
        AppUtils.setGreenStatusBar(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        mapView.onResume();
    }

    @Override
    protected void onDestroy() {
        // Overlays are cleared before mapView.onDestroy. The observer is then removed so the
        // LbsManager instance stops calling back into this destroyed activity.
        baiduMap.hideInfoWindow();
        baiduMap.clear();
        mapView.onDestroy();
        lbsManager.stop();
        lbsManager.deleteObserver(locationObserver);
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        // The map view pauses before super.onPause, the reverse of onResume, where it resumes
        // after super.onResume.
        mapView.onPause();
        super.onPause();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.bus_btn:
                // Each route button first clears the current route and all overlays, including the
                // destination marker, and needs a location fix before it searches.
                progressBar.setVisibility(View.VISIBLE);
                currentRoute = null;
                baiduMap.hideInfoWindow();
                baiduMap.clear();
                if (myLocationData == null) {
                    ToastUtil.show("请等待定位结束");
                    break;
                }
                // 公交搜索
                String city = (bdLocation != null && bdLocation.getCity() != null)
                        ? bdLocation.getCity() : "北京";
                routeSearch.transitSearch(new TransitRoutePlanOption()
                        .from(fromNode).city(city).to(toNode));
                break;
            case R.id.location_btn:
                // Without a fix, a new location request is made and the progress text is shown;
                // with a fix, the map zooms to fit both points. locationRequested is set either
                // way.
                if (myLocationData == null) {
                    locationIngText.setText(getString(R.string.location_ing));
                    lbsManager.requestLocation();
                } else {
                    showBothPoints();
                }
                locationRequested = true;
                break;
            // Taps that reach main_layout finish the activity.
            case R.id.main_layout:
                finish();
                break;
            case R.id.drive_btn:
                progressBar.setVisibility(View.VISIBLE);
                currentRoute = null;
                baiduMap.hideInfoWindow();
                baiduMap.clear();
                if (myLocationData == null) {
                    ToastUtil.show("请等待定位结束");
                    break;
                }
                // 驾车搜索
                routeSearch.drivingSearch(new DrivingRoutePlanOption()
                        .from(fromNode).to(toNode));
                break;
        }
    }

    /**
     * 初始化UI组件, findViewById
     */
    @Override
    protected void initViews() {
        // Must run before initListeners and initMap, which use these views.
        mainLayout = (LinearLayout) findViewById(R.id.main_layout);
        mapView = (MapView) findViewById(R.id.map_view);
        locationButton = (ImageButton) findViewById(R.id.location_btn);
        locationIngText = (TextView) findViewById(R.id.location_ing_text);
        driveButton = (Button) findViewById(R.id.drive_btn);
        busButton = (Button) findViewById(R.id.bus_btn);
        progressBar = (ProgressBar) findViewById(R.id.progress);
    }

    @Override
    protected void initListeners() {
        mainLayout.setOnClickListener(this);
        locationButton.setOnClickListener(this);
        driveButton.setOnClickListener(this);
        busButton.setOnClickListener(this);
    }

    /**
     * 初始化地图和相关数据
     */
    private void initMapAndServices() {
        initMap();
        initLocationService();
        addDestinationMarker();
        initRouteSearch();
    }

    /**
     * 初始化地图组件
     */
    private void initMap() {
        baiduMap = mapView.getMap();
        UiSettings uiSettings = baiduMap.getUiSettings();
        // Overlook and rotate gestures are turned off and the zoom and scale controls are hidden.
        // setMyLocationEnabled turns on the map's my-location layer.
        uiSettings.setOverlookingGesturesEnabled(false);
        uiSettings.setRotateGesturesEnabled(false);
        mapView.showZoomControls(false);
        mapView.showScaleControl(false);
        baiduMap.setMyLocationEnabled(true);

        // 设置百度地图大小
        RelativeLayout layout = (RelativeLayout) findViewById(R.id.map_view_container);
        // The map container takes 90% of the screen width and 70% of its height: a 1080 by 1920
        // screen gives 972 by 1344 pixels. LinearLayout.LayoutParams is used, so the container's
        // parent must be a LinearLayout.
        int width = (int) (ScreenUtils.getDisplayMetrics(getApplicationContext()).widthPixels * 0.9);
        int height = (int) (ScreenUtils
                .getDisplayMetrics(getApplicationContext()).heightPixels * 0.7);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                width, height);
        layout.setLayoutParams(params);

        // 监听点击空白处
        baiduMap.setOnMapClickListener(new WorkPlaceMapClickListener(this));
    }

    /**
     * 初始化定位服务
     */
    private void initLocationService() {
        // 获取 LbsManager 示例，并开始定位，同时添加 observer
        lbsManager = LbsManager.getInstance(getApplicationContext());
        // The observer is added before start and requestLocation, so it is already registered when
        // the first location is reported.
        lbsManager.addObserver(locationObserver);
        lbsManager.start();
        lbsManager.requestLocation();
    }

    /**
     * 添加目的地图标
     */
    private void addDestinationMarker()
    {
        LatLng target = new LatLng(latitude, longitude);
        markerLatLng = target;
        // toNode is set here, so route searches have an end point only after this method has run.
        toNode = PlanNode.withLocation(markerLatLng);

        // 生成 Marker
        MarkerOptions options = new MarkerOptions()
                .position(target)
                .icon(BitmapDescriptorFactory
                        .fromResource(R.drawable.map_marker_icon))
                .perspective(false).draggable(false);
        baiduMap.addOverlay(options);

        // Centers the map on the destination at zoom level 16 with a 400 ms animation.
        MapStatusUpdate msUpdate = MapStatusUpdateFactory.newLatLngZoom(target,
                16);
        baiduMap.animateMapStatus(msUpdate, 400);
    }

    /**
     * 初始化路线搜索服务
     */
    private void initRouteSearch() {
        routeSearch = RoutePlanSearch.newInstance();
        // Route results go to WorkPlaceRouteListener, which receives this activity.
        routeSearch.setOnGetRoutePlanResultListener(new WorkPlaceRouteListener(this));
    }

    /**
     * 显示两点
     */
    final void showBothPoints() {
        // Requires myLocationData to be non-null, and onClick calls this method only after
        // checking that. The bounds cover both the user's position and the destination, so the map
        // pans and zooms to show both.
        LatLngBounds.Builder builder = new LatLngBounds.Builder();
        LatLng myLoc = new LatLng(myLocationData.latitude,
                myLocationData.longitude);
        builder.include(myLoc);
        LatLng wrppoint = new LatLng(latitude, longitude);
        builder.include(wrppoint);
        MapStatusUpdate bouUp = MapStatusUpdateFactory.newLatLngBounds(builder
                        .build());
        baiduMap.animateMapStatus(bouUp);
    }
}
