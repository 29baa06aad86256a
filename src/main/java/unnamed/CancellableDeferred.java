package unnamed;

public interface CancellableDeferred<T> extends Continuation<T> {
    /**
     * The handler receives the cancellation cause as a Throwable.
     */
    void invokeOnCancellation(OneArgFunction<? super Throwable, UnitSingleton> handler);

    boolean isCancelled();
}
