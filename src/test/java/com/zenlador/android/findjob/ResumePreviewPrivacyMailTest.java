/*
 * Tests the resume centre's preview, privacy and mail screens. centreWithOneResume gives each test
 * a centre with exactly one resume, and act(centre, 0, id) clicks that row's button, which starts
 * a screen from main. After each screen the test destroys it and calls backToMain before reading
 * the centre again, then waits for the reloaded list. The second test checks refusals
 * synchronously by reading the toast right after each click.
 */
package com.zenlador.android.findjob;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;

import com.zenlador.android.findjob.view.activity.home.ResumeCenterFragment;
import com.zenlador.android.findjob.view.activity.resume.ResumePreviewActivity;
import com.zenlador.android.findjob.view.activity.resume.ResumePrivacyActivity;
import com.zenlador.android.findjob.view.activity.resume.SendResumeEmailActivity;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;

public class ResumePreviewPrivacyMailTest extends ResumeBaseTest {

    /** A new resume made from the centre's pad; back on the centre with it listed. */
    private ResumeCenterFragment centreWithOneResume() throws Exception {
        ResumeCenterFragment centre = loginToResumeTab();
        View pad = centre.getView().findViewById(R.id.padView);
        // The standard choice opens the resume editor, which is destroyed at once without any
        // input, so the new resume is left incomplete; the second test depends on this.
        padChoice(pad).onStandardSelected(pad);
        open(main).pause().stop().destroy();
        backToMain();
        // The centre reloads asynchronously after returning, so the test waits until the new
        // resume is listed.
        idleUntil(() -> resumes(centre).size() == 1);
        return centre;
    }

    /**
     * The preview shows the resume read back (its personal information holds the account's
     * email); privacy set to secret shows on the list after reload; the resume is mailed.
     */
    @Test
    public void previewShowsTheResumePrivacyIsSavedAndTheResumeIsMailed() throws Exception {
        ResumeCenterFragment centre = centreWithOneResume();

        act(centre, 0, R.id.review_btn);
        ActivityController<? extends Activity> preview = open(main);
        assertTrue(preview.get() instanceof ResumePreviewActivity);
        // The email field comes from the base test's logged-in account; seeing it proves the
        // preview read the resume back from storage.
        idleUntil(() -> visibleTexts(preview.get()).contains(email));
        preview.pause().stop().destroy();

        // Before the change the privacy value is "1"; after the secrecy click and a reload it must
        // read "0".
        assertEquals("1", resumes(centre).get(0).getPrivateSet());
        act(centre, 0, R.id.privacy_btn);
        ActivityController<? extends Activity> privacy = open(main);
        assertTrue(privacy.get() instanceof ResumePrivacyActivity);
        clearToast();
        privacy.get().findViewById(R.id.rl_secrecy).performClick();
        waitToast(str(R.string.success));
        // A successful save finishes the privacy screen on its own, without a back press.
        assertTrue(privacy.get().isFinishing());
        privacy.pause().stop().destroy();
        backToMain();
        // Both conditions are awaited together, because the list may briefly show the old value
        // before the reload lands.
        idleUntil(() -> resumes(centre).size() == 1 && "0".equals(resumes(centre).get(0).getPrivateSet()));

        act(centre, 0, R.id.send_btn);
        ActivityController<? extends Activity> mail = open(main);
        assertTrue(mail.get() instanceof SendResumeEmailActivity);
        ((EditText) mail.get().findViewById(R.id.vdet_to_email)).setText("hr@example.com,boss@example.com");
        clearToast();
        mail.get().findViewById(R.id.ok_btn).performClick();
        waitToast(str(R.string.success));
    }

    /**
     * The rules the privacy and mail screens rest on: an incomplete resume can't be opened to the
     * public; a mail needs a language, a recipient, at most three valid non-Yahoo addresses and a subject.
     */
    @Test
    public void incompleteResumeStaysClosedAndBadRecipientsAreRefused() throws Exception {
        ResumeCenterFragment centre = centreWithOneResume();

        act(centre, 0, R.id.privacy_btn);
        ActivityController<? extends Activity> privacy = open(main);
        privacy.get().findViewById(R.id.rl_open).performClick();
        assertEquals(str(R.string.resume_ench_not_set_open), toast());
        privacy.get().findViewById(R.id.rl_open_hunter).performClick();
        assertEquals(str(R.string.resume_ench_not_set_open), toast());
        assertFalse(privacy.get().isFinishing());
        privacy.pause().stop().destroy();

        act(centre, 0, R.id.send_btn);
        Activity mail = open(main).get();
        EditText to = (EditText) mail.findViewById(R.id.vdet_to_email);
        View ok = mail.findViewById(R.id.ok_btn);
        // Each pair is an input followed by the toast it must produce: empty, four addresses (one
        // over the limit), one malformed address, and a Yahoo address.
        String[][] refused = {
                {"", str(R.string.resume_send_email_empty)},
                {"a@example.com,b@example.com,c@example.com,d@example.com", str(R.string.resume_send_email_too_much)},
                {"hr@example.com,not-an-email", str(R.string.resume_send_email_error)},
                {"someone@yahoo.com", str(R.string.yahoo_email_error_message)}};
        for (String[] r : refused) {
            // Each pass overwrites the field, so one case never leaks into the next, and no
            // request is awaited.
            to.setText(r[0]);
            ok.performClick();
            assertEquals(r[1], toast());
        }
        to.setText("hr@example.com");
        ((EditText) mail.findViewById(R.id.theme_edit)).setText("");
        ok.performClick();
        assertEquals(str(R.string.resume_send_email_theme_empty), toast());
        // The subject is still empty here, yet the language message appears, so the language is
        // checked before the subject and this ch_btn click leaves no language chosen.
        mail.findViewById(R.id.ch_btn).performClick();
        ok.performClick();
        assertEquals("no language chosen", str(R.string.resume_send_email_language_empty), toast());
    }
}
