/*
 * Immutable review request holding a borrowing id under the JSON key "borrowing_id", a float
 * rating and review text. equals and hashCode are based on the values of all three fields.
 */
package com.torberio.scoop.model.request;

import com.google.gson.annotations.SerializedName;

import java.util.Objects;

public final class ReviewParams {
    @SerializedName("borrowing_id")
    public final long borrowingId;
    public final float rating;
    public final String review;

    @Override
    public String toString() {
        return "ReviewParams(borrowingId=" + this.borrowingId + ", rating=" + this.rating + ", review=" + this.review + ")";
    }

    @Override
    public int hashCode() {
        long borrowingId = this.borrowingId;
        // Folds the 64-bit id into 32 bits by XOR of its high and low halves, the same result as
        // Long.hashCode. For example, id 5 gives 5.
        int result = (int)(borrowingId ^ borrowingId >>> 32);
        // Hashes the float's bit pattern so it agrees with Float.compare in equals, which treats
        // 0.0f and -0.0f as different and NaN as equal to itself.
        result = result * 31 + Float.floatToIntBits(this.rating);
        result = result * 31 + (this.review != null ? this.review.hashCode() : 0);
        return result;
    }

    @Override
    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof ReviewParams) {
                ReviewParams params = (ReviewParams) other;
                // The rating is compared with Float.compare rather than == so that NaN ratings
                // match and the hash stays consistent with equality.
                if (this.borrowingId == params.borrowingId && Float.compare(this.rating, params.rating) == 0 && Objects.equals(this.review, params.review)) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }

    public ReviewParams(long borrowingId, float rating, String review) {
        this.borrowingId = borrowingId;
        this.rating = rating;
        this.review = review;
    }

}
