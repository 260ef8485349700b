// Stand-in for the Baidu map SDK's com.baidu.mapapi.search.route.WalkingRouteResult (a type of the
// result listener; the app searches no walking routes).
package com.baidu.mapapi.search.route;

import com.baidu.mapapi.search.core.SearchResult;

public class WalkingRouteResult extends SearchResult {
    WalkingRouteResult(ERRORNO error) {
        super(error);
    }
}
