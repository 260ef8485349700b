/*
 * Receiver that TimeTickWatcher registers for the time-tick broadcast; every tick hands control to
 * the application's initWatcher.
 */
package com.zenlador.android.findjob.module.uninstallreceiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.zenlador.android.findjob.module.application.MApplication;

/**
 * 每次收到时间广播时重新初始化监听
 */
class TimeTickReceiver extends BroadcastReceiver {

    final TimeTickWatcher watcher;

    TimeTickReceiver(TimeTickWatcher timeTickWatcher) {
        watcher = timeTickWatcher;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // The system sends the time tick once a minute, so this runs about every minute while the
        // registration lasts.
        MApplication.getInstance().initWatcher();
    }
}
