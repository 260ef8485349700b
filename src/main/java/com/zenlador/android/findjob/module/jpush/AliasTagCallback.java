/*
 * Receives the result of a JPush alias-and-tag registration and, for code 6002 only, asks the
 * notifier's handler to repeat the registration five seconds later.
 */
package com.zenlador.android.findjob.module.jpush;

import cn.jpush.android.api.TagAliasCallback;

import java.util.Set;

class AliasTagCallback implements TagAliasCallback {
    final JPushNotifier notifier;

    AliasTagCallback(JPushNotifier notifier) {
        this.notifier = notifier;
    }

    @Override
    public void gotResult(int code, String alias, Set<String> tags) {
        switch (code) {
            case 6002:
                // retry setting alias and tags after a delay
                notifier.handler.sendEmptyMessageDelayed(JPushNotifier.MSG_RETRY_ALIAS,
                        1000 * 5);
                break;
            // Every other code ends here, so no further retry is scheduled.
            default:
                break;
        }
    }
}
