/*
 * Robolectric tests that drive the app's password login, logout and shared-mobile recovery screens
 * end to end. Each test makes a fresh mobile with newMobile(), seeds accounts through
 * api().addUser, launches the app, then builds each screen with Robolectric.buildActivity and
 * reaches the next one through follow(). Results are checked through UserSession's static state,
 * which every screen shares. For that reason tests call UserSession.clearUserInfo() before
 * building a screen that must start logged out, and usually again at the end. The waiting and
 * typing helpers such as type, click, waitForToast, waitForDialog and waitForLogin are inherited.
 */
package com.zenlador.android.findjob;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.support.v4.app.Fragment;
import android.view.View;

import com.zenlador.android.findjob.controller.home.MainTabController;
import com.zenlador.android.findjob.controller.user.UserSession;
import com.zenlador.android.findjob.view.activity.home.LoginFragment;
import com.zenlador.android.findjob.view.activity.home.SettingActivity;
import com.zenlador.android.findjob.view.activity.login.LoginActivity;
import com.zenlador.android.findjob.view.activity.home.MainActivity;
import com.zenlador.android.findjob.view.activity.login.MultiAccountActivity;
import com.zenlador.android.findjob.view.activity.login.MultiAccountSetPasswordActivity;
import com.zenlador.android.findjob.view.activity.login.RegistActivity;
import com.zenlador.android.findjob.view.activity.login.SendMsgActivity;

import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

public class AccountLoginTest extends AccountTest {

    /** The resume tab's login page logs a user in, the settings page shows the account and logs it out. */
    @Test
    public void logInFromTheResumeTabThenLogOutInSettings() throws Exception {
        String mobile = newMobile();
        // The empty first argument gives the account no email, so the mobile is its only login
        // name and is what getContactInfo and the settings page are expected to show.
        api().addUser("", mobile, "secret12");
        Activity main = launch();
        main.findViewById(R.id.resume_fragment_btn).performClick();
        // The tab swaps its fragment in later, so the test waits until the current fragment is a
        // resumed LoginFragment before taking its view, which all typing below uses.
        idleUntil(() -> MainTabController.getCurrentFragment() instanceof LoginFragment
                && MainTabController.getCurrentFragment().isResumed());
        View page = MainTabController.getCurrentFragment().getView();

        type(page, R.id.account_edit, mobile);
        type(page, R.id.password_et, "secret12");
        page.findViewById(R.id.login_btn).performClick();
        waitForLogin(true);
        assertEquals(mobile, UserSession.getContactInfo());
        // A completed login is expected to take the resume tab off its login page.
        idleUntil(() -> !(MainTabController.getCurrentFragment() instanceof LoginFragment));

        // Settings is built only after waitForLogin(true), so the account it lists comes from this
        // login.
        Activity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        assertTrue(visibleTexts(settings).contains(mobile));
        click(settings, R.id.logout_btn);
        // Logging out asks first: the dialog found by the notice text must be confirmed before the
        // session ends.
        waitForDialog(string(R.string.logout_notice_message)).findViewById(R.id.confirm_btn).performClick();
        waitForLogin(false);
        // After logout the button is expected to leave view and the contact info to become empty.
        idleUntil(() -> settings.findViewById(R.id.logout_btn).getVisibility() != View.VISIBLE);
        assertEquals("", UserSession.getContactInfo());
    }

    /** A user logs in with the password set and not another; empty fields are refused before asking. */
    @Test
    public void loginTakesOnlyTheUsersPasswordAndRefusesEmptyFields() throws Exception {
        String mobile = newMobile();
        api().addUser("", mobile, "right123");
        launch();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();

        // Both fields are still empty, so the account check is the one that fires.
        click(login, R.id.login_btn);
        waitForToast(string(R.string.login_account_none_error));
        type(login, R.id.account_edit, mobile);
        // Three spaces count as no password, so blank input is refused like empty input.
        type(login, R.id.password_et, "   ");
        click(login, R.id.login_btn);
        waitForToast(string(R.string.login_password_none_error));

        // A wrong password gets the server's message; the session stays empty and the screen stays
        // open for another try.
        type(login, R.id.password_et, "wrong123");
        click(login, R.id.login_btn);
        waitForToast("账号或密码错误");
        assertFalse(UserSession.isLoggedIn(login));
        assertFalse(login.isFinishing());

        type(login, R.id.password_et, "right123");
        click(login, R.id.login_btn);
        waitForLogin(true);
        // A correct login finishes the login screen.
        assertTrue(login.isFinishing());
        assertEquals(mobile, UserSession.getContactInfo());

        // With a session present, a newly built login screen finishes itself at once.
        LoginActivity again = Robolectric.buildActivity(LoginActivity.class).setup().get();
        assertEquals("a logged-in session closes the login screen", true, again.isFinishing());
        // Once the session is cleared, a fresh login screen fills the account field with the last
        // mobile used.
        UserSession.clearUserInfo();
        again = Robolectric.buildActivity(LoginActivity.class).setup().get();
        assertEquals("the last account is filled in", mobile,
                ((TextView) again.findViewById(R.id.account_edit)).getText().toString());
    }

    /**
     * Several accounts on one mobile: the login asks for the code sent to it, the user picks one of
     * its accounts and sets that account's password, and is logged in; the other account keeps its own.
     */
    @Test
    public void severalAccountsOnAMobilePickOneAndSetItsPassword() throws Exception {
        String mobile = newMobile();
        String firstEmail = "first" + mobile + "@example.com";
        String secondEmail = "second" + mobile + "@example.com";
        api().addUser(firstEmail, mobile, "shared12");
        // Both accounts share the mobile, and the first one's password is the one typed below;
        // second holds the id of the account that will be picked.
        String second = api().addUser(secondEmail, mobile, "other123");
        launch();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        type(login, R.id.account_edit, mobile);
        type(login, R.id.password_et, "shared12");
        // Logging in by a shared mobile starts a code screen instead of a session.
        click(login, R.id.login_btn);

        Activity sendMsg = follow(login);
        assertTrue(sendMsg instanceof SendMsgActivity);
        assertFalse("no session before an account is picked", UserSession.isLoggedIn(login));
        assertTrue(visibleTexts(sendMsg).contains(string(R.string.send_find_password_msg, mobile)));
        // Picks a code certain to be wrong: if the real code is "000000" the test types "111111",
        // otherwise "000000".
        type(sendMsg, R.id.code_edit, "000000".equals(api().verifyCode(mobile)) ? "111111" : "000000");
        click(sendMsg, R.id.ok_btn);
        waitForToast("验证码错误");
        // The real code, read back through api().verifyCode, leads on to the account picker.
        type(sendMsg, R.id.code_edit, api().verifyCode(mobile));
        click(sendMsg, R.id.ok_btn);

        Activity pick = follow(sendMsg);
        assertTrue(pick instanceof MultiAccountActivity);
        ListView list = (ListView) pick.findViewById(R.id.listView);
        // Both accounts on the mobile are listed.
        assertEquals(2, list.getAdapter().getCount());
        type(pick, R.id.password_et, "newpass1");
        type(pick, R.id.password_confirm_et, "newpass1");
        // Password and confirmation match but no row is picked, so OK is refused with the
        // pick-an-account toast.
        click(pick, R.id.ok_btn);
        waitForToast(string(R.string.multi_account_select_msg));
        // Looks for the row showing the second email instead of assuming a row order; each row
        // view is built fresh from the adapter.
        int row = -1;
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            View v = list.getAdapter().getView(i, null, list);
            if (texts(v).contains(secondEmail)) {
                row = i;
            }
        }
        list.performItemClick(list.getAdapter().getView(row, null, list), row, list.getAdapter().getItemId(row));
        // The password field still holds "newpass1", so a different confirmation is refused as a
        // mismatch.
        type(pick, R.id.password_confirm_et, "newpass2");
        click(pick, R.id.ok_btn);
        waitForToast(string(R.string.login_password_same_error));
        type(pick, R.id.password_confirm_et, "newpass1");
        click(pick, R.id.ok_btn);
        waitForLogin(true);
        // The login lands on the picked, second account.
        assertEquals(second, UserSession.getUserId());
        assertEquals(secondEmail, UserSession.getEmail());
        UserSession.clearUserInfo();

        // The new password now works for the second account when logging in by its email.
        LoginActivity byEmail = Robolectric.buildActivity(LoginActivity.class).setup().get();
        type(byEmail, R.id.account_edit, secondEmail);
        type(byEmail, R.id.password_et, "newpass1");
        click(byEmail, R.id.login_btn);
        waitForLogin(true);
        assertEquals(second, UserSession.getUserId());
        UserSession.clearUserInfo();
        byEmail = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // The first account keeps "shared12" and logs in as a user id other than the picked one.
        type(byEmail, R.id.account_edit, firstEmail);
        type(byEmail, R.id.password_et, "shared12");
        click(byEmail, R.id.login_btn);
        waitForLogin(true);
        assertFalse(second.equals(UserSession.getUserId()));
        UserSession.clearUserInfo();
    }

    /**
     * MultiAccountSetPasswordActivity: a mobile first registered through WeChat (no password) and shared
     * with another account; signing up with it offers a code, the user picks the WeChat account (OK without a
     * pick is refused) and sets its password, and is logged in as it. Signing up with the mobile is then
     * refused as taken.
     */
    @Test
    public void aMobileRegisteredThroughWeChatGetsAPasswordForThePickedAccount() throws Exception {
        String mobile = newMobile();
        String otherEmail = "other" + mobile + "@example.com";
        launch();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // Signs in with WeChat as the new identity "reg" plus mobile; its binding screen registers
        // it with a person type and the mobile, without a password.
        Activity binding = follow(AccountThirdPartyTest.weChatSignIn(login, R.id.wechat_login_btn, "reg" + mobile));
        click(binding, R.id.person_type_btn);
        // The dialog is found by the first entry of the person_type array, and row 0 is chosen.
        AccountThirdPartyTest.pick(waitForDialog(RuntimeEnvironment.getApplication().getResources()
                .getStringArray(R.array.person_type)[0]), 0);
        type(binding, R.id.mobile_phone_edit, mobile);
        click(binding, R.id.login_btn);
        waitForLogin(true);
        String weChatUser = UserSession.getUserId();
        UserSession.clearUserInfo();
        // Adds an email account on the same mobile, so the mobile is now shared by two accounts.
        api().addUser(otherEmail, mobile, "other123");

        RegistActivity regist = Robolectric.buildActivity(RegistActivity.class).setup().get();
        type(regist, R.id.mobile_phone_edit, mobile);
        type(regist, R.id.password_et, "given123");
        click(regist, R.id.regist_btn);
        // Registering with a mobile held by a WeChat account shows two notices in turn, and each
        // must be confirmed before the code screen opens.
        waitForDialog(string(R.string.weixin_phone_registed_message)).findViewById(R.id.confirm_btn).performClick();
        waitForDialog(string(R.string.weixin_phone_registed_message2)).findViewById(R.id.confirm_btn).performClick();
        Activity sendMsg = follow(regist);
        assertTrue(sendMsg instanceof SendMsgActivity);
        type(sendMsg, R.id.code_edit, api().verifyCode(mobile));
        click(sendMsg, R.id.ok_btn);

        Activity pick = follow(sendMsg);
        assertTrue(pick instanceof MultiAccountActivity);
        // In this flow the picker shows the forget_password text.
        assertTrue(visibleTexts(pick).contains(string(R.string.forget_password)));
        click(pick, R.id.ok_btn); // no account picked yet
        waitForToast(string(R.string.multi_account_select_msg));
        assertFalse(pick.isFinishing());
        ListView list = (ListView) pick.findViewById(R.id.listView);
        // Row 1 is taken if row 0 shows the other email, else row 0, which covers both orders of
        // the two listed accounts.
        int row = texts(list.getAdapter().getView(0, null, list)).contains(otherEmail) ? 1 : 0;
        list.performItemClick(list.getAdapter().getView(row, null, list), row, list.getAdapter().getItemId(row));
        click(pick, R.id.ok_btn);

        // Picking the WeChat account opens a separate screen for setting its password.
        Activity set = follow(pick);
        assertTrue(set instanceof MultiAccountSetPasswordActivity);
        type(set, R.id.password_et, "wechat12");
        click(set, R.id.ok_btn);
        // Only the password is typed, so the missing confirmation is refused.
        waitForToast(string(R.string.login_password_confirm_none_error));
        type(set, R.id.password_confirm_et, "wechat12");
        click(set, R.id.ok_btn);
        waitForLogin(true);
        assertEquals(weChatUser, UserSession.getUserId());
        // After login the set-password screen starts the main screen.
        assertTrue(follow(set) instanceof MainActivity);
        UserSession.clearUserInfo();

        // The mobile now belongs to accounts with passwords, so registering it again is refused as
        // taken.
        regist = Robolectric.buildActivity(RegistActivity.class).setup().get();
        type(regist, R.id.mobile_phone_edit, mobile);
        type(regist, R.id.password_et, "given123");
        click(regist, R.id.regist_btn);
        waitForDialog(string(R.string.phone_registed_message));
    }
}
