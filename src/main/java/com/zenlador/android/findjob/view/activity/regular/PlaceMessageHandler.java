package com.zenlador.android.findjob.view.activity.regular;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.zenlador.android.findjob.view.widgets.city.CityExpandableAdapter;

/**
 * Runs UI updates sent as message codes. Code 3000 builds the city list and binds the hot-city
 * header; 4000 shows the located city. Other codes are ignored.
 */
class PlaceMessageHandler extends Handler {
    final ChoosePlaceActivity activity;
    
    PlaceMessageHandler(ChoosePlaceActivity activity) {
        super();
        this.activity = activity;
    }
    
    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 3000:
                activity.cityListAdapter = new CityExpandableAdapter(activity.context, activity.cityGroups, activity.selectionListener);
                activity.cityList.setAdapter(activity.cityListAdapter);
                ChoosePlaceActivity.bindHotCityViews(activity, activity.cityListHeader);
                break;
            case 4000:
                activity.locationCityText.setText(activity.locationCity);
                activity.locationCityExpandIcon.setVisibility(View.VISIBLE);
                // Looked up from the city name each time a location arrives, replacing any earlier
                // match.
                activity.locationCityDto = activity.findDtoContainedIn(activity.locationCity);
                break;
        }
    }
}
