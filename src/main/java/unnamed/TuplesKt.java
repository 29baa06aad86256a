package unnamed;

public final class TuplesKt {
    /**
     * Returns a pair containing the specified elements.
     */
    public static final <A, B> be0<A, B> pairOf(final A a, final B b) {
        // Both elements are passed through as given, and null is accepted.
        return new be0<>(a, b);
    }
}
