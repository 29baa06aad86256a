/*
 * Both constants alias ExtraKeys.HREF, so either name reads the same extra.
 */
package unnamed;

/**
 * The detail href extra under the names the library and the search results use (see ExtraKeys).
 */
public final class IntentKeys {
    public static final String HREF = ExtraKeys.HREF;
    public static final String KEY_CATALOG_HREF = ExtraKeys.HREF;
}
