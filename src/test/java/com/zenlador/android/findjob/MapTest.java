/*
 * Tests of the map screens: nearby jobs shown as markers, searches narrowed by profession, by
 * suggested place or by district, and route planning to a job. Each test sets the device position
 * through LocationClient.setDevicePosition, and the place suggestions through
 * SuggestionSearch.setPlaces, before building a screen. newLocationManager clears both, together
 * with LbsManager's single instance, around every test. What the map shows is read by reflection
 * from BaiduMap's overlays field. Markers are sorted by the overlay_type in their extra info,
 * compared with MapDisplayActivity's private constants.
 */
package com.zenlador.android.findjob;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Point;
import android.net.ConnectivityManager;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.ListView;
import android.widget.TextView;

import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.Overlay;
import com.baidu.mapapi.map.Polyline;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.sug.SuggestionResult;
import com.baidu.mapapi.search.sug.SuggestionSearch;
import com.zenlador.android.findjob.module.lbs.LbsManager;
import com.zenlador.android.findjob.view.activity.map.MapDisplayActivity;
import com.zenlador.android.findjob.view.activity.map.MapJobListActivity;
import com.zenlador.android.findjob.view.activity.map.MapSearchSuggestionActivity;
import com.zenlador.android.findjob.view.activity.map.WorkPlaceActivity;
import com.zenlador.android.findjob.view.activity.regular.ChooseProfessionActivity;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class MapTest extends AppTest {

    /** Wangjing, Beijing: two jobs of the jobs file stand at 39.9962, 116.4706. */
    private static final BDLocation WANGJING = new BDLocation(39.9950, 116.4700, "北京市", "北京市", "北京市朝阳区望京街");

    /** LbsManager is one per process and keeps the application it was made with: each test starts with a new one, no position and no known places. */
    @Before
    @After
    public void newLocationManager() throws Exception {
        // It runs both before and after each test, since these settings are static and would
        // otherwise carry over into the next test.
        SuggestionSearch.setPlaces(null);
        Field instance = LbsManager.class.getDeclaredField("instance");
        instance.setAccessible(true);
        // The private static field is cleared by reflection, so the next use builds a manager on
        // the current test's application. The field name must match LbsManager's.
        instance.set(null, null);
        LocationClient.setDevicePosition(null);
    }

    /** From the find-job tab the map locates the device and shows the jobs near it as markers with the job pager. */
    @Test
    public void mapSearchNearMeShowsTheNearbyJobsAsMarkers() throws Exception {
        LocationClient.setDevicePosition(WANGJING);
        Activity main = launch();
        main.findViewById(R.id.map_search_btn).performClick();
        Activity map = follow(main);
        assertTrue(map instanceof MapDisplayActivity);

        ViewPager pager = (ViewPager) map.findViewById(R.id.vp_viewpager);
        // The pager gets its entries only when the nearby jobs arrive, so the test waits for a
        // non-null adapter with a count above zero.
        idleUntil(() -> pager.getAdapter() != null && pager.getAdapter().getCount() > 0);
        List<String> texts = visibleTexts(map);
        assertTrue(texts.toString(), texts.contains("Android开发工程师"));
        assertTrue(texts.toString(), texts.contains("1/1"));
        // 1.5 km around the point: the two Wangjing jobs, nothing from Zhongguancun or other cities
        assertEquals(2, pager.getAdapter().getCount());
        // Markers are counted by type, so overlays of other types do not count.
        assertEquals(2, jobMarkers(map).size());
        for (Marker marker : jobMarkers(map)) {
            // Both jobs stand at the same latitude, so every job marker must sit there, within
            // 1e-6.
            assertEquals(39.9962, marker.getPosition().latitude, 1e-6);
        }

        map.findViewById(R.id.ll_joblist_btn).performClick();
        Activity list = follow(map);
        assertTrue(list instanceof MapJobListActivity);
        ListView jobs = (ListView) list.findViewById(R.id.listView);
        // The row waited for appears only once the list has loaded. After that, one nearby job
        // must be listed and a job from elsewhere must be missing.
        idleUntil(() -> jobs.getAdapter() != null && PickerTest.rows(jobs).contains("Java后端开发工程师"));
        List<String> rows = PickerTest.rows(jobs);
        assertTrue(rows.toString(), rows.contains("Android开发工程师") && !rows.contains("软件测试工程师"));
    }

    /** The map's search takes a profession from the profession picker; the jobs near the point are then searched within it. */
    @Test
    public void professionPickedInTheMapSearchNarrowsTheNearbyJobs() throws Exception {
        LocationClient.setDevicePosition(WANGJING);
        MapDisplayActivity map = Robolectric.buildActivity(MapDisplayActivity.class).setup().get();
        // Two markers mean the first nearby search has finished, so the change made by the later
        // search can be seen.
        idleUntil(() -> jobMarkers(map).size() == 2);

        map.findViewById(R.id.ll_search_btn).performClick();
        // The search form is a dialog, so its fields are looked up through the dialog, not through
        // the activity.
        Dialog search = ShadowDialog.getLatestDialog();
        search.findViewById(R.id.tv_profession).performClick();
        // The recorded intent is used twice: to build the picker, and to deliver its result back
        // to the map under the same request.
        ShadowActivity.IntentForResult opened = shadowOf(map).getNextStartedActivityForResult();
        ChooseProfessionActivity picker = Robolectric.buildActivity(ChooseProfessionActivity.class, opened.intent).setup().get();
        ListView groups = (ListView) picker.findViewById(R.id.main_listView);
        idleUntil(() -> groups.getAdapter() != null);
        PickerTest.clickRow(groups, 1); // 计算机/互联网/通信
        ExpandableListView subGroups = (ExpandableListView) picker.findViewById(R.id.expand_list_view);
        // An expandable list counts group and child rows in one sequence. Group 1's list position
        // therefore depends on whether group 0 is expanded, so it is computed rather than assumed.
        PickerTest.clickRow(subGroups, subGroups.getFlatListPosition(ExpandableListView.getPackedPositionForGroup(1))); // 软件测试
        PickerTest.clickChild(subGroups, 1, 0); // 软件测试工程师
        picker.findViewById(R.id.ok_btn).performClick();
        assertEquals("[软件测试工程师]", PickerTest.names(shadowOf(picker).getResultIntent()));

        // receiveResult hands the picker's result to the map under the opened intent's request
        // code; the dialog's field then shows the pick.
        shadowOf(map).receiveResult(opened.intent, Activity.RESULT_OK, shadowOf(picker).getResultIntent());
        assertEquals("软件测试工程师", ((TextView) search.findViewById(R.id.tv_profession)).getText().toString());
        search.findViewById(R.id.btn_search).performClick();
        // the two Wangjing jobs are development jobs: none near the point is in the profession
        idleUntil(() -> "附近没有找到职位".equals(latestToast()));
        assertTrue(jobMarkers(map).isEmpty());
    }

    /** A place suggested for typed text moves the map search there; the jobs near that place replace those near the device. */
    @Test
    public void suggestedPlaceMovesTheMapSearchThere() throws Exception {
        SuggestionResult.SuggestionInfo zhongguancun = new SuggestionResult.SuggestionInfo();
        zhongguancun.key = "中关村大街1号";
        zhongguancun.city = "北京市";
        zhongguancun.district = "海淀区";
        zhongguancun.pt = new LatLng(39.9841, 116.3075);
        // This is the only place SuggestionSearch will offer, so the suggestion list must show
        // exactly one row.
        SuggestionSearch.setPlaces(Collections.singletonList(zhongguancun));
        LocationClient.setDevicePosition(WANGJING);
        MapDisplayActivity map = Robolectric.buildActivity(MapDisplayActivity.class).setup().get();
        idleUntil(() -> jobMarkers(map).size() == 2);

        map.findViewById(R.id.ll_search_btn).performClick();
        Dialog search = ShadowDialog.getLatestDialog();
        search.findViewById(R.id.address_et).performClick();
        ShadowActivity.IntentForResult opened = shadowOf(map).getNextStartedActivityForResult();
        MapSearchSuggestionActivity suggestion = Robolectric.buildActivity(MapSearchSuggestionActivity.class, opened.intent).setup().get();
        ListView places = (ListView) suggestion.findViewById(R.id.list_view);
        ((EditText) suggestion.findViewById(R.id.edit)).setText("中关村");
        idleUntil(() -> places.getAdapter().getCount() == 1);
        PickerTest.clickRow(places, 0);
        // A tapped suggestion finishes its screen at once, so its result intent is already set.
        assertTrue(suggestion.isFinishing());

        shadowOf(map).receiveResult(opened.intent, Activity.RESULT_OK, shadowOf(suggestion).getResultIntent());
        // The field shows the city, district and key joined with no separator.
        assertEquals("北京市海淀区中关村大街1号", ((TextView) search.findViewById(R.id.address_et)).getText().toString());
        search.findViewById(R.id.btn_search).performClick();
        // Around the new point, one job lies in range, at latitude 39.984, and the two near the
        // device are gone.
        idleUntil(() -> jobMarkers(map).size() == 1);
        assertEquals(39.984, jobMarkers(map).get(0).getPosition().latitude, 1e-6);
        idleUntil(() -> visibleTexts(map).contains("软件测试工程师"));
    }

    /** Rule (bounds): districts picked in the map's area dialog are drawn as sites and the map fits its view to their bounds. */
    @Test
    public void areaSitesAreDrawnAndTheMapFitsTheirBounds() throws Exception {
        LocationClient.setDevicePosition(WANGJING);
        MapDisplayActivity map = Robolectric.buildActivity(MapDisplayActivity.class).setup().get();
        idleUntil(() -> jobMarkers(map).size() == 2);

        map.findViewById(R.id.ll_search_btn).performClick();
        Dialog search = ShadowDialog.getLatestDialog();
        search.findViewById(R.id.tv_area).performClick();
        Dialog area = ShadowDialog.getLatestDialog();
        ListView cityAndDistricts = (ListView) area.findViewById(R.id.area_main_listview);
        ListView picks = (ListView) area.findViewById(R.id.area_child_listview);
        // The left list holds the city followed by its districts, so positions 3 and 4 are the two
        // districts picked below.
        assertEquals("[全北京, 东城区, 西城区, 朝阳区, 海淀区, 昌平区]", PickerTest.rows(cityAndDistricts).toString());
        // Each tapped left row refills the right list, and the next line picks that list's row 0.
        PickerTest.clickRow(cityAndDistricts, 3);
        PickerTest.clickRow(picks, 0); // 朝阳区
        PickerTest.clickRow(cityAndDistricts, 4);
        PickerTest.clickRow(picks, 0); // 海淀区
        area.findViewById(R.id.button_confirm).performClick();
        search.findViewById(R.id.btn_search).performClick();

        // Each picked district gets one marker of the position type, so two markers mean both were
        // drawn.
        idleUntil(() -> overlaysOfType(map, "OVERLAY_TYPE_POSITION").size() == 2);
        MapView mapView = (MapView) map.findViewById(R.id.map_view);
        // The projection turns the view's centre pixel back into a map point, which shows where
        // the map is centred.
        Point middle = new Point(mapView.getWidth() / 2, mapView.getHeight() / 2);
        // The centre must reach the middle of the two sites' bounds: (39.921506 + 39.959912) / 2 =
        // 39.940709 in latitude. The wait lasts until the map has moved there.
        idleUntil(() -> Math.abs(mapView.getMap().getProjection().fromScreenLocation(middle).latitude - (39.921506 + 39.959912) / 2) < 1e-4);
        // The longitude is checked once the latitude matches: (116.443108 + 116.298056) / 2 =
        // 116.370582, within 1e-4.
        assertEquals((116.443108 + 116.298056) / 2, mapView.getMap().getProjection().fromScreenLocation(middle).longitude, 1e-4);
    }

    /** The work place screen locates the device and draws the driving and transit routes to the job. */
    @Test
    public void workPlacePlansARouteFromTheDeviceToTheJob() throws Exception {
        LocationClient.setDevicePosition(WANGJING);
        WorkPlaceActivity place = openWorkPlace(39.984, 116.3074);
        TextView locating = (TextView) place.findViewById(R.id.location_ing_text);
        // Once a position arrives, the locating label shows the device's address, the same address
        // given in WANGJING.
        idleUntil(() -> "北京市朝阳区望京街".equals(locating.getText().toString()));

        place.findViewById(R.id.drive_btn).performClick();
        // Route lines are the map's Polyline overlays; any one of them means a route was drawn.
        idleUntil(() -> !routeLines(place).isEmpty());
        // After planning, the progress view is INVISIBLE rather than GONE.
        assertEquals(View.INVISIBLE, place.findViewById(R.id.progress).getVisibility());

        place.findViewById(R.id.bus_btn).performClick();
        idleUntil(() -> !routeLines(place).isEmpty());
    }

    /** No location: with no network the work place screen gets no position and refuses to plan; the map says so. */
    @Test
    public void withoutALocationNoRouteIsPlanned() throws Exception {
        LocationClient.setDevicePosition(WANGJING);
        ConnectivityManager connectivity = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
        // With no active network info, the screens built after this one see no network, even
        // though a device position is set.
        shadowOf(connectivity).setActiveNetworkInfo(null);

        WorkPlaceActivity place = openWorkPlace(39.984, 116.3074);
        place.findViewById(R.id.drive_btn).performClick();
        // The toast is checked straight after the click, before any idling, so it comes from the
        // click itself.
        assertEquals("请等待定位结束", latestToast());
        // The condition is true at once, so the call is made only for idleUntil's own work. After
        // it, no route line may exist.
        idleUntil(() -> true);
        assertTrue(routeLines(place).isEmpty());

        MapDisplayActivity map = Robolectric.buildActivity(MapDisplayActivity.class).setup().get();
        // The map screen reports the missing network by a toast, and no job marker appears.
        idleUntil(() -> "无网络".equals(latestToast()));
        assertTrue(jobMarkers(map).isEmpty());
    }

    /**
     * The screen is built with the job's coordinates as its EXTRA_LAT and EXTRA_LON extras.
     */
    private static WorkPlaceActivity openWorkPlace(double lat, double lon) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WorkPlaceActivity.class);
        intent.putExtra(WorkPlaceActivity.EXTRA_LAT, lat);
        intent.putExtra(WorkPlaceActivity.EXTRA_LON, lon);
        return Robolectric.buildActivity(WorkPlaceActivity.class, intent).setup().get();
    }

    /** The text of the latest toast (ToastUtil shows its text in its own view). */
    static String latestToast() {
        // Without this check, getView would be called on a missing toast.
        if (ShadowToast.getLatestToast() == null) {
            return null;
        }
        View view = ShadowToast.getLatestToast().getView();
        TextView text = view == null ? null : (TextView) view.findViewById(R.id.textView);
        // The plain toast text is used when the toast has no custom view, or that view has no
        // textView.
        return text != null ? text.getText().toString() : ShadowToast.getTextOfLatestToast();
    }

    /** The job markers the map shows. */
    private static List<Marker> jobMarkers(Activity activity) {
        return overlaysOfType(activity, "OVERLAY_TYPE_JOB");
    }

    /** The markers the map shows whose type is the map screen's constant of that name. */
    private static List<Marker> overlaysOfType(Activity activity, String type) {
        int value;
        try {
            Field f = MapDisplayActivity.class.getDeclaredField(type);
            f.setAccessible(true);
            // The constant is read by name from the map screen's private static field, so the test
            // holds no copy of its value. A missing field fails the test with an AssertionError.
            value = f.getInt(null);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        List<Marker> markers = new ArrayList<Marker>();
        for (Overlay overlay : overlays(activity)) {
            // Only markers whose extra info holds an overlay_type equal to the constant count. The
            // default of -1 applies to markers without that key.
            if (overlay instanceof Marker && ((Marker) overlay).getExtraInfo() != null
                    && ((Marker) overlay).getExtraInfo().getInt("overlay_type", -1) == value) {
                markers.add((Marker) overlay);
            }
        }
        return markers;
    }

    private static List<Overlay> routeLines(Activity activity) {
        List<Overlay> lines = new ArrayList<Overlay>();
        for (Overlay overlay : overlays(activity)) {
            if (overlay instanceof Polyline) {
                lines.add(overlay);
            }
        }
        return lines;
    }

    /** What the map shows: the overlays its renderer keeps. */
    @SuppressWarnings("unchecked")
    private static List<Overlay> overlays(Activity activity) {
        try {
            BaiduMap map = ((MapView) activity.findViewById(R.id.map_view)).getMap();
            Field f = BaiduMap.class.getDeclaredField("overlays");
            f.setAccessible(true);
            // The overlays are copied into a new list, so changes the map makes later do not reach
            // the list the caller walks.
            return new ArrayList<Overlay>((List<Overlay>) f.get(map));
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }
}
