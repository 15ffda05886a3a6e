// Stands in for the downloader library's future: what the download executor returns for a task.
package app.download.core;

import java.util.concurrent.FutureTask;

public final class DownloadFuture<T> extends FutureTask<T> {
    public DownloadFuture(Runnable task, T result) {
        super(task, result);
    }
}
