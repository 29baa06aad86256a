/*
 * Job node that reports itself as scoped, as completing when cancelled and as not handling
 * exceptions; it ignores child cancellations by always answering false, and attaches to the given
 * job while being constructed.
 */
package unnamed;

public final class ActiveRootNode extends NodeBase {
   @Override
   public boolean isScoped() {
      return true;
   }

   @Override
   public boolean completesOnCancel() {
      return true;
   }

   @Override
   public boolean handlesExceptions() {
      return false;
   }

   @Override
   public boolean onChildCancelled(Throwable cause) {
      Preconditions.checkNotNullParameter(cause, "cause");
      return false;
   }

   public ActiveRootNode(EventHandle job) {
      super(true);
      attachParent(job);
   }
}
