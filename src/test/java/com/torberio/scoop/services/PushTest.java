package com.torberio.scoop.services;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonObject;
import com.torberio.scoop.model.UserResponse;
import com.torberio.scoop.model.util.ApiFailureMessage;

import java.lang.reflect.Field;
import java.net.URI;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import retrofit2.Call;
import stubserver.StubServer;
import unnamed.AnalyticsManager;
import unnamed.ApiCallback;
import unnamed.BaseManager;
import unnamed.DeviceIdentity;
import unnamed.StringCipher;
import unnamed.UserSessionManager;

/** Issue 15: what the app tells the server about the device, its push token and its analytics. */
@RunWith(RobolectricTestRunner.class)
public class PushTest {
    static final String EMAIL = "siswa@example.com";

    @Before
    public void setUp() throws Exception {
        serve();
    }

    @After
    public void tearDown() {
        if (AnalyticsManager.instance != null) AnalyticsManager.instance.stopWorker();
        StubServer.stop();
    }

    /**
     * Starts the stub server on the port the app's one Retrofit already points at, if any, and
     * drops the session singleton that an earlier test's application left behind.
     */
    static void serve() throws Exception {
        UserSessionManager.instance = null;
        String url = System.getProperty("eperpus.baseUrl");
        StubServer.start(url == null ? 0 : URI.create(url).getPort());
        System.setProperty("eperpus.baseUrl", StubServer.baseUrl());
        StubServer.passwordDecoder = s -> StringCipher.decrypt(s, BaseManager.defaultName());
    }

    @Test
    public void deviceAndPushTokenReachTheServerAtLogin() throws Exception {
        DeviceIdentity.getInstance().ensureRegistered();
        assertTrue(waitFor(DeviceIdentity::hasStoredData));
        InstanceService service = Robolectric.setupService(InstanceService.class);
        service.onNewToken("token-before-login");
        logIn();
        service.onNewToken("token-1");

        assertTrue(waitFor(() -> pushKeys().contains("token-1")));
        assertFalse(pushKeys().contains("token-before-login"));
        assertEquals(DeviceIdentity.getUniqueKey(), userField("deviceId"));
    }

    @Test
    public void analyticsRecordsReachTheBatchEndpoint() throws Exception {
        AnalyticsManager.instance = null;
        AnalyticsManager.getInstance().recordAppOpen();

        List<JsonObject> batches = server("analytics");
        assertTrue(waitFor(() -> !batches.isEmpty()));
        JsonObject appOpen = batches.get(0).getAsJsonArray("app_opens").get(0).getAsJsonObject();
        assertEquals(AnalyticsManager.getInstance().getSessionName(), appOpen.get("session_name").getAsString());
        assertEquals(89, appOpen.get("client_id").getAsInt());
    }

    static void logIn() {
        final boolean[] done = {false};
        UserSessionManager.getInstance().loginWithCredentials(EMAIL, "rahasia1", new ApiCallback<UserResponse>() {
            public void onStart() {
            }

            public void onSuccess(int code, UserResponse user) {
                done[0] = true;
            }

            public void onError(int code, ApiFailureMessage message) {
            }

            public void onFailure(Call<?> call, Throwable t) {
            }
        });
        assertTrue(waitFor(() -> done[0]));
    }

    /** Runs the main looper until done holds, for at most about ten seconds. */
    static boolean waitFor(java.util.function.BooleanSupplier done) {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                break;
            }
        }
        return done.getAsBoolean();
    }

    /** A field of the server's state (the stand-in keeps it private). */
    @SuppressWarnings("unchecked")
    static <T> T server(String name) throws Exception {
        Field instance = StubServer.class.getDeclaredField("instance");
        instance.setAccessible(true);
        Field field = StubServer.class.getDeclaredField(name);
        field.setAccessible(true);
        return (T) field.get(instance.get(null));
    }

    static Object userField(String name) throws Exception {
        Map<Integer, Object> users = server("users");
        for (Object user : users.values()) {
            if (EMAIL.equals(field(user, "email"))) return field(user, name);
        }
        return null;
    }

    @SuppressWarnings("unchecked")
    static Set<String> pushKeys() {
        try {
            return (Set<String>) userField("pushKeys");
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    static Object field(Object o, String name) throws Exception {
        Field f = o.getClass().getDeclaredField(name);
        f.setAccessible(true);
        return f.get(o);
    }
}
