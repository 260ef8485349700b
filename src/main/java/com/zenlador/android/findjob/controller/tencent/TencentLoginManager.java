/*
 * Signs in with QQ and turns the answer into an app login. login keeps the activity and starts QQ
 * authorization. QQLoginListener stores the openid and token in PreferenceStore and sends them to
 * the app server. QQLoginCallback then hands the server's LoginDto to loginCallback, or acts on it
 * itself. The singleton carries this state between the two steps, so loginCallback must be set
 * before login is called.
 */
package com.zenlador.android.findjob.controller.tencent;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;
import com.zenlador.android.findjob.R;
import com.zenlador.android.findjob.controller.dto.LoginDto;
import com.zenlador.android.findjob.controller.home.MainTabController;
import com.zenlador.android.findjob.controller.login.LoginManager;
import com.zenlador.android.findjob.controller.user.UserSession;
import com.zenlador.android.findjob.module.application.MApplication;
import com.zenlador.android.findjob.module.jpush.JPushNotifier;
import com.zenlador.android.findjob.module.network.ModelResult;
import com.zenlador.android.findjob.module.request.ApiRequests;
import com.zenlador.android.findjob.module.request.RequestHandle;
import com.zenlador.android.findjob.module.request.SimpleTaskListener;
import com.zenlador.android.findjob.module.storage.PreferenceStore;
import com.zenlador.android.findjob.util.ToastUtil;
import com.zenlador.android.findjob.util.Validator;
import com.zenlador.android.findjob.view.activity.home.MainActivity;
import com.zenlador.android.findjob.view.activity.login.BindingActivity;
import com.zenlador.android.findjob.view.activity.login.LoginActivity;

import org.json.JSONObject;

/**
 * 腾讯QQ登录
 *
 * QQ sign-in gives openid, access_token and expires_in; they are stored and sent to the app's
 * third-party login (source "1"). Without a loginCallback the answer logs the user in, or opens
 * BindingActivity for an account not bound yet (user id "0"); with one, only the callback gets it.
 */
public class TencentLoginManager {

    /**
     * Passed to Tencent.createInstance as the QQ app id.
     */
    public static final String APP_ID = "YOUR_QQ_APP_ID";
    /**
     * Sent to the app server along with the QQ openid and token.
     */
    private static final String APP_KEY = "YOUR_APP_KEY";
    /**
     * Permission scope requested from QQ at login.
     */
    private static final String SCOPE = "all";
    /** 第三方来源：腾讯QQ */
    private static final String THIRD_SOURCE = "1";

    /** 清除上次的QQ登录状态 */
    public static final int MSG_RESET = 1;

    /**
     * Created lazily by getInstance; every login step shares this one object.
     */
    private static TencentLoginManager instance;

    /**
     * Built on first getTencent call and reused after that, so logout only acts once a login has
     * created it.
     */
    private Tencent tencent;
    /**
     * The activity given to the last login call, used later to start BindingActivity or to finish
     * the login screen; null until login runs.
     */
    private Activity loginActivity;

    /** 上次QQ登录是否失败 */
    public boolean loginFailed = false;

    /** 绑定账号时接收登录结果；为空时直接登录 */
    public LoginManager.LoginResultCallback loginCallback;

    /**
     * Runs on the main looper, so MSG_RESET is handled on the UI thread whatever thread sends it.
     */
    public final Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == MSG_RESET) {
                // A stale or failed QQ session is dropped, so the next login asks QQ again.
                if (tencent != null) {
                    tencent.logout(MApplication.getInstance());
                }
                loginFailed = false;
            }
        }
    };

    public static synchronized TencentLoginManager getInstance() {
        if (instance == null) {
            instance = new TencentLoginManager();
        }
        return instance;
    }

    /**
     * Holds the application context rather than the activity, so the cached instance does not keep
     * a finished activity alive.
     */
    public Tencent getTencent(Context context) {
        if (tencent == null) {
            tencent = Tencent.createInstance(APP_ID, context.getApplicationContext());
        }
        return tencent;
    }

    public void login(Activity activity) {
        // Stored before QQ is asked, because QQLoginCallback reads it when the server answers.
        loginActivity = activity;
        getTencent(activity).login(activity, SCOPE, new QQLoginListener());
    }

    /**
     * Removes the three keys that QQLoginListener.onComplete writes, so no old QQ token is left
     * behind.
     */
    public void logout() {
        if (tencent != null) {
            tencent.logout(MApplication.getInstance());
        }
        PreferenceStore.getInstance().remove2("tencent_qq_token");
        PreferenceStore.getInstance().remove2("tencent_expires_in");
        PreferenceStore.getInstance().remove2("tencent_qq_uid");
    }

    private void requestLogin(String openId, String token) {
        // The answer comes to QQLoginCallback on the main thread through RequestHandle's handler.
        ApiRequests.loginWithApi(new QQLoginCallback(), openId, APP_KEY, token, THIRD_SOURCE, "");
    }

    /**
     * QQ授权结果
     */
    class QQLoginListener implements IUiListener {

        @Override
        public void onComplete(Object response) {
            try {
                // A response that is not a JSONObject, or one missing any of the three keys,
                // throws here and ends in the catch below; in that case nothing is stored and no
                // request is sent.
                JSONObject json = (JSONObject) response;
                String openId = json.getString("openid");
                String token = json.getString("access_token");
                String expiresIn = json.getString("expires_in");
                PreferenceStore.getInstance().putString2("tencent_qq_uid", openId);
                PreferenceStore.getInstance().putString2("tencent_qq_token", token);
                PreferenceStore.getInstance().putString2("tencent_expires_in", expiresIn);
                // Cleared only when all three values were read and saved.
                loginFailed = false;
                requestLogin(openId, token);
            } catch (Exception e) {
                e.printStackTrace();
                loginFailed = true;
                ToastUtil.showResource(R.string.faild);
            }
        }

        @Override
        public void onError(UiError error) {
            loginFailed = true;
            ToastUtil.showResource(R.string.faild);
        }

        @Override
        public void onCancel() {
            // Counts as a failure, but unlike onError it shows no toast.
            loginFailed = true;
        }
    }

    /**
     * 应用登录结果
     */
    class QQLoginCallback extends SimpleTaskListener<Void, ModelResult> {

        @Override
        public void onResult(ModelResult result) {
            // Lets SimpleTaskListener do its own handling before the result is read.
            super.onResult(result);
            // A null result and a failed one are treated alike; in both cases nothing is stored
            // and no screen changes.
            if (result == null || !result.isSuccess()) {
                ToastUtil.showResource(R.string.faild);
                return;
            }
            LoginDto loginDto = (LoginDto) result.getBean();
            // While a callback is set, loginActivity is ignored, so binding never logs the user in
            // or moves between screens.
            if (loginCallback != null) {
                loginCallback.onLoginResult(loginDto);
                return;
            }
            Activity activity = loginActivity;
            // Null when login(Activity) was never called on this instance.
            if (activity == null) {
                return;
            }
            if ("0".equals(loginDto.getUserId())) {
                Intent intent = new Intent(activity, BindingActivity.class);
                intent.putExtra("third_source", THIRD_SOURCE);
                activity.startActivity(intent);
            } else {
                UserSession.saveLoginInfo(loginDto);
                String userId = loginDto.getUserId();
                // The push alias is set only for a non-empty id that passes Validator.isValidName.
                if (!TextUtils.isEmpty(userId) && Validator.isValidName(userId)) {
                    JPushNotifier.getInstance(activity).updateAliasAndTags(userId, null);
                }
                MainTabController.selectTab(2);
                MainActivity.switchTab(1);
                // The class must match exactly: a subclass of LoginActivity, or any other activity
                // that started the login, stays open.
                if (activity.getClass() == LoginActivity.class) {
                    activity.finish();
                }
            }
        }

        @Override
        public void onError(RequestHandle.ApiError error) {
            super.onError(error);
            ToastUtil.showResource(R.string.faild);
        }
    }
}
