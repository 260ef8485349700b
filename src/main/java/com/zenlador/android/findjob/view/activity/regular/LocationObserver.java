/*
 * Receives location updates from an Observable and copies the reported city into
 * ChoosePlaceActivity.locationCity, then posts message 4000 to the activity's handler once a city
 * name is known.
 */
package com.zenlador.android.findjob.view.activity.regular;

import android.text.TextUtils;

import com.baidu.location.BDLocation;
import com.zenlador.android.findjob.module.lbs.LbsManager;

import java.util.Observable;
import java.util.Observer;

class LocationObserver implements Observer {
    final ChoosePlaceActivity activity;
    
    LocationObserver(ChoosePlaceActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void update(Observable observable, Object data) {
        if (data != null) {
            BDLocation plocation = ((LbsManager.LocationData) data).location;
            if (plocation != null) {
                activity.locationCity = plocation.getCity();
            }
        }
        // Checked even when data or its location is null, so a city stored by an earlier update
        // still triggers message 4000.
        if (!TextUtils.isEmpty(activity.locationCity)) {
            activity.handler.sendEmptyMessage(4000);
        }
    }
}
