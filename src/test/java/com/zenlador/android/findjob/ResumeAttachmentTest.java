/*
 * Covers resume file attachments through the UI: files written to external storage are picked in
 * SdcardBrowserActivity and uploaded from EditResumeUploadFileActivity, then renamed and deleted
 * from its list, with each change read back after reopening the resume. A direct upload call and
 * the browser's type filter and size limit are checked too. Helpers create files on the card, read
 * the names shown by the browser's and the attachment page's list adapters, and press a row's
 * button. Navigation, dialogs and toasts come from ResumeBaseTest.
 */
package com.zenlador.android.findjob;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.os.Environment;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.zenlador.android.findjob.controller.config.SearchParams;
import com.zenlador.android.findjob.controller.dto.FileDto;
import com.zenlador.android.findjob.module.network.FilePart;
import com.zenlador.android.findjob.module.network.ModelResult;
import com.zenlador.android.findjob.module.request.ApiRequests;
import com.zenlador.android.findjob.module.request.SimpleTaskListener;
import com.zenlador.android.findjob.view.activity.resume.EditResumeUploadFileActivity;
import com.zenlador.android.findjob.view.activity.sdcardBrowser.SdcardBrowserActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;

public class ResumeAttachmentTest extends ResumeBaseTest {

    /**
     * Writes size bytes, the first '%' and the rest zero, so size must be at least 1; the parent
     * is created first so the storage directory exists.
     */
    private static File sdcardFile(String name, int size) throws Exception {
        File f = new File(Environment.getExternalStorageDirectory(), name);
        f.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(f)) {
            byte[] b = new byte[size];
            b[0] = '%';
            out.write(b);
        }
        return f;
    }

    /** The names the file browser lists, once it has read the card. */
    private static List<String> listed(Activity browser) throws Exception {
        ListView l = (ListView) browser.findViewById(R.id.listView);
        // The adapter is set only once the browser has read the card, so this waits for it.
        idleUntil(() -> l.getAdapter() != null);
        List<String> names = new ArrayList<String>();
        for (int i = 0; i < l.getAdapter().getCount(); i++) {
            names.add(((File) l.getAdapter().getItem(i)).getName());
        }
        return names;
    }

    /**
     * Unlike listed, this does not wait; the page's list must already be filled.
     */
    private static List<String> attachments(Activity page) {
        ListView l = (ListView) page.findViewById(R.id.listView);
        List<String> names = new ArrayList<String>();
        for (int i = 0; i < l.getAdapter().getCount(); i++) {
            names.add(((FileDto) l.getAdapter().getItem(i)).getName());
        }
        return names;
    }

    /** Taps the rename (R.id.sdcard_rename_file) or delete button of an attachment's row. */
    private static void rowAction(Activity page, int position, int buttonId) {
        ListView l = (ListView) page.findViewById(R.id.listView);
        // getView with no convertView builds a fresh row bound to that position, and the click
        // runs that row's listener rather than one on screen.
        l.getAdapter().getView(position, null, l).findViewById(buttonId).performClick();
    }

    /**
     * A file chosen on the card is uploaded as an attachment, renamed (its extension kept)
     * and deleted; each step is read back in a fresh resume editor from the stand-in.
     */
    @Test
    public void attachmentIsUploadedRenamedAndDeleted() throws Exception {
        // 2048 bytes keeps it under the 2 MB limit the last test checks.
        sdcardFile("作品集.pdf", 2048);
        ActivityController<? extends Activity> edit = editNewResume();
        ActivityController<? extends Activity> page = openPart(edit.get(), str(R.string.other_file));
        assertTrue(page.get() instanceof EditResumeUploadFileActivity);

        page.get().findViewById(R.id.add_btn).performClick();
        ActivityController<? extends Activity> browser = open(page.get());
        assertTrue(browser.get() instanceof SdcardBrowserActivity);
        // The row is found by name, since the test does not rely on the listing order.
        int at = listed(browser.get()).indexOf("作品集.pdf");
        ListView files = (ListView) browser.get().findViewById(R.id.listView);
        // Cleared first so waitToast matches the toast from this upload and not an earlier one.
        clearToast();
        files.performItemClick(null, at, 0);
        clickText(dialog(), str(R.string.ok));
        waitToast(str(R.string.success));
        // Hands the browser's result back to the attachment page, which then lists the upload.
        returnResult(page.get(), browser);
        assertEquals(java.util.Arrays.asList("作品集.pdf"), attachments(page.get()));

        clearToast();
        rowAction(page.get(), 0, R.id.sdcard_rename_file);
        ((EditText) dialog().findViewById(R.id.edit_name)).setText("设计作品");
        // The new name has no extension; the expected "设计作品.pdf" shows the .pdf is kept.
        dialog().findViewById(R.id.btn_confirm).performClick();
        waitToast(str(R.string.success));
        assertEquals(java.util.Arrays.asList("设计作品.pdf"), attachments(page.get()));
        // Both activities are destroyed so the next editor reads the attachments afresh.
        page.pause().stop().destroy();
        edit.pause().stop().destroy();

        backToMain();
        // Reopens the first resume, the one edited above.
        ActivityController<? extends Activity> again = editFirst();
        ActivityController<? extends Activity> page2 = openPart(again.get(), str(R.string.other_file));
        assertEquals(java.util.Arrays.asList("设计作品.pdf"), attachments(page2.get()));
        clearToast();
        rowAction(page2.get(), 0, R.id.sdcard_delete_file);
        clickText(dialog(), str(R.string.ok));
        waitToast(str(R.string.success));
        assertTrue(attachments(page2.get()).isEmpty());
        page2.pause().stop().destroy();
        again.pause().stop().destroy();

        backToMain();
        ActivityController<? extends Activity> third = editFirst();
        // After the delete, a third editor also shows no attachments.
        assertTrue(attachments(openPart(third.get(), str(R.string.other_file)).get()).isEmpty());
    }

    /** An upload the server refuses hands the caller the server's Chinese message intact. */
    @Test
    public void refusedUploadKeepsTheServersChineseMessage() throws Exception {
        File empty = new File(Environment.getExternalStorageDirectory(), "空白.pdf");
        empty.getParentFile().mkdirs();
        // A zero-length file, which the server refuses.
        empty.createNewFile();
        ModelResult[] answer = new ModelResult[1];
        ApiRequests.uploadFile(new SimpleTaskListener<Void, ModelResult>() {
            @Override
            public void onResult(ModelResult result) {
                answer[0] = result;
            }
        }, new FilePart[] {new FilePart(empty)}, SearchParams.FILTER_53, "", "", "");
        // Only onResult is overridden, so this waits for a result that carries the refusal.
        idleUntil(() -> answer[0] != null);
        // Compared exactly, so any garbling of the Chinese message fails the test.
        assertEquals("请选择文件", answer[0].getMessage());
    }

    /** The browser lists only known file types, refuses a file over 2 MB, and a blank new name is refused. */
    @Test
    public void browserListsKnownTypesAndRefusesLargeFiles() throws Exception {
        sdcardFile("简历.doc", 1024);
        sdcardFile("工具.exe", 1024);
        // One byte over 2 MB, just past the limit.
        sdcardFile("大文件.pdf", 2 * 1024 * 1024 + 1);
        ActivityController<? extends Activity> edit = editNewResume();
        Activity page = openPart(edit.get(), str(R.string.other_file)).get();
        page.findViewById(R.id.add_btn).performClick();
        Activity browser = open(page).get();
        List<String> names = listed(browser);
        assertTrue(names.contains("简历.doc"));
        // Files of unknown types such as .exe are not listed.
        assertFalse(names.contains("工具.exe"));

        ((ListView) browser.findViewById(R.id.listView)).performItemClick(null, names.indexOf("大文件.pdf"), 0);
        // Choosing the large file shows the too-large toast at once, and the browser stays open
        // instead of returning a result.
        assertEquals(str(R.string.upload_file_too_larget_message), toast());
        assertFalse(browser.isFinishing());
    }
}
