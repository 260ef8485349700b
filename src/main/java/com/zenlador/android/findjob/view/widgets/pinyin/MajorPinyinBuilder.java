/*
 * Gives second-level majors and their children full pinyin and initials, then writes the
 * second-level list as JSON to the app directory. It reads the major tree, collects every
 * sub-major into a static list, and converts each name with slashes removed.
 */
package com.zenlador.android.findjob.view.widgets.pinyin;

import android.util.Log;

import com.zenlador.android.findjob.util.FileUtils;
import com.zenlador.android.findjob.util.JsonUtil;
import com.zenlador.android.findjob.util.RegularDataLoader;
import com.zenlador.android.findjob.controller.dto.RegularDto;

import java.util.ArrayList;
import java.util.List;

public class MajorPinyinBuilder {

  private static List<RegularDto> majors = new ArrayList<>();

  /**
   * Static and never cleared, so it keeps entries between calls.
   */
  private static List<RegularDto> subMajors = new ArrayList<>();

  public static void buildMajorPinyin() {
    majors = RegularDataLoader.getMajorList();
    for (RegularDto major : majors) {
      if (major.getChildren() != null) {
        for (RegularDto subMajor : major.getChildren()) {
          subMajors.add(subMajor);
        }
      }
    }

    for (RegularDto major : subMajors) {
      // Slashes are removed so they do not add characters to the pinyin or initials.
      String name = major.getDataName().replaceAll("/", "");
      String shortPinyin = "";
      List<String> pinyins = new ArrayList<>();
      for (int i = 0; i < name.length(); i++) {
        String pinyin = PinyinConverter.toPinyin(name.charAt(i) + "");
        try {
          // Each character's pinyin is converted again before its first letter is taken. If that
          // fails, the name is logged and that initial is dropped.
          shortPinyin = shortPinyin + PinyinConverter.toPinyin(pinyin).charAt(0);
        } catch (Exception e) {
          Log.e("aa", name);
        }
        pinyins.add(pinyin);
      }
      major.setPinyin(PinyinConverter.toPinyin(name));
      major.setShortPinyin(shortPinyin);
      if (major.getChildren() != null) {
        List<String> areaPinyins = new ArrayList<>();
        for (RegularDto area : major.getChildren()) {
          String areaName = area.getDataName().replaceAll("/", "");
          String areaShortPinyin = "";
          for (int i = 0; i < areaName.length(); i++) {
            String areaPinyin = PinyinConverter.toPinyin(areaName.charAt(i) + "");
            // Unlike the sub-major loop above, an empty conversion here is not caught and ends the
            // whole build.
            areaShortPinyin = areaShortPinyin + areaPinyin.charAt(0);
            areaPinyins.add(areaPinyin);
          }
          area.setPinyin(PinyinConverter.toPinyin(areaName));
          area.setShortPinyin(areaShortPinyin);
        }
      }
    }

    FileUtils.writeTextToAppDir(JsonUtil.toJson2(subMajors), "major.txt");
    Log.e("aa", "done");
  }
}
