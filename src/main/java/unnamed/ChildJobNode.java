/*
 * Job-node handler that, when invoked with a cause, cancels its child using the cancellation cause
 * the child derives from the parent job. invoke is the untyped entry point: it casts its argument
 * to Throwable and returns the shared Unit value.
 */
package unnamed;

public final class ChildJobNode extends JobNode<EventHandle> {
   public final ChildJob<?> child;

   @Override
   public void handle(Throwable cause) {
      ChildJob<?> child = this.child;
      child.cancel(child.getCancellationCause(this.job));
   }

   @Override
   public Object invoke(Object o) {
      this.handle((Throwable)o);
      return UnitSingleton.INSTANCE;
   }

   @Override
   public String toString() {
      return "ChildContinuation[" + this.child + ']';
   }

   public ChildJobNode(EventHandle parent, ChildJob<?> child) {
      super(parent);
      Preconditions.checkNotNullParameter(parent, "parent");
      Preconditions.checkNotNullParameter(child, "child");
      this.child = child;
   }
}
