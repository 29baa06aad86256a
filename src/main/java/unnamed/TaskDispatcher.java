package unnamed;

/**
 * Hears a download (DownloadTask): start() when its file is downloaded and unpacked, stop() when it failed.
 */
public interface TaskDispatcher {
    void start();

    void stop();

    /**
     * Progress of the download task, in percent.
     */
    void dispatch(int i, DownloadTask attempt);
}
