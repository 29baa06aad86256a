/*
 * Defines the detail-href extra name once, taken from Preferences.keyIntentDetail, so every alias
 * resolves to the same string.
 */
package unnamed;

import com.torberio.scoop.model.key.Preferences;

/**
 * Intent extras. HREF carries the href of the item that DetailActivity shows; ITEM_URL,
 * ExtrasKeys.KEY_HREF, IntentKeys.HREF and IntentKeys.KEY_CATALOG_HREF are the same extra.
 */
public final class ExtraKeys {
    public static final String HREF = Preferences.keyIntentDetail;
    public static final String ITEM_URL = HREF;
}
