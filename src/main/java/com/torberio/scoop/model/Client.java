/*
 * Gson model of a client application record: each field is bound to its snake_case JSON key,
 * organizations reuses CurrentUserResponse.Organizations, and client_versions fills a list of the
 * nested ClientVersionsBean. Keys missing from the JSON leave fields at Java defaults, null or
 * false.
 */
package com.torberio.scoop.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

@SuppressWarnings("unused")
public class Client {
    @SerializedName("app_name") public String appName;
    @SerializedName("is_active") public boolean isActive;
    @SerializedName("name") public String name;
    @SerializedName("version") public String version;
    @SerializedName("description") public String description;
    /**
     * Versions are kept as plain strings; nothing in this class parses or compares them.
     */
    @SerializedName("lowest_supported_version") public String lowestSupportedVersion;
    @SerializedName("lowest_os_version") public String lowestOsVersion;
    @SerializedName("redirect_url") public String redirectUrl;
    @SerializedName("slug") public String slug;
    @SerializedName("organizations")
    public List<CurrentUserResponse.Organizations> organizations;
    @SerializedName("client_versions") public List<ClientVersionsBean> clientVersions;

    public static class ClientVersionsBean {
        @SerializedName("version") public String version;
        @SerializedName("enable_scoop_point") public boolean enableScoopPoint;
        @SerializedName("is_active") public boolean isActive;
    }
}
