/*
 * One catalog entry extending ImplicitHref. It carries nested links for borrowing and the cover
 * image, availability and collection counts, type, maximum borrow time, rating, and plain and new
 * titles and subtitles.
 */
package com.torberio.scoop.model.organization;

import com.torberio.scoop.model.Rating;
import com.torberio.scoop.model.util.ImplicitHref;
import com.google.gson.annotations.SerializedName;

public class CatalogItem extends ImplicitHref {

    @SerializedName("id")
    public int id;

    /**
     * Nested objects and strings start non-null, so an entry whose JSON lacks these keys still
     * yields empty values. An explicit JSON null still overwrites them with null.
     */
    @SerializedName("borrow_item")
    public ImplicitHref borrowItem = new ImplicitHref();

    @SerializedName("cover_image")
    public ImplicitHref coverImage = new ImplicitHref();

    @SerializedName("currently_available")
    public int currentlyAvailable;

    @SerializedName("item_type")
    public String itemType = "";

    @SerializedName("max_borrow_time")
    public String maxBorrowTime = "";

    @SerializedName("rating")
    public Rating rating = new Rating();

    @SerializedName("subtitle")
    public String subtitle = "";

    @SerializedName("new_subtitle")
    public String newSubtitle = "";

    @SerializedName("new_title")
    public String newTitle = "";

    @SerializedName("total_in_collection")
    public int totalInCollection = 0;

    /**
     * Has no SerializedName, so Gson maps it under its own field name. It stays false when that
     * key is absent.
     */
    public boolean isUserItem = false;
}
