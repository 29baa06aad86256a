/*
 * A Kotlin Function whose invoke takes two typed arguments and returns R.
 */
package unnamed;

import kotlin.Function;

public interface TwoArgFunction<P1, P2, R> extends Function<R> {
    public R invoke(P1 p1, P2 p2);
}
