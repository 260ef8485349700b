// Stand-in for the Baidu map SDK's com.baidu.mapapi.search.sug.SuggestionSearch. The places behind it
// are the ones the run sets with setPlaces (none by default); a keyword answers the places in the
// option's city whose name holds it, or "nothing found" (no suggestions); the answer reaches the
// listener on the main thread, after the call returns, as the SDK's does.
package com.baidu.mapapi.search.sug;

import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.search.core.SearchResult;

import java.util.ArrayList;
import java.util.List;

public class SuggestionSearch {
    private static volatile List<SuggestionResult.SuggestionInfo> places = new ArrayList<>();

    private final Handler handler = new Handler(Looper.getMainLooper());
    private OnGetSuggestionResultListener listener;

    /** Sets the places the search knows; null or empty means none. */
    public static void setPlaces(List<SuggestionResult.SuggestionInfo> known) {
        places = known == null ? new ArrayList<SuggestionResult.SuggestionInfo>() : new ArrayList<>(known);
    }

    private SuggestionSearch() {
    }

    public static SuggestionSearch newInstance() {
        return new SuggestionSearch();
    }

    public void setOnGetSuggestionResultListener(OnGetSuggestionResultListener listener) {
        this.listener = listener;
    }

    public boolean requestSuggestion(SuggestionSearchOption option) {
        List<SuggestionResult.SuggestionInfo> found = new ArrayList<>();
        for (SuggestionResult.SuggestionInfo place : places) {
            // The SDK asks its service instead; here matching is a plain substring test on key,
            // with city compared exactly and a null or empty city matching every place.
            if (option.keyword != null && !option.keyword.isEmpty() && place.key != null && place.key.contains(option.keyword)
                    && (option.city == null || option.city.isEmpty() || option.city.equals(place.city))) {
                found.add(place);
            }
        }
        final SuggestionResult result = found.isEmpty()
                ? new SuggestionResult(SearchResult.ERRORNO.RESULT_NOT_FOUND, null)
                : new SuggestionResult(SearchResult.ERRORNO.NO_ERROR, found);
        final OnGetSuggestionResultListener l = listener;
        if (l != null) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    l.onGetSuggestionResult(result);
                }
            });
        }
        return true;
    }

    /** No answer is sent after this. */
    public void destroy() {
        listener = null;
        handler.removeCallbacksAndMessages(null);
    }
}
