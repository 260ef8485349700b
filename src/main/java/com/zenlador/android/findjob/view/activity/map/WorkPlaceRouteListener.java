/*
 * Receives route plans for WorkPlaceActivity; walking and biking results are ignored. Transit and
 * driving results hide the progress bar and show a toast on a null or failed result. Otherwise the
 * first route line is drawn as a new overlay, which becomes both the activity's current overlay
 * and the map's marker click listener, and the map is zoomed to fit it.
 */
package com.zenlador.android.findjob.view.activity.map;

import android.view.View;

import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.route.BikingRouteResult;
import com.baidu.mapapi.search.route.DrivingRouteResult;
import com.baidu.mapapi.search.route.OnGetRoutePlanResultListener;
import com.baidu.mapapi.search.route.TransitRouteResult;
import com.baidu.mapapi.search.route.WalkingRouteResult;
import com.zenlador.android.findjob.util.ToastUtil;

class WorkPlaceRouteListener implements OnGetRoutePlanResultListener {
  final WorkPlaceActivity activity;
  WorkPlaceRouteListener(WorkPlaceActivity workPlaceActivity) { activity = workPlaceActivity; }

  @Override
  public void onGetWalkingRouteResult(WalkingRouteResult walkingRouteResult) {

  }

  @Override
  public void onGetTransitRouteResult(TransitRouteResult transitRouteResult) {
    activity.progressBar.setVisibility(View.INVISIBLE);
    // Any error, including an ambiguous address, returns here, so only NO_ERROR reaches the
    // drawing below.
    if ((transitRouteResult == null) || transitRouteResult.error != SearchResult.ERRORNO.NO_ERROR) {
      ToastUtil.show("抱歉未找到公交方案");
      return;
    }
    if  (transitRouteResult.error == SearchResult.ERRORNO.AMBIGUOUS_ROURE_ADDR) {

    } else if (transitRouteResult.error == SearchResult.ERRORNO.NO_ERROR) {
      // Only the first route line is used, and selectedPosition is reset to -1 for it.
      activity.selectedPosition = -1;
      activity.currentRoute = transitRouteResult.getRouteLines().get(0);
      TransitRouteOverlay overlay = new TransitRouteOverlay(activity.baiduMap, activity);
      // The new overlay replaces the earlier marker click listener and becomes the current
      // overlay.
      activity.baiduMap.setOnMarkerClickListener(overlay);
      activity.overlay = overlay;
      overlay.setRouteLine(transitRouteResult.getRouteLines().get(0));
      overlay.drawOverlays();
      // fitOverlaysInView comes after drawOverlays because it measures the markers already drawn;
      // with nothing drawn it does nothing.
      overlay.fitOverlaysInView();
    }
  }

  @Override
  public void onGetDrivingRouteResult(DrivingRouteResult drivingRouteResult) {
    activity.progressBar.setVisibility(View.INVISIBLE);
    // Same checks as the transit path: a null result or any error shows a toast and stops.
    if ((drivingRouteResult == null)
          || drivingRouteResult.error != SearchResult.ERRORNO.NO_ERROR) {
      ToastUtil.show("抱歉未找到自驾方案");
      return;
    }
    if (drivingRouteResult.error == SearchResult.ERRORNO.AMBIGUOUS_ROURE_ADDR) {

    } else if (drivingRouteResult.error == SearchResult.ERRORNO.NO_ERROR) {
      // Mirrors the transit path with a DrivingRouteOverlay.
      activity.selectedPosition = -1;
      activity.currentRoute = drivingRouteResult.getRouteLines().get(0);
      DrivingRouteOverlay drivingRouteOverlay =
          new DrivingRouteOverlay(activity.baiduMap, activity);
      activity.overlay = drivingRouteOverlay;
      activity.baiduMap.setOnMarkerClickListener(drivingRouteOverlay);
      drivingRouteOverlay.setRouteLine(drivingRouteResult.getRouteLines().get(0));
      drivingRouteOverlay.drawOverlays();
      drivingRouteOverlay.fitOverlaysInView();
    }
  }

  @Override
  public void onGetBikingRouteResult(BikingRouteResult bikingRouteResult) {

  }
}
