/*
 * Base for map layers: a subclass supplies OverlayOptions through buildOverlays, and drawOverlays
 * turns them into Overlay objects on the BaiduMap. It keeps the options and the resulting overlays
 * in two lists at matching positions. clearOverlays removes what was drawn, fitOverlaysInView
 * zooms to the markers, and refreshOverlay or removeOverlay act on one position. Subclasses also
 * receive marker and polyline clicks.
 */
package com.zenlador.android.findjob.view.activity.map;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.Overlay;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.model.LatLngBounds;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseOverlay implements BaiduMap.OnMarkerClickListener, BaiduMap.OnPolylineClickListener {
    BaiduMap baiduMap = null;
    private List<OverlayOptions> overlayOptions = null;
    List<Overlay> overlays = null;

    public BaseOverlay(BaiduMap baiduMap) {
        this.baiduMap = baiduMap;

        // Both fields start as null, so these checks always create the two lists.
        if (overlayOptions == null) {
            overlayOptions = new ArrayList<>();
        }
        if (overlays == null) {
            overlays = new ArrayList<>();
        }
    }

    public final void drawOverlays() {
        if (baiduMap == null) {
            return;
        }
        // Clearing first removes the overlays from an earlier draw, so repeated calls replace
        // layers rather than stack them.
        clearOverlays();
        if (buildOverlays() != null) {
            overlayOptions.addAll(buildOverlays());
        }
        for (OverlayOptions options : overlayOptions) {
            Overlay overlay = baiduMap.addOverlay(options);
            overlays.add(overlay);
        }
    }


    public final void clearOverlays() {
        if (baiduMap == null) {
            return;
        }

        for (Overlay overlay : overlays) {
            overlay.remove();
        }
        overlayOptions.clear();
        overlays.clear();
    }


    public void fitOverlaysInView() {
        // With nothing drawn, no bounds are built and the map does not move.
        if (baiduMap == null || overlays.size() <= 0) {
            return;
        }
        LatLngBounds.Builder builder = new LatLngBounds.Builder();
        for (Overlay overlay : overlays) {
            // Only markers add points to the bounds; polylines and other overlays do not widen
            // them.
            if (overlay instanceof Marker) {
                builder.include(((Marker) overlay).getPosition());
            }
        }

        baiduMap.setMapStatus(MapStatusUpdateFactory.newLatLngBounds(builder.build()));
    }


    public abstract List<OverlayOptions> buildOverlays();


    public final void refreshOverlay(int index) {
        List<OverlayOptions> options = buildOverlays();
        if (options == null || options.size() < 1) {
            return;
        }
        // index must be valid for both the freshly built options and overlays, or get or set
        // throws IndexOutOfBoundsException. Example: with 3 drawn overlays, index 2 swaps the
        // third overlay for a new one built from options.get(2).
        overlays.get(index).remove();
        overlays.set(index, baiduMap.addOverlay(options.get(index)));
    }

    public void removeOverlay(int index) {
        // Out-of-range indexes are ignored. The overlay leaves the map but keeps its slot in
        // overlays, so later indexes don't shift.
        if (index >= 0 && index < overlays.size()) {
            Overlay overlay = overlays.get(index);
            overlay.remove();
        }
    }

}
