// Stand-in for Google Analytics' entry point (com.google.android.gms.analytics.GoogleAnalytics, in
// play-services-analytics-impl, which no registry here serves): it hands out Trackers that keep the
// hits they are sent and send nothing.
package com.google.android.gms.analytics;

import android.content.Context;

public final class GoogleAnalytics {

    private static GoogleAnalytics instance;

    private GoogleAnalytics() {
    }

    /**
     * The context is ignored here, while the library uses it to set up analytics for the app.
     */
    public static synchronized GoogleAnalytics getInstance(Context context) {
        if (instance == null) {
            instance = new GoogleAnalytics();
        }
        return instance;
    }

    public Tracker newTracker(String trackingId) {
        Tracker tracker = new Tracker();
        tracker.set("&tid", trackingId);
        return tracker;
    }

    /** A tracker configured from an XML resource; the stand-in reads nothing from it. */
    public Tracker newTracker(int configResId) {
        return new Tracker();
    }
}
