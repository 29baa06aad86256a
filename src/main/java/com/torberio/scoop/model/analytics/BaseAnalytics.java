/*
 * Shared analytics fields mapped by Gson to snake_case JSON keys: device, client, network, time,
 * user, session, catalog and organization. Downloads, PageViews and AppOpen extend this class and
 * fill these fields in their constructors from another instance.
 */
package com.torberio.scoop.model.analytics;

import com.google.gson.annotations.SerializedName;

public class BaseAnalytics {
    @SerializedName("device_id")
    public String deviceId;

    @SerializedName("device_model")
    public String deviceModel;

    @SerializedName("os_version")
    public String osVersion;

    @SerializedName("client_version")
    public String clientVersion;

    /**
     * Ids are primitive int, so an id that is never set holds 0 rather than null and Gson writes
     * it as 0.
     */
    @SerializedName("client_id")
    public int clientId;

    @SerializedName("ip_address")
    public String ipAddress;

    @SerializedName("location")
    public String location;

    @SerializedName("datetime")
    public String datetime;

    @SerializedName("user_id")
    public int userId;

    @SerializedName("session_name")
    public String sessionName;

    @SerializedName("catalog_id")
    public int catalogId;

    @SerializedName("organization_id")
    public int organizationId;
}
