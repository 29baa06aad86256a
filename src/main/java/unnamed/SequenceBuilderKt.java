/*
 * buildIterator creates one SequenceBuilderIterator that acts as both the scope and the
 * continuation of an unintercepted coroutine over the block. Because it only stores that coroutine
 * as its next step, the block does not start when the iterator is built. A null block is rejected
 * before any iterator is made.
 */
package unnamed;

import java.util.Iterator;

/**
 * Builds iterators and sequences whose elements are produced by running the given block as a coroutine.
 */
public class SequenceBuilderKt {
    public static final <T> Iterator<T> buildIterator(TwoArgFunction<? super SequenceScope<? super T>, ? super Continuation<? super UnitSingleton>, ? extends Object> block) {
        Intrinsics.checkParameterIsNotNull(block, "block");
        SequenceBuilderIterator<T> iterator = (SequenceBuilderIterator<T>) new SequenceBuilderIterator<T>();
        // The same object is passed twice, so values yielded through the scope and the coroutine's
        // resumption both go through this iterator.
        iterator.setNextStep(IntrinsicsKt.createCoroutineUnintercepted(block, (SequenceScope<? super T>) iterator, (Continuation<? super UnitSingleton>) iterator));
        return iterator;
    }

    public static final <T> Sequence<T> asSequence(final TwoArgFunction<? super SequenceScope<? super T>, ? super Continuation<? super UnitSingleton>, ? extends Object> block) {
        Intrinsics.checkParameterIsNotNull(block, "block");
        return new Sequence<T>() {
            @Override
            public Iterator<T> iterator() {
                // Each call builds a fresh iterator, so every iteration reruns the block from its
                // beginning.
                return SequenceBuilderKt.buildIterator(block);
            }
        };
    }
}
