// Stand-in for the Baidu map SDK's com.baidu.mapapi.search.route.BikingRouteResult (a type of the
// result listener; the app searches no biking routes).
package com.baidu.mapapi.search.route;

import com.baidu.mapapi.search.core.SearchResult;

public class BikingRouteResult extends SearchResult {
    BikingRouteResult(ERRORNO error) {
        super(error);
    }
}
