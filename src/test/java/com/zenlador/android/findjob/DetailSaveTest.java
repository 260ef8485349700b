/*
 * Tests saving jobs from the native detail, the saved list's paging, and two Cordova plugins on
 * web pages. Each save or cancel is confirmed by its toast and then by reopening the "me" tab's
 * saved list, whose rows or empty text show the site's state. The last test drives the login that
 * JobSave starts and hands the login's result back to the web screen, which then completes the
 * save.
 */
package com.zenlador.android.findjob;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;

import com.zenlador.android.findjob.view.activity.login.LoginActivity;
import com.zenlador.android.findjob.view.activity.me.FavJobListActivity;
import com.zenlador.android.findjob.view.activity.me.JobSaveListWebActivity;
import com.zenlador.android.findjob.view.activity.search.JobDetailActivity;
import com.zenlador.android.findjob.view.activity.search.JobDetailWebActivity;

import org.apache.cordova.CallbackContext;
import org.apache.cordova.CordovaPlugin;
import org.apache.cordova.CordovaWebView;
import org.json.JSONArray;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

public class DetailSaveTest extends DetailSupportTest {

    /** A job saved from its detail shows in the saved list of the "me" tab; cancelled, it leaves the list. */
    @Test
    public void savedJobShowsInTheSavedListAndCancelledLeavesIt() throws Exception {
        logIn();
        JobDetailActivity detail = openJob("财务");
        // The title is read now so the saved list can be searched for it afterwards.
        String title = text(detail, R.id.v_job_name);
        detail.findViewById(R.id.fav_btn).performClick();
        waitForToast("收藏成功");

        Activity saved = openFromMe(R.id.fav_job_btn);
        assertTrue(saved instanceof FavJobListActivity);
        waitForText(saved, title);

        detail.findViewById(R.id.fav_btn).performClick();
        waitForToast("已取消收藏");
        Activity again = openFromMe(R.id.fav_job_btn);
        // The only saved job was cancelled, so the list shows its empty text.
        idleUntil(() -> again.findViewById(R.id.empty_tv).isShown());
        assertFalse(visibleTexts(again).contains(title));
    }

    /** The saved list pages on after its last row, so reaching its foot adds no row twice. */
    @Test
    public void savedListPagesOnAfterItsLastRow() throws Exception {
        logIn();
        // Two jobs saved, so the list holds exactly two rows and its count text says 2.
        for (String keyword : new String[] {"财务", "Java"}) {
            openJob(keyword).findViewById(R.id.fav_btn).performClick();
            waitForToast("收藏成功");
        }
        Activity saved = openFromMe(R.id.fav_job_btn);
        ListView list = (ListView) saved.findViewById(R.id.listView);
        waitForText(saved, saved.getString(R.string.fav_job_count, 2));
        assertEquals(2, jobRows(list));
        for (int i = 0; i < 3; i++) {
            // Reports a scroll whose visible rows run from 0 to the end, i.e. with the last row in
            // view, the case in which the list may load a further page.
            shadowOf(list).getOnScrollListener().onScroll(list, 0, list.getCount(), list.getCount());
            // Gives the list a chance to change its row count from 2; three rounds give any
            // repeated page three chances to add rows.
            settle(() -> jobRows(list) != 2);
        }
        // Still two rows: no page after the last brought back a row already listed.
        assertEquals(2, jobRows(list));
    }

    /**
     * The web job page's plugin saves as the page asks (JobSave with the job ids) and a second save of
     * the same job is refused by the site, whose message the plugin shows.
     */
    @Test
    public void webJobPageSavesThroughItsPlugin() throws Exception {
        logIn();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), JobDetailWebActivity.class);
        intent.putExtra(JobDetailWebActivity.EXTRA_JOB_ID, "j11");
        intent.putExtra(JobDetailWebActivity.EXTRA_COM_URL, "qinghe");
        intent.putExtra(JobDetailWebActivity.EXTRA_COM_NAME, "杭州青禾教育咨询有限公司");
        JobDetailWebActivity web = Robolectric.buildActivity(JobDetailWebActivity.class, intent).setup().get();
        CordovaWebView view = (CordovaWebView) web.findViewById(R.id.cordovaWebView);
        CordovaPlugin plugin = view.pluginManager.getPlugin("JobDetailPlugin");
        JSONArray args = new JSONArray("[{\"userId\":\"\",\"jobIds\":[\"j11\"]}]");

        // execute returns true when the plugin handles the action.
        assertTrue(plugin.execute("JobSave", args, new CallbackContext("1", view)));
        waitForToast("收藏成功");
        // The same arguments again: the job is already saved, and the plugin shows the site's
        // refusal.
        plugin.execute("JobSave", args, new CallbackContext("2", view));
        waitForToast("该职位已收藏");
    }

    /**
     * The saved list's web page: JobSave when not logged in asks to log in and saves once logged in;
     * JobCancel takes the job out of the saved list again.
     */
    @Test
    public void webSavedListPluginSavesAfterLoginAndCancels() throws Exception {
        // A fresh address from nanoTime, so repeated runs do not meet an existing user.
        String email = "websave" + System.nanoTime() + "@mail.example";
        api().addUser(email, "", "secret12");
        // The web screen is opened with no one logged in, so JobSave first has to start the login.
        JobSaveListWebActivity web = Robolectric.buildActivity(JobSaveListWebActivity.class).setup().get();
        CordovaWebView view = (CordovaWebView) web.findViewById(R.id.cordovaWebView);
        CordovaPlugin plugin = view.pluginManager.getPlugin("JobPlugin");
        JSONArray j7 = new JSONArray("[{\"jobIds\":[\"j7\"]}]");

        clearStarted();
        plugin.execute("JobSave", j7, new CallbackContext("1", view));
        // The intent of the screen JobSave started; it builds LoginActivity and is later passed
        // back as the request.
        Intent loginIntent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertTrue(loginIntent.getComponent().getClassName().endsWith("LoginActivity"));
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, loginIntent).setup().get();
        ((EditText) login.findViewById(R.id.account_edit)).setText(email);
        ((EditText) login.findViewById(R.id.password_et)).setText("secret12");
        login.findViewById(R.id.login_btn).performClick();
        idleUntil(login::isFinishing);
        // Hands the login's result code and intent to the web screen as its activity result, after
        // which the save completes.
        shadowOf(web).receiveResult(loginIntent, shadowOf(login).getResultCode(), shadowOf(login).getResultIntent());
        waitForToast("收藏成功");
        Activity saved = openFromMe(R.id.fav_job_btn);
        waitForText(saved, "理财销售经理");

        plugin.execute("JobCancel", j7, new CallbackContext("2", view));
        waitForToast("已取消收藏");
        Activity again = openFromMe(R.id.fav_job_btn);
        idleUntil(() -> again.findViewById(R.id.empty_tv).isShown());
    }
}
