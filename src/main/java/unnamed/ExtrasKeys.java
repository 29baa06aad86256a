/*
 * Aliases ExtraKeys.HREF, so sender and receiver agree on one key.
 */
package unnamed;

/**
 * The detail href extra under the name the watchlist uses (see ExtraKeys).
 */
public final class ExtrasKeys {
    public static final String KEY_HREF = ExtraKeys.HREF;
}
