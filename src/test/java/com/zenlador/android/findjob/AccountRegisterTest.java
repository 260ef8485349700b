/*
 * Checks sign-up and its refusals. The first two tests register from the login screen or from
 * RegistActivity and confirm that only the password given logs in. The third walks
 * RegistActivity's local checks in the order they run, then offers a taken mobile. The last covers
 * applying with an attachment without an account: a NotLoginAttachmentApplyResultDto passed as the
 * "result" extra chooses between the register and the login screen through its user type.
 */
package com.zenlador.android.findjob;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.zenlador.android.findjob.controller.config.SearchParams;
import com.zenlador.android.findjob.controller.dto.NotLoginAttachmentApplyResultDto;
import com.zenlador.android.findjob.controller.user.UserSession;
import com.zenlador.android.findjob.view.activity.login.AttachmentApplyLoginActivity;
import com.zenlador.android.findjob.view.activity.login.AttachmentApplyRegistActivity;
import com.zenlador.android.findjob.view.activity.login.LoginActivity;
import com.zenlador.android.findjob.view.activity.login.ProtocalActivity;
import com.zenlador.android.findjob.view.activity.login.RegistActivity;
import com.zenlador.android.findjob.view.activity.login.RegistResultActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

public class AccountRegisterTest extends AccountTest {

    /** From the login screen to the sign-up form, its protocol page, and the result page, logged in. */
    @Test
    public void registerFromTheLoginScreen() throws Exception {
        String mobile = newMobile();
        launch();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        click(login, R.id.regist_btn);
        // The sign-up button on the login screen leads to RegistActivity.
        Activity regist = follow(login);
        assertTrue(regist instanceof RegistActivity);

        // The agreement text opens the protocol page, and its back button finishes it, leaving the
        // form in place.
        click(regist, R.id.accept_tv);
        Activity protocol = follow(regist);
        assertTrue(protocol instanceof ProtocalActivity);
        click(protocol, R.id.back_btn);
        assertTrue(protocol.isFinishing());

        type(regist, R.id.mobile_phone_edit, mobile);
        type(regist, R.id.password_et, "start123");
        click(regist, R.id.regist_btn);
        waitForLogin(true);
        // Signing up logs in first and then shows the result page.
        Activity result = follow(regist);
        assertTrue(result instanceof RegistResultActivity);
        assertTrue(UserSession.isLoggedIn(result));
        assertEquals(mobile, UserSession.getContactInfo());
        // A plain sign-up's result page offers regist_back_resume_center; the attachment path
        // below offers regist_back_detail instead.
        assertTrue(visibleTexts(result).contains(string(R.string.regist_back_resume_center)));
        UserSession.clearUserInfo();
    }

    /** A registered user logs in with the password given at sign-up and not with another. */
    @Test
    public void aRegisteredUserLogsInWithThatPasswordOnly() throws Exception {
        String mobile = newMobile();
        launch();
        RegistActivity regist = Robolectric.buildActivity(RegistActivity.class).setup().get();
        type(regist, R.id.mobile_phone_edit, mobile);
        type(regist, R.id.password_et, "mine1234");
        click(regist, R.id.regist_btn);
        waitForLogin(true);
        UserSession.clearUserInfo();

        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        type(login, R.id.account_edit, mobile);
        // One extra character is refused, so only the exact password logs in.
        type(login, R.id.password_et, "mine12345");
        click(login, R.id.login_btn);
        waitForToast("账号或密码错误");
        assertFalse(UserSession.isLoggedIn(login));
        type(login, R.id.password_et, "mine1234");
        click(login, R.id.login_btn);
        waitForLogin(true);
        UserSession.clearUserInfo();
    }

    /** The form refuses what its checks refuse, in their order, before asking the site; a taken mobile offers to log in. */
    @Test
    public void signUpRefusesEmptyBadOrTakenInput() throws Exception {
        String taken = newMobile();
        api().addUser("", taken, "taken123");
        RegistActivity regist = Robolectric.buildActivity(RegistActivity.class).setup().get();

        // Each refusal is cleared by fixing just that field, so the next click reaches the next
        // check in order: mobile empty, mobile malformed, password length, only digits, only
        // letters, contains a blank, agreement not accepted.
        click(regist, R.id.regist_btn);
        waitForToast(string(R.string.login_phone_none_error));
        // Eleven digits are still refused, so a valid length alone does not pass the mobile check.
        type(regist, R.id.mobile_phone_edit, "12345678901");
        click(regist, R.id.regist_btn);
        waitForToast(string(R.string.mobile_phone_error_message));
        String mobile = newMobile();
        type(regist, R.id.mobile_phone_edit, mobile);
        click(regist, R.id.regist_btn);
        waitForToast(string(R.string.password_length_error));
        type(regist, R.id.password_et, "12345678");
        click(regist, R.id.regist_btn);
        waitForToast(string(R.string.password_only_number_error));
        type(regist, R.id.password_et, "abcdefgh");
        click(regist, R.id.regist_btn);
        waitForToast(string(R.string.password_only_letter_error));
        type(regist, R.id.password_et, "abc 1234");
        click(regist, R.id.regist_btn);
        waitForToast(string(R.string.password_contain_blank_error));
        type(regist, R.id.password_et, "abc12345");
        // The agreement starts accepted; this click unchecks it, and the click before the
        // taken-mobile try checks it again.
        click(regist, R.id.accept_btn);
        click(regist, R.id.regist_btn);
        waitForToast(string(R.string.not_accept_error));
        assertFalse(UserSession.isLoggedIn(regist));

        click(regist, R.id.accept_btn);
        type(regist, R.id.mobile_phone_edit, taken);
        click(regist, R.id.regist_btn);
        // A taken mobile gets a dialog rather than a toast, and no session is made.
        waitForDialog(string(R.string.phone_registed_message));
        assertFalse(UserSession.isLoggedIn(regist));
    }

    /**
     * Applying with an attachment without an account: the account the apply made is registered with a
     * password of the user's choosing (the one given is filled in); an address that has an account logs in.
     */
    @Test
    public void attachmentApplyRegistersOrLogsTheApplicantIn() throws Exception {
        String mobile = newMobile();
        // The account exists with the password the apply gave it, as the result DTO below reports.
        api().addUser("", mobile, "k3x9q2");
        launch();
        NotLoginAttachmentApplyResultDto made = new NotLoginAttachmentApplyResultDto();
        made.setAccount(mobile);
        made.setPassword("k3x9q2");
        // ACCOUNT_TYPE_REGIST sends the applicant to the register screen.
        made.setUsertype(SearchParams.ACCOUNT_TYPE_REGIST);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AttachmentApplyRegistActivity.class)
                .putExtra("result", made).putExtra("regist_source", 500);
        Activity regist = Robolectric.buildActivity(AttachmentApplyRegistActivity.class, intent).setup().get();
        assertTrue(visibleTexts(regist).contains(mobile));
        // The password the apply gave is filled in, and typing a new one replaces it.
        assertEquals("k3x9q2", ((TextView) regist.findViewById(R.id.password_et)).getText().toString());
        type(regist, R.id.password_et, "chosen12");
        click(regist, R.id.regist_btn);
        waitForLogin(true);
        Activity result = follow(regist);
        assertTrue(result instanceof RegistResultActivity);
        // From this path the result page offers regist_back_detail.
        assertTrue(visibleTexts(result).contains(string(R.string.regist_back_detail)));
        assertEquals(mobile, UserSession.getContactInfo());
        UserSession.clearUserInfo();

        NotLoginAttachmentApplyResultDto known = new NotLoginAttachmentApplyResultDto();
        known.setAccount(mobile);
        known.setPassword("");
        // ACCOUNT_TYPE_LOGIN with an empty password opens the login screen with an empty field,
        // which is refused first.
        known.setUsertype(SearchParams.ACCOUNT_TYPE_LOGIN);
        intent = new Intent(RuntimeEnvironment.getApplication(), AttachmentApplyLoginActivity.class).putExtra("result", known);
        Activity login = Robolectric.buildActivity(AttachmentApplyLoginActivity.class, intent).setup().get();
        assertTrue(visibleTexts(login).contains(mobile));
        click(login, R.id.login_btn);
        waitForToast(string(R.string.login_password_none_error));
        // The apply's original password was replaced at registration, so it is refused now.
        type(login, R.id.password_et, "k3x9q2");
        click(login, R.id.login_btn);
        waitForToast("账号或密码错误");
        type(login, R.id.password_et, "chosen12");
        click(login, R.id.login_btn);
        waitForLogin(true);
        assertTrue(login.isFinishing());
        // The login screen finishes with RESULT_OK for whatever started it.
        assertEquals(Activity.RESULT_OK, shadowOf(login).getResultCode());
        UserSession.clearUserInfo();
    }
}
