// Stand-in for Realm's migration (io.realm.RealmMigration): Realm's core is native code that this JVM
// can't load. The stand-in keeps no file, so there is never an older schema to migrate.
package io.realm;

public interface RealmMigration {
    void migrate(DynamicRealm realm, long oldVersion, long newVersion);
}
