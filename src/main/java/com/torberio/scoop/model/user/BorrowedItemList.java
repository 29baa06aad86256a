/*
 * One page of borrowed items as Gson reads it: the JSON "items" array fills objects and "metadata"
 * fills metadata, both non-null when absent.
 */
package com.torberio.scoop.model.user;

import com.torberio.scoop.model.util.list.ApiList;
import com.torberio.scoop.model.util.list.Metadata;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class BorrowedItemList implements ApiList<BorrowedItemSummary> {
    @SerializedName("metadata")
    public Metadata metadata = new Metadata();

    @SerializedName("items")
    public List<BorrowedItemSummary> objects = new ArrayList<>();
}
