/*
 * Gson-mapped container holding one payload's download, page-view and app-open event lists under
 * the JSON keys "downloads", "pageviews" and "app_opens".
 */
package com.torberio.scoop.model.analytics;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Analytics {
    @SerializedName("downloads")
    public List<Downloads> downloads;

    @SerializedName("pageviews")
    public List<PageViews> pageviews;

    @SerializedName("app_opens")
    public List<AppOpen> appOpen;
}
