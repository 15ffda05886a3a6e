// Stands in for the downloader library: the request's cancel listener (the stand-in never cancels).
package app.download.listener;

public interface OnCancelListener {
    void onCancel();
}
