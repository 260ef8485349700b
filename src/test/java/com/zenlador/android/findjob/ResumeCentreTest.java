/*
 * Checks the resume centre end to end: the pads on an empty account, the add button with
 * CreateResumeActivity or CreateResumeTwoOptionsActivity, the actions on a listed resume, and the
 * list after main resumes. Each step that starts a screen follows it with open() and closes it. It
 * then calls backToMain and waits on the list before acting again, so every check reads the list
 * as reloaded.
 */
package com.zenlador.android.findjob;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;

import com.zenlador.android.findjob.view.activity.home.ResumeCenterFragment;
import com.zenlador.android.findjob.view.activity.resume.CreateResumeActivity;
import com.zenlador.android.findjob.view.activity.resume.EditPersionalInfoActivity;
import com.zenlador.android.findjob.view.activity.resume.EditResumeActivity;

import java.util.Arrays;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;

public class ResumeCentreTest extends ResumeBaseTest {

    /**
     * An empty centre offers the pad; a resume made from it and one from CreateResumeActivity
     * open the personal information editor and show in the list; refresh, default, copy, rename
     * (EditResumeActivity) and delete act on the chosen resume, as read back from the stand-in.
     */
    @Test
    public void resumeCentreCreatesListsAndActsOnTheChosenResume() throws Exception {
        // A new user has no resumes, so the empty page must show with the one-option pad.
        ResumeCenterFragment centre = loginToResumeTab();
        View page = centre.getView();
        assertEquals(View.VISIBLE, page.findViewById(R.id.rl_container).getVisibility());
        assertEquals(View.VISIBLE, page.findViewById(R.id.padView).getVisibility());

        // a standard resume from the centre's own pad
        View pad = page.findViewById(R.id.padView);
        padChoice(pad).onStandardSelected(pad);
        ActivityController<? extends Activity> editor = open(main);
        assertTrue(editor.get() instanceof EditPersionalInfoActivity);
        editor.pause().stop().destroy();
        backToMain();
        idleUntil(() -> resumes(centre).size() == 1);
        // Resumes are numbered in order of creation, and the first one is made the default at
        // once.
        assertEquals(Arrays.asList("我的简历1"), names(centre));
        assertEquals("1", resumes(centre).get(0).getIsDefault());

        // a text resume through CreateResumeActivity
        page.findViewById(R.id.add_btn).performClick();
        ActivityController<? extends Activity> create = open(main);
        assertTrue(create.get() instanceof CreateResumeActivity);
        View createPad = create.get().findViewById(R.id.myGlowPadView);
        padChoice(createPad).onTextSelected(createPad);
        ActivityController<? extends Activity> editor2 = open(create.get());
        assertTrue(editor2.get() instanceof EditPersionalInfoActivity);
        editor2.pause().stop().destroy();
        create.pause().stop().destroy();
        backToMain();
        idleUntil(() -> resumes(centre).size() == 2);

        // refresh the second, then make it the Chinese default: it moves to the top
        int second = names(centre).indexOf("我的简历2");
        act(centre, second, R.id.refresh_btn);
        waitToast(str(R.string.success));
        // Looked up again after the refresh, rather than reusing second.
        act(centre, names(centre).indexOf("我的简历2"), R.id.default_btn);
        clickText(dialog(), "设为中文默认简历");
        // Waits for both the flag and the new order, which arrive with the same reload.
        idleUntil(() -> "1".equals(resumes(centre).get(0).getIsDefault()) && "我的简历2".equals(names(centre).get(0)));
        // Only one resume keeps the default flag, so the former default now reads "0".
        assertEquals("0", resumes(centre).get(1).getIsDefault());

        // copy the default one
        act(centre, 0, R.id.copy_btn);
        idleUntil(() -> resumes(centre).size() == 3);
        // The copy is made from row 0, the new default, and is named after its source with a
        // suffix.
        assertTrue(names(centre).contains("我的简历2(副本)"));

        // rename the copy in the resume editor
        act(centre, names(centre).indexOf("我的简历2(副本)"), R.id.edit_btn);
        ActivityController<? extends Activity> edit = open(main);
        assertTrue(edit.get() instanceof EditResumeActivity);
        edit.get().findViewById(R.id.iv_resume_rename).performClick();
        ((EditText) dialog().findViewById(R.id.edit_name)).setText("  产品经理简历 ");
        // dialog() is called again, so the button is searched for in the dialog showing at that
        // moment.
        dialog().findViewById(R.id.btn_confirm).performClick();
        idleUntil(() -> "产品经理简历".contentEquals(((android.widget.TextView) edit.get().findViewById(R.id.tv_resume_title)).getText()));
        edit.pause().stop().destroy();
        backToMain();
        idleUntil(() -> names(centre).contains("产品经理简历"));

        // delete the first one, confirming the notice
        act(centre, names(centre).indexOf("我的简历1"), R.id.delete_btn);
        clickText(dialog(), str(R.string.ok));
        idleUntil(() -> resumes(centre).size() == 2);
        assertFalse(names(centre).contains("我的简历1"));

        // read back: the stand-in holds what the list shows
        backToMain();
        idleUntil(() -> resumes(centre).size() == 2);
        assertEquals(Arrays.asList("我的简历2", "产品经理简历"), names(centre));
    }

    /**
     * For a blue-collar user: the empty centre offers the two-option pad with the text
     * resume only, and the add button opens CreateResumeTwoOptionsActivity; both create a resume.
     */
    @Test
    public void blueCollarUserCreatesThroughTheTwoOptionPads() throws Exception {
        // Person type "3" gets the two-option pad, which offers only the text resume.
        ResumeCenterFragment centre = loginToResumeTab("3");
        View page = centre.getView();
        View pad = page.findViewById(R.id.padViewTwoOptions);
        idleUntil(() -> page.findViewById(R.id.padView).getVisibility() == View.GONE);
        assertEquals(View.VISIBLE, pad.getVisibility());
        assertEquals(View.GONE, pad.findViewById(R.id.resume_standard).getVisibility());
        assertEquals(View.VISIBLE, pad.findViewById(R.id.resume_text).getVisibility());

        // This pad's listener is given the text button itself, not the pad.
        padChoice(pad).onTextSelected(pad.findViewById(R.id.resume_text));
        ActivityController<? extends Activity> editor = open(main);
        assertTrue(editor.get() instanceof EditPersionalInfoActivity);
        editor.pause().stop().destroy();
        backToMain();
        idleUntil(() -> resumes(centre).size() == 1);

        page.findViewById(R.id.add_btn).performClick();
        ActivityController<? extends Activity> create = open(main);
        assertTrue(create.get() instanceof com.zenlador.android.findjob.view.activity.resume.CreateResumeTwoOptionsActivity);
        View createPad = create.get().findViewById(R.id.myGlowPadView);
        padChoice(createPad).onTextSelected(createPad);
        // The editor is only checked, not closed, before the create screen is torn down.
        assertTrue(open(create.get()).get() instanceof EditPersionalInfoActivity);
        create.pause().stop().destroy();
        backToMain();
        idleUntil(() -> resumes(centre).size() == 2);
        // Sorted through a TreeSet, so the check holds whatever order the list shows. Duplicate
        // names would collapse, but the size of 2 waited for above keeps both.
        assertEquals(Arrays.asList("我的简历1", "我的简历2"), new java.util.ArrayList<String>(new java.util.TreeSet<String>(names(centre))));
    }
}
