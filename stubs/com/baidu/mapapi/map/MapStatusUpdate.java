// Stand-in for the Baidu map SDK's com.baidu.mapapi.map.MapStatusUpdate: a change of the map's
// status, worked out against the current status and the map view's size.
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.model.LatLngBounds;

public final class MapStatusUpdate {
    private final MapStatus status;
    private final LatLngBounds bounds;
    private final float zoomBy;

    MapStatusUpdate(MapStatus status, LatLngBounds bounds, float zoomBy) {
        this.status = status;
        this.bounds = bounds;
        this.zoomBy = zoomBy;
    }

    /** The status after this update, for a view of width x height pixels. */
    MapStatus apply(MapStatus current, int width, int height) {
        LatLng target = current.target;
        float zoom = current.zoom + zoomBy;
        if (status != null) {
            if (status.target != null) {
                target = status.target;
            }
            if (!Float.isNaN(status.zoom)) {
                zoom = status.zoom;
            }
        }
        if (bounds != null) {
            target = new LatLng((bounds.northeast.latitude + bounds.southwest.latitude) / 2,
                    (bounds.northeast.longitude + bounds.southwest.longitude) / 2);
            // the level at which the box just fits the view; a single point keeps the level
            double spanX = Projection.worldX(bounds.northeast.longitude) - Projection.worldX(bounds.southwest.longitude);
            double spanY = Projection.worldY(bounds.southwest.latitude) - Projection.worldY(bounds.northeast.latitude);
            if (width > 0 && height > 0 && (spanX > 0 || spanY > 0)) {
                double scale = Math.min(spanX > 0 ? width / spanX : Double.MAX_VALUE,
                        spanY > 0 ? height / spanY : Double.MAX_VALUE);
                zoom = (float) (Math.log(scale) / Math.log(2));
            }
        }
        return new MapStatus(target, Math.max(Projection.MIN_ZOOM, Math.min(Projection.MAX_ZOOM, zoom)));
    }
}
