/*
 * Gson model grouping facets, a Resultset of paging numbers and spelling suggestions. Each field
 * starts as an empty list or an empty Resultset, so it stays non-null when the JSON omits it.
 */
package com.torberio.scoop.model.util.list;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class Metadata {

    @SerializedName("facets")
    @Expose
    public List<Facet> facets = new ArrayList<>();
    @SerializedName("resultset")
    @Expose
    public Resultset resultset = new Resultset();
    @SerializedName("spelling_suggestions")
    @Expose
    public List<Object> spellingSuggestions = new ArrayList<>();

}
