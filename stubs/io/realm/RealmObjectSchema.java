// Stand-in for Realm's table schema (io.realm.RealmObjectSchema): Realm's core is native code that
// this JVM can't load; this records a table's fields and primary key.
package io.realm;

import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.Map;

public class RealmObjectSchema {

    final Map<String, Class<?>> fields = new LinkedHashMap<>();
    String primaryKey;

    public RealmObjectSchema addField(String fieldName, Class<?> fieldType, FieldAttribute... attributes) {
        if (fields.containsKey(fieldName)) {
            throw new IllegalArgumentException("Field already exists: " + fieldName);
        }
        fields.put(fieldName, fieldType);
        return Arrays.asList(attributes).contains(FieldAttribute.PRIMARY_KEY) ? addPrimaryKey(fieldName) : this;
    }

    public RealmObjectSchema addPrimaryKey(String fieldName) {
        if (!fields.containsKey(fieldName)) {
            throw new IllegalArgumentException("Field does not exist: " + fieldName);
        }
        primaryKey = fieldName;
        return this;
    }
}
