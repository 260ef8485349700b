/*
 * Searches a flat RegularDto list by keyword and returns a new list holding the matching items
 * themselves. A letters-only keyword is treated as pinyin, anything else as a Chinese name. An
 * empty or null keyword returns an empty list.
 */
package com.zenlador.android.findjob.controller.config;

import android.text.TextUtils;

import com.zenlador.android.findjob.util.Validator;
import com.zenlador.android.findjob.controller.dto.RegularDto;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;

public class RegularSearcher {

    /**
     * @param keyword      搜索的关键字
     */
    public static List<RegularDto> search(String keyword, List<RegularDto> allRegularDB) {
        List<RegularDto> result = null;

        if (TextUtils.isEmpty(keyword)) {
            result = new ArrayList<RegularDto>();
        } else {
            if (Validator.isLetters(keyword)) {// 如果输入字符串为字母
                result = searchByPinyin(keyword, allRegularDB);
            } else {// 输入字符串为中文
                result = searchByName(keyword, allRegularDB);
            }
        }
        return result;
    }

    private static List<RegularDto> searchByPinyin(String keyword, List<RegularDto> hasChildDict) {
        String chars = keyword.toLowerCase();
        List<RegularDto> resultList = new ArrayList<RegularDto>();
        // LinkedHashSet keeps insertion order and skips an item already added, as judged by
        // RegularDto's equals and hashCode. An item that passes both tests therefore appears once,
        // in its short-pinyin position.
        HashSet<RegularDto> tempSet = new LinkedHashSet<RegularDto>();
        List<RegularDto> lastNameList = new ArrayList<RegularDto>();
        List<RegularDto> pinYinList = new ArrayList<RegularDto>();

        // 拼音缩写完全相同的排在前面，其后是拼音前缀匹配的
        for (RegularDto item : hasChildDict) {
            // Both tests run on every item, so one item can enter both lists.
            if (item.getShortPinyin().equals(chars)) {
                lastNameList.add(item);
            }
            if (item.getPinyin().startsWith(chars)) {
                pinYinList.add(item);
            }
        }

        tempSet.addAll(lastNameList);
        tempSet.addAll(pinYinList);

        for (RegularDto dict : tempSet) {
            resultList.add(dict);
        }
        return resultList;
    }

    private static List<RegularDto> searchByName(String keyword, List<RegularDto> hasChildDict) {
        List<RegularDto> resultList = new ArrayList<RegularDto>();
        for ( RegularDto item : hasChildDict ) {
            // Prefix match on the keyword as typed, case-sensitive, in input order.
            if (item.getDataName().startsWith(keyword)) {
                resultList.add(item);
            }
        }
        return resultList;
    }
}
