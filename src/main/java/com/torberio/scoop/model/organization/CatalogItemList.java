/*
 * ApiList of CatalogItem whose metadata and item list start non-null, so a response missing either
 * key still leaves usable empty objects.
 */
package com.torberio.scoop.model.organization;

import com.torberio.scoop.model.util.list.ApiList;
import com.torberio.scoop.model.util.list.Metadata;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class CatalogItemList implements ApiList<CatalogItem> {

    public Metadata getMetadata() {
        return metadata;
    }

    @Expose
    @SerializedName("metadata")
    public Metadata metadata = new Metadata();

    @SerializedName("items")
    public List<CatalogItem> objects = new ArrayList<>();
}
