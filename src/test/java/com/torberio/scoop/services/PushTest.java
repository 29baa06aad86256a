/*
 * Checks what the app tells the server: the device and its push tokens at login, and analytics
 * batches. The server's private state is read by reflection through server, userField and field,
 * and MessagingServiceTest reuses logIn from here. tearDown stops the analytics worker, when one
 * was created, before stopping the server.
 */
package com.torberio.scoop.services;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonObject;
import com.torberio.scoop.AppTestSupport;

import java.lang.reflect.Field;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stubserver.StubServer;
import unnamed.AnalyticsManager;
import unnamed.DeviceIdentity;

/** What the app tells the server about the device, its push token and its analytics. */
@RunWith(RobolectricTestRunner.class)
public class PushTest {
    static final String EMAIL = AppTestSupport.EMAIL;

    @Before
    public void setUp() throws Exception {
        AppTestSupport.startServer();
    }

    @After
    public void tearDown() {
        // The instance exists only when a test has called getInstance, so the other test has no
        // worker to stop.
        if (AnalyticsManager.instance != null) AnalyticsManager.instance.stopWorker();
        AppTestSupport.stopServer();
    }

    static void logIn() {
        assertEquals(200, AppTestSupport.logIn(EMAIL, AppTestSupport.PASSWORD));
    }

    @Test
    public void deviceAndPushTokenReachTheServerAtLogin() throws Exception {
        // The device must be registered and stored before tokens and login are tried.
        DeviceIdentity.getInstance().ensureRegistered();
        assertTrue(AppTestSupport.waitFor(DeviceIdentity::hasStoredData));
        InstanceService service = Robolectric.setupService(InstanceService.class);
        // A token that arrives before login must not be kept for the user, as the later assertion
        // checks.
        service.onNewToken("token-before-login");
        logIn();
        service.onNewToken("token-1");

        // Waits until the token sent after login appears in the user's push keys on the server.
        assertTrue(AppTestSupport.waitFor(() -> pushKeys().contains("token-1")));
        assertFalse(pushKeys().contains("token-before-login"));
        // Login must record this device's unique key on the server's user.
        assertEquals(DeviceIdentity.getUniqueKey(), userField("deviceId"));
    }

    @Test
    public void analyticsRecordsReachTheBatchEndpoint() throws Exception {
        AnalyticsManager.getInstance().recordAppOpen();

        // The list is fetched once and then watched, so the wait only works while the server keeps
        // appending to this same list object.
        List<JsonObject> batches = server("analytics");
        assertTrue(AppTestSupport.waitFor(() -> !batches.isEmpty()));
        // The first entry of app_opens in the first batch is the app open recorded above.
        JsonObject appOpen = batches.get(0).getAsJsonArray("app_opens").get(0).getAsJsonObject();
        assertEquals(AnalyticsManager.getInstance().getSessionName(), appOpen.get("session_name").getAsString());
        assertEquals(89, appOpen.get("client_id").getAsInt());
    }

    /** A field of the server's state (the stand-in keeps it private). */
    @SuppressWarnings("unchecked")
    static <T> T server(String name) throws Exception {
        // The singleton is read from a static field, hence the null receiver on the last line.
        Field instance = StubServer.class.getDeclaredField("instance");
        instance.setAccessible(true);
        Field field = StubServer.class.getDeclaredField(name);
        field.setAccessible(true);
        // The cast is unchecked, so a wrong T fails where the caller uses the value, not here.
        return (T) field.get(instance.get(null));
    }

    static Object userField(String name) throws Exception {
        // Searches all users for the test e-mail and returns null when none matches.
        Map<Integer, Object> users = server("users");
        for (Object user : users.values()) {
            if (EMAIL.equals(field(user, "email"))) return field(user, name);
        }
        return null;
    }

    @SuppressWarnings("unchecked")
    static Set<String> pushKeys() {
        try {
            // Reflection exceptions are wrapped as unchecked so that the method can be used inside
            // waitFor's lambda.
            return (Set<String>) userField("pushKeys");
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    static Object field(Object o, String name) throws Exception {
        // getDeclaredField sees only the object's own class, so fields declared in a superclass
        // are not found.
        Field f = o.getClass().getDeclaredField(name);
        f.setAccessible(true);
        return f.get(o);
    }
}
