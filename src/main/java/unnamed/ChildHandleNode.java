/*
 * Connects a child to a parent job, held in the inherited job field: childCancelled forwards the
 * cause to the parent's childCancelled, and invoke or handle passes the parent job to the child's
 * onEvent.
 */
package unnamed;

public final class ChildHandleNode extends ParentJobNode<ParentJob> implements ChildLink {
  public final EventHandler childJob;
  
  public ChildHandleNode(ParentJob parent, EventHandler childJob) {
    super(parent);
    NullSafety.checkParameter(parent, "parent");
    NullSafety.checkParameter(childJob, "childJob");
    this.childJob = childJob;
  }
  
  @Override
  public boolean childCancelled(Throwable cause) {
    NullSafety.checkParameter(cause, "cause");
    return this.job.childCancelled(cause);
  }
  
  @Override
  public Object invoke(Object p1) {
    // The argument is cast to Throwable, but handle does not use it.
    handle((Throwable)p1);
    return UnitValue.INSTANCE;
  }
  
  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("ChildHandle[");
    sb.append(this.childJob);
    sb.append(']');
    return sb.toString();
  }
  
  @Override
  public void handle(Throwable cause) {
    this.childJob.onEvent(this.job);
  }
}
