/*
 * Location observer that stores the latest longitude and latitude as strings in the app cache.
 * Updates with null data or a null location are ignored, so the cache keeps the previous
 * coordinates.
 */
package com.zenlador.android.findjob.view.activity.home;

import com.baidu.location.BDLocation;
import com.zenlador.android.findjob.module.lbs.LbsManager;
import com.zenlador.android.findjob.util.CacheKeys;

import java.util.Observable;
import java.util.Observer;

class ShakeLocationObserver implements Observer {
	
	final ShakeSearchJobActivity shakeSearchJobActivity;

	private String lastLocation;
	
	ShakeLocationObserver(ShakeSearchJobActivity shakeSearchJobActivity) {
		this.shakeSearchJobActivity = shakeSearchJobActivity;
	}
    /**
     * 地理位置信息回调
     */
    @Override
    public void update(Observable observable, Object data) {
        if(data!=null) {
        	// Any non-null data that is not an LbsManager.LocationData throws ClassCastException
        	// at this cast.
        	LbsManager.LocationData locationData = (LbsManager.LocationData)data;
        	BDLocation location = locationData.location;
        	if(location != null) {
        		double longitude = location.getLongitude();
        		double latitude = location.getLatitude();
        		// Stored by string concatenation, so a longitude of 121.5 is cached as "121.5".
        		CacheKeys.putCached("location_longitude", longitude + "");
				CacheKeys.putCached("location_latitude", latitude + "");
        	}
        }
    }
}
