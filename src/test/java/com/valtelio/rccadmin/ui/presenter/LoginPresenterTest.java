/*
 * Drives LoginPresenter against the ApiServer test server under Robolectric and checks which view
 * callbacks arrive, in what order, and that each one arrives on the main looper. Each test builds
 * a fresh RecordingView and presenter and calls login. It then polls with runWorkers, which sleeps
 * and drains the main looper so that results posted back from other threads reach the view. The
 * unreachable-server test stops the shared server and must restart it so the tests after it still
 * have one. A good login is also checked against the shared preferences and BaseModel's api
 * manager.
 */
package com.valtelio.rccadmin.ui.presenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import android.content.Context;

import com.valtelio.rccadmin.ApiServer;
import com.valtelio.rccadmin.base.BaseModel;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class LoginPresenterTest {

    /** Records what the presenter tells it, and whether that came on the main looper. */
    private static class RecordingView implements LoginContract.LoginView {
        /**
         * Entries in call order; tests compare its toString, e.g. "[userNameEmpty,
         * passwordEmpty]", so an extra, reordered or off-looper call fails the assertion.
         */
        final List<String> told = new ArrayList<>();

        private void record(String what) {
            // The test thread owns the main looper here, so a callback made directly on a worker
            // thread gets the suffix and no longer matches.
            told.add(what + (Looper.myLooper() == Looper.getMainLooper() ? "" : " off the main looper"));
        }

        @Override public void showUserNameEmpty() { record("userNameEmpty"); }
        @Override public void showPasswordEmpty() { record("passwordEmpty"); }
        @Override public void showError(String msg) { record("error " + msg); }
        @Override public void onLoginSuccess() { record("success"); }
    }

    /** RccApiImpl reads the address once, so it is set before any test builds a model. */
    @BeforeClass
    public static void startServer() throws Exception {
        ApiServer.start();
    }

    /** Waits for the worker threads while running what they post to the main looper. */
    private static void runWorkers(RecordingView view, int answers, int millis) throws InterruptedException {
        // Polls in 20 ms steps for at most millis / 20 rounds, stopping early once answers entries
        // exist; e.g. 5000 gives 250 rounds, about 5 s. idle() runs what workers posted, which
        // nothing else drives.
        for (int i = 0; i < millis / 20 && view.told.size() < answers; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void emptyUserNameOrPasswordIsToldAndNothingIsSent() throws Exception {
        RecordingView view = new RecordingView();
        LoginPresenter presenter = new LoginPresenter(RuntimeEnvironment.getApplication(), view);

        // Both empty checks are expected to report at once, giving two entries; asking for three
        // makes runWorkers wait the full 1000 ms, so any request that was sent would appear as an
        // extra entry.
        presenter.login("", "secret");
        presenter.login("admin", "");
        // A request sent to the closed port would come back as an error at once.
        runWorkers(view, 3, 1000);

        assertEquals("[userNameEmpty, passwordEmpty]", view.told.toString());
    }

    @Test
    public void unreachableServerEndsInNetworkErrorOnTheMainLooper() throws Exception {
        RecordingView view = new RecordingView();
        // Restarted in finally, so even a failing login or wait leaves the server up for the
        // following tests.
        ApiServer.stop();
        try {
            new LoginPresenter(RuntimeEnvironment.getApplication(), view).login("admin", "secret");
            runWorkers(view, 1, 5000);
        } finally {
            ApiServer.start();
        }

        assertEquals("[error 网络不可达]", view.told.toString());
    }

    @Test
    public void goodLoginStoresTheTokenTheClientSends() throws Exception {
        RecordingView view = new RecordingView();
        Context context = RuntimeEnvironment.getApplication();
        new LoginPresenter(context, view).login("admin", "123456");

        runWorkers(view, 1, 5000);

        assertEquals("[success]", view.told.toString());
        // The "" default makes a missing key fail assertNotEquals; the stored token must then
        // equal the one the api manager holds.
        String token = context.getSharedPreferences("login_state", Context.MODE_PRIVATE).getString("api_token", "");
        assertNotEquals("", token);
        assertEquals(token, BaseModel.getApiManager().getToken());
    }

    @Test
    public void wrongPasswordShowsTheServersMessage() throws Exception {
        RecordingView view = new RecordingView();
        new LoginPresenter(RuntimeEnvironment.getApplication(), view).login("admin", "654321");

        runWorkers(view, 1, 5000);

        assertEquals("[error 用户名或密码错误]", view.told.toString());
    }
}
