/*
 * Covers the ways a password is replaced: a code sent to a mobile, the logged-in user's change
 * screen, a code sent to an email, and a security question. Each path ends with logins showing
 * that the old password is refused and the new one accepted. The code tests also check the
 * refusals made before any code is sent and the per-mobile limit on sends. assertLogin is the
 * shared probe; it builds a fresh LoginActivity, so callers must clear any session before calling
 * it.
 */
package com.zenlador.android.findjob;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.zenlador.android.findjob.controller.user.UserSession;
import com.zenlador.android.findjob.view.activity.home.MainActivity;
import com.zenlador.android.findjob.view.activity.login.AnswerquestionsActivity;
import com.zenlador.android.findjob.view.activity.login.EditPasswordActivity;
import com.zenlador.android.findjob.view.activity.login.FindPasswordActivity;
import com.zenlador.android.findjob.view.activity.login.LoginActivity;
import com.zenlador.android.findjob.view.activity.login.ReceiveEmailActivity;
import com.zenlador.android.findjob.view.activity.login.SetPasswordActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

public class AccountPasswordTest extends AccountTest {

    /** A forgotten password is reset with the code sent to the mobile; the new one replaces the old. */
    @Test
    public void findThePasswordWithAMobileCode() throws Exception {
        String mobile = newMobile();
        api().addUser("", mobile, "forgot12");
        launch();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        type(login, R.id.account_edit, mobile);
        // The typed account travels to the find-password screen, which fills it into its mobile
        // field.
        click(login, R.id.find_password_btn);
        // laidOut runs frames so the screen's pages exist before their views are looked up.
        Activity find = laidOut(follow(login));
        assertTrue(find instanceof FindPasswordActivity);
        assertEquals(mobile, ((TextView) find.findViewById(R.id.mobile_phone_edit)).getText().toString());

        click(find, R.id.mobile_verification_code);
        // The code is sent after the click returns; the notice becoming visible marks the send.
        idleUntil(() -> find.findViewById(R.id.mobile_send_notice).getVisibility() == View.VISIBLE);
        assertEquals(string(R.string.send_find_password_msg, mobile),
                ((TextView) find.findViewById(R.id.mobile_send_notice)).getText().toString());
        // The send button stays disabled until its countdown ends.
        assertFalse("no second code before the countdown ends", find.findViewById(R.id.mobile_verification_code).isEnabled());
        type(find, R.id.mobile_verify_et, api().verifyCode(mobile));
        click(find, R.id.mobile_regist_btn);

        Activity set = follow(find);
        assertTrue(set instanceof SetPasswordActivity);
        // Five characters are refused for length before anything else is checked.
        type(set, R.id.password_et, "short");
        click(set, R.id.ok_btn);
        waitForToast(string(R.string.password_length_error));
        type(set, R.id.password_et, "renewed1");
        click(set, R.id.ok_btn);
        waitForLogin(true);
        // Setting the password also logs in and opens the main screen.
        assertTrue(follow(set) instanceof MainActivity);
        UserSession.clearUserInfo();

        // Each probe opens its own login screen, so the cleared session above is required.
        assertLogin(mobile, "forgot12", false);
        assertLogin(mobile, "renewed1", true);
    }

    /** The logged-in user changes the password; the old one is asked for and no longer logs in. */
    @Test
    public void editThePasswordOfTheLoggedInUser() throws Exception {
        String mobile = newMobile();
        api().addUser("", mobile, "before12");
        launch();
        // The change screen acts on the session's user, so a login comes first.
        assertLogin(mobile, "before12", true);

        EditPasswordActivity edit = Robolectric.buildActivity(EditPasswordActivity.class).setup().get();
        // The local checks run in this order: empty old password, empty new password, then a new
        // password made only of digits.
        click(edit, R.id.ok_btn);
        waitForToast(string(R.string.old_password_empty_error));
        type(edit, R.id.old_password_et, "before12");
        click(edit, R.id.ok_btn);
        waitForToast(string(R.string.new_password_empty_error));
        type(edit, R.id.new_password_et, "11112222");
        click(edit, R.id.ok_btn);
        waitForToast(string(R.string.password_only_number_error));
        // A wrong old password passes the local checks and is refused only by the account check,
        // so the screen stays open.
        type(edit, R.id.old_password_et, "before13");
        type(edit, R.id.new_password_et, "after123");
        click(edit, R.id.ok_btn);
        waitForToast("原密码错误");
        assertFalse(edit.isFinishing());
        type(edit, R.id.old_password_et, "before12");
        click(edit, R.id.ok_btn);
        waitForToast(string(R.string.success));
        // A successful change shows the success toast and finishes the screen.
        assertTrue(edit.isFinishing());
        UserSession.clearUserInfo();

        assertLogin(mobile, "before12", false);
        assertLogin(mobile, "after123", true);
        UserSession.clearUserInfo();
    }

    /**
     * Mobile and email codes: refused input before any code is sent, an unknown account offers to register, at
     * most three codes a mobile, a wrong code refused; an email's reset mail carries the code that sets the password.
     */
    @Test
    public void codesGoOnlyToKnownAccountsAndOnlyTheSentCodeCounts() throws Exception {
        String mobile = newMobile();
        String email = "find" + mobile + "@example.com";
        api().addUser(email, mobile, "lost1234");
        launch();
        FindPasswordActivity find = laidOut(Robolectric.buildActivity(FindPasswordActivity.class).setup().get());
        // Three local refusals come before any send: an empty mobile, a malformed seven-digit one,
        // and an unused one, which opens a dialog instead of a toast.
        click(find, R.id.mobile_verification_code);
        waitForToast(string(R.string.find_password_mobile_empty));
        type(find, R.id.mobile_phone_edit, "1381234");
        click(find, R.id.mobile_verification_code);
        waitForToast(string(R.string.find_password_mobile_error));
        type(find, R.id.mobile_phone_edit, newMobile());
        click(find, R.id.mobile_verification_code);
        waitForDialog(string(R.string.find_password_mobile_not_exisit));

        // Each send uses a fresh screen because one screen's countdown disables its own button;
        // three sends reach the limit for this mobile.
        for (int i = 0; i < 3; i++) {
            FindPasswordActivity again = laidOut(Robolectric.buildActivity(FindPasswordActivity.class,
                    new Intent().putExtra("account", mobile)).setup().get());
            click(again, R.id.mobile_verification_code);
            idleUntil(() -> again.findViewById(R.id.mobile_send_notice).getVisibility() == View.VISIBLE);
        }
        // The third code is kept to show that the refused fourth send leaves it unchanged.
        String third = api().verifyCode(mobile);
        FindPasswordActivity fourth = laidOut(Robolectric.buildActivity(FindPasswordActivity.class,
                new Intent().putExtra("account", mobile)).setup().get());
        click(fourth, R.id.mobile_verification_code);
        waitForToast("验证码发送次数已达上限,请明天再试");
        assertEquals(third, api().verifyCode(mobile));
        click(fourth, R.id.mobile_regist_btn);
        // An empty code is refused before it is checked.
        waitForToast(string(R.string.mobile_verify_code_empty));
        // Types a code certain to differ from the real one, as in the login test: "111111" if the
        // real code is "000000", otherwise "000000".
        type(fourth, R.id.mobile_verify_et, "000000".equals(third) ? "111111" : "000000");
        click(fourth, R.id.mobile_regist_btn);
        waitForToast("验证码错误");

        FindPasswordActivity byEmail = laidOut(Robolectric.buildActivity(FindPasswordActivity.class,
                new Intent().putExtra("account", email)).setup().get());
        // An email account fills the email tab, which has its own field and button ids.
        assertEquals(email, ((TextView) byEmail.findViewById(R.id.email_email_edit)).getText().toString());
        click(byEmail, R.id.email_verification_code);
        idleUntil(() -> byEmail.findViewById(R.id.email_send_notice).getVisibility() == View.VISIBLE);
        type(byEmail, R.id.email_verify_et, api().verifyCode(email));
        click(byEmail, R.id.email_regist_btn);
        Activity set = follow(byEmail);
        type(set, R.id.password_et, "mailed12");
        click(set, R.id.ok_btn);
        waitForLogin(true);
        UserSession.clearUserInfo();
        // The password set through the emailed code logs in by email.
        assertLogin(email, "mailed12", true);
        UserSession.clearUserInfo();
    }

    /** The security question's right answer leads to a new password; the reset-mail page offers the mailbox. */
    @Test
    public void answerTheSecurityQuestionAndSeeTheResetMail() throws Exception {
        String mobile = newMobile();
        String email = "answer" + mobile + "@qq.com";
        api().addUser(email, mobile, "asked123");
        // The answer is stored for the account first; the screen later checks typed answers
        // against it.
        api().setSecurityAnswer(email, "上海");
        launch();
        // The screen shows whatever question its extra carries and checks the answer for the user
        // name given.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AnswerquestionsActivity.class)
                .putExtra(AnswerquestionsActivity.EXTRA_QUESTION, "您出生在哪个城市？")
                .putExtra(AnswerquestionsActivity.EXTRA_USER_NAME, email);
        AnswerquestionsActivity answer = Robolectric.buildActivity(AnswerquestionsActivity.class, intent).setup().get();
        assertTrue(visibleTexts(answer).contains("您出生在哪个城市？"));
        // An empty answer is refused with the hint text before any check is made.
        click(answer, R.id.ok_btn);
        waitForToast(string(R.string.find_password_answer_hint));
        type(answer, R.id.answer_edit, "北京");
        click(answer, R.id.ok_btn);
        waitForToast("密保答案错误");
        type(answer, R.id.answer_edit, "上海");
        click(answer, R.id.ok_btn);
        // The right answer opens SetPasswordActivity, which then logs in with the new password.
        Activity set = follow(answer);
        assertTrue(set instanceof SetPasswordActivity);
        type(set, R.id.password_et, "answer12");
        click(set, R.id.ok_btn);
        waitForLogin(true);
        UserSession.clearUserInfo();
        assertLogin(mobile, "asked123", false);
        assertLogin(mobile, "answer12", true);
        UserSession.clearUserInfo();

        ReceiveEmailActivity mail = Robolectric.buildActivity(ReceiveEmailActivity.class,
                new Intent().putExtra(ReceiveEmailActivity.EXTRA_EMAIL, email)).setup().get();
        assertTrue(visibleTexts(mail).contains(string(R.string.find_password_send_email_title, email)));
        // The mailbox button depends on the address given: it is visible for this qq.com address
        // and gone for the example.com address below.
        assertEquals(View.VISIBLE, mail.findViewById(R.id.receive_email_btn).getVisibility());
        mail = Robolectric.buildActivity(ReceiveEmailActivity.class,
                new Intent().putExtra(ReceiveEmailActivity.EXTRA_EMAIL, "someone@example.com")).setup().get();
        assertEquals(View.GONE, mail.findViewById(R.id.receive_email_btn).getVisibility());
    }

    /** Logs in on the login screen; with ok false, the site must refuse the password. */
    static void assertLogin(String account, String password, boolean ok) throws InterruptedException {
        // A fresh LoginActivity is built on every call; a session left over from before would
        // finish it during setup, so callers clear the session first. When ok is true the session
        // is left logged in for the caller to clear.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        type(login, R.id.account_edit, account);
        type(login, R.id.password_et, password);
        click(login, R.id.login_btn);
        if (ok) {
            waitForLogin(true);
        } else {
            // A refusal is confirmed twice: by the literal refusal text and by the absence of a
            // session.
            waitForToast("账号或密码错误");
            assertFalse(UserSession.isLoggedIn(login));
        }
    }
}
