/*
 * Decides where the player goes once its video finishes, either into the loaded interstitial or
 * straight into the dialer.
 */
package ads;

import android.content.Intent;
import android.media.MediaPlayer;

import sparking.photodialer.floatingdialer.neonphotodialer.lions.llc.DialerPlayer;
import sparking.photodialer.floatingdialer.neonphotodialer.lions.llc.Ui.DialerActivity;

/**
 * Runs when the launch video ends: shows the interstitial if one loaded, else opens
 * DialerActivity and closes the player.
 */
public final class CompletionListener implements MediaPlayer.OnCompletionListener {
    public final DialerPlayer player;

    public CompletionListener(DialerPlayer player) {
        this.player = player;
    }

    @Override
    public void onCompletion(MediaPlayer mediaPlayer) {
        // A non-null ad means onLoaded ran and nothing cleared it since; showing it hands
        // navigation to InterstitialContentCallback index 1, which opens DialerActivity after the
        // ad closes or fails to show.
        if (player.interstitialAd != null) {
            player.interstitialAd.show(player);
        } else {
            player.startActivity(new Intent(player, DialerActivity.class));
            // finish takes the player off the back stack, so Back from DialerActivity does not
            // return to it.
            player.finish();
        }
    }
}
