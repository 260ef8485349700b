/*
 * Queries the region tree supplied by RegularDataLoader (area and subway lists) and RegularLookup.
 * Name searches test whether the query text contains a region's name and return the first match in
 * list order. Three methods form a selection pipeline: toDisplayNames reduces a list of region
 * keys to unique top-level names, groupByDisplayName sorts the keys into buckets by those names,
 * and buildDisplayLabels formats each name with its bucket. Throughout, a node counts as top-level
 * when its parent value is null or "0". The remaining methods are fixed membership checks and a
 * depth classifier.
 */
package com.zenlador.android.findjob.controller.region;

import android.text.TextUtils;

import com.zenlador.android.findjob.util.RegularDataLoader;
import com.zenlador.android.findjob.controller.dto.RegularDto;
import com.zenlador.android.findjob.controller.config.SearchParams;
import com.zenlador.android.findjob.controller.config.RegularLookup;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;

public class RegionHelper {

    /**
     * 根据地点名称查找地点详细信息<br/>
     * 匹配到城市时返回该城市及其所有子节点，匹配到子节点时只返回该子节点<br/>
     * 
     * @param place 搜索的地点名称
     * @return 搜索的结果集
     */
    public static List<RegularDto> findMatchingRegions(String place) {
        // Stays empty when place is empty or nothing matches.
        List<RegularDto> result = new ArrayList<RegularDto>();
        if (!TextUtils.isEmpty(place)) {
            for (RegularDto regularDto : RegularDataLoader.getAreaList()) {
                // Containment, not equality: the query "北京市海淀区" matches the city "北京". A city
                // match returns the city followed by all its children, while a child match returns
                // only that child.
                if (place.contains(regularDto.getDataName())) {// 找到匹配的城市
                    result.add(regularDto);
                    // 把该城市下的所有城区添加进去
                    if (regularDto.getChildren() != null) {
                        result.addAll(regularDto.getChildren());
                    }
                    return result;
                } else if (regularDto.getChildren() != null && regularDto.getChildren().size() != 0) {// 当前区域有子节点的情况
                    for (RegularDto child : regularDto.getChildren()) {
                        if (place.contains(child.getDataName())) {
                            result.add(child);
                            return result;
                        }
                    }
                }
            }
        }
        return result;
    }

    /**
     * 查找行政区对应的所有子行政区<br/>
     * 
     * @param place 行政区名称
     * @return 搜索的结果集
     */
    public static List<RegularDto> getChildRegions(String place) {
        if (!TextUtils.isEmpty(place)) {
            // Searches the subway list, not the area list; the matched node's children are
            // returned as stored, without the null check that other methods here apply.
            for (RegularDto subway : RegularDataLoader.getSubwayList()) {
                if (place.contains(subway.getDataName())) {// 找到匹配的城市
                    return subway.getChildren();
                }
            }
        }
        return new ArrayList<RegularDto>();
    }

    /**
     * 将过传递过来的地点列表(也可能包含区域),将其中的区域转换为所属的城市,返回包含的所有城市列表<br/>
     * 
     * @param places 地点列表
     * @return 城市名称数组。注意：这里的返回结果不是转换成了父节点value-A，而是父节点的name<br/>
     *         内部使用LinkedHashSet的原因在于元素不能重复并且将元素插入的顺序返回<br/>
     */
    public static String[] toDisplayNames(List<String> places) {
        // LinkedHashSet drops repeated names while keeping first-insertion order.
        LinkedHashSet<String> result = new LinkedHashSet<String>();
        for (String element : places) {
            RegularDto dto = RegularLookup.getAreaDto(element);
            // 如果选择的地点列表中有区域，则把区域对应的父地点(即城市)找到并返回
            // 例如：'北京'没有父节点，则返回'北京','海淀区'有父节点'北京',则返回'北京'
            if (dto.getParentValue() == null || "0".equals(dto.getParentValue())) {
                result.add(RegularLookup.getAreaName(element, SearchParams.FILTER_16));
            } else {
                // Example: keys for 海淀区, 北京 and 上海 give "北京", "北京", "上海", which the set reduces to
                // ["北京", "上海"].
                result.add(RegularLookup.getAreaName(
                        RegularLookup.getAreaDto(element).getParentValue(), SearchParams.FILTER_16));
            }
        }
        // 将LinkedHashSet转换成一个String[]并返回
        String[] locations = new String[result.size()];
        // The set is copied through a list into an array whose length equals the number of unique
        // names.
        List<String> params = new ArrayList<String>();
        for (String place : result) {
            params.add(place);
        }
        for (int i = 0; i < params.size(); i++) {
            locations[i] = params.get(i);
        }
        return locations;
    }

    /**
     * 构建一个地点列表的描述<br>
     * 例如：地点列表中包含【北京】【昌平区】【朝阳区】【西城区】【上海】，则该地点的描述为：北京(昌平区,朝阳区,西城区),上海<br/>
     * 
     * @param places 不包含区域的地点列表
     * @param refer places和refer在索引上是匹配的，refer[0]对应着places[0]<br/>
     *              refer[n]中的元素是places[n]下选择的地点<br/>
     * @return 组合好的字符串数组<br/>
     *         例如：北京(昌平区,朝阳区,西城区),上海<br/>
     */
    public static String[] buildDisplayLabels(String[] places, List<RegularDto>[] refer) {
        // 准备返回结果的空数组,结果集的长度和select列表长度一致
        String[] reset = new String[places.length];
        // refer must be index-aligned with places and at least as long. When refer[i] is null,
        // reset[i] stays null rather than holding the plain name.
        for (int i = 0; i < reset.length; i++) {
            // 当前结果对应有选中的区域
            if (refer[i] != null) {
                // With one item: if it is the place itself, the label is just the name; otherwise
                // it is e.g. "北京(海淀区)".
                if (refer[i].size() == 1) {// 选中的区域只有一个
                    if (!places[i].equals(refer[i].get(0).getDataName())) {// 二者不相等则说明是区域
                        reset[i] = places[i] + "(" + refer[i].get(0).getDataName() + ")";
                    } else {
                        reset[i] = places[i];
                    }
                } else {// 选中的区域多于一个
                    // Example: "北京" with [北京, 昌平区, 朝阳区] gives "北京(北京,昌平区,朝阳区)". An empty list also
                    // lands here and gives only the name followed by "(".
                    StringBuilder sb = new StringBuilder();
                    sb.append(places[i] + "(");
                    for (int j = 0; j < refer[i].size(); j++) {
                        sb.append(refer[i].get(j).getDataName());
                        if (j == refer[i].size() - 1) {
                            sb.append(")");
                        } else {
                            sb.append(",");
                        }
                    }
                    reset[i] = sb.toString();
                }
            }
        }
        return reset;
    }

    /**
     * 给选中的地点列表完成分类<br>
     *例如：地点列表中包含【北京】【昌平区】【朝阳区】【西城区】【上海】，则分类情况为<br/>
     * 北京:【北京,昌平,朝阳区,西城区】<br/>
     * 上海：【上海】<br/>
     * 
     * @param places 需要分类的地点列表
     * @param category 分类依据名称
     * @return 范型数组，每一个数组元素对应着category中同一索引的名字<br/>
     *         例如，places = 【北京】【昌平区】【朝阳区】【西城区】【上海】，category[0] = 北京，category[1] = 上海，则结果[0]包含了【北京,昌平区,朝阳区,西城区】，结果[1]包含了【上海】<br/>
     */
    public static List<RegularDto>[] groupByDisplayName(List<String> places, String[] category) {
        // Java cannot create arrays of a generic type, so a raw ArrayList array is created and the
        // unchecked warning suppressed.
        @SuppressWarnings("unchecked")
        List<RegularDto>[] tmp = new ArrayList[category.length];
        // Every bucket starts as an empty list, so a category with no match yields an empty list,
        // not null.
        for (int i = 0; i < tmp.length; i++) {
            tmp[i] = new ArrayList<RegularDto>();
        }
        for (String element : places) {
            RegularDto dto = RegularLookup.getAreaDto(element);
            // A child is bucketed by its parent's name from getAreaName, while a top-level node is
            // bucketed by its own data name.
            if (dto.getParentValue() != null && !"0".equals(dto.getParentValue())) {// 不是顶层地点，即当前是区或者街道
                String parentName = RegularLookup.getAreaName(dto.getParentValue(), SearchParams.FILTER_16);
                // 找到其对应的地点
                for (int i = 0; i < category.length; i++) {
                    // There is no break, so if a name occurs twice in category, both buckets
                    // receive the region.
                    if (category[i].equals(parentName)) {
                        tmp[i].add(dto);
                    }
                }
            } else {// 没有父节点,是顶层地点，即当前是市级地点
                for (int i = 0; i < category.length; i++) {
                    if (category[i].equals(dto.getDataName())) {
                        tmp[i].add(dto);
                    }
                }
            }
        }
        return tmp;
    }

    /**
     * 将一个地点列表中所有的区域(即非市级地点)解析成了父节点<br/>
     * 
     * @param locations 需要转换的地点列表
     * @return 转换之后的集合，不包含重复元素
     */
    public static List<RegularDto> resolveParentRegions(List<String> locations) {
        // Duplicates are judged by contains, which uses RegularDto's equals.
        List<RegularDto> reset = new ArrayList<RegularDto>();
        for (String eleAreaCode : locations) {
            RegularDto regularDto = RegularLookup.getAreaDto(eleAreaCode);
            if (regularDto.getParentValue() != null && !"0".equals(regularDto.getParentValue())) {// 非市级地点
                // The parent key is looked up again to fetch the parent region, which is added in
                // place of the child.
                String parentCode = RegularLookup.getAreaDto(eleAreaCode).getParentValue();
                if (!reset.contains(RegularLookup.getAreaDto(parentCode))) {
                    reset.add(RegularLookup.getAreaDto(parentCode));
                }
            } else {// 市级地点
                if (!reset.contains(regularDto)) {
                    reset.add(regularDto);
                }
            }
        }
        return reset;
    }

    /**
     * 判断所属城市是否是直辖市<br>
     * 判断规则：该区域的父节点编号在直辖市编号表中<br>
     * 
     * @param areaCode 需要判断的行政区域编号
     * @return true或者是false
     */
    public static boolean isMunicipalityCode(String areaCode) {
        // Returns false for an empty code.
        boolean contain = false;
        if (!TextUtils.isEmpty(areaCode)) {
            Map<String, String> municipalityMap = new HashMap<String, String>();
            municipalityMap.put("86101010", "");
            municipalityMap.put("86111010", "");
            municipalityMap.put("86121010", "");
            municipalityMap.put("86131010", "");
            municipalityMap.put("87101010", "");
            municipalityMap.put("88101010", "");
            // 找到其对应的父节点，也就是city节点
            areaCode = RegularLookup.getAreaDto(areaCode).getParentValue();
            if (municipalityMap.containsKey(areaCode)) {
                contain = true;
            }
        }
        return contain;
    }
    /**
     * 判断是否是直辖市<br>
     * 
     * @param areaName 需要判断的行政区域名字
     * @return true或者是false
     */
    public static boolean isMunicipalityName(String areaName) {
        boolean contain = false;
        if (!TextUtils.isEmpty(areaName)) {
            // Every "市" character is removed before the exact lookup, so "北京市" matches "北京".
            areaName =  areaName.replaceAll("市", "");
            Map<String, String> municipalityMap = new HashMap<String, String>();
            municipalityMap.put("北京", "");
            municipalityMap.put("上海", "");
            municipalityMap.put("天津", "");
            municipalityMap.put("重庆", "");
            municipalityMap.put("香港", "");
            municipalityMap.put("澳门", "");
            if (municipalityMap.containsKey(areaName)) {
                contain = true;
            }
        }
        return contain;
    }
    /**
     * 判断是否是北京周边地区<br>
     * 
     * @param areaName 需要判断的行政区域名字
     * @return true或者是false
     */
    public static boolean isSpecialZoneName(String areaName) {
        boolean contain = false;
        if (!TextUtils.isEmpty(areaName)) {
            List<String> specialList = new ArrayList<String>();
            specialList.add("全北京周边");
            specialList.add("涿州市");
            specialList.add("三河市");
            specialList.add("三河市-燕郊");
            specialList.add("固安县");
            specialList.add("香河县");
            // Exact match with no suffix stripping: "涿州市" matches but "涿州" does not.
            if (specialList.contains(areaName)) {
                contain = true;
            }
        }
        return contain;
    }
    /**
     * 获取地区等级<br>
     * 
     * @param regularDto 需要计算层级的地区信息
     * @return 等级：3表示没有子地区，2表示只有一级子地区，1表示子地区下还有子地区
     */
    public static int getRegionLevel(RegularDto regularDto) {
        // Only the first child is examined. Example: a city whose first district has streets gives
        // 1, and a city whose first district has no children gives 2, whatever its other districts
        // hold.
        int level = 0;
        List<RegularDto> areaList = regularDto.getChildren();// 用于从顶层深入去遍历所有子地点
        if (areaList == null || areaList.size() == 0) {
            level = 3;
        } else {
            areaList = areaList.get(0).getChildren();
            if (areaList != null && areaList.size() != 0) {
                level = 1;
            }else{
                level = 2;
            }
        }

        return level;
    }
}
