package com.zenlador.android.findjob;

import android.os.Looper;
import android.os.SystemClock;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowPausedSystemClock;

/**
 * Robolectric's clock, but SystemClock.sleep on a background thread sleeps as on a device. Under
 * the plain shadow it only moves the clock on, so a thread that sleeps between messages (the home
 * page's heartbeat) would flood the main looper without pause.
 */
@Implements(value = SystemClock.class, isInAndroidSdk = false)
public class DeviceSleepClock extends ShadowPausedSystemClock {

    @Implementation
    protected static void sleep(long millis) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            ShadowPausedSystemClock.sleep(millis);
            return;
        }
        try {
            Thread.sleep(millis);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }
}
