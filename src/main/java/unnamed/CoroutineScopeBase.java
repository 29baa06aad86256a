/*
 * Base coroutine that is also its own Job and Continuation. Its context is the parent context plus
 * itself, so code running inside sees this object as its Job. startCoroutine must run through
 * checkParentJob before the block starts so that cancellation links to the parent job. Completion
 * passes through resumeWith to JobSupport, which calls onCompletionInternal, and that dispatches
 * to the onSuccess or onFailure hooks that subclasses override.
 */
package unnamed;

public abstract class CoroutineScopeBase<T> extends JobSupport implements Job, Continuation<T>, CoroutineScope {
   public final CoroutineContext context;
   public final CoroutineContext parentContext;

   public CoroutineScopeBase(CoroutineContext parentContext, boolean active) {
      super(active);
      Intrinsics.checkNotNullParameter(parentContext, "parentContext");
      this.parentContext = parentContext;
      // Adding this to the parent context replaces any Job already there, so children started
      // inside attach to this coroutine.
      this.context = this.parentContext.plus(this);
   }

   public final void checkParentJob() {
      // Looks up the parent's Job and registers this coroutine as its child.
      this.initParentJobInternal(this.parentContext.get(Job.Key));
   }

   @Override
   public final CoroutineContext getContext() {
      return this.context;
   }

   @Override
   public final void handleOnCompletionException(Throwable exception) {
      Intrinsics.checkNotNullParameter(exception, "exception");
      // Uses parentContext rather than context, so the exception handler is looked up in the
      // context inherited from outside.
      CoroutineExceptions.handleCoroutineException(this.parentContext, exception, this);
   }

   @Override
   public final void onStartInternal() {
      this.onCancelledCleanup();
   }

   @Override
   public void onCompletionInternal(Object result, int mode, boolean suppressed) {
      if(result instanceof CompletedExceptionally) {
         // An exceptional completion carries its cause, which becomes the onFailure argument; any
         // other result is cast to T unchecked.
         this.onFailure(((CompletedExceptionally) result).cause);
      } else {
         this.onSuccess((T) result);
      }
   }

   @Override
   public void onCancelling(Throwable cause) {
   }

   public void onFailure(Throwable exception) {
      Intrinsics.checkNotNullParameter(exception, "exception");
   }

   public void onSuccess(T response) {
   }

   @Override
   public String nameString() {
      String name = CoroutineNames.nameOf(this.context);
      // With a coroutine name "loader", this gives "\"loader\":" followed by the JobSupport name.
      return name != null ? ('\"' + name + "\":" + super.nameString()) : super.nameString();
   }

   public int getResumeMode() {
      return 0;
   }

   @Override
   public CoroutineContext getCoroutineContext() {
      return this.context;
   }

   @Override
   public boolean isActive() {
      return super.isActive();
   }

   @Override
   public final void resumeWith(Object result) {
      // The result is wrapped into a completion state and applied once, using the resume mode from
      // getResumeMode.
      this.makeCompletingOnce(CompletionState.wrap(result), this.getResumeMode());
   }

   public final <R> void startCoroutine(CoroutineStart start, R receiver, Function2<? super R, ? super Continuation<? super T>, ? extends Object> block) {
      Intrinsics.checkNotNullParameter(start, "start");
      Intrinsics.checkNotNullParameter(block, "block");
      // Must run before start.invoke, or the block could begin before the parent link exists.
      this.checkParentJob();
      start.invoke(block, receiver, this);
   }

   public void onCancelledCleanup() {
   }
}
