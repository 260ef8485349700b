// Stand-in for the Baidu map SDK's com.baidu.mapapi.map.Overlay: a shape kept in its map's list
// until it is removed.
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

import java.util.List;

public class Overlay {
    BaiduMap map;
    /** The outline of a polygon or the path of a polyline; null for a marker. */
    final List<LatLng> points;

    Overlay(List<LatLng> points) {
        this.points = points;
    }

    public void remove() {
        if (map != null) {
            map.overlays.remove(this);
            map = null;
        }
    }
}
