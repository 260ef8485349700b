// Stand-in for the Baidu map SDK's com.baidu.mapapi.map.Marker: an icon at a point.
package com.baidu.mapapi.map;

import android.os.Bundle;

import com.baidu.mapapi.model.LatLng;

public final class Marker extends Overlay {
    private final LatLng position;
    private final Bundle extraInfo;
    BitmapDescriptor icon;
    int zIndex;

    Marker(LatLng position, BitmapDescriptor icon, int zIndex, Bundle extraInfo) {
        super(null);
        this.position = position;
        this.icon = icon;
        this.zIndex = zIndex;
        this.extraInfo = extraInfo;
    }

    public LatLng getPosition() {
        return position;
    }

    /**
     * Stores any icon, null included; the Baidu SDK throws IllegalArgumentException for null.
     */
    public void setIcon(BitmapDescriptor icon) {
        this.icon = icon;
    }

    public void setZIndex(int zIndex) {
        this.zIndex = zIndex;
    }

    public Bundle getExtraInfo() {
        return extraInfo;
    }
}
