/*
 * Checks SettingActivity against the shared "Dialer" preferences. Saved values must fill the views
 * on opening, and Done must join the chosen mode and direction into a theme name and save the
 * font, the sound and vibration. Other tests cover the font and sound dialogs, the floating-widget
 * switch with its overlay grant, and the rows and broadcast that leave the screen. Static fields
 * on BitmapHolder and SettingActivity outlive each activity, so they are reset or read directly.
 */
package sparking.photodialer.floatingdialer.neonphotodialer.lions.llc.Ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static sparking.photodialer.floatingdialer.neonphotodialer.lions.llc.Screens.next;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowSettings;

import holder.BitmapHolder;
import sparking.photodialer.floatingdialer.neonphotodialer.lions.llc.Common.CircleCheckBox;
import sparking.photodialer.floatingdialer.neonphotodialer.lions.llc.FloatingWidget.FloatingService;
import sparking.photodialer.floatingdialer.neonphotodialer.lions.llc.R;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {
    private SharedPreferences prefs;

    @Before
    public void reset() {
        // floatingEnabled is static and would carry one test's switch state into the next.
        BitmapHolder.floatingEnabled = false;
        prefs = RuntimeEnvironment.getApplication().getSharedPreferences("Dialer", 0);
    }

    /**
     * Idling after setup lets work posted during creation finish before the test reads the views.
     */
    private SettingActivity open() {
        SettingActivity a = Robolectric.buildActivity(SettingActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return a;
    }

    /**
     * Each click toggles the box, so a box that starts unchecked is checked by the first click,
     * and one that starts checked is unchecked, then checked again. Either way it ends checked.
     */
    private static void check(CircleCheckBox box) {
        box.performClick();
        if (!box.checked) {
            box.performClick();
        }
    }

    @Test
    public void opensWithTheSavedSettingsAndDoneSavesThemAndOpensTheDialer() {
        // The stored theme "theme_radial_top_bottom" splits into mode "Radial" and direction "Top
        // to Bottom". A saved font shows the sample label "Dialer Key Font" rather than its file
        // name, and a saved non-zero sound turns the switch on.
        prefs.edit().putString("dialer_theme", "theme_radial_top_bottom").putString("dialer_font", "serif.ttf")
                .putInt("dialer_sound", R.raw.sound3).putString("dialer_sound_name", "Sound 3")
                .putInt("dialer_key_bg", BitmapHolder.keyBackgrounds[2]).commit();
        SettingActivity a = open();
        assertEquals("Radial", a.modeText.getText().toString());
        assertEquals("Top to Bottom", a.directionText.getText().toString());
        assertEquals("Dialer Key Font", a.fontText.getText().toString());
        assertEquals("Sound 3", a.soundText.getText().toString());
        assertTrue(a.soundSwitch.isChecked());
        assertFalse(SettingActivity.vibrateSwitch.j);
        assertEquals(View.VISIBLE, a.shapeImage.getVisibility());
        // The key-shape image must be built from the saved resource id, keyBackgrounds[2].
        assertEquals(BitmapHolder.keyBackgrounds[2], shadowOf(a.shapeImage.getDrawable()).getCreatedFromResId());

        // The mode dialog opens with the saved radial mode already selected.
        a.themeModeOption.performClick();
        assertTrue(a.radialRadio.isChecked());
        a.modeDialog.findViewById(R.id.txt_ok).performClick();
        a.themeDirectionOption.performClick();
        // The four direction boxes act as one choice: ticking bottom-to-top clears the other three
        // and updates the label.
        assertTrue(a.topBottomBox.checked);
        a.bottomTopBox.performClick();
        assertEquals("Bottom to Top", a.directionText.getText().toString());
        assertFalse(a.topBottomBox.checked || a.leftRightBox.checked || a.rightLeftBox.checked);
        a.themeModeOption.performClick();
        a.linearRadio.performClick();
        assertEquals("Linear", a.modeText.getText().toString());
        // Turning vibration on gives 500 ms of feedback right away.
        SettingActivity.vibrateSwitch.performClick();
        assertEquals(500, shadowOf(RuntimeEnvironment.getApplication().getSystemService(android.os.Vibrator.class)).getMilliseconds());

        // Done builds "theme_" + mode + "_" + direction, so linear with bottom_top gives
        // "theme_linear_bottom_top", and then it opens the dialer.
        a.doneImage.performClick();
        assertEquals("theme_linear_bottom_top", prefs.getString("dialer_theme", null));
        assertEquals("serif.ttf", prefs.getString("dialer_font", null));
        assertEquals(R.raw.sound3, prefs.getInt("dialer_sound", 0));
        assertTrue(prefs.getBoolean("dialer_vibrate", false));
        assertEquals(DialerActivity.class.getName(), next(a));
    }

    @Test
    public void doneTurnsEachModeAndDirectionIntoItsTheme() {
        SettingActivity a = open();
        // With nothing saved, the mode label shows its placeholder.
        assertEquals("Select Mode", a.modeText.getText().toString());
        String[] modes = {"linear", "radial"};
        String[] directions = {"left_right", "right_left", "top_bottom", "bottom_top"};
        // All 2 x 4 = 8 combinations run through one activity. For example, radial with index 2
        // must save "theme_radial_top_bottom", and check() makes sure box d ends ticked whatever
        // the previous round left behind.
        for (String mode : modes) {
            for (int d = 0; d < 4; d++) {
                a.themeModeOption.performClick();
                (mode.equals("linear") ? a.linearRadio : a.radialRadio).performClick();
                a.themeDirectionOption.performClick();
                check(new CircleCheckBox[] {a.leftRightBox, a.rightLeftBox, a.topBottomBox, a.bottomTopBox}[d]);
                a.doneImage.performClick();
                assertEquals("theme_" + mode + "_" + directions[d], prefs.getString("dialer_theme", null));
            }
        }
    }

    @Test
    public void fontDialogListsTheFontsSavesATapAndUnchecksOnASecondTap() throws Exception {
        SettingActivity a = open();
        a.fontLayout.performClick();
        RecyclerView list = a.fontDialog.findViewById(R.id.rv_fonts);
        shadowOf(Looper.getMainLooper()).idle();
        // The dialog lists one row per file in assets/fonts, and idling lets the RecyclerView lay
        // those rows out.
        String[] fonts = a.getAssets().list("fonts");
        assertEquals(fonts.length, list.getAdapter().getItemCount());
        RadioButton row = list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.rb_radio);
        assertEquals("Dialer Key Font", row.getText().toString());
        assertEquals("fonts/" + fonts[1], shadowOf(row.getTypeface()).getFontDescription().getFamilyName());
        // A tap saves the bare file name without the "fonts/" folder, but the typeface applied to
        // fontText is loaded from "fonts/" plus that name.
        row.performClick();
        assertEquals(fonts[1], prefs.getString("dialer_font", null));
        assertEquals("fonts/" + fonts[1], shadowOf(a.fontText.getTypeface()).getFontDescription().getFamilyName());
        shadowOf(Looper.getMainLooper()).idle();
        // The row is looked up again after idling because the adapter may rebind it. A second tap
        // clears the check it set.
        row = list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.rb_radio);
        assertTrue(row.isChecked());
        row.performClick();
        assertFalse(row.isChecked());
    }

    @Test
    public void soundNeedsTheSwitchEachChoicePlaysAndSavesAndOffSavesNoSound() {
        List<ShadowMediaPlayer> players = new ArrayList<>();
        // Each media source gets default info so the players can prepare. The create listener
        // collects every player, and the last one created shows what played.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo());
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(shadow));
        SettingActivity a = open();
        // With no saved sound the switch is off, and tapping the sound row shows a message dialog
        // instead of the sound list.
        assertFalse(a.soundSwitch.isChecked());
        a.soundText.performClick();
        assertEquals("Please switch on of Sound", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.txt_message)).getText().toString());

        a.soundSwitch.performClick();
        a.soundText.performClick();
        // OK with no sound chosen leaves the dialog open and starts an animation on the OK text.
        a.dialogOkText.performClick();
        assertTrue(a.soundDialog.isShowing());
        assertNotNull(a.dialogOkText.getAnimation());
        // Choosing Sound 2 saves its name at once and starts a newly created player on raw sound2.
        // The resource id itself is saved only by Done.
        a.sound2Radio.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Sound 2", prefs.getString("dialer_sound_name", null));
        assertEquals(R.raw.sound2, players.get(players.size() - 1).getSourceResId());
        assertEquals(ShadowMediaPlayer.State.STARTED, players.get(players.size() - 1).getState());
        a.dialogOkText.performClick();
        assertFalse(a.soundDialog.isShowing());
        a.doneImage.performClick();
        assertEquals(R.raw.sound2, prefs.getInt("dialer_sound", 0));

        a = open();
        // The saved sound switches the control on at opening and preselects its radio button.
        assertTrue(a.soundSwitch.isChecked());
        a.soundText.performClick();
        assertTrue(a.sound2Radio.isChecked());
        // this visit's pick outlasts the switch going off and on again
        a.sound5Radio.performClick();
        a.soundSwitch.performClick();
        a.soundSwitch.performClick();
        a.doneImage.performClick();
        assertEquals(R.raw.sound5, prefs.getInt("dialer_sound", 0));

        a = open();
        a.soundSwitch.performClick();
        a.doneImage.performClick();
        // The default of -1 tells a stored 0 apart from a missing key, so switching sound off
        // really writes 0.
        assertEquals(0, prefs.getInt("dialer_sound", -1));
    }

    @Test
    public void floatingSwitchAsksForTheOverlayGrantThenStartsAndStopsTheService() {
        SettingActivity a = open();
        // Opening the screen stops FloatingService, which is recorded before any switch is
        // touched.
        assertNotNull(shadowOf(a).getNextStoppedService());
        // Without the overlay grant, switching on sets the static flag but only asks for
        // MANAGE_OVERLAY_PERMISSION with request code 251. The service starts only once the grant
        // comes back.
        SettingActivity.screenSwitch.performClick();
        assertTrue(BitmapHolder.floatingEnabled);
        org.robolectric.shadows.ShadowActivity.IntentForResult grant = shadowOf(a).getNextStartedActivityForResult();
        assertEquals("android.settings.action.MANAGE_OVERLAY_PERMISSION", grant.intent.getAction());
        assertEquals(251, grant.requestCode);
        assertNull(shadowOf(a).getNextStartedService());
        // The result data may be null. Only canDrawOverlays being true at that moment decides
        // whether the service starts.
        ShadowSettings.setCanDrawOverlays(true);
        shadowOf(a).receiveResult(grant.intent, Activity.RESULT_OK, null);
        assertEquals(FloatingService.class.getName(), shadowOf(a).getNextStartedService().getComponent().getClassName());

        SettingActivity.screenSwitch.performClick();
        assertFalse(BitmapHolder.floatingEnabled);
        assertEquals(FloatingService.class.getName(), shadowOf(a).getNextStoppedService().getComponent().getClassName());
        // The grant is already held the second time, so switching on starts the service directly
        // without a new request.
        SettingActivity.screenSwitch.performClick();
        assertNull(shadowOf(a).getNextStartedActivityForResult());
        assertEquals(FloatingService.class.getName(), shadowOf(a).getNextStartedService().getComponent().getClassName());
    }

    @Test
    public void rowsBackAndTheFinishBroadcastLeaveTheScreen() {
        SettingActivity a = open();
        // Each row starts its own screen, and back returns to the dialer.
        a.shapeLayout.performClick();
        assertEquals(KeyShapeActivity.class.getName(), next(a));
        a.gifText.performClick();
        assertEquals(SelectGifActivity.class.getName(), next(a));
        a.speedDialText.performClick();
        assertEquals(SpeedDialActivity.class.getName(), next(a));
        a.backImage.performClick();
        assertEquals(DialerActivity.class.getName(), next(a));
        a = open();
        // The broadcast is made explicit to the app's package, and idling delivers it to the
        // screen's receiver, which finishes the activity.
        a.sendBroadcast(new Intent("finish_alert_settings").setPackage(a.getPackageName()));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(a.isFinishing());
    }
}
