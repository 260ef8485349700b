/*
 * Signs the user in with a Weibo account through OAuth in a WebView. The page loads until it
 * reaches the client's redirect URL. The code from that URL is exchanged for an access token, and
 * the token and uid are saved. The Weibo profile is fetched next, and then the app's login API is
 * called with the uid and token. Each callback starts the next step by posting a message to
 * WeiboAuthHandler. A cancel or failure caches AUTH_CANCEL_ACTION and finishes the screen.
 */
package com.zenlador.android.findjob.view.activity.sinaweibo;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.zenlador.android.findjob.R;
import com.zenlador.android.findjob.sdk.weibo.AccessToken;
import com.zenlador.android.findjob.sdk.weibo.WeiboClient;
import com.zenlador.android.findjob.sdk.weibo.WeiboException;
import com.zenlador.android.findjob.sdk.weibo.WeiboRequestRunner;
import com.zenlador.android.findjob.sdk.weibo.WeiboUtils;
import com.zenlador.android.findjob.util.AppUtils;
import com.zenlador.android.findjob.util.CacheKeys;
import com.zenlador.android.findjob.util.ToastUtil;
import com.zenlador.android.findjob.util.Validator;
import com.zenlador.android.findjob.controller.dto.LoginDto;
import com.zenlador.android.findjob.controller.dto.WeiboDto;
import com.zenlador.android.findjob.controller.user.UserSession;
import com.zenlador.android.findjob.controller.home.MainTabController;
import com.zenlador.android.findjob.controller.weibo.WeiboManager;
import com.zenlador.android.findjob.module.jpush.JPushNotifier;
import com.zenlador.android.findjob.module.storage.PreferenceStore;
import com.zenlador.android.findjob.module.request.ApiRequests;
import com.zenlador.android.findjob.module.request.RequestHandle;
import com.zenlador.android.findjob.module.request.SimpleTaskListener;
import com.zenlador.android.findjob.module.network.ModelResult;
import com.zenlador.android.findjob.view.activity.BaseActivity;
import com.zenlador.android.findjob.view.activity.home.MainActivity;
import com.zenlador.android.findjob.view.activity.login.BindingActivity;
import com.zenlador.android.findjob.view.widgets.LoadingDialog;

import java.io.IOException;

public class WeiboAuthActivity extends BaseActivity {

    /**
     * Message codes handled by WeiboAuthHandler: SHOW_WEBVIEW_MSG reveals the WebView after a page
     * finishes, and TOKEN_RECEIVED_MSG and USER_INFO_FETCHED_MSG advance the sign-in chain.
     */
    public static final int SHOW_WEBVIEW_MSG = 123123;
    public static final int USER_INFO_FETCHED_MSG = 111;
    public static final int TOKEN_RECEIVED_MSG = 222;
    /**
     * Cached under its own name in CacheKeys when the flow is cancelled or fails: a back press, a
     * redirect with an error, or a failed token or profile request.
     */
    public static final String AUTH_CANCEL_ACTION = "auth_cancel";
    /**
     * WeiboAuthHandler matches these as the literals 333 and 444 rather than by name, so a change
     * here must be made there too.
     */
    private static final int PROGRESS_SHOW_MSG = 333;
    private static final int PROGRESS_HIDE_MSG = 444;
    WebView webView;
    LoadingDialog loadingDialog;
    WeiboDto weiboDto;
    private String url;
    /**
     * Cleared by a load error and set again by each loadAuthPage; onPageFinished reveals the
     * WebView only while it is true.
     */
    private boolean pageLoaded = true;
    private WeiboClient weiboAuthConfig;
    /**
     * Read from WeiboManager in onCreate; when non-null, the login result goes to it instead of
     * navigating.
     */
    private WeiboManager.WeiboLoginListener loginListener;
    private Handler handler = new WeiboAuthHandler(this);

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.weibo_auth_activity);
        url = getIntent().getStringExtra("url");
        loginListener = WeiboManager.getInstance().authListener;

        initViews();
        initListeners();
        // weiboAuthConfig is assigned after the load starts; the WebViewClient callbacks that read
        // it are delivered later on the UI thread, after onCreate returns.
        loadAuthPage(url);
        weiboAuthConfig = WeiboClient.getInstance();
        AppUtils.setGreenStatusBar(this);
    }

    private void loadAuthPage(String url) {
        // Resetting pageLoaded lets a refresh after an error reveal the WebView again once the new
        // page finishes.
        pageLoaded = true;
        webView.setVerticalScrollBarEnabled(false);
        webView.setHorizontalScrollBarEnabled(false);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        webView.getSettings().setSavePassword(false);
        webView.getSettings().setSaveFormData(false);
        webView.setWebViewClient(new WeiboWebViewClient());
        webView.loadUrl(url);
    }

    /**
     * 授权之后跳转到callback页面,这里会取出"code"
     */
    private void handleRedirect(WebView view, String url) {
        // For example, a redirect carrying code=abc and no error keys leads to requestAccessToken
        // with the code "abc".
        Bundle values = WeiboUtils.parseUrl(url);

        String error = values.getString("error");
        String error_code = values.getString("error_code");

        // A present error or error_code counts as a cancel, so no token is requested.
        if (error == null && error_code == null) {
            requestAccessToken(values);
        } else {
            CacheKeys.putCached(AUTH_CANCEL_ACTION, AUTH_CANCEL_ACTION);
            finish();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back marks the sign-in as cancelled before finishing; the key event still goes on to
        // super.
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            CacheKeys.putCached(AUTH_CANCEL_ACTION, AUTH_CANCEL_ACTION);
            this.finish();
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Hands the new token to WeiboClient and saves the uid, nickname, token, expires_in and the
     * current time in milliseconds; fetchWeiboUserInfo later reads back the uid saved here.
     */
    private void saveWeiboToken(WeiboDto weiboToken) {
        String token = weiboToken.getAccess_token();
        String expires_in = weiboToken.getExpires_in();
        AccessToken accessToken = new AccessToken(token,
                "YOUR_WEIBO_APP_SECRET");
        accessToken.setExpiresIn(expires_in);
        WeiboClient.getInstance().setAccessToken(accessToken);
        PreferenceStore.getInstance().putString2("sina_weibo_uid",
                weiboToken.getUid());
        PreferenceStore.getInstance().putString2("sina_weibo_nickname", weiboToken.getNickName());
        PreferenceStore.getInstance().putString2("sina_weibo_token", token);
        PreferenceStore.getInstance().putString2("sina_weibo_expires_in", expires_in);
        PreferenceStore.getInstance().putString2("sina_weibo_get_token_time",
                System.currentTimeMillis() + "");
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.refresh_btn:
                loadAuthPage(url);
                break;

            default:
                break;
        }
    }

    @Override
    protected void initViews() {
        webView = (WebView) findViewById(R.id.webview);
        loadingDialog = new LoadingDialog(this);
    }

    @Override
    protected void initListeners() {

    }

    /**
     * Shows progress and calls the app login API with the Weibo uid and token; the source "3"
     * matches the third_source that BindingActivity gets. The reply arrives in WeiboLoginCallback.
     */
    void requestLogin(WeiboDto weiboDto) {
        handler.sendEmptyMessage(PROGRESS_SHOW_MSG);
        ApiRequests.loginWithApi(new WeiboLoginCallback(), weiboDto.getUid(),
                "YOUR_WEIBO_APP_SECRET", weiboDto.getAccess_token(),
                "3", "");
    }

    /**
     * Reads the uid that saveWeiboToken stored; it runs on TOKEN_RECEIVED_MSG, which is posted
     * right after that save. The reply goes to WeiboUserInfoCallback.
     */
    final void fetchWeiboUserInfo() {
        WeiboManager.getInstance().requestUserInfo(getApplicationContext(),
                PreferenceStore.getInstance().getString2("sina_weibo_uid"),
                new WeiboUserInfoCallback());
    }

    /**
     * 获取access_token
     */
    private void requestAccessToken(Bundle values) {
        String code = values.getString("code");

        WeiboManager.getInstance().requestAccessToken(getApplicationContext(), code,
                new WeiboTokenCallback());
    }

    /**
     * 获取code的URL被劫持
     */
    private class WeiboWebViewClient extends WebViewClient {

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // The redirect URL is handled in the app. Any other page is loaded in this WebView,
            // so the sign-in stays here until the redirect.
            if (url.startsWith(weiboAuthConfig.getRedirectUrl())) {
                handleRedirect(view, url);
            } else {
                view.loadUrl(url);
            }
            // Returning true stops the WebView from loading the URL itself; both branches have
            // already dealt with it.
            return true;
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description,
                                    String failingUrl) {
            super.onReceivedError(view, errorCode, description, failingUrl);
            // Clearing pageLoaded keeps onPageFinished from showing the hidden WebView until a
            // refresh runs loadAuthPage.
            pageLoaded = false;
            webView.setVisibility(View.GONE);
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            // The redirect is also caught here for loads that skip shouldOverrideUrlLoading, such
            // as those started by loadUrl; loading then stops and the screen closes.
            if (url.startsWith(weiboAuthConfig.getRedirectUrl())) {
                handleRedirect(view, url);
                view.stopLoading();
                WeiboAuthActivity.this.finish();
            } else {
                super.onPageStarted(view, url, favicon);
                if (null != loadingDialog && WeiboAuthActivity.this != null
                        && !WeiboAuthActivity.this.isFinishing()) {
                    handler.sendEmptyMessage(PROGRESS_SHOW_MSG);
                }
            }
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);

            if (null != loadingDialog && WeiboAuthActivity.this != null
                    && !WeiboAuthActivity.this.isFinishing()) {
                // After an error-free load, SHOW_WEBVIEW_MSG shows the WebView 500 ms later; the
                // progress dialog is hidden either way.
                if (pageLoaded) {
                    Message msg = handler.obtainMessage(SHOW_WEBVIEW_MSG);
                    handler.sendMessageDelayed(msg, 500);
                }

                handler.sendEmptyMessage(PROGRESS_HIDE_MSG);
            }
        }
    }

    /**
     * Profile step: saves the nickname and large avatar URL. USER_INFO_FETCHED_MSG then makes the
     * handler call requestLogin with the weiboDto kept from the token step.
     */
    class WeiboUserInfoCallback implements WeiboRequestRunner.RequestListener {

        @Override
        public void onSuccess(String response) {
            WeiboDto weiboInfo = WeiboManager
                    .parseUserInfo(response);
            PreferenceStore.getInstance().putString2("sina_weibo_nickname", weiboInfo.getNickName());
            PreferenceStore.getInstance().putString2("sina_weibo_head_url", weiboInfo.getImageLargeUrl());
            handler.sendEmptyMessage(USER_INFO_FETCHED_MSG);
        }

        @Override
        public void onIoException(IOException e) {
            CacheKeys.putCached(AUTH_CANCEL_ACTION, AUTH_CANCEL_ACTION);
            handler.sendEmptyMessage(PROGRESS_SHOW_MSG);
            WeiboAuthActivity.this.finish();
        }

        @Override
        public void onWeiboException(WeiboException e) {
            CacheKeys.putCached(AUTH_CANCEL_ACTION, AUTH_CANCEL_ACTION);
            handler.sendEmptyMessage(PROGRESS_SHOW_MSG);
            WeiboAuthActivity.this.finish();
        }
    }

    /**
     * Token step: the parsed reply is kept in weiboDto, and requestLogin later reuses it for its
     * uid and token.
     */
    class WeiboTokenCallback implements WeiboRequestRunner.RequestListener {

        @Override
        public void onSuccess(String response) {
            weiboDto = WeiboManager.parseUserDto(response);
            // With an empty access token nothing is saved and no message is posted, so the chain
            // stops here and the screen stays open.
            if (!TextUtils.isEmpty(weiboDto.getAccess_token())) {
                saveWeiboToken(weiboDto);
                handler.sendEmptyMessage(TOKEN_RECEIVED_MSG);
            }
        }

        @Override
        public void onIoException(IOException e) {
            e.printStackTrace();
            CacheKeys.putCached(AUTH_CANCEL_ACTION, AUTH_CANCEL_ACTION);
            handler.sendEmptyMessage(PROGRESS_SHOW_MSG);
            WeiboAuthActivity.this.finish();
        }

        @Override
        public void onWeiboException(WeiboException e) {
            e.printStackTrace();
            CacheKeys.putCached(AUTH_CANCEL_ACTION, AUTH_CANCEL_ACTION);
            handler.sendEmptyMessage(PROGRESS_SHOW_MSG);
            WeiboAuthActivity.this.finish();
        }
    }

    /**
     * Final step, the app login reply; progress is hidden first on both success and error.
     */
    class WeiboLoginCallback extends SimpleTaskListener<Void, ModelResult> {

        @Override
        public void onResult(ModelResult result) {
            super.onResult(result);
            handler.sendEmptyMessage(PROGRESS_HIDE_MSG);
            // A null or failed result only shows a toast, and the screen stays open.
            if (result == null || !result.isSuccess()) {
                ToastUtil.showResource(R.string.faild);
                return;
            }

            LoginDto loginDto = (LoginDto) result.getBean();
            // With no waiting listener, a userId of "0" opens BindingActivity; any other id is
            // saved to UserSession and the main tabs are selected.
            if (loginListener == null) {
                if (loginDto.getUserId().equals("0")) {
                    Intent intent = new Intent(WeiboAuthActivity.this, BindingActivity.class);
                    intent.putExtra("third_source", "3");
                    startActivity(intent);
                    WeiboAuthActivity.this.finish();
                } else {
                    UserSession.saveLoginInfo(loginDto);
                    String userId = loginDto.getUserId();
                    // The push alias is updated only for a non-empty userId that
                    // Validator.isValidName accepts.
                    if (!TextUtils.isEmpty(userId) && Validator.isValidName(userId))
                        JPushNotifier.getInstance(
                                WeiboAuthActivity.this).updateAliasAndTags(userId, null);
                    MainTabController.selectTab(2);
                    MainActivity.switchTab(1);
                    WeiboAuthActivity.this.finish();
                }
            } else {
                // A waiting listener receives the LoginDto whatever its userId, and nothing is
                // saved here.
                loginListener.onLoginResult(loginDto);
                WeiboAuthActivity.this.finish();
            }

        }

        @Override
        public void onError(RequestHandle.ApiError error) {
            super.onError(error);
            handler.sendEmptyMessage(PROGRESS_HIDE_MSG);
            ToastUtil.showResource(R.string.faild);
        }

    }
}
