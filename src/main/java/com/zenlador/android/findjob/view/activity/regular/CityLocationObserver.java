/*
 * Receives LbsManager.LocationData updates as an Observer and stores the city name on
 * ChooseCityActivity. It then signals the activity's handler with a found or failed message.
 */
package com.zenlador.android.findjob.view.activity.regular;

import android.text.TextUtils;

import com.baidu.location.BDLocation;
import com.zenlador.android.findjob.module.lbs.LbsManager;

import java.util.Observable;
import java.util.Observer;

class CityLocationObserver implements Observer {
    final ChooseCityActivity activity;

    CityLocationObserver(ChooseCityActivity activity) {
        this.activity = activity;
    }

    @Override
    public void update(Observable o, Object arg) {
        if (arg != null) {
            LbsManager.LocationData data = (LbsManager.LocationData)arg;
            BDLocation loc = data.location;

            if (loc != null) {
                activity.locationCity = loc.getCity();
                if (activity.locationCity != null) {
                    // Removes every occurrence of one fixed character from the city name before it
                    // is displayed and matched.
                    activity.locationCity = activity.locationCity.replace("\u5e02", "");
                }
            }
        }

        // 4000: location found, 5000: location failed
        if (!TextUtils.isEmpty(activity.locationCity)) {
            activity.handler.sendEmptyMessage(4000);
        } else {
            activity.handler.sendEmptyMessage(5000);
        }
    }
}
