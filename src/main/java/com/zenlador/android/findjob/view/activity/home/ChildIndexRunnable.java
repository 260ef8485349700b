/*
 * Posts one message (what 2010, arg1 = child index) per child of the activity's search layout, 400
 * ms apart; because it sleeps on its own thread, it must not run on the main thread.
 */
package com.zenlador.android.findjob.view.activity.home;

import android.os.SystemClock;

class ChildIndexRunnable implements Runnable {
    final MainActivity mainActivity;

    ChildIndexRunnable(MainActivity mainActivity) {
        this.mainActivity = mainActivity;
    }

    @Override
    public void run() {
        if (null == mainActivity.searchLayout) {
            return;
        }

        for (int i = 0; i < mainActivity.searchLayout.getChildCount(); i++) {
            android.os.Message message = android.os.Message.obtain();
            message.what = 2010;
            message.arg1 = i;
            mainActivity.handler.sendMessage(message);

            SystemClock.sleep(400);
        }
    }
}
