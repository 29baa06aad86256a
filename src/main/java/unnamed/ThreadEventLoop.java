/*
 * Event loop tied to one thread, which is given at construction and returned unchanged by
 * getThread.
 */
package unnamed;

public final class ThreadEventLoop extends EventLoop {
    public final Thread thread;
    
    public ThreadEventLoop(Thread thread) {
        Preconditions.checkNotNullParameter(thread, "thread");
        this.thread = thread;
    }

    @Override
    public Thread getThread() {
        return this.thread;
    }    
}
