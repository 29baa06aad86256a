/*
 * Adds the JSON fields id, owner, download and streaming to the borrowed-item summary; each object
 * field starts non-null, and id stays 0 when its key is absent.
 */
package com.torberio.scoop.model.user;

import com.torberio.scoop.model.util.ExplicitHref;
import com.torberio.scoop.model.util.ImplicitHref;
import com.google.gson.annotations.SerializedName;

public class BorrowedItemExtended extends BorrowedItemSummary {
    @SerializedName("id")
    public int id = 0;

    @SerializedName("owner")
    public ExplicitHref owner = new ExplicitHref();

    @SerializedName("download")
    public ImplicitHref download = new ImplicitHref();

    @SerializedName("streaming")
    public ImplicitHref streaming = new ImplicitHref();
}
