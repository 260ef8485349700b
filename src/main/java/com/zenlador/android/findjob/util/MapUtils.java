/*
 * Works out the map view for a set of points, using sorted maps keyed by coordinate: the spread
 * and midpoint of the latitudes and longitudes, and the zoom level that fits that spread into 500
 * pixels.
 */
package com.zenlador.android.findjob.util;

import com.baidu.mapapi.model.LatLng;

import java.util.SortedMap;

/**
 * 地图视野计算：经纬度跨度、中心点、能容下跨度的缩放级别
 */
public class MapUtils {

    /** 百度地图缩放级别范围 */
    private static final float MIN_ZOOM = 3f;
    private static final float MAX_ZOOM = 18f;

    /**
     * 地球周长（米）。百度地图在级别18时一个像素约一米，级别每降一级，每像素的米数加倍。
     */
    private static final double EARTH_CIRCUMFERENCE = 40075016d;

    /** 跨度要容纳进的像素宽度 */
    private static final double VIEW_PIXELS = 500d;

    /**
     * 按从小到大排序的键中最大和最小值的差；只有一个键时为0
     */
    public static double spanOf(SortedMap<Double, ?> sortedKeys) {
        // An empty map makes firstKey throw NoSuchElementException.
        return sortedKeys.lastKey() - sortedKeys.firstKey();
    }

    public static double getSpan(SortedMap<Double, ?> sortedKeys) {
        return spanOf(sortedKeys);
    }

    /**
     * 纬度、经度各自最大最小值的中点
     */
    public static LatLng centerOf(SortedMap<Double, ?> latitudes, SortedMap<Double, ?> longitudes) {
        return new LatLng((latitudes.firstKey() + latitudes.lastKey()) / 2,
                (longitudes.firstKey() + longitudes.lastKey()) / 2);
    }

    /**
     * 能把两个跨度（度）都放进VIEW_PIXELS像素的最大整数级别，在3到18之间。
     * 例如0.1度（约11公里）得到级别13，跨度为0（单个点）得到18。
     */
    public static float zoomForSpan(double latSpan, double lngSpan) {
        double span = Math.max(latSpan, lngSpan);
        if (span <= 0) {
            return MAX_ZOOM;
        }
        // 级别z时每像素的度数为 360 * 2^(18 - z) / 周长
        double metersPerPixel = span * EARTH_CIRCUMFERENCE / 360d / VIEW_PIXELS;
        // Each level halves the metres per pixel, so the level is 18 minus log2 of that value; 1
        // degree gives about 222.6 m/px, log2 about 7.8, and the floor of 10.2 is 10.
        double zoom = Math.floor(MAX_ZOOM - Math.log(metersPerPixel) / Math.log(2));
        // Clamped, for example: 180 degrees would give 2 and becomes 3, and 0.001 degrees would
        // give 20 and becomes 18.
        return (float) Math.max(MIN_ZOOM, Math.min(MAX_ZOOM, zoom));
    }
}
