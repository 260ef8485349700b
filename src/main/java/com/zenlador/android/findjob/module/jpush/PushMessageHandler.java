/*
 * Runs messages posted to JPushNotifier's handler on the handler's thread: opened notifications
 * and received messages carry their Bundle in obj, and an alias retry resends the notifier's
 * stored alias and tags. Unknown message codes are ignored.
 */
package com.zenlador.android.findjob.module.jpush;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

class PushMessageHandler extends Handler {
    final JPushNotifier notifier;

    PushMessageHandler(JPushNotifier notifier) {
        this.notifier = notifier;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case JPushNotifier.MSG_OPEN_NOTIFICATION:
                notifier.handleOpenedNotification((Bundle) (msg.obj));
                break;
            case JPushNotifier.MSG_MESSAGE_RECEIVED:
                notifier.handleReceivedMessage((Bundle) (msg.obj));
                break;
            case JPushNotifier.MSG_RETRY_ALIAS:
                notifier.updateAliasAndTags(notifier.alias, notifier.tags);
                break;
            default:
                break;
        }
    }
}
