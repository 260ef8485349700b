/*
 * Helpers for the tests of the job detail and the screens reached from it. Each test starts the
 * app in startApp and keeps the main screen in main, which openFromMe clicks through. logIn
 * registers a new user and logs in through the login screen. openJob chains searchJobs, clickJob
 * and a wait to reach a job's detail. USERS is one counter for the whole run, so the e-mail
 * addresses and mobile numbers built from it differ between tests. A failed wait is rethrown with
 * the texts on screen, so the failure shows what appeared instead.
 */
package com.zenlador.android.findjob;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.zenlador.android.findjob.controller.dto.SearchConditionDto;
import com.zenlador.android.findjob.controller.user.UserSession;
import com.zenlador.android.findjob.view.activity.login.LoginActivity;
import com.zenlador.android.findjob.view.activity.search.JobDetailActivity;
import com.zenlador.android.findjob.view.activity.search.JobListActivity;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** What the detail, save, apply, send and viewed-jobs tests share: logging in and opening a job from the job list. */
public abstract class DetailSupportTest extends AppTest {

    /**
     * This counter is static and never reset. Because incrementAndGet gives every call a different
     * number, two calls in the same nanosecond still build different values.
     */
    private static final AtomicInteger USERS = new AtomicInteger();

    /** Each test starts from the app's start, which registers the client with the API before other requests. */
    @Before
    public void startApp() throws InterruptedException {
        // The screen is kept in a field because openFromMe clicks the "me" tab on this very
        // activity.
        main = launch();
    }

    /** The main screen the app's start opened. */
    Activity main;

    /** Opens the first job that the keyword finds, from the job list, and waits for its detail. */
    static JobDetailActivity openJob(String keyword) throws InterruptedException {
        JobListActivity list = searchJobs(keyword);
        // Index 0 means the first job row; clickJob adds the header rows itself.
        clickJob((ListView) list.findViewById(R.id.listView), 0);
        JobDetailActivity detail = (JobDetailActivity) follow(list);
        // The detail fills the job name only after its data arrives, so a non-empty name marks it
        // as loaded. text returns "" while the view is missing, so this check never meets a null.
        idleUntil(() -> text(detail, R.id.v_job_name).length() > 0);
        return detail;
    }

    /** Opens an entry of the "me" tab (R.id.fav_job_btn, apply_job_btn, scan_job_btn) and returns its screen. */
    Activity openFromMe(int entry) throws InterruptedException {
        // The entry views belong to the "me" tab, so that tab is opened first.
        main.findViewById(R.id.account_fragment_btn).performClick();
        // findViewById is tested for null before isShown because the tab's views may not exist
        // yet.
        idleUntil(() -> main.findViewById(entry) != null && main.findViewById(entry).isShown());
        // The queue of started activities is emptied first, so the next activity read from it is
        // the one this click starts.
        clearStarted();
        main.findViewById(entry).performClick();
        return follow(main);
    }

    /** Adds a user to the stand-in and logs in through the app's login screen; returns the user id. */
    static String logIn() throws InterruptedException {
        // The counter and the clock together make an address no earlier call used. For example,
        // the third call gives "detail3_" followed by the nanoTime value.
        String email = "detail" + USERS.incrementAndGet() + "_" + System.nanoTime() + "@mail.example";
        String userId = api().addUser(email, "", "secret12");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class);
        intent.putExtra("regist_source", 600);
        // setup() drives the activity through create, start and resume, so its views exist before
        // the fields are filled.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, intent).setup().get();
        ((EditText) login.findViewById(R.id.account_edit)).setText(email);
        ((EditText) login.findViewById(R.id.password_et)).setText("secret12");
        login.findViewById(R.id.login_btn).performClick();
        // Two things must hold before going on: the session reports a login, and the login screen
        // is finishing.
        idleUntil(() -> UserSession.isLoggedIn(login) && login.isFinishing());
        // The session must belong to this user, whose id addUser returned, and not to a user left
        // logged in earlier.
        assertTrue(userId.equals(UserSession.getUserId()));
        return userId;
    }

    /** A mobile number no account has yet (the stand-in keeps its accounts for the whole run). */
    static String newMobile() {
        // The sum starts at the nine-digit 100000000, and substring(1) drops its leading 1,
        // leaving eight digits. For example, counter 1 and nanoTime % 10000000 = 5 give 100007924,
        // so the number is 13900007924. The sum stays at nine digits while counter * 7919 plus the
        // remainder stays below 900000000.
        return "139" + String.valueOf(100000000L + USERS.incrementAndGet() * 7919L + System.nanoTime() % 10000000L).substring(1);
    }

    /** Searches the keyword in the job list and returns the list screen once its first page shows. */
    static JobListActivity searchJobs(String keyword) throws InterruptedException {
        SearchConditionDto condition = new SearchConditionDto();
        condition.setKeyword(keyword);
        condition.setWorkPlace(new ArrayList<String>());
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), JobListActivity.class);
        intent.putExtra(JobListActivity.EXTRA_CONDITION, condition);
        JobListActivity list = Robolectric.buildActivity(JobListActivity.class, intent).setup().get();
        ListView listView = (ListView) list.findViewById(R.id.listView);
        try {
            // The adapter is checked first because jobRows calls getAdapter with no null check. A
            // count above zero means at least one job row apart from the header and footer rows.
            idleUntil(() -> listView.getAdapter() != null && jobRows(listView) > 0);
        } catch (AssertionError e) {
            // The error carries the screen's texts, so a search that listed nothing shows what
            // appeared instead.
            throw new AssertionError("no jobs listed; shown: " + visibleTexts(list));
        }
        return list;
    }

    /** Clicks the job at index (0 = first job) of a list whose job rows follow its header rows. */
    static void clickJob(ListView listView, int index) {
        // ListView positions count the header rows too: with one header, job index 0 is row 1.
        int row = listView.getHeaderViewsCount() + index;
        // A row view made by the adapter is passed as the clicked view. performItemClick then
        // calls the list's item click listener with that row's position and id.
        View view = listView.getAdapter().getView(row, null, listView);
        listView.performItemClick(view, row, listView.getAdapter().getItemId(row));
    }

    /**
     * When a list has headers or footers, its adapter counts them as well, so they are subtracted.
     * For example, 12 entries with one header and one footer give 10 job rows.
     */
    static int jobRows(ListView listView) {
        return listView.getAdapter().getCount() - listView.getHeaderViewsCount() - listView.getFooterViewsCount();
    }

    /** Waits for the activity's visible texts to hold the text. */
    static void waitForText(Activity activity, String text) throws InterruptedException {
        try {
            // contains is called on the list of texts, so the text must equal one whole visible
            // text, not merely a part of one.
            idleUntil(() -> visibleTexts(activity).contains(text));
        } catch (AssertionError e) {
            throw new AssertionError("\"" + text + "\" not shown; shown: " + visibleTexts(activity));
        }
    }

    /** Waits until the latest toast (the app's own toast view) shows the text. */
    static void waitForToast(String text) throws InterruptedException {
        try {
            // text is the receiver of equals, so a null toast text is simply no match.
            idleUntil(() -> text.equals(toastText()));
        } catch (AssertionError e) {
            throw new AssertionError("toast \"" + text + "\" not shown; latest: " + toastText());
        }
    }

    /**
     * The app's toasts carry their own view holding a textView. A toast with no custom view falls
     * back to Robolectric's record of the plain toast text. The method returns null when the
     * custom view has no such TextView.
     */
    static String toastText() {
        android.widget.Toast toast = ShadowToast.getLatestToast();
        if (toast == null || toast.getView() == null) {
            return ShadowToast.getTextOfLatestToast();
        }
        View view = toast.getView().findViewById(R.id.textView);
        return view instanceof TextView ? ((TextView) view).getText().toString() : null;
    }

    /** The text of the view with the id under the activity, "" while there is none. */
    static String text(Activity activity, int id) {
        View view = activity.findViewById(id);
        // instanceof is false for null too, so a missing view gives "".
        return view instanceof TextView ? ((TextView) view).getText().toString() : "";
    }

    static void clearStarted() {
        // getNextStartedActivity removes the intent it returns, so looping until it returns null
        // empties the queue.
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) {
            // drop activities started before
        }
    }
}
