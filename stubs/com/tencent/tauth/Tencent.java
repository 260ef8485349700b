// Stand-in for the QQ SDK's com.tencent.tauth.Tencent. QQ on the device is signed in as the user a
// run sets (setDeviceUser), who agrees to each sign-in: the listener gets (on the main thread, after
// the call returns) that user's openid, a new access token and its lifetime, as QQ answers them.
// With no user set, a sign-in answers as the user cancelling it. No session is held.
package com.tencent.tauth;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import java.nio.charset.StandardCharsets;
import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;

public class Tencent {
    /** The QQ user signed in on the device; null: the user cancels each sign-in. */
    private static String deviceUser = "qq";

    private final String appId;

    private Tencent(String appId) {
        this.appId = appId;
    }

    /** Sets the QQ user who agrees to sign-ins (null: each sign-in is cancelled). */
    public static void setDeviceUser(String user) {
        deviceUser = user;
    }

    public static Tencent createInstance(String appId, Context context) {
        return new Tencent(appId);
    }

    /**
     * The activity and scope are never read; the SDK opens QQ from the activity and asks for the
     * given scope.
     */
    public int login(Activity activity, String scope, final IUiListener listener) {
        final String user = deviceUser;
        if (listener != null) {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    if (user == null) {
                        listener.onCancel();
                    } else {
                        listener.onComplete(answer(user));
                    }
                }
            });
        }
        return 0;
    }

    /**
     * Does nothing because no session is held here, whereas the QQ SDK's logout clears the saved
     * token and openid.
     */
    public void logout(Context context) {
    }

    /** The stand-in starts no QQ activity, so no result is ever its own. */
    public boolean onActivityResult(int requestCode, int resultCode, Intent data) {
        return false;
    }

    /** QQ's answer to an agreed sign-in: the user's openid for this app, a new token and its lifetime. */
    private JSONObject answer(String user) {
        String openId = UUID.nameUUIDFromBytes((appId + ":" + user).getBytes(StandardCharsets.UTF_8))
                .toString().replace("-", "").toUpperCase();
        try {
            return new JSONObject().put("openid", openId).put("access_token", UUID.randomUUID().toString().replace("-", ""))
                    .put("expires_in", "7776000");
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }
}
