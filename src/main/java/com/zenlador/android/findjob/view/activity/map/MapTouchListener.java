/*
 * Tells a drag from a tap on the map by comparing the down and up positions. A move of more than
 * 10 px on either axis hides the current popup. When selectTabType is 1, it also resets the last
 * site marker's icon and moves lastSiteIndex to siteIndex. downX and downY are kept between the
 * two events.
 */
package com.zenlador.android.findjob.view.activity.map;

import android.view.MotionEvent;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.Marker;
import com.zenlador.android.findjob.R;

class MapTouchListener implements BaiduMap.OnMapTouchListener {

    @Override
    public void onTouch(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // The cast drops the fraction, so a down at 100.7 is stored as 100.
                downX = (int) event.getX();
                downY = (int) event.getY();
                break;
            case MotionEvent.ACTION_UP:
                int upX = (int) event.getX();
                int upY = (int) event.getY();
                // only a drag of more than 10 px closes the popup
                if (Math.abs(upX - downX ) > 10 ||
                        Math.abs(upY - downY) > 10) {
                    activity.hideCurrentPopup();
                    if(activity.selectTabType == 1) {
                        // The bounds check keeps get() on siteOverlays in range. A lastSiteIndex
                        // of -1 skips both the icon reset and the index update.
                        if(activity.lastSiteIndex>=0 && activity.lastSiteIndex < activity.siteOverlays.size()) {
                            Marker lastMarker = (Marker) activity.siteOverlays.get(activity.lastSiteIndex);
                            if(lastMarker!=null) {
                                lastMarker.setIcon(BitmapDescriptorFactory.fromResource(R.drawable.map_subway_marker));
                            }
                            // This sits inside the bounds check, so an out-of-range lastSiteIndex
                            // is left unchanged.
                            activity.lastSiteIndex = activity.siteIndex;
                        }
                    }
                }
                break;
            default:
                break;
        }
    }

    /**
     * Both are 0 until the first ACTION_DOWN arrives.
     */
    int downX, downY;
    final MapDisplayActivity activity;

    MapTouchListener(MapDisplayActivity activity) {
        this.activity = activity;
    }
}
