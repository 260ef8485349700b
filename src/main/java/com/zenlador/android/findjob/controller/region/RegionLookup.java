/*
 * Two name searches over region lists, both using the first match in list order.
 * findChildrenByName looks through a list supplied by the caller and returns the children of the
 * region whose name the key contains. resolveParentName uses the loader's area list to map a full
 * place name to its city name.
 */
package com.zenlador.android.findjob.controller.region;

import android.text.TextUtils;

import com.zenlador.android.findjob.util.RegularDataLoader;
import com.zenlador.android.findjob.controller.dto.RegularDto;

import java.util.ArrayList;
import java.util.List;

public class RegionLookup {

	/**
	 * 根据地点的名字，从地点集合中找到该地点并返回子地点集合
	 * @param regions 父地点
	 * @param refKey 地点名称
	 * @return 搜索的结果集
	 */
	public static List<RegularDto> findChildrenByName(List<RegularDto> regions,String refKey){
		// An empty key, or no match, yields a new empty list; a match returns the region's
		// children as stored.
		if (!TextUtils.isEmpty(refKey)) {
			for (RegularDto regularDto : regions) {
				if (refKey.contains(regularDto.getDataName())) {// 找到匹配的城市
					return regularDto.getChildren();
				}
			}
		}
		return new ArrayList<RegularDto>();
	}
	/**
	 * 根据地点全名称获取所在城市<br/>
	 * 包含城市名时原样返回，以某个子地点名开头时返回其所属城市名，否则返回空字符串<br/>
	 *
	 * @param place 需要搜索的城市
	 * @return 所在的城市名称
	 */
	public static String resolveParentName(String place) {
	     // Stays "" when place is empty or nothing matches.
	     String result = "";
	     // 子地点从前匹配
	     if (!TextUtils.isEmpty(place)) {
	         for (RegularDto regularDto : RegularDataLoader.getAreaList()) {
	             // If any city name is contained, the input is returned unchanged, e.g. "北京海淀"
	             // stays "北京海淀".
	             if (place.contains(regularDto.getDataName())) {// 找到匹配的城市
	                 result = place;
	                 return result;
	             } else if (regularDto.getChildren() != null) {
	                 // 当前区域有子节点的情况
	                 for (RegularDto child : regularDto.getChildren()) {
	                     // Children match only as a prefix: "海淀区中关村" returns the name of the city
	                     // that holds 海淀区. A child of an earlier city is found before any later
	                     // city name.
	                     if (place.startsWith(child.getDataName())) {
	                         result = regularDto.getDataName();
	                         return result;
	                     }
	                 }
	             }
	         }
	     }
	     return result;
	 }

}
