/*
 * Shows a transit route through the shared route overlay logic, adding nothing but its own
 * polyline color.
 */
package com.zenlador.android.findjob.view.activity.map;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.search.route.TransitRouteLine;

/**
 * 公交路线图层: 起点、终点两个标记和经过各段途经点的蓝色折线
 */
public class TransitRouteOverlay extends RouteLineOverlay<TransitRouteLine> {

    public TransitRouteOverlay(BaiduMap baiduMap, WorkPlaceActivity activity) {
        super(baiduMap, activity, 0xAA3FC0FF);
    }
}
