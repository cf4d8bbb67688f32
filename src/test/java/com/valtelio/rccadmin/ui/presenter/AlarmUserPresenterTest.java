/*
 * Calls the alarm presenters directly against ApiServer, with RecordingView in place of the
 * screens. Before each test, LoginPresenter logs in. Each test then clears the record, calls a
 * presenter and waits for any callback. The view keeps every callback as a tagged string in told
 * and the last list in users, and the tests compare those.
 */
package com.valtelio.rccadmin.ui.presenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.valtelio.rccadmin.ApiServer;
import com.valtelio.rccadmin.R;
import com.valtelio.rccadmin.bean.AlarmUserListRps;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AlarmUserPresenterTest {

    /** Keeps each page of impact alarm ids, or the error text. */
    private static class RecordingView implements AlarmUserContract.AlarmUserView,
            AlarmDisposeContract.AlarmDisposeView, LoginContract.LoginView {
        /**
         * Each callback appends its tag and message, so the order of arrival is kept.
         */
        final List<String> told = new ArrayList<>();
        /**
         * Set only by showUsers; impactPage resets it to null, so an error page returns null.
         */
        List<AlarmUserListRps.UserListBean> users;

        @Override public void showUsers(List<AlarmUserListRps.UserListBean> users) {
            this.users = users;
            told.add("users");
        }
        @Override public void showError(String msg) { told.add("error " + msg); }
        @Override public void showCleanError(String msg) { told.add("clean " + msg); }
        @Override public void showSuccess(String result) { told.add("success " + result); }
        @Override public void showUserNameEmpty() { }
        @Override public void showPasswordEmpty() { }
        @Override public void onLoginSuccess() { told.add("login"); }
    }

    private final Context context = RuntimeEnvironment.getApplication();
    private final RecordingView view = new RecordingView();

    @BeforeClass
    public static void startServer() throws Exception {
        ApiServer.start();
    }

    @Before
    public void logIn() throws Exception {
        // Requires that login was the only callback, so a failed login stops each test here.
        new LoginPresenter(context, view).login("admin", "123456");
        ApiServer.waitFor(() -> !view.told.isEmpty());
        assertEquals("[login]", view.told.toString());
    }

    private List<AlarmUserListRps.UserListBean> impactPage(int page) throws Exception {
        view.told.clear();
        view.users = null;
        // Page size 10; the empty strings leave the filters open.
        new AlarmUserPresenter(context, view).getUsers(R.string.impact_alarm, "", "", page, 10, "");
        ApiServer.waitFor(() -> !view.told.isEmpty());
        return view.users;
    }

    private static String ids(List<AlarmUserListRps.UserListBean> rows) {
        StringBuilder ids = new StringBuilder();
        for (AlarmUserListRps.UserListBean row : rows) {
            // Each id is followed by a space. split drops the trailing empty part, so a full page
            // splits into 10.
            ids.append(row.getImpact().getId()).append(' ');
        }
        return ids.toString();
    }

    @Test
    public void pagesAndEndsInNoMoreData() throws Exception {
        String first = ids(impactPage(1));
        String second = ids(impactPage(2));
        assertEquals(10, first.split(" ").length);
        assertTrue(second.length() > 0);
        assertNotEquals(first, second);

        // Past the last page, the presenter reports the no-more-data error instead of users.
        impactPage(3);
        assertEquals("[error " + context.getString(R.string.no_more_data) + "]", view.told.toString());
    }

    @Test
    public void listsAskedForAllAtOnceEachAnswer() throws Exception {
        view.told.clear();
        // All eight requests are made before any wait, and each must answer once with users, so
        // none is failed or dropped.
        for (int i = 0; i < 8; i++) {
            new AlarmUserPresenter(context, view).getUsers(R.string.impact_alarm, "", "", 1, 10, "");
        }
        ApiServer.waitFor(() -> view.told.size() == 8);
        assertEquals("[users, users, users, users, users, users, users, users]", view.told.toString());
    }

    @Test
    public void disposedAlarmIsHandledInTheNextList() throws Exception {
        AlarmUserListRps.UserListBean open = null;
        // Keeps the last row on page 1 whose status is not 1.
        for (AlarmUserListRps.UserListBean row : impactPage(1)) {
            if (row.getImpact().getStatusX() != 1) {
                open = row;
            }
        }
        int alarmId = open.getImpact().getId();

        view.told.clear();
        // The first callback after disposing must be a success.
        new AlarmDisposePresenter(view).disposeAlarm(R.string.impact_alarm_dispose, alarmId, "已联系车主");
        ApiServer.waitFor(() -> !view.told.isEmpty());
        assertTrue(view.told.toString(), view.told.get(0).startsWith("success"));

        // Stays -1 if the alarm is missing from the new page 1, which fails the check against 1.
        int status = -1;
        for (AlarmUserListRps.UserListBean row : impactPage(1)) {
            if (row.getImpact().getId() == alarmId) {
                status = row.getImpact().getStatusX();
            }
        }
        assertEquals(1, status);
    }
}
