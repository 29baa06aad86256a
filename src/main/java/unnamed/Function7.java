package unnamed;

/**
 * A seven-argument function type with result R. It adds no members to Function.
 */
public interface Function7<P1, P2, P3, P4, P5, P6, P7, R> extends kotlin.Function<R> {
}
