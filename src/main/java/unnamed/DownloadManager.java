/*
 * Posts download notifications through a lazily created shared instance. Per-item start, progress
 * and saving notices use caller-chosen ids and one reused progress builder. Finished items fold
 * into a single summary at id 0, built from a second builder, and downloadedCount is the number
 * that summary shows. Both builders are changed in place, so settings from one call carry into
 * later calls unless those calls overwrite them.
 */
package unnamed;
import androidx.core.app.NotificationCompat;
import androidx.core.content.ContextCompat;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.service.notification.StatusBarNotification;

import com.torberio.eperpuswl.id.penabur.smpk.R;
import com.torberio.scoop.activity.LibraryActivity;
import com.torberio.scoop.application.AppDelegate;

public class DownloadManager{
    public static DownloadManager _instance;
    /**
     * Count shown in the summary at id 0; onItemDownloaded raises it, and showDownloadComplete
     * lowers it only while it is above 1.
     */
    public int downloadedCount = 0;
    /**
     * Field initializers run in declaration order, so context is set before notificationManager
     * reads it and before the constructor body runs.
     */
    public Context context = AppDelegate.getAppContext();
    public NotificationManager notificationManager =
            (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
    public NotificationCompat.Builder progressBuilder;
    public NotificationCompat.Builder completeBuilder;
    /**
     * Each string is both the channel id and the visible channel name; the builders use the same
     * ids, so on Android O and later their notifications go to these channels.
     */
    private final static String DOWNLOAD_PROGRESS = "Download progress";
    private final static String DOWNLOAD_COMPLETE = "Download complete";

    public static synchronized DownloadManager getInstance() {
        if (_instance==null) {
            _instance = new DownloadManager();
        }
        return _instance;
    }

    public DownloadManager() {
        progressBuilder = new NotificationCompat.Builder(context, DOWNLOAD_PROGRESS);
        progressBuilder.setColor(ContextCompat.getColor(context,R.color.themeColor));
        completeBuilder = new NotificationCompat.Builder(context, DOWNLOAD_COMPLETE);
        completeBuilder.setColor(ContextCompat.getColor(context,R.color.themeColor));
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel progressChannel = new NotificationChannel(DOWNLOAD_PROGRESS, DOWNLOAD_PROGRESS,
                    NotificationManager.IMPORTANCE_LOW);
            NotificationChannel completeChannel = new NotificationChannel(DOWNLOAD_COMPLETE, DOWNLOAD_COMPLETE,
                    NotificationManager.IMPORTANCE_LOW);
            notificationManager.createNotificationChannel(progressChannel);
            notificationManager.createNotificationChannel(completeChannel);
        }
        downloadedCount = 0;
    }

    public void reset() {
        // Clearing the summary before zeroing the count lets the next onItemDownloaded start again
        // from one.
        cancelNotification(0);
        downloadedCount = 0;
    }

    public void cancelNotification(final int id) {
        try {
            // getActiveNotifications needs Android M, so on M and later the cancel happens only
            // when an active notification has this id, while older versions cancel
            // unconditionally; exceptions are printed and swallowed.
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
                StatusBarNotification[] notifications = notificationManager.getActiveNotifications();
                if (notifications.length != 0) {
                    for (StatusBarNotification notification : notifications) {
                        if (notification.getId() == id) {
                            notificationManager.cancel(id);
                        }
                    }
                }
            } else {
                notificationManager.cancel(id);
            }
        } catch (Exception e) { e.printStackTrace(); }
    }

    // Counts one item down; at one item or fewer the summary notification is removed
    public void showDownloadComplete() {
        final NotificationCompat.Builder builder = completeBuilder;
        builder.setSmallIcon(R.drawable.ic_notification);
        builder.setContentTitle(context.getString(R.string.eperpus_notif_download_complete));
        builder.setContentIntent(createPendingIntent(createViewFileIntent()));
        builder.setAutoCancel(true);
        // A count of 3 becomes 2 with the plural text, and a count of 2 becomes 1 with the
        // singular text; at 1 or 0 the count is not lowered, so only reset brings it back to 0.
        if (downloadedCount <= 1) {
            cancelNotification(0);
        } else if (downloadedCount == 2) {
            completeBuilder.setContentText(String.format(context.getString(R.string.eperpus_notif_item_downloaded), --downloadedCount));
            notificationManager.notify(0, completeBuilder.build());
        } else if (downloadedCount > 2){
            completeBuilder.setContentText(String.format(context.getString(R.string.eperpus_notif_items_downloaded), --downloadedCount));
            notificationManager.notify(0, completeBuilder.build());
        }
    }

    public final Intent createActivityIntent(Class<?> newActivity) {
        Intent intent =  new Intent(context, newActivity);
        // setFlags replaces all flags, so an existing instance of the target activity is brought
        // forward and the activities above it are closed.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        return intent;
    }

    public void onItemDownloaded(int notificationId) {
        cancelNotification(notificationId);
        final NotificationCompat.Builder builder = completeBuilder;
        builder.setSmallIcon(R.drawable.ic_notification);
        builder.setContentTitle(context.getString(R.string.eperpus_notif_download_complete));
        builder.setContentIntent(createPendingIntent(createViewFileIntent()));
        builder.setAutoCancel(true);
        // The first item shows the singular text with 1; after that the plural text shows the new
        // total, so a count of 2 becomes 3.
        if (downloadedCount == 0) {
            completeBuilder.setContentText(String.format(context.getString(R.string.eperpus_notif_item_downloaded), ++downloadedCount));
        } else {
            completeBuilder.setContentText(String.format(context.getString(R.string.eperpus_notif_items_downloaded), ++downloadedCount));
        }
        notificationManager.notify(0, completeBuilder.build());
    }

    public Intent createViewFileIntent() {
        Intent viewFileIntent = createActivityIntent(LibraryActivity.class);
        viewFileIntent.putExtra("viewDownloadedFile", true);
        return viewFileIntent;
    }

    public void showProgress(int notificationId, String title, int downloadProgress, int totalProgress) {
        // Integer division runs before the float conversion, so 2500 of 10000 gives a bar of 2 out
        // of 10, while percentage, divided in float, gives 25.
        float total = totalProgress / 1000;
        float progress = downloadProgress / 1000;
        // With totalProgress 0 this division yields NaN or infinity, which the int cast turns into
        // 0 or Integer.MAX_VALUE.
        int percentage = (int) ((float)downloadProgress/(float)totalProgress*100);

        final NotificationCompat.Builder builder = progressBuilder;
        builder.setSmallIcon(R.drawable.ic_notification);
        builder.setProgress((int)total,(int)progress,false);
        builder.setContentTitle(title);
        builder.setContentText(String.format(context.getString(R.string.eperpus_notif_downloading),percentage));
        builder.setAutoCancel(true);
        notificationManager.notify(notificationId, progressBuilder.build());
    }

    public PendingIntent createPendingIntent(Intent intent) {
        // Every call uses request code 0 and the same target activity, so FLAG_UPDATE_CURRENT
        // makes each new PendingIntent overwrite the extras of the previous one.
        return PendingIntent.getActivity(context,0, intent,PendingIntent.FLAG_ONE_SHOT|PendingIntent.FLAG_UPDATE_CURRENT);
    }

    public void showSaving(int notificationId, String title){
        final NotificationCompat.Builder builder = progressBuilder;
        builder.setSmallIcon(R.drawable.ic_notification);
        // A max of zero in determinate mode removes any bar that showProgress left on the shared
        // builder.
        builder.setProgress(0,0,false);
        builder.setContentTitle(title);
        builder.setContentText(context.getString(R.string.eperpus_notif_saving_item));
        builder.setAutoCancel(true);
        builder.build();
        notificationManager.notify(notificationId,progressBuilder.build());
    }

    /**
     * The progress bar is not reset here, so a bar set by an earlier showProgress on the shared
     * builder stays visible.
     */
    public void showStart(int notificationId, String title) {
        final NotificationCompat.Builder builder = progressBuilder;
        builder.setSmallIcon(R.drawable.ic_notification);
        builder.setContentTitle(title);
        builder.setContentText(context.getString(R.string.eperpus_notif_download_start));
        builder.setAutoCancel(true);
        notificationManager.notify(notificationId, progressBuilder.build());
    }
}
