/*
 * Offline tools that build sorted area lists from the app's area data and write them as JSON into
 * the app directory. buildCityData flattens the top two levels, gives each area full and
 * initial-letter pinyin, sorts by pinyin, then regroups by first letter with a priority order
 * inside each letter. It also extracts the hot cities. buildThreeLevelAreas does the same for
 * third-level areas without the priority step. The fixed name tables drive all the classification
 * checks.
 */
package com.zenlador.android.findjob.view.widgets.pinyin;

import android.util.Log;

import com.zenlador.android.findjob.util.FileUtils;
import com.zenlador.android.findjob.util.JsonUtil;
import com.zenlador.android.findjob.util.RegularDataLoader;
import com.zenlador.android.findjob.controller.dto.RegularDto;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class CityListBuilder {

  /**
   * Top-level areas whose children are not pulled into the flattened list.
   */
  private static String[] specialAreas = { "北京", "天津", "上海", "重庆", "香港", "亚洲", "欧洲", "北美洲", "南美洲", "大洋洲",
      "非洲" };

  /**
   * The order of this array sets the order of the hot-city output.
   */
  public static String[] hotCities = new String[] { "北京", "上海", "重庆", "天津", "广州", "深圳", "南京", "杭州", "武汉" };

  /**
   * Names that get priority 3 inside their letter group.
   */
  private static String[] provinces = new String[] { "河北", "山西", "内蒙古", "辽宁", "吉林", "黑龙江", "江苏", "浙江", "安徽", "福建",
      "江西", "山东", "河南", "湖北", "湖南", "广东", "广西", "海南", "四川", "贵州", "云南", "西藏", "陕西", "甘肃", "青海", "宁夏", "新疆" };

  /**
   * Names that get the lowest priority, 1.
   */
  private static String[] overseasAreas = new String[] { "香港", "澳门", "台湾", "钓鱼岛", "亚洲", "欧洲", "北美洲", "南美洲", "大洋洲", "非洲" };

  /**
   * Matched as substrings, so a name like "北京市" also counts.
   */
  private static String[] municipalities = new String[] { "北京", "上海", "天津", "重庆", "香港", "澳门" };

  private static List<RegularDto> areaListOne = new ArrayList<>();

  private static List<RegularDto> areaListTwo = new ArrayList<>();

  private static List<RegularDto> areaListThree = new ArrayList<>();

  private static List<RegularDto> areaListFour = new ArrayList<>();

  /**
   * Each call reads fresh data into local lists, which hide the static lists of the same names.
   */
  public static void buildCityData() {
    List<RegularDto> areaList = RegularDataLoader.getAreaList();
    List<RegularDto> areaListOne = new ArrayList<>();
    List<RegularDto> areaListTwo = new ArrayList<>();
    for (RegularDto area : areaList) {
      // Children of a non-special area are added before the area itself. Special areas are added
      // alone.
      if (area.getChildren() != null && !isSpecialArea(area)) {
        for (RegularDto childArea : area.getChildren()) {
          areaListOne.add(childArea);
        }
      }
      areaListOne.add(area);
    }

    for (RegularDto area : areaListOne) {

      // These four names get fixed pinyin and initials instead of the converter's output.
      if (area.getDataName().equals("重庆")) {
        area.setPinyin("chongqing");
        area.setShortPinyin("cq");
      } else if (area.getDataName().equals("厦门")) {
        area.setPinyin("xiamen");
        area.setShortPinyin("xm");
      } else if (area.getDataName().equals("奥地利")) {
        area.setPinyin("aodili");
        area.setShortPinyin("adl");
      } else if (area.getDataName().equals("西藏")) {
        area.setPinyin("xizang");
        area.setShortPinyin("xz");
      } else {
        area.setPinyin(PinyinConverter.toPinyin(area.getDataName()));
        String shortPinyin = "";
        // Initials are the first letter of each character's own pinyin. If the converter gave
        // "guang" and "zhou", the result would be "gz". An empty conversion for any character
        // throws StringIndexOutOfBoundsException.
        for (int i = 0; i < area.getDataName().length(); i++) {
          shortPinyin = shortPinyin + PinyinConverter.toPinyin(area.getDataName().charAt(i) + "").charAt(0);
        }
        area.setShortPinyin(shortPinyin);
      }

      if (area.getChildren() != null) {
        for (RegularDto childArea : area.getChildren()) {
          // Clears grandchildren so the written data keeps at most two levels.
          childArea.setChildren(new ArrayList<RegularDto>());
        }
      }
    }

    Collections.sort(areaListOne, new PinyinComparator());

    List<RegularDto> list = new ArrayList<>();
    // Walks 'a' (97) to 'z' (122). An area whose pinyin starts with any other character is left
    // out of areaListTwo, and an empty pinyin throws.
    for (int i = 97; i <= 122; i++) {
      char c = (char) i;
      list.clear();
      for (RegularDto area : areaListOne) {
        if (area.getPinyin().charAt(0) == c) {
          list.add(area);
        }
      }
      // Collections.sort is stable, so areas with equal priority keep the pinyin order from the
      // earlier sort.
      Collections.sort(list, new PriorityComparator());
      areaListTwo.addAll(list);
    }

    // 增加热门城市
    List<RegularDto> hotCityList = new ArrayList<>();
    for (String hotCity : hotCities) {
      // Takes the first area with a matching name, so a duplicate name adds only one entry.
      for (RegularDto area : areaListTwo) {
        if (area.getDataName().equals(hotCity)) {
          hotCityList.add(area);
          break;
        }
      }
    }
    FileUtils.writeTextToAppDir(JsonUtil.toJson2(hotCityList), "hotcity.txt");
    FileUtils.writeTextToAppDir(JsonUtil.toJson2(areaListTwo), "newarea.txt");
    Log.e("aa", "done");
  }

  /**
   * Hot is checked first, so a hot city that is also in another table gets 4. Otherwise province
   * gives 3, overseas gives 1, and anything else gives 2.
   */
  private static int getPriority(RegularDto city) {
    if (isHotCity(city)) {
      return 4;
    } else if (isProvince(city)) {
      return 3;
    } else if (isOverseas(city)) {// 海外
      return 1;
    } else {
      return 2;
    }
  }

  private static boolean isSpecialArea(RegularDto area) {
    boolean special = false;
    for (String s : specialAreas) {
      if (s.equals(area.getDataName())) {
        special = true;
        break;
      }
    }
    return special;
  }

  private static boolean isHotCity(RegularDto area) {
    boolean special = false;
    for (String s : hotCities) {
      if (s.equals(area.getDataName())) {
        special = true;
        break;
      }
    }
    return special;
  }

  private static boolean isProvince(RegularDto area) {
    boolean special = false;
    for (String s : provinces) {
      if (s.equals(area.getDataName())) {
        special = true;
        break;
      }
    }
    return special;
  }

  public static boolean isProvinceName(String name) {
    boolean special = false;
    for (String s : provinces) {
      if (s.equals(name)) {
        special = true;
        break;
      }
    }
    return special;
  }

  private static boolean isOverseas(RegularDto area) {
    boolean special = false;
    for (String s : overseasAreas) {
      if (s.equals(area.getDataName())) {
        special = true;
        break;
      }
    }
    return special;
  }

  public static boolean isMunicipalityName(String name) {
    boolean special = false;
    for (String s : municipalities) {
      // A null name throws NullPointerException.
      if (name.contains(s)) {
        special = true;
        break;
      }
    }
    return special;
  }

  /**
   * Collects only third-level areas under non-special top-level areas, applies no fixed pinyin,
   * and sorts by pinyin alone.
   */
  public static void buildThreeLevelAreas() {
    List<RegularDto> areaList = RegularDataLoader.getAreaList();
    List<RegularDto> areaListOne = new ArrayList<>();
    List<RegularDto> areaListTwo = new ArrayList<>();
    for (RegularDto area : areaList) {
      if (area.getChildren() != null && !isSpecialArea(area)) {
        for (RegularDto childArea : area.getChildren()) {
          if (childArea.getChildren() != null) {
            for (RegularDto childAreaChild : childArea.getChildren()) {
              areaListOne.add(childAreaChild);
            }
          }
        }
      }
    }

    for (RegularDto area : areaListOne) {
      area.setPinyin(PinyinConverter.toPinyin(area.getDataName()));
      String shortPinyin = "";
      for (int i = 0; i < area.getDataName().length(); i++) {
        shortPinyin = shortPinyin + PinyinConverter.toPinyin(area.getDataName().charAt(i) + "").charAt(0);
      }
      area.setShortPinyin(shortPinyin);
    }

    Collections.sort(areaListOne, new PinyinComparator());

    FileUtils.writeTextToAppDir(JsonUtil.toJson2(areaListOne), "newareathree.txt");
    Log.e("aa", "done");
  }

  static class PriorityComparator implements Comparator {

    @Override
    public int compare(Object lhs, Object rhs) {
      return comparePriority((RegularDto) lhs, (RegularDto) rhs);
    }

    public int comparePriority(RegularDto o1, RegularDto o2) {
      int priority1 = getPriority(o1);
      int priority2 = getPriority(o2);
      // Higher priority sorts first. With values 1 to 4 the subtraction cannot overflow.
      return priority2 - priority1;
    }
  }

  static class PinyinComparator implements Comparator {

    @Override
    public int compare(Object lhs, Object rhs) {
      return comparePinyin((RegularDto) lhs, (RegularDto) rhs);
    }

    public int comparePinyin(RegularDto o1, RegularDto o2) {
      // Plain String order, so "bei..." comes before "beij...", and upper and lower case would
      // differ, though the converter returns lower case.
      return o1.getPinyin().compareTo(o2.getPinyin());
    }
  }
}
