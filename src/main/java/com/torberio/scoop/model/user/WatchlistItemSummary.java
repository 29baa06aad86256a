/*
 * A catalog item as shown in a watchlist, adding its catalog link, details, vendor, an is_borrowed
 * flag and a "delete" string; none of these default, so absent keys leave null or false.
 */
package com.torberio.scoop.model.user;

import com.torberio.scoop.model.Details;
import com.torberio.scoop.model.Vendor;
import com.torberio.scoop.model.organization.CatalogItem;
import com.torberio.scoop.model.util.ImplicitHref;
import com.google.gson.annotations.SerializedName;

public class WatchlistItemSummary extends CatalogItem {
    @SerializedName("catalog")
    public ImplicitHref catalog;

    @SerializedName("details")
    public Details details;

    @SerializedName("vendor")
    public Vendor vendor;

    @SerializedName("is_borrowed")
    public boolean isBorrowed;

    @SerializedName("delete")
    public String delete;
}
