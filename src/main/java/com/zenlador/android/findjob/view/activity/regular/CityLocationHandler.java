/*
 * Applies location and city-list results to ChooseCityActivity's views through Handler messages.
 * CityLocationObserver posts 4000 or 5000 after each location update, and message 3000 installs
 * the city list adapter. Because these steps run inside handleMessage, the view changes happen on
 * the thread of the looper the handler is bound to.
 */
package com.zenlador.android.findjob.view.activity.regular;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.zenlador.android.findjob.R;
import com.zenlador.android.findjob.view.widgets.city.CityExpandableAdapter;

class CityLocationHandler extends Handler {
    final ChooseCityActivity activity;

    CityLocationHandler(ChooseCityActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            // location found
            case 4000:
                activity.locationNameView.setText(activity.locationCity);
                activity.locationExpandArrow.setVisibility(View.VISIBLE);
                // Matches the located city name against the activity's data through findCityInText
                // and keeps the resulting entry on the activity.
                activity.locationCityDto = activity.findCityInText(activity.locationCity);
                break;

            // location failed
            case 5000:
                activity.locationNameView.setText(activity.context.getString(R.string.citlist_location_fail));
                break;

            // city list loaded
            case 3000:
                // The adapter is built only after the list has loaded, and the hot-city views and
                // the selection container are set up in the same step.
                activity.cityAdapter = new CityExpandableAdapter(activity.context, activity.cityList,
                        activity.locationListener);

                activity.cityListView.setAdapter(activity.cityAdapter);
                activity.initHotCityViews(activity.headerView);
                activity.selectedContainer.setVisibility(View.VISIBLE);
                break;
        }
    }
}
