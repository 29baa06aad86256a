/*
 * A catalog link with inherited title and href, plus an "is_internal_catalog" flag and an id.
 */
package com.torberio.scoop.model.user;

import com.torberio.scoop.model.util.ImplicitHref;
import com.google.gson.annotations.SerializedName;

public class SubscribedCatalog extends ImplicitHref {
    @SerializedName("is_internal_catalog")
    public boolean isInternalCatalog;

    public int id;
}
