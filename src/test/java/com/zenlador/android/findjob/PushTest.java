/*
 * Drives push broadcasts through the running app and checks what they leave behind: notifications
 * in the shadow NotificationManager, activities started on the application, and the alias and tags
 * held by JPushInterface. push builds each broadcast with its type and text packed as JSON in
 * EXTRA_EXTRA, started takes the next started activity and notifications reads the shadow manager.
 * Both tests rely on AppTest's idleUntil to let the app's work run until a condition holds. The
 * first test follows a resume message from its notification through login to the download list;
 * the second checks routing by message type and the conditions that drop a message.
 */
package com.zenlador.android.findjob;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import cn.jpush.android.api.JPushInterface;

import com.zenlador.android.findjob.controller.user.UserSession;
import com.zenlador.android.findjob.module.jpush.JPushNotifier;
import com.zenlador.android.findjob.module.storage.PreferenceStore;
import com.zenlador.android.findjob.view.activity.home.WebViewActivity;
import com.zenlador.android.findjob.view.activity.login.LoginActivity;
import com.zenlador.android.findjob.view.activity.me.ResumeDownloadListWebActivity;

import java.util.Arrays;
import java.util.LinkedHashSet;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNotificationManager;

/**
 * Extends AppTest for launch, api, follow and idleUntil.
 */
public class PushTest extends AppTest {

    /**
     * A resume-download message arrives while logged out; its notification opens the login, and once
     * logged in the device's push alias is the user's (set again after JPush timed out) and the download list opens.
     */
    @Test
    public void downloadMessageNotifiesAndLeadsThroughLoginToTheList() throws Exception {
        // The account is created on the server first so the login below with the same phone-less
        // credentials succeeds; its id is what the alias must end up as.
        String userId = api().addUser("push@example.com", "13800000026", "secret26");
        Activity main = launch();
        // Waits until the device has its unregistered user id and JPush carries it as the alias;
        // the second test shows a message arriving before that id exists is dropped.
        idleUntil(() -> !TextUtils.isEmpty(UserSession.getUnRegUserIdValue())
                && UserSession.getUnRegUserIdValue().equals(JPushInterface.getAlias()));

        // A "resume" message with empty txt; its message text becomes the notification text, and
        // the title comes from EXTRA_TITLE, which push always sets.
        push(JPushInterface.ACTION_MESSAGE_RECEIVED, "resume", "", "北京云帆科技有限公司下载了您的简历");
        idleUntil(() -> notifications().getNotification(JPushNotifier.NOTIFY_ID_RESUME) != null);
        Notification shown = notifications().getNotification(JPushNotifier.NOTIFY_ID_RESUME);
        assertEquals("简历动态", shown.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        assertEquals("北京云帆科技有限公司下载了您的简历", shown.extras.getCharSequence(Notification.EXTRA_TEXT).toString());

        // Fires the notification's PendingIntent; with no one logged in this leads to
        // LoginActivity rather than straight to the list.
        shown.contentIntent.send();
        Activity login = follow(main);
        assertTrue(login instanceof LoginActivity);
        // Makes 6002 JPush's next answer, so the alias set during login is not applied at once:
        // the assertion near the end expects the alias to still be the device id, and the final
        // wait expects a later retry to set it to userId.
        JPushInterface.answerNext(6002);
        ((EditText) login.findViewById(R.id.account_edit)).setText("push@example.com");
        ((EditText) login.findViewById(R.id.password_et)).setText("secret26");
        login.findViewById(R.id.login_btn).performClick();
        // After login the app starts the download list itself, the target the notification was
        // heading for.
        Intent next = started();
        assertEquals(ResumeDownloadListWebActivity.class.getName(), next.getComponent().getClassName());
        Activity list = Robolectric.buildActivity(ResumeDownloadListWebActivity.class, next).setup().get();
        WebView page = SettingTest.find(list.getWindow().getDecorView(), WebView.class);
        String listUrl = shadowOf(page).getLastLoadedUrl();
        // Only the start of the URL is checked; anything appended after it is not asserted.
        assertTrue(listUrl.startsWith("http://m.jobsite.example/resume/downlist"));
        // Robolectric's WebView does not call its client by itself, so the page start is delivered
        // by hand; that handling sets the title bar text checked next.
        shadowOf(page).getWebViewClient().onPageStarted(page, listUrl, null);
        assertEquals("谁下载了我的简历", ((TextView) list.findViewById(R.id.title_text)).getText().toString());
        page.loadUrl("http://m.jobsite.example/com/c2");
        // A redirect to a login URL while logged in must not show login; the client reloads the
        // list URL instead, as the next assertion shows.
        shadowOf(page).getWebViewClient().shouldOverrideUrlLoading(page, "http://m.jobsite.example/login?from=downlist");
        assertEquals("the login page is not shown: the list loads again", listUrl, shadowOf(page).getLastLoadedUrl());
        assertEquals("the alias call timed out and is not yet retried", UserSession.getUnRegUserIdValue(), JPushInterface.getAlias());
        // Ends only once a retry has set the alias to the logged-in user's id.
        idleUntil(() -> userId.equals(JPushInterface.getAlias()));
    }

    /**
     * An opened "activity" push shows its page; a "tag" message sets the tags; a resume message is not shown
     * when the user switched those pushes off, nor any message before the device has its user id.
     */
    @Test
    public void pushesFollowTheirTypeAndTheUsersSwitches() throws Exception {
        // An opened "activity" notification goes straight to WebViewActivity with its txt as the
        // URL; no notification is posted for it.
        push(JPushInterface.ACTION_NOTIFICATION_OPENED, "activity", "http://m.jobportal.example/help.html", "帮助");
        Activity page = Robolectric.buildActivity(WebViewActivity.class, started()).setup().get();
        WebView web = SettingTest.find(page.getWindow().getDecorView(), WebView.class);
        assertEquals("http://m.jobportal.example/help.html", shadowOf(web).getLastLoadedUrl());

        push(JPushInterface.ACTION_MESSAGE_RECEIVED, "tag", "北京,java", "");
        // The condition is true at once; the call is there so the queued broadcast is handled
        // before the assertions that check it left nothing behind.
        idleUntil(() -> true);
        assertNull("no device user id yet: the message is dropped", notifications().getNotification(JPushNotifier.NOTIFY_ID_WEB));
        // Tags may still be unset, so null counts as not having "java".
        assertTrue(JPushInterface.getTags() == null || !JPushInterface.getTags().contains("java"));

        // Writing un_reg_user_id directly gives the device its user id without relaunching.
        PreferenceStore.getInstance().putString2("un_reg_user_id", "u900");
        push(JPushInterface.ACTION_MESSAGE_RECEIVED, "tag", "北京,java", "");
        // The txt "北京,java" is split on the comma into two tags; Set.equals ignores order.
        idleUntil(() -> new LinkedHashSet<>(Arrays.asList("北京", "java")).equals(JPushInterface.getTags()));

        // Both "activity" messages share NOTIFY_ID_WEB, so the second replaces the first; each
        // round waits until its own text is showing.
        for (String n : new String[] {"1", "2"}) {
            push(JPushInterface.ACTION_MESSAGE_RECEIVED, "activity", "http://m.jobportal.example/act/" + n + ".html", "活动" + n);
            idleUntil(() -> notifications().getNotification(JPushNotifier.NOTIFY_ID_WEB) != null && ("活动" + n)
                    .equals(notifications().getNotification(JPushNotifier.NOTIFY_ID_WEB).extras.getCharSequence(Notification.EXTRA_TEXT).toString()));
        }
        notifications().getNotification(JPushNotifier.NOTIFY_ID_WEB).contentIntent.send();
        // The notification opens the page of the latest push, passed under the "URL" extra.
        assertEquals("the second push opens its own page", "http://m.jobportal.example/act/2.html", started().getStringExtra("URL"));

        // With push_resume_download switched off, resume messages post no notification.
        PreferenceStore.getInstance().putBoolean2("push_resume_download", false);
        push(JPushInterface.ACTION_MESSAGE_RECEIVED, "resume", "", "有公司下载了您的简历");
        idleUntil(() -> true);
        assertNull(notifications().getNotification(JPushNotifier.NOTIFY_ID_RESUME));
    }

    /** Sends a message as the JPush stand-in delivers it: its action, the app's category, type and text in the extra. */
    private static void push(String action, String type, String txt, String message) throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        // Category and package are both the app's package name; setPackage limits delivery to
        // receivers in this app.
        Intent intent = new Intent(action).addCategory(app.getPackageName()).setPackage(app.getPackageName())
                .putExtra(JPushInterface.EXTRA_TITLE, "简历动态")
                .putExtra(JPushInterface.EXTRA_MESSAGE, message)
                .putExtra(JPushInterface.EXTRA_EXTRA, new org.json.JSONObject().put("type", type).put("txt", txt).toString());
        // The broadcast is handled later, so callers wait with idleUntil before checking its
        // effects.
        app.sendBroadcast(intent);
    }

    /**
     * Polls until the application has started an activity and returns its intent;
     * getNextStartedActivity removes what it returns, so each call consumes one start.
     */
    private static Intent started() throws InterruptedException {
        Intent[] next = new Intent[1];
        // A one-element array carries the intent out, since the lambda cannot assign a local
        // variable.
        idleUntil(() -> (next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        return next[0];
    }

    /**
     * Shadow of the system NotificationManager, letting tests read posted notifications by id.
     */
    private static ShadowNotificationManager notifications() {
        return shadowOf((NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE));
    }
}
