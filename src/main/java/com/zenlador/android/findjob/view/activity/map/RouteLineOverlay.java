/*
 * Turns one route line into map overlay options: a start marker, an end marker and, when there are
 * enough points, one polyline joining every step's way points in order. The caller stores a route
 * with setRouteLine, the base class draws what buildOverlays returns, and a tap on one of these
 * markers writes its index into the activity's selectedPosition.
 */
package com.zenlador.android.findjob.view.activity.map;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.map.Polyline;
import com.baidu.mapapi.map.PolylineOptions;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.RouteLine;
import com.baidu.mapapi.search.core.RouteStep;
import com.zenlador.android.findjob.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 路线图层: 起点、终点两个标记和经过各段途经点的折线; 子类只定路线类型和折线颜色
 */
public abstract class RouteLineOverlay<L extends RouteLine> extends BaseOverlay {
    private final WorkPlaceActivity activity;
    private final int lineColor;
    /**
     * Null until setRouteLine is called; while it is null, buildOverlays returns null rather than
     * an empty list.
     */
    private L routeLine = null;

    RouteLineOverlay(BaiduMap baiduMap, WorkPlaceActivity activity, int lineColor) {
        super(baiduMap);
        this.activity = activity;
        this.lineColor = lineColor;
    }

    /**
     * Only stores the route; nothing is redrawn here, so the new route appears the next time
     * buildOverlays runs.
     */
    public void setRouteLine(L routeLine) {
        this.routeLine = routeLine;
    }

    /**
     * 起点标记在前、终点标记在后，所以标记在 overlays 中的下标就是节点的位置
     */
    @Override
    public List<OverlayOptions> buildOverlays() {
        if (routeLine == null) {
            return null;
        }
        List<OverlayOptions> options = new ArrayList<>();
        options.add(new MarkerOptions().position(routeLine.getStarting().getLocation())
                .icon(BitmapDescriptorFactory.fromResource(R.drawable.map_position_marker)));
        options.add(new MarkerOptions().position(routeLine.getTerminal().getLocation())
                .icon(BitmapDescriptorFactory.fromResource(R.drawable.map_marker_icon)));

        // 折线: 依次连接各段的途经点
        List<LatLng> points = new ArrayList<>();
        for (RouteStep step : routeLine.getAllStep()) {
            points.addAll(step.getWayPoints());
        }
        // A polyline needs at least two points. A route whose steps give zero or one way point
        // gets only the two markers, at indexes 0 and 1, and any polyline is always third.
        if (points.size() >= 2) {
            options.add(new PolylineOptions().points(points).width(10).color(lineColor));
        }
        return options;
    }

    @Override
    public boolean onMarkerClick(Marker marker) {
        // Looks the marker up in the inherited overlays list. A result of -1 means the marker
        // belongs to another overlay, so returning false lets other handlers see the tap;
        // otherwise 0 is the start and 1 the end.
        int index = overlays.indexOf(marker);
        if (index < 0) {
            return false;
        }
        activity.selectedPosition = index;
        return true;
    }

    @Override
    public boolean onPolylineClick(Polyline polyline) {
        // Never consumes polyline taps.
        return false;
    }
}
