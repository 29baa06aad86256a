/*
 * Lazy Kotlin Sequence that applies a transformer to each element of another sequence while it is
 * being iterated. Every call to iterator starts a fresh iterator over the source. Each next pulls
 * one source element and transforms it, so nothing is computed ahead of time or cached, and the
 * source is walked again on every iteration.
 */
package unnamed;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.markers.KMappedMarker;
import kotlin.sequences.Sequence;
import java.util.Iterator;

public final class MappedSequence<T, R> implements Sequence<R> {
   public final Sequence<T> sequence;
   public final Function1<T, R> transformer;

   public static final Sequence access$getSequence$p(MappedSequence mapped) {
      return mapped.sequence;
   }

   public static final Function1 access$getTransformer$p(MappedSequence mapped) {
      return mapped.transformer;
   }

   @Override
   public Iterator<R> iterator() {
      final class MappedIterator implements Iterator<R>, KMappedMarker {
         /**
          * Taken when the iterator object is created, so each MappedIterator walks its own pass
          * over the source.
          */
         public final Iterator<T> iterator = MappedSequence.access$getSequence$p(MappedSequence.this).iterator();

         @Override
         public boolean hasNext() {
            return this.iterator.hasNext();
         }

         @Override
         public R next() {
            // For example, a source of 1, 2, 3 with a doubling transformer yields 2, 4, 6, each
            // value computed only when next is called.
            return (R) MappedSequence.access$getTransformer$p(MappedSequence.this).invoke(this.iterator.next());
         }

         @Override
         public void remove() {
            // Removal is always refused, even when the source iterator would support it.
            throw new UnsupportedOperationException("Operation is not supported for read-only collection");
         }
      }
      return new MappedIterator();
   }

   public MappedSequence(Sequence<? extends T> sequence, Function1<? super T, ? extends R> transformer) {
      Intrinsics.checkNotNullParameter(sequence, "sequence");
      Intrinsics.checkNotNullParameter(transformer, "transformer");
      this.sequence = (Sequence<T>) sequence;
      this.transformer = (Function1<T, R>) transformer;
   }
}
