/*
 * Stateless coroutine handle: dispose does nothing, and childCancelled returns false, so it never
 * reports handling a child's cancellation. One shared INSTANCE is created in the static
 * initializer.
 */
package unnamed;

import kotlinx.coroutines.ChildHandle;
import kotlinx.coroutines.DisposableHandle;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class NonDisposableHandle implements DisposableHandle, ChildHandle {
   @NotNull
   public static final NonDisposableHandle INSTANCE;

   @Override
   public boolean childCancelled(@NotNull Throwable cause) {
      Intrinsics.checkNotNullParameter(cause, "cause");
      return false;
   }

   @Override
   public void dispose() {
   }

   @NotNull
   @Override
   public String toString() {
      return "NonDisposableHandle";
   }

   public NonDisposableHandle() {
   }

   static {
      NonDisposableHandle instance = new NonDisposableHandle();
      INSTANCE = instance;
   }
}
