// Stand-in for the Baidu map SDK's com.baidu.mapapi.search.core.RouteStep: one leg of a route, the
// points it passes and its length in meters.
package com.baidu.mapapi.search.core;

import com.baidu.mapapi.model.LatLng;

import java.util.List;

public class RouteStep {
    private final List<LatLng> wayPoints;
    private final int distance;

    public RouteStep(List<LatLng> wayPoints, int distance) {
        this.wayPoints = wayPoints;
        this.distance = distance;
    }

    public List<LatLng> getWayPoints() {
        return wayPoints;
    }

    public int getDistance() {
        return distance;
    }
}
