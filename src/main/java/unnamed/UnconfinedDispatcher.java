package unnamed;

/**
 * Dispatcher that never changes threads: the block runs where it was called.
 */
public final class UnconfinedDispatcher extends TaskDispatcher {

  public static final UnconfinedDispatcher INSTANCE = new UnconfinedDispatcher();

  /**
   * Never called while isDispatchNeeded returns false.
   */
  @Override public void dispatch(DispatchContext context, Runnable block) {
    throw new UnsupportedOperationException();
  }

  @Override
  public boolean isDispatchNeeded(DispatchContext context)
  {
    return false;
  }

  @Override
  public String toString() {
    return "Unconfined";
  }
}
