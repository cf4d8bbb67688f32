/*
 * Drives the app's screens under Robolectric against the local ApiServer and checks what they
 * show. Each test starts from Screens.home(). It moves between screens by clicking views and
 * taking the next started activity from Screens.next(), and uses ApiServer.waitFor to poll until a
 * network answer reaches the UI. Location tests call grantLocation first, so the map screens get
 * their permissions and a phone fix. Toast assertions count every toast shown during the test, so
 * the counts keep growing across screens. The helpers at the end read view text, synthesize
 * pull-to-refresh and wheel gestures, and shift seed dates to today.
 */
package com.valtelio.rccadmin.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.model.LatLngBounds;
import com.baidu.navisdk.adapter.BNRoutePlanNode;
import com.google.gson.Gson;
import com.valtelio.rccadmin.ApiServer;
import com.valtelio.rccadmin.R;
import com.valtelio.rccadmin.Screens;
import com.valtelio.rccadmin.bean.AlarmUserListRps;
import com.valtelio.rccadmin.bean.ObdData;
import com.valtelio.rccadmin.bean.UserInfoRsp;
import com.valtelio.rccadmin.bean.UserListRsp;
import com.valtelio.rccadmin.ui.adapter.AlarmUserListAdapter;
import com.valtelio.rccadmin.ui.adapter.UserListAdapter;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

/**
 * Jobs 16 to 21: user search, user details, live car position, alarm position and navigation,
 * track replay, OBD data. Nothing here changes the server except the OBD test's fault-light clean.
 */
@RunWith(RobolectricTestRunner.class)
public class VehicleJobsTest {
    /**
     * The three permissions the map screens request together. The same array is granted in
     * grantLocation and denied in the refusal test, so its order must match the result codes
     * passed there.
     */
    private static final String[] LOCATION = {Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.READ_PHONE_STATE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Runs once for the class, before any test, so every test talks to a restarted server.
     */
    @BeforeClass
    public static void startServer() throws Exception {
        ApiServer.restart();
    }

    @Test
    public void searchListsTheConditionsMatchesPagesAndOpensDetails() throws Exception {
        Activity search = openSearch(Screens.home());
        ListView list = search.findViewById(R.id.list_view);
        EditText keyword = search.findViewById(R.id.keyword_input);
        // openSearch returns only after the first page has loaded, so the latest dialog at this
        // point is taken as the search's loading dialog; had the blank search sent a request, that
        // dialog would be showing.
        Dialog loading = ShadowDialog.getLatestDialog();
        // A keyword made only of spaces counts as blank.
        keyword.setText("  ");
        Screens.click(search.findViewById(R.id.search_btn));
        assertFalse("a blank keyword sends nothing", loading.isShowing());

        // Row 3 of the condition popup is the condition whose label is asserted next.
        chooseCondition(search, 3);
        assertEquals("车牌号", text(search, R.id.search_condition));
        keyword.setText("浙A");
        Screens.click(search.findViewById(R.id.search_btn));
        // Waiting for the loading dialog to close marks the keyword search's answer, which
        // replaces the list with a first page of 10 rows.
        ApiServer.waitFor(() -> !loading.isShowing());
        assertEquals(10, list.getCount());
        assertEquals("赵磊", rowText(list, 3, R.id.full_name));

        // Selecting the last row and letting the UI settle puts the list at its bottom, where an
        // upward pull loads the next page; here that page adds one row, making 11.
        list.setSelection(9);
        Screens.idleFor(100);
        pull(search.findViewById(R.id.ptr_classic_header_rotate_view), -300);
        ApiServer.waitFor(() -> list.getCount() == 11);
        // Rows from the first page keep their place after paging, and the new row is appended at
        // index 10.
        assertEquals("浙A3C101", rowText(list, 3, R.id.car_license));
        assertEquals("浙AN2808", rowText(list, 10, R.id.car_license));

        // Clicking the appended row opens the details of that page-two user, so its data came in
        // with the second page.
        shadowOf(list).performItemClick(10);
        Activity details = Screens.next();
        ApiServer.waitFor(() -> !text(details, R.id.info_name).isEmpty());
        assertEquals("钱伟", text(details, R.id.info_name));
    }

    @Test
    public void searchFindingNothingEmptiesTheListAndPagingPastTheEndKeepsIt() throws Exception {
        Activity search = openSearch(Screens.home());
        ListView list = search.findViewById(R.id.list_view);
        // Without a keyword the list holds every user. The first upward pull grows it from 10 to
        // 12, and the second finds nothing more.
        list.setSelection(9);
        Screens.idleFor(100);
        View frame = search.findViewById(R.id.ptr_classic_header_rotate_view);
        pull(frame, -300);
        ApiServer.waitFor(() -> list.getCount() == 12);
        list.setSelection(11);
        Screens.idleFor(100);
        pull(frame, -300);
        // The page past the end leaves the list at 12 rows and shows a single toast.
        ApiServer.waitFor(() -> ShadowToast.getLatestToast() != null);
        assertEquals("没有更多数据了", ShadowToast.getTextOfLatestToast());
        assertEquals(12, list.getCount());

        // A keyword search under condition row 1 matches nobody; the list is emptied rather than
        // kept, and the toast count shows a second toast came with it.
        chooseCondition(search, 1);
        ((EditText) search.findViewById(R.id.keyword_input)).setText("浙A");
        Screens.click(search.findViewById(R.id.search_btn));
        ApiServer.waitFor(() -> list.getCount() == 0);
        assertEquals(0, list.getCount());
        assertEquals(2, ShadowToast.shownToastCount());
    }

    @Test
    public void aRecycledRowShowsNothingOfTheUserBefore() {
        Gson gson = new Gson();
        UserListAdapter search = new UserListAdapter(app, Arrays.asList(
                gson.fromJson("{user:{fullName:'张伟'},carInfo:{license:'浙A12345'},deviceList:[{serialNumber:'868120011'}]}", UserListRsp.UserListBean.class),
                gson.fromJson("{user:{fullName:'赵磊'},carInfo:{license:''},deviceList:[]}", UserListRsp.UserListBean.class)));
        // getView(0, null) builds a row for the first user, and that view is handed back as
        // convertView for position 1, as a ListView recycles rows. The second user's empty license
        // and empty device list must overwrite the first user's text, so the row ends with two
        // empty fields.
        View row = search.getView(1, search.getView(0, null, null), null);
        assertEquals("赵磊||", text(row, R.id.full_name) + "|" + text(row, R.id.car_license) + "|" + text(row, R.id.device_id));

        // The alarm adapter also takes a label resource and a trailing null; its second user has
        // no car or device.
        AlarmUserListAdapter alarms = new AlarmUserListAdapter(app, Arrays.asList(
                gson.fromJson("{user:{fullName:'张伟'},carInfo:{license:'浙A12345',brandSeries:'大众 朗逸',carColor:'白色'},"
                        + "device:{serialNumber:'868120011'},impact:{}}", AlarmUserListRps.UserListBean.class),
                gson.fromJson("{user:{fullName:'赵磊'},impact:{}}", AlarmUserListRps.UserListBean.class)), R.string.impact_alarm, null);
        // Same recycling; the assertion expects all five fields empty on the reused alarm row.
        row = alarms.getView(1, alarms.getView(0, null, null), null);
        assertEquals("||||", text(row, R.id.car_license) + "|" + text(row, R.id.full_name) + "|" + text(row, R.id.car_brand)
                + "|" + text(row, R.id.car_color) + "|" + text(row, R.id.device_id));
    }

    @Test
    public void detailsShowTheUsersRecordsAndEachButtonOpensItsScreen() throws Exception {
        // Row 0 of the first search page is user id 1, in the seed order openDetails describes.
        Activity details = openDetails(Screens.home(), 0);
        // ids and shown are parallel arrays: shown[i] is the text expected in ids[i]. Dates go
        // through seedDay because the server shifts them.
        int[] ids = {R.id.info_name, R.id.info_phone, R.id.info_gender, R.id.info_birthday, R.id.info_license,
                R.id.info_output, R.id.info_motor, R.id.info_body, R.id.info_brand, R.id.maintain_date,
                R.id.maintain_mileage, R.id.mtn_time_interval, R.id.mtn_mil_interval, R.id.insurance_start,
                R.id.insurance_end, R.id.inspection_date, R.id.inspection_interval, R.id.device_id, R.id.sim_card,
                R.id.device_type, R.id.device_model};
        String[] shown = {"张伟", "13805710001", "男", seedDay("1985-03-12"), "浙A12345", "1.5L", "DMB318822",
                "LSVAM4187K2013351", "大众 朗逸  白色", seedDay("2024-01-10"), "30000公里", "6个月", "5000公里",
                seedDay("2023-06-30"), seedDay("2024-06-29"), seedDay("2023-04-15"), "2年", "868120011",
                "1440100011", "OBD终端", "OBD设备"};
        for (int i = 0; i < ids.length; i++) {
            assertEquals(shown[i], text(details, ids[i]));
        }

        // Each opened call clicks one button and pops the intent it started, so the calls must run
        // one click at a time. Car-record screens get car_info_id 101, and device screens get
        // device_id 11.
        assertEquals(101, opened(details, R.id.add_maintain, AddMaintainActivity.class).getIntExtra("car_info_id", 0));
        assertEquals(101, opened(details, R.id.maintain_history, MaintainHistoryActivity.class).getIntExtra("car_info_id", 0));
        assertEquals(11, opened(details, R.id.maintain_mode, MaintainModeActivity.class).getIntExtra("device_id", 0));
        assertEquals(11, opened(details, R.id.car_track, TrackReplayActivity.class).getIntExtra("device_id", 0));
        Intent obd = opened(details, R.id.car_obd, ObdDataActivity.class);
        assertEquals("11 868120011", obd.getIntExtra("device_id", 0) + " " + obd.getStringExtra("serialNumbers"));
        Intent location = opened(details, R.id.car_location, CarLocationActivity.class);
        assertEquals(11, location.getIntExtra("device_id", 0));
        // The location screen gets the user as JSON, parsed here with the alarm list's bean type;
        // the device serial arrives in the car info's serialNumbers.
        AlarmUserListRps.UserListBean user = new Gson().fromJson(location.getStringExtra("user_bean"),
                AlarmUserListRps.UserListBean.class);
        assertEquals("张伟 浙A12345 大众 朗逸 868120011", user.getUser().getFullName() + " " + user.getCarInfo().getLicense()
                + " " + user.getCarInfo().getBrandSeries() + " " + user.getCarInfo().getSerialNumbers());
    }

    @Test
    public void detailsWithoutCarInfoOpenTheMaintenanceScreensWithoutACar() throws Exception {
        UserDetailsActivity details = (UserDetailsActivity) openDetails(Screens.home(), 0);
        // Replacing the shown record with one that lacks carInfo leaves the maintenance buttons
        // without a car. Their intents must then omit the extra rather than carry a default.
        details.showUserInfo(new Gson().fromJson("{user:{fullName:'赵磊'},deviceList:[]}", UserInfoRsp.class));
        assertFalse(opened(details, R.id.maintain_history, MaintainHistoryActivity.class).hasExtra("car_info_id"));
        assertFalse(opened(details, R.id.add_maintain, AddMaintainActivity.class).hasExtra("car_info_id"));
    }

    /** User 5 has no records, a GPS device without fixes and no OBD data. */
    @Test
    public void aUserWithoutRecordsShowsPlaceholdersAndItsScreensTheServersMessage() throws Exception {
        // Granting before the details open means the map screen opened later does not ask for
        // permissions.
        grantLocation(30.25, 120.15);
        Activity details = openDetails(Screens.home(), 4);
        // Every field the user has no record for shows the placeholder.
        for (int id : new int[]{R.id.info_gender, R.id.info_birthday, R.id.info_output, R.id.maintain_date,
                R.id.insurance_start, R.id.insurance_end, R.id.inspection_date, R.id.sim_card, R.id.device_type}) {
            assertEquals("--", text(details, id));
        }
        assertEquals("GPS设备", text(details, R.id.device_model));

        Screens.click(details.findViewById(R.id.car_location));
        Activity map = Screens.next();
        // The map gets the server's no-fix message as toast 1 and never opens an info window, so
        // the address view never exists.
        awaitToast(1, "该设备暂无定位");
        assertNull(map.findViewById(R.id.address));

        Screens.click(details.findViewById(R.id.car_track));
        // The latest dialog is taken before the track screen opens. It staying the same shows that
        // the track screen skipped its time-range dialog when the device has no fixes.
        Dialog before = ShadowDialog.getLatestDialog();
        Activity track = Screens.next();
        awaitToast(2, "该设备暂无定位");
        assertEquals("no range dialog", before, ShadowDialog.getLatestDialog());
        // Opening the range dialog by hand and confirming still queries, and the empty answer
        // gives toast 3.
        Screens.click(track.findViewById(R.id.right_btn));
        Screens.click(ShadowDialog.getLatestDialog().findViewById(R.id.confirm_btn));
        awaitToast(3, "没有更多数据了");

        Screens.click(details.findViewById(R.id.car_obd));
        Activity obd = Screens.next();
        // On the OBD screen, row 0 shows the serial while row 1 stays null, because no data
        // arrived.
        awaitToast(4, "该设备没有OBD数据");
        assertEquals("868120051", obdRow(obd, 0));
        assertNull(obdRow(obd, 1));
    }

    @Test
    public void livePositionPollsEvery30sShowsTheCarAndSwitchesTheMap() throws Exception {
        // The window's distance is measured from this phone fix to the car.
        grantLocation(30.25, 120.15);
        Screens.click(openDetails(Screens.home(), 0).findViewById(R.id.car_location));
        Activity map = Screens.next();
        // The address view exists only while the car marker's info window is open, so this waits
        // for the first fetch to be drawn.
        ApiServer.waitFor(() -> map.findViewById(R.id.address) != null);
        assertEquals(seedDay("2024-06-15") + " 08:00", text(map, R.id.track_date));
        assertEquals("速度：0.00 km/h", text(map, R.id.track_speed));
        // The fields follow infoWindow's order: name, license, device, brand, distance, address.
        String window = "张伟 浙A12345 设备号：868120011 车型：大众 朗逸 距离：2.72公里 地址：30.27410, 120.15510";
        assertEquals(window, infoWindow(map));

        // A tap on the map is a tap on the car marker: its window opens at the marker's point.
        Screens.click(map.findViewById(R.id.close));
        assertNull(map.findViewById(R.id.address));
        Screens.click(map.findViewById(R.id.map_view));
        assertEquals(window, infoWindow(map));

        // Each fetch starts the countdown at 30 and reopens the closed window; the next comes 30 s later.
        Screens.click(map.findViewById(R.id.close));
        // After the close, idles one second at a time until the countdown reads 30 again, which
        // marks a fetch. That happens within one 30-second cycle.
        for (int second = 0; second < 30; second++) {
            Screens.idleFor(1000);
            if ("30秒后刷新".equals(text(map, R.id.refresh_account))) {
                break;
            }
        }
        ApiServer.waitFor(() -> map.findViewById(R.id.address) != null);
        assertEquals(window, infoWindow(map));
        Screens.click(map.findViewById(R.id.close));
        // Twenty-nine seconds after a fetch the countdown reads 1 and the window is still closed,
        // so nothing was fetched early. The thirtieth second resets the countdown to 30 and
        // fetches.
        Screens.idleFor(29000);
        assertEquals("1秒后刷新", text(map, R.id.refresh_account));
        assertNull("no fetch before 30 s", map.findViewById(R.id.address));
        Screens.idleFor(1000);
        assertEquals("30秒后刷新", text(map, R.id.refresh_account));
        ApiServer.waitFor(() -> map.findViewById(R.id.address) != null);
        assertEquals(window, infoWindow(map));

        BaiduMap baiduMap = ((MapView) map.findViewById(R.id.map_view)).getMap();
        // Each button toggles: the first clicks turn on traffic and satellite, and the second
        // clicks restore both.
        Screens.click(map.findViewById(R.id.traffic_status));
        Screens.click(map.findViewById(R.id.satellite_status));
        assertTrue(baiduMap.isTrafficEnabled());
        assertEquals(BaiduMap.MAP_TYPE_SATELLITE, baiduMap.getMapType());
        Screens.click(map.findViewById(R.id.traffic_status));
        Screens.click(map.findViewById(R.id.satellite_status));
        assertFalse(baiduMap.isTrafficEnabled());
        assertEquals(BaiduMap.MAP_TYPE_NORMAL, baiduMap.getMapType());
    }

    @Test
    public void livePositionWithoutTheUserExtraShowsTheCarsAddress() throws Exception {
        grantLocation(30.25, 120.15);
        Screens.home();
        // Opens the map with only device_id and no user_bean; the window still comes up with the
        // car's address.
        Activity map = Screens.open(new Intent(app, CarLocationActivity.class).putExtra("device_id", 11));
        ApiServer.waitFor(() -> map.findViewById(R.id.address) != null);
        assertEquals("地址：30.27410, 120.15510", text(map, R.id.address));
    }

    @Test
    public void refusedLocationClosesTheMapWithItsToast() throws Exception {
        // With no grantLocation here, the map asks for LOCATION with request code 1.
        Screens.click(openDetails(Screens.home(), 0).findViewById(R.id.car_location));
        Activity map = Screens.next();
        assertEquals(1, shadowOf(map).getLastRequestedPermission().requestCode);
        for (String permission : LOCATION) {
            // Android asks for a rationale once the user has refused.
            shadowOf(app.getPackageManager()).setShouldShowRequestPermissionRationale(permission, true);
        }
        int denied = PackageManager.PERMISSION_DENIED;
        // Answering request 1 with all three denied, while a rationale is expected, makes the
        // screen show its toast and finish.
        map.onRequestPermissionsResult(1, LOCATION, new int[]{denied, denied, denied});
        assertEquals("未获得定位权限，无法定位", ShadowToast.getTextOfLatestToast());
        assertTrue(map.isFinishing());
    }

    @Test
    public void alarmPositionShowsTheMarkerAndNavigatesToIt() throws Exception {
        grantLocation(30.25, 120.15);
        // alarmMap opens the newest impact alarm on the map and returns once its window is open.
        Activity map = alarmMap(Screens.home(), R.id.impact_alarm);
        assertEquals("报警位置", text(map, R.id.title));
        // The alarm map hides the track_status view that the live screen shows.
        assertEquals(View.GONE, map.findViewById(R.id.track_status).getVisibility());
        // The device field lists both of the user's serials, joined by a comma.
        String window = "张伟 浙A12345 设备号：868120011,868120012 车型：大众 朗逸 距离：2.72公里 地址：30.27410, 120.15510";
        assertEquals(window, infoWindow(map));
        Screens.click(map.findViewById(R.id.close));
        Screens.click(map.findViewById(R.id.map_view));
        assertEquals(window, infoWindow(map));

        Screens.click(map.findViewById(R.id.start_navigation));
        Activity navigation = Screens.next();
        // Within one idle second the navigation screen finishes and starts BNGuideActivity.
        Screens.idleFor(1000);
        assertTrue(navigation.isFinishing());
        Intent guide = shadowOf(app).getNextStartedActivity();
        assertEquals(BNGuideActivity.class.getName(), guide.getComponent().getClassName());
        // The guide intent carries the alarm point as routePlanNode; the coordinates print as
        // plain doubles.
        BNRoutePlanNode destination = (BNRoutePlanNode) guide.getSerializableExtra("routePlanNode");
        assertEquals("30.2741,120.1551", destination.getLatitude() + "," + destination.getLongitude());
        Activity guidance = Screens.open(guide);
        guidance.onBackPressed();
        assertTrue(guidance.isFinishing());

        // A pause and resume while the route is planned still opens guidance.
        Screens.click(map.findViewById(R.id.start_navigation));
        // The next started intent is the NavigationActivity launched by this click. Building it
        // directly with a pause and resume before idling checks that a pause mid-plan does not
        // lose the guide launch.
        Robolectric.buildActivity(NavigationActivity.class, shadowOf(app).getNextStartedActivity()).setup().pause().resume();
        Screens.idleFor(1000);
        assertEquals(BNGuideActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void rolloverAndRemoveRowsOpenTheMapAtTheirAlarm() throws Exception {
        grantLocation(30.25, 120.15);
        Activity home = Screens.home();
        // Each tile's newest alarm sits at its own point, so the address differs per alarm kind.
        assertEquals("地址：30.28030, 120.05620", text(alarmMap(home, R.id.rollover_alarm), R.id.address));
        assertEquals("地址：30.27720, 120.15980", text(alarmMap(home, R.id.remove_alarm), R.id.address));
    }

    @Test
    public void trackReplayDrawsTheChosenRangeAndPlaysPausesAndResets() throws Exception {
        Screens.click(openDetails(Screens.home(), 0).findViewById(R.id.car_track));
        Activity track = Screens.next();
        // The track screen opens its time-range dialog by itself; waiting for start_hour finds it.
        ApiServer.waitFor(() -> ShadowDialog.getLatestDialog().findViewById(R.id.start_hour) != null);
        Dialog range = ShadowDialog.getLatestDialog();
        // With the wheels moved 7 and 30 items, the first point in range is at 07:36 and the last
        // at 08:00.
        drag(range.findViewById(R.id.start_hour), 7);
        drag(range.findViewById(R.id.start_min), 30);
        Screens.click(range.findViewById(R.id.confirm_btn));
        ApiServer.waitFor(() -> !text(track, R.id.start_time).isEmpty());
        // Track times show the month and day of the shifted seed day, followed by hour and minute.
        String day = LocalDate.parse(seedDay("2024-06-15")).format(DateTimeFormatter.ofPattern("MM-dd")) + " ";
        assertEquals(day + "07:36", text(track, R.id.start_time));
        assertEquals(day + "08:00", text(track, R.id.end_time));
        BaiduMap map = ((MapView) track.findViewById(R.id.map_view)).getMap();
        // The bounds span 30 to 31 N and 120 to 121 E, which holds every marker. The list gives
        // the start, the end and the moving car marker, which begins at the start.
        LatLngBounds all = new LatLngBounds.Builder().include(new LatLng(30, 120)).include(new LatLng(31, 121)).build();
        List<Marker> markers = map.getMarkersInBounds(all);
        assertEquals("30.2712,120.1598 30.2741,120.1551 30.2712,120.1598", where(markers.get(0)) + " "
                + where(markers.get(1)) + " " + where(markers.get(2)));

        // Fast speed steps every 300 ms. The play click shows the first point at once, nothing
        // changes after 299 ms, and at 300 ms the next point appears and the car marker moves to
        // it.
        Screens.click(track.findViewById(R.id.speed_fast));
        Screens.click(track.findViewById(R.id.play_pause));
        assertEquals(day + "07:36 速度：38.2 km/h", text(track, R.id.cur_time) + " " + text(track, R.id.cur_speed));
        Screens.idleFor(299);
        assertEquals(day + "07:36", text(track, R.id.cur_time));
        Screens.idleFor(1);
        assertEquals(day + "07:48 速度：25.6 km/h", text(track, R.id.cur_time) + " " + text(track, R.id.cur_speed));
        assertEquals("30.2731,120.1560", where(markers.get(2)));

        // Pausing freezes the step for a full second. Resuming steps at once to the last point at
        // 08:00, which ends the replay and unchecks the button; one more click restarts at 07:36.
        Screens.click(track.findViewById(R.id.play_pause));
        Screens.idleFor(1000);
        assertEquals(day + "07:48", text(track, R.id.cur_time));
        Screens.click(track.findViewById(R.id.play_pause));
        assertEquals(day + "08:00", text(track, R.id.cur_time));
        assertFalse("the end stops the replay", ((CheckBox) track.findViewById(R.id.play_pause)).isChecked());
        Screens.click(track.findViewById(R.id.play_pause));
        assertEquals(day + "07:36", text(track, R.id.cur_time));
    }

    @Test
    public void obdTableFillsForTheDeviceAndPullReloads() throws Exception {
        // home is kept, because the fault list is opened from it later while the OBD screen stays
        // alive.
        Activity home = Screens.home();
        Screens.click(openDetails(home, 0).findViewById(R.id.car_obd));
        Activity obd = Screens.next();
        ApiServer.waitFor(() -> obdRow(obd, 1) != null);
        // Rows 0 to 8 are compared in order as one string; row 18 is checked on its own.
        assertEquals("868120011 0.0 开 780 88.0 35120 12.6 13.8 86", obdRow(obd, 0) + " " + obdRow(obd, 1) + " "
                + obdRow(obd, 2) + " " + obdRow(obd, 3) + " " + obdRow(obd, 4) + " " + obdRow(obd, 5) + " "
                + obdRow(obd, 6) + " " + obdRow(obd, 7) + " " + obdRow(obd, 8));
        assertEquals("15.3", obdRow(obd, 18));

        // The fault list's second row is this device's fault: clearing its light zeroes the mileage since.
        Screens.click(home.findViewById(R.id.fault_alarm));
        ListView faults = Screens.next().findViewById(R.id.list_view);
        ApiServer.waitFor(() -> faults.getChildCount() > 1);
        // The clean button of that row confirms with toast 1.
        Screens.click(faults.getChildAt(1).findViewById(R.id.fault_clean));
        awaitToast(1, "故障灯已清除");
        // A downward pull of 300 reloads the OBD table, and the wait ends once row 8 reads 0.
        pull(obd.findViewById(R.id.ptr_classic_header_rotate_view), 300);
        ApiServer.waitFor(() -> "0".equals(obdRow(obd, 8)));
        assertEquals("0", obdRow(obd, 8));
    }

    private static Activity openSearch(Activity home) throws Exception {
        // Returns only once the list has rows, so callers can use the first page at once.
        Screens.click(home.findViewById(R.id.main_search));
        Activity search = Screens.next();
        ListView list = search.findViewById(R.id.list_view);
        ApiServer.waitFor(() -> list.getCount() > 0);
        return search;
    }

    /** The user in that row of the search screen's first page (seed order: user ids 1 to 10). */
    private static Activity openDetails(Activity home, int row) throws Exception {
        // Picks the row by position, then waits for the name field to fill, which marks the user's
        // record as loaded.
        shadowOf((ListView) openSearch(home).findViewById(R.id.list_view)).performItemClick(row);
        Activity details = Screens.next();
        ApiServer.waitFor(() -> !text(details, R.id.info_name).isEmpty());
        return details;
    }

    /** The alarm kind's list from its home tile, then the newest row's map button. */
    private static Activity alarmMap(Activity home, int tile) throws Exception {
        Screens.click(home.findViewById(tile));
        // getChildAt(0) is the first view on screen, so this waits for child views rather than the
        // adapter count.
        ListView list = Screens.next().findViewById(R.id.list_view);
        ApiServer.waitFor(() -> list.getChildCount() > 0);
        Screens.click(list.getChildAt(0).findViewById(R.id.alarm_map));
        Activity map = Screens.next();
        ApiServer.waitFor(() -> map.findViewById(R.id.address) != null);
        return map;
    }

    /** Grants the map's permissions and gives the phone a GPS fix. */
    private static void grantLocation(double latitude, double longitude) {
        Application app = RuntimeEnvironment.getApplication();
        // Permissions go on the shadow application, and the fix is set as the GPS provider's last
        // known location.
        shadowOf(app).grantPermissions(LOCATION);
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(latitude);
        fix.setLongitude(longitude);
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE))
                .setLastKnownLocation(LocationManager.GPS_PROVIDER, fix);
    }

    /** The intent the button started, after checking that it names the screen. */
    private Intent opened(Activity from, int button, Class<?> screen) {
        Screens.click(from.findViewById(button));
        // getNextStartedActivity removes the intent from the queue, so each call sees only what
        // its own click started.
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /** Picks the condition in that row of the search screen's condition popup. */
    private void chooseCondition(Activity search, int row) {
        Screens.click(search.findViewById(R.id.search_condition));
        // The latest popup window is the condition popup, and its own list_view is clicked, not
        // the search list.
        shadowOf((ListView) shadowOf(app).getLatestPopupWindow().getContentView().findViewById(R.id.list_view))
                .performItemClick(row);
    }

    private static String infoWindow(Activity map) {
        // The info window's fields are found inside the MapView, so they exist only while the
        // window is shown; they are joined with single spaces in the expected strings' order.
        View window = map.findViewById(R.id.map_view);
        StringBuilder shown = new StringBuilder(text(window, R.id.full_name));
        for (int id : new int[]{R.id.car_license, R.id.device_id, R.id.car_brand, R.id.distance, R.id.address}) {
            shown.append(' ').append(text(window, id));
        }
        return shown.toString();
    }

    /** Waits until the test's toasts come to that count, the last one with that text. */
    private static void awaitToast(int count, String text) throws InterruptedException {
        // Waits for at least count toasts, then requires exactly count, so an extra toast fails
        // the test.
        ApiServer.waitFor(() -> ShadowToast.shownToastCount() >= count);
        assertEquals(count + " " + text, ShadowToast.shownToastCount() + " " + ShadowToast.getTextOfLatestToast());
    }

    /** A date of the seed moved, as the server moves them, by the days from the seed's day to today. */
    private static String seedDay(String date) {
        // Adds the number of days from the seed's day to today. A seed date 30 days before the
        // seed's day becomes 30 days before today, printed as year-month-day.
        return LocalDate.parse(date).plusDays(ChronoUnit.DAYS.between(LocalDate.parse("2024-06-15"), LocalDate.now())).toString();
    }

    private static String obdRow(Activity obd, int row) {
        return ((ObdData) ((ListView) obd.findViewById(R.id.list_view)).getItemAtPosition(row)).getValue();
    }

    private static String rowText(ListView list, int row, int id) {
        // Builds the row view from the adapter with no convertView, so any position can be read,
        // on screen or not.
        return ((TextView) list.getAdapter().getView(row, null, list).findViewById(id)).getText().toString();
    }

    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    private static String where(Marker marker) {
        // Locale.US keeps a dot as the decimal mark, and four decimals are all the assertions
        // compare.
        return String.format(Locale.US, "%.4f,%.4f", marker.getPosition().latitude, marker.getPosition().longitude);
    }

    /** A vertical pull on the pull-to-refresh frame: positive pulls down, negative pulls up. */
    private static void pull(View frame, float distance) {
        long now = SystemClock.uptimeMillis();
        // Down at 350 - d/2 and up at 350 + d/2. For -300 that is down at 500 and up at 200, a
        // 300-pixel upward pull; 300 is the reverse. idleFor(0) then runs the posted work.
        frame.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, 350 - distance / 2, 0));
        frame.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 10, 350 + distance / 2, 0));
        Screens.idleFor(0);
    }

    /** Drags a wheel up by that many items. */
    private static void drag(View wheel, int items) {
        // One wheel item is 36 dp in pixels. At density 1, 7 items put the up event at 5000 - 252
        // - 1 = 4747, one pixel past the whole items.
        float item = 36 * wheel.getResources().getDisplayMetrics().density;
        long now = SystemClock.uptimeMillis();
        wheel.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, 5000, 0));
        wheel.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 10, 5000 - items * item - 1, 0));
    }
}
