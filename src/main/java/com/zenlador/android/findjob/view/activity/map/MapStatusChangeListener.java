/*
 * Calls activity.reverseGeocodeCenter() once each time a map move or zoom finishes. The start and
 * in-progress callbacks do nothing, so one drag causes one lookup.
 */
package com.zenlador.android.findjob.view.activity.map;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapStatus;

class MapStatusChangeListener implements BaiduMap.OnMapStatusChangeListener {

    @Override
    public void onMapStatusChangeStart(MapStatus mapStatus) {
    }

    @Override
    public void onMapStatusChangeFinish(MapStatus mapStatus) {
        activity.reverseGeocodeCenter();
    }

    @Override
    public void onMapStatusChange(MapStatus mapStatus) {
    }

    final MapDisplayActivity activity;

    MapStatusChangeListener(MapDisplayActivity activity) {
        this.activity = activity;
    }
}
