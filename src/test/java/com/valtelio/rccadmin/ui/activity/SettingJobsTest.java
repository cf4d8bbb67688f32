/*
 * Drives the settings-side screens end to end under Robolectric against the local ApiServer. Each
 * test starts from a restarted server seed and walks screens through Screens.home, open and next.
 * Outcomes are read from toasts, dialogs, started intents, shared preferences and EventBus
 * messages. Most steps wait for the asynchronous server reply with ApiServer.waitFor before
 * asserting. The onEvent subscriber fills the shared events list, and only the two
 * push-registration tests register it, each in a try/finally so no other test receives events.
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
import android.content.Intent;
import android.net.Uri;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.contrarywind.view.WheelView;
import com.google.gson.Gson;
import com.valtelio.rccadmin.ApiServer;
import com.valtelio.rccadmin.R;
import com.valtelio.rccadmin.Screens;
import com.valtelio.rccadmin.event.bus.EventMessage;
import com.valtelio.rccadmin.log.PushRegistrar;
import com.valtelio.widget.DateRangePickerDialog;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowSystemProperties;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.time.LocalDateTime;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.List;

/** Jobs 22 to 27: maintenance mode, settings, password, about and feedback, push entry and registration. */
@RunWith(RobolectricTestRunner.class)
public class SettingJobsTest {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Filled by onEvent only while a test has registered this instance on the default EventBus; a
     * new list per test instance keeps counts per test.
     */
    private final List<EventMessage<Object>> events = new ArrayList<>();

    /** Every test here starts from the seed, and leaves it for the next class (the password changes). */
    @Before
    public void seed() throws Exception {
        ApiServer.restart();
    }

    @AfterClass
    public static void seedForOthers() throws Exception {
        // Runs after the last test because the password test changes the server's stored password,
        // and other classes expect the seed credentials.
        ApiServer.restart();
    }

    @Subscribe
    public void onEvent(EventMessage<Object> message) {
        events.add(message);
    }

    @Test
    public void maintainModeShowsAndSwitchesOffThenOnWithAPickedRange() throws Exception {
        Activity search = open(Screens.home(), R.id.main_search);
        ListView users = search.findViewById(R.id.list_view);
        // Waits for the first load of the user list before searching, so the later count of one
        // reflects the search result and not an empty list.
        ApiServer.waitFor(() -> users.getCount() > 1);
        ((EditText) search.findViewById(R.id.keyword_input)).setText("李娜");
        Screens.click(search.findViewById(R.id.search_btn));
        ApiServer.waitFor(() -> users.getCount() == 1);
        users.performItemClick(null, 0, 0);
        Activity details = Screens.next();
        ApiServer.waitFor(() -> "李娜".equals(text(details, R.id.info_name)));
        Activity mode = open(details, R.id.maintain_mode);
        CheckBox modeSwitch = mode.findViewById(R.id.maintain_switch);
        View dates = mode.findViewById(R.id.date_view);
        // The seeded device opens with maintenance mode on, so the switch is checked and the date
        // row is shown once loaded.
        ApiServer.waitFor(modeSwitch::isChecked);
        assertEquals(View.VISIBLE, dates.getVisibility());
        assertTrue(text(mode, R.id.start_date).matches("\\d{4}-\\d{2}-\\d{2}"));

        Screens.click(modeSwitch);
        ApiServer.waitFor(() -> dates.getVisibility() == View.GONE);
        assertEquals("维保模式已关闭", ShadowToast.getTextOfLatestToast());
        assertFalse(modeSwitch.isChecked());

        // Turning the mode back on does not call the server directly: it opens the range picker
        // first, and only its confirm sends the request.
        Screens.click(modeSwitch);
        Dialog picker = ShadowDialog.getLatestDialog();
        assertTrue(picker.isShowing());
        Screens.click(picker.findViewById(R.id.confirm_btn));
        ApiServer.waitFor(() -> dates.getVisibility() == View.VISIBLE);
        assertEquals("维保模式已开启", ShadowToast.getTextOfLatestToast());
        assertTrue(modeSwitch.isChecked());
        String start = text(mode, R.id.start_date);
        assertTrue(start, start.matches("\\d{4}-\\d{2}-\\d{2} \\d{2}:\\d{2}:00"));
        // Both dates share the same zero-padded format, so string order matches time order.
        assertTrue(text(mode, R.id.end_date).compareTo(start) > 0);
    }

    @Test
    public void maintainSwitchGoesBackOnCancelAndOnServerError() throws Exception {
        Screens.home();
        // Opens the maintenance screen straight for device 21, skipping the search path of the
        // previous test; Screens.home runs first so the session exists.
        Activity mode = Screens.open(new Intent(app, MaintainModeActivity.class).putExtra("device_id", 21));
        CheckBox modeSwitch = mode.findViewById(R.id.maintain_switch);
        ApiServer.waitFor(modeSwitch::isChecked);
        Screens.click(modeSwitch);
        ApiServer.waitFor(() -> mode.findViewById(R.id.date_view).getVisibility() == View.GONE);

        Screens.click(modeSwitch);
        Dialog picker = ShadowDialog.getLatestDialog();
        Screens.click(picker.findViewById(R.id.cancel_btn));
        // Cancel closes the picker and puts the switch back unchecked with no server call.
        assertFalse(picker.isShowing());
        assertFalse(modeSwitch.isChecked());

        // A start a year after the end: the server refuses it.
        Screens.click(modeSwitch);
        WheelView startYear = picker.findViewById(R.id.start_year);
        // Wheel rows are taken as 36 dp high. A press at two rows down released at 0.9 rows
        // scrolls the start-year wheel up by 1.1 rows, one item on, giving a start a year later
        // than the default.
        float item = 36 * app.getResources().getDisplayMetrics().density;
        startYear.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 2 * item, 0));
        startYear.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 10, 0.9f * item, 0));
        Screens.click(picker.findViewById(R.id.confirm_btn));
        // The switch is unchecked again only after the server's error reply, so this wait covers
        // the round trip.
        ApiServer.waitFor(() -> !modeSwitch.isChecked());
        assertFalse(modeSwitch.isChecked());
        assertEquals(View.GONE, mode.findViewById(R.id.date_view).getVisibility());
    }

    @Test
    public void rangePickerWheelsKeepTheirOwnYearsAndDaysInTheChosenMonth() {
        Activity screen = Robolectric.buildActivity(Activity.class).setup().get();
        LocalDateTime now = LocalDateTime.now();
        // Hours from now to the next January 1st at the current minute, plus one so truncation by
        // HOURS.between cannot leave the end short of the new year. For example, at 22:30 on
        // December 31st the gap is 2 hours and the value is 3, an end at 01:30 next year.
        int hoursToNextYear = (int) ChronoUnit.HOURS.between(now, now.withDayOfYear(1).plusYears(1).withHour(0)) + 1;
        String[] range = new String[2];
        DateRangePickerDialog.DateRangeListener listener = new DateRangePickerDialog.DateRangeListener() {
            @Override
            public void onRangeSelected(String startTime, String endTime) {
                range[0] = startTime;
                range[1] = endTime;
            }

            @Override
            public void onRangeCancelled() {
            }
        };
        // The asserts below show the third argument sets the default end that many hours after
        // now, with the start on the current date.
        new DateRangePickerDialog(screen, listener, hoursToNextYear).show();
        Screens.click(ShadowDialog.getLatestDialog().findViewById(R.id.confirm_btn));
        assertTrue(range[0], range[0].startsWith(now.getYear() + "-"));
        assertTrue(range[1], range[1].startsWith(now.getYear() + 1 + "-"));

        // An end on the 31st moved to November is the 30th; a picked start day stays through a month change.
        LocalDateTime the31st = now.plusDays(1).withHour(12);
        while (the31st.getDayOfMonth() != 31) {
            the31st = the31st.plusDays(1);
        }
        new DateRangePickerDialog(screen, listener, (int) ChronoUnit.HOURS.between(now, the31st)).show();
        Dialog dialog = ShadowDialog.getLatestDialog();
        WheelView endMonth = dialog.findViewById(R.id.end_month);
        // Wheel items are zero-based, so index 10 is November; floorMod gives the forward
        // distance, e.g. from index 6 it drags 4 items.
        drag(endMonth, Math.floorMod(10 - endMonth.getCurrentItem(), 12));
        WheelView startDay = dialog.findViewById(R.id.start_day);
        // Picks a day five items on, kept under 28 so that day exists in every month; floorMod
        // over the wheel's item count drags forward with wrap, e.g. from index 27 the day is 4 and
        // a 31-day wheel is dragged 8.
        int day = (startDay.getCurrentItem() + 5) % 28;
        drag(startDay, Math.floorMod(day - startDay.getCurrentItem(), startDay.getAdapter().getItemsCount()));
        // Changing the start month afterwards checks that the picked day survives the month
        // change.
        drag(dialog.findViewById(R.id.start_month), 1);
        Screens.click(dialog.findViewById(R.id.confirm_btn));
        // Characters 7 to 10 of a yyyy-MM-dd string are the dash, the two-digit day and the
        // following space; the item index plus one is the day of month.
        assertEquals(range[0], String.format("-%02d ", day + 1), range[0].substring(7, 11));
        assertEquals(the31st.getYear() + "-11-30", range[1].substring(0, 10));
    }

    /** Drags a wheel on by that many items. */
    private static void drag(WheelView wheel, int items) {
        float item = 36 * wheel.getResources().getDisplayMetrics().density;
        // Presses far down the wheel so a long upward drag stays inside the event range. The
        // release is items rows higher plus one pixel to get past the row boundary, e.g. two items
        // at density 1 releases at 4927.
        wheel.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 5000, 0));
        wheel.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 10, 5000 - items * item - 1, 0));
    }

    @Test
    public void settingsItemsOpenTheirScreensAndExitConfirmsToLogin() throws Exception {
        Activity setting = open(Screens.home(), R.id.main_setting);
        // startedBy clicks and reads the intent without launching it, so the setting screen stays
        // on top for the next click.
        assertEquals(UpdatePwdActivity.class.getName(), startedBy(setting, R.id.update_pwd).getComponent().getClassName());
        assertEquals("用户协议", startedBy(setting, R.id.user_terms).getStringExtra("web_title"));
        assertEquals("隐私政策", startedBy(setting, R.id.privacy_policy).getStringExtra("web_title"));
        assertEquals(AboutActivity.class.getName(), startedBy(setting, R.id.about).getComponent().getClassName());

        Screens.click(setting.findViewById(R.id.exit));
        Dialog prompt = ShadowDialog.getLatestDialog();
        assertEquals("确定退出登录吗？", text(prompt.getWindow().getDecorView(), R.id.prompts_content));
        // The exit click only shows the confirm prompt; nothing starts until it is confirmed.
        assertNull(shadowOf(app).getNextStartedActivity());
        Screens.click(prompt.findViewById(R.id.confirm));
        assertTrue(Screens.next() instanceof LoginActivity);
    }

    @Test
    public void exitWithAutoLoginOnStaysOnLogin() throws Exception {
        MainActivity home = Screens.home();
        // What ticking 自动登录 at login leaves behind.
        home.getSharedPreferences("login_state", 0).edit().putBoolean("auto_login", true)
                .putBoolean("remember_pwd", true).apply();
        Activity setting = open(home, R.id.main_setting);
        Screens.click(setting.findViewById(R.id.exit));
        // Cancelling the prompt must start nothing and keep the user on settings.
        Screens.click(ShadowDialog.getLatestDialog().findViewById(R.id.cancel));
        assertNull(shadowOf(app).getNextStartedActivity());

        Screens.click(setting.findViewById(R.id.exit));
        Screens.click(ShadowDialog.getLatestDialog().findViewById(R.id.confirm));
        Activity login = Screens.next();
        // Gives the login screen's delayed auto-login time to fire before checking what was
        // started.
        Screens.idleFor(500);
        ApiServer.waitFor(() -> shadowOf(app).peekNextStartedActivity() != null);
        assertNull("exit must not log straight back in", shadowOf(app).getNextStartedActivity());
        // The remembered password stays filled in even though the automatic login is not taken.
        assertEquals("123456", text(login, R.id.login_password));
    }

    @Test
    public void passwordChangeLogsOutAndTheNewPasswordLogsIn() throws Exception {
        Activity update = open(open(Screens.home(), R.id.main_setting), R.id.update_pwd);
        // A wrong old password is refused by the server with its own message, and the screen stays
        // open for the next attempt.
        changePassword(update, "111111", "654321", "654321");
        assertEquals("原密码错误", ShadowToast.getTextOfLatestToast());

        changePassword(update, "123456", "654321", "654321");
        // After a successful change the app shows a logging-out dialog and only then moves on.
        ApiServer.waitFor(() -> "正在退出登录…".equals(text(ShadowDialog.getLatestDialog().getWindow().getDecorView(), R.id.loading)));
        // Nothing is started while the dialog shows; the login screen comes only after the
        // 2-second idle below.
        assertNull(shadowOf(app).getNextStartedActivity());
        Screens.idleFor(2000);
        Activity login = Screens.next();
        ((EditText) login.findViewById(R.id.login_username)).setText("admin");
        ((EditText) login.findViewById(R.id.login_password)).setText("654321");
        Screens.click(login.findViewById(R.id.login_btn));
        ApiServer.waitFor(() -> shadowOf(app).peekNextStartedActivity() != null);
        assertEquals(MainActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void passwordChecksShowTheirMessagesThenTheServersRefusal() throws Exception {
        Activity update = open(open(Screens.home(), R.id.main_setting), R.id.update_pwd);
        // A blank of one space counts as empty, so the old-password check trims before testing.
        changePassword(update, " ", "654321", "654321");
        assertEquals("原密码不能为空", ShadowToast.getTextOfLatestToast());
        changePassword(update, "123456", "654321", "");
        assertEquals("新密码不能为空", ShadowToast.getTextOfLatestToast());
        // The mismatch check compares the two new fields after both are non-empty; these three
        // cases never reach the server.
        changePassword(update, "123456", "654321", "654320");
        assertEquals("两次输入的新密码不一致", ShadowToast.getTextOfLatestToast());

        // Remembered here, then changed from elsewhere: the server has the last word.
        update.getSharedPreferences("login_state", 0).edit().putString("user_pwd", "111111").apply();
        // Clears earlier toasts so the wait below ends only on the toast from this submit.
        ShadowToast.reset();
        changePassword(update, "111111", "654321", "654321");
        ApiServer.waitFor(() -> ShadowToast.getLatestToast() != null);
        assertEquals("原密码错误", ShadowToast.getTextOfLatestToast());
        // The loading dialog shown for the request is dismissed after the refusal.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void aboutShowsVersionAndFeedbackIsSent() throws Exception {
        Activity about = open(open(Screens.home(), R.id.main_setting), R.id.about);
        // The version label is read from the app's version name, with a fixed prefix.
        assertEquals("版本号：1.0", text(about, R.id.app_version));
        Activity feedback = open(about, R.id.feedback);
        // An empty suggestion is caught before any request is sent.
        Screens.click(feedback.findViewById(R.id.commit_btn));
        assertEquals("请填写意见或建议", ShadowToast.getTextOfLatestToast());

        ((EditText) feedback.findViewById(R.id.suggestion_view)).setText("轨迹回放希望能导出");
        ((EditText) feedback.findViewById(R.id.email_view)).setText("ops@example.com");
        Screens.click(feedback.findViewById(R.id.commit_btn));
        // A successful submit closes the feedback screen, and the success toast is shown.
        ApiServer.waitFor(feedback::isFinishing);
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void feedbackNeedsContactAndKeepsTheTextWhenTheServerRefuses() throws Exception {
        Activity feedback = open(open(open(Screens.home(), R.id.main_setting), R.id.about), R.id.feedback);
        ((EditText) feedback.findViewById(R.id.suggestion_view)).setText("轨迹回放希望能导出");
        Screens.click(feedback.findViewById(R.id.commit_btn));
        assertEquals("请填写联系方式", ShadowToast.getTextOfLatestToast());

        // Restarting the server drops the session made by Screens.home, so the app's token is no
        // longer accepted and the submit fails as an expired login.
        ApiServer.restart();
        ((EditText) feedback.findViewById(R.id.email_view)).setText("ops@example.com");
        Screens.click(feedback.findViewById(R.id.commit_btn));
        // Waits until the toast changes from the earlier contact check, which marks the server's
        // reply.
        ApiServer.waitFor(() -> !"请填写联系方式".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("登录已失效，请重新登录", ShadowToast.getTextOfLatestToast());
        assertFalse(feedback.isFinishing());
        // A refused submit keeps the screen open and the typed text intact for a retry.
        assertEquals("轨迹回放希望能导出", text(feedback, R.id.suggestion_view));
    }

    @Test
    public void pushEntryOpensItsAlarmListWhileHomeLives() throws Exception {
        Screens.home();
        // Pairs each push alarm type with the title resource the alarm list screen must receive.
        int[][] kinds = {{106, R.string.impact_alarm}, {105, R.string.remove_alarm},
                {108, R.string.roll_alarm}, {117, R.string.fault_alarm}};
        for (int[] kind : kinds) {
            Activity entry = Screens.open(pushIntent(kind[0]));
            // The push entry screen only routes: it finishes itself and starts the list.
            assertTrue(entry.isFinishing());
            Intent list = shadowOf(app).getNextStartedActivity();
            assertEquals(AlarmUsersActivity.class.getName(), list.getComponent().getClassName());
            assertEquals(kind[1], list.getIntExtra("title", 0));
            // The type is also stored under push_msg_type in login_state, overwritten on each
            // push.
            assertEquals(kind[0], app.getSharedPreferences("login_state", 0).getInt("push_msg_type", 0));
        }
    }

    @Test
    public void pushEntryWithoutHomeOpensLoginFromWhichHomeStarts() throws Exception {
        // A process started for the push: the splash screen, and the push set-up in it, never ran.
        ReflectionHelpers.setStaticField(PushRegistrar.class, "romName", null);
        Screens.open(pushIntent(117));
        Activity login = Screens.next();
        assertTrue(login instanceof LoginActivity);
        // With no home running the type is stored first, so it survives the detour through login.
        assertEquals(117, app.getSharedPreferences("login_state", 0).getInt("push_msg_type", 0));

        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        ((EditText) login.findViewById(R.id.login_username)).setText("admin");
        ((EditText) login.findViewById(R.id.login_password)).setText("123456");
        Screens.click(login.findViewById(R.id.login_btn));
        ApiServer.waitFor(() -> shadowOf(app).peekNextStartedActivity() != null);
        assertTrue(Screens.next() instanceof MainActivity);
        // Home's first load ends with the update dialog.
        ApiServer.waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());
    }

    @Test
    public void homeRegistersBaiduPushAndItsReceiverPostsTheChannel() throws Exception {
        EventBus.getDefault().register(this);
        try {
            Screens.home();
            // Waits for the first event; the finally block unregisters even if the wait fails, so
            // no later test receives events.
            ApiServer.waitFor(() -> !events.isEmpty());
        } finally {
            EventBus.getDefault().unregister(this);
        }
        // Exactly one registration event is posted, carrying the channel id that the receiver
        // stored in baidu_push.
        assertEquals(1, events.size());
        assertEquals(pushed(app.getSharedPreferences("baidu_push", 0).getString("channel_id", null), 2),
                new Gson().toJson(events.get(0)));
    }

    @Test
    public void eachMakeRegistersWithItsOwnPushService() {
        EventBus.getDefault().register(this);
        try {
            // Each override picks a different push service; the MIUI property is cleared again
            // before the manufacturer is changed so it no longer takes precedence.
            ShadowSystemProperties.override("ro.miui.ui.version.name", "V12");
            registerPush();
            ShadowSystemProperties.override("ro.miui.ui.version.name", "");
            ShadowBuild.setManufacturer("vivo");
            registerPush();
            ShadowBuild.setManufacturer("OPPO");
            registerPush();
            // This registration posts no event; it is checked only by its single HmsMessaging log
            // entry, which is why three events are expected for four registrations.
            ShadowSystemProperties.override("ro.build.version.emui", "EmotionUI_10");
            registerPush();
        } finally {
            EventBus.getDefault().unregister(this);
            // Clears the stored ROM name so the value produced under these overrides is not left
            // for later tests.
            ReflectionHelpers.setStaticField(PushRegistrar.class, "romName", null);
        }
        Gson gson = new Gson();
        assertEquals(3, events.size());
        assertEquals(pushed(app.getSharedPreferences("mi_push", 0).getString("reg_id", null), 3), gson.toJson(events.get(0)));
        assertEquals(pushed(app.getSharedPreferences("vivo_push", 0).getString("token", null), 8), gson.toJson(events.get(1)));
        assertEquals(pushed(app.getSharedPreferences("heytap_push", 0).getString("register_id", null), 7), gson.toJson(events.get(2)));
        assertEquals(1, ShadowLog.getLogsForTag("HmsMessaging").size());
    }

    /**
     * Sets up and registers in that order, then idles the main looper so posted callbacks and
     * their EventBus posts run before the next make is set.
     */
    private void registerPush() {
        PushRegistrar.initPush(app);
        PushRegistrar.registerPush(app);
        Screens.idleFor(0);
    }

    private static String pushed(String token, int type) {
        // Builds the exact JSON Gson gives for the expected EventMessage, so field order matters;
        // e.g. token abc with type 2 gives a pushToken of abc and pushType 2 with code 1001.
        return "{\"code\":1001,\"data\":{\"pushToken\":\"" + token + "\",\"pushType\":" + type + ",\"userType\":0}}";
    }

    private Intent pushIntent(int type) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("rccadmin://push/alarm?type=" + type))
                .setPackage(app.getPackageName());
        // Resolves which activity in this package handles the push deep link and makes the intent
        // explicit with it; a manifest without that handler makes resolveActivity return null
        // here.
        return intent.setComponent(app.getPackageManager().resolveActivity(intent, 0).getComponentInfo().getComponentName());
    }

    private static void changePassword(Activity update, String old, String password, String again) {
        ((EditText) update.findViewById(R.id.old_password)).setText(old);
        ((EditText) update.findViewById(R.id.new_password)).setText(password);
        ((EditText) update.findViewById(R.id.password_again)).setText(again);
        Screens.click(update.findViewById(R.id.confirm_btn));
    }

    /** Taps the view and opens the screen the tap asked for. */
    private static Activity open(Activity from, int id) {
        Screens.click(from.findViewById(id));
        // Returns the next started activity brought up by Screens.next, so the click must start
        // exactly the screen the caller expects.
        return Screens.next();
    }

    private Intent startedBy(Activity from, int id) {
        Screens.click(from.findViewById(id));
        // Takes the started intent off the queue without launching it, leaving the current screen
        // in front.
        return shadowOf(app).getNextStartedActivity();
    }

    private static String text(Activity screen, int id) {
        // Searches from the window's decor view, so views in any part of the screen's layout can
        // be found.
        return text(screen.getWindow().getDecorView(), id);
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }
}
