/*
 * Catalog list read from the JSON "catalogs" array; neither field has a default, so missing keys
 * leave them null.
 */
package com.torberio.scoop.model.user;

import com.torberio.scoop.model.util.list.ApiList;
import com.torberio.scoop.model.util.list.Metadata;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class SubscribedCatalogList implements ApiList<SubscribedCatalog> {
    @SerializedName("catalogs")
    public List<SubscribedCatalog> objects;

    public Metadata metadata;
}
