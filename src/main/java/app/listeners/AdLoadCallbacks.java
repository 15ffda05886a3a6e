/*
 * Receives the outcome of an interstitial ad load for one of four activities; index says which
 * activity owner is and which of its fields to fill. On success, the loaded AdHelper is stored in
 * that field and given an InterstitialContentCallback built from this object and a code. On
 * failure, the field is set to null, so the activity can tell that no ad is ready.
 */
package app.listeners;

import ads.AdLoadError;
import ads.InterstitialContentCallback;
import base.BaseActivity;
import interstitial.AdHelper;
import interstitial.LoadCallback;

import sparking.photodialer.floatingdialer.neonphotodialer.lions.llc.Ui.KeyShapeActivity;
import sparking.photodialer.floatingdialer.neonphotodialer.lions.llc.Ui.SelectGifActivity;
import sparking.photodialer.floatingdialer.neonphotodialer.lions.llc.Ui.SettingActivity;
import sparking.photodialer.floatingdialer.neonphotodialer.lions.llc.Ui.ShowImageGifActivity;

/**
 * One class covers four screens, and the index set in the constructor fixes which screen's field
 * each callback touches.
 */
public final class AdLoadCallbacks extends LoadCallback {
    public final BaseActivity owner;

    /**
     * The index must match the owner's type: 0 KeyShapeActivity, 1 SelectGifActivity, 2
     * SettingActivity, any other ShowImageGifActivity. A mismatch makes the casts in both
     * callbacks throw.
     */
    public AdLoadCallbacks(BaseActivity baseActivity, int index) {
        this.index = index;
        this.owner = baseActivity;
    }

    @Override
    public final void onLoadFailed(AdLoadError error) {
        // The failure details are not read; the branch only clears the matching ad field.
        switch (this.index) {
            case 0:
                ((KeyShapeActivity) this.owner).adManagerHelper = null;
                return;
            case 1:
                ((SelectGifActivity) this.owner).interstitialAd = null;
                return;
            case 2:
                ((SettingActivity) this.owner).adHelper = null;
                return;
            default:
                ((ShowImageGifActivity) this.owner).adLoader = null;
                return;
        }
    }

    /**
     * Chooses the branch in both callbacks; values other than 0, 1 and 2 are all treated as
     * ShowImageGifActivity.
     */
    public final int index;

    @Override
    public final void onLoaded(Object obj) {
        // The loaded object must be an AdHelper. The content callback code is the index plus two:
        // 0 gives 2, 1 gives 3, 2 gives 4, and every other index gives 5.
        switch (this.index) {
            case 0: {
                AdHelper adHelper = (AdHelper) obj;
                ((KeyShapeActivity) this.owner).adManagerHelper = adHelper;
                adHelper.setContentCallback(new InterstitialContentCallback(this, 2));
                return;
            }
            case 1: {
                AdHelper adHelper = (AdHelper) obj;
                ((SelectGifActivity) this.owner).interstitialAd = adHelper;
                adHelper.setContentCallback(new InterstitialContentCallback(this, 3));
                return;
            }
            case 2: {
                AdHelper adHelper = (AdHelper) obj;
                ((SettingActivity) this.owner).adHelper = adHelper;
                adHelper.setContentCallback(new InterstitialContentCallback(this, 4));
                return;
            }
            default: {
                AdHelper adHelper = (AdHelper) obj;
                ((ShowImageGifActivity) this.owner).adLoader = adHelper;
                adHelper.setContentCallback(new InterstitialContentCallback(this, 5));
                return;
            }
        }
    }
}
