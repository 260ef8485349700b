/*
 * Robolectric tests that drive each part editor of a resume through the screens a user would use:
 * open the part from the resume editor, fill or pick values, save, then return to the main screen
 * and open the first resume again to check that the values were stored. Child screens are built
 * from the intents their parent starts, and their results are handed back to the parent before the
 * parent is checked, because completion status and list contents change only when that result
 * arrives. The private helpers `pick`, `picker`, `searchProfession` and `pickEarliestYear` package
 * the picker round trips. `importAndEdit` builds a resume from imported JSON, so a test can start
 * from data the editors themselves would refuse.
 */
package com.zenlador.android.findjob;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.zenlador.android.findjob.controller.dto.ResumeFieldListDto;
import com.zenlador.android.findjob.view.activity.home.ResumeCenterFragment;
import com.zenlador.android.findjob.view.activity.resume.EditPersionalInfoActivity;
import com.zenlador.android.findjob.view.activity.resume.EditResumeActivity;
import com.zenlador.android.findjob.view.activity.resume.SelfEvaluationActivity;

import java.util.Calendar;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;

/**
 * The shared fields `centre` and `main` and most helpers used here belong to ResumeBaseTest.
 * `importAndEdit` reassigns `centre`, and `previewCountsABirthdayEarlierThisMonthInTheAge` then
 * reads it.
 */
public class ResumeEditPartsTest extends ResumeBaseTest {

    /**
     * The self-evaluation is typed, leaving asks to save the change, saving marks the part
     * complete, and a fresh EditResumeActivity reads it back from the stand-in.
     */
    @Test
    public void editedPartIsSavedOnLeavingAndReadBack() throws Exception {
        // A resume created from scratch; none of its parts is complete yet.
        ActivityController<? extends Activity> edit = editNewResume();
        String part = str(R.string.self_evaluation_title);
        // The check uses `"1".equals(...)` rather than assertNotEquals, so a null status also
        // passes as not complete.
        assertFalse("1".equals(status(edit.get(), part)));

        ActivityController<? extends Activity> self = openPart(edit.get(), part);
        assertTrue(self.get() instanceof SelfEvaluationActivity);
        ((EditText) self.get().findViewById(R.id.self_evaluation_edit)).setText("五年产品经验，善于沟通");
        ((EditText) self.get().findViewById(R.id.career_goals_edit)).setText("产品总监");
        self.get().findViewById(R.id.back_btn).performClick();
        // When the text has changed, back does not finish the screen; it shows a confirmation
        // dialog first.
        assertFalse(self.get().isFinishing());
        assertTrue(find(dialog(), str(R.string.save_resume_change_message)) != null);
        // Earlier toasts are cleared so that waitToast below can only be met by the toast from
        // this save.
        clearToast();
        clickText(dialog(), str(R.string.is_true));
        waitToast(str(R.string.success));
        assertTrue(self.get().isFinishing());
        // The editor updates the part's status only once the self-evaluation screen's result is
        // delivered to it.
        returnResult(edit.get(), self);
        assertEquals("1", status(edit.get(), part));
        // The first editor is destroyed before going back, so the read-back below comes from a
        // freshly built screen and not from state still in memory.
        edit.pause().stop().destroy();

        // read back in a new editor
        backToMain();
        // `editFirst` opens the first resume in the list again; its status and texts must come
        // from what was saved.
        ActivityController<? extends Activity> again = editFirst();
        assertEquals("1", status(again.get(), part));
        ActivityController<? extends Activity> self2 = openPart(again.get(), part);
        assertEquals("五年产品经验，善于沟通", ((EditText) self2.get().findViewById(R.id.self_evaluation_edit)).getText().toString());
        assertEquals("产品总监", ((EditText) self2.get().findViewById(R.id.career_goals_edit)).getText().toString());
    }

    /** Leaving an editor without a change closes it; the personal information refuses an empty name. */
    @Test
    public void unchangedPartClosesAndPersonalInfoNeedsAName() throws Exception {
        ActivityController<? extends Activity> edit = editNewResume();
        ActivityController<? extends Activity> self = openPart(edit.get(), str(R.string.self_evaluation_title));
        self.get().findViewById(R.id.back_btn).performClick();
        // No text was changed, so back finishes at once with no confirmation dialog.
        assertTrue(self.get().isFinishing());

        ActivityController<? extends Activity> info = openPart(edit.get(), str(R.string.personal_info));
        assertTrue(info.get() instanceof EditPersionalInfoActivity);
        ((EditText) info.get().findViewById(R.id.name_edit)).setText("");
        // The name was cleared, so the save is refused with a toast and the screen stays open.
        info.get().findViewById(R.id.ok_btn).performClick();
        assertEquals(str(R.string.name_empty), toast());
        assertFalse(info.get().isFinishing());
    }

    /** The personal information editor opened without the resume's information starts empty. */
    @Test
    public void personalInfoEditorOpensWithoutTheResumesInformation() throws Exception {
        // The intent carries only the field definitions for the personal part and no personal
        // information object, as in the case the test name describes.
        Intent intent = new Intent(org.robolectric.RuntimeEnvironment.getApplication(), EditPersionalInfoActivity.class);
        intent.putExtra(EditPersionalInfoActivity.EXTRA_PERSONAL_FIELD, com.zenlador.android.findjob.util.RegularDataLoader
                .getResumeField().getWhiteCollarStanded().getPersonalInfo().getChild());
        // `setup()` runs the whole create, start and resume sequence, so the views are populated
        // when they are read.
        Activity info = org.robolectric.Robolectric.buildActivity(EditPersionalInfoActivity.class, intent).setup().get();
        assertEquals("", ((EditText) info.findViewById(R.id.name_edit)).getText().toString());
    }

    /**
     * Education: an imported entry whose end precedes its start is refused on saving; with
     * the end picked anew it is saved; a long press deletes it, and the resume read back has none.
     */
    @Test
    public void educationDatesAreCheckedAndAnEntryIsDeleted() throws Exception {
        // The imported period "2015-09/2012-07" ends before it starts; the import still produces
        // an entry, which the editor's date check then refuses.
        ActivityController<? extends Activity> edit = importAndEdit("{\"educationBackground\":{\"education\":[{\"schoolName\":\"北京大学\","
                + "\"degree\":\"1\",\"period\":\"2015-09/2012-07\"}]}}");
        String part = str(R.string.education);
        // An imported entry already counts as complete, although its dates are invalid.
        assertEquals("1", status(edit.get(), part));

        ActivityController<? extends Activity> list = openPart(edit.get(), part);
        ListView items = (ListView) list.get().findViewById(R.id.listView);
        assertEquals(1, items.getAdapter().getCount());
        // The click on row 0 starts the entry editor; `open` builds the activity from the intent
        // that was started.
        items.performItemClick(null, 0, 0);
        ActivityController<? extends Activity> one = open(list.get());
        assertEquals("北京大学", ((EditText) one.get().findViewById(R.id.school_name_edit)).getText().toString());
        one.get().findViewById(R.id.ok_btn).performClick();
        // Saving checks the dates first, so the reversed period yields date_select_error and the
        // screen stays open.
        assertEquals(str(R.string.date_select_error), toast());
        assertFalse(one.get().isFinishing());

        // the start year wheel turned to its top, 1950, and confirmed
        pickEarliestYear(one.get(), one.get().findViewById(R.id.start_date_btn));
        // With the start moved to a 1950 month, the start now falls before the 2012-07 end and the
        // save can pass.
        assertTrue(((android.widget.TextView) one.get().findViewById(R.id.start_date_text)).getText().toString().startsWith("1950-"));
        clearToast();
        one.get().findViewById(R.id.ok_btn).performClick();
        waitToast(str(R.string.success));
        returnResult(list.get(), one);
        // The edited entry replaces the old one rather than being added, so the count stays at 1.
        assertEquals(1, items.getAdapter().getCount());

        clearToast();
        // The long-click listener is called directly with a null view; the list has no laid-out
        // rows in this test, and the position alone selects the entry.
        items.getOnItemLongClickListener().onItemLongClick(items, null, 0, 0);
        clickText(dialog(), str(R.string.ok));
        waitToast(str(R.string.success));
        // The deletion is confirmed in the dialog, after which the list is empty.
        assertEquals(0, items.getAdapter().getCount());
        list.get().findViewById(R.id.back_btn).performClick();
        // The list screen's result reaches the editor before the editor is destroyed, so the
        // deletion is part of what gets saved.
        returnResult(edit.get(), list);
        edit.pause().stop().destroy();

        backToMain();
        ActivityController<? extends Activity> again = editFirst();
        // After the only entry is deleted, the part is no longer marked complete when it is read
        // back.
        assertFalse("1".equals(status(again.get(), part)));
    }

    /**
     * Photo: a head image picked from the album is uploaded from the personal information
     * editor; the resume read back carries the uploaded photo, and the app started again shows it.
     */
    @Test
    public void headPhotoIsUploadedAndReadBackOnTheResume() throws Exception {
        // the app makes its image folders once per process; this test's storage is new
        new java.io.File(com.zenlador.android.findjob.module.storage.AppFileManager.getInstance().getImagePath("head.jpg",
                com.zenlador.android.findjob.module.network.Action.ResponseType.IMAGE_HEAD)).getParentFile().mkdirs();
        // The editor is opened only after the image folder exists, so the upload below has a place
        // to write the cropped head.
        ActivityController<? extends Activity> edit = editNewResume();
        ActivityController<? extends Activity> info = openPart(edit.get(), str(R.string.personal_info));
        info.get().findViewById(R.id.upload_photo_btn).performClick();
        // The album choice starts the picker for a result; the camera choice is not exercised.
        clickItem(dialog(), "从手机相册选择");
        // The album intent is started with REQUEST_CROP, so its reply is treated as an already
        // cropped image.
        org.robolectric.shadows.ShadowActivity.IntentForResult album = shadowOf(info.get()).getNextStartedActivityForResult();
        assertEquals(com.zenlador.android.findjob.controller.photo.ResumeImportController.REQUEST_CROP, album.requestCode);
        // The next activity started through the application is taken off the queue and not used
        // further.
        shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // A 60×60 bitmap under the "data" extra stands for the cropped image that the crop screen
        // would return.
        Intent cropped = new Intent().putExtra("data",
                android.graphics.Bitmap.createBitmap(60, 60, android.graphics.Bitmap.Config.ARGB_8888));
        clearToast();
        // Delivering RESULT_OK to the album request makes the editor store the bitmap and upload
        // it; the success toast marks the end of the upload.
        shadowOf(info.get()).receiveResult(album.intent, Activity.RESULT_OK, cropped);
        waitToast(str(R.string.success));
        // The upload's answer is kept in preferences under "photo"; that value is expected on the
        // resume read back.
        String photo = com.zenlador.android.findjob.module.storage.PreferenceStore.getInstance().getString2("photo");
        assertFalse(photo == null || photo.isEmpty());
        info.pause().stop().destroy();
        edit.pause().stop().destroy();

        backToMain();
        ActivityController<? extends Activity> again = editFirst();
        // `row` returns the list holding the personal-information row and that row's position, so
        // the click below starts the personal editor.
        Object[] r = row(again.get(), str(R.string.personal_info));
        ((ListView) r[0]).performItemClick(null, (Integer) r[1], 0);
        // The started intent is read rather than built, because only its serialized
        // PersonalInfoDto extra is checked.
        Intent opened = shadowOf(again.get()).getNextStartedActivity();
        assertEquals(photo, ((com.zenlador.android.findjob.controller.dto.PersonalInfoDto) opened
                .getSerializableExtra("personal_info")).getPhoto());

        // started again from its launcher in the same run, the resume centre shows the photo read back from storage
        Activity restarted = launch();
        restarted.findViewById(R.id.resume_fragment_btn).performClick();
        // The resume fragment is added after the click, so the head view exists only after the
        // main looper has run.
        idleUntil(() -> restarted.findViewById(R.id.iv_head_image) != null);
        android.widget.ImageView head = (android.widget.ImageView) restarted.findViewById(R.id.iv_head_image);
        // the stored photo is scaled to the head size; the default icon is smaller
        idleUntil(() -> head.getDrawable() instanceof android.graphics.drawable.BitmapDrawable
                && ((android.graphics.drawable.BitmapDrawable) head.getDrawable()).getBitmap() != null
                && ((android.graphics.drawable.BitmapDrawable) head.getDrawable()).getBitmap().getWidth()
                == com.zenlador.android.findjob.util.BitmapUtils.HEAD_SIZE);
    }

    /** The preview of a resume whose birthday fell earlier this month shows the full years of age. */
    @Test
    public void previewCountsABirthdayEarlierThisMonthInTheAge() throws Exception {
        Calendar now = Calendar.getInstance();
        importAndEdit("{\"personalInformation\":{\"name\":\"王芳\",\"birthdayY\":\"" + (now.get(Calendar.YEAR) - 30)
                + "\",\"birthdayM\":\"" + (now.get(Calendar.MONTH) + 1) + "\",\"birthdayD\":\"1\"}}").pause().stop().destroy();
        backToMain();
        idleUntil(() -> resumes(centre).size() == 1);
        act(centre, 0, R.id.review_btn);
        Activity preview = open(main).get();
        String age = preview.getString(R.string.slash_with_content, "30" + str(R.string.age));
        idleUntil(() -> visibleTexts(preview).contains("王芳"));
        assertTrue(visibleTexts(preview).toString(), visibleTexts(preview).contains(age));
    }

    /** Logs in, imports the account's one resume from another site and returns the resume editor it opens. */
    private ActivityController<? extends Activity> importAndEdit(String parts) throws Exception {
        String account = "zl" + System.nanoTime();
        api().addImportAccount("630", account, "pw", "[{\"title\":\"导入简历\",\"updateTime\":\"1700000000\",\"parts\":" + parts + "}]");
        centre = loginToResumeTab();
        View pad = centre.getView().findViewById(R.id.padView);
        padChoice(pad).onImportSelected(pad);
        Activity page = open(main).get();
        page.findViewById(R.id.expand_zhilian).performClick();
        ((EditText) page.findViewById(R.id.account_zhi_edit)).setText(account);
        ((EditText) page.findViewById(R.id.passwd_zhi_edit)).setText("pw");
        page.findViewById(R.id.import_zhilian_btn).performClick();
        ActivityController<? extends Activity> edit = open(page);
        idleUntil(() -> ((ListView) edit.get().findViewById(R.id.require_list)).getAdapter().getCount() > 0);
        return edit;
    }

    /** Turns the year wheel of the picker the button opens to its top (1950) and confirms. */
    private static void pickEarliestYear(Activity editor, View button) throws Exception {
        // The click shows the date dialog; its year column is the first WheelView found
        // depth-first in the dialog's view tree.
        button.performClick();
        com.zenlador.android.findjob.view.widgets.picker.WheelView years = wheel(dialog());
        // The main looper is idled before scrolling, so the dialog's pending layout and setup work
        // has run.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        // A scroll to offset 0 puts the first year, 1950, at the selection line.
        years.scrollTo(0, 0);
        // The wheel sees a synthetic ACTION_UP as the end of a drag, which makes it settle and
        // take the year under the line.
        years.onTouchEvent(android.view.MotionEvent.obtain(0, 0, android.view.MotionEvent.ACTION_UP, 0, 0, 0));
        // One second of looper time lets the settle animation run to its end before the dialog is
        // confirmed.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        clickText(dialog(), str(R.string.ok));
    }

    /**
     * Work experience: an imported job whose end precedes its start is refused, the start
     * picked anew is saved, and the part reads back complete.
     */
    @Test
    public void workExperienceDatesAreChecked() throws Exception {
        // The job time "2018-03/2016-01" ends before it starts, so the first save must be refused.
        ActivityController<? extends Activity> edit = importAndEdit("{\"workExperience\":{\"work\":[{\"companyName\":\"某科技公司\","
                + "\"compayIndustries\":[\"1001\"],\"job\":[{\"jobTitle\":\"Java开发\",\"jobProfessions\":[\"1001\"],"
                + "\"jobTime\":\"2018-03/2016-01\",\"jobNature\":\"1\",\"salary\":\"8000\"}]}]}}");
        String part = str(R.string.work_experience);
        ActivityController<? extends Activity> list = openPart(edit.get(), part);
        ListView items = (ListView) list.get().findViewById(R.id.listView);
        assertEquals(1, items.getAdapter().getCount());
        items.performItemClick(null, 0, 0);
        ActivityController<? extends Activity> work = open(list.get());
        // A click on a work row must open the work-experience editor, not some other entry editor.
        assertTrue(work.get() instanceof com.zenlador.android.findjob.view.activity.resume.EditWorkExperienceActivity);
        assertEquals("某科技公司", ((EditText) work.get().findViewById(R.id.company_name_edit)).getText().toString());
        work.get().findViewById(R.id.ok_btn).performClick();
        assertEquals(str(R.string.date_select_error), toast());
        assertFalse(work.get().isFinishing());

        // Only the start year button is changed; a 1950 start precedes the 2016-01 end, so the
        // next save passes.
        pickEarliestYear(work.get(), work.get().findViewById(R.id.job_start_year_btn));
        assertTrue(((android.widget.TextView) work.get().findViewById(R.id.job_start_year_text)).getText().toString().startsWith("1950-"));
        clearToast();
        work.get().findViewById(R.id.ok_btn).performClick();
        waitToast(str(R.string.success));
        returnResult(list.get(), work);
        // Back is pressed on the list screen after the work editor's result has arrived, so the
        // list hands the corrected job on to the resume editor.
        list.get().findViewById(R.id.back_btn).performClick();
        returnResult(edit.get(), list);
        edit.pause().stop().destroy();

        backToMain();
        ActivityController<? extends Activity> again = editFirst();
        assertEquals("1", status(again.get(), part));
        ActivityController<? extends Activity> list2 = openPart(again.get(), part);
        ((ListView) list2.get().findViewById(R.id.listView)).performItemClick(null, 0, 0);
        Activity work2 = open(list2.get()).get();
        // The stored start year is checked in a new editor, not only on the screen where it was
        // picked.
        assertTrue(((android.widget.TextView) work2.findViewById(R.id.job_start_year_text)).getText().toString().startsWith("1950-"));
    }

    /** Picks the row of a ResumeFieldSelectActivity the button opens and hands the choice back. */
    private static String pick(Activity editor, int buttonId, int row) throws Exception {
        // The button starts a ResumeFieldSelectActivity for a result; `open` builds that screen
        // from the started intent.
        editor.findViewById(buttonId).performClick();
        ActivityController<? extends Activity> select = open(editor);
        assertTrue(select.get() instanceof com.zenlador.android.findjob.view.activity.resume.ResumeFieldSelectActivity);
        ListView l = (ListView) select.get().findViewById(R.id.listView);
        // The requested row must exist; row 0 needs at least one item.
        assertTrue(l.getAdapter().getCount() > row);
        // The row's item is read before the click, because the select screen finishes on the
        // click.
        String item = String.valueOf(l.getAdapter().getItem(row));
        // A single click both chooses the row and ends the select screen; no confirm button is
        // involved.
        l.performItemClick(null, row, row);
        assertTrue(select.get().isFinishing());
        // The choice reaches the editor only when this result is handed back; until then the
        // editor's text is unchanged.
        returnResult(editor, select);
        return item;
    }

    /**
     * Languages: a language is refused until the language and both levels are chosen in
     * the field select screen, then saved and read back complete.
     */
    @Test
    public void languageNeedsItsLevelsAndIsSaved() throws Exception {
        ActivityController<? extends Activity> edit = editNewResume();
        String part = str(R.string.language_level);
        ActivityController<? extends Activity> list = openPart(edit.get(), part);
        // Languages are added through a separate button on the list screen rather than by a row
        // click.
        list.get().findViewById(R.id.add_language_btn).performClick();
        ActivityController<? extends Activity> lang = open(list.get());
        assertTrue(lang.get() instanceof com.zenlador.android.findjob.view.activity.resume.EditLanguageActivity);
        lang.get().findViewById(R.id.ok_btn).performClick();
        // With nothing chosen, the language itself is the first thing checked.
        assertEquals(str(R.string.language_empty_error), toast());

        // Only the language and the listening level are set, so the read/write level is still
        // missing.
        pick(lang.get(), R.id.language_btn, 1);
        pick(lang.get(), R.id.listen_btn, 0);
        lang.get().findViewById(R.id.ok_btn).performClick();
        // The level check comes after the language check; read/write is reported once listening is
        // set.
        assertEquals(str(R.string.read_write_empty_error), toast());
        pick(lang.get(), R.id.read_btn, 0);
        clearToast();
        lang.get().findViewById(R.id.ok_btn).performClick();
        waitToast(str(R.string.success));
        returnResult(list.get(), lang);
        // The saved language appears as the only row of the list before the list returns to the
        // editor.
        assertEquals(1, ((ListView) list.get().findViewById(R.id.listView)).getAdapter().getCount());
        list.get().findViewById(R.id.back_btn).performClick();
        returnResult(edit.get(), list);
        assertEquals("1", status(edit.get(), part));
        edit.pause().stop().destroy();

        backToMain();
        assertEquals("1", status(editFirst().get(), part));
    }

    /** The degree an education entry shows is still its degree after the student-leader picker ran. */
    @Test
    public void educationDegreeStaysNamedAfterTheStudentLeaderPicker() throws Exception {
        ActivityController<? extends Activity> edit = importAndEdit("{\"educationBackground\":{\"education\":[{\"schoolName\":\"北京大学\","
                + "\"degree\":\"1\",\"period\":\"2012-09/2015-07\"}]}}");
        ActivityController<? extends Activity> list = openPart(edit.get(), str(R.string.education));
        ListView items = (ListView) list.get().findViewById(R.id.listView);
        items.performItemClick(null, 0, 0);
        ActivityController<? extends Activity> one = open(list.get());
        // The degree text is recorded before either picker runs, as the reference value for the
        // final check.
        String degree = text(one.get(), R.id.degree_text);
        pick(one.get(), R.id.degree_btn, 0);
        // The student-leader picker is run after the degree picker; the final check compares
        // against the degree recorded before both ran.
        pick(one.get(), R.id.student_leader_btn, 0);
        clearToast();
        one.get().findViewById(R.id.ok_btn).performClick();
        waitToast(str(R.string.success));
        returnResult(list.get(), one);
        items.performItemClick(null, 0, 0);
        // The entry is opened again from the list and its degree text must equal the one recorded
        // before the pickers.
        assertEquals(degree, text(open(list.get()).get(), R.id.degree_text));
    }

    /**
     * Callback that acts on a picker screen, so `picker` can run many kinds of pickers in the same
     * way.
     */
    interface Pick {
        void on(Activity picker) throws Exception;
    }

    /** Runs the picker the button opens, lets pick act on it, and hands its result back to the editor. */
    private static void picker(Activity editor, int buttonId, Pick pick) throws Exception {
        // The button starts the picker for a result, and `open` builds the picker from that
        // intent.
        editor.findViewById(buttonId).performClick();
        ActivityController<? extends Activity> picker = open(editor);
        pick.on(picker.get());
        // Each pick callback must leave the picker finishing; otherwise there is no result to hand
        // back.
        assertTrue(picker.get().isFinishing());
        returnResult(editor, picker);
    }

    /** In the profession picker the resume opens, the profession found by the search for the text. */
    private static void searchProfession(Activity picker, String text, String name) throws Exception {
        // The search box starts a separate search screen on top of the profession picker.
        picker.findViewById(R.id.rl_searchbox).performClick();
        ActivityController<? extends Activity> search = open(picker);
        // The search screen loads its data first; typing before the progress view is gone could
        // search an empty set.
        idleUntil(() -> search.get().findViewById(R.id.progress).getVisibility() == View.GONE);
        ((EditText) search.get().findViewById(R.id.search_edit)).setText(text);
        android.widget.ExpandableListView found = (android.widget.ExpandableListView) search.get().findViewById(R.id.expand_list_view);
        // Results appear asynchronously after the text changes, so the loop waits until a row with
        // the wanted name is shown.
        idleUntil(() -> PickerTest.rows(found).contains(name));
        // The first child of the first group is clicked, on the assumption that it is the match
        // for the search text.
        PickerTest.clickChild(found, 0, 0);
        search.get().findViewById(R.id.back_btn).performClick();
        returnResult(picker, search);
        // The search result must be back in the picker before OK, so the picker returns the chosen
        // profession.
        picker.findViewById(R.id.ok_btn).performClick();
    }

    /**
     * Reads the shown text of a view, for both TextView and EditText fields.
     */
    private static String text(Activity a, int id) {
        return ((android.widget.TextView) a.findViewById(id)).getText().toString();
    }

    /**
     * Job intention: the editor refuses a save while a required field is empty; with the
     * industry, professions and place chosen in the pickers, the salaries, job type and start
     * time, it is saved and the resume read back shows the choice.
     */
    @Test
    public void jobIntentionIsChosenThroughThePickersAndReadBack() throws Exception {
        ActivityController<? extends Activity> edit = editNewResume();
        String part = str(R.string.job_description_title);
        Activity job = openPart(edit.get(), part).get();
        assertTrue(job instanceof com.zenlador.android.findjob.view.activity.resume.EditJobInfoActivity);
        // With everything empty, the current industry is reported first, which shows the order in
        // which fields are checked.
        job.findViewById(R.id.ok_btn).performClick();
        assertEquals(str(R.string.current_industry_empty), toast());

        // Industry is a two-level picker: a group in the main list, then an item in the expandable
        // list.
        picker(job, R.id.current_industry_btn, p -> {
            ListView groups = (ListView) p.findViewById(R.id.main_listView);
            // The group list gets its adapter after the data loads, so clicks wait for it.
            idleUntil(() -> groups.getAdapter() != null);
            PickerTest.clickRow(groups, 1); // IT/互联网/通信
            PickerTest.clickRow((ListView) p.findViewById(R.id.expand_list_view), 2); // 计算机软件
            p.findViewById(R.id.ok_btn).performClick();
        });
        // Both profession fields use the same search path, with a different text and expected
        // name.
        picker(job, R.id.current_profession_btn, p -> searchProfession(p, "java", "Java开发工程师"));
        ((EditText) job.findViewById(R.id.last_job_edit)).setText("Java开发组长");
        ((EditText) job.findViewById(R.id.current_salary_edit)).setText("15000");
        clearToast();
        job.findViewById(R.id.ok_btn).performClick();
        // Industry, profession, last job and salary are now set; job type is the next missing
        // field reported.
        assertEquals(str(R.string.target_job_type_empty), toast());

        // The job-type picker allows several choices, so it stays open after a tap and needs OK.
        picker(job, R.id.job_type_btn, p -> { // several types: tapped, then confirmed
            ListView types = (ListView) p.findViewById(R.id.listView);
            types.performItemClick(null, 0, 0);
            p.findViewById(R.id.ok_btn).performClick();
        });
        // The chosen type's text is taken from the editor, not from the picker, and is compared
        // later with the read-back.
        String jobType = text(job, R.id.job_type_text).trim();
        assertFalse(jobType.isEmpty());
        picker(job, R.id.job_btn, p -> searchProfession(p, "android", "Android开发工程师"));
        picker(job, R.id.work_place_btn, p -> {
            android.widget.ExpandableListView regions = (android.widget.ExpandableListView) p.findViewById(R.id.expand_list_view);
            idleUntil(() -> regions.getExpandableListAdapter() != null);
            // Clicking the group row at its flat position expands Beijing, so its children can be
            // clicked.
            PickerTest.clickRow(regions, regions.getFlatListPosition(android.widget.ExpandableListView.getPackedPositionForGroup(0))); // 北京
            PickerTest.clickChild(regions, 0, 3); // 朝阳区
            p.findViewById(R.id.ok_btn).performClick();
        });
        ((EditText) job.findViewById(R.id.target_salary_edit)).setText("20000");
        // Row 0 of the start-time list is taken and its shown text is recorded for the read-back
        // check.
        pick(job, R.id.job_date_btn, 0);
        String onboard = text(job, R.id.job_date_text);
        clearToast();
        job.findViewById(R.id.ok_btn).performClick();
        waitToast(str(R.string.success));
        // The job editor saves on its own, so the resume editor is destroyed without a result from
        // it.
        edit.pause().stop().destroy();

        backToMain();
        ActivityController<? extends Activity> again = editFirst();
        assertEquals("1", status(again.get(), part));
        Activity job2 = openPart(again.get(), part).get();
        // Each picked value is compared trimmed, since the picker texts may carry surrounding
        // whitespace.
        assertEquals("计算机软件", text(job2, R.id.current_industry_text).trim());
        assertEquals("Java开发工程师", text(job2, R.id.current_profession_text).trim());
        assertEquals("Android开发工程师", text(job2, R.id.job_text).trim());
        assertEquals("朝阳区", text(job2, R.id.work_place_text).trim());
        assertEquals("Java开发组长", text(job2, R.id.last_job_edit));
        assertEquals("15000", text(job2, R.id.current_salary_edit));
        assertEquals("20000", text(job2, R.id.target_salary_edit));
        assertEquals(jobType, text(job2, R.id.job_type_text).trim());
        assertEquals(onboard, text(job2, R.id.job_date_text));
    }

    /**
     * Personal information filled in whole (gender, birthday, living place, start of work,
     * degree, job status by their pickers; name, mobile, QQ typed) is saved and read back.
     */
    @Test
    public void wholePersonalInfoIsSavedAndReadBack() throws Exception {
        ActivityController<? extends Activity> edit = editNewResume();
        String part = str(R.string.personal_info);
        Activity info = openPart(edit.get(), part).get();
        ((EditText) info.findViewById(R.id.name_edit)).setText("张伟");
        // Gender uses the select screen, row 1.
        pick(info, R.id.gender_btn, 1);
        // The birthday uses the same wheel dialog as the education dates, so its year becomes
        // 1950.
        pickEarliestYear(info, info.findViewById(R.id.birthday_btn));
        picker(info, R.id.live_place_btn, p -> {
            android.widget.ExpandableListView regions = (android.widget.ExpandableListView) p.findViewById(R.id.expand_list_view);
            idleUntil(() -> regions.getExpandableListAdapter() != null);
            PickerTest.clickRow(regions, regions.getFlatListPosition(android.widget.ExpandableListView.getPackedPositionForGroup(1))); // 上海
            PickerTest.clickChild(regions, 1, 3); // 浦东新区
        });
        // The work-start dialog is confirmed with its preset value; only the fact that a value is
        // set is checked.
        info.findViewById(R.id.work_time_btn).performClick();
        clickText(dialog(), str(R.string.ok));
        // Row 2 is taken for the highest degree and row 0 for the job status.
        pick(info, R.id.top_education_btn, 2);
        pick(info, R.id.job_status_btn, 0);
        // A fresh mobile number, so the account's new-mobile notice appears on every run.
        String mobile = DetailSupportTest.newMobile();
        ((EditText) info.findViewById(R.id.mobile_phone_edit)).setText(mobile);
        ((EditText) info.findViewById(R.id.qq_edit)).setText("123456");
        // The picker texts are recorded before saving; the read-back must show the same six
        // strings in the same order.
        String[] shown = {text(info, R.id.gender_text), text(info, R.id.birthday_text), text(info, R.id.live_place_text),
                text(info, R.id.work_time_text), text(info, R.id.top_education_text), text(info, R.id.job_status_text)};
        clearToast();
        info.findViewById(R.id.ok_btn).performClick();
        // saved; the account had no mobile: a notice names the new one
        View notice = dialog();
        // The notice text is built with the same format string and the new mobile, so only the
        // exact message matches.
        assertTrue(find(notice, org.robolectric.RuntimeEnvironment.getApplication().getString(R.string.create_mobie_msg, mobile)) != null);
        clickText(notice, str(R.string.ok));
        waitToast(str(R.string.success));
        edit.pause().stop().destroy();

        backToMain();
        ActivityController<? extends Activity> again = editFirst();
        // The whole part counts as complete once it is read back from a fresh editor.
        assertEquals("1", status(again.get(), part));
        Activity info2 = openPart(again.get(), part).get();
        assertEquals("张伟", text(info2, R.id.name_edit));
        assertEquals(mobile, text(info2, R.id.mobile_phone_edit));
        assertEquals("123456", text(info2, R.id.qq_edit));
        assertEquals(java.util.Arrays.asList(shown), java.util.Arrays.asList(text(info2, R.id.gender_text), text(info2, R.id.birthday_text),
                text(info2, R.id.live_place_text), text(info2, R.id.work_time_text), text(info2, R.id.top_education_text),
                text(info2, R.id.job_status_text)));
    }

    /**
     * Searches the tree depth-first and returns the first WheelView, or null when there is none,
     * so `pickEarliestYear` gets the first wheel in the dialog.
     */
    private static com.zenlador.android.findjob.view.widgets.picker.WheelView wheel(View v) {
        if (v instanceof com.zenlador.android.findjob.view.widgets.picker.WheelView) {
            return (com.zenlador.android.findjob.view.widgets.picker.WheelView) v;
        }
        if (v instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
                com.zenlador.android.findjob.view.widgets.picker.WheelView w = wheel(((android.view.ViewGroup) v).getChildAt(i));
                // A null from a child means that subtree had no wheel; the search then moves on to
                // the next sibling.
                if (w != null) {
                    return w;
                }
            }
        }
        // Leaves and groups without a wheel both end here.
        return null;
    }
}
