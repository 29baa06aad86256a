/*
 * Persists and reads the app's local Realm models: saved items, sync records, items with their
 * page positions, search history, catalogs and borrowed items. Writes go through insertOrUpdate,
 * so a model with an existing primary key is replaced rather than added twice; reads hand back
 * detached copies or null; deletes first query the matching rows and then remove them in a
 * transaction. One shared instance comes from getInstance, and the class has no instance fields,
 * so its methods can be called in any order.
 */
package unnamed;

import com.torberio.scoop.model.user.BorrowedItemLocalSave;
import com.torberio.scoop.model.user.SubscribedCatalog;

import java.util.ArrayList;
import java.util.List;

import io.realm.Realm;
import io.realm.RealmResults;
import io.realm.Sort;

/**
 * Each method opens its own Realm instance in try-with-resources, so it closes on every path.
 */
public class RealmRepository {


    public void saveItem(SavedItem item){
        try (Realm mRealm = Realm.getDefaultInstance()) {
            // Writes run inside executeTransaction so the change commits as one unit.
            mRealm.executeTransaction(realm -> {
                realm.insertOrUpdate(item);
            });
        }
    }
    /**
     * The whole list is written in one transaction, so either every row is stored or none is.
     */
    public void saveItems(ArrayList<SavedItem> items){
        try (Realm mRealm = Realm.getDefaultInstance()) {
            mRealm.executeTransaction(realm -> {
                realm.insertOrUpdate(items);
            });
        }
    }

    public void saveRecordList(ArrayList<SyncRecord> records){
        try (Realm mRealm = Realm.getDefaultInstance()) {
            mRealm.executeTransaction(realm -> {
                realm.insertOrUpdate(records);
            });
        }
    }
    public void saveRecord(Item record){
        try (Realm mRealm = Realm.getDefaultInstance()) {
            mRealm.executeTransaction(realm -> {
                realm.insertOrUpdate(record);
            });
        }
    }
    public void saveRecords(ArrayList<Item> records){
        // Null or empty input returns before a Realm instance is opened, so no empty transaction
        // runs.
        if(records == null || records.isEmpty()) return;
       try (Realm mRealm = Realm.getDefaultInstance()) {
            mRealm.executeTransaction(realm -> {
                realm.insertOrUpdate(records);
            });
        }
    }
    public void savePage(PagedPosition item){
        try (Realm realm = Realm.getDefaultInstance()) {
            realm.executeTransaction(r -> {
                r.insertOrUpdate(item);
            });
        }
    }
    public void saveRecordWithId(SyncRecord record){
        try (Realm mRealm = Realm.getDefaultInstance()) {
            mRealm.executeTransaction(realm -> {
                // A zero count counts as unset and is replaced by countRows, the highest stored
                // SyncRecord id plus one; with ids 3 and 7 stored the record gets 8, and on an
                // empty table it gets 1. Any non-zero count is kept as given.
                if(record.getCount() == 0){
                    record.setCount(countRows(SyncRecord.class, "id"));
                }
                realm.insertOrUpdate(record);
            });
        }
    }

    public void saveSearches(ArrayList<SearchHistory> searchHistories) {
        try (Realm realm = Realm.getDefaultInstance()) {
            realm.executeTransaction(r -> {
                r.insertOrUpdate(searchHistories);
            });
        }
    }
    public void saveSearch(SearchHistory search){
        try (Realm realm = Realm.getDefaultInstance()) {
            realm.executeTransaction(r -> {
                r.insertOrUpdate(search);
            });
        }
    }


    /**
     * Each SubscribedCatalog is copied field by field into a Catalog model before the Realm opens,
     * so the transaction only writes the finished list.
     */
    public void saveCatalogs(List<SubscribedCatalog> subscribedCatalogs){
        final List<Catalog> catalogs = new ArrayList<>();
        for (SubscribedCatalog catalog : subscribedCatalogs) {
            Catalog realmModel = new Catalog();
            realmModel.setId(catalog.id);
            realmModel.setTitle(catalog.title);
            realmModel.setHref(catalog.href);
            realmModel.setInternalCatalog(catalog.isInternalCatalog);
            catalogs.add(realmModel);
        }
        try (Realm mRealm = Realm.getDefaultInstance()) {
            mRealm.executeTransaction(realm -> {
                realm.insertOrUpdate(catalogs);
            });
        }
    }

    public void saveBorrowedItems(ArrayList<BorrowedItemLocalSave> items){
        try (Realm mRealm = Realm.getDefaultInstance()) {
            mRealm.executeTransaction(realm -> {
                realm.insertOrUpdate(items);
            });
        }
    }

    //getter
    public boolean hasCatalog(Catalog item){
        // True when a Catalog with the same id is stored; the query result is reduced to a boolean
        // before the instance closes.
        boolean found;
        try (Realm mRealm = Realm.getDefaultInstance()) {
            found = mRealm.where(Catalog.class).equalTo("id", item.getId()).findFirst() != null;
        }
        return found;
    }
    public List<Catalog> getCatalogs(boolean internal){
        try (Realm mRealm = Realm.getDefaultInstance()) {
            RealmResults<Catalog> catalog = mRealm.where(Catalog.class).equalTo("isInternalCatalog",internal).sort("title").findAll();
            // An empty match returns null rather than an empty list, so callers must check for
            // null.
            return catalog.isEmpty() ? null : mRealm.copyFromRealm(catalog);
        }
    }
    public SavedItem getItemById(int id){
        try (Realm mRealm = Realm.getDefaultInstance()) {
            SavedItem item = mRealm.where(SavedItem.class).equalTo(SavedItem.KEY_ID, id).findFirst();
            // Results go through copyFromRealm before the instance closes, so callers never get objects
            // bound to it.
            return item == null? null:mRealm.copyFromRealm(item);
        }
    }
    public Item getItemByItemId(long itemId){
        try (Realm mRealm = Realm.getDefaultInstance()) {
            Item item = mRealm.where(Item.class).equalTo("itemId", itemId).findFirst();
            // Matches on itemId, not on the key getItemById uses; null when nothing matches.
            return item == null? null : mRealm.copyFromRealm(item);
        }
    }
    public List<BorrowedItemLocalSave> getBorrowedItems(){
        try (Realm mRealm = Realm.getDefaultInstance()) {
            RealmResults<BorrowedItemLocalSave> items = mRealm.where(BorrowedItemLocalSave.class).findAll();
            // An empty table gives an empty list, not null.
            return mRealm.copyFromRealm(items);
        }
    }
    public List<SearchHistory> getRecentSearches(){
        try (Realm mRealm = Realm.getDefaultInstance()) {
            RealmResults<SearchHistory> items = mRealm.where(SearchHistory.class).findAll();
            return mRealm.copyFromRealm(items);
        }
    }
    public List<PagedPosition> getPagesByItemId(int id){
        List<PagedPosition> list;
        try (Realm realm = Realm.getDefaultInstance()){
            // Only positions of the given item, ordered by pageNumber ascending.
            RealmResults<PagedPosition> items = realm.where(PagedPosition.class)
                    .equalTo("itemId", id)
                    .sort("pageNumber")
                    .findAll();
            list = realm.copyFromRealm(items);
        }

        return list;
    }
    public List<Item> getItems(){
        List<Item> list ;
        try (Realm realm = Realm.getDefaultInstance()){
            RealmResults<Item> items = realm.where(Item.class).findAll();
            list = realm.copyFromRealm(items);
        }catch (Exception ignored) {
            return new ArrayList<>();
        }

        return list;
    }


    public List<SyncRecord> getRecordsByType(int type){
        try (Realm realm = Realm.getDefaultInstance()) {
            // Sync records of one type, in ascending id order.
            final RealmResults<SyncRecord> results = realm.where(SyncRecord.class)
                    .equalTo("type", type)
                    .sort("id", Sort.ASCENDING)
                    .findAll();
            return realm.copyFromRealm(results);
        }
    }


    // helpers
    public void clearRecentSearches() {
        try (Realm realm = Realm.getDefaultInstance()) {
            // The query runs outside executeTransaction and the delete runs inside it, on the same open instance.
            final RealmResults<SearchHistory> results = realm.where(SearchHistory.class).findAll();
            realm.executeTransaction(r -> {
                results.deleteAllFromRealm();
            });
        }
    }

    public void clearBorrowedItems(){
        try (Realm realm = Realm.getDefaultInstance()) {
            final RealmResults<BorrowedItemLocalSave> results = realm.where(BorrowedItemLocalSave.class).findAll();
            realm.executeTransaction(r -> {
                results.deleteAllFromRealm();
            });
        }
    }

    public void clearCatalogs(){
        try (Realm realm = Realm.getDefaultInstance()) {
            final RealmResults<Catalog> results = realm.where(Catalog.class).findAll();
            realm.executeTransaction(r -> {
                results.deleteAllFromRealm();
            });
        }
    }


    public void clearItemsAndPages(){
        try (Realm realm = Realm.getDefaultInstance()) {
            final RealmResults<Item> allItems = realm.where(Item.class).findAll();
            final RealmResults<PagedPosition> pagedPositions = realm.where(PagedPosition.class).findAll();
            // Items and page positions are cleared in one executeTransaction call, so both go together.
            realm.executeTransaction(r -> {
                allItems.deleteAllFromRealm();
                pagedPositions.deleteAllFromRealm();
            });
        }
    }


    public void deleteByIds(Integer[] ids){
        try (Realm realm = Realm.getDefaultInstance()) {
            // Every SyncRecord whose id appears in the array is removed; ids with no stored row
            // are skipped.
            final RealmResults<SyncRecord> results = realm.where(SyncRecord.class)
                    .in("id", ids).findAll();
            realm.executeTransaction(r -> {
                results.deleteAllFromRealm();
            });
        }
    }
    public void deletePage(int key, int page){
        try (Realm realm = Realm.getDefaultInstance()) {
            // Both conditions must match, so only that one page of that item is removed.
            final RealmResults<PagedPosition> results = realm.where(PagedPosition.class)
                    .equalTo("itemId",key)
                    .equalTo("pageNumber",page).findAll();
            realm.executeTransaction(r -> {
                results.deleteAllFromRealm();
            });
        }
    }
    public void deleteRecentSearch(String href){
        try (Realm realm = Realm.getDefaultInstance()) {
            // Every history entry with this href is removed, duplicates included.
            final RealmResults<SearchHistory> results = realm.where(SearchHistory.class)
                    .equalTo("href",href).findAll();
            realm.executeTransaction(r -> {
                results.deleteAllFromRealm();
            });
        }
    }
    public void deleteItemById(int key){
        try (Realm realm = Realm.getDefaultInstance()){
            final RealmResults<SavedItem> results = realm.where(SavedItem.class)
                    .equalTo(SavedItem.KEY_ID, key).findAll();

            realm.executeTransaction(r -> {
                results.deleteAllFromRealm();
            });
        }
    }
    public void deleteItemsByItemId(long itemId){
        try (Realm realm = Realm.getDefaultInstance()) {
            final RealmResults<Item> result = realm.where(Item.class)
                    .equalTo("itemId", itemId).findAll();
            // Page positions for the same itemId are deleted in the same transaction as the Item
            // rows, so neither is left behind without the other.
            final RealmResults<PagedPosition> result2 = realm.where(PagedPosition.class)
                    .equalTo("itemId", itemId).findAll();

            realm.executeTransaction(r -> {
                result.deleteAllFromRealm();
                result2.deleteAllFromRealm();
            });
        }
    }



    /**
     * Shared instance created lazily by getInstance; it is public and not final.
     */
    public static RealmRepository instance;

    /**
     * Synchronized so that concurrent first calls create only one repository.
     */
    public static synchronized RealmRepository getInstance() {
        if (null == instance) {
            instance = new RealmRepository();
        }
        return instance;
    }

    // Returns the highest stored value of the given field plus one, or 1 when nothing is stored.
    public final int countRows(Class clazz, String idName){
        int newId = 0;
        try (Realm realm = Realm.getDefaultInstance()) {
            // The field is looked up by name at run time, so idName must name a numeric field of
            // clazz; a stored maximum of 12 gives 13.
            Number currentIdNum = realm.where(clazz).max(idName);
            newId = (currentIdNum == null ) ? 1 : currentIdNum.intValue() + 1;
        }
        return newId;
    }

}
