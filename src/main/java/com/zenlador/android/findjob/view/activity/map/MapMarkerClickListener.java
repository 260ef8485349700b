/*
 * Routes marker taps on the job map by the overlay_type int in the marker's extra Bundle, and uses
 * overlay_position as the index. Every tap returns true, including taps on markers with no extras
 * or an unknown type.
 */
package com.zenlador.android.findjob.view.activity.map;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.InfoWindow;
import com.baidu.mapapi.map.Marker;
import com.zenlador.android.findjob.util.AppUtils;

class MapMarkerClickListener implements BaiduMap.OnMarkerClickListener {
  final MapDisplayActivity activity;
  MapMarkerClickListener(MapDisplayActivity mapDisplayActivity) { activity = mapDisplayActivity; }

  @Override
  public boolean onMarkerClick(Marker marker) {
    if (marker instanceof Marker) {
      if (marker.getExtraInfo() != null) {
        switch (marker.getExtraInfo().getInt("overlay_type")) {
            // 当前位置点
            case 2013:
            // Type 2013 opens the info window at currentLatLng, whatever the marker's own
            // position.
            if (activity.currentPointView != null) {
                InfoWindow infoWindow =
                        new InfoWindow(activity.currentPointView, activity.currentLatLng, AppUtils.dpToPx(-40));
              activity.baiduMap.showInfoWindow(infoWindow);
            }
              break;
            case 2011:
            // Site markers 2011 and 2012 switch the current site only when isSingleSite is false.
            if (!activity.isSingleSite) {
              int selectIndex = marker.getExtraInfo().getInt("overlay_position");
              activity.siteIndex = selectIndex;
              activity.showCurrentSite();
            }
              break;
            case 2012:
            if (!activity.isSingleSite) {
              int pointIndex = marker.getExtraInfo().getInt("overlay_position");
              activity.siteIndex = pointIndex;
              activity.showCurrentSite();
            }
              break;
            // 显示职位
            case 2010:
              // The marker is highlighted and the pager moved to the same index, so the map and
              // the job list agree; for example, position 3 selects the fourth page.
              int pageIndex = marker.getExtraInfo().getInt("overlay_position");
              activity.pageSiteIndex = pageIndex;
              activity.selectMarker(pageIndex);
              activity.jobPager.setCurrentItem(pageIndex);
              break;
            default:
              break;

        }
      }
    }
    return true;
  }
}
