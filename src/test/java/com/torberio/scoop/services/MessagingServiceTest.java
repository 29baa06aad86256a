/*
 * Feeds RemoteMessages built by push straight into a MessagingService created by Robolectric, with
 * the app's foreground state set through the ActivityManager shadow. It checks what the reader
 * gets in each case. In the background there is a notification, whose content intent is sent and
 * whose started activity is read back. In the foreground there is a MaterialDialog in the current
 * activity. When signed out there is nothing. Logging in goes through PushTest.logIn against the
 * server started before each test.
 */
package com.torberio.scoop.services;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.google.firebase.messaging.RemoteMessage;
import com.torberio.scoop.activity.BorrowedHistoryActivity;
import com.torberio.scoop.activity.DetailActivity;
import com.torberio.scoop.AppTestSupport;

import java.util.Collections;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import unnamed.ExtraKeys;

/** A push handed to MessagingService as the system would, and what the reader sees of it. */
@RunWith(RobolectricTestRunner.class)
public class MessagingServiceTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final NotificationManager notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
    private MessagingService service;

    @Before
    public void setUp() throws Exception {
        AppTestSupport.startServer();
        // setupService creates the service and runs onCreate, as the system would before
        // delivering messages.
        service = Robolectric.setupService(MessagingService.class);
    }

    @After
    public void tearDown() {
        AppTestSupport.stopServer();
    }

    @Test
    public void backgroundPushShowsNotificationWhoseTapOpensItsScreen() throws Exception {
        PushTest.logIn();
        inForeground(false);
        // The two pushes carry watchlist_id 7 and borrowed_id 9. The notifications are then found
        // under ids 7 and 9, so each notification's id comes from that push's field.
        service.onMessageReceived(push("detail", "href", "http://server/items/3", "watchlist_id", "7"));
        service.onMessageReceived(push("auto_returned", "borrowed_id", "9", "title", "Returned"));

        Intent detail = tap(shadowOf(notifications).getNotification(7));
        assertEquals(DetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("http://server/items/3", detail.getStringExtra(ExtraKeys.HREF));
        assertEquals(BorrowedHistoryActivity.class.getName(), tap(shadowOf(notifications).getNotification(9)).getComponent().getClassName());
    }

    @Test
    public void signedOutReaderGetsNone() {
        inForeground(false);
        service.onMessageReceived(push("detail", "href", "http://server/items/3", "watchlist_id", "7"));
        // Without a login, no notification is posted at all.
        assertEquals(0, shadowOf(notifications).size());
    }

    @Test
    public void foregroundPushShowsItsDialogInTheCurrentActivity() throws Exception {
        PushTest.logIn();
        // A running activity is needed to host the dialog that a foreground push shows.
        Robolectric.buildActivity(Activity.class).setup();
        inForeground(true);
        service.onMessageReceived(push("detail", "href", "http://server/items/3", "watchlist_id", "7"));
        // The dialog appears only after the push has been handled, hence the wait before reading
        // it.
        AppTestSupport.waitFor(() -> ShadowDialog.getLatestDialog() != null);

        MaterialDialog dialog = (MaterialDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.getActionButton(DialogAction.POSITIVE).performClick();
        // Activities started from the dialog are recorded on the application's shadow, not the
        // activity's.
        Intent opened = shadowOf(app).getNextStartedActivity();
        assertEquals(DetailActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("http://server/items/3", opened.getStringExtra(ExtraKeys.HREF));
    }

    /**
     * Every message carries its type and the body "A message". The rest are read two at a time as
     * key then value, so an odd count throws on the last key.
     */
    private static RemoteMessage push(String type, String... pairs) {
        RemoteMessage.Builder message = new RemoteMessage.Builder("000000000000@fcm.googleapis.com")
                .addData("type", type).addData("body", "A message");
        for (int i = 0; i < pairs.length; i += 2) message.addData(pairs[i], pairs[i + 1]);
        return message.build();
    }

    /**
     * Reports a single running process named after the app's package, as foreground or cached,
     * which is what the service reads to choose a dialog or a notification.
     */
    private void inForeground(boolean foreground) {
        ActivityManager.RunningAppProcessInfo process = new ActivityManager.RunningAppProcessInfo();
        process.processName = app.getPackageName();
        process.importance = foreground ? ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND
                : ActivityManager.RunningAppProcessInfo.IMPORTANCE_CACHED;
        shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setProcesses(Collections.singletonList(process));
    }

    /** Taps the notification: sends its PendingIntent and returns the screen it starts. */
    private Intent tap(Notification notification) throws Exception {
        // send() throws if the PendingIntent was cancelled, hence the throws clause.
        notification.contentIntent.send();
        return shadowOf(app).getNextStartedActivity();
    }
}
