// Stand-in for Realm's model base (io.realm.RealmObject): Realm's core is native code that this JVM
// can't load; the stand-in stores plain instances of its subclasses.
package io.realm;

public abstract class RealmObject implements RealmModel {
}
