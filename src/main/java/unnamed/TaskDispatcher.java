package unnamed;

/**
 * Hears a download (Task2): start() when its file is downloaded and unpacked, stop() when it failed.
 */
public interface TaskDispatcher {
    void start();

    void stop();

    /**
     * Progress of the download task, in percent.
     */
    void dispatch(int i, Task2 attempt);
}
