/*
 * Exercises RealmRepository against a fresh Realm file for each test. One test stores catalogs,
 * search history, an item and a page, then reads them back through the repository's lookups and
 * deletes. The other checks that records saved with saveRecordWithId get consecutive ids and can
 * be read and deleted by type. Each file gets a random UUID name, so neither test sees the other's
 * data.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import com.torberio.scoop.model.user.SubscribedCatalog;
import io.realm.Realm;
import io.realm.RealmConfiguration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.UUID;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The app's Realm store, set up as AppDelegate does, through RealmRepository. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class RealmRepositoryTest {

    private final RealmRepository repository = RealmRepository.getInstance();

    @Before
    public void setUp() {
        Realm.init(RuntimeEnvironment.getApplication());
        RealmConfiguration.Builder builder = new RealmConfiguration.Builder();
        // A random name gives every test an empty database instead of the shared default file.
        builder.name(UUID.randomUUID() + ".realm");
        builder.schemaVersion(6);
        builder.migration(new LibraryDbMigration());
        Realm.setDefaultConfiguration(builder.build());
    }

    @Test
    public void savesObjectsAndFindsThemByTheirFields() {
        // Of the three catalogs, getCatalogs(false) returns two, leaving out the one marked
        // internal, with "Art" (id 1) first; the second one is found again by hasCatalog.
        repository.saveCatalogs(Arrays.asList(catalog(2, "Zoology", false), catalog(1, "Art", false),
                catalog(3, "School", true)));
        List<Catalog> catalogs = repository.getCatalogs(false);
        assertEquals("Art", catalogs.get(0).getTitle());
        assertEquals(2, catalogs.size());
        assertTrue(repository.hasCatalog(catalogs.get(1)));

        // BorrowedItemRepository keeps one record per borrowed item, keyed by its href.
        repository.saveSearch(search("/borrowed/1", "/details/1"));
        repository.saveSearch(search("/borrowed/2", "/details/2"));
        // Saving the same href again replaces that entry, so three saves leave two searches.
        repository.saveSearch(search("/borrowed/1", "/details/1b"));
        assertEquals(2, repository.getRecentSearches().size());
        // Deleting by href removes that entry, leaving only the one for "/details/2".
        repository.deleteRecentSearch("/borrowed/1");
        List<SearchHistory> left = repository.getRecentSearches();
        assertEquals("/details/2", left.get(0).getDetailsHref());
        assertEquals(1, left.size());

        Item item = new Item();
        item.setId(42L);
        item.setTitle("Atlas");
        repository.saveRecord(item);
        PagedPosition page = new PagedPosition();
        page.setItemId(42);
        page.setPageNumber(7);
        repository.savePage(page);
        assertEquals("Atlas", repository.getItemByItemId(42L).getTitle());
        // getPosition reads back the 7 that was set through setPageNumber.
        assertEquals(7, repository.getPagesByItemId(42).get(0).getPosition());
        // Deleting item 42 also removes its pages, as the last assert shows.
        repository.deleteItemsByItemId(42L);
        assertNull(repository.getItemByItemId(42L));
        assertTrue(repository.getPagesByItemId(42).isEmpty());
    }

    @Test
    public void recordsGetTheNextIdAndAreReadByType() {
        // Ids go 1, 2, 3 in the order of saving; getCount returns the id, so the two type-0
        // records read back as 1 and 3.
        repository.saveRecordWithId(record(0, "a"));
        repository.saveRecordWithId(record(1, "b"));
        repository.saveRecordWithId(record(0, "c"));

        List<SyncRecord> type0 = repository.getRecordsByType(0);
        assertEquals(Arrays.asList(1, 3), Arrays.asList(type0.get(0).getCount(), type0.get(1).getCount()));
        // Removing ids 1 and 2 takes out "a" and "b", leaving only "c" of type 0 and nothing of
        // type 1.
        repository.deleteByIds(new Integer[] {1, 2});
        assertEquals("c", repository.getRecordsByType(0).get(0).getToken());
        assertTrue(repository.getRecordsByType(1).isEmpty());
        assertFalse(repository.getRecordsByType(0).isEmpty());
    }

    private static SubscribedCatalog catalog(int id, String title, boolean internal) {
        SubscribedCatalog catalog = new SubscribedCatalog();
        catalog.id = id;
        catalog.title = title;
        catalog.href = "/catalogs/" + id;
        catalog.isInternalCatalog = internal;
        return catalog;
    }

    private static SearchHistory search(String href, String detailsHref) {
        SearchHistory search = new SearchHistory();
        search.setHref(href);
        search.setDetailsHref(detailsHref);
        return search;
    }

    private static SyncRecord record(int type, String content) {
        SyncRecord record = new SyncRecord();
        // The type that getRecordsByType filters on is stored through setLimit, and the content
        // through setToken.
        record.setLimit(type);
        record.setToken(content);
        return record;
    }
}
