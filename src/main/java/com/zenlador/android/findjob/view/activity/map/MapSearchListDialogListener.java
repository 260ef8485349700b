/*
 * Records an analytics event when a button of a dialog on the search list screen is pressed. The
 * dialog and the button index are not read.
 */
package com.zenlador.android.findjob.view.activity.map;

import android.content.DialogInterface;

import com.zenlador.android.findjob.module.analytics.EventCodes;
import com.umeng.analytics.MobclickAgent;

class MapSearchListDialogListener implements DialogInterface.OnClickListener {

    @Override
    public void onClick(DialogInterface dialog, int which) {
        MobclickAgent.onEvent(activity.getApplicationContext(), EventCodes.EVENT_CODE_10029);
    }

    /**
     * Supplies the application context for the analytics call.
     */
    final MapSearchListActivity activity;

    MapSearchListDialogListener(MapSearchListActivity activity) {
        this.activity = activity;
    }
}
