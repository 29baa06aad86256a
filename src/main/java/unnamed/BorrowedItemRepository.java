/*
 * Fetches the borrowed-items list through CatalogApi and, on success, caches it in a KeyValueStore
 * under "borrowedItems", rewrites RealmRepository's recent-search records from it, starts a
 * background cleanup of stored items, then forwards the result to the caller's callback. Start,
 * error and failure events pass straight through. The recent-search records serve as the local
 * copy of the list: saveList clears them before adding one per item, and the cleanup task reads
 * them to choose between wiping all stored content and removing only items missing from the list.
 */
package unnamed;

import android.content.Context;
import android.os.AsyncTask;

import com.torberio.scoop.application.AppDelegate;
import com.torberio.scoop.model.user.BorrowedItemList;
import com.torberio.scoop.model.user.BorrowedItemSummary;
import com.torberio.scoop.model.util.ApiFailureMessage;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;

public class BorrowedItemRepository {

  public static BorrowedItemRepository instance;

  public KeyValueStore store;

  public Context context;

  public static synchronized BorrowedItemRepository getInstance() {
    if (instance == null) {
      instance = new BorrowedItemRepository();
    }
    return instance;
  }

  public BorrowedItemRepository() {
    context = AppDelegate.getAppContext();
    store = new KeyValueStore(context);
  }

  public void removeByHref(String href) {
    try {
      RealmRepository.getInstance().deleteRecentSearch(href);
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  private void clearAll() {
    try {
      RealmRepository.getInstance().clearRecentSearches();
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  private void saveList(BorrowedItemList list) {

    // Clearing first makes the records mirror the new list instead of accumulating; the try wraps
    // the whole loop, so one exception stops saving the remaining items.
    clearAll();

    try {
      for (BorrowedItemSummary item : list.objects) {
        SearchHistory search = new SearchHistory();
        search.setHref(item.href);
        // A null details field leaves the details href unset; the item is still saved.
        if (item.details != null) {
          search.setDetailsHref(item.details.href);
        }

        RealmRepository.getInstance().saveSearch(search);
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  public void saveSummary(BorrowedItemSummary summary) {
    try {
      SearchHistory search = new SearchHistory();
      search.setHref(summary.href);
      search.setDetailsHref(summary.details.href);

      RealmRepository.getInstance().saveSearch(search);
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  public void fetchBorrowedItems(final ApiCallback<BorrowedItemList> callback) {
    CatalogApi.getInstance().getBorrowedItems(new ApiCallback<BorrowedItemList>() {
      @Override
      public void onStart() {
        callback.onStart();
      }

      @Override
      public void onError(int statusCode, ApiFailureMessage message) {
        callback.onError(statusCode, message);
      }

      @Override
      public void onSuccess(int statusCode, BorrowedItemList result) {
        // The cleanup task runs asynchronously, so the callback can fire before stale items are
        // deleted.
        store.put("borrowedItems", result);
        saveList(result);
        new BorrowedItemCleanupTask().execute(result);
        callback.onSuccess(statusCode, result);
      }

      @Override
      public void onFailure(Call<?> call, Throwable t) {
        callback.onFailure(call, t);
      }
    });
  }

  // Deletes stored items and their files once they are no longer in the borrowed list
  private class BorrowedItemCleanupTask extends AsyncTask<BorrowedItemList, Void, Void> {

    public RealmRepository database;

    @Override
    public void onPreExecute() {
      super.onPreExecute();

      database = RealmRepository.getInstance();
    }

    @Override
    public Void doInBackground(BorrowedItemList... params) {

      // This is checked after saveList has rewritten the records, so an empty table means no
      // borrowed item is kept: the whole storage folder under the app files directory is deleted
      // along with all items and pages.
      if (database.getRecentSearches().isEmpty()) {

        String folder = String.format("%s%s",
                context.getFilesDir().getAbsolutePath(),
                ".eperpus_sample_library_android/");
        FileUtils.deleteRecursively(new File(folder));
        database.clearItemsAndPages();
      } else {
        List<String> searches = new ArrayList<>();
        for (BorrowedItemSummary summary : params[0].objects) {
          searches.add(summary.href);
        }

        // Otherwise each stored item whose href is not in the fetched list is removed; for
        // example, hrefs {a, b} with stored items a and c deletes only c. Its thumbnail is deleted
        // only when removing the item's file path succeeded.
        for (Item item : database.getItems()) {
          if (!searches.contains(item.getHref())) {

            database.deleteItemsByItemId(item.getItemId());

            boolean result = FileUtils.deleteRecursively(new File(item.getFilePath()));

            if (result) {
              FileUtils.deleteFile(new File(item.getThumbnailPath()));
            }

          }
        }

      }
      return null;
    }
  }
}
