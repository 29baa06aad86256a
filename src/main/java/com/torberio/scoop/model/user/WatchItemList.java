/*
 * Watchlist page read from the JSON "items" array; unlike the other lists here it does not
 * implement ApiList.
 */
package com.torberio.scoop.model.user;

import com.torberio.scoop.model.util.list.Metadata;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class WatchItemList {
    @SerializedName("items")
    public List<WatchlistItemSummary> objects;
    public Metadata metadata;
}
