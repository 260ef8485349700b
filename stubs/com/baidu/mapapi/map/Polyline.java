// Stand-in for the Baidu map SDK's com.baidu.mapapi.map.Polyline: a line through points (the type
// BaiduMap.OnPolylineClickListener receives).
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

import java.util.List;

public final class Polyline extends Overlay {
    Polyline(List<LatLng> points) {
        super(points);
    }
}
