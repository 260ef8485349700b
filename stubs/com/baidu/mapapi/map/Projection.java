// Stand-in for the Baidu map SDK's com.baidu.mapapi.map.Projection: converts between view pixels
// and points, with a spherical Mercator projection around the map's current status (the level-z
// world is 256 * 2^z pixels wide).
package com.baidu.mapapi.map;

import android.graphics.Point;

import com.baidu.mapapi.model.LatLng;

public final class Projection {
    static final float MIN_ZOOM = 3;
    static final float MAX_ZOOM = 21;

    private final BaiduMap map;

    Projection(BaiduMap map) {
        this.map = map;
    }

    public LatLng fromScreenLocation(Point point) {
        MapStatus status = map.status;
        double scale = Math.pow(2, status.zoom);
        double x = worldX(status.target.longitude) + (point.x - map.view.getWidth() / 2.0) / scale;
        double y = worldY(status.target.latitude) + (point.y - map.view.getHeight() / 2.0) / scale;
        double longitude = x / 256 * 360 - 180;
        double latitude = Math.toDegrees(Math.atan(Math.sinh(Math.PI * (1 - 2 * y / 256))));
        return new LatLng(latitude, longitude);
    }

    /**
     * Package-private here, though the SDK's Projection offers it publicly.
     */
    Point toScreenLocation(LatLng latLng) {
        MapStatus status = map.status;
        double scale = Math.pow(2, status.zoom);
        double x = (worldX(latLng.longitude) - worldX(status.target.longitude)) * scale + map.view.getWidth() / 2.0;
        double y = (worldY(latLng.latitude) - worldY(status.target.latitude)) * scale + map.view.getHeight() / 2.0;
        return new Point((int) Math.round(x), (int) Math.round(y));
    }

    /** x of a longitude on the level-0 world (0 to 256). */
    static double worldX(double longitude) {
        return (longitude + 180) / 360 * 256;
    }

    /** y of a latitude on the level-0 world (0 at the top). */
    static double worldY(double latitude) {
        double lat = Math.toRadians(Math.max(-85.05112878, Math.min(85.05112878, latitude)));
        return (1 - Math.log(Math.tan(lat) + 1 / Math.cos(lat)) / Math.PI) / 2 * 256;
    }
}
