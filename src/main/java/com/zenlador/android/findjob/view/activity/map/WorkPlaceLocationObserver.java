/*
 * Feeds LbsManager location fixes into WorkPlaceActivity. Only status 4 with a location does
 * anything: it sets the map's location dot, shows the address, redraws both points if a location
 * was requested, and stores the fix as the route start node. Other statuses, null arguments and
 * null locations leave the activity unchanged.
 */
package com.zenlador.android.findjob.view.activity.map;

import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.route.PlanNode;
import com.zenlador.android.findjob.module.lbs.LbsManager;

import java.util.Observable;
import java.util.Observer;

/**
 * 定位观察者
 */
class WorkPlaceLocationObserver implements Observer {
  final WorkPlaceActivity activity;
  WorkPlaceLocationObserver(WorkPlaceActivity workPlaceActivity) { activity = workPlaceActivity; }

  @Override
  public void update(Observable o, Object arg) {

    if (arg != null) {
      LbsManager.LocationData data = (LbsManager.LocationData) arg;
      switch (data.status) {
          case 4:
              activity.bdLocation = data.location;
              if (activity.bdLocation != null) {
                activity.myLocationData = new MyLocationData.Builder()
                    .accuracy(0)// 设定定位数据的精度信息，单位:米
                    .direction(activity.bdLocation.getDerect())// 方向信息
                    .latitude(activity.bdLocation.getLatitude()).longitude(activity.bdLocation.getLongitude())
                    .build();// 设置定位数据

                activity.baiduMap.setMyLocationData(activity.myLocationData);

                activity.locationIngText.setText(activity.bdLocation.getAddrStr());
                // locationRequested is not reset here, so every later fix also redraws both
                // points.
                if (activity.locationRequested) {
                  activity.showBothPoints();
                }

                activity.targetLatLng = new LatLng(activity.bdLocation.getLatitude(), activity.bdLocation.getLongitude());
                // fromNode holds the same fix as a PlanNode for route planning.
                activity.fromNode = PlanNode.withLocation(activity.targetLatLng);
              }
              break;
          default:
              break;

      }
    }

  }
}
