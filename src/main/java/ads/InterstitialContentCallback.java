/*
 * Turns the end of a shown interstitial into navigation. Both the dismiss and show-failure events
 * go through goOn, which first clears the owner's ad through the load callback's failure path. It
 * then picks the next screen from index and finishes the owner.
 */
package ads;

import android.app.Activity;
import android.content.Intent;

import app.listeners.AdLoadCallbacks;
import interstitial.LoadCallback;

import sparking.photodialer.floatingdialer.neonphotodialer.lions.llc.Ui.DialerActivity;
import sparking.photodialer.floatingdialer.neonphotodialer.lions.llc.Ui.SettingActivity;

/**
 * Content callback of a loaded interstitial. index 1 is the launch ad (ads.AdCallback, owner
 * DialerPlayer); 2 to 5 follow AdLoadCallbacks' owner: KeyShapeActivity, SelectGifActivity,
 * SettingActivity, ShowImageGifActivity. When the ad is closed or fails to show, the owner drops
 * the ad and goes on as it does when no ad was loaded.
 */
public final class InterstitialContentCallback {
    public final LoadCallback callbacks;
    public final Activity owner;
    public final int index;

    /**
     * AdLoadCallbacks carries its own owner activity, so this form reads the owner from it;
     * ads.AdCallback uses the three-argument form with the player.
     */
    public InterstitialContentCallback(AdLoadCallbacks callbacks, int index) {
        this(callbacks, callbacks.owner, index);
    }

    public InterstitialContentCallback(LoadCallback callbacks, Activity owner, int index) {
        this.callbacks = callbacks;
        this.owner = owner;
        this.index = index;
    }

    public void onAdDismissedFullScreenContent() {
        goOn();
    }

    public void onAdFailedToShowFullScreenContent(AdLoadError error) {
        goOn();
    }

    private void goOn() {
        // A shown interstitial is spent: the owner's ad field is cleared, as after a failed load.
        callbacks.onLoadFailed(null);
        // SettingActivity opened DialerActivity and finished before it showed the ad.
        if (index == 4) {
            return;
        }
        Intent intent;
        // Traced by index: 2 opens SettingActivity, 1 opens DialerActivity without flags, and 3
        // and 5 open DialerActivity with the stack-clearing flags.
        if (index == 2) {
            intent = new Intent(owner, SettingActivity.class);
        } else {
            intent = new Intent(owner, DialerActivity.class);
            // After a GIF or photo background is set, the screens above an open DialerActivity close.
            if (index > 2) {
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            }
        }
        owner.startActivity(intent);
        // In every branch but index 4, the next screen starts before the owner finishes, so the
        // owner does not stay under it.
        owner.finish();
    }
}
