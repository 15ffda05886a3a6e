/*
 * Logs the GIF download's lifecycle events at debug level under the gif_download tag and changes
 * no state.
 */
package app.listeners;

import android.util.Log;

import app.download.listener.OnCancelListener;
import app.download.listener.OnPauseListener;
import app.download.listener.OnStartListener;

/**
 * The GIF download's start, pause and cancel listener; the index tells the roles apart in the log.
 */
public final class IndexedListener implements OnStartListener, OnPauseListener, OnCancelListener {
    public final int index;

    /**
     * index only labels the log lines; no behaviour depends on it.
     */
    public IndexedListener(int index) {
        this.index = index;
    }

    @Override
    public void onStart() {
        Log.d("gif_download", "start " + this.index);
    }

    @Override
    public void onPause() {
        Log.d("gif_download", "pause " + this.index);
    }

    @Override
    public void onCancel() {
        Log.d("gif_download", "cancel " + this.index);
    }
}
