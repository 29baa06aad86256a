/*
 * Holds shared marker objects and a wrapping helper. wrapNonNull wraps a Loadable in a new
 * StateGuard and returns any other value, null included, unchanged; wrapValue simply delegates to
 * it.
 */
package unnamed;

public final class SentinelsKt {

	public static final SymbolWrapper sealedMarker = new SymbolWrapper("SEALED");

	public static final EmptyState falseValue = new EmptyState(false);

	public static final EmptyState trueValue = new EmptyState(true);

	public static final Object wrapValue(Object value) {
		return wrapNonNull(value);
	}

	public static final EmptyState getFalseValue() {
		return falseValue;
	}

	public static final EmptyState getTrueValue() {
		return trueValue;
	}

	public static final SymbolWrapper getSealedMarker() {
		return sealedMarker;
	}

	public static final Object wrapNonNull(Object value) {
		return value instanceof Loadable ? new StateGuard((Loadable) value) : value;
	}
}
