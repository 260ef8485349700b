/*
 * Runs suggestion work for MapSearchSuggestionActivity on this handler: code 11 starts a search,
 * and code 22 loads the stored suggestions into the adapter.
 */
package com.zenlador.android.findjob.view.activity.map;

import android.os.Handler;
import android.os.Message;

class SuggestionHandler extends Handler {

    final MapSearchSuggestionActivity activity;

    SuggestionHandler(MapSearchSuggestionActivity a) {
        activity = a;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 11:
                // A message whose text no longer matches the field is dropped, so only the latest
                // typed text is searched.
                if (msg.obj.equals(activity.searchEdit.getText().toString())) {
                    activity.scheduleSearch(String.valueOf(msg.obj));
                }
                break;
            case 22:
                activity.suggestionAdapter.setSuggestions(activity.suggestions);
                break;
        }
    }
}
