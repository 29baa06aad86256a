/*
 * Keeps app-wide static registries of running downloads and their listener lists, keyed by id, so
 * any screen can ask whether a download is running and attach itself to it. createDownloadTask
 * builds the stored item, registers the task and hands it the same list object that addListener
 * later fills. Because of that shared list, listeners added after the task has started still get
 * its callbacks. DownloadTask.onPostExecute calls remove when the download finishes, which drops
 * both entries for that id.
 */
package unnamed;

import com.torberio.scoop.application.AppDelegate;
import com.torberio.scoop.model.DetailItem;
import com.torberio.scoop.model.MetaDownload;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The downloads that run, by id (the edition key of the download href), and the listeners of each;
 * one set for the whole app, whichever screen makes the repository. A download's listeners go with
 * it when it ends.
 */
public class DownloadProgressRepository {
    /**
     * Static, so every instance of the repository sees the same tasks and the same listener lists.
     */
    private static final Map<String, DownloadTask> tasks = new HashMap<>();
    private static final Map<String, List<TaskDispatcher>> listeners = new HashMap<>();

    public boolean hasDownload(String id) {
        return tasks.containsKey(id);
    }

    public void addListener(String id, TaskDispatcher listener) {
        getListeners(id).add(listener);
    }

    /**
     * Creates and stores an empty list on first use, so the list returned for an id is the same
     * object until remove drops it; DownloadTask holds that object, so later additions reach it.
     */
    private static List<TaskDispatcher> getListeners(String id) {
        List<TaskDispatcher> list = listeners.get(id);
        if (list == null) {
            list = new ArrayList<>();
            listeners.put(id, list);
        }
        return list;
    }

    /**
     * Called when a download ends; a later addListener for the same id starts a fresh list that
     * the finished task no longer sees.
     */
    static void remove(String id) {
        tasks.remove(id);
        listeners.remove(id);
    }

    /**
     * The item's file goes to its own folder, named by the id, as magazine.pdf or magazine.epub by
     * the meta-download's file type; the item is kept with its return href.
     */
    public DownloadTask createDownloadTask(String url, String id, DetailItem detailItem, MetaDownload metaDownload, String returnHref) {
        Item item = new Item();
        item.itemId = detailItem.id;
        item.name = detailItem.title;
        item.brandId = detailItem.brand.id;
        item.editionCode = detailItem.editionCode;
        item.catalogId = detailItem.catalog.id;
        item.organizationId = detailItem.organizationId;
        item.reviewStatus = detailItem.reviewStatus;
        item.fileKey = metaDownload.key;
        item.fileType = metaDownload.getFileTypeCode();
        item.hrefReturn = returnHref;
        item.coverPath = "";
        // The folder is per id, so downloads with different ids never write into the same folder.
        File folder = new File(AppDelegate.getAppContext().getFilesDir().getAbsolutePath() + ".eperpus_sample_library_android/" + id);
        // Only file type code 2 picks MAGAZINES_EPUB; every other code falls to MAGAZINES.
        MagazineFormat format = item.fileType == 2 ? MagazineFormat.MAGAZINES_EPUB : MagazineFormat.MAGAZINES;
        item.filePath = new File(folder, format.fileName).getPath();
        // The listener list is handed over as the same object, not a copy; putting the task under
        // id replaces any earlier task kept for that id.
        DownloadTask task = new DownloadTask(url, id, item, metaDownload.key, getListeners(id));
        tasks.put(id, task);
        return task;
    }
}
