/*
 * Handles incoming push messages, but only for a logged-in user, and routes them on whether the
 * app is in the foreground. In the background it posts a system notification whose tap opens
 * DetailActivity or BorrowedHistoryActivity. In the foreground it schedules an immediate job for
 * FirebaseSchedulerService, which shows a dialog instead. Both paths read the same data keys: type
 * selects "detail" or "auto_returned", any other type is ignored, and body, title, href,
 * watchlist_id and borrowed_id supply the rest.
 */
package com.torberio.scoop.services;

import android.app.ActivityManager;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;

import com.torberio.eperpuswl.id.penabur.smpk.R;
import com.torberio.scoop.activity.BorrowedHistoryActivity;
import com.torberio.scoop.activity.DetailActivity;
import com.firebase.jobdispatcher.FirebaseJobDispatcher;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import java.util.Map;

import unnamed.ExtraKeys;
import unnamed.UserSessionManager;
import androidx.core.app.NotificationCompat;
import com.firebase.jobdispatcher.RetryStrategy;
import com.firebase.jobdispatcher.Trigger;
import androidx.core.content.ContextCompat;
import com.firebase.jobdispatcher.GooglePlayDriver;
import com.firebase.jobdispatcher.Job;

public class MessagingService extends FirebaseMessagingService {

    /**
     * Scans the running processes for one named after this package with foreground importance; it
     * returns false when the ActivityManager is unavailable or no such process is found.
     */
    public final boolean isAppInForeground() {

        boolean isInForeground = false;

        ActivityManager activityManager = (ActivityManager) this.getSystemService(ACTIVITY_SERVICE);
        if (activityManager != null) {
            for (ActivityManager.RunningAppProcessInfo serviceInfo : activityManager.getRunningAppProcesses()) {
                if (getPackageName().equalsIgnoreCase(serviceInfo.processName) && serviceInfo.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
                    isInForeground = true;
                    break;
                }
            }
        }

        return isInForeground;
    }

    /**
     * Copies the fields the dialog needs into job extras and enqueues the job; a message with no
     * type or an unknown type schedules nothing.
     */
    public final void scheduleJob(Map<String, String> data) {

        if (!data.containsKey("type")) {
            return;
        }

        Bundle bundle = new Bundle();
        bundle.putString("body", data.get("body"));
        bundle.putString("type", data.get("type"));

        // The job tag becomes the href for detail messages and the borrowed_id for auto_returned
        // ones, so messages about the same item share a tag.
        String uniqueId = "";

        switch (data.get("type").toLowerCase()) {

            default:

                return;
            case "detail":

                bundle.putString("href", data.get("href"));
                uniqueId = data.get("href");
                break;
            case "auto_returned":

                bundle.putString("title", data.get("title"));
                uniqueId = data.get("borrowed_id");
                break;
        }

        FirebaseJobDispatcher dispatcher = new FirebaseJobDispatcher(new GooglePlayDriver(this));

        Job.Builder builder = dispatcher.newJobBuilder();
        builder.setService(FirebaseSchedulerService.class);
        builder.setTag(uniqueId);
        builder.setLifetime(2);
        // Makes the job eligible to run at once, and failed runs are retried with exponentially
        // growing delays.
        builder.setTrigger(Trigger.NOW);
        builder.setRetryStrategy(RetryStrategy.DEFAULT_EXPONENTIAL);
        builder.setConstraints(2);
        builder.setExtras(bundle);
        // mustSchedule throws when the dispatcher cannot schedule the job, rather than returning a
        // result code.
        dispatcher.mustSchedule(builder.build());
    }

    /**
     * Builds and posts a notification for detail or auto_returned messages; any other type returns
     * before anything is posted.
     */
    public final void showNotification(Map<String, String> data) {

        if (!data.containsKey("type")) {
            return;
        }

        // When the keys are missing, the body falls back to empty text and the title to a fixed
        // default.
        String body = "";
        if (data.containsKey("body")) {

            body = data.get("body");
        }
        String title = "eLibExampleJr";
        if (data.containsKey("title")) {

            title = data.get("title");
        }

        Intent intent = null;
        // Used both as the PendingIntent request code and as the notification id, so a later
        // message with the same id replaces the earlier notification and its intent.
        int notificationId = 0;
        String channelName = "";

        switch (data.get("type").toLowerCase()) {

            default:

                intent = null;
                break;
            case "detail":

                channelName = "Waitlist";
                intent = new Intent(this, DetailActivity.class);
                intent.putExtra(ExtraKeys.HREF, data.get("href"));
                // watchlist_id must be a decimal integer: "42" gives id 42, while a missing or
                // non-numeric value makes parseInt throw NumberFormatException.
                notificationId = Integer.parseInt(data.get("watchlist_id"));
                break;
            case "auto_returned":

                channelName = "Auto-return";
                intent = new Intent(this, BorrowedHistoryActivity.class);
                // borrowed_id follows the same rule, so a missing or non-numeric value throws here
                // too.
                notificationId = Integer.parseInt(data.get("borrowed_id"));
                break;
        }

        if (intent == null) {

            return;
        }

        NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

        // FLAG_UPDATE_CURRENT refreshes the extras of a matching pending intent, and FLAG_ONE_SHOT
        // lets it fire only once.
        PendingIntent pendingIntent = PendingIntent.getActivity(this, notificationId /* Request code */, intent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_ONE_SHOT);

        // Since android Oreo notification channel is needed.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {

            // The channel label serves as both id and name; creating a channel that already exists
            // keeps its settings, so this safely runs for every message.
            NotificationChannel channel = new NotificationChannel(channelName,
                    channelName,
                    NotificationManager.IMPORTANCE_DEFAULT);

            notificationManager.createNotificationChannel(channel);
        }

        Uri defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(this, channelName)
                .setSmallIcon(R.drawable.ic_notification)
                .setColor(ContextCompat.getColor(this, R.color.themeColor))
                .setContentTitle(title)
                .setAutoCancel(true)
                .setSound(defaultSoundUri)
                .setContentIntent(pendingIntent);

        // auto_returned bodies use BigTextStyle so long text can expand; every other type gets
        // plain content text.
        switch (data.get("type").toLowerCase()) {

            default:

                notificationBuilder.setContentText(body);
                break;
            case "auto_returned":

                NotificationCompat.BigTextStyle bigTextStyle = new NotificationCompat.BigTextStyle();
                bigTextStyle.bigText(body);
                notificationBuilder.setStyle(bigTextStyle);
                break;
        }

        notificationManager.notify(notificationId /* ID of notification */, notificationBuilder.build());
    }

    /**
     * The superclass runs first; after that, messages for a logged-out user are dropped.
     */
    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {

        super.onMessageReceived(remoteMessage);

        if (UserSessionManager.getInstance().isLoggedIn()) {
            // The background path posts a system notification, while the foreground path defers to
            // the scheduled job, which shows a dialog.
            if (!isAppInForeground()) {

                showNotification(remoteMessage.getData());
            } else {

                scheduleJob(remoteMessage.getData());
            }
        }
    }

}
