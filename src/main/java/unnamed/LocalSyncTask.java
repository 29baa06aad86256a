/*
 * Runs the cleanup off the main thread, then calls the callback on the main thread, whether or not
 * the files could be removed.
 */
package unnamed;

import android.os.AsyncTask;

import java.io.File;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Removes a downloaded item that is no longer on loan: its stored record and pages, its folder and
 * its cover, in the background; then runs the callback.
 */
public class LocalSyncTask extends AsyncTask<Void, Void, Void> {
    public final Item item;
    public final Function0<Unit> callback;

    public LocalSyncTask(Item item, Function0<Unit> callback) {
        this.item = item;
        this.callback = callback;
    }

    @Override
    protected Void doInBackground(Void... params) {
        RealmRepository.getInstance().deleteItemsByItemId(item.getItemId());
        // The cover is deleted only when removing the folder reports success, so a failed folder
        // deletion leaves the cover in place too.
        if (FileUtils.deleteRecursively(new File(item.getFilePath()).getParentFile())) {
            FileUtils.deleteFile(new File(item.getThumbnailPath()));
        }
        return null;
    }

    @Override
    protected void onPostExecute(Void result) {
        callback.invoke();
    }
}
