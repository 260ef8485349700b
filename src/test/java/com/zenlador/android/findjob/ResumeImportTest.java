/*
 * These tests import a resume from another job site through the app's own screens under
 * Robolectric. Each test registers an import account whose resume list is built as JSON by
 * resume(). It then clicks its way through the screens, using open() or follow() to pick up each
 * activity the last one started, and checks that the chosen resume's title reaches the resume
 * editor. importPage and login cover the path from the pad to the import form. findWeb finds the
 * web view used by the authorisation flow.
 */
package com.zenlador.android.findjob;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.zenlador.android.findjob.view.activity.home.ResumeCenterFragment;
import com.zenlador.android.findjob.view.activity.resume.EditResumeActivity;
import com.zenlador.android.findjob.view.activity.resume.ImportResumeSelectSourceActivity;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;

public class ResumeImportTest extends ResumeBaseTest {

    /**
     * Builds one resume as JSON by plain concatenation: title, name and mobile are spliced in
     * unescaped, so they must hold no quote or backslash. Every resume gets a personal-information
     * part and a self-assessment part.
     */
    private static String resume(String title, String name, String mobile) {
        return "{\"title\":\"" + title + "\",\"updateTime\":\"1700000000\",\"isAttachment\":\"0\",\"parts\":{"
                + "\"personalInformation\":{\"name\":\"" + name + "\",\"sex\":\"1\",\"mobile\":\"" + mobile + "\"},"
                + "\"selfAssessment\":{\"assessment\":\"踏实肯干\"}}}";
    }

    /** The import page of the centre's pad, with the Zhaopin panel opened. */
    private Activity importPage(ResumeCenterFragment centre) throws Exception {
        // The pad is looked up in the fragment's view, so the centre must already be attached with
        // its view created.
        View pad = centre.getView().findViewById(R.id.padView);
        padChoice(pad).onImportSelected(pad);
        Activity page = open(main).get();
        assertTrue(page instanceof ImportResumeSelectSourceActivity);
        // The visibility check makes sure the account and password fields are shown before login()
        // fills them.
        page.findViewById(R.id.expand_zhilian).performClick();
        assertEquals(View.VISIBLE, page.findViewById(R.id.ll_zhilian).getVisibility());
        return page;
    }

    /**
     * Both fields are set as given, empty strings included, so the page's own checks decide
     * whether a request is sent.
     */
    private static void login(Activity page, String account, String password) {
        ((EditText) page.findViewById(R.id.account_zhi_edit)).setText(account);
        ((EditText) page.findViewById(R.id.passwd_zhi_edit)).setText(password);
        page.findViewById(R.id.import_zhilian_btn).performClick();
    }

    /**
     * Logging in to another site lists its resumes; the chosen one is imported, opens in
     * the resume editor and shows in the centre, its parts read back complete.
     */
    @Test
    public void resumeChosenFromAnotherSitesListIsImported() throws Exception {
        // A nanoTime suffix gives each run a new account name, so accounts registered by earlier
        // tests cannot match.
        String account = "zl" + System.nanoTime();
        // Two resumes make the page show a list to choose from, unlike the single-resume case that
        // imports at once.
        api().addImportAccount("630", account, "pw123", "[" + resume("销售简历", "王芳", "13800000001") + ","
                + resume("运营简历", "王芳", "13800000001") + "]");
        ResumeCenterFragment centre = loginToResumeTab();
        Activity page = importPage(centre);

        login(page, account, "pw123");
        ListView list = (ListView) page.findViewById(R.id.listview_resume_zhilian);
        // The list is filled after the login request answers, so the test idles until both rows
        // are there.
        idleUntil(() -> list.getAdapter().getCount() == 2);
        // getView(1, null, list) builds a fresh row for the second resume without any layout pass;
        // clicking its check mark chooses that resume.
        View row = list.getAdapter().getView(1, null, list);
        assertEquals("运营简历", ((TextView) row.findViewById(R.id.tv_resume_name)).getText().toString());
        row.findViewById(R.id.iv_check).performClick();
        page.findViewById(R.id.apply_btn_zhilian).performClick();

        ActivityController<? extends Activity> editor = open(page);
        assertTrue(editor.get() instanceof EditResumeActivity);
        assertEquals("运营简历", ((TextView) editor.get().findViewById(R.id.tv_resume_title)).getText().toString());
        // The editor shows the completed text only once the imported parts have loaded, which is
        // what proves they came back complete.
        idleUntil(() -> visibleTexts(editor.get()).contains(str(R.string.completed)));
        // The editor is taken through pause, stop and destroy before returning to the main screen,
        // so the centre's list is read after the editor is gone.
        editor.pause().stop().destroy();
        backToMain();
        idleUntil(() -> names(centre).contains("运营简历"));
        // The centre's entry is found by name, not position, because it also holds resumes
        // imported by earlier runs; "1" marks it complete.
        assertEquals("1", resumes(centre).get(names(centre).indexOf("运营简历")).getIsComplete_CN());
    }

    /**
     * The rules of the import login: account and password are required before a request, a wrong
     * password shows the site's message, and an account with one resume imports it at once.
     */
    @Test
    public void importLoginNeedsBothFieldsAndASingleResumeImportsAtOnce() throws Exception {
        String account = "zl" + System.nanoTime();
        api().addImportAccount("630", account, "pw123", "[" + resume("唯一简历", "李雷", "13800000002") + "]");
        ResumeCenterFragment centre = loginToResumeTab();
        Activity page = importPage(centre);

        // An empty account and then an empty password each show a toast at once, with no request
        // sent.
        login(page, "", "pw123");
        assertEquals(str(R.string.account_empty), toast());
        login(page, account, "");
        assertEquals(str(R.string.password_empty), toast());
        // The toast is cleared so that waitToast sees the server's answer and not the earlier
        // password toast.
        clearToast();
        login(page, account, "wrong");
        waitToast("账号或密码错误");

        // With only one resume there is no list step: the correct password leads straight to the
        // editor.
        login(page, account, "pw123");
        Activity editor = open(page).get();
        assertTrue(editor instanceof EditResumeActivity);
        assertEquals("唯一简历", ((TextView) editor.findViewById(R.id.tv_resume_title)).getText().toString());
    }

    /**
     * LinkedIn: the auth page the stand-in gives redirects back with a code, which imports
     * the account's resume into the resume editor.
     */
    @Test
    public void linkedinAuthorisationImportsTheResume() throws Exception {
        // This account is registered with an empty password, since the flow signs in through the
        // auth page rather than the login form.
        api().addImportAccount("linkedin", "li" + System.nanoTime(), "", "[" + resume("LinkedIn Resume", "Li Lei", "13800000003") + "]");
        ResumeCenterFragment centre = loginToResumeTab();
        View pad = centre.getView().findViewById(R.id.padView);
        padChoice(pad).onImportSelected(pad);
        Activity page = open(main).get();
        page.findViewById(R.id.expand_linkedin).performClick();
        ActivityController<? extends Activity> auth = open(page);
        assertTrue(auth.get() instanceof com.zenlador.android.findjob.view.activity.resume.LinkedinAuthActivity);
        android.webkit.WebView web = findWeb(auth.get().getWindow().getDecorView());
        // The web view loads its page asynchronously, so the test idles until a URL has been
        // recorded.
        idleUntil(() -> org.robolectric.Shadows.shadowOf(web).getLastLoadedUrl() != null);
        String url = org.robolectric.Shadows.shadowOf(web).getLastLoadedUrl();
        // The first URL loaded already carries the code on the app's redirect address.
        assertTrue(url, url.startsWith(com.zenlador.android.findjob.view.activity.resume.LinkedinAuthActivity.redirectUrl + "?code="));
        // the page the WebView opens is the redirect back to the app
        org.robolectric.Shadows.shadowOf(web).getWebViewClient().onPageStarted(web, url, null);
        // On seeing the redirect, the auth screen finishes itself and sets its result.
        assertTrue(auth.get().isFinishing());
        // Robolectric does not deliver activity results on its own, so the result is handed back
        // to the import page by hand.
        org.robolectric.Shadows.shadowOf(page).receiveResult(auth.getIntent(),
                org.robolectric.Shadows.shadowOf(auth.get()).getResultCode(), org.robolectric.Shadows.shadowOf(auth.get()).getResultIntent());
        Activity editor = open(page).get();
        assertTrue(editor instanceof EditResumeActivity);
        assertEquals("LinkedIn Resume", ((TextView) editor.findViewById(R.id.tv_resume_title)).getText().toString());
    }

    /**
     * On the way to apply: logged in without resumes, applying opens JobImportResumeActivity,
     * whose Zhaopin login (ImportResumeInputAccountActivity) lists the account's resumes in
     * ImportResumeListActivity, which refuses an import without a choice (a row tapped twice is
     * unchosen), then imports the chosen one.
     */
    @Test
    public void resumeIsImportedFromAnotherSiteOnTheWayToApply() throws Exception {
        String account = "zl" + System.nanoTime();
        api().addImportAccount("630", account, "pw123", "[" + resume("销售简历", "赵敏", "13800000004") + ","
                + resume("运营简历", "赵敏", "13800000004") + "]");
        launch();
        // The user must be logged in, otherwise applying does not reach the resume-import screens.
        DetailSupportTest.logIn();
        com.zenlador.android.findjob.view.activity.me.JobApplyListWebActivity web = org.robolectric.Robolectric
                .buildActivity(com.zenlador.android.findjob.view.activity.me.JobApplyListWebActivity.class).setup().get();
        org.apache.cordova.CordovaWebView view = (org.apache.cordova.CordovaWebView) web.findViewById(R.id.cordovaWebView);
        // Clearing the started activities lets follow(web) return only the screen opened by the
        // plugin call below.
        DetailSupportTest.clearStarted();
        // The plugin is called the way the page's script would call it, with one job id.
        view.pluginManager.getPlugin("JobPlugin").execute("JobApply", new org.json.JSONArray("[{\"jobIds\":[\"j3\"]}]"),
                new org.apache.cordova.CallbackContext("1", view));
        Activity choose = follow(web);
        choose.findViewById(R.id.import_zhilian_btn).performClick();
        Activity input = follow(choose);
        assertTrue(input instanceof com.zenlador.android.findjob.view.activity.resume.ImportResumeInputAccountActivity);
        ((EditText) input.findViewById(R.id.account_edit)).setText(account);
        ((EditText) input.findViewById(R.id.password_et)).setText("pw123");
        input.findViewById(R.id.login_btn).performClick();
        Activity list = follow(input);
        assertTrue(list instanceof com.zenlador.android.findjob.view.activity.resume.ImportResumeListActivity);
        ListView resumes = (ListView) list.findViewById(R.id.listView);
        // Tapping the same row twice chooses it and then unchooses it, so the import that follows
        // has no choice and must show the select-error toast.
        resumes.performItemClick(resumes.getAdapter().getView(0, null, resumes), 0, 0);
        resumes.performItemClick(resumes.getAdapter().getView(0, null, resumes), 0, 0);
        clearToast();
        list.findViewById(R.id.import_btn).performClick();
        assertEquals(str(R.string.import_resume_imput_select_error), toast());
        // Choosing the second row means the editor must show that resume's title.
        resumes.performItemClick(resumes.getAdapter().getView(1, null, resumes), 1, 1);
        list.findViewById(R.id.import_btn).performClick();
        Activity editor = follow(list);
        assertTrue(editor instanceof EditResumeActivity);
        assertEquals("运营简历", ((TextView) editor.findViewById(R.id.tv_resume_title)).getText().toString());
        idleUntil(() -> visibleTexts(editor).contains(str(R.string.completed)));
    }

    /**
     * Depth-first search of the view tree: returns the first WebView found in child order, or null
     * if there is none.
     */
    private static android.webkit.WebView findWeb(View v) {
        if (v instanceof android.webkit.WebView) {
            return (android.webkit.WebView) v;
        }
        if (v instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
                android.webkit.WebView w = findWeb(((android.view.ViewGroup) v).getChildAt(i));
                if (w != null) {
                    return w;
                }
            }
        }
        return null;
    }
}
