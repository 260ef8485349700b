package com.zenlador.android.findjob.view.activity.home;

import android.os.SystemClock;

/**
 * Runs until the activity is finishing or destroyed. It must run on its own thread and sends 2011 to the handler every 1200 ms.
 */
class HeartbeatRunnable implements Runnable {
    final MainActivity mainActivity;

    HeartbeatRunnable(MainActivity mainActivity) {
        this.mainActivity = mainActivity;
    }

    @Override
    public void run() {
        //noinspection InfiniteLoopStatement
        while (!mainActivity.isFinishing() && !mainActivity.isDestroyed()) {
            mainActivity.handler.sendEmptyMessage(2011);
            SystemClock.sleep(1200);
        }
    }
}
