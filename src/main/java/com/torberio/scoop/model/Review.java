/*
 * Single review record with report_href and review_date renamed through @SerializedName and other
 * fields bound by name, read through getters.
 */
package com.torberio.scoop.model;

import com.google.gson.annotations.SerializedName;

import unnamed.CommonUtilsKt;

public final class Review {

    @SerializedName("report_href")
    public String reportUrl;
    public long id;
    public String review;
    public float rating;
    @SerializedName("review_date")
    public String reviewDate;
    public String email;

    public final String getReviewDate() {
        // Returns not the stored string but the result of formatFromIsoDate for these two date
        // patterns; the raw value stays in reviewDate.
        return CommonUtilsKt.formatFromIsoDate(reviewDate, "dd MMM yyyy", "yyyy-MM-dd'T'HH:mm:ss.SSSSSSZ");
    }


    public final String getEmail() {
        return email;
    }

    public final long getId() {
        return id;
    }

    public final float getRating() {
        return rating;
    }

    public final String getReview() {
        return review;
    }
}
