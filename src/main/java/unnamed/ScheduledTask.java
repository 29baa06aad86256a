/*
 * Base for runnable tasks that carry a submission time and a task context. getTaskScheduler reads
 * the blocking mode from that context, and the no-argument constructor uses time zero with
 * TaskContext.NonBlocking.
 */
package unnamed;

public abstract class ScheduledTask implements Runnable {
    public long submissionTime;
    public ResourceHolder taskContext;

    public final BlockingMode getTaskScheduler() {
        return this.taskContext.getResource();
    }

    public ScheduledTask(long submissionTime, ResourceHolder taskContext) {
        super();
        Preconditions.checkNotNullParameter(taskContext, "taskContext");

        this.submissionTime = submissionTime;
        this.taskContext = taskContext;
    }

    public ScheduledTask() {
        this(0L, TaskContext.NonBlocking);
    }
}
