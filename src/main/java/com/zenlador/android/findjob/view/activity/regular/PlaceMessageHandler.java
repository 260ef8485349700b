/*
 * Runs ChoosePlaceActivity UI updates on the thread that created this handler for two codes: 3000
 * builds the city adapter from cityGroups and binds the hot-city header, and 4000 shows the
 * located city.
 */
package com.zenlador.android.findjob.view.activity.regular;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.zenlador.android.findjob.view.widgets.city.CityExpandableAdapter;

class PlaceMessageHandler extends Handler {
    final ChoosePlaceActivity activity;
    
    PlaceMessageHandler(ChoosePlaceActivity activity) {
        super();
        this.activity = activity;
    }
    
    @Override
    public void handleMessage(Message msg) {
        // Other message codes are ignored.
        switch (msg.what) {
            case 3000:
                activity.cityAdapter = new CityExpandableAdapter(activity.context, activity.cityGroups, activity.placeCallback);
                activity.cityList.setAdapter(activity.cityAdapter);
                activity.bindHotCityViews(activity.cityListHeader);
                break;
            case 4000:
                activity.textView_location_cityname.setText(activity.locationCity);
                activity.imageView_location_city_expand.setVisibility(View.VISIBLE);
                // The DTO is looked up from the name in locationCity, which LocationObserver sets
                // before it sends 4000.
                activity.locationCityDto = activity.findDtoContainedIn(activity.locationCity);
                break;
        }
    }
}
