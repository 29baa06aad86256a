// Stand-in for Realm's field attributes (io.realm.FieldAttribute): Realm's core is native code that
// this JVM can't load.
package io.realm;

public enum FieldAttribute {
    INDEXED, PRIMARY_KEY, REQUIRED
}
