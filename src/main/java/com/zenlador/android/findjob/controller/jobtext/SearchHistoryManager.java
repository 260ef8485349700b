/*
 * Keeps the current search condition and a cached list of saved searches, and decides on save
 * whether the current condition matches a stored one. loadHistories fills the cache that
 * findMatchingKey compares against. saveCurrentSearch then either touches the matching entry, or
 * updates the visit times and stores the condition. The visit times are millisecond strings in
 * preferences. A gap of more than four hours between searches moves the previous search time into
 * last_visit_time, which the time filter reads.
 */
package com.zenlador.android.findjob.controller.jobtext;

import android.text.TextUtils;

import com.zenlador.android.findjob.controller.config.SearchParams;
import com.zenlador.android.findjob.controller.dto.SearchConditionDto;
import com.zenlador.android.findjob.controller.dto.SearchHistoryDto;
import com.zenlador.android.findjob.module.storage.PreferenceStore;
import com.zenlador.android.findjob.module.application.MApplication;
import com.zenlador.android.findjob.module.database.LocalHistoryStore;
import com.zenlador.android.findjob.util.FileUtils;
import com.zenlador.android.findjob.util.JsonUtil;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class SearchHistoryManager {

    /**
     * Starts empty, so findMatchingKey returns "" until loadHistories has run.
     */
    private static List<SearchHistoryDto> histories = new ArrayList<>();
    private static SearchConditionDto currentCondition;

    public static SearchConditionDto getCurrentCondition() {
        return currentCondition;
    }

    public static void setCurrentCondition(SearchConditionDto condition) {
        currentCondition = condition;
    }

    /**
     * Visit times change only when a new condition is stored, not when an existing entry is
     * touched.
     */
    private static void saveCurrentCondition() {

        updateVisitTimes();
        LocalHistoryStore.saveSearchCondition(currentCondition);
    }

    public static List<SearchHistoryDto> loadHistories() {
        // Replaces the cache, which later matching reads.
        histories = LocalHistoryStore.getSearchHistory();
        return histories;
    }
    public static void saveHistories(final List<SearchHistoryDto> histories) {
        LocalHistoryStore.updateNewJobCounts(histories, MApplication.getInstance());
    }
    public static void saveCurrentSearch() {
        String key = findMatchingKey();
        if (!TextUtils.isEmpty(key)) {
            LocalHistoryStore.touchSearchHistory(key);
        } else {

            saveCurrentCondition();
        }
    }
    public static  String findMatchingKey() {
        if (histories != null && histories.size() != 0) {
            try {
                // Deep copies let the fresh time fields be cleared without changing the live
                // condition or the cached histories. currentCondition must have been set.
                SearchConditionDto oldCon = (SearchConditionDto) FileUtils
                        .deepCopy(currentCondition);
                // Fresh time is blanked on both sides, so searches that differ only in time range
                // still match.
                oldCon.setFreshTime(new ArrayList<String>());
                oldCon.setFreshTimeCode("");
                // Only the current side gets the default salary display. A condition without one
                // can then match a stored search that holds the default.
                if (TextUtils.isEmpty(oldCon.getSalarydisplay())) {
                    oldCon.setSalarydisplay(SearchParams.SALARY_DISPLAY_DEFAULT);
                }
                // Matching compares serialized JSON strings, so both sides must serialize their
                // fields identically.
                String jsons = JsonUtil.toJson3(oldCon);
                for (final SearchHistoryDto search : histories) {
                    SearchConditionDto newCon = (SearchConditionDto) FileUtils
                            .deepCopy(search.getCondition());
                    newCon.setFreshTime(new ArrayList<String>());
                    newCon.setFreshTimeCode("");

                    String jsons2 = JsonUtil.toJson3(newCon);

                    if (jsons.equals(jsons2)) {
                        return search.getKey();
                    }
                }
                // An empty string signals no match, and callers test it with isEmpty.
                return "";
            } catch (IOException e) {
                e.printStackTrace();
                return "";
            } catch (ClassNotFoundException e) {
                e.printStackTrace();
                return "";
            }
        } else {
            return "";
        }
    }

    public static long getLastVisitTime() {

        String time = PreferenceStore.getInstance().getString2("last_visit_time");
        // Returns 0 when no visit has been stored yet.
        return TextUtils.isEmpty(time)? 0: Long.valueOf(time);
    }

    private static long getLastSearchTime() {

        String time = PreferenceStore.getInstance().getString2("last_search_time");
        // The first call stores the current time and returns it, so the first search cannot count
        // as a new visit.
        if (TextUtils.isEmpty(time)) {
            Calendar cal = Calendar.getInstance();

            long timeInMillis = cal.getTimeInMillis();
            PreferenceStore.getInstance().putString2("last_search_time", String.valueOf(timeInMillis));
            return timeInMillis;
        } else {
            return Long.valueOf(time);
        }
    }

    private static void updateVisitTimes() {

        Calendar cal = Calendar.getInstance();
        long timeInMillis = cal.getTimeInMillis();
        long lastSearchTime = getLastSearchTime();

        // The threshold is 14,400,000 ms (4 hours). With a last search at 09:00 and now 14:00,
        // last_visit_time becomes the 09:00 value.
        if (timeInMillis - getLastSearchTime() > 4 * 60 * 60 * 1000) {

            PreferenceStore.getInstance().putString2("last_visit_time", String.valueOf(lastSearchTime));
        }

        // The last search time is set to now on every call.
        PreferenceStore.getInstance().putString2("last_search_time", String.valueOf(timeInMillis));
    }
}
