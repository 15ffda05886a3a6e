/*
 * Continues each screen's startup once consent gathering ends. kind chooses the owner's type, then
 * the branch asks that owner's own consent manager whether ads may be requested. Only then does it
 * start loads, so a refusal leaves the screen without ads. The error argument is never read.
 */
package observers;

import app.animation.ConsentManager;

import sparking.photodialer.floatingdialer.neonphotodialer.lions.llc.Ui.KeyShapeActivity;
import sparking.photodialer.floatingdialer.neonphotodialer.lions.llc.Ui.SelectGifActivity;
import sparking.photodialer.floatingdialer.neonphotodialer.lions.llc.Ui.SettingActivity;
import sparking.photodialer.floatingdialer.neonphotodialer.lions.llc.Ui.ShowImageGifActivity;
import sparking.photodialer.floatingdialer.neonphotodialer.lions.llc.Ui.SpeedDialActivity;

/**
 * Consent callback of the screens that gather consent. kind picks the owner, which must be the
 * type that branch casts to: 10 KeyShapeActivity, 11 SelectGifActivity, 12 SettingActivity,
 * 13 ShowImageGifActivity, any other value SpeedDialActivity. Once consent is gathered, the owner
 * loads its ads if consent allows them.
 */
public final class ConsentObserver implements ConsentManager.ConsentListener {
    public final Object owner;
    public final int kind;

    public ConsentObserver(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void onConsentGathered(String error) {
        switch (kind) {
            case 10:
                KeyShapeActivity keyShapeActivity = (KeyShapeActivity) owner;
                // A false from canRequestAds loads nothing, whatever error was reported.
                if (keyShapeActivity.consentManager.consentInformation.canRequestAds()) {
                    keyShapeActivity.loadAds();
                }
                break;
            case 11:
                SelectGifActivity selectGifActivity = (SelectGifActivity) owner;
                if (selectGifActivity.consentManager.consentInformation.canRequestAds()) {
                    selectGifActivity.loadAds();
                }
                break;
            case 12:
                SettingActivity settingActivity = (SettingActivity) owner;
                if (settingActivity.consentManager.consentInformation.canRequestAds()) {
                    // SettingActivity starts through initializeMobileAdsSdk instead of a loadAds
                    // method.
                    settingActivity.initializeMobileAdsSdk();
                }
                break;
            case 13:
                ShowImageGifActivity showImageGifActivity = (ShowImageGifActivity) owner;
                // ShowImageGifActivity and SpeedDialActivity keep their manager in adsConsent, not
                // consentManager.
                if (showImageGifActivity.adsConsent.consentInformation.canRequestAds()) {
                    showImageGifActivity.loadAds();
                }
                break;
            // Every kind outside 10 to 13 ends here, so the owner must then be a
            // SpeedDialActivity.
            default:
                SpeedDialActivity speedDialActivity = (SpeedDialActivity) owner;
                if (speedDialActivity.adsConsent.consentInformation.canRequestAds()) {
                    speedDialActivity.loadAds();
                }
                break;
        }
    }
}
