/*
 * Gson-mapped catalog page that implements ApiList for CatalogItem. It holds metadata read under
 * its field name and the entries read from the JSON key "items".
 */
package com.torberio.scoop.model.organization;

import com.torberio.scoop.model.util.list.ApiList;
import com.torberio.scoop.model.util.list.Metadata;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Catalog implements ApiList<CatalogItem> {

    public Metadata metadata;

    @SerializedName("items")
    public List<CatalogItem> objects;
}
