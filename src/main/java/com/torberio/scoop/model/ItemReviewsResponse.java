/*
 * Value holder for a page of reviews and their MetaReviews summary, with getters and value-based
 * toString, hashCode and equals over both fields.
 */
package com.torberio.scoop.model;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class ItemReviewsResponse {

    public List<Review> data;
    public MetaReviews metadata;

    public final List<Review> getData() {
        return data;
    }

    public final MetaReviews getMetadata() {
        return metadata;
    }

    @Override
    public String toString() {
        return "ItemReviewsResponse(data=" + this.data + ", metadata=" + this.metadata + ")";
    }

    @Override
    public int hashCode() {
        List<Review> data = this.data;
        // Null fields count as 0: both null gives 0, while an empty data list with null metadata
        // gives 1*31 = 31.
        int result = (data != null ? data.hashCode() : 0) * 31;
        MetaReviews metadata = this.metadata;
        return result + (metadata != null ? metadata.hashCode() : 0);
    }

    @Override
    public boolean equals(Object other) {
        // The same instance is equal at once; otherwise both fields must match by null-safe
        // equality.
        if(this != other) {
            if(other instanceof ItemReviewsResponse) {
                ItemReviewsResponse response = (ItemReviewsResponse)other;
                if(Intrinsics.areEqual(this.data, response.data) && Intrinsics.areEqual(this.metadata, response.metadata)) {
                    return true;
                }
            }
            return false;
        } else {
            return true;
        }
    }
}
