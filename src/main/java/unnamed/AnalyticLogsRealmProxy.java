/*
 * Maps a SyncRecord onto one row of the Realm table for the "AnalyticLogs" schema, with getCount,
 * getLimit and getToken reading its id, type and content columns. initProxyState copies the column
 * indices, realm and row from the current thread's BaseRealm state. Every accessor dereferences
 * proxyState and columnInfo, so initProxyState has to run before any of them. The static copy
 * builds a plain SyncRecord from an object, and insert and insertList write objects into the table
 * keyed by their id value. equals and hashCode identify a proxy by realm path, table and row
 * pointer.
 */
package unnamed;

import io.realm.RealmFieldType;
import io.realm.exceptions.RealmException;
import io.realm.internal.OsObject;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.Table;

import java.util.Iterator;
import java.util.Map;

public class AnalyticLogsRealmProxy extends unnamed.SyncRecord
        implements RealmObjectProxy, unnamed.AnalyticLogsRealmProxyInterface {

    /**
     * Built once when the class loads; getExpectedObjectSchemaInfo returns this same instance on
     * every call.
     */
    public static final OsObjectSchemaInfo schemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Column indices resolved for the "AnalyticLogs" schema; the accessors reach columns of the
     * bound row only through idIndex, typeIndex and contentIndex.
     */
    public static final class AnalyticLogsColumnInfo extends ColumnInfoBase {
        public long idIndex;
        public long typeIndex;
        public long contentIndex;
        public long columnCount;

        public AnalyticLogsColumnInfo(OsSchemaInfo schemaInfo) {
            super(3);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.b("AnalyticLogs");
            // The names looked up here are the ones declared in createExpectedObjectSchemaInfo, so
            // renaming a column means changing both places.
            this.idIndex = addColumnDetails("id", "id", objectSchemaInfo);
            this.typeIndex = addColumnDetails("type", "type", objectSchemaInfo);
            this.contentIndex = addColumnDetails("content", "content", objectSchemaInfo);
            this.columnCount = objectSchemaInfo.c();
        }

        /**
         * Copies all four fields from rawSrc to rawDst; both must really be AnalyticLogsColumnInfo
         * or the casts throw ClassCastException.
         */
        @Override
        public final void copyColumnInfo(ColumnInfoBase rawSrc, ColumnInfoBase rawDst) {
            final AnalyticLogsColumnInfo src = (AnalyticLogsColumnInfo) rawSrc;
            final AnalyticLogsColumnInfo dst = (AnalyticLogsColumnInfo) rawDst;
            dst.idIndex = src.idIndex;
            dst.typeIndex = src.typeIndex;
            dst.contentIndex = src.contentIndex;
            dst.columnCount = src.columnCount;
        }
    }

    public AnalyticLogsColumnInfo columnInfo;
    public ProxyState<unnamed.SyncRecord> proxyState;

    public AnalyticLogsRealmProxy() {
        proxyState.setConstructionFinished();
    }

    @Override
    public void initProxyState() {
        // Makes the call idempotent: once proxyState is set, later calls keep the first realm,
        // row, column info and flags.
        if (proxyState != null) {
            return;
        }
        // The thread state must already hold this object's column info, realm, row, default-value
        // flag and excluded fields; each is copied from it into a new ProxyState that points back
        // at this proxy.
        final BaseRealm.ThreadState threadState = BaseRealm.threadState.get();
        columnInfo = (AnalyticLogsColumnInfo) threadState.getColumnInfo();
        proxyState = new ProxyState<unnamed.SyncRecord>(this);
        proxyState.setRealm(threadState.getRealm());
        proxyState.setRow(threadState.getRow());
        proxyState.setAcceptDefaultValue(threadState.getAcceptDefaultValue());
        proxyState.setExcludeFields(threadState.getExcludeFields());
    }

    @Override
    public ProxyState<?> getProxyState() {
        return proxyState;
    }

    @Override
    public int getCount() {
        proxyState.getRealm().checkIfValid();
        // The stored long is narrowed to int, so a value outside the int range wraps, e.g.
        // 4294967297 comes back as 1.
        return (int) proxyState.getRow().getLongValue(columnInfo.idIndex);
    }

    @Override
    public void setCount(int value) {
        // Does nothing while the proxy is under construction; afterwards every call throws
        // RealmException, even with the current value, so the id column cannot be changed through
        // the proxy.
        if (proxyState.isUnderConstruction()) {
            return;
        } else {
            proxyState.getRealm().checkIfValid();
            throw new RealmException("Primary key field 'id' cannot be changed after object was created.");
        }
    }

    @Override
    public int getLimit() {
        proxyState.getRealm().checkIfValid();
        return (int) proxyState.getRow().getLongValue(columnInfo.typeIndex);
    }

    @Override
    public void setLimit(int value) {
        if (proxyState.isUnderConstruction()) {
            // During construction the value is written only when acceptDefaultValue is set and is
            // dropped otherwise; once construction is finished it goes straight to the row through
            // setLong.
            if (!proxyState.getAcceptDefaultValue()) {
                return;
            }
            Row row = proxyState.getRow();
            row.getTable().x(columnInfo.typeIndex, row.getNativePtr(), value, true);
        } else {
            proxyState.getRealm().checkIfValid();
            proxyState.getRow().setLong(columnInfo.typeIndex, value);
        }
    }

    @Override
    public String getToken() {
        proxyState.getRealm().checkIfValid();
        return proxyState.getRow().getString(columnInfo.contentIndex);
    }

    @Override
    public void setToken(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue()) {
                return;
            }

            Row row = proxyState.getRow();
            // Null is stored through the null path rather than as a string, both here in the
            // construction branch and in the managed branch below.
            if (value == null) {
                row.getTable().y(columnInfo.contentIndex, row.getNativePtr(), true);
            } else {
                row.getTable().z(columnInfo.contentIndex, row.getNativePtr(), value, true);
            }

        } else {
            proxyState.getRealm().checkIfValid();
            if (value == null) {
                proxyState.getRow().setNull(columnInfo.contentIndex);
            } else {
                proxyState.getRow().setString(columnInfo.contentIndex, value);
            }
        }
    }

    @SuppressWarnings("cast")
    public static AnalyticLogsColumnInfo createColumnInfo(OsSchemaInfo osSchemaInfo) {
        return new AnalyticLogsColumnInfo(osSchemaInfo);
    }

    /**
     * Returns an unmanaged SyncRecord holding newObject's three values, or null when newObject is
     * null or currentDepth exceeds maxDepth. cache maps each source to its copy and the depth the
     * copy was made at. A source met again at the same or a deeper level returns the existing copy
     * untouched. One met at a shallower level reuses that copy, lowers the recorded depth and
     * refills its fields. Example: for a copy cached at depth 2, a request at depth 3 returns it
     * as is, and a request at depth 1 sets the depth to 1 and copies again.
     */
    @SuppressWarnings("cast")
    public static unnamed.SyncRecord copy(unnamed.SyncRecord newObject,
                                          int currentDepth,
                                          int maxDepth,
                                          Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || newObject == null) {
            return null;
        }
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(newObject);
        unnamed.SyncRecord realmObject;
        if (cachedObject == null) {
            realmObject = new unnamed.SyncRecord();
            cache.put(newObject, new RealmObjectProxy.CacheData<>(currentDepth, realmObject));
        } else {
            if (currentDepth >= cachedObject.depth) {
                return (unnamed.SyncRecord) cachedObject.object;
            } else {
                realmObject = (unnamed.SyncRecord) cachedObject.object;
                cachedObject.depth = currentDepth;
            }
        }
        // The values come from newObject's getters, so for a managed proxy they are read from its
        // row at this moment.
        realmObject.setCount(newObject.getCount());
        realmObject.setLimit(newObject.getLimit());
        realmObject.setToken(newObject.getToken());
        return realmObject;
    }

    /**
     * A managed object from a realm with the same path is not written: its row pointer is returned
     * and cache is left unchanged. Otherwise the code finds the row whose id equals getCount(), or
     * creates one when nativeFindFirstInt reports -1. An existing row with that id is therefore
     * overwritten rather than duplicated. cache then maps the object to that row index, and type
     * and content are set.
     */
    public static long insert(Realm realm, unnamed.SyncRecord object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy) {
            RealmObjectProxy proxy = (RealmObjectProxy)object;
            if (proxy.getProxyState().getRealm() != null && proxy.getProxyState().getRealm().getPath().equals(realm.getPath())) {
                return proxy.getProxyState().getRow().getNativePtr();
            }
        }
        Table table = realm.getTable(SyncRecord.class);
        long tableNativePtr = table.getNativePtr();
        AnalyticLogsColumnInfo columnInfo = (AnalyticLogsColumnInfo) realm.getSchema().getColumnInfo(SyncRecord.class);
        int primaryKeyValue = ((AnalyticLogsRealmProxyInterface) object).getCount();
        long rowIndex = Table.nativeFindFirstInt(tableNativePtr, columnInfo.idIndex, primaryKeyValue);
        if (rowIndex == -1) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, columnInfo.idIndex, primaryKeyValue);
        }
        cache.put(object, rowIndex);
        Table.nativeSetLong(tableNativePtr, columnInfo.typeIndex, rowIndex, ((AnalyticLogsRealmProxyInterface)object).getLimit(), false);
        String realmGet$content = ((AnalyticLogsRealmProxyInterface)object).getToken();
        // A null token is written as a null cell instead of a string.
        if (realmGet$content != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.contentIndex, rowIndex, realmGet$content, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.contentIndex, rowIndex, false);
        }
        return rowIndex;
    }


    /**
     * Runs the same per-object steps as insert, but fetches the table, pointer and column info
     * once for the whole iterator. Objects already in cache are skipped, so a duplicate is written
     * only once. Managed objects of a realm with the same path are only recorded in cache with
     * their row pointer. Every element is cast to SyncRecord, so any other RealmModel type throws
     * ClassCastException.
     */
    public static void insertList(Realm realm, Iterator<? extends RealmModel> iterator, Map<RealmModel, Long> cache) {
        Table table = realm.getTable(SyncRecord.class);
        long tableNativePtr = table.getNativePtr();
        AnalyticLogsColumnInfo columnInfo = (AnalyticLogsColumnInfo) realm.getSchema().getColumnInfo(SyncRecord.class);
        while (iterator.hasNext()) {
            SyncRecord object = (SyncRecord) iterator.next();
            if (cache.containsKey(object)) {
                continue;
            }
            if (object instanceof RealmObjectProxy) {
                RealmObjectProxy proxy = (RealmObjectProxy)object;
                if (proxy.getProxyState().getRealm() != null && proxy.getProxyState().getRealm().getPath().equals(realm.getPath())) {
                    cache.put(object, proxy.getProxyState().getRow().getNativePtr());
                    continue;
                }
            }
            int primaryKeyValue = object.getCount();
            long rowIndex = Table.nativeFindFirstInt(tableNativePtr, columnInfo.idIndex, primaryKeyValue);
            if (rowIndex == -1) {
                rowIndex = OsObject.createRowWithPrimaryKey(table, columnInfo.idIndex, primaryKeyValue);
            }
            cache.put(object, rowIndex);
            Table.nativeSetLong(tableNativePtr, columnInfo.typeIndex, rowIndex, object.getLimit(), false);
            String realmGet$content = object.getToken();
            if (realmGet$content != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.contentIndex, rowIndex, realmGet$content, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.contentIndex, rowIndex, false);
            }
        }
    }

    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return schemaInfo;
    }

    public static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        OsObjectSchemaInfo.b builder = new OsObjectSchemaInfo.b("AnalyticLogs", 3, 0);
        builder.a("id", RealmFieldType.INTEGER, true, true, true);
        builder.a("type", RealmFieldType.INTEGER, false, false, true);
        builder.a("content", RealmFieldType.STRING, false, false, false);
        return builder.b();
    }

    @Override
    public String toString() {
        // An object that RealmObjectUtil.isValid rejects prints "Invalid object" without any row
        // read. Otherwise, e.g. id 5, type 2 and a null token give "AnalyticLogs =
        // proxy[{id:5},{type:2},{content:null}]".
        if (!RealmObjectUtil.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("AnalyticLogs = proxy[");
        stringBuilder.append("{id:");
        stringBuilder.append(getCount());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{type:");
        stringBuilder.append(getLimit());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{content:");
        stringBuilder.append(getToken() != null ? getToken() : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // Requires this exact class, so a subclass of the proxy or a plain SyncRecord never
        // compares equal.
        if (o == null || AnalyticLogsRealmProxy.class != o.getClass()) {
            return false;
        }
        AnalyticLogsRealmProxy other = (AnalyticLogsRealmProxy) o;

        String path = proxyState.getRealm().getPath();
        String otherPath = other.proxyState.getRealm().getPath();
        // Paths match when they are equal strings or both null; the same rule is applied to the
        // l() values of the two tables below.
        if (path != null ? !path.equals(otherPath) : otherPath != null) {
            return false;
        }

        String tableName = proxyState.getRow().getTable().l();
        String otherTableName = other.proxyState.getRow().getTable().l();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) {
            return false;
        }

        // Two distinct proxy instances over the same native row of the same table and realm are
        // therefore equal.
        return proxyState.getRow().getNativePtr() == other.proxyState.getRow().getNativePtr();
    }

    @Override
    public int hashCode() {
        String realmName = proxyState.getRealm().getPath();
        String tableName = proxyState.getRow().getTable().l();
        long rowIndex = proxyState.getRow().getNativePtr();

        // Hashes the same three parts that equals compares, so equal proxies get equal hash codes.
        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit pointer into an int by XORing its high and low halves, e.g. 0x100000002
        // gives 1 ^ 2 = 3.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

}
