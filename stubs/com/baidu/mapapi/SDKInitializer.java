// Stand-in for the Baidu map SDK's com.baidu.mapapi.SDKInitializer. The stand-in map
// (com.baidu.mapapi.map.MapView) needs no native engine and no key check, so there is nothing to set up.
package com.baidu.mapapi;

import android.content.Context;

public class SDKInitializer {
    /**
     * Empty here, so a MapView works without this call, unlike the SDK, which must be initialized
     * before its MapView is created.
     */
    public static void initialize(Context context) {
    }
}
