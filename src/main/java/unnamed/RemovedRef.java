/*
 * Holds a non-null lock-free linked list node and prints it as Removed[node].
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.internal.LockFreeLinkedListNode;

public final class RemovedRef {
   public final LockFreeLinkedListNode ref;

   @Override
   public String toString() {
      return "Removed[" + this.ref + ']';
   }

   public RemovedRef(LockFreeLinkedListNode ref) {
      Intrinsics.checkNotNullParameter(ref, "ref");
      this.ref = ref;
   }
}
