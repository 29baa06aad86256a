package unnamed;

/**
 * A context element that saves thread state on entry and restores it afterwards.
 * updateThreadContext returns the old state, which must later be passed back to
 * restoreThreadContext.
 */
public interface ThreadContextElement<S> extends TaskContext.Element {
  void restoreThreadContext(TaskContext context, S oldState);
  
  S updateThreadContext(TaskContext context);
  
  /**
   * Static forms of the default Element operations, for implementations that cannot inherit them.
   */
  public static final class ThreadContextElementDefaults {
    /**
     * Checks that operation is non-null, then uses the standard Element behaviour. key and context
     * are checked the same way below.
     */
    public static <S, R> R fold(ThreadContextElement<S> element, R initial, Function2<? super R, ? super TaskContext.Element, ? extends R> operation) {
      NullSafety.checkParameter(operation, "operation");
      return TaskContext.Element.Defaults.fold(element, initial, operation);
    }
    
    public static <S, E extends TaskContext.Element> E get(ThreadContextElement<S> element, TaskContext.Key<E> key) {
      NullSafety.checkParameter(key, "key");
      return TaskContext.Element.Defaults.get(element, key);
    }
    
    public static <S> TaskContext minusKey(ThreadContextElement<S> element, TaskContext.Key<?> key) {
      NullSafety.checkParameter(key, "key");
      return TaskContext.Element.Defaults.minusKey(element, key);
    }
    
    public static <S> TaskContext plus(ThreadContextElement<S> element, TaskContext context) {
      NullSafety.checkParameter(context, "context");
      return TaskContext.Element.Defaults.plus(element, context);
    }
  }
}
