/*
 * Gson model for one facet: a field name and its list of Value entries, which starts empty so it
 * is never null before parsing.
 */
package com.torberio.scoop.model.util.list;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class Facet {
    @SerializedName("field_name")
    @Expose
    public String fieldName;
    @SerializedName("values")
    @Expose
    public List<Value> values = new ArrayList<Value>();
}
