/*
 * Drives the alarm and report lists end to end with Screens and ApiServer. Each test restarts the
 * server and signs in through Screens.home. It then opens a tile's AlarmUsersActivity, acts on its
 * rows, and checks both the screens and the server's JSON state. serverState reaches that live
 * state by reflection through ApiServer's server, backend and state fields, so tests can read it
 * and also edit it mid-run. A server restart also makes the app's requests be refused, which the
 * error-path tests use. The helpers openList, row, text, listView and pull hide the view lookups
 * and the simulated drags.
 */
package com.valtelio.rccadmin.ui.activity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.valtelio.rccadmin.ApiServer;
import com.valtelio.rccadmin.R;
import com.valtelio.rccadmin.Screens;
import com.valtelio.rccadmin.bean.AlarmUserListRps;
import com.valtelio.rccadmin.bean.BookListRsp;
import com.valtelio.rccadmin.bean.ObdErrorListRsp;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.nio.file.Paths;

/** Jobs 5 to 10: update check, the alarm and report lists, dispose, fault light, fault codes, bookings. */
@RunWith(RobolectricTestRunner.class)
public class AlarmJobsTest {
    /**
     * The application, used for string resources and permission grants.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @BeforeClass
    public static void startServer() throws Exception {
        // Started once for the class; each test still calls restart first, and the finally blocks
        // rely on that restart to undo their edits to the state.
        ApiServer.start();
    }

    @Test
    public void updateCheckOffersNewerVersionAndDownloadsItAndAboutAsksForStorageFirst() throws Exception {
        ApiServer.restart();
        MainActivity home = Screens.home();
        // home() already waited for this dialog, so the latest AlertDialog is the update offer.
        AlertDialog update = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(shadowOf(update).getTitle().toString().contains("1.1"));
        assertTrue(shadowOf(update).getMessage().toString().contains("报警列表支持加载更多"));
        Screens.click(update.getButton(DialogInterface.BUTTON_POSITIVE));
        // The download is expected in the app's files dir under the version's file name, and its
        // bytes must equal the server's file.
        File apk = new File(home.getFilesDir(), "rccadmin-1.1.apk");
        ApiServer.waitFor(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).startsWith("下载完成"));
        assertArrayEquals(Files.readAllBytes(Paths.get("stubs/server/rccserver/rccadmin-1.1.apk")), Files.readAllBytes(apk.toPath()));

        // Settings, then About, each opened with next() after the tap that started it.
        Screens.click(home.findViewById(R.id.main_setting));
        Screens.click(Screens.next().findViewById(R.id.about));
        AboutActivity about = (AboutActivity) Screens.next();
        // Refused: the system asks again next time, so it wants a rationale.
        Screens.click(about.findViewById(R.id.version_check));
        // The first check asks for storage permission before anything else.
        assertEquals(Manifest.permission.READ_EXTERNAL_STORAGE, shadowOf(about).getLastRequestedPermission().requestedPermissions[0]);
        shadowOf(app.getPackageManager()).setShouldShowRequestPermissionRationale(Manifest.permission.READ_EXTERNAL_STORAGE, true);
        // Robolectric records permission requests but never answers them, so the test feeds the
        // result in by hand.
        about.onRequestPermissionsResult(0, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, new int[]{PackageManager.PERMISSION_DENIED});
        assertEquals(app.getString(R.string.storage_permission_denied), ShadowToast.getTextOfLatestToast());

        // Granted and newer: the same dialog.
        ShadowAlertDialog.reset();
        // After the reset above, only a new dialog can satisfy the wait below.
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        about.onRequestPermissionsResult(0, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, new int[]{PackageManager.PERMISSION_GRANTED});
        ApiServer.waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        assertTrue(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString().contains("1.1"));

        // Granted and not newer (the server's version set to the app's): the latest-version toast.
        ShadowAlertDialog.reset();
        // This edits live server state; the restart in finally puts it back even if the wait
        // fails, so later tests see the original version.
        serverState().getAsJsonObject("version").addProperty("versionCode", 1);
        try {
            Screens.click(about.findViewById(R.id.version_check));
            ApiServer.waitFor(() -> app.getString(R.string.latest_version).equals(ShadowToast.getTextOfLatestToast()));
        } finally {
            ApiServer.restart();
        }
        assertEquals(app.getString(R.string.latest_version), ShadowToast.getTextOfLatestToast());
        // No new dialog after the reset shows that the not-newer path offers no update.
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
    }

    @Test
    public void eachTileListsItsKindAndPullUpAppendsUntilNoMoreData() throws Exception {
        ApiServer.restart();
        MainActivity home = Screens.home();
        // Each entry holds a tile's view id, the title string its list must show, and its
        // first-load row count; for example, the impact tile loads 10 rows, which the pull-up
        // below extends to 12.
        int[][] tiles = {
                {R.id.impact_alarm, R.string.impact_alarm, 10}, {R.id.rollover_alarm, R.string.roll_alarm, 3},
                {R.id.remove_alarm, R.string.remove_alarm, 3}, {R.id.fault_alarm, R.string.fault_alarm, 4},
                {R.id.bind_body_num, R.string.bind_body_num, 2}, {R.id.subscribe_report, R.string.subscribe_report, 4},
                {R.id.maintain_report, R.string.maintain_report, 10}, {R.id.insurance_report, R.string.insurance_report, 10},
                {R.id.inspection_report, R.string.inspection_report, 10}};
        for (int[] tile : tiles) {
            AlarmUsersActivity list = openList(home, tile[0]);
            assertEquals(app.getString(tile[1]), text(list.getWindow().getDecorView(), R.id.title));
            // The tile's name is the failure message, so a wrong count says which tile failed.
            assertEquals(app.getString(tile[1]), tile[2], listView(list).getCount());
        }

        AlarmUsersActivity list = openList(home, R.id.impact_alarm);
        ListView rows = listView(list);
        // A pull-up at the last row asks for the next page, which adds 2 rows to the first 10.
        pull(list, true);
        ApiServer.waitFor(() -> rows.getCount() > 10);
        assertEquals(12, rows.getCount());
        // A second pull-up finds nothing more: the toast shows, the count stays 12, and no_message
        // stays hidden because rows remain.
        pull(list, true);
        ApiServer.waitFor(() -> ShadowToast.getLatestToast() != null);
        assertEquals(app.getString(R.string.no_more_data), ShadowToast.getTextOfLatestToast());
        assertEquals(12, rows.getCount());
        assertEquals(View.GONE, list.findViewById(R.id.no_message).getVisibility());

        // Pull down starts again from page 1 and replaces the rows.
        pull(list, false);
        // The wait ends only when the count drops back to exactly 10, which shows that the rows
        // were replaced rather than appended.
        ApiServer.waitFor(() -> rows.getCount() == 10);
        assertEquals(10, rows.getCount());
    }

    @Test
    public void disposeSendsContentAndTheReloadedListShowsTheRowHandled() throws Exception {
        ApiServer.restart();
        MainActivity home = Screens.home();
        // Each pair holds a tile and the title its dispose screen must show; some kinds reuse the
        // tile's own title string.
        int[][] kinds = {
                {R.id.subscribe_report, R.string.subscribe_dispose}, {R.id.impact_alarm, R.string.impact_alarm_dispose},
                {R.id.rollover_alarm, R.string.roll_alarm_dispose}, {R.id.remove_alarm, R.string.remove_alarm},
                {R.id.fault_alarm, R.string.fault_alarm_dispose}, {R.id.bind_body_num, R.string.bind_body_num}};
        for (int[] kind : kinds) {
            AlarmUsersActivity list = openList(home, kind[0]);
            // Scans for the first row whose deal_with button shows, since handled rows hide it.
            int open = 0;
            while (row(list, open).findViewById(R.id.deal_with).getVisibility() != View.VISIBLE) {
                open++;
            }
            // The name is kept to check that the same user is still at this position after the
            // reload.
            String name = text(row(list, open), R.id.full_name);
            Screens.click(row(list, open).findViewById(R.id.deal_with));
            // The start-for-result intent is peeked, not taken, so next() can still open it and
            // receiveResult can later match the request.
            Intent asked = shadowOf(list).peekNextStartedActivityForResult().intent;
            AlarmDisposeActivity dispose = (AlarmDisposeActivity) Screens.next();
            assertEquals(app.getString(kind[1]), text(dispose.getWindow().getDecorView(), R.id.title));

            // If the count of shown dialogs is unchanged after the blank submit, no dialog and so
            // no request was started.
            int dialogs = ShadowDialog.getShownDialogs().size();
            ((EditText) dispose.findViewById(R.id.dispose_content)).setText("   ");
            Screens.click(dispose.findViewById(R.id.submit_btn));
            assertEquals("blank content sends nothing", dialogs, ShadowDialog.getShownDialogs().size());

            ((EditText) dispose.findViewById(R.id.dispose_content)).setText("已电话联系车主");
            Screens.click(dispose.findViewById(R.id.submit_btn));
            ApiServer.waitFor(() -> ShadowToast.getLatestToast() != null);
            assertEquals("处理成功", ShadowToast.getTextOfLatestToast());
            // Half a second of looper time lets work posted after the toast run before the test
            // checks that the screen finishes.
            Screens.idleFor(500);
            assertTrue(dispose.isFinishing());
            assertEquals(Activity.RESULT_OK, shadowOf(dispose).getResultCode());

            // Robolectric does not deliver results by itself, so the list is handed the dispose
            // screen's result as though it had come back.
            shadowOf(list).receiveResult(asked, Activity.RESULT_OK, shadowOf(dispose).getResultIntent());
            // A final copy of the index for the lambda below.
            int row = open;
            ApiServer.waitFor(() -> {
                // Each poll advances the looper 20 ms so that the list's reload can land and be
                // laid out before the row is read.
                Screens.idleFor(20);
                return row(list, row).findViewById(R.id.deal_with).getVisibility() == View.GONE;
            });
            assertEquals(name, text(row(list, open), R.id.full_name));
            assertEquals(app.getString(R.string.status_ok), text(row(list, open), R.id.alarm_status));
            assertEquals(View.GONE, row(list, open).findViewById(R.id.deal_with).getVisibility());
            // Cleared so that the next kind's toast wait sees only its own toast.
            ShadowToast.reset();
        }
    }

    @Test
    public void faultRowClearsTheDevicesFaultLight() throws Exception {
        ApiServer.restart();
        AlarmUsersActivity list = openList(Screens.home(), R.id.fault_alarm);
        // The second row (P0301 on device 11): its device still shows the code.
        AlarmUserListRps.UserListBean fault = (AlarmUserListRps.UserListBean) listView(list).getItemAtPosition(1);
        // The server's obd state is keyed by device id as a string.
        String device = String.valueOf(fault.getDevice().getId());
        assertTrue(serverState().getAsJsonObject("obd").getAsJsonObject(device).has("errorCode"));
        Screens.click(row(list, 1).findViewById(R.id.fault_clean));
        ApiServer.waitFor(() -> ShadowToast.getLatestToast() != null);
        assertEquals("故障灯已清除", ShadowToast.getTextOfLatestToast());
        // The tap must remove the errorCode entry from that device's server state, not only change
        // the screen.
        assertFalse(serverState().getAsJsonObject("obd").getAsJsonObject(device).has("errorCode"));
    }

    @Test
    public void faultRowExplainsItsErrorCode() throws Exception {
        ApiServer.restart();
        AlarmUsersActivity list = openList(Screens.home(), R.id.fault_alarm);
        // Row 0's error code is the one whose explanations must be listed.
        AlarmUserListRps.UserListBean fault = (AlarmUserListRps.UserListBean) listView(list).getItemAtPosition(0);
        assertEquals(app.getString(R.string.fault_explain), text(row(list, 0), R.id.alarm_map));
        Screens.click(row(list, 0).findViewById(R.id.alarm_map));
        ListView codes = listView(Screens.next());
        // The explanations load asynchronously, so the adapter is null until they arrive.
        ApiServer.waitFor(() -> codes.getAdapter() != null);
        // The expected texts come from the server's errorCodes map under that code, and they are
        // compared in order.
        JsonArray expected = serverState().getAsJsonObject("errorCodes").getAsJsonArray(fault.getFault().getErrorCode());
        assertEquals(expected.size(), codes.getCount());
        for (int i = 0; i < expected.size(); i++) {
            ObdErrorListRsp.ErrorCodeListBean code = (ObdErrorListRsp.ErrorCodeListBean) codes.getItemAtPosition(i);
            assertEquals(fault.getFault().getErrorCode(), code.getCode());
            assertEquals(expected.get(i).getAsString(), code.getContent());
        }
    }

    @Test
    public void bookingRowShowsThatUsersBookings() throws Exception {
        ApiServer.restart();
        AlarmUsersActivity list = openList(Screens.home(), R.id.subscribe_report);
        AlarmUserListRps.UserListBean booking = (AlarmUserListRps.UserListBean) listView(list).getItemAtPosition(0);
        Screens.click(row(list, 0).findViewById(R.id.alarm_map));
        Activity history = Screens.next();
        assertEquals(app.getString(R.string.subscribe_history), text(history.getWindow().getDecorView(), R.id.title));
        ListView books = listView(history);
        ApiServer.waitFor(() -> books.getCount() > 0);
        // Finds the seeded user with the row's user id and takes their book array; if none
        // matches, expected stays null and the size check throws.
        JsonArray expected = null;
        for (JsonElement user : serverState().getAsJsonArray("users")) {
            if (user.getAsJsonObject().getAsJsonObject("user").get("id").getAsInt() == booking.getUser().getId()) {
                expected = user.getAsJsonObject().getAsJsonArray("book");
            }
        }
        assertEquals(expected.size(), books.getCount());
        for (int i = 0; i < books.getCount(); i++) {
            String content = ((BookListRsp.BookListBean) books.getItemAtPosition(i)).getContent();
            // Each shown content must appear somewhere in the JSON text of that array, and order
            // is not checked.
            assertTrue(content, expected.toString().contains(content));
        }
    }

    // Rules and error paths the jobs rest on.

    @Test
    public void failedDisposeKeepsTheScreenAndFailedReloadEmptiesTheList() throws Exception {
        ApiServer.restart();
        AlarmUsersActivity list = openList(Screens.home(), R.id.impact_alarm);
        Screens.click(row(list, 0).findViewById(R.id.deal_with));
        AlarmDisposeActivity dispose = (AlarmDisposeActivity) Screens.next();
        // This restart comes after the dispose screen opened, so its submit is refused.
        ApiServer.restart();
        ((EditText) dispose.findViewById(R.id.dispose_content)).setText("已电话联系车主");
        Screens.click(dispose.findViewById(R.id.submit_btn));
        ApiServer.waitFor(() -> ShadowToast.getLatestToast() != null);
        assertEquals("登录已失效，请重新登录", ShadowToast.getTextOfLatestToast());
        Screens.idleFor(500);
        // A refused submit keeps the dispose screen open for another try.
        assertFalse(dispose.isFinishing());

        ShadowToast.reset();
        // With the server stopped, the reload cannot connect; the finally block starts it again
        // even if the wait fails, so later tests have a server.
        ApiServer.stop();
        try {
            pull(list, false);
            ApiServer.waitFor(() -> ShadowToast.getLatestToast() != null);
        } finally {
            ApiServer.start();
        }
        assertEquals("网络不可达", ShadowToast.getTextOfLatestToast());
        // A failed reload clears the rows and shows no_message.
        assertEquals(0, listView(list).getCount());
        assertEquals(View.VISIBLE, list.findViewById(R.id.no_message).getVisibility());
    }

    @Test
    public void refusedStorageAsksAgainWithAReasonAndEmptyLogGetsTheDefaultText() throws Exception {
        ApiServer.restart();
        // About is opened directly, with no sign-in, since only the permission path and the
        // version dialog are checked.
        AboutActivity about = (AboutActivity) Screens.open(new Intent(app, AboutActivity.class));
        String[] storage = {Manifest.permission.READ_EXTERNAL_STORAGE};
        // Refused with "don't ask again": only the way to the settings is left.
        Screens.click(about.findViewById(R.id.version_check));
        about.onRequestPermissionsResult(0, storage, new int[]{PackageManager.PERMISSION_DENIED});
        // The message is default_warn_text filled with the storage permission's display name.
        assertEquals(app.getString(R.string.default_warn_text, app.getString(R.string.storage_permission)),
                text(ShadowDialog.getLatestDialog().getWindow().getDecorView(), android.R.id.message));

        // Refused once before: a reason first; cancel gives the denial toast, go on asks the system again.
        shadowOf(app.getPackageManager()).setShouldShowRequestPermissionRationale(storage[0], true);
        Screens.click(about.findViewById(R.id.version_check));
        Screens.click(reason().getButton(DialogInterface.BUTTON_NEGATIVE));
        assertEquals(app.getString(R.string.storage_permission_denied), ShadowToast.getTextOfLatestToast());
        // The last request is kept so that the test can show that confirming the reason issues a
        // new request.
        Object asked = shadowOf(about).getLastRequestedPermission();
        Screens.click(about.findViewById(R.id.version_check));
        Screens.click(reason().getButton(DialogInterface.BUTTON_POSITIVE));
        assertNotSame(asked, shadowOf(about).getLastRequestedPermission());
        assertEquals(storage[0], shadowOf(about).getLastRequestedPermission().requestedPermissions[0]);

        // An empty description on the server must appear as default_version_desc in the update
        // dialog.
        serverState().getAsJsonObject("version").addProperty("desc", "");
        shadowOf(app).grantPermissions(storage);
        ShadowAlertDialog.reset();
        about.onRequestPermissionsResult(0, storage, new int[]{PackageManager.PERMISSION_GRANTED});
        ApiServer.waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        assertEquals(app.getString(R.string.default_version_desc), shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
    }

    /**
     * Returns the latest dialog as the rationale dialog, after checking that it carries the
     * permission_warn message; unlike the update dialog, it is a support AlertDialog.
     */
    private static android.support.v7.app.AlertDialog reason() {
        android.support.v7.app.AlertDialog dialog = (android.support.v7.app.AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.permission_warn),
                text(dialog.getWindow().getDecorView(), android.R.id.message));
        return dialog;
    }

    /**
     * Taps a home tile, opens the list it started and waits for the first rows; the extra 100 ms
     * lets the rows lay out so row() can find them.
     */
    private static AlarmUsersActivity openList(MainActivity home, int tile) throws Exception {
        Screens.click(home.findViewById(tile));
        AlarmUsersActivity list = (AlarmUsersActivity) Screens.next();
        ApiServer.waitFor(() -> listView(list).getCount() > 0);
        Screens.idleFor(100);
        return list;
    }

    /** The list row at a position, laid out on screen. */
    private static View row(Activity list, int position) {
        ListView rows = listView(list);
        // getChildAt counts from the first visible row, so a position that is out of sight gives
        // null.
        return rows.getChildAt(position - rows.getFirstVisiblePosition());
    }

    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    private static ListView listView(Activity list) {
        return list.findViewById(R.id.list_view);
    }

    /** A finger drags on the list: up after scrolling to its end, or down at its top. */
    private static void pull(Activity list, boolean up) {
        ListView rows = listView(list);
        // Scrolls to the last row for a pull-up or to the first for a pull-down, so the drag
        // happens at the list's edge.
        rows.setSelection(up ? rows.getCount() - 1 : 0);
        Screens.idleFor(100);
        View frame = list.findViewById(R.id.ptr_classic_header_rotate_view);
        // The drag runs from 10 px inside one edge to 10 px inside the other; for example, a 1000
        // px tall view dragged up goes from y 990 to y 10.
        float x = frame.getWidth() / 2f, from = up ? frame.getHeight() - 10f : 10f, to = up ? 10f : frame.getHeight() - 10f;
        long now = SystemClock.uptimeMillis();
        // Down, a midway move and up, 50 ms apart and sharing one down time, so they form a single
        // gesture.
        frame.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, from, 0));
        frame.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_MOVE, x, (from + to) / 2, 0));
        frame.dispatchTouchEvent(MotionEvent.obtain(now, now + 100, MotionEvent.ACTION_UP, x, to, 0));
        Screens.idleFor(100);
    }

    /** The backend stand-in's live state (its seed plus what the calls changed). */
    private static JsonObject serverState() throws Exception {
        // The static server field is read with a null owner, then backend and state are read off
        // each object's runtime class.
        Object server = field(ApiServer.class, null, "server");
        Object backend = field(server.getClass(), server, "backend");
        return (JsonObject) field(backend.getClass(), backend, "state");
    }

    private static Object field(Class<?> type, Object owner, String name) throws Exception {
        // getDeclaredField finds only fields declared on that exact class, not inherited ones, and
        // setAccessible lets private fields be read.
        Field field = type.getDeclaredField(name);
        field.setAccessible(true);
        return field.get(owner);
    }
}
