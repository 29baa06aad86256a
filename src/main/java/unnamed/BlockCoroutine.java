/*
 * Holds a suspending block and starts it when onCancelledCleanup runs, with this coroutine as both
 * the block's receiver and its completion.
 */
package unnamed;

public final class BlockCoroutine extends ChildJob2 {
    public TwoArgFunction<? super CoroutineScope, ? super Continuation<? super UnitSingleton>, ? extends Object> block;
    
    public BlockCoroutine(CoroutineContext parentContext, TwoArgFunction<? super CoroutineScope, ? super Continuation<? super UnitSingleton>, ? extends Object> block) {
        super(parentContext, false);
        Preconditions.checkNotNullParameter(parentContext, "parentContext");
        Preconditions.checkNotNullParameter(block, "block");

        this.block = block;
    }

    @Override
    public void onCancelledCleanup() {
        TwoArgFunction<? super CoroutineScope, ? super Continuation<? super UnitSingleton>, ? extends Object> localBlock = this.block;
        if (null == localBlock) {
            throw new IllegalStateException("Already started".toString());
        }

        // Clearing the field before starting means a second call finds null and throws "Already
        // started", so the block runs at most once.
        this.block = null;
        CoroutineStarterKt.startCoroutine(
            localBlock,
            this,
            this
        );

    }
    
}
