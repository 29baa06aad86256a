/*
 * A coroutine dispatcher that never dispatches: isDispatchNeeded returns false, so
 * kotlinx.coroutines resumes work directly in the current thread and never needs to call dispatch,
 * which throws UnsupportedOperationException if reached.
 */
package unnamed;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineDispatcher;

public final class UnconfinedDispatcher extends CoroutineDispatcher {

  public static final UnconfinedDispatcher INSTANCE = new UnconfinedDispatcher();

  @Override public void dispatch(CoroutineContext context, Runnable block) {
    throw new UnsupportedOperationException();
  }

  @Override
  public boolean isDispatchNeeded(CoroutineContext context)
  {
    return false;
  }

  @Override
  public String toString() {
    return "Unconfined";
  }
}
