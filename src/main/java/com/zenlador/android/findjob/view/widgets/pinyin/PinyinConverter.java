/*
 * Converts text to lower-case pinyin through the shared PinyinDictionary. Tokens of type 2
 * contribute their target text, and all other tokens contribute their source text unchanged. A
 * null or empty lookup yields an empty string.
 */
package com.zenlador.android.findjob.view.widgets.pinyin;

import java.util.ArrayList;

public class PinyinConverter {

  public static String toPinyin(String chinese) {
    ArrayList<PinyinDictionary.PinyinToken> pys = PinyinDictionary.getInstance().get(chinese);

    StringBuilder pinyin = new StringBuilder();
    if (pys != null && pys.size() > 0) {
      for (PinyinDictionary.PinyinToken py : pys) {
        if (2 == py.type) {
          pinyin.append(py.target);
        } else {
          pinyin.append(py.source);
        }
      }

    }

    return pinyin.toString().toLowerCase();
  }
}
