/*
 * Runs the app from a cold start under Robolectric with native graphics, so views really draw:
 * ApiServer first, then the launcher screen, main-looper time to get past the splash, and then
 * every screen started after it.
 */
package com.valtelio.rccadmin;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * The app's start here (README "Start"): the backend stand-in, then the launcher screen for the
 * splash time, printing each screen that opens and drawing the last one to target/screen.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {

    @Test
    public void start() throws Exception {
        ApiServer.start();
        System.out.println("backend stand-in: " + System.getProperty("rccadmin.api"));
        Activity screen = Screens.launch();
        System.out.println("screen: " + screen.getClass().getSimpleName());
        Screens.idleFor(3500);
        // Stops once no start is pending, which leaves screen on the last one opened, the one that
        // is pictured.
        for (Activity next = Screens.next(); next != null; next = Screens.next()) {
            screen = next;
            System.out.println("screen: " + screen.getClass().getSimpleName());
        }
        Screens.picture(screen, "target/screen.png");
        System.out.println("picture: target/screen.png");
    }
}
