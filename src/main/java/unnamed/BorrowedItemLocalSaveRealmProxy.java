/*
 * Maps the BorrowedItemLocalSave model onto a Realm table with ten columns: a String cover image
 * href, a Date expiry, a String file size, new title and subtitle, an int details id, and String
 * details, catalog-item, title and href values. BorrowedItemLocalSaveColumnInfo resolves the
 * column indices once per schema, and initProxyState gives each instance those indices plus its
 * proxy state. The getters and setters then read and write the row through that state. The static
 * createExpectedObjectSchemaInfo, copyOrUpdate, insert and insertList methods declare the table,
 * copy rows back into plain objects, and write plain objects as new rows, sharing identity caches
 * so an object is handled at most once per call.
 */
package unnamed;

import com.torberio.scoop.model.user.BorrowedItemLocalSave;

import io.realm.RealmFieldType;
import io.realm.internal.OsObject;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.Table;

import java.util.Date;
import java.util.Iterator;
import java.util.Map;

/**
 * Every accessor relies on columnInfo and proxyState, so initProxyState must have run before any
 * getter, setter, equals, hashCode or toString call. Otherwise those fields are null.
 */
public class BorrowedItemLocalSaveRealmProxy extends BorrowedItemLocalSave
        implements RealmObjectProxy, BorrowedItemLocalSaveRealmProxyInterface {

    /**
     * Holds the ten column indices of the BorrowedItemLocalSave table. The constructor fills them
     * from a schema, and b() copies them into another instance.
     */
    public static final class BorrowedItemLocalSaveColumnInfo extends vc0 {

        /**
         * Each index is read per schema rather than fixed, so the accessors depend on this object
         * and not on the declaration order in createExpectedObjectSchemaInfo.
         */
        public long coverImageHrefColumnIndex;
        public long expiresColumnIndex;
        public long fileSizeColumnIndex;
        public long newTitleColumnIndex;
        public long newSubtitleColumnIndex;
        public long detailsIdColumnIndex;
        public long detailsHrefColumnIndex;
        public long catalogItemHrefColumnIndex;
        public long titleColumnIndex;
        public long hrefColumnIndex;
        /**
         * Taken from objectSchemaInfo.c() after all ten columns are resolved, and copied along
         * with the indices in b().
         */
        public long objectSchemaValue;

        public BorrowedItemLocalSaveColumnInfo(OsSchemaInfo schemaInfo) {
            // The 10 passed to the superclass matches the ten column fields assigned below. Adding
            // or removing a column means changing this count and the assignments together.
            super(10);
            // Every lookup below uses this one object schema, found by the table name
            // "BorrowedItemLocalSave". That name has to agree with the one given to the builder in
            // createExpectedObjectSchemaInfo.
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.b("BorrowedItemLocalSave");
            // Each field is set from a() with the column name passed twice, once per column, in
            // the same order as the schema entries.
            this.coverImageHrefColumnIndex = a("coverImageHref", "coverImageHref", objectSchemaInfo);
            this.expiresColumnIndex = a("expires", "expires", objectSchemaInfo);
            this.fileSizeColumnIndex = a("fileSize", "fileSize", objectSchemaInfo);
            this.newTitleColumnIndex = a("newTitle", "newTitle", objectSchemaInfo);
            this.newSubtitleColumnIndex = a("newSubtitle", "newSubtitle", objectSchemaInfo);
            this.detailsIdColumnIndex = a("detailsId", "detailsId", objectSchemaInfo);
            this.detailsHrefColumnIndex = a("detailsHref", "detailsHref", objectSchemaInfo);
            this.catalogItemHrefColumnIndex = a("catalogItemHref", "catalogItemHref", objectSchemaInfo);
            this.titleColumnIndex = a("title", "title", objectSchemaInfo);
            this.hrefColumnIndex = a("href", "href", objectSchemaInfo);
            this.objectSchemaValue = objectSchemaInfo.c();
        }

        @Override
        public final void b(vc0 src, vc0 dst) {
            BorrowedItemLocalSaveColumnInfo srcInfo = (BorrowedItemLocalSaveColumnInfo) src;
            BorrowedItemLocalSaveColumnInfo dstInfo = (BorrowedItemLocalSaveColumnInfo) dst;
            dstInfo.coverImageHrefColumnIndex = srcInfo.coverImageHrefColumnIndex;
            dstInfo.expiresColumnIndex = srcInfo.expiresColumnIndex;
            dstInfo.fileSizeColumnIndex = srcInfo.fileSizeColumnIndex;
            dstInfo.newTitleColumnIndex = srcInfo.newTitleColumnIndex;
            dstInfo.newSubtitleColumnIndex = srcInfo.newSubtitleColumnIndex;
            dstInfo.detailsIdColumnIndex = srcInfo.detailsIdColumnIndex;
            dstInfo.detailsHrefColumnIndex = srcInfo.detailsHrefColumnIndex;
            dstInfo.catalogItemHrefColumnIndex = srcInfo.catalogItemHrefColumnIndex;
            dstInfo.titleColumnIndex = srcInfo.titleColumnIndex;
            dstInfo.hrefColumnIndex = srcInfo.hrefColumnIndex;
            dstInfo.objectSchemaValue = srcInfo.objectSchemaValue;
        }
    }

    /**
     * Built once when the class is initialised and returned as-is by getExpectedObjectSchemaInfo,
     * so every caller shares the same instance.
     */
    public static final OsObjectSchemaInfo expectedSchema = createExpectedObjectSchemaInfo();
    /**
     * Assigned only by initProxyState, from the context's c(). It stays null until that method
     * runs.
     */
    public BorrowedItemLocalSaveColumnInfo columnInfo;
    /**
     * Created lazily in initProxyState. Being non-null is what marks the proxy as initialised.
     */
    public pb0<BorrowedItemLocalSave> proxyState;

    public BorrowedItemLocalSaveRealmProxy() {
        proxyState.i();
    }

    @Override
    public void initProxyState() {
        if (proxyState != null) {
            return;
        }
        // The context is read from bb0.l at call time, so the values captured here are whatever
        // that holder yields on the calling side at that moment.
        final bb0.e realmObjectContext = bb0.l.get();
        columnInfo = (BorrowedItemLocalSaveColumnInfo) realmObjectContext.c();
        // The state is constructed around this proxy first. It then receives four values from the
        // context through k, l, h and j, in that order.
        proxyState = new pb0<>(this);
        proxyState.k(realmObjectContext.e());
        proxyState.l(realmObjectContext.f());
        proxyState.h(realmObjectContext.b());
        proxyState.j(realmObjectContext.d());
    }

    @Override
    public pb0<?> getProxyState() {
        return proxyState;
    }

    @Override
    public String getCoverImageHref() {
        // Each getter follows the same two steps: call proxyState.c().k(), then read the column by
        // its index from proxyState.d(). The first call runs before any read.
        proxyState.c().k();
        return proxyState.d().n(columnInfo.coverImageHrefColumnIndex);
    }

    @Override
    public void setCoverImageHref(String value) {
        // Each String and Date setter picks its path by proxyState.e(). When e() is true and b()
        // is false, the setter returns without writing and without checking for null. Otherwise a
        // null value is rejected before any write.
        if (proxyState.e()) {
            if (!proxyState.b()) {
                return;
            }
            // On this path the write goes through row.c() and uses row.a() as the row argument,
            // rather than writing through the row object itself as the else branch does.
            final hd0 row = proxyState.d();
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'coverImageHref' to null.");
            }
            row.c().z(columnInfo.coverImageHrefColumnIndex, row.a(), value, true);
        } else {
            proxyState.c().k();
            // The null check comes after c().k() but before the write. A null argument therefore
            // leaves the stored value unchanged and surfaces as IllegalArgumentException.
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'coverImageHref' to null.");
            }
            proxyState.d().b(columnInfo.coverImageHrefColumnIndex, value);
        }
    }

    @Override
    public Date getExpires() {
        // Returns the stored timestamp as a java.util.Date built from the column value.
        proxyState.c().k();
        return proxyState.d().q(columnInfo.expiresColumnIndex);
    }

    @Override
    public void setExpires(Date value) {
        // Uses the same branching as the String setters, but with the Date-specific writers: w()
        // on the first path and u() on the second.
        if (proxyState.e()) {
            if (!proxyState.b()) {
                return;
            }
            final hd0 row = proxyState.d();
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'expires' to null.");
            }
            row.c().w(columnInfo.expiresColumnIndex, row.a(), value, true);
        } else {
            proxyState.c().k();
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'expires' to null.");
            }
            proxyState.d().u(columnInfo.expiresColumnIndex, value);
        }
    }

    @Override
    public String getFileSize() {
        // Despite the name, fileSize is stored and returned as a String column, not as a number.
        proxyState.c().k();
        return proxyState.d().n(columnInfo.fileSizeColumnIndex);
    }

    @Override
    public void setFileSize(String value) {
        if (proxyState.e()) {
            if (!proxyState.b()) {
                return;
            }
            final hd0 row = proxyState.d();
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'fileSize' to null.");
            }
            row.c().z(columnInfo.fileSizeColumnIndex, row.a(), value, true);
        } else {
            proxyState.c().k();
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'fileSize' to null.");
            }
            proxyState.d().b(columnInfo.fileSizeColumnIndex, value);
        }
    }

    @Override
    public String getNewTitle() {
        // Reads the newTitle column, which is separate from the title column read by getTitle.
        proxyState.c().k();
        return proxyState.d().n(columnInfo.newTitleColumnIndex);
    }

    @Override
    public void setNewTitle(String value) {
        // Like the other String setters, this rejects null on both paths before writing the
        // newTitle column.
        if (proxyState.e()) {
            if (!proxyState.b()) {
                return;
            }
            final hd0 row = proxyState.d();
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'newTitle' to null.");
            }
            row.c().z(columnInfo.newTitleColumnIndex, row.a(), value, true);
        } else {
            proxyState.c().k();
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'newTitle' to null.");
            }
            proxyState.d().b(columnInfo.newTitleColumnIndex, value);
        }
    }

    @Override
    public String getNewSubtitle() {
        // Reads the newSubtitle column through the same check-then-read sequence as the other
        // getters.
        proxyState.c().k();
        return proxyState.d().n(columnInfo.newSubtitleColumnIndex);
    }

    @Override
    public void setNewSubtitle(String value) {
        // Same structure as setNewTitle, but targets newSubtitleColumnIndex.
        if (proxyState.e()) {
            if (!proxyState.b()) {
                return;
            }
            final hd0 row = proxyState.d();
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'newSubtitle' to null.");
            }
            row.c().z(columnInfo.newSubtitleColumnIndex, row.a(), value, true);
        } else {
            proxyState.c().k();
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'newSubtitle' to null.");
            }
            proxyState.d().b(columnInfo.newSubtitleColumnIndex, value);
        }
    }

    @Override
    public int getDetailsId() {
        proxyState.c().k();
        // The column value comes back as a long and is narrowed to int. A stored value outside int
        // range wraps, so 4294967297 (2^32 + 1) would read back as 1.
        return (int) proxyState.d().m(columnInfo.detailsIdColumnIndex);
    }

    @Override
    public void setDetailsId(int value) {
        // An int cannot be null, so unlike the other setters there is no null check on either
        // path. The int is passed straight to x() or p().
        if (proxyState.e()) {
            if (!proxyState.b()) {
                return;
            }
            final hd0 row = proxyState.d();
            row.c().x(columnInfo.detailsIdColumnIndex, row.a(), value, true);
        } else {
            proxyState.c().k();
            proxyState.d().p(columnInfo.detailsIdColumnIndex, value);
        }
    }

    @Override
    public String getDetailsHref() {
        // Reads detailsHref, which is a String column separate from the int detailsId.
        proxyState.c().k();
        return proxyState.d().n(columnInfo.detailsHrefColumnIndex);
    }

    @Override
    public void setDetailsHref(String value) {
        // Same null rule as the other String setters, applied to detailsHrefColumnIndex.
        if (proxyState.e()) {
            if (!proxyState.b()) {
                return;
            }
            final hd0 row = proxyState.d();
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'detailsHref' to null.");
            }
            row.c().z(columnInfo.detailsHrefColumnIndex, row.a(), value, true);
        } else {
            proxyState.c().k();
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'detailsHref' to null.");
            }
            proxyState.d().b(columnInfo.detailsHrefColumnIndex, value);
        }
    }

    @Override
    public String getCatalogItemHref() {
        // Reads catalogItemHref through the same check-then-read sequence.
        proxyState.c().k();
        return proxyState.d().n(columnInfo.catalogItemHrefColumnIndex);
    }

    @Override
    public void setCatalogItemHref(String value) {
        // Same two-path write as the other String setters, for catalogItemHrefColumnIndex.
        if (proxyState.e()) {
            if (!proxyState.b()) {
                return;
            }
            final hd0 row = proxyState.d();
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'catalogItemHref' to null.");
            }
            row.c().z(columnInfo.catalogItemHrefColumnIndex, row.a(), value, true);
        } else {
            proxyState.c().k();
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'catalogItemHref' to null.");
            }
            proxyState.d().b(columnInfo.catalogItemHrefColumnIndex, value);
        }
    }

    @Override
    public String getTitle() {
        // Reads the title column, which is distinct from newTitle.
        proxyState.c().k();
        return proxyState.d().n(columnInfo.titleColumnIndex);
    }

    @Override
    public void setTitle(String value) {
        // Same two-path write with a null check on each path, for titleColumnIndex.
        if (proxyState.e()) {
            if (!proxyState.b()) {
                return;
            }
            final hd0 row = proxyState.d();
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'title' to null.");
            }
            row.c().z(columnInfo.titleColumnIndex, row.a(), value, true);
        } else {
            proxyState.c().k();
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'title' to null.");
            }
            proxyState.d().b(columnInfo.titleColumnIndex, value);
        }
    }

    @Override
    public String getHref() {
        // Reads the href column, the last of the ten.
        proxyState.c().k();
        return proxyState.d().n(columnInfo.hrefColumnIndex);
    }

    @Override
    public void setHref(String value) {
        // Same two-path write as the other String setters, for hrefColumnIndex.
        if (proxyState.e()) {
            if (!proxyState.b()) {
                return;
            }
            final hd0 row = proxyState.d();
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'href' to null.");
            }
            row.c().z(columnInfo.hrefColumnIndex, row.a(), value, true);
        } else {
            proxyState.c().k();
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'href' to null.");
            }
            proxyState.d().b(columnInfo.hrefColumnIndex, value);
        }
    }

    public static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        // Declares the table "BorrowedItemLocalSave" with a capacity of 10 and 0, then adds ten
        // entries in the order below. That table name and those entry names are the ones the
        // column info looks up.
        OsObjectSchemaInfo.b builder = new OsObjectSchemaInfo.b("BorrowedItemLocalSave", 10, 0);
        // Every entry passes the flags false, false, true. The only differences are the name and
        // the RealmFieldType: STRING, DATE or INTEGER.
        builder.a("coverImageHref", RealmFieldType.STRING, false, false, true);
        builder.a("expires", RealmFieldType.DATE, false, false, true);
        builder.a("fileSize", RealmFieldType.STRING, false, false, true);
        builder.a("newTitle", RealmFieldType.STRING, false, false, true);
        builder.a("newSubtitle", RealmFieldType.STRING, false, false, true);
        builder.a("detailsId", RealmFieldType.INTEGER, false, false, true);
        builder.a("detailsHref", RealmFieldType.STRING, false, false, true);
        builder.a("catalogItemHref", RealmFieldType.STRING, false, false, true);
        builder.a("title", RealmFieldType.STRING, false, false, true);
        builder.a("href", RealmFieldType.STRING, false, false, true);
        return builder.b();
    }

    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        // Returns the instance built once in the static initialiser instead of building a new
        // schema on each call.
        return expectedSchema;
    }

    public static BorrowedItemLocalSaveColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        // Builds a new column-info object on each call, with indices read from the given schema.
        return new BorrowedItemLocalSaveColumnInfo(schemaInfo);
    }

    /**
     * Makes a plain BorrowedItemLocalSave holding the source's ten values. The cache keeps one
     * copy per source object, keyed by identity of the map's keys.
     */
    public static BorrowedItemLocalSave copyOrUpdate(BorrowedItemLocalSave object, int currentDepth, int maxDepth, Map<wb0, RealmObjectProxy.CacheData<wb0>> cache) {
        // Returns null past the depth limit or for a null source. For example, with maxDepth 2, a
        // call at depth 3 returns null.
        if (currentDepth > maxDepth || object == null) {
            return null;
        }
        // A cache hit means this source was already copied during the same walk, so its copy is
        // reused rather than duplicated.
        RealmObjectProxy.CacheData<wb0> cachedObject = cache.get(object);
        BorrowedItemLocalSave standaloneObject;
        if (cachedObject == null) {
            standaloneObject = new BorrowedItemLocalSave();
            // The copy is registered before its fields are filled, so a later lookup of the same
            // source finds it at this depth.
            cache.put(object, new RealmObjectProxy.CacheData<>(currentDepth, standaloneObject));
        } else {
            // A copy made at the same or a shallower depth is returned unchanged. If it was cached
            // at depth 2 and is reached again at depth 3, the stored copy comes back as it is.
            if (currentDepth >= cachedObject.depth) {
                return (BorrowedItemLocalSave) cachedObject.object;
            }
            standaloneObject = (BorrowedItemLocalSave) cachedObject.object;
            // When reached at a shallower depth, for example 1 against a cached depth of 2, the
            // depth is lowered to 1 and the fields below are copied again into the same object.
            cachedObject.depth = currentDepth;
        }
        // Fields are copied through the source's getters, so a managed source reads its current
        // row values.
        standaloneObject.setCoverImageHref(object.getCoverImageHref());
        standaloneObject.setExpires(object.getExpires());
        standaloneObject.setFileSize(object.getFileSize());
        standaloneObject.setNewTitle(object.getNewTitle());
        standaloneObject.setNewSubtitle(object.getNewSubtitle());
        standaloneObject.setDetailsId(object.getDetailsId());
        standaloneObject.setDetailsHref(object.getDetailsHref());
        standaloneObject.setCatalogItemHref(object.getCatalogItemHref());
        standaloneObject.setTitle(object.getTitle());
        standaloneObject.setHref(object.getHref());
        return standaloneObject;
    }

    public static long insert(qb0 realm, BorrowedItemLocalSave object, Map<wb0, Long> cache) {
        // A proxy whose c() is non-null and whose c().I() equals realm.I() is not copied. Its
        // existing row index from d().a() is returned instead.
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).getProxyState().c() != null && ((RealmObjectProxy) object).getProxyState().c().I().equals(realm.I())) {
            return ((RealmObjectProxy) object).getProxyState().d().a();
        }
        // The table handle and its native pointer are resolved once, then reused for the ten field
        // writes below.
        Table table = realm.f0(BorrowedItemLocalSave.class);
        long tableNativePtr = table.getNativePtr();
        // The indices come from the realm's own column info for this class, not from any
        // instance's columnInfo field.
        BorrowedItemLocalSaveColumnInfo columnInfo = (BorrowedItemLocalSaveColumnInfo) realm.J().f(BorrowedItemLocalSave.class);
        // A new empty row is created before any value is read from the object, and its index is
        // what this method returns.
        long rowIndex = OsObject.createRow(table);
        // The object is mapped to its new row before the fields are written, so callers sharing
        // the cache see it as already inserted.
        cache.put(object, rowIndex);
        String realmGet$coverImageHref = object.getCoverImageHref();
        // A null String is written with nativeSetNull instead of nativeSetString. The same rule
        // applies to each String field below.
        if (realmGet$coverImageHref != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.coverImageHrefColumnIndex, rowIndex, realmGet$coverImageHref, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.coverImageHrefColumnIndex, rowIndex, false);
        }
        Date realmGet$expires = object.getExpires();
        if (realmGet$expires != null) {
            // The Date is stored through getTime(), as milliseconds since the epoch. A null Date
            // goes to nativeSetNull.
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.expiresColumnIndex, rowIndex, realmGet$expires.getTime(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.expiresColumnIndex, rowIndex, false);
        }
        String realmGet$fileSize = object.getFileSize();
        if (realmGet$fileSize != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.fileSizeColumnIndex, rowIndex, realmGet$fileSize, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.fileSizeColumnIndex, rowIndex, false);
        }
        String realmGet$newTitle = object.getNewTitle();
        if (realmGet$newTitle != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.newTitleColumnIndex, rowIndex, realmGet$newTitle, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.newTitleColumnIndex, rowIndex, false);
        }
        String realmGet$newSubtitle = object.getNewSubtitle();
        if (realmGet$newSubtitle != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.newSubtitleColumnIndex, rowIndex, realmGet$newSubtitle, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.newSubtitleColumnIndex, rowIndex, false);
        }
        int realmGet$detailsId = object.getDetailsId();
        // The int detailsId is widened to long for nativeSetLong, and it has no null branch.
        Table.nativeSetLong(tableNativePtr, columnInfo.detailsIdColumnIndex, rowIndex, realmGet$detailsId, false);
        String realmGet$detailsHref = object.getDetailsHref();
        if (realmGet$detailsHref != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.detailsHrefColumnIndex, rowIndex, realmGet$detailsHref, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.detailsHrefColumnIndex, rowIndex, false);
        }
        String realmGet$catalogItemHref = object.getCatalogItemHref();
        if (realmGet$catalogItemHref != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.catalogItemHrefColumnIndex, rowIndex, realmGet$catalogItemHref, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.catalogItemHrefColumnIndex, rowIndex, false);
        }
        String realmGet$title = object.getTitle();
        if (realmGet$title != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.titleColumnIndex, rowIndex, realmGet$title, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.titleColumnIndex, rowIndex, false);
        }
        String realmGet$href = object.getHref();
        if (realmGet$href != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.hrefColumnIndex, rowIndex, realmGet$href, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.hrefColumnIndex, rowIndex, false);
        }
        // Returns the index of the newly created row. For a same-realm proxy, the early return
        // above gives its existing index instead.
        return rowIndex;
    }

    public static void insertList(qb0 realm, Iterator<? extends wb0> iterator, Map<wb0, Long> cache) {
        // The table, its native pointer and the column info are resolved once for the whole
        // iteration, not once per element.
        Table table = realm.f0(BorrowedItemLocalSave.class);
        long tableNativePtr = table.getNativePtr();
        BorrowedItemLocalSaveColumnInfo columnInfo = (BorrowedItemLocalSaveColumnInfo) realm.J().f(BorrowedItemLocalSave.class);
        // Each element is cast to BorrowedItemLocalSave, so an element of another wb0 type throws
        // ClassCastException and stops the loop part way through.
        while (iterator.hasNext()) {
            BorrowedItemLocalSave object = (BorrowedItemLocalSave) iterator.next();
            // Objects already in the cache are skipped, whether they were seen earlier in this
            // iterator or in an earlier insert call sharing the map. Duplicates therefore get at
            // most one row.
            if (!cache.containsKey(object)) {
                // Same-realm proxies, matched by the same I() comparison as in insert, only record
                // their existing row index. Nothing is written for them.
                if ((object instanceof RealmObjectProxy) && ((RealmObjectProxy) object).getProxyState().c() != null && ((RealmObjectProxy) object).getProxyState().c().I().equals(realm.I())) {
                    cache.put(object, ((RealmObjectProxy) object).getProxyState().d().a());
                } else {
                    // For every other element, a new row is created and cached before its fields
                    // are written, following the same null rules as insert.
                    long rowIndex = OsObject.createRow(table);
                    cache.put(object, rowIndex);
                    String realmGet$coverImageHref = ((BorrowedItemLocalSaveRealmProxyInterface) object).getCoverImageHref();
                    if (realmGet$coverImageHref != null) {
                        Table.nativeSetString(tableNativePtr, columnInfo.coverImageHrefColumnIndex, rowIndex, realmGet$coverImageHref, false);
                    } else {
                        Table.nativeSetNull(tableNativePtr, columnInfo.coverImageHrefColumnIndex, rowIndex, false);
                    }
                    Date realmGet$expires = ((BorrowedItemLocalSaveRealmProxyInterface) object).getExpires();
                    if (realmGet$expires != null) {
                        // Dates are stored as getTime() milliseconds, and a null Date is written
                        // as null, exactly as in insert.
                        Table.nativeSetTimestamp(tableNativePtr, columnInfo.expiresColumnIndex, rowIndex, realmGet$expires.getTime(), false);
                    } else {
                        Table.nativeSetNull(tableNativePtr, columnInfo.expiresColumnIndex, rowIndex, false);
                    }
                    String realmGet$fileSize = ((BorrowedItemLocalSaveRealmProxyInterface) object).getFileSize();
                    if (realmGet$fileSize != null) {
                        Table.nativeSetString(tableNativePtr, columnInfo.fileSizeColumnIndex, rowIndex, realmGet$fileSize, false);
                    } else {
                        Table.nativeSetNull(tableNativePtr, columnInfo.fileSizeColumnIndex, rowIndex, false);
                    }
                    String realmGet$newTitle = ((BorrowedItemLocalSaveRealmProxyInterface) object).getNewTitle();
                    if (realmGet$newTitle != null) {
                        Table.nativeSetString(tableNativePtr, columnInfo.newTitleColumnIndex, rowIndex, realmGet$newTitle, false);
                    } else {
                        Table.nativeSetNull(tableNativePtr, columnInfo.newTitleColumnIndex, rowIndex, false);
                    }
                    String realmGet$newSubtitle = ((BorrowedItemLocalSaveRealmProxyInterface) object).getNewSubtitle();
                    if (realmGet$newSubtitle != null) {
                        Table.nativeSetString(tableNativePtr, columnInfo.newSubtitleColumnIndex, rowIndex, realmGet$newSubtitle, false);
                    } else {
                        Table.nativeSetNull(tableNativePtr, columnInfo.newSubtitleColumnIndex, rowIndex, false);
                    }
                    int realmGet$detailsId = ((BorrowedItemLocalSaveRealmProxyInterface) object).getDetailsId();
                    // detailsId is widened from int to long here as well, with no null branch.
                    Table.nativeSetLong(tableNativePtr, columnInfo.detailsIdColumnIndex, rowIndex, realmGet$detailsId, false);
                    String realmGet$detailsHref = ((BorrowedItemLocalSaveRealmProxyInterface) object).getDetailsHref();
                    if (realmGet$detailsHref != null) {
                        Table.nativeSetString(tableNativePtr, columnInfo.detailsHrefColumnIndex, rowIndex, realmGet$detailsHref, false);
                    } else {
                        Table.nativeSetNull(tableNativePtr, columnInfo.detailsHrefColumnIndex, rowIndex, false);
                    }
                    String realmGet$catalogItemHref = ((BorrowedItemLocalSaveRealmProxyInterface) object).getCatalogItemHref();
                    if (realmGet$catalogItemHref != null) {
                        Table.nativeSetString(tableNativePtr, columnInfo.catalogItemHrefColumnIndex, rowIndex, realmGet$catalogItemHref, false);
                    } else {
                        Table.nativeSetNull(tableNativePtr, columnInfo.catalogItemHrefColumnIndex, rowIndex, false);
                    }
                    String realmGet$title = ((BorrowedItemLocalSaveRealmProxyInterface) object).getTitle();
                    if (realmGet$title != null) {
                        Table.nativeSetString(tableNativePtr, columnInfo.titleColumnIndex, rowIndex, realmGet$title, false);
                    } else {
                        Table.nativeSetNull(tableNativePtr, columnInfo.titleColumnIndex, rowIndex, false);
                    }
                    String realmGet$href = ((BorrowedItemLocalSaveRealmProxyInterface) object).getHref();
                    if (realmGet$href != null) {
                        Table.nativeSetString(tableNativePtr, columnInfo.hrefColumnIndex, rowIndex, realmGet$href, false);
                    } else {
                        Table.nativeSetNull(tableNativePtr, columnInfo.hrefColumnIndex, rowIndex, false);
                    }
                }
            }
        }
    }

    @Override
    public boolean equals(Object o) {
        // Identity equality short-circuits before any proxy state is read.
        if (this == o) return true;
        // Only objects of exactly this proxy class can be equal. A plain BorrowedItemLocalSave, or
        // any subclass, is never equal to a proxy.
        if (o != null && BorrowedItemLocalSaveRealmProxy.class == o.getClass()) {
            BorrowedItemLocalSaveRealmProxy aBorrowedItemLocalSave = (BorrowedItemLocalSaveRealmProxy) o;

            String realmName = proxyState.c().I();
            String otherRealmName = aBorrowedItemLocalSave.proxyState.c().I();
            // The realmName strings must match, and two null names count as equal. Both sides must
            // have initialised proxy state, or c() is called on null.
            if (realmName != null ? !realmName.equals(otherRealmName) : otherRealmName != null) return false;

            String tableName = proxyState.d().c().l();
            String otherTableName = aBorrowedItemLocalSave.proxyState.d().c().l();
            // The tableName values, taken from d().c().l(), must also match, with null treated the
            // same way.
            if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

            // Finally the row indices from d().a() must be equal. Equality therefore depends only
            // on location and never on field values.
            if (proxyState.d().a() != aBorrowedItemLocalSave.proxyState.d().a()) return false;

            return true;
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Uses the same three inputs as equals, so two proxies that are equal always produce the
        // same hash.
        String realmName = proxyState.c().I();
        String tableName = proxyState.d().c().l();
        long rowIndex = proxyState.d().a();

        // Starts at 17 and folds in each part as 31 * result + part, with a null name contributing
        // 0. With both names null and rowIndex 5, this gives 527, then 16337, then 506452.
        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit index into an int by XOR-ing its high half into its low half. Any index
        // below 2^32 therefore contributes itself unchanged.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public String toString() {
        // When xb0.l0(this) is false, a fixed string is returned and no getter is called.
        if (!xb0.l0(this)) {
            return "Invalid object";
        }
        // Builds "BorrowedItemLocalSave = proxy[" followed by ten {name:value} groups joined by
        // commas, then "]". Each value comes through its getter, so each read makes the same
        // c().k() call as a normal getter.
        return "BorrowedItemLocalSave = proxy[" +
                "{coverImageHref:" +
                getCoverImageHref() +
                "}" +
                ",{expires:" +
                getExpires() +
                "}" +
                ",{fileSize:" +
                getFileSize() +
                "}" +
                ",{newTitle:" +
                getNewTitle() +
                "}" +
                ",{newSubtitle:" +
                getNewSubtitle() +
                "}" +
                ",{detailsId:" +
                getDetailsId() +
                "}" +
                ",{detailsHref:" +
                getDetailsHref() +
                "}" +
                ",{catalogItemHref:" +
                getCatalogItemHref() +
                "}" +
                ",{title:" +
                getTitle() +
                "}" +
                ",{href:" +
                getHref() +
                "}" +
                "]";
    }

}
