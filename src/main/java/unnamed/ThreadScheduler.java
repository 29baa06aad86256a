/*
 * Contract for a pausable scheduler that runs targets at set times and keeps its own clock.
 */
package unnamed;

public interface ThreadScheduler {
void scheduleAt(Object target, long time);

void pause();

void resume();

void attachThread(Thread thread);

void reset();

void flush();

long nanoTime();

Runnable wrapRunnable(Runnable runnable);
}
