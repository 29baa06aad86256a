package unnamed;

import com.torberio.scoop.model.user.BorrowedItemLocalSave;
import com.torberio.scoop.model.user.SubscribedCatalog;

import java.util.ArrayList;
import java.util.List;

/**
 * Each method opens its own qb0 instance in try-with-resources, so it closes on every path.
 */
public class RealmRepository {


    public void saveItem(SavedItem item){
        try (qb0 mRealm = qb0.d0()) {
            // Writes run inside b0 so the change commits as one unit.
            mRealm.b0(realm -> {
                realm.i0(item);
            });
        }
    }
    public void saveItems(ArrayList<SavedItem> items){
        try (qb0 mRealm = qb0.d0()) {
            mRealm.b0(realm -> {
                realm.j0(items);
            });
        }
    }

    public void saveRecordList(ArrayList<SyncRecord> records){
        try (qb0 mRealm = qb0.d0()) {
            mRealm.b0(realm -> {
                realm.j0(records);
            });
        }
    }
    public void saveRecord(Item record){
        try (qb0 mRealm = qb0.d0()) {
            mRealm.b0(realm -> {
                realm.i0(record);
            });
        }
    }
    public void saveRecords(ArrayList<Item> records){
        // A null or empty list returns before any instance is opened.
        if(records == null || records.isEmpty()) return;
       try (qb0 mRealm = qb0.d0()) {
            mRealm.b0(realm -> {
                realm.j0(records);
            });
        }
    }
    public void savePage(PagedPosition item){
        try (qb0 realm = qb0.d0()) {
            realm.b0(r -> {
                r.i0(item);
            });
        }
    }
    public void saveRecordWithId(SyncRecord record){
        try (qb0 mRealm = qb0.d0()) {
            mRealm.b0(realm -> {
                // A zero count is replaced by the highest stored id plus one, e.g. highest 4 gives
                // 5; countRows opens its own separate instance.
                if(record.getCount() == 0){
                    record.setCount(countRows(SyncRecord.class, "id"));
                }
                realm.i0(record);
            });
        }
    }

    public void saveSearches(ArrayList<SearchHistory> searchHistories) {
        try (qb0 realm = qb0.d0()) {
            realm.b0(r -> {
                r.j0(searchHistories);
            });
        }
    }
    public void saveSearch(SearchHistory search){
        try (qb0 realm = qb0.d0()) {
            realm.b0(r -> {
                r.i0(search);
            });
        }
    }


    public void saveCatalogs(List<SubscribedCatalog> subscribedCatalogs){
        final List<Catalog> catalogs = new ArrayList<>();
        // Values are copied into new Catalog objects before the write; a null list throws here.
        for (SubscribedCatalog catalog : subscribedCatalogs) {
            Catalog realmModel = new Catalog();
            realmModel.setId(catalog.id);
            realmModel.setTitle(catalog.title);
            realmModel.setHref(catalog.href);
            realmModel.setInternalCatalog(catalog.isInternalCatalog);
            catalogs.add(realmModel);
        }
        try (qb0 mRealm = qb0.d0()) {
            mRealm.b0(realm -> {
                realm.j0(catalogs);
            });
        }
    }

    public void saveBorrowedItems(ArrayList<BorrowedItemLocalSave> items){
        try (qb0 mRealm = qb0.d0()) {
            mRealm.b0(realm -> {
                realm.j0(items);
            });
        }
    }

    //getter
    public boolean hasCatalog(Catalog item){
        boolean found;
        try (qb0 mRealm = qb0.d0()) {
            found = mRealm.l0(Catalog.class).g("id", item.getId()).p() != null;
        }
        return found;
    }
    public List<Catalog> getCatalogs(boolean internal){
        try (qb0 mRealm = qb0.d0()) {
            ac0<Catalog> catalog = mRealm.l0(Catalog.class).f("isInternalCatalog",internal).x("title").o();
            // Returns null, not an empty list, when no catalog matches; callers must check.
            return catalog.isEmpty() ? null : mRealm.V(catalog);
        }
    }
    public SavedItem getItemById(int id){
        try (qb0 mRealm = qb0.d0()) {
            SavedItem item = mRealm.l0(SavedItem.class).g(SavedItem.KEY_ID, id).p();
            // Results go through T or V before the instance closes, so callers never get objects
            // bound to it.
            return item == null? null:mRealm.T(item);
        }
    }
    public Item getItemByItemId(long itemId){
        try (qb0 mRealm = qb0.d0()) {
            Item item = mRealm.l0(Item.class).h("itemId", itemId).p();
            return item == null? null : mRealm.T(item);
        }
    }
    public List<BorrowedItemLocalSave> getBorrowedItems(){
        try (qb0 mRealm = qb0.d0()) {
            ac0<BorrowedItemLocalSave> items = mRealm.l0(BorrowedItemLocalSave.class).o();
            return mRealm.V(items);
        }
    }
    public List<SearchHistory> getRecentSearches(){
        try (qb0 mRealm = qb0.d0()) {
            ac0<SearchHistory> items = mRealm.l0(SearchHistory.class).o();
            return mRealm.V(items);
        }
    }
    public List<PagedPosition> getPagesByItemId(int id){
        List<PagedPosition> list;
        try (qb0 realm = qb0 .d0()){
            ac0<PagedPosition> items = realm.l0(PagedPosition.class)
                    .g("itemId", id)
                    .x("pageNumber")
                    .o();
            list = realm.V(items);
        }

        return list;
    }
    public List<Item> getItems(){
        List<Item> list ;
        try (qb0 realm = qb0 .d0()){
            ac0<Item> items = realm.l0(Item.class).o();
            // Any failure yields an empty list instead of throwing, unlike the other getters.
            list = realm.V(items);
        }catch (Exception ignored) {
            return new ArrayList<>();
        }

        return list;
    }


    public List<SyncRecord> getRecordsByType(int type){
        try (qb0 realm = qb0 .d0()) {
            final ac0<SyncRecord> results = realm.l0(SyncRecord.class)
                    .g("type", type)
                    .y("id", dc0.ASCENDING)
                    .o();
            return realm.V(results);
        }
    }


    // helpers
    public void clearRecentSearches() {
        try (qb0 realm = qb0.d0()) {
            // The query runs outside b0 and the delete runs inside it, on the same open instance.
            final ac0<SearchHistory> results = realm.l0(SearchHistory.class).o();
            realm.b0(r -> {
                results.a();
            });
        }
    }

    public void clearBorrowedItems(){
        try (qb0 realm = qb0.d0()) {
            final ac0<BorrowedItemLocalSave> results = realm.l0(BorrowedItemLocalSave.class).o();
            realm.b0(r -> {
                results.a();
            });
        }
    }

    public void clearCatalogs(){
        try (qb0 realm = qb0.d0()) {
            final ac0<Catalog> results = realm.l0(Catalog.class).o();
            realm.b0(r -> {
                results.a();
            });
        }
    }


    public void clearItemsAndPages(){
        try (qb0 realm = qb0.d0()) {
            final ac0<Item> allItems = realm.l0(Item.class).o();
            final ac0<PagedPosition> pagedPositions = realm.l0(PagedPosition.class).o();
            // Items and page positions are cleared in one b0 call, so both go together.
            realm.b0(r -> {
                allItems.a();
                pagedPositions.a();
            });
        }
    }


    public void deleteByIds(Integer[] ids){
        try (qb0 realm = qb0.d0()) {
            final ac0<SyncRecord> results = realm.l0(SyncRecord.class)
                    .s("id", ids).o();
            realm.b0(r -> {
                results.a();
            });
        }
    }
    public void deletePage(int key, int page){
        try (qb0 realm = qb0 .d0()) {
            final ac0<PagedPosition> results = realm.l0(PagedPosition.class)
                    .g("itemId",key)
                    .g("pageNumber",page).o();
            realm.b0(r -> {
                results.a();
            });
        }
    }
    public void deleteRecentSearch(String href){
        try (qb0 realm = qb0 .d0()) {
            final ac0<SearchHistory> results = realm.l0(SearchHistory.class)
                    .i("href",href).o();
            realm.b0(r -> {
                results.a();
            });
        }
    }
    public void deleteItemById(int key){
        try (qb0 realm = qb0 .d0()){
            final ac0<SavedItem> results = realm.l0(SavedItem.class)
                    .g(SavedItem.KEY_ID, key).o();

            realm.b0(r -> {
                results.a();
            });
        }
    }
    public void deleteItemsByItemId(long itemId){
        try (qb0 realm = qb0 .d0()) {
            final ac0<Item> result = realm.l0(Item.class)
                    .h("itemId", itemId).o();
            final ac0<PagedPosition> result2 = realm.l0(PagedPosition.class)
                    .h("itemId", itemId).o();

            realm.b0(r -> {
                result.a();
                result2.a();
            });
        }
    }



    public static RealmRepository instance;

    /**
     * Synchronized so concurrent first calls create only one instance.
     */
    public static synchronized RealmRepository getInstance() {
        if (null == instance) {
            instance = new RealmRepository();
        }
        return instance;
    }

    // Returns the highest stored value of the given field plus one, or 1 when nothing is stored.
    public final int countRows(Class clazz, String idName){
        // Starts at 0 but is always set to at least 1 before returning.
        int newId = 0;
        try (qb0 realm = qb0 .d0()) {
            Number currentIdNum = realm.l0(clazz).v(idName);
            newId = (currentIdNum == null ) ? 1 : currentIdNum.intValue() + 1;
        }
        return newId;
    }

}
