// Stands in for the downloader library: told on the main thread when a download ends.
package app.download.listener;

public interface OnDownloadListener {
    void onDownloadComplete();

    void onError(Exception error);
}
