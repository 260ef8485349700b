/*
 * A long press on the map, honoured only while the job list is empty, marks the pick as the
 * current site, vibrates briefly and drops the position marker at the pressed point.
 */
package com.zenlador.android.findjob.view.activity.map;

import android.app.Service;
import android.os.Vibrator;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.model.LatLng;

class MapLongClickListener implements BaiduMap.OnMapLongClickListener {
  final MapDisplayActivity activity;

  MapLongClickListener(MapDisplayActivity mapDisplayActivity) { activity = mapDisplayActivity; }

  @Override
  public void onMapLongClick(LatLng point) {
    if (activity.isJobListEmpty) {
      activity.siteType = MapDisplayActivity.SiteType.CURRENT_SITE;
      activity.vibrator = (Vibrator) activity.getApplication().getSystemService(Service.VIBRATOR_SERVICE);
      // Pattern: wait 100 ms, vibrate 10 ms, pause 100 ms, vibrate 400 ms; -1 plays it once
      // without repeating.
      activity.vibrator.vibrate(new long[] { 100, 10, 100, 400 }, -1);
      activity.showPositionMarker(point);
    }
  }
}
