// Stand-in for the Baidu map SDK's com.baidu.mapapi.search.route.TransitRouteResult.
package com.baidu.mapapi.search.route;

import com.baidu.mapapi.search.core.SearchResult;

import java.util.List;

public class TransitRouteResult extends SearchResult {
    private final List<TransitRouteLine> routeLines;

    TransitRouteResult(ERRORNO error, List<TransitRouteLine> routeLines) {
        super(error);
        this.routeLines = routeLines;
    }

    /** Null when nothing was found. */
    public List<TransitRouteLine> getRouteLines() {
        return routeLines;
    }
}
