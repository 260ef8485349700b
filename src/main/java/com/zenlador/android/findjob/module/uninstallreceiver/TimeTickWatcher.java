/*
 * Process-wide holder of one TimeTickReceiver; register attaches it to the time-tick broadcast,
 * and BootCompleteReceiver calls register with the application context.
 */
package com.zenlador.android.findjob.module.uninstallreceiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.PowerManager;

public class TimeTickWatcher {
    private static TimeTickWatcher instance = null;
    private BroadcastReceiver timeTickReceiver = new TimeTickReceiver(this);
    private PowerManager.WakeLock wakeLock;

    /**
     * The instance is created lazily on the first call, and every register call reuses its one
     * receiver object.
     */
    public static TimeTickWatcher getInstance() {
        if (instance == null) {
            instance = new TimeTickWatcher();
        }
        return instance;
    }

    public void register(Context context) {
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(Intent.ACTION_TIME_TICK);
        // ACTION_TIME_TICK is delivered only to receivers registered in code like this, not to
        // receivers declared in the manifest.
        context.registerReceiver(timeTickReceiver, intentFilter);
    }
}
