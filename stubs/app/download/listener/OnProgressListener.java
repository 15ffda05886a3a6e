// Stands in for the downloader library: told on the main thread of the bytes written so far.
package app.download.listener;

public interface OnProgressListener {
    /**
     * @param totalBytes the length the server announced, or -1 when it gave none
     */
    void onProgress(long downloadedBytes, long totalBytes);
}
