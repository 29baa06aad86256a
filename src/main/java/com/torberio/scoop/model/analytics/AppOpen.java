/*
 * App-open analytics event that adds no fields of its own; it is built from an existing
 * BaseAnalytics.
 */
package com.torberio.scoop.model.analytics;

public class AppOpen extends BaseAnalytics {

    /**
     * Assigns all twelve inherited fields from the given event, so a null argument throws
     * NullPointerException on its first read.
     */
    public AppOpen(BaseAnalytics baseAnalytics) {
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
