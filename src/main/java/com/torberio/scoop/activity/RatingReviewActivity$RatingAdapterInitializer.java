/*
 * Supplies the lazy initializer for the rating adapter: one shared instance whose invoke builds a
 * new RatingAdapter, which the holding Lazy calls once per activity.
 */
package com.torberio.scoop.activity;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import unnamed.RatingAdapter;

public final class RatingReviewActivity$RatingAdapterInitializer extends Lambda<RatingAdapter> implements Function0<RatingAdapter> {
    public static final RatingReviewActivity$RatingAdapterInitializer INSTANCE = new RatingReviewActivity$RatingAdapterInitializer();

    @Override
    public final RatingAdapter invoke() {
        return new RatingAdapter();
    }

    public RatingReviewActivity$RatingAdapterInitializer() {
        super(0);
    }
}
