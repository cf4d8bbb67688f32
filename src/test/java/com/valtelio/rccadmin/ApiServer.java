/*
 * Keeps one RccServer for the whole test JVM in static state and publishes its base URL as the
 * rccadmin.api system property. start is idempotent, restart swaps in a fresh server on the same
 * port, and stop requires a running server. waitFor lets a test block on an asynchronous result
 * while it pumps the Robolectric main looper, where worker threads post their callbacks.
 */
package com.valtelio.rccadmin;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.io.IOException;
import java.util.function.BooleanSupplier;

import rccserver.RccServer;

/**
 * The backend stand-in shared by the tests. RccApiImpl reads "rccadmin.api" once, so every test
 * class calls start() before it builds a model; the address then stays the same.
 */
public final class ApiServer {
    private static RccServer server;
    /**
     * 0 until the first start; after that, the port of the first server, which every later start
     * reuses.
     */
    private static int port;

    private ApiServer() {
    }

    /** Starts the server (again on the same port after stop(), with fresh seed state). */
    public static synchronized void start() throws IOException {
        // Does nothing while a server is running, so every test class may call it.
        if (server == null) {
            server = RccServer.start(port);
            port = server.getPort();
            // Because the port is reused, this property holds the same URL after every restart.
            System.setProperty("rccadmin.api", server.getBaseUrl());
        }
    }

    /** Starts it afresh from the seed, on the same port. */
    public static synchronized void restart() throws IOException {
        if (server != null) {
            stop();
        }
        start();
    }

    /**
     * Requires a running server, because server is null after a stop.
     */
    public static synchronized void stop() {
        server.stop();
        server = null;
    }

    /** Runs what the worker threads post to the main looper until done holds or 5 s pass. */
    public static void waitFor(BooleanSupplier done) throws InterruptedException {
        // 250 rounds of a 20 ms sleep give the 5 s limit; on timeout it returns without error, so
        // the caller must check the condition itself.
        for (int i = 0; i < 250 && !done.getAsBoolean(); i++) {
            Thread.sleep(20);
            // Idling the main looper runs whatever the worker threads have posted so far, so those
            // callbacks happen on this thread between checks.
            shadowOf(Looper.getMainLooper()).idle();
        }
    }
}
