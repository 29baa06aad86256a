// Stand-in for Realm's query (io.realm.RealmQuery): Realm's core is native code that this JVM can't
// load; this filters and sorts the stored objects by their fields.
package io.realm;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;

public class RealmQuery<E extends RealmModel> {

    private final Realm realm;
    private final Class<E> clazz;
    private final List<E> matches;

    @SuppressWarnings("unchecked")
    RealmQuery(Realm realm, Class<E> clazz, List<RealmModel> objects) {
        this.realm = realm;
        this.clazz = clazz;
        this.matches = (List<E>) (List<?>) objects;
    }

    public RealmQuery<E> equalTo(String fieldName, String value) {
        return keep(fieldName, value);
    }

    public RealmQuery<E> equalTo(String fieldName, Integer value) {
        return keep(fieldName, value);
    }

    public RealmQuery<E> equalTo(String fieldName, Long value) {
        return keep(fieldName, value);
    }

    public RealmQuery<E> equalTo(String fieldName, Boolean value) {
        return keep(fieldName, value);
    }

    /**
     * An empty values array leaves no matches here, whereas Realm's in() throws
     * IllegalArgumentException for an empty or null array.
     */
    public RealmQuery<E> in(String fieldName, Integer[] values) {
        Field field = field(fieldName);
        List<E> kept = new ArrayList<>();
        for (E object : matches) {
            for (Object value : Arrays.asList(values)) {
                if (same(Realm.get(field, object), value)) {
                    kept.add(object);
                    break;
                }
            }
        }
        matches.retainAll(kept);
        return this;
    }

    public RealmQuery<E> sort(String fieldName) {
        return sort(fieldName, Sort.ASCENDING);
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public RealmQuery<E> sort(String fieldName, Sort sortOrder) {
        Field field = field(fieldName);
        Comparator<E> order = Comparator.comparing(o -> (Comparable) Realm.get(field, o),
                Comparator.nullsFirst(Comparator.naturalOrder()));
        matches.sort(sortOrder == Sort.ASCENDING ? order : order.reversed());
        return this;
    }

    public Number max(String fieldName) {
        Field field = field(fieldName);
        Number max = null;
        for (E object : matches) {
            Number value = (Number) Realm.get(field, object);
            if (value != null && (max == null || value.doubleValue() > max.doubleValue())) {
                max = value;
            }
        }
        return max;
    }

    public RealmResults<E> findAll() {
        // The results wrap this query's own list, which stays fixed after later commits, unlike
        // Realm's auto-updating RealmResults.
        return new RealmResults<>(realm, clazz, matches);
    }

    public E findFirst() {
        return matches.isEmpty() ? null : matches.get(0);
    }

    private RealmQuery<E> keep(String fieldName, Object value) {
        Field field = field(fieldName);
        matches.removeIf(object -> !same(Realm.get(field, object), value));
        return this;
    }

    private Field field(String fieldName) {
        for (Field field : Realm.fields(clazz)) {
            if (field.getName().equals(fieldName)) {
                return field;
            }
        }
        throw new IllegalArgumentException("Field '" + fieldName + "' does not exist in " + clazz.getSimpleName());
    }

    /** Equal values; numbers of different boxed types compare by value (an int field, a Long). */
    static boolean same(Object a, Object b) {
        if (a instanceof Number && b instanceof Number) {
            return ((Number) a).doubleValue() == ((Number) b).doubleValue();
        }
        return a == null ? b == null : a.equals(b);
    }
}
