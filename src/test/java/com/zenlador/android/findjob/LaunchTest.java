/*
 * Tests of the app's start. They cover the launch path to the main screen and its tabs, and the
 * guide shown on a first start, which later starts skip. They also cover the exit dialog of a main
 * screen built after an earlier one was left. shownTab reads MainTabController's current fragment
 * once it is added and not hidden, and the tab assertions rely on it.
 */
package com.zenlador.android.findjob;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.zenlador.android.findjob.controller.guide.GuideState;
import com.zenlador.android.findjob.controller.home.MainTabController;
import com.zenlador.android.findjob.view.activity.guide.GuideActivity;
import com.zenlador.android.findjob.view.activity.home.FindJobFragment;
import com.zenlador.android.findjob.view.activity.home.LoginFragment;
import com.zenlador.android.findjob.view.activity.home.MainActivity;
import com.zenlador.android.findjob.view.activity.home.MeFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

public class LaunchTest extends AppTest {

    /** The launcher's screen loads the base data and opens the main screen; each tab shows its page. */
    @Test
    public void launchOpensTheMainScreenWhoseTabsShowTheirPages() throws Exception {
        Activity main = launch();
        assertTrue(main instanceof MainActivity);
        assertTrue(shownTab() instanceof FindJobFragment);

        main.findViewById(R.id.resume_fragment_btn).performClick();
        assertTrue("not logged in, the resume tab asks to log in", shownTab() instanceof LoginFragment);
        main.findViewById(R.id.account_fragment_btn).performClick();
        assertTrue(shownTab() instanceof MeFragment);
        main.findViewById(R.id.search_fragment_btn).performClick();
        assertTrue(shownTab() instanceof FindJobFragment);
    }

    /** A first start shows the guide; its pages swipe, only the last one offers the button, and it enters the main screen for good. */
    @Test
    public void guidePagesLeadToTheMainScreen() throws Exception {
        GuideActivity guide = (GuideActivity) firstScreen();
        ViewPager pager = (ViewPager) guide.findViewById(R.id.vp_guide);
        View tryButton = guide.findViewById(R.id.try_btn);

        // Index 1 is taken as a page before the last. assertFalse on VISIBLE accepts the button
        // being either INVISIBLE or GONE.
        pager.setCurrentItem(1);
        assertFalse(tryButton.getVisibility() == View.VISIBLE);
        // The last page is count - 1, whatever the number of pages.
        pager.setCurrentItem(pager.getAdapter().getCount() - 1);
        assertEquals(View.VISIBLE, tryButton.getVisibility());

        tryButton.performClick();
        assertTrue(follow(guide) instanceof MainActivity);
        assertTrue(guide.isFinishing());
        // Calling firstScreen a second time checks that finishing the guide was remembered.
        assertTrue("the next start opens the main screen", firstScreen() instanceof MainActivity);
    }

    /** Leaving: a second main screen opened after the first was left asks to exit with a dialog of its own. */
    @Test
    public void backOnAReopenedMainScreenShowsItsOwnExitDialog() throws Exception {
        launch();
        ActivityController<MainActivity> first = Robolectric.buildActivity(MainActivity.class).setup();
        first.get().onBackPressed();
        ShadowDialog.getLatestDialog().dismiss();
        // The first screen shows its exit dialog and dismisses it, then goes to the background
        // through pause and stop. It is not destroyed, so both screens exist when the second one
        // asks.
        first.pause().stop();

        MainActivity second = Robolectric.buildActivity(MainActivity.class).setup().get();
        second.onBackPressed();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        Context owner = ShadowDialog.getLatestDialog().getContext();
        // A dialog's context may wrap the activity, for example in a theme wrapper. Unwrapping
        // base contexts until an Activity appears gives the dialog's owner. The cast expects every
        // non-activity context in that chain to be a ContextWrapper.
        while (!(owner instanceof Activity)) {
            owner = ((ContextWrapper) owner).getBaseContext();
        }
        // assertSame requires the dialog to belong to the second screen, not to the first one that
        // still exists.
        assertSame(second, owner);
    }

    private static Fragment shownTab() throws InterruptedException {
        // Tab switches go through fragment transactions, so the test waits until the current
        // fragment is added and shown before checking its type.
        idleUntil(() -> MainTabController.getCurrentFragment().isAdded() && !MainTabController.getCurrentFragment().isHidden());
        return MainTabController.getCurrentFragment();
    }
}
