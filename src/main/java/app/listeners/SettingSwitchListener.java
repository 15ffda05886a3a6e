/*
 * Serves SettingActivity in two roles. Checking the right-to-left direction box updates the
 * direction label, unchecks the other three boxes and stores the matching theme. The floating
 * toggle sets the shared static BitmapHolder.floatingEnabled flag and then starts the floating
 * service, or stops FloatingService.
 */
package app.listeners;

import android.content.Intent;

import holder.BitmapHolder;
import common.CheckedListener;
import preferences.StringHelper;
import toggle.ToggleListener;

import sparking.photodialer.floatingdialer.neonphotodialer.lions.llc.FloatingWidget.FloatingService;
import sparking.photodialer.floatingdialer.neonphotodialer.lions.llc.Ui.SettingActivity;

/**
 * Implements both the checkbox callback and the toggle callback for SettingActivity.
 */
public final class SettingSwitchListener implements CheckedListener, ToggleListener {
    public final SettingActivity activity;

    public SettingSwitchListener(SettingActivity settingActivity) {
        this.activity = settingActivity;
    }

    @Override
    public void onCheckedChanged(boolean checked) {
        // Unchecking does nothing, so the stored theme changes only when a box becomes checked.
        if (checked) {
            SettingActivity settingActivity = this.activity;
            settingActivity.directionText.setText(settingActivity.getString(2131755217));
            settingActivity.leftRightBox.setChecked(false);
            settingActivity.topBottomBox.setChecked(false);
            settingActivity.bottomTopBox.setChecked(false);
            StringHelper.putString(settingActivity.preferences, "dialer_theme", "theme_linear_right_left");
        }
    }

    @Override
    public void onToggled(boolean enabled) {
        SettingActivity settingActivity = this.activity;
        if (enabled) {
            // The static flag is set before the service starts and cleared before it stops, so
            // code reading it sees the new state first.
            BitmapHolder.floatingEnabled = true;
            settingActivity.startFloatingService();
            return;
        }
        BitmapHolder.floatingEnabled = false;
        // Turning off stops the service by class through an explicit Intent.
        settingActivity.stopService(new Intent(settingActivity, FloatingService.class));
    }
}
