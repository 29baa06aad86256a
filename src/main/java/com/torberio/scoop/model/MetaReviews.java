/*
 * Review summary holder with a total, per-bucket counts one through five and an average, read
 * through getters; nothing here checks that the buckets sum to total.
 */
package com.torberio.scoop.model;

public final class MetaReviews {
    public int total;
    public int one;
    public int two;
    public int three;
    public int four;
    public int five;
    /**
     * Boxed, so it can be null, unlike the int counts.
     */
    public Float average;

    public final int getTotal() {
        return total;
    }

    public final int getOne() {
        return one;
    }


    public final int getTwo() {
        return two;
    }

    public final int getThree() {
        return three;
    }


    public final int getFour() {
        return four;
    }

    public final int getFive() {
        return five;
    }

    public final Float getAverage() {
        return average;
    }
}
