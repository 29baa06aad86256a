/*
 * Runs one download as an AsyncTask. onPreExecute marks the item DOWNLOADING in Realm and shows
 * the start notification on the main thread. doInBackground streams the response into a temporary
 * zip beside the item's file and unpacks it. onProgressUpdate turns byte counts into a percent for
 * the notification and the listeners, and onPostExecute either marks the item COMPLETED or deletes
 * its record and folder. The listener list is the one shared with DownloadProgressRepository, and
 * the task removes itself from that repository before notifying anyone.
 */
package unnamed;

import android.content.Context;
import android.os.AsyncTask;

import com.torberio.scoop.application.AppDelegate;

import net.lingala.zip4j.core.ZipFile;
import net.lingala.zip4j.exception.ZipException;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.List;

import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * The download of a borrowed item (the task a TaskDispatcher hears): fetches the file at
 * {download href}/file through the app's HTTP client into the item's folder, unpacks it there with
 * FileUtils (the meta-download key is the zip's password), keeps the item in Realm and shows the
 * download notifications. COMPLETED and DOWNLOADING are the states Item.downloadStatus keeps, by
 * ordinal.
 */
public class DownloadTask extends AsyncTask<Void, Integer, Boolean> {
    public enum State { DOWNLOADING, COMPLETED }

    public static final State DOWNLOADING = State.DOWNLOADING;
    public static final State COMPLETED = State.COMPLETED;

    public final String url;
    public final String id;
    public final Item item;
    public final String password;
    public final List<TaskDispatcher> listeners;
    /**
     * Last percent reported; it starts at -1 so the first update, even at 0 percent, passes the
     * change check.
     */
    private int percentage = -1;

    public DownloadTask(String url, String id, Item item, String password, List<TaskDispatcher> listeners) {
        this.url = url;
        this.id = id;
        this.item = item;
        this.password = password;
        this.listeners = listeners;
    }

    /**
     * The item's folder, derived from filePath, which the repository builds inside the per-id
     * folder.
     */
    public final File getFolder() {
        return new File(item.filePath).getParentFile();
    }

    /**
     * The item id cast to int keys every notification of this download, so start, progress, saving
     * and the end all update the same one.
     */
    private int getNotificationId() {
        return (int) item.itemId;
    }

    @Override
    protected void onPreExecute() {
        item.downloadStatus = DOWNLOADING.ordinal();
        RealmRepository.getInstance().saveRecord(item);
        DownloadManager.getInstance().showStart(getNotificationId(), item.name);
    }

    @Override
    protected Boolean doInBackground(Void... params) {
        File folder = getFolder();
        // The result of mkdirs is not checked; if the folder can't be made, opening the archive
        // below throws an IOException and the download returns false.
        folder.mkdirs();
        // The zip is named by id and is deleted in the finally block whether unpacking succeeds or
        // not.
        File archive = new File(folder, id + ".zip");
        Request request = new Request.Builder().url(url + "/file").build();
        // try-with-resources closes the response, and with it the body, on every path, including
        // the early false return.
        try (Response response = RetrofitBuilder.getRetrofit().callFactory().newCall(request).execute()) {
            ResponseBody body = response.body();
            // A non-2xx status or a missing body fails the download before the archive file is
            // opened.
            if (!response.isSuccessful() || body == null) return false;
            // contentLength is -1 when the server sends no length; then no progress is published,
            // but the bytes are still saved.
            long total = body.contentLength();
            try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(archive)) {
                byte[] buffer = new byte[8192];
                long done = 0;
                int read;
                while ((read = in.read(buffer)) != -1) {
                    out.write(buffer, 0, read);
                    done += read;
                    // Both values are narrowed to int; onProgressUpdate multiplies in long, so
                    // 5,000,000 of 10,000,000 bytes gives 50.
                    if (total > 0) publishProgress((int) done, (int) total);
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
        // Reached only after the whole body is on disk; the notification switches to saving while
        // the zip is unpacked.
        DownloadManager.getInstance().showSaving(getNotificationId(), item.name);
        Context context = AppDelegate.getAppContext();
        try {
            // The meta-download key serves as the zip password, and the result of extractZip
            // becomes the task's result.
            return FileUtils.extractZip(new ZipFile(archive), folder.getPath(), password, false, context);
        } catch (ZipException e) {
            e.printStackTrace();
            return false;
        } finally {
            archive.delete();
        }
    }

    @Override
    protected void onProgressUpdate(Integer... values) {
        // Example: 3,000 of 8,000 bytes gives 300,000 / 8,000 = 37 percent; widening to long keeps
        // done times 100 from overflowing int.
        int percent = (int) ((long) values[0] * 100 / values[1]);
        // Reads of 8 KiB arrive far more often than whole-percent steps, so repeats are dropped
        // and each percent reaches the notification and the listeners at most once.
        if (percent == percentage) return;
        percentage = percent;
        DownloadManager.getInstance().showProgress(getNotificationId(), item.name, values[0], values[1]);
        for (TaskDispatcher listener : listeners) listener.dispatch(percent, this);
    }

    @Override
    protected void onPostExecute(Boolean downloaded) {
        // Removed before any listener runs, so a listener that checks hasDownload already sees the
        // download as over.
        DownloadProgressRepository.remove(id);
        if (downloaded) {
            item.downloadStatus = COMPLETED.ordinal();
            RealmRepository.getInstance().saveRecord(item);
            DownloadManager.getInstance().onItemDownloaded(getNotificationId());
            for (TaskDispatcher listener : listeners) listener.start();
        } else {
            // On failure the stored record and the whole folder are deleted, so a half-written
            // download leaves nothing behind; listeners get stop instead of start.
            RealmRepository.getInstance().deleteItemsByItemId(item.itemId);
            FileUtils.deleteRecursively(getFolder());
            DownloadManager.getInstance().cancelNotification(getNotificationId());
            for (TaskDispatcher listener : listeners) listener.stop();
        }
    }
}
