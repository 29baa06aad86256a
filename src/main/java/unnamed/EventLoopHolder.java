/*
 * Keeps one EventLoop per thread. getEventLoop returns the calling thread's loop, creating a
 * ThreadEventLoop bound to that thread on first use. setEventLoop replaces it, and after clear the
 * next get creates a fresh one.
 */
package unnamed;

public final class EventLoopHolder {
    public static final EventLoopHolder INSTANCE = new EventLoopHolder();
    public static final ThreadLocal<EventLoop> eventLoopLocal = new ThreadLocal();

    public final EventLoop getEventLoop() {
        EventLoop eventLoop = (EventLoop) eventLoopLocal.get();
        if (eventLoop == null) {
            eventLoop = EventLoopKt.createCurrentThreadLoop();
            eventLoopLocal.set(eventLoop);
        }
        return eventLoop;
    }

    public final void clear() {
        eventLoopLocal.set(null);
    }

    public final void setEventLoop(EventLoop eventLoop) {
        Intrinsics.d(eventLoop, "eventLoop");
        eventLoopLocal.set(eventLoop);
    }
}
