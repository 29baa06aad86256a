/*
 * Declares a coroutine-context element with job-style operations: completion handlers,
 * cancellation, child attachment, starting and listing children, found in a CoroutineContext under
 * the singleton EventHandle.Key. DefaultImpls holds static bodies that implementations call: one
 * fills in the omitted arguments of invokeOnCompletion, and the rest forward fold, get, minusKey
 * and plus to the CoroutineContext.Element defaults after null checks.
 */
package unnamed;

import kotlin.Unit;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.sequences.Sequence;
import kotlinx.coroutines.ChildHandle;
import kotlinx.coroutines.ChildJob;
import kotlinx.coroutines.DisposableHandle;
import java.util.concurrent.CancellationException;

import kotlinx.coroutines.CoroutineExceptionHandler;

public interface EventHandle extends CoroutineContext.Element {
   /**
    * The same object as Key.INSTANCE, so both can be used to look this element up in a context.
    */
   EventHandle.Key KEY = EventHandle.Key.INSTANCE;

   DisposableHandle invokeOnCompletion(boolean onCancelling, boolean invokeImmediately, Function1<? super Throwable, Unit> handler);

   CancellationException getCancellationException();

   ChildHandle attachChild(ChildJob child);

   boolean isActive();

   void cancel();

   Sequence<EventHandle> getChildren();

   boolean start();

   boolean cancel(Throwable cause);

   public static final class Key implements CoroutineContext.Key<EventHandle> {
      public static final EventHandle.Key INSTANCE = new EventHandle.Key();

      static {
         // makes sure CoroutineExceptionHandler is initialized together with this key
         CoroutineExceptionHandler.Key key = CoroutineExceptionHandler.Key;
      }
   }

   public static final class DefaultImpls {
      /**
       * Bit 1 of mask marks onCancelling as omitted (then false), bit 2 marks invokeImmediately as
       * omitted (then true); mask 3 calls invokeOnCompletion(false, true, handler). A non-null
       * superMarker always throws.
       */
      public static DisposableHandle invokeOnCompletion$default(EventHandle $this, boolean onCancelling, boolean invokeImmediately, Function1 handler, int mask, Object superMarker) {
         if (superMarker != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: invokeOnCompletion");
         }
         return $this.invokeOnCompletion((mask & 1) != 0 ? false : onCancelling, (mask & 2) != 0 ? true : invokeImmediately, handler);
      }

      /**
       * Each of the following checks its argument for null and then uses the standard Element
       * behaviour with this handle as the element.
       */
      public static <R> R fold(EventHandle $this, R initial, Function2<? super R, ? super CoroutineContext.Element, ? extends R> operation) {
         Intrinsics.checkNotNullParameter(operation, "operation");
         return CoroutineContext.Element.DefaultImpls.fold($this, initial, operation);
      }

      public static <E extends CoroutineContext.Element> E get(EventHandle $this, CoroutineContext.Key<E> key) {
         Intrinsics.checkNotNullParameter(key, "key");
         return CoroutineContext.Element.DefaultImpls.get($this, key);
      }

      public static CoroutineContext minusKey(EventHandle $this, CoroutineContext.Key<?> key) {
         Intrinsics.checkNotNullParameter(key, "key");
         return CoroutineContext.Element.DefaultImpls.minusKey($this, key);
      }

      public static CoroutineContext plus(EventHandle $this, CoroutineContext context) {
         Intrinsics.checkNotNullParameter(context, "context");
         return CoroutineContext.Element.DefaultImpls.plus($this, context);
      }
   }
}
