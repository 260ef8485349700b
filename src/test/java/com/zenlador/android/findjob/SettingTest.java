/*
 * Drives the settings screens through their real clicks against the test api and checks the stored
 * preferences, the push hours, the data the api receives and the dialogs and toasts shown. Each
 * test sets user_id in PreferenceStore before any screen opens, so that the screens act for that
 * user. The flows either start from the main activity or build one settings activity directly with
 * Robolectric, then move to each next screen with follow. The static helpers at the end search a
 * view tree: texts collects visible text and find picks the first view of a class, so dialogs and
 * toasts can be checked without knowing their ids.
 */
package com.zenlador.android.findjob;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import cn.jpush.android.api.JPushInterface;

import com.zenlador.android.findjob.module.storage.PreferenceStore;
import com.zenlador.android.findjob.view.activity.home.SettingActivity;
import com.zenlador.android.findjob.view.activity.setting.AboutUsActivity;
import com.zenlador.android.findjob.view.activity.setting.AccountBindingActivity;
import com.zenlador.android.findjob.view.activity.setting.FeedBackActivity;
import com.zenlador.android.findjob.view.activity.setting.MessageSettingActivity;
import com.zenlador.android.findjob.view.activity.setting.SearchCompanyActivity;
import com.zenlador.android.findjob.view.activity.setting.ShieldCompanyActivity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class SettingTest extends AppTest {

    /**
     * From the me tab into the settings, the person type is changed, night muting narrows the push
     * hours, feedback reaches the site, and the version check offers the newer version.
     */
    @Test
    public void settingsChangeTypePushHoursFeedbackAndCheckTheVersion() throws Exception {
        // The user added to the api becomes the stored user id, with person type "1", so the
        // settings screen shows the rows for a logged-in user.
        String userId = api().addUser("settings@example.com", "13800000024", "secret24");
        PreferenceStore.getInstance().putString2("user_id", userId);
        PreferenceStore.getInstance().putString2("user_type", "1");
        Activity main = launch();
        main.findViewById(R.id.account_fragment_btn).performClick();
        // The settings button is looked up only after idling, because the account tab's views may
        // not exist right after the tab click.
        idleUntil(() -> main.findViewById(R.id.setting_btn) != null);
        main.findViewById(R.id.setting_btn).performClick();
        Activity settings = follow(main);
        assertTrue(settings instanceof SettingActivity);
        idleUntil(() -> settings.findViewById(R.id.person_type_btn) != null);

        assertTrue("a logged-in user has the person type row", settings.findViewById(R.id.person_type_btn).isShown());
        settings.findViewById(R.id.person_type_btn).performClick();
        // The type choices sit in a dialog without a known id, so the first ListView under the
        // latest dialog's decor view is used.
        ListView types = find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), ListView.class);
        // Clicking position 1, the second entry, is expected to store person type "2" and to show
        // its label on the settings row.
        types.performItemClick(types.getChildAt(1), 1, 1);
        idleUntil(() -> "2".equals(PreferenceStore.getInstance().getString2("user_type")));
        assertEquals("应届毕业生", ((TextView) settings.findViewById(R.id.person_type_text)).getText().toString());

        settings.findViewById(R.id.relativelayout_message_setting).performClick();
        Activity messages = follow(settings);
        assertTrue(messages instanceof MessageSettingActivity);
        // The toggle gets a touch pair rather than performClick, so its touch handling sees real
        // down and up events.
        tap(messages.findViewById(R.id.toggleview_night_mode));
        assertTrue(PreferenceStore.getInstance().getBoolean2("push_except_night_mode", false));
        // With night muting on, the push hours read back from JPush must be exactly 8 to 23.
        assertArrayEquals(new int[] {8, 23}, JPushInterface.getPushHours());

        settings.findViewById(R.id.feed_back_btn).performClick();
        Activity feedback = follow(settings);
        assertTrue(feedback instanceof FeedBackActivity);
        ((EditText) feedback.findViewById(R.id.feed_back_edit)).setText("  搜索结果能按发布时间排序就好了  ");
        ((EditText) feedback.findViewById(R.id.email_edit)).setText("settings@example.com");
        feedback.findViewById(R.id.submit_btn).performClick();
        idleUntil(feedback::isFinishing);
        // Only the spaces around the entered text are dropped, so the api's stored advice must
        // contain the inner text.
        assertTrue(api().adviceContents().contains("搜索结果能按发布时间排序就好了"));

        // The api is told that a newer version exists, and the about screen's version check must
        // then show its note in a dialog.
        api().setUpgrade(2, false, "新增地图找工作");
        try {
            settings.findViewById(R.id.about_us_btn).performClick();
            Activity about = follow(settings);
            assertTrue(about instanceof AboutUsActivity);
            about.findViewById(R.id.version_info_btn).performClick();
            idleUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                    && texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("新增地图找工作"));
        } finally {
            // The upgrade state is reset in finally, so that a failed wait cannot leave a pending
            // upgrade for later tests.
            api().setUpgrade(0, false, "");
        }
    }

    /** A logged-in user's settings rows open the account bindings and the shielded companies. */
    @Test
    public void settingsRowsOpenAccountBindingAndShieldedCompanies() throws Exception {
        // Only user_id is set here, so the rows checked below must show without a stored person
        // type.
        PreferenceStore.getInstance().putString2("user_id", api().addUser("rows@example.com", "13800000215", "secret215"));
        Activity main = launch();
        main.findViewById(R.id.account_fragment_btn).performClick();
        idleUntil(() -> main.findViewById(R.id.setting_btn) != null);
        main.findViewById(R.id.setting_btn).performClick();
        Activity settings = follow(main);
        // Waiting for the logout button makes sure the logged-in rows have been built before they
        // are clicked.
        idleUntil(() -> settings.findViewById(R.id.logout_btn) != null);

        settings.findViewById(R.id.account_binding_btn).performClick();
        assertTrue(follow(settings) instanceof AccountBindingActivity);
        settings.findViewById(R.id.shield_company_btn).performClick();
        assertTrue(follow(settings) instanceof ShieldCompanyActivity);
    }

    /** A company found by keyword is shielded, listed, and a long press with confirmation removes it. */
    @Test
    public void searchShieldsACompanyAndLongPressRemovesIt() throws Exception {
        String userId = api().addUser("shield@example.com", "13800000124", "secret124");
        PreferenceStore.getInstance().putString2("user_id", userId);
        // The shield screen is built on its own, without passing through settings.
        ShieldCompanyActivity shield = Robolectric.buildActivity(ShieldCompanyActivity.class).setup().get();

        shield.findViewById(R.id.keyword_choose).performClick();
        Activity search = follow(shield);
        assertTrue(search instanceof SearchCompanyActivity);
        ((EditText) search.findViewById(R.id.search_edit)).setText("海川");
        ListView found = (ListView) search.findViewById(R.id.list_view);
        // Both the adapter count and the child count must be above zero, because performItemClick
        // needs a laid-out row view.
        idleUntil(() -> found.getAdapter().getCount() > 0 && found.getChildCount() > 0);
        found.performItemClick(found.getChildAt(0), 0, 0);
        idleUntil(search::isFinishing);
        // Picking the first match shields company c2 in the api and finishes the search screen.
        assertEquals(Collections.singletonList("c2"), api().shieldedCompanies(userId));

        // Robolectric does not hand a finished activity's result back to its caller, so the
        // search's result code and intent are passed to the shield screen by hand.
        shadowOf(shield).receiveResult(search.getIntent(), shadowOf(search).getResultCode(), shadowOf(search).getResultIntent());
        idleUntil(() -> visibleTexts(shield).contains("上海海川金融服务有限公司"));
        ListView list = (ListView) shield.findViewById(R.id.shield_listView);
        // The long-press listener is called directly, because a plain click would not trigger it.
        list.getOnItemLongClickListener().onItemLongClick(list, list.getChildAt(0), 0, 0);
        // Removal happens only after the confirm button in the dialog is pressed.
        ShadowDialog.getLatestDialog().findViewById(R.id.confirm_btn).performClick();
        idleUntil(() -> !visibleTexts(shield).contains("上海海川金融服务有限公司"));
        assertEquals(Collections.emptyList(), api().shieldedCompanies(userId));
    }

    /** The answer for a keyword already changed stays out of the companies found for the new one. */
    @Test
    public void companiesOfAChangedKeywordStayOutOfTheList() throws Exception {
        PreferenceStore.getInstance().putString2("user_id", api().addUser("shield2@example.com", "13800000125", "secret125"));
        ShieldCompanyActivity shield = Robolectric.buildActivity(ShieldCompanyActivity.class).setup().get();
        shield.findViewById(R.id.keyword_choose).performClick();
        Activity search = follow(shield);
        EditText box = (EditText) search.findViewById(R.id.search_edit);
        box.setText("海川");
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(300)); // its search goes out
        box.setText("云帆");
        SystemClock.sleep(300); // the new keyword's search is due before the first answer is handled
        idleUntil(() -> visibleTexts(search).contains("北京云帆科技有限公司"));
        // The stale answer is given a chance to appear before the check below that it never did.
        settle(() -> visibleTexts(search).contains("上海海川金融服务有限公司"));
        assertFalse(visibleTexts(search).contains("上海海川金融服务有限公司"));
    }

    /** Feedback is refused, and nothing sent, without text (spaces count as none), without an email, or with a malformed one. */
    @Test
    public void feedbackWithoutTextOrValidEmailIsRefused() throws Exception {
        FeedBackActivity feedback = Robolectric.buildActivity(FeedBackActivity.class).setup().get();
        EditText content = (EditText) feedback.findViewById(R.id.feed_back_edit);
        EditText email = (EditText) feedback.findViewById(R.id.email_edit);
        // The count taken first lets the final check ignore advice sent by earlier tests.
        int sent = api().adviceContents().size();

        // Text made only of spaces counts as empty, so this attempt must be refused even with a
        // valid email.
        content.setText("   ");
        email.setText("someone@example.com");
        feedback.findViewById(R.id.submit_btn).performClick();
        assertEquals("请输入反馈内容", lastToast());
        content.setText("希望增加夜间模式");
        email.setText("");
        feedback.findViewById(R.id.submit_btn).performClick();
        assertEquals("请留下您的联系邮箱", lastToast());
        email.setText("someone.example.com");
        feedback.findViewById(R.id.submit_btn).performClick();
        assertEquals("邮箱格式不正确", lastToast());

        idleUntil(() -> true);
        // None of the three refused attempts may add advice or close the screen.
        assertEquals(sent, api().adviceContents().size());
        assertFalse(feedback.isFinishing());
    }

    /** A touch (down, up) on a view, as a finger gives it. */
    static void tap(View view) {
        // Both events carry the same down time and the point (1, 1), and the up comes 50 ms later,
        // as one short tap.
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1, 1, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, 1, 1, 0));
    }

    /** The text the last toast shows (ToastUtil's toasts carry their own text view). */
    static String lastToast() {
        // Returns null when no toast has been shown, otherwise the joined texts of its view with
        // no separator.
        Toast toast = ShadowToast.getLatestToast();
        return toast == null ? null : String.join("", texts(toast.getView()));
    }

    /** The texts of the visible text views under a view (a dialog's or a toast's). */
    static List<String> texts(View view) {
        List<String> texts = new ArrayList<String>();
        // A missing view or one that is not visible adds nothing, and its whole subtree is
        // skipped.
        if (view == null || view.getVisibility() != View.VISIBLE) {
            return texts;
        }
        // Empty text views are left out, so the list holds only texts the user could read.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        // Children are visited in order, depth first, so the texts come in layout order.
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return texts;
    }

    /** The first view of the type under a view. */
    static <T extends View> T find(View view, Class<T> type) {
        // The root itself is checked first, so a match at the top is returned without any search.
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        // Null means that no view of that type exists in the tree.
        return null;
    }
}
