/*
 * Builds a view intent for the item's stored file and starts it from whichever activity
 * AppDelegate reports as current.
 */
package unnamed;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;

import androidx.core.content.FileProvider;

import com.torberio.scoop.application.AppDelegate;
import com.torberio.scoop.model.UserItem;

import java.io.File;

/**
 * Opens a downloaded item for reading. The page renderer (mupdf) is not part of this build, so the
 * unpacked document goes to the system's viewer for its type, through the app's FileProvider;
 * the current screen gets the reader's result as 976 (pdf) or 977 (epub). An item that is missing
 * or not downloaded yet, or one that no installed viewer takes, is not opened.
 */
public class ReaderManager {
    public static final int REQUEST_PDF = 976;
    public static final int REQUEST_EPUB = 977;

    public void open(UserItem item) {
        Activity activity = AppDelegate.getCurrentActivity();
        // A null item, no current activity, or a download status other than COMPLETED's ordinal
        // returns without doing anything.
        if (item == null || activity == null || item.downloadStatus != DownloadTask.COMPLETED.ordinal()) return;
        // File type code 2 means epub, the same test the download uses to choose the file name;
        // every other code opens as pdf.
        boolean epub = item.fileType == 2;
        // The authority must match the provider declared for this package, and FileProvider throws
        // IllegalArgumentException for a path outside its configured roots.
        Uri uri = FileProvider.getUriForFile(activity, activity.getPackageName() + ".fileprovider", new File(item.filePath));
        Intent intent = new Intent(Intent.ACTION_VIEW)
                .setDataAndType(uri, epub ? "application/epub+zip" : "application/pdf")
                .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        try {
            activity.startActivityForResult(intent, epub ? REQUEST_EPUB : REQUEST_PDF);
        } catch (ActivityNotFoundException e) {
            // No viewer for this type is installed, so the item is not opened.
        }
    }
}
