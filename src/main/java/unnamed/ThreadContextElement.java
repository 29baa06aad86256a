/*
 * Declares a coroutine context element with two methods: updateThreadContext returns a value of
 * type S, and restoreThreadContext takes such a value as oldState. The nested class supplies
 * static fold, get, minusKey and plus helpers. Each helper null-checks only its second argument
 * and then forwards to CoroutineContext.Element.DefaultImpls with the element unchanged.
 */
package unnamed;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public interface ThreadContextElement<S> extends CoroutineContext.Element {
  void restoreThreadContext(CoroutineContext context, S oldState);
  
  S updateThreadContext(CoroutineContext context);
  
  public static final class ThreadContextElementDefaults {
    public static <S, R> R fold(ThreadContextElement<S> element, R initial, Function2<? super R, ? super CoroutineContext.Element, ? extends R> operation) {
      Intrinsics.checkNotNullParameter(operation, "operation");
      return CoroutineContext.Element.DefaultImpls.fold(element, initial, operation);
    }
    
    public static <S, E extends CoroutineContext.Element> E get(ThreadContextElement<S> element, CoroutineContext.Key<E> key) {
      Intrinsics.checkNotNullParameter(key, "key");
      return CoroutineContext.Element.DefaultImpls.get(element, key);
    }
    
    public static <S> CoroutineContext minusKey(ThreadContextElement<S> element, CoroutineContext.Key<?> key) {
      Intrinsics.checkNotNullParameter(key, "key");
      return CoroutineContext.Element.DefaultImpls.minusKey(element, key);
    }
    
    public static <S> CoroutineContext plus(ThreadContextElement<S> element, CoroutineContext context) {
      Intrinsics.checkNotNullParameter(context, "context");
      return CoroutineContext.Element.DefaultImpls.plus(element, context);
    }
  }
}
