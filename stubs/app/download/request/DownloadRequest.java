// Stands in for the downloader library's request: what to fetch, where to write it, whom to tell.
package app.download.request;

import app.download.core.DownloadFuture;
import app.download.listener.OnCancelListener;
import app.download.listener.OnDownloadListener;
import app.download.listener.OnPauseListener;
import app.download.listener.OnProgressListener;
import app.download.listener.OnStartListener;
import app.download.types.DownloadPriority;
import app.download.types.DownloadStatus;

public final class DownloadRequest {
    public String url;
    public String dirPath;
    public String fileName;
    public DownloadPriority priority;
    public int readTimeout;
    public int connectTimeout;
    public String userAgent;
    public OnStartListener startListener;
    public OnPauseListener pauseListener;
    public OnProgressListener progressListener;
    public OnCancelListener cancelListener;
    public OnDownloadListener downloadListener;
    public int downloadId;
    public DownloadStatus status;
    public int sequenceNumber;
    public DownloadFuture future;

    /** Connect timeout in milliseconds. */
    public static int defaultConnectTimeout() {
        return 20000;
    }
}
