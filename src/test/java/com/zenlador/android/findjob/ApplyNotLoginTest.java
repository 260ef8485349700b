/*
 * Drives applying for a job without being logged in, through the app's screens. It covers the
 * choice of ways opened from the job detail, pasted text, an attachment, a resume imported from
 * another site, the apply screen followed by registration, and the web job page's plugin. Each
 * screen is reached with follow. Where a screen ends with a result, the test hands that result
 * back to the screen that started it with receiveResult, using the intent it peeked when that
 * screen started. Ways are chosen with dragIntoCircle, which drags an icon onto the circle in
 * steps.
 */
package com.zenlador.android.findjob;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Environment;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.zenlador.android.findjob.controller.dto.NotLoginAttachmentApplyResultDto;
import com.zenlador.android.findjob.view.activity.resume.NotLoginAttachmentApplyActivity;
import com.zenlador.android.findjob.view.activity.resume.NotLoginImportResumePreviewActivity;
import com.zenlador.android.findjob.view.activity.resume.NotLoginTextApplyActivity;
import com.zenlador.android.findjob.view.activity.resume.SelectResumeActivity;
import com.zenlador.android.findjob.view.activity.search.JobImportResumeActivity;
import com.zenlador.android.findjob.view.activity.resume.SelectResumeSourceActivity;
import com.zenlador.android.findjob.controller.user.UserSession;
import com.zenlador.android.findjob.view.activity.search.ApplyRegSuccessActivity;
import com.zenlador.android.findjob.view.activity.search.ApplySuccessRegActivity;
import com.zenlador.android.findjob.view.activity.search.JobApplyNotLoginActivity;
import com.zenlador.android.findjob.view.activity.search.JobDetailActivity;
import com.zenlador.android.findjob.view.activity.search.JobDetailWebActivity;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.apache.cordova.CallbackContext;
import org.apache.cordova.CordovaPlugin;
import org.apache.cordova.CordovaWebView;
import org.json.JSONArray;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

public class ApplyNotLoginTest extends DetailSupportTest {

    /**
     * Not logged in, apply leads to the choice of ways; the pasted-text way refuses empty content, an
     * empty and a malformed mobile, then applies and hands the result (with the unregistered user) back.
     */
    @Test
    public void notLoggedInTextApplyChecksItsFieldsThenApplies() throws Exception {
        JobDetailActivity detail = openJob("测试实习生");
        // Called before the click, so that the start which follow picks up below is the click's
        // own.
        clearStarted();
        detail.findViewById(R.id.apply_btn).performClick();
        Activity select = follow(detail);
        assertTrue(select instanceof SelectResumeActivity);

        // Waits for layout. Before it, the icon and the circle both have zero bounds, and the drag
        // would go nowhere.
        idleUntil(() -> select.findViewById(R.id.resume_text).getWidth() > 0);
        dragIntoCircle(select.findViewById(R.id.resume_text), select.findViewById(R.id.rl_small_circle));
        // Dropping the text icon opens NotLoginTextApplyActivity.
        NotLoginTextApplyActivity text = (NotLoginTextApplyActivity) follow(select);
        EditText content = (EditText) text.findViewById(R.id.copy_resume_edit);
        EditText mobile = (EditText) text.findViewById(R.id.mobile_edit);

        // Apply checks the content first, then an empty mobile, then the mobile's format. Each
        // click below meets one more check.
        text.findViewById(R.id.apply_btn).performClick();
        waitForToast("请输入简历内容");
        content.setText("张三,三年测试经验,熟悉自动化测试。");
        text.findViewById(R.id.apply_btn).performClick();
        waitForToast("请输入手机号");
        // Five digits, refused as malformed.
        mobile.setText("12345");
        text.findViewById(R.id.apply_btn).performClick();
        waitForToast("手机号格式不正确");

        mobile.setText(newMobile());
        text.findViewById(R.id.apply_btn).performClick();
        // Success finishes the screen with RESULT_OK and puts the result DTO under the result
        // extra, with a user type set for the unregistered user.
        idleUntil(text::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(text).getResultCode());
        Intent result = shadowOf(text).getResultIntent();
        NotLoginAttachmentApplyResultDto dto = (NotLoginAttachmentApplyResultDto) result.getSerializableExtra("result");
        assertNotNull(dto);
        assertTrue(dto.getUsertype() != null && !dto.getUsertype().isEmpty());
    }

    /** On the choice of ways, a user who has logged in since goes the standard way to importing a resume for the job. */
    @Test
    public void loggedInStandardWayImportsAResumeForTheJob() throws Exception {
        JobDetailActivity detail = openJob("测试实习生");
        clearStarted();
        detail.findViewById(R.id.apply_btn).performClick();
        // Peeked, not taken: follow still takes this intent, and its job_ids extra is compared
        // below.
        Intent toSelect = shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity();
        Activity select = follow(detail);
        // The user logs in after the choice screen is open. The way taken below is decided when
        // the icon is dropped.
        logIn();
        clearStarted();
        idleUntil(() -> select.findViewById(R.id.resume_standard).getWidth() > 0);
        dragIntoCircle(select.findViewById(R.id.resume_standard), select.findViewById(R.id.rl_small_circle));
        // Taken directly rather than followed: only the intent is checked, and the import screen
        // is not built.
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(JobImportResumeActivity.class.getName(), next.getComponent().getClassName());
        // The job ids carry over from the job_ids extra to the import screen's jobs_id extra under
        // a different key.
        assertEquals(toSelect.getSerializableExtra("job_ids"), next.getSerializableExtra("jobs_id"));
        assertTrue(select.isFinishing());
    }

    /**
     * By attachment: applying needs a file first; one picked from the sdcard is uploaded and sent with
     * the mobile; the result goes back through the choice of ways to the job detail, which offers to register.
     */
    @Test
    public void notLoggedInAttachmentApplyLeadsToRegistration() throws Exception {
        // A file on external storage for the file browser to list. ISO_8859_1 writes each
        // character as one byte.
        File doc = new File(Environment.getExternalStorageDirectory(), "我的简历.pdf");
        doc.getParentFile().mkdirs();
        Files.write(doc.toPath(), "%PDF-1.4 resume".getBytes(StandardCharsets.ISO_8859_1));

        JobDetailActivity detail = openJob("海外销售");
        clearStarted();
        detail.findViewById(R.id.apply_btn).performClick();
        Intent toSelect = shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity();
        Activity select = follow(detail);
        idleUntil(() -> select.findViewById(R.id.resume_attachment).getWidth() > 0);
        dragIntoCircle(select.findViewById(R.id.resume_attachment), select.findViewById(R.id.rl_small_circle));
        // Kept so the attachment screen's result can be handed back to the choice screen by hand
        // below.
        Intent toAttach = shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity();
        NotLoginAttachmentApplyActivity attach = (NotLoginAttachmentApplyActivity) follow(select);
        EditText mobile = (EditText) attach.findViewById(R.id.mobile_edit);
        mobile.setText(newMobile());
        attach.findViewById(R.id.apply_btn).performClick();
        waitForToast("请先选择简历");

        attach.findViewById(R.id.select_file_layout).performClick();
        // The file browser's intent, kept for the same reason.
        Intent toBrowse = shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity();
        Activity browser = follow(attach);
        ListView files = (ListView) browser.findViewById(R.id.listView);
        idleUntil(() -> files.getAdapter() != null && files.getAdapter().getCount() > 0);
        // Finds the row whose item reads as a path ending in the file's name. row stays -1 if none
        // does, and the loop stops at the first match.
        int row = -1;
        for (int i = 0; i < files.getAdapter().getCount() && row < 0; i++) {
            if (String.valueOf(files.getAdapter().getItem(i)).endsWith("我的简历.pdf")) {
                row = i;
            }
        }
        assertTrue(row >= 0);
        // The row also serves as the item id here.
        files.performItemClick(files.getAdapter().getView(row, null, files), row, row);
        // Choosing a file asks for confirmation in a dialog; confirming finishes the browser with
        // the file as its result.
        ShadowDialog.getLatestDialog().findViewById(R.id.confirm_btn).performClick();
        idleUntil(browser::isFinishing);
        // Robolectric does not pass results between activities built separately, so the browser's
        // result is given to the attachment screen here.
        shadowOf(attach).receiveResult(toBrowse, shadowOf(browser).getResultCode(), shadowOf(browser).getResultIntent());
        assertEquals("我的简历.pdf", text(attach, R.id.file_name));

        // With both a file and a mobile set, apply goes through and the screen finishes with
        // RESULT_OK.
        attach.findViewById(R.id.apply_btn).performClick();
        idleUntil(attach::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(attach).getResultCode());
        // The result goes up one level at a time: from the attachment screen to the choice screen,
        // which then finishes, and from the choice screen to the job detail.
        shadowOf(select).receiveResult(toAttach, shadowOf(attach).getResultCode(), shadowOf(attach).getResultIntent());
        assertTrue(select.isFinishing());
        clearStarted();
        shadowOf(detail).receiveResult(toSelect, shadowOf(select).getResultCode(), shadowOf(select).getResultIntent());
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull("the detail offers to log in or register", next);
        // Compared by name suffix, because the registration screen's class is not imported here.
        assertTrue(next.getComponent().getClassName(), next.getComponent().getClassName().endsWith("AttachmentApplyRegistActivity"));
    }

    /**
     * The apply screen without login (as the map's job list opens it): a resume and a contact are
     * required, a malformed email is refused; applied, it offers registration, which takes over the account
     * the apply made and opens the success page with recommendations, logged in.
     */
    @Test
    public void applyWithoutLoginThenRegister() throws Exception {
        // the start has had the site's id for this unregistered device
        idleUntil(() -> UserSession.getUnRegUserIdValue() != null && !UserSession.getUnRegUserIdValue().isEmpty());
        // Opened directly with a job list, as the map's job list would open it.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), JobApplyNotLoginActivity.class);
        intent.putExtra("job_ids", new ArrayList<String>(Arrays.asList("j5")));
        JobApplyNotLoginActivity apply = Robolectric.buildActivity(JobApplyNotLoginActivity.class, intent).setup().get();
        // Waits until the apply button is shown, meaning the screen has loaded.
        idleUntil(() -> apply.findViewById(R.id.apply_btn).isShown());

        // Checks run in order: a resume, then at least one contact, then the email's format.
        apply.findViewById(R.id.apply_btn).performClick();
        waitForToast("请先选择简历");
        apply.findViewById(R.id.copy_resume_btn).performClick();
        ((EditText) apply.findViewById(R.id.copy_resume_edit)).setText("李四,财务分析两年经验。");
        apply.findViewById(R.id.apply_btn).performClick();
        waitForToast("手机号和邮箱至少填写一项");
        ((EditText) apply.findViewById(R.id.email_edit)).setText("lisi@mail");
        // This email is refused as malformed.
        apply.findViewById(R.id.apply_btn).performClick();
        waitForToast("邮箱格式不正确");
        ((EditText) apply.findViewById(R.id.email_edit)).setText("");
        // The email was cleared just above, so the mobile alone is the contact and the apply goes
        // through. The same mobile is then used to register, which takes over the account the
        // apply made.
        String mobile = newMobile();
        ((EditText) apply.findViewById(R.id.mobile_et)).setText(mobile);
        // ApplySuccessRegActivity follows a successful apply.
        clearStarted();
        apply.findViewById(R.id.apply_btn).performClick();
        Activity register = follow(apply);
        assertTrue(register instanceof ApplySuccessRegActivity);

        ((EditText) register.findViewById(R.id.mobile_phone_edit)).setText(mobile);
        ((EditText) register.findViewById(R.id.password_et)).setText("lisi2024");
        ((EditText) register.findViewById(R.id.password_confirm_et)).setText("lisi2024");
        // The first tap turns the agreement off, as the toast after it shows; the second tap turns
        // it back on.
        register.findViewById(R.id.accept_btn).performClick();
        register.findViewById(R.id.regist_btn).performClick();
        waitForToast("请先阅读并同意用户协议");
        register.findViewById(R.id.accept_btn).performClick();
        register.findViewById(R.id.regist_btn).performClick();
        // Once registered, the user is logged in and the success page opens.
        Activity success = follow(register);
        assertTrue(success instanceof ApplyRegSuccessActivity);
        assertTrue(UserSession.isLoggedIn(success));
    }

    /** From the web job page: JobApply without login offers the ways to apply; by attachment opens its screen. */
    @Test
    public void webJobPageApplyWithoutLoginOffersTheWays() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), JobDetailWebActivity.class);
        intent.putExtra(JobDetailWebActivity.EXTRA_JOB_ID, "j12");
        intent.putExtra(JobDetailWebActivity.EXTRA_COM_URL, "qinghe");
        intent.putExtra(JobDetailWebActivity.EXTRA_COM_NAME, "杭州青禾教育咨询有限公司");
        JobDetailWebActivity web = Robolectric.buildActivity(JobDetailWebActivity.class, intent).setup().get();
        CordovaWebView view = (CordovaWebView) web.findViewById(R.id.cordovaWebView);
        // The page's native side is the JobDetailPlugin in the Cordova view's plugin manager.
        // Calling execute directly is what a page's bridge call comes down to.
        CordovaPlugin plugin = view.pluginManager.getPlugin("JobDetailPlugin");

        clearStarted();
        // Called on the test's own thread, which runs the main looper, so the dialog is showing as
        // soon as execute returns.
        plugin.execute("JobApply", new JSONArray("[{\"userId\":\"\",\"jobIds\":[\"j12\"]}]"), new CallbackContext("1", view));
        Dialog ways = ShadowDialog.getLatestDialog();
        assertTrue(ways.isShowing());
        // The attachment way opens NotLoginAttachmentApplyActivity with the same job ids.
        ways.findViewById(R.id.textview_file_deliver).performClick();
        Activity attach = follow(web);
        assertTrue(attach instanceof NotLoginAttachmentApplyActivity);
        assertEquals(Arrays.asList("j12"), attach.getIntent().getSerializableExtra("job_ids"));
    }

    /** JobApply without login, sent on Cordova's bridge thread as a page does, still offers the ways to apply. */
    @Test
    public void webJobPageApplyFromTheBridgeThreadOffersTheWays() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), JobDetailWebActivity.class);
        intent.putExtra(JobDetailWebActivity.EXTRA_JOB_ID, "j12");
        JobDetailWebActivity web = Robolectric.buildActivity(JobDetailWebActivity.class, intent).setup().get();
        CordovaWebView view = (CordovaWebView) web.findViewById(R.id.cordovaWebView);
        CordovaPlugin plugin = view.pluginManager.getPlugin("JobDetailPlugin");

        // A thread of its own plays Cordova's bridge thread. get waits for execute to return and
        // rethrows anything it threw.
        ExecutorService bridge = Executors.newSingleThreadExecutor();
        bridge.submit(() -> plugin.execute("JobApply", new JSONArray("[{\"userId\":\"\",\"jobIds\":[\"j12\"]}]"), new CallbackContext("1", view))).get();
        bridge.shutdown();
        // From another thread, the dialog appears only once the main looper has run, hence the
        // wait.
        idleUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        assertNotNull(ShadowDialog.getLatestDialog().findViewById(R.id.textview_file_deliver));
    }

    /**
     * By an imported resume: the import way logs in to another site, which lists its two resumes; one
     * is previewed, then applied with; the result goes back to the job detail, which offers to register.
     */
    @Test
    public void notLoggedInApplyWithAResumeImportedFromAnotherSite() throws Exception {
        // A new account name on every run, so the server's import accounts do not clash.
        String account = "zlapply" + System.nanoTime();
        String mobile = newMobile();
        // The other site's account holds two resumes, both with the new mobile, as a JSON array.
        api().addImportAccount("630", account, "pw123", "[" + imported("销售简历", mobile) + "," + imported("运营简历", mobile) + "]");
        JobDetailActivity detail = openJob("测试实习生");
        clearStarted();
        detail.findViewById(R.id.apply_btn).performClick();
        Intent toSelect = shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity();
        Activity select = follow(detail);
        idleUntil(() -> select.findViewById(R.id.resume_import).getWidth() > 0);
        dragIntoCircle(select.findViewById(R.id.resume_import), select.findViewById(R.id.rl_small_circle));
        Intent toSource = shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity();
        SelectResumeSourceActivity source = (SelectResumeSourceActivity) follow(select);

        source.findViewById(R.id.expand_zhilian).performClick();
        ((EditText) source.findViewById(R.id.account_zhi_edit)).setText(account);
        ((EditText) source.findViewById(R.id.passwd_zhi_edit)).setText("pw123");
        // expand_zhilian opens the login form for the other site; import then lists that account's
        // resumes.
        source.findViewById(R.id.import_zhilian_btn).performClick();
        ListView resumes = (ListView) source.findViewById(R.id.listview_resume_zhilian);
        // Waits until both resumes are listed.
        idleUntil(() -> resumes.getAdapter() != null && resumes.getAdapter().getCount() == 2);
        // Row 1 is the second resume. The view the adapter gives for it carries the preview and
        // check handlers used below.
        View row = resumes.getAdapter().getView(1, null, resumes);
        clearStarted();
        row.findViewById(R.id.ll_preview).performClick();
        Activity preview = follow(source);
        assertTrue(preview instanceof NotLoginImportResumePreviewActivity);
        // The preview shows the name held in the imported resume.
        waitForText(preview, "王芳");
        preview.findViewById(R.id.back_btn).performClick();
        assertTrue(preview.isFinishing());

        // Checking the row selects that resume. Apply then sends it, and the screen finishes with
        // RESULT_OK.
        row.findViewById(R.id.iv_check).performClick();
        source.findViewById(R.id.apply_btn_zhilian).performClick();
        idleUntil(source::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(source).getResultCode());
        // As with the attachment, the result is handed up by hand: from the source screen to the
        // choice screen, then from the choice screen to the job detail.
        shadowOf(select).receiveResult(toSource, shadowOf(source).getResultCode(), shadowOf(source).getResultIntent());
        assertTrue(select.isFinishing());
        clearStarted();
        shadowOf(detail).receiveResult(toSelect, shadowOf(select).getResultCode(), shadowOf(select).getResultIntent());
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull("the detail offers to register the account the import made", next);
        assertTrue(next.getComponent().getClassName(), next.getComponent().getClassName().endsWith("AttachmentApplyRegistActivity"));
        NotLoginAttachmentApplyResultDto result = (NotLoginAttachmentApplyResultDto) next.getSerializableExtra("result");
        // The account offered for registration is the mobile taken from the imported resume.
        assertEquals(mobile, result.getAccount());
    }

    /** A resume at the other site, as the stand-in's import accounts hold it. */
    private static String imported(String title, String mobile) {
        // Title and mobile are joined into the JSON unescaped, so they must hold no quote or
        // backslash. The other fields are fixed.
        return "{\"title\":\"" + title + "\",\"updateTime\":\"1700000000\",\"isAttachment\":\"0\",\"parts\":{"
                + "\"personalInformation\":{\"name\":\"王芳\",\"sex\":\"1\",\"mobile\":\"" + mobile + "\"}}}";
    }

    /** Drags the icon's centre onto the circle's centre in small steps, as a finger would. */
    static void dragIntoCircle(View icon, View circle) {
        // The offset between centres, using integer division. For example, a circle from 100 to
        // 300 has centre 200 and an icon from 0 to 100 has centre 50, so dx is 150.
        int dx = (circle.getLeft() + circle.getRight()) / 2 - (icon.getLeft() + icon.getRight()) / 2;
        int dy = (circle.getTop() + circle.getBottom()) / 2 - (icon.getTop() + icon.getBottom()) / 2;
        long t = SystemClock.uptimeMillis();
        // Coordinates are relative to the icon and start at 0,0 on ACTION_DOWN; every event shares
        // the down time t.
        icon.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 0, 0, 0));
        for (int i = 1; i <= 20; i++) {
            // Twenty moves 10 ms apart, each a twentieth further on. With dx 150, step 5 is at
            // 37.5.
            icon.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, dx * i / 20f, dy * i / 20f, 0));
        }
        // Lifted at 300 ms at the full offset, over the circle's centre.
        icon.dispatchTouchEvent(MotionEvent.obtain(t, t + 300, MotionEvent.ACTION_UP, dx, dy, 0));
    }
}
