/*
 * Receives geocoding results for MapDisplayActivity and writes them straight into its fields. A
 * reverse lookup updates the city and province and may ask the activity's message handler to reset
 * the map, while a forward lookup moves the search center to the found point. Null or failed
 * results change nothing.
 */
package com.zenlador.android.findjob.view.activity.map;

import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.geocode.GeoCodeResult;
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;

class GeoCodeResultListener implements OnGetGeoCoderResultListener {
  final MapDisplayActivity activity;
  GeoCodeResultListener(MapDisplayActivity mapDisplayActivity) { activity = mapDisplayActivity; }

  @Override
  public void onGetReverseGeoCodeResult(ReverseGeoCodeResult result) {
    if (result != null) {
      if (result.error == SearchResult.ERRORNO.NO_ERROR) {
        activity.city = result.getAddressDetail().city;

        // 如果定位到的城市和当前不同
        if (!activity.city.equals(activity.pendingKeyword) && !activity.isSubwayStation) {
          activity.pendingKeyword = activity.city;
          activity.messageHandler.sendEmptyMessage(1200);
        }
        activity.defaultCity = result.getAddressDetail().province;
        // needReverseGeo works once: message 200 goes out, and the flag is then cleared.
        if (activity.needReverseGeo) {
          activity.messageHandler.sendEmptyMessage(200);
          activity.needReverseGeo = false;
        }
      }
    }
  }

  @Override
  public void onGetGeoCodeResult(GeoCodeResult result) {
    if (result != null) {
      if (result.error == SearchResult.ERRORNO.NO_ERROR) {
        // 获取经纬度
        activity.centerLatLng = result.getLocation();
        // The found point becomes the center, current and default location, and the next search
        // restarts as a suggested site with range 1.5 at zoom 15.
        activity.isSiteSelected = false;
        activity.needNewSearch = true;
        activity.searchRange = 1.5;
        activity.searchZoom = 15;
        activity.skipNextCenter = true;
        activity.currentLatLng = activity.centerLatLng;
        activity.defaultLatLng = activity.centerLatLng;
        activity.siteType = MapDisplayActivity.SiteType.SUGGEST_SITE;
      }
    }
  }
}
