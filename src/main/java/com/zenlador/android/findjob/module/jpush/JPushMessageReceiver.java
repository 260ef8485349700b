/*
 * Receives JPush broadcasts, logs each action with its extras, and hands the two actions that need
 * work to the JPushNotifier singleton's handler: an opened notification and a custom message. The
 * bundle travels as the message object, so JPushNotifier processes it on the handler's thread
 * rather than inside onReceive. Other actions are only logged.
 */
package com.zenlador.android.findjob.module.jpush;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import cn.jpush.android.api.JPushInterface;

import com.zenlador.android.findjob.controller.user.UserSession;
import com.zenlador.android.findjob.util.AppLogger;

public class JPushMessageReceiver extends BroadcastReceiver {
    private static final String LOG_TAG = "JPush";

    public JPushMessageReceiver() {
    }

    /**
     * The handler argument is not stored; this behaves like the no-argument constructor.
     */
    public JPushMessageReceiver(Handler handler) {
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        Bundle bundle = intent.getExtras();
        AppLogger.warn(LOG_TAG, "极光onReceive - " + intent.getAction() + ", extras: "
                + bundleToString(bundle));

        // Received notifications, rich-push callbacks and connection changes need nothing beyond
        // logging and reading their extras.
        if (JPushInterface.ACTION_NOTIFICATION_RECEIVED.equals(intent.getAction())) {
            int id = bundle.getInt(JPushInterface.EXTRA_NOTIFICATION_ID);
        } else if (JPushInterface.ACTION_NOTIFICATION_OPENED.equals(intent.getAction())) {
            Message msg = Message.obtain();
            msg.what = JPushNotifier.MSG_OPEN_NOTIFICATION;
            msg.obj = bundle;
            JPushNotifier.getInstance(context).getHandler()
                    .sendMessage(msg);
        } else if (JPushInterface.ACTION_MESSAGE_RECEIVED.equals(intent.getAction())) {
            AppLogger.warn(LOG_TAG, "[MyReceiver] 接收到推送下来的自定义消息: " + bundle.getString
                    (JPushInterface.EXTRA_MESSAGE));
            // Only forwarded when a user id is available
            if (!TextUtils.isEmpty(UserSession.getUnRegUserIdValue())) {
                Message msg = Message.obtain();
                msg.what = JPushNotifier.MSG_MESSAGE_RECEIVED;
                msg.obj = bundle;
                JPushNotifier.getInstance(context).getHandler()
                        .sendMessage(msg);
            }
        } else if (JPushInterface.ACTION_RICHPUSH_CALLBACK.equals(intent.getAction())) {
        } else if (JPushInterface.ACTION_CONNECTION_CHANGE.equals(intent.getAction())) {
            // Defaults to false when the extra is absent; the state is only logged.
            boolean connected = intent.getBooleanExtra(JPushInterface.EXTRA_CONNECTION_CHANGE,
                    false);
            AppLogger.debug(LOG_TAG, "[MyReceiver]" + intent.getAction() + " connected state " +
                    "change to " + connected);
        } else {
            AppLogger.warn(LOG_TAG, "[MyReceiver] Unhandled intent - " + intent.getAction());
        }
    }

    // 打印所有的 intent extra 数据
    private static String bundleToString(Bundle bundle) {
        StringBuilder sb = new StringBuilder();
        // The notification id and connection-state keys hold int and boolean values and need the
        // typed getters; other keys are read with getString, so a value of another type prints as
        // null.
        for (String key : bundle.keySet()) {
            if (key.equals(JPushInterface.EXTRA_NOTIFICATION_ID)) {
                sb.append("\nkey:" + key + ", value:" + bundle.getInt(key));
            } else if (key.equals(JPushInterface.EXTRA_CONNECTION_CHANGE)) {
                sb.append("\nkey:" + key + ", value:" + bundle.getBoolean(key));
            } else {
                sb.append("\nkey:" + key + ", value:" + bundle.getString(key));
            }
        }
        // Each entry starts with a line break, so an empty bundle yields an empty string.
        return sb.toString();
    }
}
