// Stand-in for Realm's sort order (io.realm.Sort): Realm's core is native code that this JVM can't load.
package io.realm;

public enum Sort {
    ASCENDING, DESCENDING
}
