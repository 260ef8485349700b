/*
 * Observer of location updates that caches the city with 市 removed, the coordinates and the
 * province, then, when the fragment's selected-city list exists but is empty, seeds it with the
 * region matched to the province and posts message 3000 to the fragment's handler. When an update
 * carries no province, the last stored one is used.
 */
package com.zenlador.android.findjob.view.activity.home;

import android.os.Message;
import android.text.TextUtils;

import com.baidu.location.BDLocation;
import com.zenlador.android.findjob.controller.jobtext.RecommendConfig;
import com.zenlador.android.findjob.module.lbs.LbsManager;
import com.zenlador.android.findjob.module.storage.PreferenceStore;
import com.zenlador.android.findjob.util.CacheKeys;

import java.util.Observable;
import java.util.Observer;

class LocationObserver implements Observer {

    final FindJobFragment fragment;

    LocationObserver(FindJobFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Kept across updates, so a later update without a location still reuses the last province.
     */
    private String province;

    @Override
    public void update(Observable observable, Object data) {
        if (null != data) {
            // Data must be an LbsManager.LocationData; any other type makes the cast throw.
            LbsManager.LocationData locData = (LbsManager.LocationData) data;
            BDLocation loc = locData.location;

            if (null != loc) {
                province = loc.getProvince();

                fragment.cityName = loc.getCity();
                if (null != fragment.cityName) {
                    // Removes every 市, e.g. "北京市" becomes "北京".
                    fragment.cityName = fragment.cityName.replace("市", "");// 删除城市后面的市
                    CacheKeys.putCached("location_city", fragment.cityName);

                    // Coordinates are cached as strings, and only when a city name came back.
                    double longitude = loc.getLongitude();
                    double latitude = loc.getLatitude();
                    CacheKeys.putCached("location_longitude", longitude+"");
                    CacheKeys.putCached("location_latitude", latitude+"");
                }
            }
            if (null != province) {// 存储当前后台取得的省份
                PreferenceStore.getInstance().putString2("locProvince", province);
            }
        }

        // Falls back to the province saved by an earlier update.
        if (TextUtils.isEmpty(province)) {
            province = PreferenceStore.getInstance().getString2("locProvince");
        }

        if (!TextUtils.isEmpty(province)) {
            if (null != fragment.selectedCities ) {
                // Seeds only an empty list, so a user's own city choice is never overwritten.
                if (fragment.selectedCities.size() <= 0) {
                    fragment.selectedCities.clear();
                    fragment.selectedCities.add(RecommendConfig.findRegularByName(province));
                    Message msg = Message.obtain();
                    msg.what = 3000;
                    fragment.handler.sendMessage(msg);
                }
            }
        }
    }
}
