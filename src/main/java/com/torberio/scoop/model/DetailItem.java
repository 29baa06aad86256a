/*
 * Gson model of a full item detail: CatalogItem's fields plus authors, brand, catalog, vendor and
 * other metadata. Most fields start with a non-null default, so a response lacking a key still
 * yields empty lists, blank strings and empty link objects, while an explicit JSON null still
 * overwrites the default.
 */
package com.torberio.scoop.model;

import com.torberio.scoop.model.organization.CatalogItem;
import com.torberio.scoop.model.util.ImplicitHref;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("unused")
public class DetailItem extends CatalogItem {

    @SerializedName("authors")
    public List<Author> authors = new ArrayList<>();

    @SerializedName("brand")
    public Brand brand = new Brand();

    @SerializedName("catalog") public Catalog catalog = new Catalog();
    @SerializedName("description") public String description = "";
    @SerializedName("edition_code") public String editionCode = "";
    @SerializedName("file_size") public String fileSize = "";
    @SerializedName("high_res_image")
    public ImplicitHref highResImage = new ImplicitHref();

    /**
     * watchlist and previews get no default and stay null when absent.
     */
    @SerializedName("watch_list") public Watchlist watchlist;
    @SerializedName("organization_id") public int organizationId = 0;
    @SerializedName("categories") public List<ImplicitHref> categories = new ArrayList<>();
    @SerializedName("vendor") public ImplicitHref vendor = new ImplicitHref();
    @SerializedName("page_count") public int pageCount = 0;
    @SerializedName("review_status") public boolean reviewStatus = false;
    /**
     * Defaults to true, unlike the other flags, when the key is missing.
     */
    @SerializedName("is_owned_by_organization") public boolean ownByOrganization = true;
    @SerializedName("previews") public List<ImplicitHref> previews;

    public static class Catalog extends ImplicitHref {
        public int id = 0;
    }

    public static class Watchlist extends ImplicitHref {
        public int id = 0;
    }

}
