/*
 * Turns a page of job search results, or a single job, into map marker records and then zooms a
 * map to frame them. Both builders clear and refill the same static state: the returned location
 * list, plus two TreeMaps whose sorted keys hold every latitude and longitude recorded. zoomToFit
 * reads only those TreeMaps, so it must run after one of the builders. Because the state is static
 * and the same list instance is returned each time, every builder call overwrites what an earlier
 * caller received.
 */
package com.zenlador.android.findjob.controller.region;

import android.text.TextUtils;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.model.LatLng;
import com.zenlador.android.findjob.util.MapUtils;
import com.zenlador.android.findjob.controller.dto.JobModelsDto;
import com.zenlador.android.findjob.controller.dto.LocationDto;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;

public class MapLocationHelper {
    /**
     * Pages are 1-based: page n covers indices pageSize*(n-1) through pageSize*n-1 of the search
     * list.
     */
    private static int pageSize = 20;
    /**
     * This one instance is returned by both builders, so a caller's reference changes contents on
     * the next call.
     */
    private static List<LocationDto> locations = new ArrayList<LocationDto>();
    /**
     * Only the keys matter and each value is 0.0; sorting makes firstKey and lastKey the minimum
     * and maximum, and equal coordinates collapse into one key.
     */
    private static TreeMap<Double, Double> latList = new TreeMap<Double, Double>();
    private static TreeMap<Double, Double> lngList = new TreeMap<Double, Double>();

    /**
     * 根据当前的页数计算出当前页所有的Location信息
     * @param currentPageNumber 当前的页数
     * @return 地图上定位点的信息
     */
    public static List<LocationDto> getPageLocations(int currentPageNumber, List<JobModelsDto> searchList) {
    	   // Clearing first keeps points from a previous page out of both the result and the zoom
    	   // calculation.
    	   locations.clear();
           latList.clear();
           lngList.clear();
        // Example: page 2 gives i from 20 to 39, so the last page may stop early at the list end.
        for (int i = pageSize * (currentPageNumber - 1); i < pageSize * currentPageNumber; i++) {
            // The break only fires when i reaches the size exactly, so currentPageNumber must be
            // at least 1 and the page's first index must not lie past the end of searchList.
            if (i == searchList.size()) {
                break;
            }
            JobModelsDto jobModelsDto = searchList.get(i);
            String latitudeStr = jobModelsDto.getLatitude();
            String longitudeStr = jobModelsDto.getLongitude();
            // Jobs missing either coordinate are skipped, so the returned list can hold fewer than
            // pageSize entries.
            if (!TextUtils.isEmpty(latitudeStr) && !TextUtils.isEmpty(longitudeStr)) {
                LocationDto locationDto = new LocationDto();
                // 拼装经纬度的key
                double latitude = Double.valueOf(latitudeStr);
                // Non-numeric coordinate text makes Double.valueOf throw NumberFormatException and
                // ends the whole call.
                double longitude = Double.valueOf(longitudeStr);
                locationDto.setLat(latitude);
                locationDto.setLon(longitude);
                locationDto.setDto(jobModelsDto);
                // The position is the index in the full searchList, not within the page, so
                // skipped jobs leave gaps, e.g. 20, 22, 23.
                locationDto.setPosition(i);
                latList.put(latitude, 0.0);
                lngList.put(longitude, 0.0);
                locations.add(locationDto);
            }
        }
        return locations;
    }

    /**
     * 获取单个导航覆盖物
     */
    public static List<LocationDto> getSingleLocation(JobModelsDto jobModelsDto) {
    	// Unlike the page builder, there is no emptiness check here, so the job must carry numeric
    	// latitude and longitude strings.
    	locations.clear();
    	latList.clear();
    	lngList.clear();
        LocationDto locationDto = new LocationDto();
        // 拼装经纬度的key
        double latitude = Double.valueOf(jobModelsDto.getLatitude());
        double longitude = Double.valueOf(jobModelsDto.getLongitude());
        locationDto.setLat(latitude);
        locationDto.setLon(longitude);
        locationDto.setDto(jobModelsDto);
        locationDto.setPosition(0);
        latList.put(latitude, 0.0);
        lngList.put(longitude, 0.0);
        locations.add(locationDto);
        return locations;
    }

    /**
     * 缩放地图，使所有Overlay都在合适的视野内<br/>
     */
    public static void zoomToFit(BaiduMap baiduMap) {
        // Returns without moving the map when no point was recorded, e.g. a page where no job had
        // coordinates.
        if (null == latList || latList.size() == 0) {
            return;
        }
        if (latList.isEmpty() || lngList.isEmpty()) {
            return;
        }
        // The zoom level comes from MapUtils, given the latitude and longitude spans taken from
        // the sorted key maps.
        float fixZoom = MapUtils.zoomForSpan(MapUtils.getSpan(latList), MapUtils.getSpan(lngList));
        // The center is the midpoint of the extremes: latitudes 39.9 and 40.1 give 40.0.
        LatLng fixCenter = centerOf(baiduMap);
        MapStatus mapStatus = new MapStatus.Builder().zoom(fixZoom).target(fixCenter).build();
        // The map animates to the new zoom and center over 300 milliseconds.
        baiduMap.animateMapStatus(MapStatusUpdateFactory.newMapStatus(mapStatus),300);
    }

    /**
     * 计算最大和最小键之间的差值
     * @param map 按从小到大排序的键
     * @return 最大和最小键之间的差值
     */
    private static double keySpan(TreeMap<Double, Double> map) {
        // Example: keys 116.3 and 116.5 give 0.2; an empty map makes firstKey throw
        // NoSuchElementException.
        return map.lastKey() - map.firstKey();
    }

    /**
     * 计算Map控件的中心位置经纬度坐标
     * @return Map控件的中心位置经纬度坐标
     */
    private static LatLng centerOf(BaiduMap baiduMap) {
        // The result depends only on the static maps, which must be non-empty; zoomToFit's early
        // returns ensure that before calling here.
        return new LatLng((latList.firstKey() + latList.lastKey()) / 2, (lngList.lastKey() + lngList
                .firstKey()) / 2);
    }
}
