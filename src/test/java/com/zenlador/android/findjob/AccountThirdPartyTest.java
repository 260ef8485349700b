/*
 * Robolectric tests of sign-in and account binding through WeChat, QQ and Weibo. Before a WeChat
 * or QQ sign-in the test sets the signed-in user with setDeviceUser: a name means the user agrees
 * as that identity, null means a cancel, and for WeChat an empty name gives a rejected code.
 * Weibo's sign-in page is driven by handing URLs to its WebView client through weiboRedirects. An
 * identity the site does not know leads to BindingActivity, where it is registered with a mobile
 * or bound to an account by account and password; later sign-ins with that identity log straight
 * in. The static helpers weChatSignIn, pick and find are shared with AccountLoginTest.
 */
package com.zenlador.android.findjob;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ListView;

import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.tencent.tauth.Tencent;
import com.zenlador.android.findjob.controller.tencent.TencentLoginManager;
import com.zenlador.android.findjob.sdk.weibo.WeiboClient;
import com.zenlador.android.findjob.controller.user.UserSession;
import com.zenlador.android.findjob.util.CacheKeys;
import com.zenlador.android.findjob.view.activity.login.BindingActivity;
import com.zenlador.android.findjob.view.activity.login.LoginActivity;
import com.zenlador.android.findjob.view.activity.login.MultiAccountActivity;
import com.zenlador.android.findjob.view.activity.login.SendMsgActivity;
import com.zenlador.android.findjob.view.activity.setting.AccountBindingActivity;
import com.zenlador.android.findjob.view.activity.sinaweibo.WeiboAuthActivity;
import com.zenlador.android.findjob.wxapi.WXEntryActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

public class AccountThirdPartyTest extends AccountTest {

    /**
     * A WeChat sign-in the user cancels changes nothing; one the user agrees to gets a token and the
     * profile from WeChat, and an identity the site does not know is bound by registering a mobile. The same
     * WeChat user then logs straight in.
     */
    @Test
    public void weChatSignInOfANewIdentityRegistersAndThenLogsIn() throws Exception {
        String mobile = newMobile();
        launch();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // A null user is a cancel: WeChat's entry activity opens and finishes, and nobody is
        // logged in.
        Activity cancelled = weChatSignIn(login, R.id.wechat_login_btn, null);
        assertTrue(cancelled instanceof WXEntryActivity);
        assertTrue(cancelled.isFinishing());
        assertFalse(UserSession.isLoggedIn(login));

        // An unknown identity, "wx" plus mobile, leads from the entry activity to the binding
        // screen without a session.
        Activity binding = follow(weChatSignIn(login, R.id.wechat_login_btn, "wx" + mobile));
        assertTrue(binding instanceof BindingActivity);
        assertFalse(UserSession.isLoggedIn(binding));

        // Registering needs a person type first, then a mobile; each missing or bad field gives
        // its own toast in that order.
        click(binding, R.id.login_btn);
        waitForToast(string(R.string.user_type_empty));
        click(binding, R.id.person_type_btn);
        Dialog types = waitForDialog(RuntimeEnvironment.getApplication().getResources().getStringArray(R.array.person_type)[0]);
        pick(types, 0);
        click(binding, R.id.login_btn);
        waitForToast(string(R.string.mobile_email_empty));
        // A seven-digit number fails the mobile check.
        type(binding, R.id.mobile_phone_edit, "1381234");
        click(binding, R.id.login_btn);
        waitForToast(string(R.string.mobile_phone_error_message));
        type(binding, R.id.mobile_phone_edit, mobile);
        click(binding, R.id.login_btn);
        waitForLogin(true);
        // Registering finishes the binding screen and logs in with the mobile as contact info.
        assertTrue(binding.isFinishing());
        String userId = UserSession.getUserId();
        assertEquals(mobile, UserSession.getContactInfo());
        UserSession.clearUserInfo();

        login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // The same WeChat identity now maps to the account, so no binding screen opens and the
        // login keeps the same user id.
        weChatSignIn(login, R.id.wechat_login_btn, "wx" + mobile);
        waitForLogin(true);
        assertEquals(userId, UserSession.getUserId());
        UserSession.clearUserInfo();
    }

    /** A sign-in whose code WeChat rejects tells the user it failed and closes WeChat's entry screen. */
    @Test
    public void weChatSignInWithARejectedCodeShowsFailureAndCloses() throws Exception {
        launch();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // With an empty user the code is rejected: a failure toast shows and the entry activity
        // closes without a session.
        Activity entry = weChatSignIn(login, R.id.wechat_login_btn, "");
        waitForToast(string(R.string.faild));
        assertTrue(entry.isFinishing());
        assertFalse(UserSession.isLoggedIn(entry));
    }

    /** Binding a new identity to an existing account takes that account's password and refuses empty fields. */
    @Test
    public void bindingToAnAccountTakesItsPassword() throws Exception {
        String mobile = newMobile();
        String userId = api().addUser("", mobile, "bindme12");
        launch();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        Activity binding = follow(weChatSignIn(login, R.id.wechat_login_btn, "bind" + mobile));
        assertTrue(binding instanceof BindingActivity);

        // The bind button checks the account field before the password field.
        click(binding, R.id.bind_btn);
        waitForToast(string(R.string.account_empty));
        type(binding, R.id.account_edit, mobile);
        click(binding, R.id.bind_btn);
        waitForToast(string(R.string.password_empty));
        // A password one character off is refused with the server's message, and no session
        // starts.
        type(binding, R.id.password_et, "bindme13");
        click(binding, R.id.bind_btn);
        waitForToast("账号或密码错误");
        assertFalse(UserSession.isLoggedIn(binding));
        type(binding, R.id.password_et, "bindme12");
        click(binding, R.id.bind_btn);
        waitForLogin(true);
        assertEquals(userId, UserSession.getUserId());

        // The bindings page fills its buttons later, so the test waits for the WeChat button to
        // read binding_complete; a bound identity's button is disabled.
        AccountBindingActivity bindings = Robolectric.buildActivity(AccountBindingActivity.class).setup().get();
        Button weChat = (Button) bindings.findViewById(R.id.binding_wechat_btn);
        idleUntil(() -> string(R.string.binding_complete).equals(weChat.getText().toString()));
        assertFalse(weChat.isEnabled());
        UserSession.clearUserInfo();
    }

    /**
     * The bindings page: it shows which identities are bound; QQ's cancelled sign-in binds nothing,
     * WeChat's agreed one binds its identity to the logged-in user. QQ and Weibo sign-ins cancelled on the
     * login screen log nobody in.
     */
    @Test
    public void bindingsPageBindsAWeChatIdentityAndCancelledSignInsChangeNothing() throws Exception {
        String mobile = newMobile();
        String userId = api().addUser("", mobile, "mybind12");
        launch();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // A null QQ user makes the QQ sign-in fail; no screen changes, so TencentLoginManager's
        // loginFailed flag is what the test waits on.
        Tencent.setDeviceUser(null);
        click(login, R.id.tencentqq_login_btn);
        idleUntil(() -> TencentLoginManager.getInstance().loginFailed);
        assertFalse(UserSession.isLoggedIn(login));
        assertFalse(login.isFinishing());
        click(login, R.id.sinaweibo_login_btn);
        // The Weibo button opens WeiboAuthActivity; the back key cancels it, and it finishes with
        // no session.
        Activity weibo = follow(login);
        assertTrue(weibo instanceof WeiboAuthActivity);
        weibo.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(weibo.isFinishing());
        assertFalse(UserSession.isLoggedIn(weibo));

        // Logs in by password so that the bindings page below belongs to this account.
        AccountPasswordTest.assertLogin(mobile, "mybind12", true);
        ActivityController<AccountBindingActivity> page = Robolectric.buildActivity(AccountBindingActivity.class).setup();
        AccountBindingActivity bindings = page.get();
        Button qq = (Button) bindings.findViewById(R.id.binding_qq_btn);
        Button weChat = (Button) bindings.findViewById(R.id.binding_wechat_btn);
        // Unbound identities read binding_account and stay enabled.
        idleUntil(() -> string(R.string.binding_account).equals(weChat.getText().toString()));
        assertTrue(weChat.isEnabled());

        // The flag is still true from the QQ attempt on the login screen, so it is reset first;
        // otherwise the wait below would pass at once.
        TencentLoginManager.getInstance().loginFailed = false;
        qq.performClick();
        idleUntil(() -> TencentLoginManager.getInstance().loginFailed);
        // The cancelled QQ sign-in leaves the QQ button unbound.
        assertEquals(string(R.string.binding_account), qq.getText().toString());

        // From the bindings page an agreed WeChat sign-in binds the identity to the logged-in user
        // instead of opening the binding screen, and the session keeps the same user id.
        weChatSignIn(bindings, R.id.binding_wechat_btn, "mine" + mobile);
        waitForToast(string(R.string.binding_success));
        idleUntil(() -> string(R.string.binding_complete).equals(weChat.getText().toString()));
        assertFalse(weChat.isEnabled());
        assertEquals(userId, UserSession.getUserId());
        // The page is taken through pause, stop and destroy before the session is cleared.
        page.pause().stop().destroy();
        UserSession.clearUserInfo();

        login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        weChatSignIn(login, R.id.wechat_login_btn, "mine" + mobile);
        waitForLogin(true);
        assertEquals("the bound WeChat user logs in as the account", userId, UserSession.getUserId());
        UserSession.clearUserInfo();
    }

    /** QQ: an agreed sign-in of an identity the site does not know is bound to an account; that QQ user then logs straight in. */
    @Test
    public void qqSignInBindsTheIdentityAndThenLogsIn() throws Exception {
        String mobile = newMobile();
        String userId = api().addUser("", mobile, "qqbind12");
        launch();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // The QQ user is set before the click, and the login screen itself starts BindingActivity
        // for the unknown identity.
        Tencent.setDeviceUser("qq" + mobile);
        click(login, R.id.tencentqq_login_btn);
        Activity binding = follow(login);
        assertTrue(binding instanceof BindingActivity);
        type(binding, R.id.account_edit, mobile);
        type(binding, R.id.password_et, "qqbind12");
        click(binding, R.id.bind_btn);
        waitForLogin(true);
        assertEquals(userId, UserSession.getUserId());
        UserSession.clearUserInfo();

        login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // The QQ identity is now bound: the login uses the account's id and the login screen
        // finishes.
        click(login, R.id.tencentqq_login_btn);
        waitForLogin(true);
        assertEquals(userId, UserSession.getUserId());
        assertTrue(login.isFinishing());
        UserSession.clearUserInfo();
    }

    /**
     * Weibo: a sign-in the user denies on Weibo's page is a cancel; an agreed one, whose other pages stay in
     * the sign-in's view, gets a token and the profile from Weibo's hosts, and the unknown identity is bound
     * to an account, which then shows it bound.
     */
    @Test
    public void weiboSignInDeniedCancelsAndAgreedBindsTheIdentity() throws Exception {
        String mobile = newMobile();
        String userId = api().addUser("", mobile, "weibo123");
        launch();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        click(login, R.id.sinaweibo_login_btn);
        // The login screen finishes as soon as Weibo's page opens.
        assertTrue(login.isFinishing());
        Activity denied = follow(login);
        assertTrue(denied instanceof WeiboAuthActivity);
        // The cancel key is removed first, so the check below reflects only this denial.
        CacheKeys.removeCached(WeiboAuthActivity.AUTH_CANCEL_ACTION);
        // The denial sent to the redirect address closes the auth screen and stores the cancel
        // action under its own key.
        weiboRedirects(denied, "?error=access_denied&error_code=21330");
        assertTrue(denied.isFinishing());
        assertEquals(WeiboAuthActivity.AUTH_CANCEL_ACTION, CacheKeys.getCached(WeiboAuthActivity.AUTH_CANCEL_ACTION));
        // Queued main-looper work is run first, so any activity a denial went on to start would
        // show up in the check below.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("a denied sign-in asks Weibo for nothing", null,
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());

        login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        click(login, R.id.sinaweibo_login_btn);
        Activity agreed = follow(login);
        WebView page = (WebView) agreed.findViewById(R.id.webview);
        // A URL on Weibo's own authorize address is loaded in the same WebView and starts no
        // activity.
        shadowOf(page).getWebViewClient().shouldOverrideUrlLoading(page, WeiboClient.AUTHORIZE_URL + "?switch=1");
        assertEquals("another page of the sign-in stays in its view", WeiboClient.AUTHORIZE_URL + "?switch=1",
                shadowOf(page).getLastLoadedUrl());
        assertEquals(null, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        // Cleared again, so the check after binding shows the agreed sign-in never set the cancel
        // key.
        CacheKeys.removeCached(WeiboAuthActivity.AUTH_CANCEL_ACTION);
        // An agreed answer carries a code; "wb" plus mobile is an identity unknown to the site, so
        // the binding screen follows.
        weiboRedirects(agreed, "?code=wb" + mobile);
        Activity binding = follow(agreed);
        assertTrue(binding instanceof BindingActivity);
        type(binding, R.id.account_edit, mobile);
        type(binding, R.id.password_et, "weibo123");
        click(binding, R.id.bind_btn);
        waitForLogin(true);
        assertEquals(userId, UserSession.getUserId());
        assertEquals(null, CacheKeys.getCached(WeiboAuthActivity.AUTH_CANCEL_ACTION));

        AccountBindingActivity bindings = Robolectric.buildActivity(AccountBindingActivity.class).setup().get();
        Button sina = (Button) bindings.findViewById(R.id.binding_sina_btn);
        // The bindings page shows Weibo bound and disables its button.
        idleUntil(() -> string(R.string.binding_complete).equals(sina.getText().toString()));
        assertFalse(sina.isEnabled());
        UserSession.clearUserInfo();
    }

    /**
     * Binding to a mobile that several accounts share: the code sent to it, the user picks one account and sets
     * its password; the identity is bound to that account and logs in as it from then on.
     */
    @Test
    public void bindingToASharedMobilePicksTheAccountAndSetsItsPassword() throws Exception {
        String mobile = newMobile();
        api().addUser("a" + mobile + "@example.com", mobile, "shared12");
        // Two accounts share the mobile; picked holds the second one's id.
        String picked = api().addUser("b" + mobile + "@example.com", mobile, "second12");
        launch();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        click(login, R.id.sinaweibo_login_btn);
        Activity auth = follow(login);
        weiboRedirects(auth, "?code=multi" + mobile);
        Activity binding = follow(auth);
        type(binding, R.id.account_edit, mobile);
        type(binding, R.id.password_et, "shared12");
        // Binding by a shared mobile leads to the code screen, as logging in by it does.
        click(binding, R.id.bind_btn);
        Activity sendMsg = follow(binding);
        assertTrue(sendMsg instanceof SendMsgActivity);
        type(sendMsg, R.id.code_edit, api().verifyCode(mobile));
        click(sendMsg, R.id.ok_btn);

        Activity pick = follow(sendMsg);
        assertTrue(pick instanceof MultiAccountActivity);
        // Here the picker shows the login text, where the registration flow shows forget_password.
        assertTrue(visibleTexts(pick).contains(string(R.string.login)));
        ListView list = (ListView) pick.findViewById(R.id.listView);
        // Row 0 is taken if it shows the second account's email, else row 1.
        int row = texts(list.getAdapter().getView(0, null, list)).contains("b" + mobile + "@example.com") ? 0 : 1;
        list.performItemClick(list.getAdapter().getView(row, null, list), row, list.getAdapter().getItemId(row));
        // In this flow the new password is set on the picker itself, and OK logs in as the picked
        // account.
        type(pick, R.id.password_et, "picked12");
        type(pick, R.id.password_confirm_et, "picked12");
        click(pick, R.id.ok_btn);
        waitForLogin(true);
        assertEquals(picked, UserSession.getUserId());
        UserSession.clearUserInfo();

        login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        click(login, R.id.sinaweibo_login_btn);
        // The Weibo identity is now bound to the picked account, so the same code logs straight
        // in.
        weiboRedirects(follow(login), "?code=multi" + mobile);
        waitForLogin(true);
        assertEquals(picked, UserSession.getUserId());
    }

    /** Weibo's authorization page sends the browser to the app's redirect address with the answer. */
    static void weiboRedirects(Activity auth, String answer) {
        WebView page = (WebView) auth.findViewById(R.id.webview);
        // The answer is appended to the redirect address and handed to the WebView client as a
        // page navigation would; for example "?code=wb" plus mobile becomes REDIRECT_URL followed
        // by that query.
        shadowOf(page).getWebViewClient().shouldOverrideUrlLoading(page, WeiboClient.REDIRECT_URL + answer);
    }

    /** The screen's WeChat button, WeChat signed in as the user (null: the user cancels): the entry activity WeChat answers. */
    static Activity weChatSignIn(Activity screen, int button, String user) throws InterruptedException {
        // The user is set before the click because the click starts the sign-in; follow then
        // returns the activity the screen started.
        WXAPIFactory.setDeviceUser(user);
        click(screen, button);
        return follow(screen);
    }

    /**
     * Finds the first ListView anywhere under the dialog's decor view, taps the row with a freshly
     * built row view and runs the main looper, so the pick's handlers finish before the caller
     * goes on.
     */
    static void pick(Dialog dialog, int row) {
        ListView list = find(dialog.getWindow().getDecorView(), ListView.class);
        list.performItemClick(list.getAdapter().getView(row, null, list), row, list.getAdapter().getItemId(row));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Depth-first search in pre-order: the view itself is tested first, then each child in order,
     * and the first match is returned; null when nothing under v has the type.
     */
    static <T> T find(android.view.View v, Class<T> type) {
        if (type.isInstance(v)) {
            return type.cast(v);
        }
        if (v instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
                T t = find(((android.view.ViewGroup) v).getChildAt(i), type);
                if (t != null) {
                    return t;
                }
            }
        }
        return null;
    }
}
