// Stand-in for the Baidu map SDK's com.baidu.mapapi.map.MapPoi: a labelled place of the base map,
// the type BaiduMap.OnMapClickListener.onMapPoiClick receives. The stand-in map has no base map, so
// none is ever tapped.
package com.baidu.mapapi.map;

public final class MapPoi {
    private MapPoi() {
    }
}
