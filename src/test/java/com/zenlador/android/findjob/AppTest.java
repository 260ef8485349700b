/*
 * Base of every Robolectric test of the app. It keeps one API server per JVM with the app pointed
 * at it, pauses frame callbacks, and starts each test from an app whose device registration has
 * answered. idleUntil is the pump the other helpers go through: it moves the looper clock on and
 * gives background threads time, so answers from the server arrive. On top of it, follow builds
 * the activity a screen started, launch gets past the guide, and visibleTexts collects what a
 * screen shows.
 */
package com.zenlador.android.findjob;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import apistub.ApiServer;

import com.zenlador.android.findjob.module.storage.PreferenceStore;
import com.zenlador.android.findjob.view.activity.guide.GuideActivity;
import com.zenlador.android.findjob.view.activity.home.LaunchActivity;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowChoreographer;

/**
 * What the tests and the start share: the API stand-in on loopback with the app pointed at it, the
 * main looper run until the app's background requests have answered, and the texts a screen shows.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

    /**
     * Static, so it is shared by all test classes in the JVM; startApi sets it once.
     */
    private static ApiServer api;

    /**
     * Starts the API stand-in once (jobs from -Dfindjob.jobs, base data from the app's raw files) and
     * points every request of the app at it, before the app is created.
     */
    @BeforeClass
    public static synchronized void startApi() throws Exception {
        // Every subclass runs this @BeforeClass; the null check under synchronized means only one
        // server is started.
        if (api == null) {
            api = new ApiServer(System.getProperty("findjob.jobs", "stubs/apistub-jobs.json"), "src/main/res/raw");
            api.start(0);
            // The property is set before any app is created, which is why this is @BeforeClass
            // rather than @Before.
            System.setProperty("findjob.api", api.getUrl());
        }
    }

    /** The API stand-in, to set what a test needs (upgrade, adverts, accounts). */
    public static ApiServer api() {
        return api;
    }

    /**
     * Frames don't move the clock on: the screens' endless animations (the home page's pulse) would
     * otherwise keep the main looper busy for ever.
     */
    @Before
    public void holdFrames() {
        ShadowChoreographer.setPaused(true);
    }

    /**
     * A new start of the app: threads left by an earlier test's app end, and the device registration
     * that MApplication sends at start has answered before the test acts, as it has by the time a
     * user taps (a request sent while it is under way would register the device a second time).
     */
    @Before
    public void startedApp() throws InterruptedException {
        DeviceSleepClock.start++;
        // A non-empty secret preference is taken as the sign that registration has answered.
        idleUntil(() -> !TextUtils.isEmpty(PreferenceStore.getInstance().getString2("secret")));
    }

    /** Runs the main looper, its clock moving on as a device's would, until done holds, for at most thirty seconds (a loaded machine is slow). */
    public static void idleUntil(BooleanSupplier done) throws InterruptedException {
        // A wall-clock deadline 30000 ms from now.
        long end = System.currentTimeMillis() + 30000;
        while (!done.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting for the app");
            }
            // Each round moves the looper clock 50 ms on and runs what falls due, then sleeps 10
            // ms of real time so the app's worker threads can answer. A condition that is never
            // met throws after 30 s rather than hanging.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(10);
        }
    }

    /** Runs the main looper for a second, or until changed holds: time for a late answer to change what a test has seen. */
    public static void settle(BooleanSupplier changed) throws InterruptedException {
        long end = System.currentTimeMillis() + 1000;
        // end is fixed once, so this never waits much past a second and never fails: the
        // one-second cut-off comes long before idleUntil's 30 s one.
        idleUntil(() -> changed.getAsBoolean() || System.currentTimeMillis() > end);
    }

    /** The activity that the given one started next, created and resumed as the system would. */
    public static Activity follow(Activity from) throws InterruptedException {
        // A one-element array, because the lambda cannot assign a local; it carries out the intent
        // the last check found.
        final Intent[] next = new Intent[1];
        // getNextStartedActivity removes the intent from the queue, so each started activity is
        // followed only once. The wait ends at the first intent found.
        idleUntil(() -> (next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        try {
            Class<? extends Activity> type = Class.forName(next[0].getComponent().getClassName()).asSubclass(Activity.class);
            // Built with the started intent so its extras reach the new activity; setup creates,
            // starts and resumes it.
            return Robolectric.buildActivity(type, next[0]).setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** Launches the app as the launcher does and returns the screen LaunchActivity opens. */
    public static Activity firstScreen() throws InterruptedException {
        return follow(Robolectric.buildActivity(LaunchActivity.class).setup().get());
    }

    /** Launches the app and, where the guide shows first, goes through it as a user does: the main screen. */
    public static Activity launch() throws InterruptedException {
        Activity screen = firstScreen();
        // Only a guide is passed through. passGuide returns the guide, and follow gets the main
        // screen its button starts.
        return screen instanceof GuideActivity ? follow(passGuide(screen)) : screen;
    }

    /** Goes through the guide as a user does: to its last page, then its button. */
    public static Activity passGuide(Activity guide) {
        ViewPager pager = (ViewPager) guide.findViewById(R.id.vp_guide);
        // The last page is shown before try_btn is pressed.
        pager.setCurrentItem(pager.getAdapter().getCount() - 1);
        guide.findViewById(R.id.try_btn).performClick();
        return guide;
    }

    /** The texts of the visible text views under the activity's window, top to bottom. */
    public static List<String> visibleTexts(Activity activity) {
        List<String> texts = new ArrayList<String>();
        collect(activity.getWindow().getDecorView(), texts);
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        // A view that is not visible is skipped together with all its children.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Text views with empty text are left out.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), texts);
            }
        }
    }
}
