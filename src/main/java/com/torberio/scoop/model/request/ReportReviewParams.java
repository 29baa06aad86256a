/*
 * Immutable holder for the reason given when reporting a review, with equals and hashCode based on
 * that one field.
 */
package com.torberio.scoop.model.request;

import java.util.Objects;

public final class ReportReviewParams {
    public final String reason;

    @Override
    public String toString() {
        return "ReportReviewParams(reason=" + this.reason + ")";
    }

    @Override
    public int hashCode() {
        // Returns the reason's hash, or 0 when it is null. This agrees with equals, which treats
        // two null reasons as equal.
        return this.reason != null ? this.reason.hashCode() : 0;
    }

    @Override
    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof ReportReviewParams) {
                ReportReviewParams params = (ReportReviewParams) other;
                if (Objects.equals(this.reason, params.reason)) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }

    public ReportReviewParams(String reason) {
        this.reason = reason;
    }
}
