// Stands in for the downloader library: told on the main thread when a download starts.
package app.download.listener;

public interface OnStartListener {
    void onStart();
}
