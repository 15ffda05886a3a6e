package com.google.ads.mediation;

import android.content.Intent;

import ads.AdLoadError;
import app.listeners.AdLoadCallbacks;
import base.BaseActivity;

import sparking.photodialer.floatingdialer.neonphotodialer.lions.llc.Ui.DialerActivity;
import sparking.photodialer.floatingdialer.neonphotodialer.lions.llc.Ui.SettingActivity;

/**
 * Content callback of an interstitial that AdLoadCallbacks loaded. index 2 to 5 follows the
 * callbacks' owner: KeyShapeActivity, SelectGifActivity, SettingActivity, ShowImageGifActivity.
 * When the ad is closed or fails to show, the owner drops the ad and goes on as it does when no
 * ad was loaded.
 */
public final class d_2 {
    public final AdLoadCallbacks callbacks;
    public final int index;

    public d_2(AdLoadCallbacks callbacks, int index) {
        this.callbacks = callbacks;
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
        BaseActivity owner = callbacks.owner;
        Intent intent;
        if (index == 2) {
            intent = new Intent(owner, SettingActivity.class);
        } else {
            // After a GIF or photo background is set: a fresh DialerActivity (NEW_TASK | CLEAR_TASK).
            intent = new Intent(owner, DialerActivity.class);
            intent.setFlags(335544320);
        }
        owner.startActivity(intent);
        owner.finish();
    }
}
