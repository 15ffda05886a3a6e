package app.listeners;

import sparking.photodialer.floatingdialer.neonphotodialer.lions.llc.Ui.SettingActivity;
import sparking.photodialer.floatingdialer.neonphotodialer.lions.llc.rmswitch.RMSwitch;

/**
 * Follows SettingActivity's sound switch: off drops the picked sound, on brings it back (the saved
 * one when none was picked).
 */
public final class ActivityHolder implements RMSwitch.SwitchObserver {
    public final SettingActivity activity;
    private int heldSound;

    public ActivityHolder(SettingActivity settingActivity) {
        this.activity = settingActivity;
    }

    @Override
    public void onCheckStateChange(RMSwitch switchView, boolean checked) {
        if (checked) {
            this.activity.selectedSound = this.heldSound != 0 ? this.heldSound : this.activity.savedSound;
        } else {
            this.heldSound = this.activity.selectedSound;
            this.activity.selectedSound = 0;
        }
    }
}
