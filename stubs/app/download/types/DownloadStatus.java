// Stands in for the downloader library's request status.
package app.download.types;

public enum DownloadStatus {
    QUEUED
}
