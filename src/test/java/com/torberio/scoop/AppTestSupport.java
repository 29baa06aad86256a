/*
 * Robolectric tests call these helpers around each test. The static block fixes the base URL
 * before any app class reads it, and startServer and stopServer bracket a test. waitFor,
 * nextScreen and logIn drive asynchronous app code from the test thread. Answers posted to the
 * main looper run only when Robolectric idles it, so every wait idles the looper between sleeps.
 * startServer must come before the app's singletons are used, and stopServer after, so no state or
 * unsent analytics crosses into the next test.
 */
package com.torberio.scoop;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import java.io.IOException;
import java.net.ServerSocket;
import java.net.URI;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;

import com.torberio.scoop.model.UserResponse;
import com.torberio.scoop.model.util.ApiFailureMessage;

import io.realm.Realm;
import io.realm.RealmResults;
import retrofit2.Call;
import stubserver.StubServer;
import unnamed.AnalyticsManager;
import unnamed.ApiCallback;
import unnamed.ApiClient;
import unnamed.BaseApiClient;
import unnamed.BorrowedItemRepository;
import unnamed.CatalogApi;
import unnamed.DeviceIdentity;
import unnamed.SyncRecord;
import unnamed.UpdateChecker;
import unnamed.UserSessionManager;

/**
 * Shared test helper: the stub server in-process with the app's eperpus.baseUrl pointed at it, and
 * a bounded wait for the app's background calls (OkHttp threads that post to the main looper).
 */
public final class AppTestSupport {
    /** A seeded reader (stubs/stubserver/seed.json). */
    public static final String EMAIL = "siswa@example.com";
    public static final String PASSWORD = "rahasia1";

    private AppTestSupport() {
    }

    static {
        // A free port of this run, unless the address is set: the app reads the setting once.
        if (System.getProperty("eperpus.baseUrl") == null) {
            // Port 0 lets the system choose a free port. The socket closes at once, so the stub
            // server can bind that port later.
            try (ServerSocket socket = new ServerSocket(0)) {
                System.setProperty("eperpus.baseUrl", "http://127.0.0.1:" + socket.getLocalPort() + "/");
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    /**
     * Starts the server freshly seeded, at the app's base URL: the app keeps one Retrofit,
     * built on the first base URL it reads, for the whole run. The app's singletons are dropped,
     * since they hold an earlier test's application.
     */
    public static void startServer() throws IOException {
        // The port is taken from the base URL the app already uses, so server and app agree even
        // when eperpus.baseUrl was set from outside.
        StubServer.start(URI.create(BaseApiClient.getBaseUrl()).getPort());
        // With each instance dropped, the next getInstance builds a new one for this test's
        // application.
        UserSessionManager.instance = null;
        ApiClient.instance = null;
        CatalogApi.instance = null;
        UpdateChecker.instance = null;
        DeviceIdentity.instance = null;
        BorrowedItemRepository.instance = null;
        if (AnalyticsManager.instance != null) {
            // The old sender's worker is stopped before the reference is dropped, so it can't send
            // to the new server.
            AnalyticsManager.instance.stopWorker();
            AnalyticsManager.instance = null;
        }
    }

    /**
     * Stops the server, and the app's analytics sender with the records it hasn't sent yet (they
     * stay in the in-memory Realm, and a later test's server would get them).
     */
    public static void stopServer() {
        if (AnalyticsManager.instance != null) {
            // Ends its loop without interrupting its sleep (which the app prints).
            AnalyticsManager.instance.stopped = true;
            AnalyticsManager.instance = null;
        }
        try (Realm realm = Realm.getDefaultInstance()) {
            RealmResults<SyncRecord> left = realm.where(SyncRecord.class).findAll();
            // Realm allows writes only inside a transaction. The try block closes this thread's
            // Realm instance.
            realm.executeTransaction(r -> left.deleteAllFromRealm());
        }
        StubServer.stop();
    }

    /** Runs the main looper until done holds, for at most about ten seconds; returns done. */
    public static boolean waitFor(BooleanSupplier done) {
        // 200 rounds of 50 ms give the ten seconds. The condition is checked first, so one that
        // already holds returns without sleeping.
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                // Restores the interrupt flag and stops waiting; the final check still reports the
                // state.
                Thread.currentThread().interrupt();
                break;
            }
        }
        // One last idle runs what was posted during the last sleep before done is read.
        shadowOf(Looper.getMainLooper()).idle();
        return done.getAsBoolean();
    }

    /** The intent of the next screen the activity starts, waited for; null if none comes. */
    public static Intent nextScreen(Activity activity) {
        // peek leaves the intent in place and get then takes it, so the next call sees the screen
        // after it.
        waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        return shadowOf(activity).getNextStartedActivity();
    }

    /** Logs the reader in through the app's session code; returns the status (0: no answer). */
    public static int logIn(String email, String password) {
        // null means no answer has come yet, which keeps a missing answer apart from a status of 0
        // until the wait ends.
        AtomicReference<Integer> status = new AtomicReference<>();
        UserSessionManager.getInstance().loginWithCredentials(email, password, new ApiCallback<UserResponse>() {
            @Override
            public void onStart() {
            }

            @Override
            public void onSuccess(int code, UserResponse response) {
                status.set(code);
            }

            @Override
            public void onError(int code, ApiFailureMessage failure) {
                status.set(code);
            }

            @Override
            public void onFailure(Call<?> call, Throwable t) {
                // A transport failure gives 0, the same as no answer at all.
                status.set(0);
            }
        });
        waitFor(() -> status.get() != null);
        // A timeout leaves status null, and that also returns 0.
        return status.get() == null ? 0 : status.get();
    }
}
