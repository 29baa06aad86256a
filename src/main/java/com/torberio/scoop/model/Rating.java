/*
 * Immutable pair of a nullable average and total with value-based toString, hashCode and equals;
 * the no-argument constructor goes through the mask constructor to start both at zero.
 */
package com.torberio.scoop.model;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class Rating {
    public final Float average;
    public final Integer total;

    public Rating(Float average, Integer total) {
        this.average = average;
        this.total = total;
    }

    public final Float getAverage() {
        return average;
    }

    public final Integer getTotal() {
        return total;
    }

    public  Rating() {
        // Mask 3 sets bits 0 and 1, so the passed nulls become average 0.0 and total 0.
        this( null, null,3, null);
    }

    // Bit 0 of mask defaults average to 0, bit 1 defaults total to 0
    public Rating(Float average, Integer total, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0?Float.valueOf(0.0F):average, (mask & 2) != 0?Integer.valueOf(0):total);
    }
    @Override
    public String toString() {
        return "Rating(average=" + this.average + ", total=" + this.total + ")";
    }

    public int hashCode() {
        Float average = this.average;
        // Null parts hash as 0; a default Rating hashes to 0*31 + 0 = 0, and average null with
        // total 4 gives 4.
        int result = ((average != null?average.hashCode():0) * 31);
        Integer total = this.total;
        result += total != null?total.hashCode():0;
        return result;
    }
    @Override
    public boolean equals(Object other) {
        // Fields compare with null-safe equality, so two all-null ratings are equal.
        if(this != other) {
            if(other instanceof Rating) {
                Rating rating = (Rating)other;
                if(Intrinsics.areEqual(this.average, rating.average) && Intrinsics.areEqual(this.total, rating.total)) {
                    return true;
                }
            }
            return false;
        } else {
            return true;
        }
    }
}
