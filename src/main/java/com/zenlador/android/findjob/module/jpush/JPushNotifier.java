/*
 * Turns JPush payloads into app actions. A process-wide singleton owns a handler; receiver
 * broadcasts and alias retries arrive as handler messages, which call handleOpenedNotification,
 * handleReceivedMessage or updateAliasAndTags. Both handlers parse the extras JSON for a type and
 * a txt value and route on type: a web page, the main screen, the resume list or login, or a new
 * tag set. An opened notification starts its activity at once, while a received message posts a
 * notification whose tap starts it. Alias and tags are kept so a delayed retry can resend them.
 */
package com.zenlador.android.findjob.module.jpush;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.NotificationCompat;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.TagAliasCallback;

import com.zenlador.android.findjob.R;
import com.zenlador.android.findjob.controller.user.UserSession;
import com.zenlador.android.findjob.module.storage.PreferenceStore;
import com.zenlador.android.findjob.util.AppLogger;
import com.zenlador.android.findjob.view.activity.home.MainActivity;
import com.zenlador.android.findjob.view.activity.home.WebViewActivity;
import com.zenlador.android.findjob.view.activity.login.LoginActivity;
import com.zenlador.android.findjob.view.activity.me.ResumeDownloadListActivity;

import java.util.LinkedHashSet;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

public class JPushNotifier {

    private static final String TYPE_ACTIVITY = "activity";
    private static final String TYPE_JOB = "job";// 新职位推荐
    private static final String TYPE_RESUME = "resume";// 简历下载
    private static final String TYPE_TAG = "tag";// 设置标签
    private static final String KEY_TYPE = "type";
    private static final String KEY_TXT = "txt";
    public final static int TYPE_DEFAULT = 8;

    public static final int MSG_OPEN_NOTIFICATION = 100;
    public static final int MSG_MESSAGE_RECEIVED = 110;
    public static final int MSG_RETRY_ALIAS = 120;
    public static final int MSG_RESERVED = 130;
    /**
     * Fixed ids per category: a new notification of the same category replaces the one already
     * shown rather than stacking.
     */
    public static final int NOTIFY_ID_JOB = 123455;
    public static final int NOTIFY_ID_RESUME = 123456;
    public static final int NOTIFY_ID_WEB = 123457;
    public static final int CODE_SPARE = 23;
    private static JPushNotifier instance = null;
    /**
     * Context from the most recent getInstance call; every intent, notification and JPush call
     * uses it.
     */
    private static Context appContext = null;
    /**
     * Starts as MSG_OPEN_NOTIFICATION and becomes MSG_MESSAGE_RECEIVED once a job push is opened
     * or received; it is sent as the enter_source extra and is not set back.
     */
    public int enterSource = MSG_OPEN_NOTIFICATION;
    /**
     * The no-argument Handler binds to the looper of the thread that first builds the singleton,
     * so messages are handled on that thread.
     */
    Handler handler = new PushMessageHandler(this);
    /**
     * Last alias and tags passed to updateAliasAndTags, read back by the handler when a retry
     * fires.
     */
    String alias = null;
    Set<String> tags = null;
    /**
     * If parsing fails midway, lastType may already hold the new value while lastText keeps the
     * old one.
     */
    String lastType = "";
    String lastText = "";

    /**
     * One callback for all registrations; on code 6002 it posts MSG_RETRY_ALIAS to handler.
     */
    private final TagAliasCallback aliasCallback = new AliasTagCallback(JPushNotifier.this);

    //构造函数
    private JPushNotifier() {
    }

    /**
     * Each call replaces the stored context even when the instance exists; synchronized so two
     * threads cannot create two instances.
     */
    public static synchronized JPushNotifier getInstance(Context context) {
        JPushNotifier.appContext = context;
        if (null == instance) {
            instance = new JPushNotifier();
        }
        return instance;
    }


    // Registers the alias and tags with JPush
    public void updateAliasAndTags(String alias, final Set<String> tags) {
        JPushNotifier.this.alias = alias;
        JPushNotifier.this.tags = tags;
        // Both fields are stored first so that a retry resends these same values; a tag push
        // passes a null alias, which overwrites any stored alias.
        JPushInterface.setAliasAndTags(appContext, JPushNotifier.this.alias,
                JPushNotifier.this.tags, JPushNotifier.this.aliasCallback);
    }

    public void reset() {

    }

    public Handler getHandler() {
        return handler;
    }

    public void handleOpenedNotification(Bundle data) {

        String extras = data.getString(JPushInterface.EXTRA_EXTRA);
        String type = "";
        String txt = "";

        // Both keys are required: getString throws when type or txt is absent, and the method then
        // returns without acting.
        try {
            JSONObject jo = new JSONObject(extras);
            type = jo.getString(KEY_TYPE).trim();
            txt = jo.getString(KEY_TXT).trim();
        } catch (JSONException e) {
            e.printStackTrace();
            return;
        }
        // Activity pushes and unknown types both open txt as a URL in WebViewActivity.
        if (TYPE_ACTIVITY.equals(type)) {
            Intent intent = new Intent(appContext, WebViewActivity.class);
            intent.putExtra("URL", txt);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            appContext.startActivity(intent);
        } else if (TYPE_JOB.equals(type)) {
            enterSource = MSG_MESSAGE_RECEIVED;
            Intent intent = new Intent(appContext, MainActivity.class);
            intent.putExtra("enter_source", enterSource);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            appContext.startActivity(intent);
        } else if (TYPE_RESUME.equals(type)) {
            // When not logged in, login opens with regist_source 710 in place of the resume list.
            if (UserSession.isLoggedIn(appContext.getApplicationContext())) {
                Intent intent = new Intent(appContext, ResumeDownloadListActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                appContext.startActivity(intent);
            } else {
                Intent intent = new Intent(appContext, LoginActivity.class);
                intent.putExtra("regist_source", 710);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                appContext.startActivity(intent);
            }
        } else if (TYPE_TAG.equals(type)) {
            // txt is a comma-separated tag list, e.g. "a, b,a" gives the ordered set {"a", " b"};
            // only the whole txt is trimmed, so tags keep inner spaces and duplicates collapse.
            Set<String> tags = new LinkedHashSet<String>();

            String arr[] = txt.split(",");

            for (int i = 0; i < arr.length; i++) {
                tags.add(arr[i]);
            }
            // getInstance returns this same singleton, so the new tags go through the shared
            // registration path.
            getInstance(appContext).updateAliasAndTags(null, tags);
        } else {
            Intent intent = new Intent(appContext, WebViewActivity.class);
            intent.putExtra("URL", txt);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            appContext.startActivity(intent);
        }
    }

    public void handleReceivedMessage(Bundle data) {
        AppLogger.info("xx", data.toString());
        String extras = data.getString(JPushInterface.EXTRA_EXTRA);
        // The custom message body becomes the notification text and EXTRA_TITLE its title.
        String alert = data.getString(JPushInterface.EXTRA_MESSAGE);
        String title = data.getString(JPushInterface.EXTRA_TITLE);

        try {
            JSONObject jo = new JSONObject(extras);
            lastType = jo.getString(KEY_TYPE).trim();
            lastText = jo.getString(KEY_TXT).trim();
        } catch (JSONException e) {
            e.printStackTrace();
            return;
        }

        if (TYPE_ACTIVITY.equals(lastType)) {
            Intent intent = new Intent(appContext, WebViewActivity.class);
            intent.putExtra("URL", lastText);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            showNotification(alert,title, intent, NOTIFY_ID_WEB);
        } else if (TYPE_JOB.equals(lastType)) {
            // Job and resume notifications honour preference switches that default to on; when a
            // switch is off nothing is posted and, for jobs, enterSource stays unchanged.
            if (PreferenceStore.getInstance().getBoolean2("push_job_recommand", true)) {
                enterSource = MSG_MESSAGE_RECEIVED;
                Intent intent = new Intent(appContext, MainActivity.class);
                intent.putExtra("enter_source", enterSource);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                showNotification(alert,title, intent, NOTIFY_ID_JOB);
            }
        } else if (TYPE_RESUME.equals(lastType)) {
            if (PreferenceStore.getInstance().getBoolean2("push_resume_download", true)) {
                Intent intent;
                // Login state is checked when the message arrives, not when the notification is
                // tapped.
                if (UserSession.isLoggedIn(appContext.getApplicationContext())) {
                    intent = new Intent(appContext, ResumeDownloadListActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                } else {
                    intent = new Intent(appContext, LoginActivity.class);
                    intent.putExtra("regist_source", 710);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                }
                showNotification(alert,title, intent, NOTIFY_ID_RESUME);
            }
        } else if (TYPE_TAG.equals(lastType)) {
            // Same comma split as in handleOpenedNotification; tags are registered at once and no
            // notification is shown.
            Set<String> tags = new LinkedHashSet<String>();
            String arr[] = lastText.split(",");

            for (int i = 0; i < arr.length; i++) {
                tags.add(arr[i]);
            }
            getInstance(appContext).updateAliasAndTags(null, tags);
        } else {
            Intent intent = new Intent(appContext, WebViewActivity.class);
            intent.putExtra("URL", lastText);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            showNotification(alert,title, intent, NOTIFY_ID_WEB);
        }
    }

    private void showNotification(String alert,String title,  Intent intent, int notification_id) {
        // Request code 0 means intents for the same activity share one PendingIntent, and
        // FLAG_UPDATE_CURRENT gives it the newest intent's extras.
        PendingIntent pendingIntent = PendingIntent.getActivity(appContext, 0,
                intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

        NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(appContext)
                .setSmallIcon(R.drawable.icon_small)
                .setContentTitle(title)
                .setContentText(alert)
                .setPriority(1)
                .setStyle(new NotificationCompat.BigTextStyle().bigText(alert))
                .setContentIntent(pendingIntent);

        Notification notification = mBuilder.build();

        NotificationManager notificationManager = (NotificationManager) appContext
                .getSystemService(Context.NOTIFICATION_SERVICE);
        notificationManager.notify(notification_id, notification);
    }
}
