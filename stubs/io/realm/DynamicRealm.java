// Stand-in for Realm's schema-level view (io.realm.DynamicRealm): Realm's core is native code that
// this JVM can't load; it hands a migration the schema.
package io.realm;

public class DynamicRealm {

    private final RealmSchema schema = new RealmSchema();

    public RealmSchema getSchema() {
        return schema;
    }
}
