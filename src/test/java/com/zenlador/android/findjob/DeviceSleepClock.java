/*
 * A Robolectric shadow of SystemClock in which sleep behaves two ways. On the main looper it
 * advances the paused clock at once. On any other thread it really sleeps, then stays parked if a
 * new app start happened in the meantime.
 */
package com.zenlador.android.findjob;

import android.os.Looper;
import android.os.SystemClock;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowPausedSystemClock;

/**
 * Robolectric's clock, but SystemClock.sleep on a background thread sleeps as on a device. Under
 * the plain shadow it only moves the clock on, so a thread that sleeps between messages (the home
 * page's heartbeat) would flood the main looper without pause. Each test is a new start of the app:
 * a thread of an earlier test's app that wakes from its sleep stays asleep, as if its process had
 * ended (ending the thread would reach the app's crash handler, which ends the JVM).
 */
@Implements(value = SystemClock.class, isInAndroidSdk = false)
public class DeviceSleepClock extends ShadowPausedSystemClock {

    /** Counts the app's starts; AppTest moves it on before each test. */
    static volatile int start;

    @Implementation
    protected static void sleep(long millis) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            ShadowPausedSystemClock.sleep(millis);
            return;
        }
        // The start in which this sleep began is recorded. If the value differs after waking, the
        // test that owned the thread is over.
        int sleptIn = start;
        try {
            Thread.sleep(millis);
        } catch (InterruptedException e) {
            // The interrupt is restored here, so if the start has changed, the long sleep below
            // throws at once and the method returns.
            Thread.currentThread().interrupt();
        }
        while (sleptIn != start) {
            try {
                Thread.sleep(Long.MAX_VALUE);
            } catch (InterruptedException e) {
                return;
            }
        }
    }
}
