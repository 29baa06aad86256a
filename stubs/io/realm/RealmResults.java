// Stand-in for Realm's results (io.realm.RealmResults): Realm's core is native code that this JVM
// can't load; this holds the stored objects a query found.
package io.realm;

import java.util.AbstractList;
import java.util.List;

public class RealmResults<E extends RealmModel> extends AbstractList<E> {

    private final Realm realm;
    private final Class<E> clazz;
    private final List<E> objects;

    RealmResults(Realm realm, Class<E> clazz, List<E> objects) {
        this.realm = realm;
        this.clazz = clazz;
        this.objects = objects;
    }

    @Override
    public E get(int index) {
        return objects.get(index);
    }

    @Override
    public int size() {
        return objects.size();
    }

    /** Removes these objects from the store; returns whether any were there. */
    public boolean deleteAllFromRealm() {
        realm.checkInTransaction();
        synchronized (realm.store) {
            List<RealmModel> stored = realm.objects(clazz);
            boolean removed = false;
            for (E object : objects) {
                removed |= stored.removeIf(o -> o == object);
            }
            objects.clear();
            return removed;
        }
    }
}
