// Stand-in for the Baidu map SDK's com.baidu.mapapi.map.MapStatus: where the map looks (center and
// zoom level).
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

/**
 * Only target and zoom here; the SDK's status also carries rotation and overlook angles.
 */
public final class MapStatus {
    /** Center of the map; null in a built status means "keep the current center". */
    public final LatLng target;
    /** Zoom level; NaN in a built status means "keep the current level". */
    public final float zoom;

    MapStatus(LatLng target, float zoom) {
        this.target = target;
        this.zoom = zoom;
    }

    public static final class Builder {
        private LatLng target;
        private float zoom = Float.NaN;

        public Builder() {
        }

        public Builder target(LatLng target) {
            this.target = target;
            return this;
        }

        public Builder zoom(float zoom) {
            this.zoom = zoom;
            return this;
        }

        public MapStatus build() {
            return new MapStatus(target, zoom);
        }
    }
}
