/*
 * Turns a tapped place suggestion into the activity's result and then finishes the activity. The
 * result holds the combined address text, the city and, when the suggestion has a point, its
 * coordinates.
 */
package com.zenlador.android.findjob.view.activity.map;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;

import com.baidu.mapapi.search.sug.SuggestionResult;

class SuggestionItemClickListener implements
        AdapterView.OnItemClickListener {

    final MapSearchSuggestionActivity activity;

    SuggestionItemClickListener(MapSearchSuggestionActivity a) {
        activity = a;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
                            long id) {
        SuggestionResult.SuggestionInfo info = activity.suggestions.get(position);
        String key = "";
        // Empty parts and the literal string "null" are skipped: city "A", district "null" and key
        // "C" yield "AC".
        if (!TextUtils.isEmpty(info.city) && !"null".equals(info.city)) {
            key += info.city;
        }
        if (!TextUtils.isEmpty(info.district)
                && !"null".equals(info.district)) {
            key += info.district;
        }
        key += info.key;

        // activity.city changes only when the suggestion has a usable city; otherwise the city the
        // activity already held is returned.
        if (!TextUtils.isEmpty(info.city)
                && !"null".equals(info.city)) {
            activity.city = info.city;
        }

        Intent result = new Intent();
        result.putExtra("KEY", key);
        result.putExtra("city", activity.city);

        // lat and lng are omitted when the suggestion has no point, so the receiver must handle
        // their absence.
        if (info.pt != null) {
            result.putExtra("lat", info.pt.latitude);
            result.putExtra("lng", info.pt.longitude);
        }

        activity.setResult(Activity.RESULT_OK, result);
        activity.finish();
    }
}
