/*
 * Switches the map screen to suggested-site mode and opens MapSearchSuggestionActivity. It sets
 * siteType, empties the three site collections, clears workPlaceText and resets the address text
 * colour. It then logs an analytics event and starts the suggestion screen with the current city,
 * using request code 1010.
 */
package com.zenlador.android.findjob.view.activity.map;

import android.content.DialogInterface;
import android.content.Intent;

import com.zenlador.android.findjob.R;
import com.zenlador.android.findjob.module.analytics.EventCodes;
import com.umeng.analytics.MobclickAgent;

class MapSuggestSiteDialogListener implements DialogInterface.OnClickListener {

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.siteType = MapDisplayActivity.SiteType.SUGGEST_SITE;

        // The collections are emptied before launching, so none of their old entries remain when
        // the suggestion screen returns.
        activity.workPlaceSites.clear();
        activity.subwaySiteResults.clear();
        activity.subwaySites.clear();

        activity.workPlaceText.setText("");
        activity.addressText.setTextColor(activity.getResources().getColor(R.color.font_black));
        MobclickAgent.onEvent(activity.getApplicationContext(),
                EventCodes.EVENT_CODE_10162);
        Intent intent = new Intent(activity.appContext, MapSearchSuggestionActivity.class);
        intent.putExtra("city", activity.city);
        // The result comes back under request code 1010, with the slide-in-from-bottom animation
        // applied right after the start.
        activity.startActivityForResult(intent, 1010);
        activity.overridePendingTransition(R.anim.slide_in_bottom,R.anim.slide_still);
    }

    final MapDisplayActivity activity;

    MapSuggestSiteDialogListener(MapDisplayActivity activity) {
        this.activity = activity;
    }
}
