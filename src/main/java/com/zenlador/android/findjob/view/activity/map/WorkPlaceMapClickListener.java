/*
 * Taps on the work place map hide any open info window, while POI taps return false and do nothing
 * else.
 */
package com.zenlador.android.findjob.view.activity.map;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapPoi;
import com.baidu.mapapi.model.LatLng;

class WorkPlaceMapClickListener implements BaiduMap.OnMapClickListener {
  final WorkPlaceActivity activity;
  WorkPlaceMapClickListener(WorkPlaceActivity workPlaceActivity) { activity = workPlaceActivity; }

  @Override
  public boolean onMapPoiClick(MapPoi mapPoi) {
    return false;
  }

  @Override
  public void onMapClick(LatLng latLng) {
    activity.baiduMap.hideInfoWindow(); // 隐藏infoWindow
  }
}
