/*
 * Reports GIF download progress to the debug log only.
 */
package app.tasks;

import android.util.Log;

import app.download.listener.OnProgressListener;

import sparking.photodialer.floatingdialer.neonphotodialer.lions.llc.Ui.SelectGifActivity;

/**
 * Progress listener of a GIF download started from SelectGifActivity.
 */
public final class TaskCallback implements OnProgressListener {
    /**
     * The activity argument is not stored; this listener touches no UI.
     */
    public TaskCallback(SelectGifActivity activity) {
    }

    @Override
    public void onProgress(long downloadedBytes, long totalBytes) {
        Log.d("gif_download", "progress " + downloadedBytes + "/" + totalBytes);
    }
}
