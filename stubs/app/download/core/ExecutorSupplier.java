// Stands in for the downloader library's executors: downloads run on a small pool of threads.
package app.download.core;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.RunnableFuture;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public final class ExecutorSupplier {
    private static final int THREADS = 3;

    /** Its submit returns a DownloadFuture. */
    public final ThreadPoolExecutor downloadExecutor = new ThreadPoolExecutor(THREADS, THREADS,
            0L, TimeUnit.MILLISECONDS, new LinkedBlockingQueue<>()) {
        @Override
        protected <T> RunnableFuture<T> newTaskFor(Runnable task, T result) {
            return new DownloadFuture<>(task, result);
        }
    };
}
