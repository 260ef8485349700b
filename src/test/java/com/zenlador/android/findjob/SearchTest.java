package com.zenlador.android.findjob;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.SystemClock;
import android.support.v4.app.FragmentActivity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.iflytek.cloud.SpeechRecognizer;
import com.zenlador.android.findjob.controller.adapter.JobListAdapter;
import com.zenlador.android.findjob.controller.dto.JobModelsDto;
import com.zenlador.android.findjob.controller.dto.RegularDto;
import com.zenlador.android.findjob.module.database.LocalHistoryStore;
import com.zenlador.android.findjob.module.lbs.LbsManager;
import com.zenlador.android.findjob.view.activity.home.FindJobFragment;
import com.zenlador.android.findjob.view.activity.home.JobRecommendFragment;
import com.zenlador.android.findjob.view.activity.home.KeywordActivity;
import com.zenlador.android.findjob.view.activity.home.ShakeSearchJobActivity;
import com.zenlador.android.findjob.view.activity.map.WorkPlaceActivity;
import com.zenlador.android.findjob.view.activity.search.JobFilterSelectActivity;
import com.zenlador.android.findjob.view.activity.search.JobListActivity;

import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.List;

import org.apache.cordova.CordovaWebView;

import org.junit.Test;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowToast;

/** The search jobs (3, 4, 5, 29, 30, 31), each from the main screen against the API stand-in. */
public class SearchTest extends AppTest {

    /**
     * The device stands in Beijing's Wangjing, where the stand-in's jobs j1 and j2 are. The app's location
     * manager is a static singleton that stays "busy" when an earlier test ended before its answer came;
     * it is dropped so this run starts with a fresh one, as a new process would.
     */
    static void inBeijing() throws Exception {
        LocationClient.setDevicePosition(new BDLocation(39.9962, 116.4706, "北京市", "北京市", "北京市朝阳区望京"));
        Field instance = LbsManager.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
    }

    /** Launches the app; the main screen's find-job tab once its first recommendations have shown. */
    static FindJobFragment findJobTab() throws InterruptedException {
        FragmentActivity main = (FragmentActivity) launch();
        waitFor(main, () -> tabOf(main) != null && tabOf(main).recommendResult != null);
        return tabOf(main);
    }

    static FindJobFragment tabOf(FragmentActivity main) {
        return (FindJobFragment) main.getSupportFragmentManager().findFragmentById(R.id.tab_content);
    }

    /** From the find-job tab's search box to the keyword screen. */
    static KeywordActivity keywordScreen(FindJobFragment tab) throws InterruptedException {
        tab.getView().findViewById(R.id.title_text).performClick();
        return (KeywordActivity) follow(tab.getActivity());
    }

    /** Types the keyword and presses the keyboard's search key: the job list it opens, once its first page shows. */
    static JobListActivity search(KeywordActivity keyword, String text, String firstJob) throws InterruptedException {
        EditText box = (EditText) keyword.findViewById(R.id.key_word_et);
        box.setText(text);
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        JobListActivity list = (JobListActivity) follow(keyword);
        waitFor(list, () -> titles(list).contains(firstJob));
        return list;
    }

    /** Hands the finished screen's result back to the screen that started it, as the system does. */
    static void returnResult(Activity caller, Activity finished) {
        assertTrue(finished.isFinishing());
        shadowOf(caller).receiveResult(finished.getIntent(), shadowOf(finished).getResultCode(),
                shadowOf(finished).getResultIntent());
    }

    /** The search box opens the keyword screen, typing suggests titles, a search lists the jobs found in the city. */
    @Test
    public void keywordSearchListsTheMatchingJobs() throws Exception {
        inBeijing();
        KeywordActivity keyword = keywordScreen(findJobTab());

        EditText box = (EditText) keyword.findViewById(R.id.key_word_et);
        box.setText("Java");
        ListView suggestions = (ListView) keyword.findViewById(R.id.listview_keyword);
        idleUntil(() -> visibleTexts(keyword).contains("Java后端开发工程师"));
        assertEquals(View.VISIBLE, suggestions.getVisibility());
        assertFalse("suggestions are of the city the tab shows", visibleTexts(keyword).contains("银行系统Java开发工程师"));

        JobListActivity list = search(keyword, "Java", "Java后端开发工程师");
        waitFor(list, () -> visibleTexts(list).contains("Java后端开发工程师"));
        List<String> texts = visibleTexts(list);
        assertTrue(texts.contains("北京云帆科技有限公司"));
        assertTrue(texts.contains("12K-20K"));
        assertFalse("a Shanghai job is not in Beijing", texts.contains("银行系统Java开发工程师"));
        assertFalse("nothing applied for yet", texts.contains("已申请"));
    }

    /** A list row reused for a job without a show time shows none, not the earlier job's. */
    @Test
    public void reusedRowOfAJobWithoutShowTimeShowsNone() {
        JobModelsDto today = new JobModelsDto();
        today.setJobTitle("Java后端开发工程师");
        today.setComName("北京云帆科技有限公司");
        today.setShowTime("今天");
        JobModelsDto undated = new JobModelsDto();
        undated.setJobTitle("产品经理");
        undated.setComName("杭州青禾教育咨询有限公司");
        Activity activity = org.robolectric.Robolectric.buildActivity(Activity.class).setup().get();
        JobListAdapter adapter = new JobListAdapter(activity, Arrays.asList(today, undated));
        ListView parent = new ListView(activity);
        View row = adapter.getView(1, adapter.getView(0, null, parent), parent);
        assertEquals("", ((TextView) row.findViewById(R.id.v_show_time)).getText().toString());
    }

    /** The list's filter picks a monthly salary in its picker; searching again narrows the list to it. */
    @Test
    public void salaryFilterNarrowsTheList() throws Exception {
        inBeijing();
        JobListActivity list = search(keywordScreen(findJobTab()), "工程师", "软件测试工程师");
        assertEquals(Arrays.asList("Android开发工程师", "Java后端开发工程师", "软件测试工程师"), titles(list));

        list.findViewById(R.id.advanced_btn).performClick();
        Dialog filter = ShadowDialog.getLatestDialog();
        filter.findViewById(R.id.vrl_filt).performClick();
        filter.findViewById(R.id.vll_salary).performClick();
        JobFilterSelectActivity select = (JobFilterSelectActivity) follow(list);
        ListView options = (ListView) select.findViewById(R.id.listView);
        int i = 0;
        while (!"8000-10000元".equals(((RegularDto) options.getAdapter().getItem(i)).getDataName())) {
            i++;
        }
        options.performItemClick(null, i, i);
        returnResult(list, select);
        assertEquals("8000-10000元", ((TextView) filter.findViewById(R.id.salary_text)).getText().toString());

        filter.findViewById(R.id.btn_search).performClick();
        waitFor(list, () -> titles(list).equals(Arrays.asList("软件测试工程师")));
        assertTrue(((TextView) list.findViewById(R.id.title_text)).getText().toString().contains("8000-10000元"));
    }

    /** The main screen's shake button opens shake search; a shake of the phone shows the job nearest the device. */
    @Test
    public void shakeShowsTheJobNearTheDevice() throws Exception {
        inBeijing();
        Activity main = launch();
        main.findViewById(R.id.imageview_shake_before).performClick();
        ShakeSearchJobActivity shake = (ShakeSearchJobActivity) follow(main);

        shakePhone(shake);
        View card = shake.findViewById(R.id.relativelayout_job_info);
        waitFor(shake, () -> card.getVisibility() == View.VISIBLE);
        assertEquals("Android开发工程师", text(shake, R.id.textview_job_name));
        assertEquals("北京云帆科技有限公司", text(shake, R.id.textview_company_name));
        assertEquals("15K-25K元/月", text(shake, R.id.textview_job_salary));
    }

    /**
     * Readings of one hard shake: a first reading, then two swings 120 ms apart (the detector counts
     * readings at least 100 ms apart by the wall clock and fires once their moves add up to 300).
     */
    static void shakePhone(Activity shake) throws InterruptedException {
        SensorManager sensors = (SensorManager) shake.getSystemService(Context.SENSOR_SERVICE);
        Sensor accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);
        for (int i = 0; i < 3; i++) {
            float v = i % 2 == 0 ? 30 : -30;
            shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder()
                    .setSensor(accelerometer).setValues(new float[] {v, v, v}).setTimestamp(SystemClock.elapsedRealtimeNanos()).build());
            Thread.sleep(120);
        }
    }

    /** A searched keyword is kept and shown first on the keyword screen; clearing empties the store and the screen. */
    @Test
    public void keywordHistoryIsShownAndCleared() throws Exception {
        inBeijing();
        FindJobFragment tab = findJobTab();
        KeywordActivity keyword = keywordScreen(tab);
        search(keyword, "测试", "软件测试工程师");

        KeywordActivity again = keywordScreen(tab);
        View history = again.findViewById(R.id.keyword_history_container);
        waitFor(again, () -> ((ViewGroup) history).getChildCount() > 0);
        assertEquals(View.VISIBLE, history.getVisibility());
        assertEquals("测试", LocalHistoryStore.getKeywordHistory().get(0).getKeyword());
        TextView latest = (TextView) ((ViewGroup) history).getChildAt(0).findViewById(R.id.textview_label);
        assertEquals("测试", latest.getText().toString());

        history.findViewById(R.id.imageview_delete).performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        confirm.findViewById(R.id.confirm_btn).performClick();
        idleUntil(() -> LocalHistoryStore.getKeywordHistory().isEmpty());
        assertEquals(0, ((ViewGroup) history).getChildCount());
        assertEquals(View.GONE, keywordScreen(tab).findViewById(R.id.keyword_history_container).getVisibility());
    }

    /** Holding the keyword screen's voice button runs the recognizer; the stand-in has no service, the box stays as it was. */
    @Test
    public void voiceInputWithoutServiceLeavesTheBox() throws Exception {
        inBeijing();
        KeywordActivity keyword = keywordScreen(findJobTab());
        View voice = keyword.findViewById(R.id.ll_keyboard_voice);
        View volume = keyword.findViewById(R.id.rl_voice_volume);
        View cancel = keyword.findViewById(R.id.iv_voice_cancel);

        voice.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 10, 0));
        assertEquals("listening shows the volume", View.VISIBLE, volume.getVisibility());
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
        // the recognizer has answered "unavailable": listening is over, moving up offers no cancel
        voice.dispatchTouchEvent(MotionEvent.obtain(0, 50, MotionEvent.ACTION_MOVE, 10, -40, 0));
        assertEquals(View.GONE, cancel.getVisibility());
        voice.dispatchTouchEvent(MotionEvent.obtain(0, 100, MotionEvent.ACTION_UP, 10, 10, 0));
        assertEquals(View.GONE, volume.getVisibility());
        assertEquals(View.VISIBLE, keyword.findViewById(R.id.ll_voice_image).getVisibility());
        assertEquals("", ((EditText) keyword.findViewById(R.id.key_word_et)).getText().toString());
    }

    /** The words the device hears while the voice button is held fill the keyword box, which searches them. */
    @Test
    public void voiceInputFillsTheKeywordBox() throws Exception {
        inBeijing();
        KeywordActivity keyword = keywordScreen(findJobTab());
        View voice = keyword.findViewById(R.id.ll_keyboard_voice);
        SpeechRecognizer.setHeardWords("Java， 后端");
        try {
            voice.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 10, 0));
            voice.dispatchTouchEvent(MotionEvent.obtain(0, 100, MotionEvent.ACTION_UP, 10, 10, 0));
            EditText box = (EditText) keyword.findViewById(R.id.key_word_et);
            idleUntil(() -> box.getText().toString().equals("Java后端"));
        } finally {
            SpeechRecognizer.setHeardWords(null);
        }
        assertEquals("Java后端开发工程师", titles(search(keyword, "Java后端", "Java后端开发工程师")).get(0));
    }

    /** The find-job tab shows the site's banner adverts and the jobs recommended for the city. */
    @Test
    public void findJobTabShowsBannerAndRecommendedJobs() throws Exception {
        api().addAdvert("1", "http://api.jobportal.example/images/search-banner.png", "https://m.jobsite.example/act/1");
        inBeijing();
        FindJobFragment tab = findJobTab();
        View banner = tab.getView().findViewById(R.id.banner_layout);
        idleUntil(() -> banner.getVisibility() == View.VISIBLE);
        waitFor(tab.getActivity(), () -> ((ViewGroup) tab.getView().findViewById(R.id.banner_container)).getChildCount() == 1);
        ListView recommended = (ListView) tab.getView().findViewById(R.id.recommend_listView);
        waitFor(tab.getActivity(), () -> titles(recommended).size() == 12);
        settle(() -> titles(recommended).size() != 12);
        assertEquals("each job once", 12, titles(recommended).size());
        assertEquals("newest first", "Android开发工程师", titles(recommended).get(0));
        assertEquals("会计", titles(recommended).get(11));
        assertTrue(((TextView) tab.getView().findViewById(R.id.area_text)).getText().toString().contains("北京"));
    }

    /** The job titles the list holds, in order (rows past the screen's foot too). */
    static List<String> titles(Activity list) {
        return titles((ListView) list.findViewById(R.id.listView));
    }

    static List<String> titles(ListView view) {
        List<String> titles = new java.util.ArrayList<String>();
        for (int i = 0; view.getAdapter() != null && i < view.getAdapter().getCount(); i++) {
            Object item = view.getAdapter().getItem(i);
            if (item instanceof com.zenlador.android.findjob.controller.dto.JobModelsDto) {
                titles.add(((com.zenlador.android.findjob.controller.dto.JobModelsDto) item).getJobTitle());
            }
        }
        return titles;
    }

    /** The text of the latest toast (the app's toasts carry their own view). */
    static String toastText() {
        android.widget.Toast toast = ShadowToast.getLatestToast();
        return toast == null ? null : ((TextView) toast.getView().findViewById(R.id.textView)).getText().toString();
    }

    /**
     * The recommendation page loads in its web view, the page's title follows the page shown, and
     * the page's plugin call opens the job's map. No screen of the app shows this fragment yet: it is put
     * on the main screen (a CordovaInterface, as the fragment needs).
     */
    @Test
    public void recommendPageLoadsAndItsPluginOpensTheMap() throws Exception {
        FragmentActivity main = (FragmentActivity) launch();
        JobRecommendFragment page = new JobRecommendFragment();
        main.getSupportFragmentManager().beginTransaction().add(R.id.tab_content, page).commit();
        main.getSupportFragmentManager().executePendingTransactions();
        CordovaWebView web = (CordovaWebView) page.getView().findViewById(R.id.cordovaWebView);
        idleUntil(() -> shadowOf(web).getLastLoadedUrl() != null);
        assertEquals("https://m.jobsite.example/job/recommendjob?isphonegap=1", shadowOf(web).getLastLoadedUrl());

        String jobs = "https://m.jobsite.example/jobs/list?isphonegap=1";
        shadowOf(web).getWebViewClient().onPageStarted(web, jobs, null);
        shadowOf(web).getWebViewClient().onPageFinished(web, jobs);
        assertEquals("职位推荐", ((TextView) page.getView().findViewById(R.id.title_text)).getText().toString());
        assertEquals("no way back from the list", View.INVISIBLE, page.getView().findViewById(R.id.back_btn).getVisibility());

        web.pluginManager.exec("JobPlugin", "Map", "JobPlugin1", "[{\"lon\":\"116.4706\",\"lat\":\"39.9962\"}]");
        Activity map = follow(main);
        assertTrue(map instanceof WorkPlaceActivity);
        assertEquals("39.9962", map.getIntent().getStringExtra("lat"));
    }

    /** idleUntil, telling on a time-out what the screen shows. */
    static void waitFor(Activity a, java.util.function.BooleanSupplier done) throws InterruptedException {
        try {
            idleUntil(done);
        } catch (AssertionError e) {
            throw new AssertionError("screen shows " + visibleTexts(a) + (a.findViewById(R.id.listView) instanceof ListView ? " list " + titles(a) : ""), e);
        }
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }
}
