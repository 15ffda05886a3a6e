// Stands in for the downloader library's shared settings.
package app.download.queue;

public final class DownloadConfig {
    public static final DownloadConfig instance = new DownloadConfig();

    /** Read timeout in milliseconds; 0 until a caller sets it. */
    public int readTimeout;
}
