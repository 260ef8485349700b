/*
 * Declares shared request codes and intent-extra key strings as public constants for callers that
 * start activities for a result or read extras, and holds map view and location manager fields.
 * The view, listener and click hooks it overrides from BaseActivity all have empty bodies.
 */
package com.zenlador.android.findjob.view.activity.map;

import android.view.View;

import com.baidu.mapapi.map.MapView;
import com.zenlador.android.findjob.module.lbs.LbsManager;
import com.zenlador.android.findjob.view.activity.BaseActivity;

public class MapSearchActivity extends BaseActivity {

    /**
     * The codes are distinct values, so a result handler can switch on them to tell which request
     * came back.
     */
    public static final int REQUEST_CODE_100 = 100;
    public static final int REQUEST_CODE_200 = 200;
    public static final int REQUEST_CODE_300 = 300;
    public static final int REQUEST_CODE_400 = 400;
    public static final int REQUEST_CODE_500 = 500;
    public static final int REQUEST_CODE_600 = 600;
    public static final int REQUEST_CODE_1000 = 1000;
    /**
     * Extra keys; the two GETPOINT keys name latitude and longitude as separate values.
     */
    public static final String GETPOINT_LAT_KEY = "getpoint_lat";
    public static final String GETPOINT_LON_KEY = "getpoint_lon";
    public static final String DATA_KEY = "data";
    public static final String ADDRESS_KEY = "address";
    public static final String CITY_KEY = "city";
    public static final String PROVINCE_KEY = "province";
    public static final String CONDITION_KEY = "condition";
    public static final String ORDER_KEY = "order";
    public static final String SELECT_PROFESSION_KEY = "select_profession";
    public static final String SELECT_INDUSTRY_KEY = "select_industry";

    private MapView mapView;
    private LbsManager lbsManager;

    @Override
    protected void initViews() {
    }

    @Override
    protected void initListeners() {

    }

    @Override
    public void onClick(View view) {
    }
}
