/*
 * Drives the app as a user would for the resume tests. It registers a new user through api(),
 * launches from LaunchActivity past the guide, logs in on the resume tab and returns the resume
 * centre, keeping main, mainController, email and userId for later steps. The other helpers read
 * the centre's expandable list and tap a resume's action buttons. They follow each started screen
 * with open(), find and click views by their text, wait for dialogs and toasts, and hand an
 * editor's result back to the screen that started it. Every wait goes through idleUntil, which
 * reports a time out with an AssertionError.
 */
package com.zenlador.android.findjob;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.TextView;

import com.zenlador.android.findjob.controller.dto.ResumeListDto;
import com.zenlador.android.findjob.controller.home.MainTabController;
import com.zenlador.android.findjob.view.activity.home.MainActivity;
import com.zenlador.android.findjob.view.activity.home.ResumeCenterFragment;
import com.zenlador.android.findjob.view.widgets.padView.MyGlowPadView;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * What the resume tests share: a user logged in through the resume tab's login page, the resume
 * centre's list, dialogs and the glow pad's choice.
 */
public abstract class ResumeBaseTest extends AppTest {

    /**
     * Counts logins in this process. Joined with System.nanoTime, it keeps two emails made in the
     * same nanosecond apart, so every login registers a new user and no test sees resumes left by
     * another.
     */
    private static int seq;

    /**
     * The main screen reached after the guide. Later open(main) calls look for the screen it
     * started.
     */
    protected Activity main;
    /**
     * Controller of main, kept so backToMain can pause and resume it.
     */
    protected org.robolectric.android.controller.ActivityController<? extends Activity> mainController;
    protected String email;
    protected String userId;

    /** Adds a user to the stand-in, launches the app and logs in from the resume tab; returns the resume centre. */
    protected ResumeCenterFragment loginToResumeTab() throws Exception {
        // Logs in as person type "1". For this type the empty centre shows padView, which
        // editNewResume and importAndEdit tap.
        return loginToResumeTab("1");
    }

    /** As loginToResumeTab, for a user of the person type (1 白领, 2 应届毕业生, 3 蓝领). */
    protected ResumeCenterFragment loginToResumeTab(String userType) throws Exception {
        email = "resume" + System.nanoTime() + "_" + (++seq) + "@example.com";
        // The password typed on the login page below must match the one registered here.
        userId = api().addUser(email, "", "secret1");
        api().setUserType(email, userType);
        // setup() takes the launcher through create, start and resume, so it has already started
        // the next screen, which open() then builds.
        Activity launcher = org.robolectric.Robolectric.buildActivity(com.zenlador.android.findjob.view.activity.home.LaunchActivity.class).setup().get();
        mainController = open(launcher);
        // A first run may show GuideActivity before main. passGuide must leave it by starting the
        // next screen, which open() follows.
        if (mainController.get() instanceof com.zenlador.android.findjob.view.activity.guide.GuideActivity) {
            mainController = open(passGuide(mainController.get()));
        }
        main = mainController.get();
        // Without a session, tapping the resume tab shows the login page. The wait is for its
        // button to be on screen, not just inflated.
        main.findViewById(R.id.resume_fragment_btn).performClick();
        idleUntil(() -> main.findViewById(R.id.login_btn) != null && main.findViewById(R.id.login_btn).isShown());
        ((EditText) main.findViewById(R.id.account_edit)).setText(email);
        ((EditText) main.findViewById(R.id.password_et)).setText("secret1");
        main.findViewById(R.id.login_btn).performClick();
        // shown() is null until the fragment is added and visible, so this waits for the tab
        // switch that the login causes.
        idleUntil(() -> shown() instanceof ResumeCenterFragment);
        ResumeCenterFragment centre = (ResumeCenterFragment) shown();
        // The fragment shows before its list answers. Waiting here means callers read either a
        // loaded list or the empty page.
        idleUntil(() -> listLoaded(centre));
        return centre;
    }

    /**
     * Null when the current fragment is absent, not added or hidden. An instanceof test on the
     * result therefore fails until the fragment is really on screen.
     */
    private static Fragment shown() {
        Fragment f = MainTabController.getCurrentFragment();
        return f != null && f.isAdded() && !f.isHidden() ? f : null;
    }

    /** The list has answered: either it shows resumes, or the empty page shows the one pad for the user's type. */
    protected static boolean listLoaded(ResumeCenterFragment centre) {
        View v = centre.getView();
        // Grouped as (rl_container visible and at least one of padView and padViewTwoOptions gone)
        // or at least one resume listed. For a type "3" user, padView is the pad that goes.
        return v.findViewById(R.id.rl_container).getVisibility() == View.VISIBLE
                && (v.findViewById(R.id.padView).getVisibility() == View.GONE
                        || v.findViewById(R.id.padViewTwoOptions).getVisibility() == View.GONE)
                || resumes(centre).size() > 0;
    }

    protected static ExpandableListView list(ResumeCenterFragment centre) {
        return (ExpandableListView) centre.getView().findViewById(R.id.expand_list_view);
    }

    /** The resumes the centre's list shows, top to bottom. */
    protected static List<ResumeListDto> resumes(ResumeCenterFragment centre) {
        List<ResumeListDto> out = new ArrayList<ResumeListDto>();
        ExpandableListView l = list(centre);
        // A list without an adapter, or a hidden one, counts as no resumes, which is what the
        // empty page shows.
        if (l.getExpandableListAdapter() == null || l.getVisibility() != View.VISIBLE) {
            return out;
        }
        // Each group is one resume. The children, the action rows, are not read.
        for (int i = 0; i < l.getExpandableListAdapter().getGroupCount(); i++) {
            out.add((ResumeListDto) l.getExpandableListAdapter().getGroup(i));
        }
        return out;
    }

    /**
     * Names in list order. Tests find a resume's position with indexOf on this list, which gives
     * -1 when the name is absent.
     */
    protected static List<String> names(ResumeCenterFragment centre) {
        List<String> out = new ArrayList<String>();
        for (ResumeListDto d : resumes(centre)) {
            out.add(d.getName());
        }
        return out;
    }

    /** Taps the group of the resume, then the action button (R.id.refresh_btn ...) of its opened row. */
    protected static void act(ResumeCenterFragment centre, int group, int buttonId) throws Exception {
        // Drops earlier toasts, so a waitToast after the action sees only what this action shows.
        ShadowToast.reset();
        ExpandableListView l = list(centre);
        // Clicks the group at its flat position, as a tap would, so the list's own group click
        // handling runs before the row is built.
        l.performItemClick(null, l.getFlatListPosition(ExpandableListView.getPackedPositionForGroup(group)), 0);
        // The action row is asked from the adapter as child 0 of the group, not searched among the
        // list's children. The buttons clicked are therefore the ones the adapter wires for that
        // group.
        View row = ((com.zenlador.android.findjob.view.widgets.animExpList.AnimatedExpandableListView.AnimatedExpandableListAdapter) l
                .getExpandableListAdapter()).getRealChildView(group, 0, true, null, l);
        row.findViewById(buttonId).performClick();
    }

    /** The activity that from started next, created and resumed, with its controller (to pause, resume, finish). */
    protected static org.robolectric.android.controller.ActivityController<? extends Activity> open(Activity from)
            throws Exception {
        // A one-cell array, because the lambda below can only assign through an effectively final
        // reference.
        final android.content.Intent[] next = new android.content.Intent[1];
        // Polls until some activity has been started. getNextStartedActivity takes the intent off
        // the queue, so each call follows a different start.
        idleUntil(() -> (next[0] = shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        // The class is read from the intent's component, so the start must have been an explicit
        // intent.
        Class<? extends Activity> type = Class.forName(next[0].getComponent().getClassName()).asSubclass(Activity.class);
        // The new activity is built with the very intent it was started with, so its extras reach
        // it. setup() runs it through create, start and resume.
        return org.robolectric.Robolectric.buildActivity(type, next[0]).setup();
    }

    /** Back on the main screen from another one: main resumes as the system would. */
    protected void backToMain() {
        // Pausing and then resuming main runs its resume code again. Tests then wait for the
        // centre's list to change after it.
        mainController.pause().resume();
    }

    /** Runs the pad's choice as a drag of the icon into the circle would. */
    protected static MyGlowPadView.OnChooseListener padChoice(View pad) throws Exception {
        // Reads the pad's private chooseListener by reflection, so calling its methods skips the
        // drag gesture. Renaming that field breaks every test that creates a resume.
        Field f = MyGlowPadView.class.getDeclaredField("chooseListener");
        f.setAccessible(true);
        return (MyGlowPadView.OnChooseListener) f.get(pad);
    }

    /** Clicks the visible view showing the text (or its clickable parent) under root. */
    protected static void clickText(View root, String text) {
        View v = find(root, text);
        if (v == null) {
            throw new AssertionError("no view shows " + text);
        }
        // Climbs from the text view to its nearest clickable ancestor. If none is found, it stops
        // at the root and clicks the view it reached.
        while (!v.isClickable() && v.getParent() instanceof View) {
            v = (View) v.getParent();
        }
        v.performClick();
    }

    /** Taps the item showing the text in the first list under root (a dialog's items). */
    protected static void clickItem(View root, String text) {
        android.widget.ListView l = firstList(root);
        // A missing list and an absent item both end in the AssertionError. Items are compared by
        // their String.valueOf text.
        for (int i = 0; l != null && i < l.getAdapter().getCount(); i++) {
            if (text.equals(String.valueOf(l.getAdapter().getItem(i)))) {
                l.performItemClick(null, i, i);
                return;
            }
        }
        throw new AssertionError("no item " + text);
    }

    /**
     * Depth first, children in order, the root itself included. The first ListView met is
     * returned, or null when there is none.
     */
    private static android.widget.ListView firstList(View v) {
        if (v instanceof android.widget.ListView) {
            return (android.widget.ListView) v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                android.widget.ListView l = firstList(((ViewGroup) v).getChildAt(i));
                if (l != null) {
                    return l;
                }
            }
        }
        return null;
    }

    protected static View find(View view, String text) {
        // A view that is not VISIBLE hides its whole subtree from the search, even if children are
        // marked visible.
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        // The whole text must match. contentEquals compares against any CharSequence, spanned text
        // included.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) view;
            for (int i = 0; i < g.getChildCount(); i++) {
                View found = find(g.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The latest dialog shown, other than the loading one, once it shows. */
    protected static View dialog() throws InterruptedException {
        try {
            // All three conditions read the latest dialog. If a ProgressDialog shows after the
            // wanted dialog, the wait goes on.
            idleUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                    && !(ShadowDialog.getLatestDialog() instanceof android.app.ProgressDialog));
        } catch (AssertionError e) {
            // idleUntil reports its time out as an AssertionError. The last toast is added because
            // it often says why no dialog came.
            throw new AssertionError("no dialog shows; toast " + toast());
        }
        // The decor view is the root of the dialog's window, so find, clickText and clickItem
        // search its whole tree.
        return ShadowDialog.getLatestDialog().getWindow().getDecorView();
    }

    /** Forgets the toasts shown so far, so that a wait sees only the next one. */
    protected static void clearToast() {
        ShadowToast.reset();
    }

    /** Waits for the toast with the text; on time out says which toast showed last. */
    protected static void waitToast(String text) throws InterruptedException {
        try {
            // The whole text must match. A null toast never equals it, so the wait goes on until a
            // toast shows.
            idleUntil(() -> text.equals(toast()));
        } catch (AssertionError e) {
            throw new AssertionError("expected toast " + text + ", last: " + toast());
        }
    }

    /** The text of the latest toast (the app's toasts carry their own view), null when none showed since the last reset. */
    protected static String toast() {
        android.widget.Toast t = ShadowToast.getLatestToast();
        if (t == null) {
            return null;
        }
        // A toast view without R.id.textView, or a toast with no view, falls back to the text
        // Robolectric recorded.
        TextView text = t.getView() == null ? null : (TextView) t.getView().findViewById(R.id.textView);
        return text != null ? text.getText().toString() : ShadowToast.getTextOfLatestToast();
    }

    protected static String str(int id) {
        return org.robolectric.RuntimeEnvironment.getApplication().getString(id);
    }

    /**
     * Set by editNewResume and importAndEdit. editFirst and the preview test read it after
     * backToMain.
     */
    protected ResumeCenterFragment centre;

    /** A new resume from the centre's pad, opened in EditResumeActivity once its parts are listed. */
    protected org.robolectric.android.controller.ActivityController<? extends Activity> editNewResume() throws Exception {
        centre = loginToResumeTab();
        View pad = centre.getView().findViewById(R.id.padView);
        // A standard resume. Its editor opens at once and is torn down unedited just below.
        padChoice(pad).onStandardSelected(pad);
        // The screen the pad started is built and then closed. After main resumes, the list is
        // expected to show the one new resume.
        open(main).pause().stop().destroy();
        backToMain();
        idleUntil(() -> resumes(centre).size() == 1);
        return editFirst();
    }

    protected org.robolectric.android.controller.ActivityController<? extends Activity> editFirst() throws Exception {
        // Always acts on group 0, the top of the list.
        idleUntil(() -> !resumes(centre).isEmpty());
        act(centre, 0, R.id.edit_btn);
        org.robolectric.android.controller.ActivityController<? extends Activity> edit = open(main);
        org.junit.Assert.assertTrue(edit.get() instanceof com.zenlador.android.findjob.view.activity.resume.EditResumeActivity);
        // require_list fills only once the resume's parts arrive, so callers may read rows as soon
        // as this returns.
        idleUntil(() -> ((android.widget.ListView) edit.get().findViewById(R.id.require_list)).getAdapter().getCount() > 0);
        return edit;
    }

    /** The part's row (in the required or optional list) by its Chinese name: {list, position}. */
    protected static Object[] row(Activity edit, String name) {
        // Required parts are searched before optional ones, and the first row with the name wins.
        for (int id : new int[] {R.id.require_list, R.id.optional_list}) {
            android.widget.ListView l = (android.widget.ListView) edit.findViewById(id);
            for (int i = 0; i < l.getAdapter().getCount(); i++) {
                if (name.equals(((com.zenlador.android.findjob.controller.dto.ResumeFieldListDto) l.getAdapter().getItem(i)).getFieldNameCh())) {
                    return new Object[] {l, i};
                }
            }
        }
        throw new AssertionError("no part " + name);
    }

    protected static String status(Activity edit, String name) {
        Object[] r = row(edit, name);
        // Tests compare getCompleteCh with "1" to mean the part is complete.
        return ((com.zenlador.android.findjob.controller.dto.ResumeFieldListDto) ((android.widget.ListView) r[0]).getAdapter().getItem((Integer) r[1])).getCompleteCh();
    }

    /** Taps the part's row and returns the editor it opens. */
    protected static org.robolectric.android.controller.ActivityController<? extends Activity> openPart(Activity edit, String name) throws Exception {
        Object[] r = row(edit, name);
        android.widget.ListView l = (android.widget.ListView) r[0];
        l.performItemClick(null, (Integer) r[1], 0);
        return open(edit);
    }

    /** Hands the editor's result back to the screen that started it, as the system does on finish. */
    protected static void returnResult(Activity from, org.robolectric.android.controller.ActivityController<? extends Activity> editor) {
        // receiveResult matches the request by the intent the editor was started with. The
        // starter's onActivityResult then gets the editor's result code and data.
        shadowOf(from).receiveResult(editor.getIntent(), shadowOf(editor.get()).getResultCode(),
                shadowOf(editor.get()).getResultIntent());
        // Torn down only after the result is read, because the result is read from the live
        // editor's shadow.
        editor.pause().stop().destroy();
    }

}
