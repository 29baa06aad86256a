// Stand-in for Realm's proxy state (io.realm.ProxyState): Realm's core is native code that this JVM
// can't load; only the type of RealmObjectProxy.getProxyState is needed, and no proxy is made.
package io.realm;

public final class ProxyState<E extends RealmModel> {
}
