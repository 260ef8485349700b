// Stand-in for the Baidu map SDK's com.baidu.mapapi.search.route.DrivingRouteResult.
package com.baidu.mapapi.search.route;

import com.baidu.mapapi.search.core.SearchResult;

import java.util.List;

public class DrivingRouteResult extends SearchResult {
    private final List<DrivingRouteLine> routeLines;

    DrivingRouteResult(ERRORNO error, List<DrivingRouteLine> routeLines) {
        super(error);
        this.routeLines = routeLines;
    }

    /** Null when nothing was found. */
    public List<DrivingRouteLine> getRouteLines() {
        return routeLines;
    }
}
