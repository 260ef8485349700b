// Stand-in for the Baidu map SDK's com.baidu.mapapi.BMapManager (the map engine manager). The
// stand-in map has no engine to start, so init() reports it ready.
package com.baidu.mapapi;

public class BMapManager {
    public BMapManager() {
    }

    public boolean init() {
        return true;
    }
}
