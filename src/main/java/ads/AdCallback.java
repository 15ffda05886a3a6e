/*
 * Holds the launch interstitial's load result in DialerPlayer's public fields. onLoaded stores the
 * ad, hooks an InterstitialContentCallback and stamps the time, while onLoadFailed resets all
 * three.
 */
package ads;

import interstitial.AdHelper;
import interstitial.LoadCallback;

import java.util.Date;

import sparking.photodialer.floatingdialer.neonphotodialer.lions.llc.DialerPlayer;

/**
 * Load callback of the launch interstitial: a loaded ad and its load time are kept on the
 * player, which loadAds reads to skip a reload within four hours; a failed load clears them.
 * Closing the loaded ad, or a failure to show it, opens DialerActivity and finishes the player.
 */
public final class AdCallback extends LoadCallback {
    public final DialerPlayer player;

    public AdCallback(DialerPlayer player) {
        this.player = player;
    }

    @Override
    public void onLoaded(Object ad) {
        player.interstitialAd = (AdHelper) ad;
        // Index 1 sends goOn to DialerActivity with no extra flags, and goOn's onLoadFailed(null)
        // call comes back here to clear the player's fields.
        player.interstitialAd.setContentCallback(new InterstitialContentCallback(this, player, 1));
        player.adLoaded = true;
        // Milliseconds since the epoch; onLoadFailed resets it to 0 along with the ad.
        player.lastAdLoadTime = new Date().getTime();
    }

    @Override
    public void onLoadFailed(AdLoadError error) {
        player.interstitialAd = null;
        player.adLoaded = false;
        player.lastAdLoadTime = 0L;
    }
}
