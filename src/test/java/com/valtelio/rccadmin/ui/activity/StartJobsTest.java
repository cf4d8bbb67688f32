/*
 * Runs the start-up path end to end under Robolectric against ApiServer: splash with its consent
 * dialog, login, the terms page and the home screen. The server is started once for the class.
 * Tests drive views through Screens and read the results from started intents, toasts, logs and
 * shared preferences. Asynchronous replies are awaited with ApiServer.waitFor before asserting.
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
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.data.BarDataSet;
import com.valtelio.rccadmin.ApiServer;
import com.valtelio.rccadmin.R;
import com.valtelio.rccadmin.Screens;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

/** Jobs 1 to 4: first start, login, the terms page and home, from the launcher. */
@RunWith(RobolectricTestRunner.class)
public class StartJobsTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @BeforeClass
    public static void startServer() throws Exception {
        ApiServer.start();
    }

    private static AlertDialog privacyDialog() {
        // The consent dialog is the latest dialog shown by the splash; the cast fails if another
        // dialog came last.
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    @Test
    public void firstStartAsksConsentAndAgreeOpensLogin() {
        Activity splash = Screens.launch();
        assertTrue(privacyDialog().isShowing());

        TextView text = findText((ViewGroup) privacyDialog().getWindow().getDecorView(), "《用户协议》");
        Spanned spanned = (Spanned) text.getText();
        // Fires the first clickable span in the consent text directly, the link that opens the
        // terms page.
        spanned.getSpans(0, spanned.length(), ClickableSpan.class)[0].onClick(text);
        Intent web = shadowOf(app).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("用户协议", web.getStringExtra("web_title"));

        Screens.idleFor(5000);
        // Five seconds idle with the dialog unanswered must start nothing, so the splash waits for
        // consent.
        assertNull("nothing opens before consent", shadowOf(app).getNextStartedActivity());
        Screens.click(privacyDialog().getButton(DialogInterface.BUTTON_POSITIVE));
        // Agreeing starts the SDK set-up at once, shown by its log tag, before any screen change.
        assertFalse(ShadowLog.getLogsForTag("SDKInitializer").isEmpty());
        Screens.idleFor(3000);
        assertTrue(Screens.next() instanceof LoginActivity);
        // After the splash delay the login screen opens and the splash finishes itself.
        assertTrue(splash.isFinishing());
    }

    @Test
    public void disagreeClosesTheApp() {
        Activity splash = Screens.launch();
        Screens.click(privacyDialog().getButton(DialogInterface.BUTTON_NEGATIVE));
        assertTrue(splash.isFinishing());
        // Refusing finishes the splash without any SDK set-up.
        assertTrue(ShadowLog.getLogsForTag("SDKInitializer").isEmpty());
    }

    @Test
    public void loginChecksFieldsShowsServerMessageAndRemembersFields() throws Exception {
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        Activity login = Screens.open(new Intent(app, LoginActivity.class));
        EditText user = login.findViewById(R.id.login_username);
        EditText password = login.findViewById(R.id.login_password);
        Screens.click(login.findViewById(R.id.login_btn));
        // An empty username is reported as a field error on the input, not as a toast, and no
        // request is sent.
        assertEquals("用户名不能为空", String.valueOf(user.getError()));

        // Ticking auto-login here makes the next login screen fill in the fields and log in by
        // itself.
        Screens.click(login.findViewById(R.id.auto_login));
        user.setText("admin");
        password.setText("wrong");
        Screens.click(login.findViewById(R.id.login_btn));
        ApiServer.waitFor(() -> ShadowToast.getLatestToast() != null);
        assertEquals("用户名或密码错误", ShadowToast.getTextOfLatestToast());

        password.setText("123456");
        Screens.click(login.findViewById(R.id.login_btn));
        ApiServer.waitFor(() -> shadowOf(app).peekNextStartedActivity() != null);
        assertEquals(MainActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        // A successful login stores a non-empty api_token in login_state.
        assertFalse(login.getSharedPreferences("login_state", 0).getString("api_token", "").isEmpty());

        // Next time the remembered fields are filled in and sent by themselves.
        Activity again = Screens.open(new Intent(app, LoginActivity.class));
        assertEquals("123456", ((EditText) again.findViewById(R.id.login_password)).getText().toString());
        // The automatic login fires after a delay, so the looper is idled before waiting for the
        // started screen.
        Screens.idleFor(500);
        ApiServer.waitFor(() -> shadowOf(app).peekNextStartedActivity() != null);
        assertEquals(MainActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void termsPageOpensFromLoginWithItsTitle() {
        Activity login = Screens.open(new Intent(app, LoginActivity.class));
        Screens.click(login.findViewById(R.id.user_terms));
        Activity web = Screens.next();
        assertEquals("用户协议", ((TextView) web.findViewById(R.id.title)).getText().toString());
    }

    @Test
    public void homeShowsServerCountsAndChartAndExitsOnSecondBack() throws Exception {
        MainActivity home = Screens.home();
        TextView removeTile = home.findViewById(R.id.remove_alarm);
        // The count badge is the tile parent's second child; its text must parse as a positive
        // number.
        TextView badge = (TextView) ((ViewGroup) removeTile.getParent()).getChildAt(1);
        assertTrue(Integer.parseInt(badge.getText().toString()) > 0);
        // Each resume reloads the counts into the same badge.
        Dialog shown = ShadowAlertDialog.getLatestAlertDialog();
        // Calling onResume again reloads the counts; the wait ends when a new alert dialog
        // appears, marking that reload done.
        home.onResume();
        ApiServer.waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != shown);
        // Still two children after the reload, so the badge is updated in place and not added a
        // second time.
        assertEquals(2, ((ViewGroup) removeTile.getParent()).getChildCount());

        BarChart chart = home.findViewById(R.id.bar_chart);
        BarDataSet days = (BarDataSet) chart.getData().getDataSetByIndex(0);
        assertEquals(30, days.getValues().size());
        int day = 0;
        // Finds the first day with a non-zero bar; if all 30 were zero this would run past the
        // list and throw.
        while (days.getValues().get(day).getY() == 0) {
            day++;
        }
        // Taps the middle of that day's bar, one pixel above the chart bottom, e.g. day 3 on a
        // 300-pixel chart is x 105.
        float x = chart.getWidth() * (day + 0.5f) / 30;
        chart.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, chart.getHeight() - 1, 0));
        chart.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, x, chart.getHeight() - 1, 0));
        assertTrue(ShadowToast.getTextOfLatestToast().contains(String.valueOf((int) days.getValues().get(day).getY())));

        home.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertFalse(home.isFinishing());
        // The first back press only warns; a second one within the allowed time finishes home.
        home.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(home.isFinishing());
    }

    /**
     * Depth-first search returning the first TextView whose text contains part, checking each
     * child before descending into it; null if none matches.
     */
    private static TextView findText(ViewGroup group, String part) {
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            if (child instanceof TextView && ((TextView) child).getText().toString().contains(part)) {
                return (TextView) child;
            }
            if (child instanceof ViewGroup && findText((ViewGroup) child, part) != null) {
                return findText((ViewGroup) child, part);
            }
        }
        return null;
    }
}
