/*
 * Completion handler for a MediaPlayer that calls start and then release on the player it
 * receives. The constructor's mode selects a branch, but all three branches run the same two
 * calls.
 */
package app.floating;

import android.media.MediaPlayer;

public final class ReleaseOnCompletionListener implements MediaPlayer.OnCompletionListener {
    public final int mode;

    public ReleaseOnCompletionListener(int mode) {
        this.mode = mode;
    }

    @Override
    public void onCompletion(MediaPlayer player) {
        // Modes 0, 1 and every other value behave identically.
        switch (this.mode) {
            case 0:
                player.start();
                player.release();
                break;
            case 1:
                player.start();
                player.release();
                break;
            default:
                player.start();
                player.release();
                break;

        }
    }
}
