/*
 * Checks the resume-download screens. The first test records a download in the API for a new user,
 * signs the user in by storing user_id in PreferenceStore before launch, then follows the me tab's
 * unread badge into the download list. The other two build ResumeDownloadListWebActivity directly
 * and drive its WebView through Robolectric's shadow: its client's callbacks, its history and its
 * key listener. SettingTest.find locates the WebView in the activity's views.
 */
package com.zenlador.android.findjob;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.zenlador.android.findjob.module.storage.PreferenceStore;
import com.zenlador.android.findjob.view.activity.home.MainActivity;
import com.zenlador.android.findjob.view.activity.me.ResumeDownloadListActivity;
import com.zenlador.android.findjob.view.activity.me.ResumeDownloadListWebActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.util.ReflectionHelpers;

public class SettingResumeDownloadTest extends AppTest {

    /** A company downloads the resume; the me tab shows the unread count and its list names the company. */
    @Test
    public void meTabCountsDownloadsAndTheListNamesTheCompany() throws Exception {
        String userId = api().addUser("downloads@example.com", "13800000023", "secret23");
        api().recordResumeDownload(userId, "c2", "我的简历");
        // Storing user_id before launch makes the app start with this user signed in.
        PreferenceStore.getInstance().putString2("user_id", userId);

        MainActivity main = (MainActivity) launch();
        // hasDownloadCount is a MainActivity field that turns true once the count has been
        // fetched.
        idleUntil(() -> main.hasDownloadCount);
        main.findViewById(R.id.account_fragment_btn).performClick();
        // The me tab's views are inflated only after the click, so the badge exists some time
        // later.
        idleUntil(() -> main.findViewById(R.id.resume_download_count) != null);
        TextView badge = (TextView) main.findViewById(R.id.resume_download_count);
        idleUntil(() -> badge.getVisibility() == View.VISIBLE);
        assertEquals("1", badge.getText().toString());

        main.findViewById(R.id.rl_resume_downloaded).performClick();
        Activity list = follow(main);
        assertTrue(list instanceof ResumeDownloadListActivity);
        idleUntil(() -> visibleTexts(list).contains("上海海川金融服务有限公司"));
        // Opening the list clears the badge, so the one download counts as read.
        assertEquals(View.GONE, badge.getVisibility());
    }

    /** On a company page opened from the download list, one Back press returns to the list and the screen stays. */
    @Test
    public void backOnACompanyPageReturnsToTheDownloadListOnce() throws Exception {
        Activity list = Robolectric.buildActivity(ResumeDownloadListWebActivity.class).setup().get();
        WebView page = SettingTest.find(list.getWindow().getDecorView(), WebView.class);
        String listUrl = shadowOf(page).getLastLoadedUrl();
        // The shadow's history gets the list page first and then the company page opened through
        // shouldOverrideUrlLoading, giving Back somewhere to return to.
        shadowOf(page).pushEntryToHistory(listUrl);
        shadowOf(page).getWebViewClient().shouldOverrideUrlLoading(page, "http://m.jobsite.example/com/c2");
        shadowOf(page).pushEntryToHistory(shadowOf(page).getLastLoadedUrl());
        // View keeps its key listener in the private mListenerInfo object and has no getter, so
        // both fields are read by reflection.
        View.OnKeyListener keys = ReflectionHelpers.getField(ReflectionHelpers.getField(page, "mListenerInfo"), "mOnKeyListener");
        // Both down and up are sent, as one real press of Back produces; the list must move back
        // only once.
        keys.onKey(page, KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        keys.onKey(page, KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        assertFalse(list.isFinishing());
        assertEquals(listUrl, shadowOf(page).getLastLoadedUrl());
        // A false result means the listener left the key unconsumed, so the page still handles it.
        assertFalse("other keys reach the page", keys.onKey(page, KeyEvent.KEYCODE_A, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_A)));
    }

    /** A page whose title parameter holds a bare percent sign shows that title as it is. */
    @Test
    public void pageTitleWithABarePercentSignShowsAsItIs() throws Exception {
        Activity list = Robolectric.buildActivity(ResumeDownloadListWebActivity.class).setup().get();
        WebView page = SettingTest.find(list.getWindow().getDecorView(), WebView.class);
        // "100%" is not a valid percent escape, so a URL decoder such as java.net.URLDecoder would
        // throw on it; the title still has to show the raw text.
        shadowOf(page).getWebViewClient().onPageStarted(page, "http://m.jobsite.example/com/c2?title=100%", null);
        assertEquals("100%", ((TextView) list.findViewById(R.id.title_text)).getText().toString());
    }
}
