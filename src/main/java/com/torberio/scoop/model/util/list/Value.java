/*
 * Gson model pairing a facet value string with an Integer count, which stays null when the JSON
 * lacks it.
 */
package com.torberio.scoop.model.util.list;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Value {

    @SerializedName("value")
    @Expose
    public String value;
    @SerializedName("count")
    @Expose
    public Integer count;

    public String getValue() {
        return this.value;
    }

}
