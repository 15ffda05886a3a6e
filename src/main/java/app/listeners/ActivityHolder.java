package app.listeners;

import sparking.photodialer.floatingdialer.neonphotodialer.lions.llc.Ui.SettingActivity;
import sparking.photodialer.floatingdialer.neonphotodialer.lions.llc.rmswitch.RMSwitch;

/**
 * Follows SettingActivity's sound switch: off drops the picked sound, on brings back the saved one.
 */
public final class ActivityHolder implements RMSwitch.SwitchObserver {
    public final SettingActivity activity;

    public ActivityHolder(SettingActivity settingActivity) {
        this.activity = settingActivity;
    }

    @Override
    public void onCheckStateChange(RMSwitch switchView, boolean checked) {
        this.activity.selectedSound = checked ? this.activity.savedSound : 0;
    }
}
