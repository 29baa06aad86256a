/*
 * Lazy sequence that skips the first count elements of the wrapped sequence. Chained drops fold
 * into one count where the sum fits in an int. The skipping happens inside each iterator on its
 * first hasNext or next call.
 */
package unnamed;

import java.util.Iterator;

public final class DropSequence<T> implements Sequence<T>, DropTakeSequence<T> {
   public final int count;
   public final Sequence<T> sequence;

   public DropSequence(Sequence<? extends T> sequence, int count) {
      super();
      Intrinsics.checkNotNullParameter(sequence, "sequence");
      this.sequence = (Sequence<T>) sequence;
      this.count = count;
      boolean valid = false;
      if(this.count >= 0) {
         valid = true;
      }

      // A negative count throws IllegalArgumentException, for example "count must be non-negative,
      // but was -1.".
      if(!valid) {
         StringBuilder message = new StringBuilder();
         message.append("count must be non-negative, but was ");
         message.append(this.count);
         message.append('.');
         throw new IllegalArgumentException(message.toString().toString());
      }
   }

   @Override
   public Sequence<T> drop(int n) {
      int current = this.count;
      // With count 5, drop(3) gives a single DropSequence of 8 over the same inner sequence
      // instead of nesting two wrappers.
      int total = current + n;
      // A negative sum means the int overflowed, so this sequence is wrapped instead.
      return total < 0 ? new DropSequence<>(this, n) : new DropSequence<>(this.sequence, total);
   }

   @Override
   public Iterator<T> iterator() {
      return new DropSequence.DropIterator<>(this);
   }

   private static final class DropIterator<T> implements Iterator<T>, KMappedMarker {
      public final Iterator<T> iterator;
      /**
       * Counts down as elements are skipped; it stays above zero if the inner sequence ends first.
       */
      public int left;

      public DropIterator(DropSequence<T> source) {
         this.iterator = source.sequence.iterator();
         this.left = source.count;
      }

      // Skips the leading elements lazily, on first access.
      public final void drop() {
         // If the inner sequence has fewer elements than left, the loop stops at its end and
         // hasNext then returns false.
         while (this.left > 0 && this.iterator.hasNext()) {
            this.iterator.next();
            this.left--;
         }
      }

      @Override
      public boolean hasNext() {
         drop();
         return this.iterator.hasNext();
      }

      @Override
      public T next() {
         drop();
         return this.iterator.next();
      }

      @Override
      public void remove() {
         throw new UnsupportedOperationException("Operation is not supported for read-only collection");
      }
   }
}
