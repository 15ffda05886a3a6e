// Stands in for the downloader library's core: holds the executors.
package app.download.core;

public final class DownloadCore {
    private static final DownloadCore instance = new DownloadCore();

    public final ExecutorSupplier executorSupplier = new ExecutorSupplier();

    public static DownloadCore getInstance() {
        return instance;
    }
}
