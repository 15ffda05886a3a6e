/*
 * Serves SettingActivity in two roles. Checking the top-to-bottom direction box updates the
 * direction label, unchecks the other three boxes and stores the matching theme. The vibrate
 * toggle logs its state and, when turned on, vibrates once for 500 ms; nothing is stored for that
 * toggle.
 */
package app.listeners;

import android.os.Vibrator;
import android.util.Log;

import common.CheckedListener;
import preferences.StringHelper;
import toggle.ToggleListener;

import sparking.photodialer.floatingdialer.neonphotodialer.lions.llc.Ui.SettingActivity;

/**
 * Implements both the checkbox callback and the toggle callback for SettingActivity.
 */
public final class VibrateSwitchListener implements CheckedListener, ToggleListener {
    public final SettingActivity activity;

    public VibrateSwitchListener(SettingActivity settingActivity) {
        this.activity = settingActivity;
    }

    @Override
    public void onCheckedChanged(boolean checked) {
        // Unchecking does nothing, so the stored theme changes only when a box becomes checked.
        if (checked) {
            SettingActivity settingActivity = this.activity;
            settingActivity.directionText.setText(settingActivity.getString(2131755248));
            settingActivity.leftRightBox.setChecked(false);
            settingActivity.rightLeftBox.setChecked(false);
            settingActivity.bottomTopBox.setChecked(false);
            StringHelper.putString(settingActivity.preferences, "dialer_theme", "theme_linear_top_bottom");
        }
    }

    @Override
    public void onToggled(boolean enabled) {
        if (enabled) {
            Log.d("switch_vibrate", "On");
            ((Vibrator) this.activity.getSystemService("vibrator")).vibrate(500L);
            return;
        }
        Log.d("switch_vibrate", "Off");
    }
}
