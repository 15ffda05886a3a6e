// Stands in for the downloader library's request priority.
package app.download.types;

public enum DownloadPriority {
    MEDIUM
}
