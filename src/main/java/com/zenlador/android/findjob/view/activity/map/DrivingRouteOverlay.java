/*
 * Shows a driving route through the shared route overlay logic, adding nothing but its own
 * polyline color.
 */
package com.zenlador.android.findjob.view.activity.map;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.search.route.DrivingRouteLine;

/**
 * 驾车路线图层: 起点、终点两个标记和经过各段途经点的绿色折线
 */
public class DrivingRouteOverlay extends RouteLineOverlay<DrivingRouteLine> {

    public DrivingRouteOverlay(BaiduMap baiduMap, WorkPlaceActivity activity) {
        super(baiduMap, activity, 0xAA0B9E3C);
    }
}
