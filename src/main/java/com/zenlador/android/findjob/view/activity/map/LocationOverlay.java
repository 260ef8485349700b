/*
 * Map layer for the user's own location: buildOverlays supplies nothing, so drawing it adds no
 * overlays, and showLocation stores the fix and can pan the map to it. The Handler overload also
 * posts message 400 so the receiver reacts to the new location, delayed 300 ms when the map
 * animates. Marker and polyline clicks return false with no other action.
 */
package com.zenlador.android.findjob.view.activity.map;

import android.content.Context;
import android.os.Handler;
import android.view.View;

import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.map.Polyline;
import com.baidu.mapapi.model.LatLng;

import java.util.ArrayList;
import java.util.List;

/**
 * 定位图层
 */
public class LocationOverlay extends BaseOverlay {
    private Context context;
    private MapView mapView;
    private MyLocationData myLocation = null;
    private View contentView;


    public LocationOverlay(MapView mapView) {
        super(mapView.getMap());
        this.context = mapView.getContext();
        this.mapView = mapView;
    }


    @Override
    public List<OverlayOptions> buildOverlays() {
        List<OverlayOptions> options = new ArrayList<>();

        // Returning null makes drawOverlays skip adding options, so after its clear step nothing
        // is drawn.
        return null;
    }


    /**
     * Example: with animate true, the map pans to (latitude, longitude) and 400 is posted 300 ms
     * later, after the pan has started; with animate false, 400 is posted at once and the map does
     * not move.
     */
    public void showLocation(MyLocationData location, boolean animate, Handler handler) {
        this.myLocation = location;

        if (animate) {
            LatLng mCurrentLatLng = new LatLng(location.latitude, location.longitude);
            MapStatusUpdate update = MapStatusUpdateFactory.newLatLng(mCurrentLatLng);
            mapView.getMap().animateMapStatus(update);
            handler.sendEmptyMessageDelayed(400, 300L);
        } else {
            handler.sendEmptyMessage(400);
        }
    }

    /**
     * Same as the other overload but posts no message; with animate false it only records the
     * location.
     */
    public void showLocation(MyLocationData location, boolean animate) {
        this.myLocation = location;

        if (animate) {
            LatLng mCurrentLatLng = new LatLng(location.latitude, location.longitude);
            MapStatusUpdate update = MapStatusUpdateFactory.newLatLng(mCurrentLatLng);
            mapView.getMap().animateMapStatus(update);
        }
    }

    @Override
    public boolean onMarkerClick(Marker marker) {
        return false;
    }

    @Override
    public boolean onPolylineClick(Polyline polyline) {
        return false;
    }
}
