/*
 * Turns location updates from LbsManager into map state for MapDisplayActivity. Status 1 shows a
 * no-network toast. Status 4 with a location records the city and province, resets the map when
 * the city changes, sets the map's location dot, makes the fix the current, default and center
 * point, and pans there through mapController, which posts message 400 to the activity's handler.
 * Other statuses and null arguments are ignored.
 */
package com.zenlador.android.findjob.view.activity.map;

import android.text.TextUtils;

import com.baidu.location.BDLocation;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.model.LatLng;
import com.zenlador.android.findjob.module.lbs.LbsManager;
import com.zenlador.android.findjob.util.ToastUtil;

import java.util.Observable;
import java.util.Observer;

class MapDisplayLocationObserver implements Observer {
  final MapDisplayActivity activity;

  MapDisplayLocationObserver(MapDisplayActivity mapDisplayActivity) { activity = mapDisplayActivity; }

  @Override
  public void update(Observable o, Object arg) {

    if (arg != null) {
      // arg is cast without a check, so anything other than LbsManager.LocationData throws
      // ClassCastException.
      LbsManager.LocationData data = (LbsManager.LocationData) arg;
      switch (data.status) {
          case 1:
              ToastUtil.show("无网络");
              break;
          case 4:
              BDLocation location = data.location;
              if (location != null) {
                activity.city = location.getCity();

                if (activity.city != null) {
                  // 如果定位到的城市和当前不同
                  if (!activity.city.equals(activity.pendingKeyword) || TextUtils.isEmpty(activity.pendingKeyword)) {
                    activity.pendingKeyword = activity.city;
                    activity.messageHandler.sendEmptyMessage(1200);
                  }
                }
                activity.defaultCity = location.getProvince();

                // Only position and direction come from the fix; accuracy is fixed at 0.
                MyLocationData locationData = new MyLocationData.Builder()
                    .accuracy(0)// 设定定位数据的精度信息，单位:米
                    .direction(location.getDerect())// 方向信息
                    .latitude(location.getLatitude()).longitude(location.getLongitude())
                    .build();// 设置定位数据

                activity.baiduMap.setMyLocationData(locationData);
                // All three points are set before showLocation, so the delayed 400 message finds
                // them already filled in.
                activity.currentLatLng = new LatLng(locationData.latitude, locationData.longitude);
                activity.defaultLatLng = activity.currentLatLng;
                activity.centerLatLng = activity.defaultLatLng;
                activity.mapController.showLocation(locationData, true, activity.messageHandler);
                // The address string becomes the suggested keyword and is shown in the address
                // field.
                activity.suggestKeyword = location.getAddrStr();
                activity.addressText.setText(activity.suggestKeyword);
              }
              break;
          default:
              break;

      }
    }

  }
}
