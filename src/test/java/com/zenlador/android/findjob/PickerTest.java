/*
 * Robolectric tests of the app's pickers for cities, places, industries and areas, and of the two
 * search screens that feed them. A picker is either started from a screen, read back with
 * getNextStartedActivityForResult and built from that intent, or built from an intent the test
 * fills with the extras the picker reads. Picks are made by tapping rows through clickRow,
 * clickGroup and clickChild, which work on the adapter's flat positions. The choice is read from
 * the result intent's "select_list" extra by names(). Search results are handed back with
 * receiveResult, so the calling screen is checked as if the search had returned.
 */
package com.zenlador.android.findjob;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.ListView;
import android.widget.TextView;

import com.zenlador.android.findjob.controller.config.Constants;
import com.zenlador.android.findjob.controller.dto.RegularDto;
import com.zenlador.android.findjob.util.RegularDataLoader;
import com.zenlador.android.findjob.view.activity.regular.AreaRegularActivity;
import com.zenlador.android.findjob.view.activity.regular.ChooseCityActivity;
import com.zenlador.android.findjob.view.activity.regular.LivingPlaceRegularActivity;
import com.zenlador.android.findjob.view.activity.regular.ChooseIndustryActivity;
import com.zenlador.android.findjob.view.activity.regular.ChoosePlaceActivity;
import com.zenlador.android.findjob.view.activity.regular.CitySearchActivity;
import com.zenlador.android.findjob.view.activity.regular.RegularSearchActivity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

public class PickerTest extends AppTest {

    /** City: the find-job tab's address opens the city picker, which hands the tapped city back to the tab. */
    @Test
    public void cityPickerReturnsTheChosenCityToTheFindJobTab() throws Exception {
        Activity main = launch();
        main.findViewById(R.id.ll_address).performClick();
        // The always-true condition only lets the click's queued work run before the started
        // intent is read.
        idleUntil(() -> true);
        ShadowActivity.IntentForResult opened = shadowOf(main).getNextStartedActivityForResult();
        // The picker is built from the very intent the tab started, so it gets the tab's extras.
        ChooseCityActivity picker = Robolectric.buildActivity(ChooseCityActivity.class, opened.intent).setup().get();
        ExpandableListView cities = (ExpandableListView) picker.findViewById(R.id.listview_citylist);
        // The adapter is set later, so taps wait until it exists.
        idleUntil(() -> cities.getExpandableListAdapter() != null);

        clickGroup(cities, "成都");
        assertTrue(visibleTexts(picker).contains("成都"));
        picker.findViewById(R.id.ok_btn).performClick();
        assertTrue(picker.isFinishing());
        Intent result = shadowOf(picker).getResultIntent();
        assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
        // names() prints a List, so a single city reads "[成都]".
        assertEquals("the tab allows one city: the pick replaces its city", "[成都]", names(result));

        // Delivers the picker's result to the tab together with the intent that opened it; the tab
        // then shows the city.
        shadowOf(main).receiveResult(opened.intent, Activity.RESULT_OK, result);
        idleUntil(() -> visibleTexts(main).contains("成都"));
    }

    /** Tapping the open group of the city picker a second time closes it. */
    @Test
    public void cityPickerClosesTheOpenGroupOnASecondTap() throws Exception {
        Activity main = launch();
        main.findViewById(R.id.ll_address).performClick();
        idleUntil(() -> true);
        ChooseCityActivity picker = Robolectric.buildActivity(ChooseCityActivity.class,
                shadowOf(main).getNextStartedActivityForResult().intent).setup().get();
        ExpandableListView cities = (ExpandableListView) picker.findViewById(R.id.listview_citylist);
        idleUntil(() -> cities.getExpandableListAdapter() != null);
        // Finds the first group with children, because only such a group shows opening and
        // closing.
        int group = 0;
        while (((RegularDto) cities.getExpandableListAdapter().getGroup(group)).getChildren().isEmpty()) {
            group++;
        }
        String name = ((RegularDto) cities.getExpandableListAdapter().getGroup(group)).getDataName();
        clickGroup(cities, name);
        // The first tap opens the group, and the second closes it again.
        assertTrue(cities.isGroupExpanded(group));
        clickGroup(cities, name);
        assertFalse(name + " stays open", cities.isGroupExpanded(group));
    }

    /** Several places: cities are gathered from the list and from the city search into the cart, refused past the limit, and returned. */
    @Test
    public void placePickerGathersCitiesFromListAndSearchUpToItsLimit() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ChoosePlaceActivity.class);
        // The place picker gets a limit of two cities and an empty starting choice.
        intent.putExtra(ChoosePlaceActivity.EXTRA_TOTAL_COUNT, 2);
        intent.putExtra(ChoosePlaceActivity.EXTRA_SELECT_LIST, (Serializable) new ArrayList<RegularDto>());
        intent.putExtra(ChoosePlaceActivity.EXTRA_LANGUAGE, Constants.LANGUAGE);
        ChoosePlaceActivity place = Robolectric.buildActivity(ChoosePlaceActivity.class, intent).setup().get();
        ExpandableListView cities = (ExpandableListView) place.findViewById(R.id.listview_citylist);
        idleUntil(() -> cities.getExpandableListAdapter() != null);
        clickGroup(cities, "成都");

        place.findViewById(R.id.relativelayout_searchbox).performClick();
        idleUntil(() -> true);
        // The search box starts CitySearchActivity for a result.
        ShadowActivity.IntentForResult opened = shadowOf(place).getNextStartedActivityForResult();
        CitySearchActivity search = Robolectric.buildActivity(CitySearchActivity.class, opened.intent).setup().get();
        // The search screen hides its progress view once its data is loaded; typing earlier could
        // find nothing.
        idleUntil(() -> search.findViewById(R.id.progress).getVisibility() == View.GONE);
        ExpandableListView found = (ExpandableListView) search.findViewById(R.id.expand_list_view);
        EditText box = (EditText) search.findViewById(R.id.search_edit);
        // "广" lists cities, "火星" matches none, then "广" brings the rows back, so the list follows
        // each new text.
        box.setText("广");
        idleUntil(() -> found.getChildCount() > 0);
        box.setText("火星"); // no such city: its rows go
        idleUntil(() -> found.getChildCount() == 0);
        box.setText("广");
        idleUntil(() -> rows(found).contains("广州"));
        // 成都, already picked, is not among the matches for "广".
        assertFalse(rows(found).contains("成都"));
        ExpandableListAdapter adapter = found.getExpandableListAdapter();
        for (int i = 0; i < adapter.getGroupCount(); i++) {
            if ("广州".equals(((RegularDto) adapter.getGroup(i)).getDataName())) {
                // Ticks 广州's check box on a fresh view of its group row.
                adapter.getGroupView(i, false, null, found).findViewById(R.id.check).performClick();
            }
        }
        ((EditText) search.findViewById(R.id.search_edit)).setText("火星"); // no such city: the list empties
        // No wait here: the list is expected to empty at once after this text change.
        assertTrue(rows(found).isEmpty());
        search.findViewById(R.id.back_btn).performClick();
        shadowOf(place).receiveResult(opened.intent, Activity.RESULT_OK, shadowOf(search).getResultIntent());
        // The count reads 2: 成都 from the list and 广州 from the search.
        assertEquals("2", ((TextView) place.findViewById(R.id.count_layout).findViewById(R.id.count_tv)).getText().toString());

        // A third city is past the limit of two and is not added.
        clickGroup(cities, "澳门半岛"); // a third city: the cart is full
        // The back button returns the choice with RESULT_OK, and the refused city is absent from
        // it.
        place.findViewById(R.id.imagebutton_back).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(place).getResultCode());
        assertEquals("[成都, 广州]", names(shadowOf(place).getResultIntent()));
    }

    /** Industry: leaves are picked from a group's list up to the caller's limit, refused past it, returned, and kept as history. */
    @Test
    public void industryPickerStopsAtItsLimitAndKeepsTheChoiceAsHistory() throws Exception {
        ChooseIndustryActivity picker = openIndustry(2);
        ListView groups = (ListView) picker.findViewById(R.id.main_listView);
        idleUntil(() -> groups.getAdapter() != null);

        // Tapping a group row shows its leaves in the expandable list.
        clickRow(groups, 1); // IT/互联网/通信
        ExpandableListView leaves = (ExpandableListView) picker.findViewById(R.id.expand_list_view);
        assertEquals(View.VISIBLE, leaves.getVisibility());
        // Leaves 1 and 2 fill the limit of two; leaf 3 is refused with the limit toast, read
        // through MapTest.latestToast.
        clickRow(leaves, 1);
        clickRow(leaves, 2);
        clickRow(leaves, 3);
        assertEquals("最多只能选择2项", MapTest.latestToast());

        picker.findViewById(R.id.ok_btn).performClick();
        // The result holds the first two leaves in pick order.
        assertEquals("[互联网/电子商务, 计算机软件]", names(shadowOf(picker).getResultIntent()));

        // A new picker shows the earlier choice in its history area once that area becomes
        // visible.
        ChooseIndustryActivity again = openIndustry(2);
        idleUntil(() -> again.findViewById(R.id.history_layout).getVisibility() == View.VISIBLE);
        List<String> texts = visibleTexts(again);
        assertTrue(texts.toString(), texts.contains("互联网/电子商务") && texts.contains("计算机软件"));
    }

    /** Area: a region's districts are picked under it; a district replaces its own city (lookup by value), and the choice is returned. */
    @Test
    public void areaPickerReplacesACityByItsDistrictAndReturnsTheChoice() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AreaRegularActivity.class);
        intent.setFlags(400); // as the resume's job intention opens it for the work place
        intent.putExtra("select_list", (Serializable) new ArrayList<RegularDto>());
        intent.putExtra("language", Constants.LANGUAGE);
        AreaRegularActivity picker = Robolectric.buildActivity(AreaRegularActivity.class, intent).setup().get();
        ExpandableListView regions = (ExpandableListView) picker.findViewById(R.id.expand_list_view);
        idleUntil(() -> regions.getExpandableListAdapter() != null);

        // Group 0's packed position is turned into its flat position; tapping it expands the
        // group.
        clickRow(regions, regions.getFlatListPosition(ExpandableListView.getPackedPositionForGroup(0))); // 北京
        assertTrue(regions.isGroupExpanded(0));
        // Child 0 is the region itself, so picking it adds 北京.
        clickChild(regions, 0, 0); // the row of 北京 itself
        assertTrue(visibleTexts(picker).contains("北京"));
        // Picking districts of 北京 replaces the 北京 entry.
        clickChild(regions, 0, 3); // 朝阳区
        clickChild(regions, 0, 4); // 海淀区
        List<String> texts = visibleTexts(picker);
        assertTrue(texts.toString(), texts.contains("朝阳区") && texts.contains("海淀区"));

        picker.findViewById(R.id.ok_btn).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
        // The returned choice holds only the two districts.
        assertEquals("[朝阳区, 海淀区]", names(shadowOf(picker).getResultIntent()));
    }

    /** Rule: a single-choice region picker (the resume's living place) replaces the earlier place and returns at the first pick. */
    @Test
    public void livingPlacePickerReplacesThePlaceAndReturnsAtOnce() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LivingPlaceRegularActivity.class);
        intent.setFlags(200); // as the personal info editor opens it
        ArrayList<RegularDto> current = new ArrayList<RegularDto>();
        // The earlier place is the first entry of the area list, passed in as the current choice.
        current.add(RegularDataLoader.getAreaList().get(0)); // 北京
        intent.putExtra("select_list", current);
        intent.putExtra("language", Constants.LANGUAGE);
        // With a limit of one the picker returns at the first district picked.
        intent.putExtra("TOTAL_COUNT", 1);
        LivingPlaceRegularActivity picker = Robolectric.buildActivity(LivingPlaceRegularActivity.class, intent).setup().get();
        ExpandableListView regions = (ExpandableListView) picker.findViewById(R.id.expand_list_view);
        idleUntil(() -> regions.getExpandableListAdapter() != null);

        clickRow(regions, regions.getFlatListPosition(ExpandableListView.getPackedPositionForGroup(1))); // 上海
        // Expanding a group is not a pick, so the picker stays open.
        assertFalse(picker.isFinishing());
        clickChild(regions, 1, 3); // 浦东新区, after the row of 上海 itself
        assertTrue(picker.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
        // The new district replaces 北京 instead of joining it.
        assertEquals("[浦东新区]", names(shadowOf(picker).getResultIntent()));
    }

    /** Rule: the base-data search finds items by pinyin initials, by full pinyin and by Chinese name, and hands its picks back to the picker. */
    @Test
    public void regularSearchFindsByPinyinAndByNameAndReturnsThePicks() throws Exception {
        // A limit of three leaves room for the two picks below.
        ChooseIndustryActivity industry = openIndustry(3);
        idleUntil(() -> ((ListView) industry.findViewById(R.id.main_listView)).getAdapter() != null);
        industry.findViewById(R.id.rl_searchbox).performClick();
        idleUntil(() -> true);
        ShadowActivity.IntentForResult opened = shadowOf(industry).getNextStartedActivityForResult();
        RegularSearchActivity search = Robolectric.buildActivity(RegularSearchActivity.class, opened.intent).setup().get();
        ExpandableListView results = (ExpandableListView) search.findViewById(R.id.expand_list_view);
        EditText edit = (EditText) search.findViewById(R.id.search_edit);
        idleUntil(() -> search.findViewById(R.id.progress).getVisibility() == View.GONE);

        // "yh" matches by pinyin initials: 银行 is found and 保险 is not.
        edit.setText("yh");
        idleUntil(() -> rows(results).contains("银行"));
        assertFalse(rows(results).contains("保险"));
        // Child 0 of group 0 is the first match; tapping it adds it to the search's picks.
        clickChild(results, 0, 0);
        // Full pinyin finds 计算机软件, and the earlier pick is kept.
        edit.setText("jisuanji");
        idleUntil(() -> rows(results).contains("计算机软件"));
        clickChild(results, 0, 0);
        // Chinese text narrows the rows to 酒店/餐饮 and drops the earlier match.
        edit.setText("酒店");
        idleUntil(() -> rows(results).contains("酒店/餐饮"));
        assertFalse(rows(results).contains("计算机软件"));
        // Empty text shows no rows.
        edit.setText("");
        idleUntil(() -> rows(results).isEmpty());

        // The back button returns the picks gathered over all the searches, in pick order.
        search.findViewById(R.id.back_btn).performClick();
        Intent picks = shadowOf(search).getResultIntent();
        assertEquals("[银行, 计算机软件]", names(picks));
        // Handing the search's result to the industry picker adds the picks there, and OK returns
        // the same list.
        shadowOf(industry).receiveResult(opened.intent, Activity.RESULT_OK, picks);
        industry.findViewById(R.id.ok_btn).performClick();
        assertEquals("[银行, 计算机软件]", names(shadowOf(industry).getResultIntent()));
    }

    /** The texts of the rows the list shows, top to bottom. */
    static List<String> rows(ListView list) {
        List<String> texts = new ArrayList<String>();
        // Starts after the header positions and stops before the footers; each row view is built
        // fresh from the adapter instead of read from the drawn children, so rows not drawn yet
        // count too.
        for (int i = list.getHeaderViewsCount(); i < list.getAdapter().getCount() - list.getFooterViewsCount(); i++) {
            collectTexts(list.getAdapter().getView(i, null, list), texts);
        }
        return texts;
    }

    private static void collectTexts(View view, List<String> texts) {
        // A view that is not visible is skipped with its whole subtree, so hidden labels never
        // count.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Empty texts are left out; an EditText, being a TextView, counts too.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        // Children are visited in order, so texts come out in pre-order.
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectTexts(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }

    /** Taps the child row of an expanded group. */
    static void clickChild(ExpandableListView list, int group, int child) throws InterruptedException {
        // The packed position of the child in its group is turned into a flat list position; the
        // tests expand the group before calling this.
        clickRow(list, list.getFlatListPosition(ExpandableListView.getPackedPositionForChild(group, child)));
    }

    /** Opens the industry picker as the keyword screen's filter does, with a limit. */
    private static ChooseIndustryActivity openIndustry(int limit) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ChooseIndustryActivity.class);
        intent.putExtra("select_list", (Serializable) new ArrayList<RegularDto>());
        intent.putExtra("language", Constants.LANGUAGE);
        intent.putExtra("total_count", limit);
        // The limit travels in "total_count", and the starting choice is empty.
        intent.setFlags(ChooseIndustryActivity.FLAG_MODE_DEFAULT);
        return Robolectric.buildActivity(ChooseIndustryActivity.class, intent).setup().get();
    }

    /** Taps the row at the list's position (headers count), as a finger would. */
    static void clickRow(ListView list, int position) throws InterruptedException {
        // Builds a fresh row view from the adapter instead of using the drawn child, passes it
        // with its position and id to performItemClick, then lets queued work run.
        View row = list.getAdapter().getView(position, null, list);
        list.performItemClick(row, position, list.getAdapter().getItemId(position));
        idleUntil(() -> true);
    }

    /** Taps the group of an expandable list that shows the name. */
    static void clickGroup(ExpandableListView list, String name) throws InterruptedException {
        ExpandableListAdapter adapter = list.getExpandableListAdapter();
        // Groups are matched by their RegularDto data name, and the first match is tapped at its
        // flat position; a name found in no group fails the test with AssertionError.
        for (int i = 0; i < adapter.getGroupCount(); i++) {
            if (name.equals(((RegularDto) adapter.getGroup(i)).getDataName())) {
                clickRow(list, list.getFlatListPosition(ExpandableListView.getPackedPositionForGroup(i)));
                return;
            }
        }
        throw new AssertionError(name + " not in the list");
    }

    /** The names of the choice a picker returned. */
    @SuppressWarnings("unchecked")
    static String names(Intent result) {
        List<String> names = new ArrayList<String>();
        // Reads "select_list" as a list of RegularDto and collects their names in order; two picks
        // give, for example, "[成都, 广州]".
        for (RegularDto dto : (List<RegularDto>) result.getSerializableExtra("select_list")) {
            names.add(dto.getDataName());
        }
        return names.toString();
    }
}
