/*
 * A Continuation that also accepts a handler taking a Throwable and reports a cancelled state.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public interface CancellableDeferred<T> extends Continuation<T> {
    void invokeOnCancellation(Function1<? super Throwable, UnitSingleton> handler);

    boolean isCancelled();
}
