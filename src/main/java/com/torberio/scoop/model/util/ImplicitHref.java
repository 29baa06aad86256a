/*
 * Base link reference made of a title and an href, both defaulting to empty strings; toString
 * returns only the title.
 */
package com.torberio.scoop.model.util;

import com.torberio.scoop.model.base.BaseModel;
import com.google.gson.annotations.SerializedName;

public class ImplicitHref extends BaseModel {
    @SerializedName("title")
    public String title = "";

    @SerializedName("href")
    public String href = "";

    @Override
    public String toString() {
        return this.title;
    }
}
