/*
 * Drives applying for a job on Robolectric from the native job detail, from the detail's mail
 * screen and from the web applied list's Cordova plugin. Each test first builds its own state on
 * the test site through logIn and api(), then acts through clicks or plugin.execute and waits for
 * the toast or list text the app shows. Later steps rely on applications made earlier in the same
 * test, so the order of steps matters.
 */
package com.zenlador.android.findjob;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.EditText;
import android.widget.ListView;

import com.zenlador.android.findjob.view.activity.me.ApplyJobListActivity;
import com.zenlador.android.findjob.view.activity.me.JobApplyListWebActivity;
import com.zenlador.android.findjob.view.activity.search.JobApplyActivity;
import com.zenlador.android.findjob.view.activity.search.JobImportResumeActivity;
import com.zenlador.android.findjob.view.activity.search.JobDetailActivity;
import com.zenlador.android.findjob.view.activity.search.SendEmailActivity;

import org.apache.cordova.CallbackContext;
import org.apache.cordova.CordovaPlugin;
import org.apache.cordova.CordovaWebView;
import org.json.JSONArray;
import org.junit.Test;
import org.robolectric.Robolectric;

public class ApplyResumeTest extends DetailSupportTest {

    /**
     * Logged in with a default resume, applying from the detail succeeds and the job shows in the
     * applied list of the "me" tab; applying again within 7 days is refused with the site's message.
     */
    @Test
    public void applyWithTheDefaultResumeListsTheJobAndRefusesASecondApply() throws Exception {
        // The returned id is the user the resume is added under; the true flag makes it the
        // default, which lets the apply button apply at once.
        String userId = logIn();
        api().addResume(userId, "我的简历", true);
        JobDetailActivity detail = openJob("嵌入式");
        detail.findViewById(R.id.apply_btn).performClick();
        waitForToast("操作成功");

        Activity applied = openFromMe(R.id.apply_job_btn);
        assertTrue(applied instanceof ApplyJobListActivity);
        waitForText(applied, "嵌入式软件工程师");

        // The same detail screen is reused, so this second click applies for the job just applied
        // for and meets the site's 7-day refusal.
        detail.findViewById(R.id.apply_btn).performClick();
        waitForToast("7天内已申请过该职位");
    }

    /** The detail's send button opens the mail screen; a malformed address is refused, a good one sent. */
    @Test
    public void sendJobByEmailChecksTheAddresses() throws Exception {
        JobDetailActivity detail = openJob("会计");
        // Cleared right before the click, so follow reads the screen this click starts.
        clearStarted();
        detail.findViewById(R.id.send_btn).performClick();
        SendEmailActivity send = (SendEmailActivity) follow(detail);
        EditText from = (EditText) send.findViewById(R.id.vdet_send_email);
        EditText to = (EditText) send.findViewById(R.id.vdet_to_email);

        // Each try breaks one rule: first a recipient with no dot in its domain (the generic
        // format message), then a sender with two @, then two recipients on a screen that takes
        // one.
        from.setText("me@mail.example");
        to.setText("hr@mail");
        send.findViewById(R.id.ok_btn).performClick();
        waitForToast("邮箱格式不正确");
        from.setText("me@@mail.example");
        to.setText("hr@mail.example");
        send.findViewById(R.id.ok_btn).performClick();
        waitForToast("发件人邮箱格式不正确");
        from.setText("me@mail.example");
        to.setText("hr@mail.example,boss@mail.example");
        send.findViewById(R.id.ok_btn).performClick();
        waitForToast("只能填写一个收件人邮箱");

        to.setText("hr@mail.example");
        send.findViewById(R.id.ok_btn).performClick();
        waitForToast("发送成功");
    }

    /**
     * The web list's plugin: JobApply with no resume leads to importing one; with resumes but no
     * default to choosing one (JobApplyActivity: refused without a choice, then applied); with a default it
     * applies at once, and a job applied within 7 days is refused.
     */
    @Test
    public void webPluginApplyFollowsTheUsersResumes() throws Exception {
        String userId = logIn();
        JobApplyListWebActivity web = Robolectric.buildActivity(JobApplyListWebActivity.class).setup().get();
        CordovaWebView view = (CordovaWebView) web.findViewById(R.id.cordovaWebView);
        CordovaPlugin plugin = view.pluginManager.getPlugin("JobPlugin");
        // The plugin's arguments are one object whose jobIds array names the jobs; the same array
        // serves every later call for j3.
        JSONArray j3 = new JSONArray("[{\"jobIds\":[\"j3\"]}]");

        clearStarted();
        // The new user has no resume yet, so the plugin starts the import screen instead of
        // applying.
        plugin.execute("JobApply", j3, new CallbackContext("1", view));
        assertTrue(follow(web) instanceof JobImportResumeActivity);

        api().addResume(userId, "测试简历一", false);
        api().addResume(userId, "测试简历二", false);
        plugin.execute("JobApply", j3, new CallbackContext("2", view));
        JobApplyActivity choose = (JobApplyActivity) follow(web);
        choose.findViewById(R.id.apply_btn).performClick();
        waitForToast("请先选择简历");
        ListView resumes = (ListView) choose.findViewById(R.id.listView);
        // A tap on the title in the first row's view chooses that resume; without a choice the
        // apply button showed the prompt above.
        resumes.getAdapter().getView(0, null, resumes).findViewById(R.id.title).performClick();
        choose.findViewById(R.id.apply_btn).performClick();
        waitForToast("操作成功");

        api().addResume(userId, "默认简历", true);
        // j3 was applied for through the chooser above, so even with a default resume the site
        // refuses it.
        plugin.execute("JobApply", j3, new CallbackContext("3", view));
        waitForToast("7天内已申请过该职位");
        // j4 has not been applied for, so the default resume applies at once with no screen in
        // between.
        plugin.execute("JobApply", new JSONArray("[{\"jobIds\":[\"j4\"]}]"), new CallbackContext("4", view));
        waitForToast("操作成功");
        Activity applied = openFromMe(R.id.apply_job_btn);
        waitForText(applied, "客服专员");
        waitForText(applied, "软件测试工程师");
    }
}
