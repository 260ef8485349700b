/*
 * Records an analytics event when a button of a dialog on the job list screen is pressed. The
 * dialog and the button index are not read.
 */
package com.zenlador.android.findjob.view.activity.map;

import android.content.DialogInterface;

import com.zenlador.android.findjob.module.analytics.EventCodes;
import com.umeng.analytics.MobclickAgent;

class MapJobListDialogListener implements DialogInterface.OnClickListener {

    @Override
    public void onClick(DialogInterface dialog, int which) {
        MobclickAgent.onEvent(activity.getApplicationContext(), EventCodes.EVENT_CODE_10029);
    }

    /**
     * Supplies the application context for the analytics call.
     */
    final MapJobListActivity activity;

    MapJobListDialogListener(MapJobListActivity activity) {
        this.activity = activity;
    }
}
