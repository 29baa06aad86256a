/*
 * Lists the four ways a coroutine can be started, and invoke dispatches the block, receiver and
 * completion to the start routine that matches the constant.
 */
package unnamed;

import kotlin.NoWhenBranchMatchedException;

public enum CoroutineStart {
    DEFAULT,

    LAZY,

    ATOMIC,

    UNDISPATCHED;

    /**
     * Returns `true` if this strategy is [LAZY].
     */
    public final boolean isLazy() {
        return (this == CoroutineStart.LAZY);
    }

    /**
     * Starts coroutine according to its starting strategy.
     */
    public final <R, T> void invoke(
            TwoArgFunction<? super R, ? super Continuation<? super T>, ?> block,
            R receiver, Continuation<? super T> completion) {
        // A null block or completion fails here before any strategy runs, LAZY included.
        Preconditions.checkParameterNotNull(block, "block");
        Preconditions.checkParameterNotNull(completion, "completion");

        switch (this) {
            case DEFAULT:
                CoroutineStarterKt.startCoroutine(block, receiver, completion);
                break;
            case ATOMIC:
                ContinuationStartKt.startCoroutine(block, receiver, completion);
                break;
            case UNDISPATCHED:
                UndispatchedStartKt.startCoroutineUndispatched(block, receiver, completion);
                break;
            // LAZY returns without running the block or touching completion.
            case LAZY:
                // Nothing
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }
    }
}
