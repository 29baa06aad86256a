/*
 * Holds two named marker objects, created once when the class loads and returned by their getters.
 * createCurrentThreadLoop builds a ThreadEventLoop for the calling thread, which EventLoopHolder
 * uses on a thread's first request for a loop.
 */
package unnamed;

public final class EventLoopKt {
    public static final SymbolWrapper removedTaskMarker = new SymbolWrapper("REMOVED_TASK");
    public static final SymbolWrapper closedEmptyMarker = new SymbolWrapper("CLOSED_EMPTY");

    public static final SymbolWrapper getClosedEmptyMarker() {
        return closedEmptyMarker;
    }

    public static final SymbolWrapper getRemovedTaskMarker() {
        return removedTaskMarker;
    }

    public static final EventLoop createCurrentThreadLoop() {
        Thread currentThread = Thread.currentThread();
        Intrinsics.c(currentThread, "Thread.currentThread()");
        return new ThreadEventLoop(currentThread);
    }
}
