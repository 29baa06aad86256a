package com.torberio.scoop;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import java.io.IOException;
import java.util.function.BooleanSupplier;

import stubserver.StubServer;

/**
 * Shared test helper: the stub server in-process with the app's eperpus.baseUrl pointed at it, and
 * a bounded wait for the app's background calls (OkHttp threads that post to the main looper).
 */
public final class AppTestSupport {
    /** A seeded reader (stubs/stubserver/seed.json). */
    public static final String EMAIL = "siswa@example.com";
    public static final String PASSWORD = "rahasia1";

    private static int port;

    private AppTestSupport() {
    }

    /**
     * Starts the server freshly seeded. The port stays the same across tests, because the app keeps
     * one Retrofit, built on the first base URL it reads, for the whole run.
     */
    public static void startServer() throws IOException {
        port = StubServer.start(port);
        System.setProperty("eperpus.baseUrl", StubServer.baseUrl());
    }

    public static void stopServer() {
        StubServer.stop();
    }

    /** Runs the main looper until done holds, for at most about ten seconds; returns done. */
    public static boolean waitFor(BooleanSupplier done) {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                break;
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
        return done.getAsBoolean();
    }

    /** The intent of the next screen the activity starts, waited for; null if none comes. */
    public static Intent nextScreen(Activity activity) {
        waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        return shadowOf(activity).getNextStartedActivity();
    }
}
