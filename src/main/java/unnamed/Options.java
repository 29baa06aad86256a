/*
 * Holds Glide option values keyed by Option, feeds each value through its own option into the
 * disk-cache digest, and compares instances by map contents.
 */
package unnamed;

import androidx.collection.SimpleArrayMap;
import androidx.collection.ArrayMap;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.Option;
import com.bumptech.glide.util.CachedHashCodeArrayMap;
import java.security.MessageDigest;

public final class Options implements Key {
    public final ArrayMap<Option<?>, Object> values = new CachedHashCodeArrayMap<>();

    public static <T> void f(Option<T> option, Object obj, MessageDigest messageDigest) {
        // The cast is unchecked, so a value of the wrong type only fails once update uses it.
        option.update((T) obj, messageDigest);
    }

    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {
        for (int i = 0; i < values.size(); i++) {
            f(values.keyAt(i), values.valueAt(i), messageDigest);
        }
    }

    /**
     * containsKey is used rather than a null check, so an option explicitly set to null returns
     * null instead of its default.
     */
    public <T> T c(Option<T> option) {
        // When the option was never set, the result comes from option.getDefaultValue().
        return values.containsKey(option) ? (T) values.get(option) : option.getDefaultValue();
    }

    public void d(Options options) {
        // Entries from the other Options overwrite this map's values for the same option.
        values.putAll((SimpleArrayMap<Option<?>, Object>) options.values);
    }

    /**
     * Returns this so several puts can be chained.
     */
    public <T> Options e(Option<T> option, T t) {
        values.put(option, t);
        return this;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj instanceof Options) {
            return values.equals(((Options) obj).values);
        }
        return false;
    }

    @Override
    public int hashCode() {
        return values.hashCode();
    }

    public String toString() {
        return "Options{values=" + values + '}';
    }
}
