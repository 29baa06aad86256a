// Stand-in for Realm's model marker (io.realm.RealmModel): Realm's core is native code that this JVM
// can't load; stored classes implement this.
package io.realm;

public interface RealmModel {
}
