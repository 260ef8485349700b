// Stand-in for the Baidu map SDK's com.baidu.mapapi.search.route.RoutePlanSearch. There is no route
// service behind it: a route is the straight line between the two given points, one step with its
// real length; without both points nothing is found. The answer reaches the listener on the main
// thread, after the call returns, as the SDK's does.
package com.baidu.mapapi.search.route;

import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.RouteNode;
import com.baidu.mapapi.search.core.RouteStep;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.utils.DistanceUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class RoutePlanSearch {
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Nothing here clears this listener or withdraws a posted answer, whereas the SDK's
     * RoutePlanSearch has destroy for that.
     */
    private OnGetRoutePlanResultListener listener;

    private RoutePlanSearch() {
    }

    public static RoutePlanSearch newInstance() {
        return new RoutePlanSearch();
    }

    public void setOnGetRoutePlanResultListener(OnGetRoutePlanResultListener listener) {
        this.listener = listener;
    }

    public boolean drivingSearch(DrivingRoutePlanOption option) {
        List<RouteStep> steps = straightLine(option.from, option.to);
        final DrivingRouteResult result = steps == null
                ? new DrivingRouteResult(SearchResult.ERRORNO.RESULT_NOT_FOUND, null)
                : new DrivingRouteResult(SearchResult.ERRORNO.NO_ERROR, Collections.singletonList(
                        new DrivingRouteLine(new RouteNode(option.from.location), new RouteNode(option.to.location), steps)));
        final OnGetRoutePlanResultListener l = listener;
        if (l != null) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    l.onGetDrivingRouteResult(result);
                }
            });
        }
        return true;
    }

    /**
     * Answers exactly as drivingSearch does and never reads the option's city, whereas the SDK's
     * transit search plans public-transport routes within that city.
     */
    public boolean transitSearch(TransitRoutePlanOption option) {
        List<RouteStep> steps = straightLine(option.from, option.to);
        final TransitRouteResult result = steps == null
                ? new TransitRouteResult(SearchResult.ERRORNO.RESULT_NOT_FOUND, null)
                : new TransitRouteResult(SearchResult.ERRORNO.NO_ERROR, Collections.singletonList(
                        new TransitRouteLine(new RouteNode(option.from.location), new RouteNode(option.to.location), steps)));
        final OnGetRoutePlanResultListener l = listener;
        if (l != null) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    l.onGetTransitRouteResult(result);
                }
            });
        }
        return true;
    }

    /** The one straight step from from to to, or null when an end is missing. */
    private static List<RouteStep> straightLine(PlanNode from, PlanNode to) {
        if (from == null || to == null || from.location == null || to.location == null) {
            return null;
        }
        List<LatLng> points = new ArrayList<>();
        points.add(from.location);
        points.add(to.location);
        int distance = (int) Math.round(DistanceUtil.getDistance(from.location, to.location));
        return Collections.singletonList(new RouteStep(points, distance));
    }
}
