/*
 * Runs MapDisplayActivity's UI steps on the handler's thread, chosen by the message code in what.
 * Codes such as 400 and 1200 match those that the listeners in this package post to the activity's
 * messageHandler, and case 1100 itself posts 111. Every case reads and writes the activity's
 * fields directly, and unknown codes are ignored.
 */
package com.zenlador.android.findjob.view.activity.map;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.baidu.mapapi.map.InfoWindow;
import com.baidu.mapapi.model.LatLng;
import com.zenlador.android.findjob.R;
import com.zenlador.android.findjob.util.AppUtils;

class MapDisplayHandler extends Handler {
  final MapDisplayActivity activity;
  MapDisplayHandler(MapDisplayActivity mapDisplayActivity) { activity = mapDisplayActivity; }

  @Override
  public void handleMessage(Message msg) {
    switch (msg.what) {
      case 110:
          activity.fitMapToSites();
          break;
      case 111:
          activity.moveMapToCenter();
          break;
      case 400:
        // Acts only while the job list is empty. In default mode, the first fix triggers one job
        // search at the center and then leaves default mode; later fixes only show the popup at
        // the current point.
        if (activity.isJobListEmpty) {
          activity.updateCenterLocation();
          activity.isSiteSelected = false;
          activity.needNewSearch = true;
          if (activity.isDefaultMode) {
            activity.siteType = MapDisplayActivity.SiteType.OTHER_SITE;
            activity.searchJobsAt(activity.centerLatLng);
            activity.isDefaultMode = false;
          } else {
            activity.showCurrentPointPopup(activity.currentLatLng);
          }
        }
          break;
        // Codes 500 and 700 do the same thing: show the job page and highlight the marker at
        // pageSiteIndex.
        case 500:
          activity.showJobPage();
          activity.selectMarker(activity.pageSiteIndex);

          break;
        case 700:
          activity.showJobPage();
          activity.selectMarker(activity.pageSiteIndex);

          break;
        case 800:
          // Clears the page label and disables both arrows, with greyed icons, before leaving site
          // mode.
          activity.pageText.setText("");
          activity.leftArrow.setEnabled(false);
          activity.rightArrow.setEnabled(false);
          activity.leftArrow.setImageResource(R.drawable.icon_map_page_left_unable);
          activity.rightArrow.setImageResource(R.drawable.icon_map_page_right_unable);
          activity.isSiteMode = false;
          activity.showCurrentSite();
          break;
      case 900:
          // arg1 carries the site index the request was made for, and a reply whose index no
          // longer matches siteIndex is dropped. msg.obj must be a Bundle holding latitude and
          // longitude doubles.
          if (msg.arg1 == activity.siteIndex) {
            Bundle data = (Bundle) msg.obj;
            activity.needNewSearch = true;
            double lat = data.getDouble("latitude");
            double lng = data.getDouble("longitude");
            LatLng latLng = new LatLng(lat, lng);
            activity.siteType = MapDisplayActivity.SiteType.OTHER_SITE;
            activity.searchJobsAt(latLng);
          }
          break;
      case 1100:
          activity.pageText.setText("");
          if (activity.isSiteSelected) {
            activity.jobCountText.setVisibility(View.INVISIBLE);
            activity.jobInfoButton.setEnabled(false);
            activity.progressLayout.setVisibility(View.INVISIBLE);
          } else {
            activity.clearSiteOverlays();
            activity.messageHandler.sendEmptyMessage(111);
          }
          break;
      case 1200:
          // Empties all three site lists and removes every overlay on the map, not only one
          // layer's.
          activity.workPlaceSites.clear();
          activity.subwaySites.clear();
          activity.subwaySiteResults.clear();
          activity.mapView.getMap().clear();

          // The position marker is put back only while a reverse geocode is pending and the site
          // is the current or suggested one; otherwise the map stays empty.
          if (activity.isReverseGeoPending) {
            if (activity.siteType == MapDisplayActivity.SiteType.CURRENT_SITE
                  || activity.siteType == MapDisplayActivity.SiteType.SUGGEST_SITE) {
                activity.baiduMap.addOverlay(activity.positionMarkerOptions);
            }
          }
          break;
      case 1500:
        // 显示地点信息window
          LatLng latLng = (LatLng) msg.obj;
          // msg.obj must be a LatLng; the window shows currentPointView, offset by -40 dp from
          // that point.
          activity.currentPointWindow =
                  new InfoWindow(activity.currentPointView, latLng, AppUtils.dpToPx(-40));
          activity.mapView.getMap().showInfoWindow(activity.currentPointWindow);
          break;
      default:
        break;

    }
  }
}
