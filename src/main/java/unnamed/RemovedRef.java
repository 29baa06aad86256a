package unnamed;

/**
 * Wraps a ref to mark it as removed. The ref must be non-null.
 */
public final class RemovedRef {
   public final LinkableRef ref;

   @Override
   public String toString() {
      return "Removed[" + this.ref + ']';
   }

   public RemovedRef(LinkableRef ref) {
      Preconditions.checkNotNullParameter(ref, "ref");
      this.ref = ref;
   }
}
