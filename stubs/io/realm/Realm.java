// Stand-in for Realm (io.realm.Realm): Realm's core is native code that this JVM can't load, so this
// keeps the app's objects in memory, one store per configuration name, and answers queries from
// the objects' fields.
package io.realm;

import android.content.Context;

import java.io.Closeable;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.realm.annotations.PrimaryKey;

public class Realm implements Closeable {

    public interface Transaction {
        void execute(Realm realm);
    }

    private static final Map<String, Map<Class<?>, List<RealmModel>>> STORES = new HashMap<>();
    private static RealmConfiguration defaultConfiguration;
    /** One write transaction at a time, as in Realm. */
    private static final java.util.concurrent.locks.ReentrantLock WRITE_LOCK = new java.util.concurrent.locks.ReentrantLock();

    final Map<Class<?>, List<RealmModel>> store;
    private Map<Class<?>, List<RealmModel>> before;

    private Realm(Map<Class<?>, List<RealmModel>> store) {
        this.store = store;
    }

    public static synchronized void init(Context context) {
        if (defaultConfiguration == null) {
            defaultConfiguration = new RealmConfiguration.Builder().build();
        }
    }

    public static synchronized void setDefaultConfiguration(RealmConfiguration configuration) {
        defaultConfiguration = configuration;
    }

    public static synchronized Realm getDefaultInstance() {
        if (defaultConfiguration == null) {
            throw new IllegalStateException("Call Realm.init(Context) before getDefaultInstance()");
        }
        Map<Class<?>, List<RealmModel>> store = STORES.get(defaultConfiguration.name);
        if (store == null) {
            store = new HashMap<>();
            STORES.put(defaultConfiguration.name, store);
        }
        // Each call gives a new Realm over the shared store, and nothing is counted or cached, so
        // close() only cancels an open transaction. Realm instead caches an instance per thread
        // and counts its opens.
        return new Realm(store);
    }

    @Override
    public void close() {
        if (before != null) {
            cancelTransaction();
        }
    }

    private void beginTransaction() {
        WRITE_LOCK.lock();
        synchronized (store) {
            before = new HashMap<>();
            for (Map.Entry<Class<?>, List<RealmModel>> e : store.entrySet()) {
                before.put(e.getKey(), new ArrayList<>(e.getValue()));
            }
        }
    }

    private void commitTransaction() {
        before = null;
        WRITE_LOCK.unlock();
    }

    private void cancelTransaction() {
        synchronized (store) {
            store.clear();
            store.putAll(before);
        }
        before = null;
        WRITE_LOCK.unlock();
    }

    public void executeTransaction(Transaction transaction) {
        beginTransaction();
        try {
            transaction.execute(this);
            commitTransaction();
        } catch (RuntimeException e) {
            cancelTransaction();
            throw e;
        }
    }

    void checkInTransaction() {
        if (before == null) {
            throw new IllegalStateException("Changes to the store must run in a write transaction");
        }
    }

    /** Stores a copy; an object whose @PrimaryKey value is already stored replaces that one. */
    public void insertOrUpdate(RealmModel object) {
        checkInTransaction();
        RealmModel copy = copy(object);
        Field key = primaryKey(object.getClass());
        synchronized (store) {
            List<RealmModel> objects = objects(object.getClass());
            for (int i = 0; key != null && i < objects.size(); i++) {
                if (RealmQuery.same(get(key, objects.get(i)), get(key, copy))) {
                    objects.set(i, copy);
                    return;
                }
            }
            objects.add(copy);
        }
    }

    public void insertOrUpdate(java.util.Collection<? extends RealmModel> objects) {
        for (RealmModel object : objects) {
            insertOrUpdate(object);
        }
    }

    public <E extends RealmModel> RealmQuery<E> where(Class<E> clazz) {
        synchronized (store) {
            // The query starts from a copy of the list taken now, so objects stored after this
            // call are not in its results, unlike Realm's live results.
            return new RealmQuery<>(this, clazz, new ArrayList<>(objects(clazz)));
        }
    }

    /** A detached copy, which later changes to the store leave alone. */
    public <E extends RealmModel> E copyFromRealm(E object) {
        // Any object is copied here, managed or not, and the copy is shallow: linked objects and
        // lists are shared with the source. Realm throws for an unmanaged object and copies linked
        // objects too.
        return copy(object);
    }

    public <E extends RealmModel> List<E> copyFromRealm(Iterable<E> objects) {
        List<E> copies = new ArrayList<>();
        for (E object : objects) {
            copies.add(copy(object));
        }
        return copies;
    }

    List<RealmModel> objects(Class<?> clazz) {
        List<RealmModel> objects = store.get(clazz);
        if (objects == null) {
            objects = new ArrayList<>();
            store.put(clazz, objects);
        }
        return objects;
    }

    static List<Field> fields(Class<?> clazz) {
        List<Field> fields = new ArrayList<>();
        for (Class<?> c = clazz; c != null && c != RealmObject.class && c != Object.class; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                if (!Modifier.isStatic(field.getModifiers())) {
                    field.setAccessible(true);
                    fields.add(field);
                }
            }
        }
        return fields;
    }

    static Object get(Field field, Object object) {
        try {
            return field.get(object);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    private static Field primaryKey(Class<?> clazz) {
        for (Field field : fields(clazz)) {
            if (field.isAnnotationPresent(PrimaryKey.class)) {
                return field;
            }
        }
        return null;
    }

    @SuppressWarnings("unchecked")
    private static <E> E copy(E object) {
        try {
            java.lang.reflect.Constructor<?> constructor = object.getClass().getDeclaredConstructor();
            constructor.setAccessible(true);
            E copy = (E) constructor.newInstance();
            for (Field field : fields(object.getClass())) {
                field.set(copy, field.get(object));
            }
            return copy;
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException("Cannot copy " + object.getClass().getName(), e);
        }
    }
}
