/*
 * On every broadcast it receives, it registers the shared TimeTickWatcher through the application
 * context, which outlives this receiver's own short-lived context.
 */
package com.zenlador.android.findjob.module.uninstallreceiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class BootCompleteReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        TimeTickWatcher.getInstance().register(context.getApplicationContext());
    }
}
