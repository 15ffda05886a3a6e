// Stands in for the downloader library's queue: the running requests by id and their sequence.
package app.download.queue;

import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

public final class DownloadQueue {
    private static final DownloadQueue instance = new DownloadQueue();

    public final ConcurrentHashMap requests = new ConcurrentHashMap();
    public final AtomicInteger sequence = new AtomicInteger();

    public static DownloadQueue getInstance() {
        return instance;
    }
}
