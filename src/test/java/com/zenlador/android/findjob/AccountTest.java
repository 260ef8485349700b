/*
 * Shared base for the account tests, built on AppTest. It hands out mobiles unused within a run,
 * types and clicks by view id, and finds toasts and dialogs by their text. Every wait is built on
 * idleUntil; when one fails it throws an AssertionError that names the latest toast. The session
 * is cleared after each test because UserSession's state is static.
 */
package com.zenlador.android.findjob;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.zenlador.android.findjob.controller.user.UserSession;

import java.time.Duration;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.After;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** What the account tests share: fresh mobiles, typing, toasts and dialogs. */
public abstract class AccountTest extends AppTest {

    /**
     * The counter's start depends on the clock, so separate runs begin at different points; each
     * call takes the next value.
     */
    private static final AtomicInteger SEQ = new AtomicInteger((int) (System.nanoTime() % 1000000));

    /** Statics outlive a test: whatever a test did, the next starts logged out. */
    @After
    public void leaveLoggedOut() {
        UserSession.clearUserInfo();
    }

    /** A mobile no other test has used (the stand-in keeps its users for the whole run). */
    static String newMobile() {
        // A counter value of 123457 gives "13670123457". Taking the value modulo 10000000 and
        // padding it to seven digits keeps every mobile eleven digits long.
        return String.format("1367%07d", SEQ.incrementAndGet() % 10000000);
    }

    static void type(View root, int id, String text) {
        ((EditText) root.findViewById(id)).setText(text);
    }

    static void type(Activity activity, int id, String text) {
        // Searching from the decor view covers the whole window.
        type(activity.getWindow().getDecorView(), id, text);
    }

    static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
    }

    static String string(int id, Object... args) {
        // The args fill the resource's placeholders, as in send_find_password_msg with the mobile.
        return RuntimeEnvironment.getApplication().getString(id, args);
    }

    /** Waits until the latest toast shows the text (the app's toasts carry it in their own view). */
    static void waitForToast(String text) throws InterruptedException {
        try {
            idleUntil(() -> text.equals(latestToast()));
        } catch (AssertionError e) {
            // The rethrown error names the toast that did show, which is more useful than a bare
            // timeout.
            throw new AssertionError("toast \"" + text + "\" not shown; latest: " + latestToast());
        }
        // Resetting stops a later wait for the same text from matching this toast again.
        ShadowToast.reset();
    }

    static String latestToast() {
        Toast toast = ShadowToast.getLatestToast();
        // There is no text when no toast has shown or when a toast has no custom view.
        if (toast == null || toast.getView() == null) {
            return null;
        }
        // Only the app's own toast layout is read, through its R.id.textView; a plain-text toast
        // never matches.
        return ((TextView) toast.getView().findViewById(R.id.textView)).getText().toString();
    }

    static void waitForLogin(boolean in) throws InterruptedException {
        try {
            // Comparing with in lets the same wait cover both login and logout.
            idleUntil(() -> UserSession.isLoggedIn(RuntimeEnvironment.getApplication()) == in);
        } catch (AssertionError e) {
            throw new AssertionError((in ? "not logged in" : "still logged in") + "; latest toast: " + latestToast());
        }
    }

    /** The dialog showing the text, once it shows. */
    static Dialog waitForDialog(String text) throws InterruptedException {
        // A one-element array carries the match out of the lambda, because a lambda cannot assign
        // a local variable.
        Dialog[] found = new Dialog[1];
        try {
            idleUntil(() -> {
                for (Dialog d : ShadowDialog.getShownDialogs()) {
                    // Dialogs that were shown and later dismissed stay in the list, so isShowing
                    // filters them out.
                    if (d.isShowing() && dialogTexts(d).contains(text)) {
                        found[0] = d;
                        return true;
                    }
                }
                return false;
            });
        } catch (AssertionError e) {
            throw new AssertionError("no dialog shows \"" + text + "\"; toast: " + latestToast());
        }
        return found[0];
    }

    /** The texts the dialog shows. */
    static java.util.List<String> dialogTexts(Dialog dialog) {
        return texts(dialog.getWindow().getDecorView());
    }

    /** The texts of the view and the views under it. */
    static java.util.List<String> texts(View v) {
        java.util.List<String> out = new java.util.ArrayList<String>();
        // A hidden view returns nothing, together with its whole subtree. Texts come out depth
        // first in child order.
        if (v.getVisibility() != View.VISIBLE) {
            return out;
        }
        if (v instanceof TextView) {
            out.add(((TextView) v).getText().toString());
        }
        if (v instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
                out.addAll(texts(((android.view.ViewGroup) v).getChildAt(i)));
            }
        }
        return out;
    }

    /** Lets frames run a moment (they are held), so the window attaches and lays out and pagers add their pages. */
    static <T extends Activity> T laidOut(T activity) {
        // Frames are normally held; they are released for 100 ms of main-looper time and held
        // again in finally, even if idling throws.
        ShadowChoreographer.setPaused(false);
        try {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        } finally {
            ShadowChoreographer.setPaused(true);
        }
        return activity;
    }
}
