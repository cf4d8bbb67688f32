/*
 * Starts the app's screens under Robolectric the way Android would. launch resolves the launcher
 * intent, and open builds the named activity through its whole lifecycle. next then picks up
 * whatever activity the open screens have started since, because Robolectric records started
 * intents instead of opening them. A caller therefore moves through the app by alternating taps or
 * looper time with next. home chains these steps into the full sign-in path, and click, idleFor
 * and picture supply taps, clock time and a PNG of the current screen.
 */
package com.valtelio.rccadmin;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.EditText;

import com.valtelio.rccadmin.ui.activity.MainActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;

/**
 * Opens the app's screens the way Android would: the launcher intent first, then each screen the
 * open one asks for.
 */
public final class Screens {

    /**
     * No instances; only the static helpers are used.
     */
    private Screens() {
    }

    /** The screen the manifest names as launcher, opened through the launcher intent. */
    public static Activity launch() {
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        // resolveActivity returns null when the manifest has no launcher entry for this package,
        // and then this line throws a NullPointerException.
        ComponentName launcher = RuntimeEnvironment.getApplication().getPackageManager()
                .resolveActivity(intent, 0).getComponentInfo().getComponentName();
        // The component is set so that open can load the class by name, while the MAIN action, the
        // launcher category and the package stay on the intent.
        return open(intent.setComponent(launcher));
    }

    /** Creates, starts, resumes and shows the screen the intent names. */
    public static Activity open(Intent intent) {
        try {
            // The class comes from the intent's component, so an intent without one fails here,
            // and asSubclass throws ClassCastException for a class that is not an activity.
            Class<? extends Activity> screen = Class.forName(intent.getComponent().getClassName())
                    .asSubclass(Activity.class);
            // setup() runs create, start, post-create, resume and visible, so the returned screen
            // is laid out and its views can be found and clicked.
            return Robolectric.buildActivity(screen, intent).setup().get();
        } catch (ClassNotFoundException e) {
            // A missing class is rethrown unchecked, so callers need not declare it.
            throw new IllegalStateException(e);
        }
    }

    /** Opens the screen asked for last, or gives null when none was asked for. */
    public static Activity next() {
        // getNextStartedActivity consumes the intent it returns, unlike peek, so each started
        // screen is opened at most once.
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        return intent == null ? null : open(intent);
    }

    /** From the launcher: agrees to the privacy terms, logs in as the seed's admin, gives home. */
    public static MainActivity home() throws Exception {
        ApiServer.start();
        launch();
        // The launcher's dialog is taken as a support AlertDialog, and the cast fails if the
        // latest dialog is of another type.
        click(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
        // Three seconds of looper time let the launcher's timed work run, so the login start is
        // pending when next() is called.
        idleFor(3000);
        Activity login = next();
        // Granted before the login tap, so the tap finds the permission already held.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        ((EditText) login.findViewById(R.id.login_username)).setText("admin");
        ((EditText) login.findViewById(R.id.login_password)).setText("123456");
        click(login.findViewById(R.id.login_btn));
        // Login answers asynchronously, so this waits on a pending start with peek, which leaves
        // the intent for next() to take.
        ApiServer.waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        MainActivity home = (MainActivity) next();
        // Home's first load ends with the update check, whose dialog shows last.
        ApiServer.waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        return home;
    }

    /** Taps a view and lets the main looper run what the tap posted (ButterKnife re-enables taps there). */
    public static void click(View view) {
        view.performClick();
        // idle() runs only tasks due at the current looper time; delayed posts need idleFor.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Lets the main looper's clock run on. */
    public static void idleFor(long millis) {
        // Advances the paused main looper's clock by millis and runs every task that falls due on
        // the way, in time order.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** Draws the screen, and the dialog over it when one shows, into a PNG file. */
    public static void picture(Activity screen, String file) throws IOException {
        View decor = screen.getWindow().getDecorView();
        // The bitmap takes the decor view's laid-out size; a screen that has not been laid out has
        // width or height 0, and createBitmap throws on that.
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        decor.draw(canvas);
        // Only the latest dialog is drawn; older dialogs that are still showing are left out.
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            View top = dialog.getWindow().getDecorView();
            // Centres the dialog over the screen; for example, a 1080x1920 screen and an 800x600
            // dialog put the dialog's corner at (140, 660).
            canvas.translate((decor.getWidth() - top.getWidth()) / 2f, (decor.getHeight() - top.getHeight()) / 2f);
            top.draw(canvas);
        }
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality of 100 has no effect, and try-with-resources closes
            // the file even if compress fails.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
