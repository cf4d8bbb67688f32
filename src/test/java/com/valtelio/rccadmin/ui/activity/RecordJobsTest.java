/*
 * Tests the record screens reached from the report lists: the insurance, inspection and
 * maintenance histories, a read-only maintenance detail, and the add-maintenance and add-mend
 * forms. Each test restarts ApiServer, signs in through Screens.home, and reaches a screen through
 * a tile and a row button or by opening it with a car_info_id extra. pull drags a list and then
 * waits until its adapter reports a change or a toast appears, so a test can assert right after
 * it. A server restart mid-test makes the app's requests be refused, which drives the error cases.
 */
package com.valtelio.rccadmin.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.database.DataSetObserver;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import com.valtelio.rccadmin.ApiServer;
import com.valtelio.rccadmin.R;
import com.valtelio.rccadmin.Screens;
import com.valtelio.rccadmin.base.BaseModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.HashMap;

/** Jobs 11 to 15: insurance and inspection history, maintenance history and its add, mend history and its add. */
@RunWith(RobolectricTestRunner.class)
public class RecordJobsTest {

    @Test
    public void insuranceAndInspectionRowsOpenTheirHistoryAndLoadMoreAsksTheNextPage() throws Exception {
        ApiServer.restart();
        Activity home = Screens.home();
        // Index 0 opens the first insurance row's record list.
        Activity insurance = history(home, R.id.insurance_report, 0);
        assertEquals("保险历史", text(insurance, R.id.title));
        ListView list = insurance.findViewById(R.id.list_view);
        assertEquals(2, list.getCount());
        assertEquals("保险公司：中国人保", text(row(list, 0), R.id.insurance_cpy));
        // Page 1 holds both records: the next page is empty, so the rows stay and no page repeats.
        pull(insurance, -300);
        assertEquals("没有更多数据了", ShadowToast.getTextOfLatestToast());
        assertEquals(2, list.getCount());

        Activity inspection = history(home, R.id.inspection_report, 0);
        assertEquals("年检历史", text(inspection, R.id.title));
        ListView rows = inspection.findViewById(R.id.list_view);
        // Inspection rows share the insurance row layout but hide the company line.
        assertEquals(View.GONE, row(rows, 0).findViewById(R.id.insurance_cpy).getVisibility());
        assertEquals("年检周期：2年", text(row(rows, 0), R.id.insurance_start));
    }

    @Test
    public void maintainRowListsTheCarsRecordsAndOneOpensReadOnly() throws Exception {
        ApiServer.restart();
        Activity history = history(Screens.home(), R.id.maintain_report, 0);
        assertEquals("保养历史", text(history, R.id.title));
        ListView list = history.findViewById(R.id.list_view);
        assertEquals(2, list.getCount());
        assertEquals("30000", text(row(list, 0), R.id.mtn_mileage));

        // Clicks row view 1 with position 1 and id 1, which opens that record's detail.
        list.performItemClick(row(list, 1), 1, 1);
        Activity detail = Screens.next();
        assertEquals("保养详情", text(detail, R.id.title));
        assertEquals("25100", text(detail, R.id.maintain_mileage));
        // The spinner's selected item is compared as the shown string.
        assertEquals("5000", ((Spinner) detail.findViewById(R.id.mileage_interval)).getSelectedItem());
        CheckBox wiper = detail.findViewById(R.id.wiper_blade);
        assertTrue(wiper.isChecked());
        // Read-only shows in four ways: checkboxes disabled, mileage not focusable, and the save
        // button hidden.
        assertFalse(wiper.isEnabled());
        assertFalse(((CheckBox) detail.findViewById(R.id.air_filter)).isChecked());
        assertFalse(detail.findViewById(R.id.maintain_mileage).isFocusable());
        assertEquals(View.GONE, detail.findViewById(R.id.right_btn).getVisibility());
    }

    @Test
    public void addMaintainFromUserDetailsNeedsMileageAndLandsInHistory() throws Exception {
        ApiServer.restart();
        Activity details = userDetails(Screens.home());
        Screens.click(details.findViewById(R.id.add_maintain));
        Activity add = Screens.next();
        // If the latest dialog is the same object after the tap, no submit dialog was opened.
        Dialog before = ShadowDialog.getLatestDialog();
        Screens.click(add.findViewById(R.id.right_btn));
        assertEquals("请输入保养里程", ShadowToast.getTextOfLatestToast());
        assertSame("no submit started", before, ShadowDialog.getLatestDialog());
        assertFalse(add.isFinishing());

        ((EditText) add.findViewById(R.id.maintain_mileage)).setText("36000");
        ((Spinner) add.findViewById(R.id.time_interval)).setSelection(2);
        Screens.click(add.findViewById(R.id.spark_plug));
        Screens.click(add.findViewById(R.id.right_btn));
        // A save the server accepts finishes the form, so its finishing flag is what the test
        // waits on.
        ApiServer.waitFor(add::isFinishing);
        assertEquals("维保记录已保存", ShadowToast.getTextOfLatestToast());

        Screens.click(details.findViewById(R.id.maintain_history));
        Activity history = Screens.next();
        ApiServer.waitFor(() -> ((ListView) history.findViewById(R.id.list_view)).getCount() > 0);
        ListView list = history.findViewById(R.id.list_view);
        // The new record is the first of three rows, and the 12 comes from the time-interval
        // spinner entry selected at index 2.
        assertEquals(3, list.getCount());
        assertEquals("36000", text(row(list, 0), R.id.mtn_mileage));
        assertEquals("12", text(row(list, 0), R.id.time_interval));
    }

    @Test
    public void mendHistoryListsTheCarsMendsAndLoadMorePastTheEndKeepsThem() throws Exception {
        ApiServer.restart();
        Screens.home();
        // The mend history is opened directly with a car_info_id extra of 101.
        Activity history = mendHistory(101);
        assertEquals("整备历史", text(history, R.id.title));
        ListView list = history.findViewById(R.id.list_view);
        assertEquals(2, list.getCount());
        assertEquals("更换左前大灯灯泡", text(row(list, 0), R.id.mend_content));

        // A negative dy drags upward at the list's end, which asks for more.
        pull(history, -300);
        assertEquals("没有更多数据了", ShadowToast.getTextOfLatestToast());
        assertEquals(2, list.getCount());
        assertEquals(View.GONE, history.findViewById(R.id.no_message).getVisibility());
    }

    @Test
    public void addMendSendsNothingBlankAndStoresContentShownInMendHistory() throws Exception {
        ApiServer.restart();
        Screens.home();
        Activity add = Screens.open(new Intent(RuntimeEnvironment.getApplication(), AddMendActivity.class)
                .putExtra("car_info_id", 101));
        ((EditText) add.findViewById(R.id.mend_content)).setText("   ");
        Dialog before = ShadowDialog.getLatestDialog();
        Screens.click(add.findViewById(R.id.right_btn));
        // Blank content counts as empty: no dialog opens and the form stays.
        assertSame("no submit started", before, ShadowDialog.getLatestDialog());
        assertFalse(add.isFinishing());

        ((EditText) add.findViewById(R.id.mend_content)).setText("更换雨刷片");
        Screens.click(add.findViewById(R.id.right_btn));
        ApiServer.waitFor(add::isFinishing);
        assertEquals("维修记录已保存", ShadowToast.getTextOfLatestToast());

        ListView list = mendHistory(101).findViewById(R.id.list_view);
        assertEquals(3, list.getCount());
        assertEquals("更换雨刷片", text(row(list, 0), R.id.mend_content));
    }

    @Test
    public void addScreensShowTheServersRefusalAndKeepTheForm() throws Exception {
        ApiServer.restart();
        Activity details = userDetails(Screens.home());
        Screens.click(details.findViewById(R.id.add_maintain));
        Activity maintain = Screens.next();
        ((EditText) maintain.findViewById(R.id.maintain_mileage)).setText("36000");
        Activity mend = Screens.open(new Intent(RuntimeEnvironment.getApplication(), AddMendActivity.class)
                .putExtra("car_info_id", 101));
        ((EditText) mend.findViewById(R.id.mend_content)).setText("更换雨刷片");
        // A fresh server has forgotten the session: each save gets its refusal.
        ApiServer.restart();
        for (Activity add : new Activity[]{maintain, mend}) {
            // Reset for each form, so the wait sees this form's toast and not the previous one's.
            ShadowToast.reset();
            Screens.click(add.findViewById(R.id.right_btn));
            ApiServer.waitFor(() -> ShadowToast.getLatestToast() != null);
            assertEquals("登录已失效，请重新登录", ShadowToast.getTextOfLatestToast());
            // After the refusal the submit dialog is closed, while the form stays open with its
            // input.
            assertFalse(ShadowDialog.getLatestDialog().isShowing());
            assertFalse(add.isFinishing());
        }
    }

    @Test
    public void historiesKeepRowsOnAFailedLoadMoreAndEmptyOnAFailedReload() throws Exception {
        ApiServer.restart();
        Activity home = Screens.home();
        // The server has no mend records for car_info_id 103, so the first load itself ends with
        // the no-more toast and the empty view.
        Activity none = Screens.open(new Intent(RuntimeEnvironment.getApplication(), MendHistoryActivity.class)
                .putExtra("car_info_id", 103));
        ApiServer.waitFor(() -> ShadowToast.getLatestToast() != null);
        assertEquals("没有更多数据了", ShadowToast.getTextOfLatestToast());
        assertEquals(View.VISIBLE, none.findViewById(R.id.no_message).getVisibility());

        // The fourth insurance row's history is longer than one page: 10 rows now, and 11 once the
        // next page loads.
        Activity insurance = history(home, R.id.insurance_report, 3);
        ListView records = insurance.findViewById(R.id.list_view);
        assertEquals(10, records.getCount());
        Activity history = history(home, R.id.maintain_report, 0);
        ListView list = history.findViewById(R.id.list_view);
        // A load-more past the end keeps the 2 rows, and the reload below gives the same 2,
        // replacing rather than appending.
        pull(history, -300);
        assertEquals(2, list.getCount());
        pull(history, 300);
        assertEquals("a reload replaces the rows", 2, list.getCount());
        assertEquals(View.GONE, history.findViewById(R.id.no_message).getVisibility());
        // After this restart the reload is refused, which empties the list and shows no_message.
        ApiServer.restart();
        pull(history, 300);
        assertEquals("登录已失效，请重新登录", ShadowToast.getTextOfLatestToast());
        assertEquals(0, list.getCount());
        assertEquals(View.VISIBLE, history.findViewById(R.id.no_message).getVisibility());

        // The page whose load-more failed is the one the next load-more asks for.
        pull(insurance, -300);
        assertEquals("登录已失效，请重新登录", ShadowToast.getTextOfLatestToast());
        // Signs in again through the app's API manager directly and waits for its token to change,
        // so the next load-more is accepted.
        String lost = BaseModel.getApiManager().getToken();
        BaseModel.getApiManager().login("admin", "123456", "", new HashMap(), null);
        ApiServer.waitFor(() -> !lost.equals(BaseModel.getApiManager().getToken()));
        pull(insurance, -300);
        // 11 shows that the page whose load failed was asked for again, rather than the page after
        // it.
        assertEquals(11, records.getCount());
    }

    /** From home: a tile, then the history button of the row at index. */
    private static Activity history(Activity home, int tile, int index) throws Exception {
        // Taps the tile and waits for the user list before picking a row.
        ListView users = alarmUsers(home, tile);
        Screens.click(row(users, index).findViewById(R.id.alarm_map));
        Activity history = Screens.next();
        // The history loads asynchronously, so the test waits for its first rows.
        ApiServer.waitFor(() -> ((ListView) history.findViewById(R.id.list_view)).getCount() > 0);
        return history;
    }

    private static ListView alarmUsers(Activity home, int tile) throws Exception {
        Screens.click(home.findViewById(tile));
        // Only the started screen's list is kept; the screen itself is reached again through the
        // list.
        ListView users = Screens.next().findViewById(R.id.list_view);
        ApiServer.waitFor(() -> users.getCount() > 0);
        return users;
    }

    /** The first maintenance row's user details, loaded. */
    private static Activity userDetails(Activity home) throws Exception {
        Screens.click(row(alarmUsers(home, R.id.maintain_report), 0).findViewById(R.id.user_info));
        Activity details = Screens.next();
        // A non-empty info_license text marks the user load as done.
        ApiServer.waitFor(() -> !text(details, R.id.info_license).isEmpty());
        return details;
    }

    private static Activity mendHistory(int carInfoId) throws Exception {
        Activity history = Screens.open(new Intent(RuntimeEnvironment.getApplication(), MendHistoryActivity.class)
                .putExtra("car_info_id", carInfoId));
        ApiServer.waitFor(() -> ((ListView) history.findViewById(R.id.list_view)).getCount() > 0);
        return history;
    }

    /** The row view at index, scrolled into sight. */
    private static View row(ListView list, int index) {
        // setSelection scrolls the row into view, and 100 ms of looper time lets layout run so
        // getChildAt, counted from the first visible row, finds it.
        list.setSelection(index);
        Screens.idleFor(100);
        return list.getChildAt(index - list.getFirstVisiblePosition());
    }

    /** Drags the list by dy (up when negative, down when positive), then waits for the answer. */
    private static void pull(Activity screen, float dy) throws Exception {
        View frame = screen.findViewById(R.id.ptr_classic_header_rotate_view);
        ListView list = screen.findViewById(R.id.list_view);
        // Scrolls to the end for an upward drag or to the top for a downward one.
        row(list, dy < 0 ? list.getCount() - 1 : 0);
        boolean[] shown = new boolean[1];
        // Flags any adapter change, which is how new or replaced rows are noticed.
        list.getAdapter().registerDataSetObserver(new DataSetObserver() {
            @Override
            public void onChanged() {
                shown[0] = true;
            }
        });
        // Cleared so that an older toast cannot end the wait at once.
        ShadowToast.reset();
        // Only down and up, both at time 0 and dy apart; for example, dy -300 drags from y 400 to
        // y 100.
        frame.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 400, 0));
        frame.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 10, 400 + dy, 0));
        // Ends on whichever comes first, changed rows or a toast, since each outcome of the load
        // gives one of them.
        ApiServer.waitFor(() -> shown[0] || ShadowToast.getLatestToast() != null);
    }

    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }
}
