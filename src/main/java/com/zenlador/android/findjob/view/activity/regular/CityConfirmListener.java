/*
 * On confirm, saves the chosen cities as JSON under the "last_selest_city" preference. It then
 * returns the same list to the caller with RESULT_OK and closes the screen.
 */
package com.zenlador.android.findjob.view.activity.regular;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;

import com.zenlador.android.findjob.module.storage.PreferenceStore;
import com.zenlador.android.findjob.util.JsonUtil;

import java.io.Serializable;

class CityConfirmListener implements DialogInterface.OnClickListener {
    final ChooseCityActivity activity;
    CityConfirmListener(ChooseCityActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public void onClick(DialogInterface dialog, int which) {
        Intent i = new Intent();
        
        // The preference is written before finish(), so the stored list matches the one returned
        // in the intent.
        String cityStr = JsonUtil.toJson2(activity.selectedCities);
        PreferenceStore.getInstance().putString2("last_selest_city", cityStr);
        
        i.putExtra("select_list", (Serializable) activity.selectedCities);
        activity.setResult(Activity.RESULT_OK, i);
        activity.finish();
    }
}
