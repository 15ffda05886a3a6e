/*
 * Handles clicks in SettingActivity's dialogs, and action chooses which one. Actions 0 and 1 set
 * the mode label and store a theme under "dialer_theme". Actions 2 to 4 close their dialogs, and
 * action 5 closes the sound dialog only once a sound radio button is checked. Actions 6 to 10 pick
 * a sound, play it, and save its display name. The default closes noSoundDialog.
 */
package app.listeners;

import android.view.View;

import preferences.StringHelper;

import sparking.photodialer.floatingdialer.neonphotodialer.lions.llc.Ui.SettingActivity;

/**
 * The action value fixed at construction selects the branch in onClick.
 */
public final class SettingClickListener implements View.OnClickListener {
    public final int action;
    public final SettingActivity activity;

    public SettingClickListener(SettingActivity settingActivity, int action) {
        this.action = action;
        this.activity = settingActivity;
    }

    @Override
    public final void onClick(View view) {
        boolean hasSelection;
        int action = this.action;
        SettingActivity settingActivity = this.activity;
        switch (action) {
            // "theme_linear_left_right" is the same value the left-to-right direction box writes,
            // so this choice and that box store the same theme.
            case 0:
                settingActivity.modeText.setText(settingActivity.getString(2131755094));
                StringHelper.putString(settingActivity.preferences, "dialer_theme", "theme_linear_left_right");
                return;
            case 1:
                settingActivity.modeText.setText(settingActivity.getString(2131755216));
                StringHelper.putString(settingActivity.preferences, "dialer_theme", "theme_radial_left_right");
                return;
            case 2:
                settingActivity.modeDialog.dismiss();
                return;
            case 3:
                settingActivity.directionDialog.dismiss();
                return;
            case 4:
                settingActivity.fontDialog.dismiss();
                return;
            case 5:
                // getCheckedRadioButtonId returns View.NO_ID, which is -1, while no button in the
                // group is checked.
                if (settingActivity.soundRadioGroup.getCheckedRadioButtonId() != View.NO_ID) {
                    hasSelection = true;
                } else {
                    hasSelection = false;
                }
                if (!hasSelection) {
                    // With nothing selected, the dialog stays open and its OK text plays
                    // fadeAnimation as the only response.
                    settingActivity.dialogOkText.startAnimation(settingActivity.fadeAnimation);
                    return;
                } else {
                    settingActivity.soundDialog.dismiss();
                    return;
                }
            case 6:
                settingActivity.soundText.setText("Sound 1");
                // The id is set before playback is triggered. Only the display name is persisted;
                // selectedSound stays in memory.
                settingActivity.selectedSound = 2131689473;
                SettingActivity.playSelectedSound(settingActivity);
                // apply writes the preference asynchronously, so the method returns before the
                // value reaches disk.
                settingActivity.preferences.edit().putString("dialer_sound_name", "Sound 1").apply();
                return;
            case 7:
                settingActivity.soundText.setText("Sound 2");
                // Actions 7 to 10 repeat action 6 with their own sound id and name, always in the
                // order label, id, playback, save.
                settingActivity.selectedSound = 2131689474;
                SettingActivity.playSelectedSound(settingActivity);
                settingActivity.preferences.edit().putString("dialer_sound_name", "Sound 2").apply();
                return;
            case 8:
                settingActivity.soundText.setText("Sound 3");
                settingActivity.selectedSound = 2131689475;
                SettingActivity.playSelectedSound(settingActivity);
                settingActivity.preferences.edit().putString("dialer_sound_name", "Sound 3").apply();
                return;
            case 9:
                settingActivity.soundText.setText("Sound 4");
                settingActivity.selectedSound = 2131689476;
                SettingActivity.playSelectedSound(settingActivity);
                settingActivity.preferences.edit().putString("dialer_sound_name", "Sound 4").apply();
                return;
            case 10:
                settingActivity.soundText.setText("Sound 5");
                settingActivity.selectedSound = 2131689477;
                SettingActivity.playSelectedSound(settingActivity);
                settingActivity.preferences.edit().putString("dialer_sound_name", "Sound 5").apply();
                return;
            // Any action above 10 closes noSoundDialog.
            default:
                settingActivity.noSoundDialog.dismiss();
                return;
        }
    }
}
