/*
 * Gson-mapped list of suggestion strings read from the JSON key "suggestions". It starts as an
 * empty list when the key is absent.
 */
package com.torberio.scoop.model.organization;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class SuggestionItem {

    @SerializedName("suggestions")
    @Expose
    public List<String> suggestion = new ArrayList<>();
}
