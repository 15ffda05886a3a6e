/*
 * Keeps the direction choice exclusive when the bottom-top box is ticked and saves that choice as
 * the dialer theme.
 */
package check;

import common.CheckedListener;
import preferences.StringHelper;

import sparking.photodialer.floatingdialer.neonphotodialer.lions.llc.Ui.SettingActivity;

/**
 * The bottom-top box of SettingActivity's direction dialog.
 */
public final class ThemeCheckListener implements CheckedListener {
    public final SettingActivity activity;

    public ThemeCheckListener(SettingActivity settingActivity) {
        this.activity = settingActivity;
    }

    @Override
    public void onCheckedChanged(boolean checked) {
        // Checking bottom-top unticks the other three directions. Unchecking changes nothing.
        if (checked) {
            SettingActivity settingActivity = this.activity;
            settingActivity.directionText.setText(settingActivity.getString(2131755040));
            // CircleCheckBox.setChecked(false) calls a box's listener only if that box was ticked,
            // so already-clear boxes stay silent.
            settingActivity.leftRightBox.setChecked(false);
            settingActivity.rightLeftBox.setChecked(false);
            settingActivity.topBottomBox.setChecked(false);
            // commit writes synchronously, so a screen that reads dialer_theme right after sees
            // theme_linear_bottom_top.
            StringHelper.putString(settingActivity.preferences, "dialer_theme", "theme_linear_bottom_top");
        }
    }
}
