/*
 * Tests the rules behind job search: refusing empty searches, trimming keyword history, paging the
 * job list, publish-time ranges, the filter screen round trip and the shake search. The tests read
 * private JobListActivity state through reflection with field, and pageSize is set before setup.
 * Activity results are delivered by hand with receiveResult, because Robolectric only records
 * started activities and does not run them. Asynchronous loads are awaited with SearchTest.waitFor
 * or idleUntil.
 */
package com.zenlador.android.findjob;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.zenlador.android.findjob.controller.config.SearchParams;
import com.zenlador.android.findjob.controller.dto.KeywordDto;
import com.zenlador.android.findjob.controller.dto.RegularDto;
import com.zenlador.android.findjob.controller.dto.SearchConditionDto;
import com.zenlador.android.findjob.controller.jobtext.SearchConditionFilter;
import com.zenlador.android.findjob.controller.jobtext.SearchDbWriter;
import com.zenlador.android.findjob.module.database.LocalHistoryStore;
import com.zenlador.android.findjob.view.activity.home.KeywordActivity;
import com.zenlador.android.findjob.view.activity.home.ShakeSearchJobActivity;
import com.zenlador.android.findjob.view.activity.search.JobFilterActivity;
import com.zenlador.android.findjob.view.activity.search.JobFilterSelectActivity;
import com.zenlador.android.findjob.view.activity.search.JobListActivity;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/** The rules the search jobs rest on: refusals, limits, paging, filter conditions and the shake cycle. */
public class SearchRulesTest extends AppTest {

    /** A keyword search in Beijing as the keyword screen hands it to the job list. */
    static Intent listIntent(String keyword) {
        // The condition travels as a serializable extra under "condition", which the filter test
        // later reads back from the list's intent.
        SearchConditionDto condition = new SearchConditionDto();
        condition.setKeyword(keyword);
        condition.setWorkPlace(new ArrayList<String>(Arrays.asList("86101010")));
        return new Intent(RuntimeEnvironment.getApplication(), JobListActivity.class).putExtra("condition", condition);
    }

    static List<String> titles(Activity list) {
        return SearchTest.titles(list);
    }

    /**
     * getDeclaredField searches only the object's own class, not its superclasses, so a field
     * declared higher up throws NoSuchFieldException.
     */
    static Object field(Object o, String name) throws Exception {
        Field f = o.getClass().getDeclaredField(name);
        f.setAccessible(true);
        return f.get(o);
    }

    /** Without a keyword the search key opens no list; the advanced search with no work place chosen is refused and stays open. */
    @Test
    public void searchWithoutKeywordOrPlaceIsRefused() throws Exception {
        KeywordActivity keyword = Robolectric.buildActivity(KeywordActivity.class).setup().get();
        EditText box = (EditText) keyword.findViewById(R.id.key_word_et);
        box.setText("");
        // Fires the keyboard's search action on the empty box, as pressing the search key would.
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // Runs any work posted to the main thread, so the null check below is not passed just
        // because a start was still pending.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertNull(shadowOf(keyword).getNextStartedActivity());
        assertEquals(View.INVISIBLE, keyword.findViewById(R.id.listview_keyword).getVisibility());

        keyword.findViewById(R.id.ll_keyboard_search).performClick();
        Dialog advanced = ShadowDialog.getLatestDialog();
        ((EditText) advanced.findViewById(R.id.edit_keyword)).setText("Java");
        // the user leaves the work place picker with no place chosen
        advanced.findViewById(R.id.tv_address).performClick();
        Intent picker = shadowOf(keyword).getNextStartedActivity();
        // The picker answers RESULT_OK with an empty selection list, leaving the address label
        // empty.
        shadowOf(keyword).receiveResult(picker, Activity.RESULT_OK,
                new Intent().putExtra("select_list", new ArrayList<RegularDto>()));
        assertEquals("", ((TextView) advanced.findViewById(R.id.tv_address)).getText().toString());
        advanced.findViewById(R.id.btn_search).performClick();
        assertEquals("请选择工作地点", SearchTest.toastText());
        // After the refusal the dialog stays open, so the user can still pick a place.
        assertTrue(advanced.isShowing());
        assertNull(shadowOf(keyword).getNextStartedActivity());
    }

    /** Keyword history keeps the ten latest distinct searches, newest first; a repeated one moves up without a second row. */
    @Test
    public void keywordHistoryKeepsTenDistinctNewestFirst() throws Exception {
        // Clearing first leaves only this test's eleven saves in the history.
        LocalHistoryStore.clearKeywordHistory();
        for (int i = 1; i <= 11; i++) {
            SearchDbWriter.save("关键词" + i, null, null);
            // The short sleep makes each save strictly later than the one before, so "newest
            // first" has a defined order.
            Thread.sleep(2);
        }
        // After eleven saves the ten kept are 11 down to 2, with 1 dropped; re-saving 5 moves it
        // to the top without a second row, giving 5, 11, 10, 9, 8, 7, 6, 4, 3, 2.
        SearchDbWriter.save("关键词5", null, null);
        List<String> kept = new ArrayList<String>();
        for (KeywordDto k : LocalHistoryStore.getKeywordHistory()) {
            kept.add(k.getKeyword());
        }
        assertEquals(Arrays.asList("关键词5", "关键词11", "关键词10", "关键词9", "关键词8", "关键词7", "关键词6",
                "关键词4", "关键词3", "关键词2"), kept);
    }

    /** The list asks page after page while fewer jobs are shown than found, appending each, and stops when all are shown. */
    @Test
    public void listPagesUntilAllFoundAreShown() throws Exception {
        launch();
        ActivityController<JobListActivity> controller = Robolectric.buildActivity(JobListActivity.class, listIntent("工程师"));
        // pageSize is set on the constructed but not yet created activity, so the first request
        // already asks for two jobs per page.
        Field size = JobListActivity.class.getDeclaredField("pageSize");
        size.setAccessible(true);
        size.setInt(controller.get(), 2);
        JobListActivity list = controller.setup().get();
        // a page that fills no screen asks the next one at once
        SearchTest.waitFor(list, () -> titles(list).size() == 3);
        // Three matches with two per page take two loads (two jobs, then one), after which
        // pageIndex reads 3.
        assertEquals(Arrays.asList("Android开发工程师", "Java后端开发工程师", "软件测试工程师"), titles(list));
        assertEquals(3, field(list, "pageIndex"));

        ListView view = (ListView) list.findViewById(R.id.listView);
        // Scrolling to the last row would ask for another page if more had been found; the asserts
        // show no request started and pageIndex stayed at 3.
        view.setSelection(view.getCount() - 1);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertFalse("all 3 shown: no further page", (Boolean) field(list, "needRefresh"));
        assertFalse((Boolean) field(list, "isLoading"));
        assertEquals(3, field(list, "pageIndex"));
    }

    /** Publish-time filters run from midnight some days back to now, in seconds; none, or last visit never made, give no range. */
    @Test
    public void publishTimeFilterValues() {
        assertTrue(SearchConditionFilter.getTimeFilterValues("").isEmpty());
        // Both the empty value and the last-visit value give an empty list, meaning no range.
        assertTrue(SearchConditionFilter.getTimeFilterValues(SearchParams.TIME_LAST_VISIT).isEmpty());

        long now = System.currentTimeMillis() / 1000;
        List<String> threeDays = SearchConditionFilter.getTimeFilterValues(SearchParams.TIME_THREE_DAYS);
        assertEquals(2, threeDays.size());
        long from = Long.parseLong(threeDays.get(0));
        // The start is midnight three days back, so the gap to now lies between three and four
        // days, with 60 s of slack; for example, at 10:00 the gap is 3 days 10 hours.
        assertTrue(now - from > 3 * 86400 && now - from < 4 * 86400 + 60);
        // The end of the range is the current time in seconds, within five seconds of the test's
        // own clock.
        assertTrue(Math.abs(Long.parseLong(threeDays.get(1)) - now) < 5);
    }

    /**
     * The filter screen: leaving unchanged closes it, leaving with a change asks first; OK hands the
     * condition back and the job list reloads with it.
     */
    @Test
    public void filterScreenAsksBeforeDroppingAChangeAndTheListReloadsWithIt() throws Exception {
        launch();
        JobListActivity list = Robolectric.buildActivity(JobListActivity.class, listIntent("工程师")).setup().get();
        SearchTest.waitFor(list, () -> titles(list).size() == 3);
        SearchConditionDto condition = (SearchConditionDto) list.getIntent().getSerializableExtra("condition");

        Intent open = new Intent(list, JobFilterActivity.class).putExtra(JobFilterActivity.CONDITION_EXTRA, condition);
        // A filter screen opened and left without changes finishes at once on back.
        JobFilterActivity unchanged = Robolectric.buildActivity(JobFilterActivity.class, open).setup().get();
        unchanged.findViewById(R.id.back_btn).performClick();
        assertTrue(unchanged.isFinishing());

        JobFilterActivity filter = Robolectric.buildActivity(JobFilterActivity.class, open).setup().get();
        filter.findViewById(R.id.salary).performClick();
        // Clicking salary starts the option screen, and the intent it recorded is used to build
        // that screen.
        Intent pick = shadowOf(filter).getNextStartedActivity();
        JobFilterSelectActivity select = Robolectric.buildActivity(JobFilterSelectActivity.class, pick).setup().get();
        ListView options = (ListView) select.findViewById(R.id.listView);
        int i = 0;
        // Scans the adapter by option name; if the option were missing, the index would run past
        // the end and the test would fail.
        while (!"15000元以上".equals(((RegularDto) options.getAdapter().getItem(i)).getDataName())) {
            i++;
        }
        options.performItemClick(null, i, i);
        // The option screen's result is passed back to the filter screen by hand, which then shows
        // the chosen label.
        shadowOf(filter).receiveResult(pick, shadowOf(select).getResultCode(), shadowOf(select).getResultIntent());
        assertEquals("15000元以上", ((TextView) filter.findViewById(R.id.salary_text)).getText().toString());

        filter.findViewById(R.id.back_btn).performClick();
        assertFalse("a change is not dropped without asking", filter.isFinishing());
        // Back after a change keeps the screen open and shows a dialog instead of dropping the
        // change.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());

        filter.findViewById(R.id.ok_btn).performClick();
        assertTrue(filter.isFinishing());
        Intent back = shadowOf(filter).getResultIntent();
        // The chosen option arrives in the returned condition as the salary flag "15000-0".
        assertEquals("15000-0", ((SearchConditionDto) back.getSerializableExtra(JobFilterActivity.CONDITION_EXTRA)).getSalaryFlag());
        // no screen of the app opens the filter screen yet: the list opens it as its REQUEST_CONDITION answer expects
        list.startActivityForResult(open, JobListActivity.REQUEST_CONDITION);
        // Answering the list's request with RESULT_OK and the filter's intent makes the list
        // reload with the new condition, leaving two titles.
        shadowOf(list).receiveResult(shadowOf(list).getNextStartedActivity(), Activity.RESULT_OK, back);
        idleUntil(() -> titles(list).equals(Arrays.asList("Android开发工程师", "Java后端开发工程师")));
    }

    /** Each shake shows the next job of the page near the device; past the page it asks the next page, and with none left says so. */
    @Test
    public void shakesWalkThroughTheNearJobsThenSayNoneLeft() throws Exception {
        // inBeijing and launch run before the shake screen is built, so the first location answer
        // already has a place to report.
        SearchTest.inBeijing();
        launch();
        ShakeSearchJobActivity shake = Robolectric.buildActivity(ShakeSearchJobActivity.class).setup().get();
        TextView name = (TextView) shake.findViewById(R.id.textview_job_name);
        View card = shake.findViewById(R.id.relativelayout_job_info);
        // the location client answers on the main thread
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));

        // Each shake shows the next job of the loaded page in turn.
        SearchTest.shakePhone(shake);
        SearchTest.waitFor(shake, () -> "Android开发工程师".equals(name.getText().toString()));
        SearchTest.shakePhone(shake);
        SearchTest.waitFor(shake, () -> "Java后端开发工程师".equals(name.getText().toString()));
        SearchTest.shakePhone(shake);
        // The third shake runs past the page with no jobs left, which hides the job card and shows
        // the no-job toast.
        SearchTest.waitFor(shake, () -> card.getVisibility() == View.GONE);
        assertEquals("没有摇到职位，再摇一次试试", SearchTest.toastText());
    }
}
