// Stands in for the downloader library: the request's pause listener (the stand-in never pauses).
package app.download.listener;

public interface OnPauseListener {
    void onPause();
}
