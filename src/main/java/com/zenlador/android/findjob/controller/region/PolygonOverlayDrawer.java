/*
 * Draws region outlines as polygon overlays on a map view. drawRegions first removes everything
 * drawn before, then, for each region, builds a polygon from its children's coordinates, adds it
 * and moves the map to that polygon's bounds. The newest overlay is held in polygonOverlay and
 * older ones in a list, and clearOverlay removes both, so repeated calls do not stack polygons.
 */
package com.zenlador.android.findjob.controller.region;

import android.app.Activity;
import android.graphics.drawable.Drawable;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Overlay;
import com.baidu.mapapi.map.PolygonOptions;
import com.baidu.mapapi.map.Stroke;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.model.LatLngBounds;
import com.zenlador.android.findjob.R;
import com.zenlador.android.findjob.controller.dto.RegularDto;

import java.util.ArrayList;
import java.util.List;

public class PolygonOverlayDrawer {
    private MapView mapView;
    private BaiduMap baiduMap;
    private Activity activity;
    private Drawable drawable;
    /**
     * Handle to the most recently added polygon; null when nothing is drawn.
     */
    private Overlay polygonOverlay;
    /**
     * Polygons added before the newest one since the last clear.
     */
    private List<Overlay> earlierPolygonOverlays = new ArrayList<Overlay>();

    public PolygonOverlayDrawer(Activity activity, MapView mapView2) {
        super();
        this.activity = activity;
        this.mapView = mapView2;
        // 初始化图标
        drawable = activity.getResources().getDrawable(R.drawable.map_black_drawable);
        // 初始化地图
        baiduMap = mapView.getMap();
    }

    /**
     * 根据当前定位点集合画出相应的图形
     */
    public void drawRegions(List<RegularDto> regionsDtos) {
        // 根据当前页面的导航点进行覆盖物绘制
        clearOverlay();
        // 添加一个图形覆盖物
        for (RegularDto regionDto : regionsDtos) {
            // Each child of a region is one vertex, taken in the children's list order.
            List<LatLng> pts = new ArrayList<LatLng>();
            for (int j = 0; j < regionDto.getChildren().size(); j++) {
                RegularDto child = regionDto.getChildren().get(j);
                // Coordinates are stored as text; non-numeric values throw NumberFormatException
                // partway through, leaving the polygons already added on the map.
                double latitude = Double.valueOf(child.getLat());
                double longitude = Double.valueOf(child.getLng());
                LatLng ll = new LatLng(latitude, longitude);
                pts.add(ll);
            }
            if (pts == null) {
                break;
            }
            // 构建用户绘制多边形的Option对象
            PolygonOptions polygonOption = new PolygonOptions().points(pts).stroke(new Stroke(5, 0xAA00FF88));
            // Earlier polygons are kept in a list so that clearOverlay removes every polygon added.
            if (polygonOverlay != null) {
                earlierPolygonOverlays.add(polygonOverlay);
            }
            // The returned Overlay handle is what later allows the polygon to be removed.
            polygonOverlay = mapView.getMap().addOverlay(polygonOption);
            // 计算合适的显示边框
            LatLngBounds.Builder b = new LatLngBounds.Builder();
            for (LatLng p : pts) {
                b.include(p);
            }
            // The map status is set inside the loop, so after several regions the view frames only
            // the last one.
            mapView.getMap().setMapStatus(MapStatusUpdateFactory.newLatLngBounds(b.build()));
        }
    }

    /**
     * 清除当前覆盖物
     */
    public void clearOverlay() {
        // Setting the field to null after removal stops the next drawRegions from moving a removed
        // overlay into the list.
        if (polygonOverlay != null) {
            polygonOverlay.remove();
            polygonOverlay = null;
        }
        for (Overlay overlay : earlierPolygonOverlays) {
            overlay.remove();
        }
        earlierPolygonOverlays.clear();
    }
}
