// Stand-in for the Baidu map SDK's com.baidu.mapapi.map.MapView: a plain view holding its BaiduMap
// (overlays, status, listeners). It draws no map tiles; touches reach the map's listeners (taps on
// markers, taps and long presses on the map).
package com.baidu.mapapi.map;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

public class MapView extends View {
    private final BaiduMap map = new BaiduMap(this);
    private final GestureDetector gestures;
    private boolean zoomControlsShown = true;
    private boolean scaleControlShown = true;

    public MapView(Context context) {
        this(context, null);
    }

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
        final float touchRadius = 24 * context.getResources().getDisplayMetrics().density;
        gestures = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                return true;
            }

            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                map.onTap(e.getX(), e.getY(), touchRadius);
                return true;
            }

            @Override
            public void onLongPress(MotionEvent e) {
                map.onLongPress(e.getX(), e.getY());
            }
        });
    }

    public BaiduMap getMap() {
        return map;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        map.onTouch(event);
        // Drags and pinches neither move nor zoom the map here, unlike the SDK, so the status
        // changes only through setMapStatus or animateMapStatus.
        gestures.onTouchEvent(event);
        return true;
    }

    /**
     * Only recorded; this view draws no zoom or scale controls, which the SDK's MapView shows.
     */
    public void showZoomControls(boolean show) {
        zoomControlsShown = show;
    }

    public void showScaleControl(boolean show) {
        scaleControlShown = show;
    }

    public void onResume() {
    }

    public void onPause() {
    }

    /** The map is gone: its overlays and listeners are dropped. */
    public void onDestroy() {
        map.clear();
    }
}
