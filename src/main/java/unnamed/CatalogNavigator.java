/*
 * Static helpers over KeyValueStore, each opening a new store for its call. The isInternal flag
 * picks one of two keys, so the library catalog and the internal catalog keep separate selections.
 */
package unnamed;

import android.content.Context;

/**
 * The category chosen on CategoryActivity, kept per kind of catalog (the library's or the internal
 * one) under the keys UserSessionManager.getSelectedCategory reads.
 */
public final class CatalogNavigator {
    private CatalogNavigator() {
    }

    private static String key(boolean isInternal) {
        return isInternal ? "selected_internal_category" : "selected_category";
    }

    public static String loadSelectedCategory(Context context, boolean isInternal) {
        return new KeyValueStore(context).get(key(isInternal), String.class);
    }

    public static void saveSelectedCategory(String category, Context context, boolean isInternal) {
        new KeyValueStore(context).put(key(isInternal), category);
    }

    public static void clear(Context context) {
        KeyValueStore store = new KeyValueStore(context);
        // Both selections are dropped, whichever kind of catalog is in use.
        store.remove(key(false));
        store.remove(key(true));
    }
}
