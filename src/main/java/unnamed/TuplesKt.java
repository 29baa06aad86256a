package unnamed;

import kotlin.Pair;

public final class TuplesKt {
    /**
     * Returns a pair containing the specified elements.
     */
    public static final <A, B> Pair<A, B> to(final A a, final B b) {
        // Both elements are passed through as given, and null is accepted.
        return new Pair<>(a, b);
    }
}
