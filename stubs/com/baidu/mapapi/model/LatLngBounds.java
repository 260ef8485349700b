// Stand-in for the Baidu map SDK's com.baidu.mapapi.model.LatLngBounds: the box around the points
// given to its Builder.
package com.baidu.mapapi.model;

public final class LatLngBounds {
    public final LatLng northeast;
    public final LatLng southwest;

    LatLngBounds(LatLng northeast, LatLng southwest) {
        this.northeast = northeast;
        this.southwest = southwest;
    }

    public static final class Builder {
        private double north = Double.NaN, south, east, west;

        public Builder include(LatLng point) {
            if (Double.isNaN(north)) {
                north = south = point.latitude;
                east = west = point.longitude;
            } else {
                north = Math.max(north, point.latitude);
                south = Math.min(south, point.latitude);
                east = Math.max(east, point.longitude);
                west = Math.min(west, point.longitude);
            }
            return this;
        }

        /** Null when no point was included. */
        public LatLngBounds build() {
            if (Double.isNaN(north)) {
                return null;
            }
            return new LatLngBounds(new LatLng(north, east), new LatLng(south, west));
        }
    }
}
