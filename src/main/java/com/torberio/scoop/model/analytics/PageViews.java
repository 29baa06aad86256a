/*
 * Page-view analytics event that extends BaseAnalytics with reading details: item, page numbers,
 * orientation, start and end times, duration and maximum duration, online status, chapter and
 * borrowing id.
 */
package com.torberio.scoop.model.analytics;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class PageViews extends BaseAnalytics {
    @SerializedName("item_id")
    public long itemId;

    /**
     * A list, so one event can carry more than one page number, written as a JSON array of
     * integers.
     */
    @SerializedName("page_number")
    public List<Integer> pageNumber;

    @SerializedName("page_orientation")
    public String pageOrientation;

    @SerializedName("start_time")
    public String startTime;

    @SerializedName("end_time")
    public String endTime;

    @SerializedName("duration")
    public double duration;

    @SerializedName("max_duration")
    public double maxDuration;

    @SerializedName("online_status")
    public String onlineStatus;

    @SerializedName("chapter")
    public String chapter;

    @SerializedName("borrowing_id")
    public long borrowingId;

    /**
     * Assigns only the twelve base fields. itemId, borrowingId and both durations stay 0, and the
     * page list and the strings stay null until the caller sets them.
     */
    public PageViews(BaseAnalytics baseAnalytics) {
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
