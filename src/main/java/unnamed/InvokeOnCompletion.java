/*
 * Wraps a dh0 handler beside the vl0 given to the superclass; invoke casts its argument to
 * Throwable and passes it through x to the handler, returning he0.a.
 */
package unnamed;

public final class InvokeOnCompletion extends zl0<vl0> {
   public final dh0<Throwable, he0> handler;

   public InvokeOnCompletion(vl0 job, dh0<? super Throwable, he0> handler) {
      super(job);
      this.handler = (dh0<Throwable, he0>) handler;
   }

   @Override
   public Object invoke(Object cause) {
      this.x((Throwable)cause);
      return he0.a;
   }

   @Override
   public void x(Throwable cause) {
      this.handler.invoke(cause);
   }

   @Override
   public String toString() {
      return "InvokeOnCompletion[" + cl0.a(this) + '@' + cl0.b(this) + ']';
   }
}
