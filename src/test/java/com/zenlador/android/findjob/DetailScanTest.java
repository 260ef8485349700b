/*
 * Tests the viewed-jobs list: a job opened in its detail is listed there, can be saved from the
 * native list once selected, and can be mailed through the web page's plugin dialog. Results are
 * read back from toasts and the "me" tab's lists.
 */
package com.zenlador.android.findjob;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.zenlador.android.findjob.view.activity.me.JobScanListWebActivity;
import com.zenlador.android.findjob.view.activity.me.ScanJobListActivity;

import org.apache.cordova.CallbackContext;
import org.apache.cordova.CordovaPlugin;
import org.apache.cordova.CordovaWebView;
import org.json.JSONArray;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

public class DetailScanTest extends DetailSupportTest {

    /**
     * A job whose detail was opened shows in the viewed list of the "me" tab; saving from there asks
     * for a selection first, then the selected job shows in the saved list.
     */
    @Test
    public void viewedJobIsListedAndCanBeSavedFromThere() throws Exception {
        logIn();
        // Only the opening is needed, so the detail screen is finished at once.
        openJob("会计").finish();

        Activity viewed = openFromMe(R.id.scan_job_btn);
        assertTrue(viewed instanceof ScanJobListActivity);
        waitForText(viewed, "会计");

        viewed.findViewById(R.id.fav_btn).performClick();
        // No row is selected yet, so the button asks for a selection instead of saving.
        waitForToast("请选择要收藏的职位");
        ListView list = (ListView) viewed.findViewById(R.id.listView);
        // Header rows precede the data, so this is the first job row; its check box selects it for
        // the next save.
        int row = list.getHeaderViewsCount();
        View rowView = list.getAdapter().getView(row, null, list);
        rowView.findViewById(R.id.check).performClick();
        viewed.findViewById(R.id.fav_btn).performClick();
        waitForToast("收藏成功");

        Activity saved = openFromMe(R.id.fav_job_btn);
        waitForText(saved, "会计");
    }

    /**
     * From the viewed jobs' web page: the page's SendEmail opens the mail dialog, which refuses more
     * than three recipients and a Yahoo address, and sends to two addresses.
     */
    @Test
    public void viewedJobsPageSendsAJobToSeveralAddresses() throws Exception {
        logIn();
        JobScanListWebActivity web = Robolectric.buildActivity(JobScanListWebActivity.class).setup().get();
        CordovaWebView view = (CordovaWebView) web.findViewById(R.id.cordovaWebView);
        CordovaPlugin plugin = view.pluginManager.getPlugin("JobPlugin");
        // The page's arguments name the job to send, j9.
        plugin.execute("SendEmail", new JSONArray("[{\"jobId\":\"j9\"}]"), new CallbackContext("1", view));
        // Waits until the latest dialog exists and is showing before reading its fields.
        idleUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog dialog = ShadowDialog.getLatestDialog();
        EditText from = (EditText) dialog.findViewById(R.id.from_edit);
        EditText to = (EditText) dialog.findViewById(R.id.to_edit);
        View send = dialog.findViewById(R.id.confirm_btn);

        from.setText("me@mail.example");
        // Four recipients, one more than the dialog takes.
        to.setText("a@mail.example,b@mail.example,c@mail.example,d@mail.example");
        send.performClick();
        waitForToast("最多只能填写3个收件人邮箱");
        // Two recipients pass the count check, but one is a Yahoo address, which the dialog
        // refuses.
        to.setText("a@mail.example,b@yahoo.com");
        send.performClick();
        waitForToast("暂不支持雅虎邮箱，请换一个邮箱");
        // Two addresses, within the limit and neither refused, are sent.
        to.setText("a@mail.example,b@mail.example");
        send.performClick();
        waitForToast("操作成功");
    }
}
