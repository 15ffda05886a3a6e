package app.listeners;

import sparking.photodialer.floatingdialer.neonphotodialer.lions.llc.Ui.SettingActivity;

/**
 * Holds one SettingActivity reference and nothing else.
 */
public final class ActivityHolder {
    public final SettingActivity activity;

    public ActivityHolder(SettingActivity settingActivity) {
        this.activity = settingActivity;
    }
}
