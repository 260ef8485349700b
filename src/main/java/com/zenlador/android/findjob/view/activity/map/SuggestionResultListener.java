/*
 * Receives place suggestion results from the Baidu search SDK, stores them on the activity and
 * sends message 22 so the handler refreshes the adapter. A null result or a null suggestion list
 * is ignored, and the previous suggestions are kept.
 */
package com.zenlador.android.findjob.view.activity.map;

import com.baidu.mapapi.search.sug.OnGetSuggestionResultListener;
import com.baidu.mapapi.search.sug.SuggestionResult;

class SuggestionResultListener implements
        OnGetSuggestionResultListener {

    final MapSearchSuggestionActivity activity;

    SuggestionResultListener(MapSearchSuggestionActivity a) {
        activity = a;
    }

    @Override
    public void onGetSuggestionResult(SuggestionResult result) {
        if (result != null && result.getAllSuggestions() != null) {
            activity.suggestions = result.getAllSuggestions();
            activity.handler.sendEmptyMessage(22);
        }
    }
}
