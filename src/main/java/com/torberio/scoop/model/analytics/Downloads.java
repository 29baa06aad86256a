/*
 * Download analytics event made of the shared BaseAnalytics fields plus the downloaded item's id
 * and a status string.
 */
package com.torberio.scoop.model.analytics;

import com.google.gson.annotations.SerializedName;

public class Downloads extends BaseAnalytics {
    @SerializedName("item_id")
    public int itemId;

    @SerializedName("download_status")
    public String downloadStatus;

    /**
     * This is the only constructor. It assigns the twelve base fields from the given event and
     * leaves itemId at 0 and downloadStatus null until the caller sets them.
     */
    public Downloads(BaseAnalytics baseAnalytics) {
        deviceId = baseAnalytics.deviceId;
        deviceModel = baseAnalytics.deviceModel;
        osVersion = baseAnalytics.osVersion;
        clientVersion = baseAnalytics.clientVersion;
        clientId = baseAnalytics.clientId;
        ipAddress = baseAnalytics.ipAddress;
        location = baseAnalytics.location;
        datetime = baseAnalytics.datetime;
        userId = baseAnalytics.userId;
        sessionName = baseAnalytics.sessionName;
        catalogId = baseAnalytics.catalogId;
        organizationId = baseAnalytics.organizationId;
    }
}
