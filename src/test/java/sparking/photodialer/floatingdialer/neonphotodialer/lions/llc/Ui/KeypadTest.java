/*
 * Exercises the dialer keypad: typing and calling, the length rules for calls and new contacts,
 * long-press shortcuts, the double back-press exit and per-key sound and vibration. open writes
 * preferences before building the screen and discards starts made during setup. idle advances the
 * main looper's clock so delayed work runs.
 */
package sparking.photodialer.floatingdialer.neonphotodialer.lions.llc.Ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static sparking.photodialer.floatingdialer.neonphotodialer.lions.llc.Screens.await;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.os.Vibrator;
import android.provider.ContactsContract;
import android.view.View;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

import sparking.photodialer.floatingdialer.neonphotodialer.lions.llc.Phones;
import sparking.photodialer.floatingdialer.neonphotodialer.lions.llc.R;

@RunWith(RobolectricTestRunner.class)
public class KeypadTest {
    /**
     * Takes key, value pairs. A Boolean or Integer value picks putBoolean or putInt, anything else
     * is cast to String, and an odd count throws on the missing value.
     */
    private static DialerActivity open(Object... prefs) {
        android.content.SharedPreferences.Editor e = RuntimeEnvironment.getApplication()
                .getSharedPreferences("Dialer", 0).edit();
        for (int i = 0; i < prefs.length; i += 2) {
            if (prefs[i + 1] instanceof Boolean) e.putBoolean((String) prefs[i], (Boolean) prefs[i + 1]);
            else if (prefs[i + 1] instanceof Integer) e.putInt((String) prefs[i], (Integer) prefs[i + 1]);
            else e.putString((String) prefs[i], (String) prefs[i + 1]);
        }
        e.commit();
        DialerActivity a = Robolectric.buildActivity(DialerActivity.class).setup().get();
        // Drops starts made during setup, such as a permission request, so later checks see what
        // the test itself caused.
        shadowOf(a).clearNextStartedActivities();
        return a;
    }

    private static void idle(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    private static String message(DialerActivity a) {
        // Gives null when no dialog shows, so a test can tell a shown message from none.
        return a.dialog != null && a.dialog.isShowing() ? a.mMessageView.getText().toString() : null;
    }

    @Test
    public void keypadTypesAndCalls() {
        DialerActivity a = open();
        a.image_view_hamburger.performClick();
        assertEquals(View.VISIBLE, a.keypadRoot.getVisibility());
        // Opening the keypad swaps the menu icon for the close icon.
        assertEquals(R.drawable.close, shadowOf(a.image_view_hamburger.getDrawable()).getCreatedFromResId());

        for (View key : new View[]{a.key9Text, a.key8Text, a.zeroKeylayout, a.key1Text, a.keyHashText, a.backspaceButton, a.key2Text, a.keyPlusText, a.keyStarText}) {
            key.performClick();
        }
        // The keys 9, 8, 0, 1 and # give 9801#, backspace removes the #, and then 2, + and * give
        // 98012+*.
        assertEquals("98012+*", a.mobileNumberField.getText().toString());
        a.callButton.performClick();
        Intent call = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        // + and * stay as typed in the URI; # is the character the next test shows encoded.
        assertEquals("tel:98012+*", call.getDataString());
        assertEquals("", a.mobileNumberField.getText().toString());

        a.image_view_hamburger.performClick();
        // Hiding is delayed, so the clock moves 600 ms; the keypad ends INVISIBLE, not GONE.
        idle(600);
        assertEquals(View.INVISIBLE, a.keypadRoot.getVisibility());
        assertEquals(R.drawable.menu, shadowOf(a.image_view_hamburger.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void callNeedsThreeToThirteenCharactersAndEncodesHash() {
        DialerActivity a = open();
        // Numbers of 2 and 14 characters are refused, so a call takes 3 to 13.
        for (String bad : new String[]{"12", "12345678901234"}) {
            a.mobileNumberField.setText(bad);
            a.callButton.performClick();
            assertNull(shadowOf(a).getNextStartedActivity());
            assertEquals("Please enter valid Mobile Number", message(a));
            a.mCancelButton.performClick();
            assertFalse(a.dialog.isShowing());
        }
        // # becomes %23 wherever it stands.
        String[][] good = {{"100", "tel:100"}, {"1234567890123", "tel:1234567890123"}, {"*123#", "tel:*123%23"}, {"12#34", "tel:12%2334"}};
        for (String[] g : good) {
            a.mobileNumberField.setText(g[0]);
            a.callButton.performClick();
            assertEquals(g[1], shadowOf(a).getNextStartedActivity().getDataString());
        }
    }

    @Test
    public void addContactChecksTheNumberAndAnswersTheResult() throws InterruptedException {
        // Gives the reload after an added contact one row to find.
        Phones.serve(new String[]{"1", "Ann", "5551234"});
        DialerActivity a = open();
        // Adding asks more than calling: 123, accepted for a call, is refused here, while 1234
        // passes.
        String[][] bad = {{"", "Please enter Mobile Number"}, {"123", "Please enter Valid Mobile Number"},
                {"12345678901234", "Please enter Valid Mobile Number"}};
        for (String[] b : bad) {
            a.mobileNumberField.setText(b[0]);
            a.addContactButton.performClick();
            assertNull(shadowOf(a).getNextStartedActivity());
            assertEquals(b[1], message(a));
        }
        a.mobileNumberField.setText("1234");
        a.addContactButton.performClick();
        Intent insert = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_INSERT, insert.getAction());
        assertEquals(ContactsContract.RawContacts.CONTENT_TYPE, insert.getType());
        // The typed number goes to the insert screen in the phone extra.
        assertEquals("1234", insert.getStringExtra("phone"));

        shadowOf(a).receiveResult(insert, Activity.RESULT_OK, null);
        // RESULT_OK reloads contacts on another thread; the test waits for the list, then idle(0)
        // runs the UI work that was posted.
        await(() -> !a.allContacts.isEmpty());
        idle(0);
        assertEquals("Ann", a.allContacts.get(0).getContactName());
        assertEquals(a.allContacts, a.contactAdapter.contacts);
        assertEquals("Contact Added Sucessfully", message(a));
        assertEquals("", a.mobileNumberField.getText().toString());

        a.mobileNumberField.setText("1234");
        a.addContactButton.performClick();
        shadowOf(a).receiveResult(shadowOf(a).getNextStartedActivity(), Activity.RESULT_CANCELED, null);
        // A cancelled insert shows its own message instead.
        assertEquals("Cancelled Added Contact", message(a));

        a.dialog.dismiss();
        a.mobileNumberField.setText("55");
        // A cancelled result for request code 1 keeps the typed 55 and shows nothing.
        a.onActivityResult(1, Activity.RESULT_CANCELED, null);
        assertEquals("55", a.mobileNumberField.getText().toString());
        assertNull(message(a));
    }

    @Test
    public void longPressesFillSavedNumbersPlusAndClear() {
        DialerActivity a = open("save_contact_number1", "501", "save_contact_number2", "502", "save_contact_number3", "503",
                "save_contact_number4", "504", "save_contact_number5", "505", "save_contact_number6", "506",
                "save_contact_number7", "507", "save_contact_number8", "508", "save_contact_number9", "509");
        View[] keys = {a.key1Text, a.key2Text, a.key3Text, a.key4Text, a.key5Text, a.key6Text, a.key7Text, a.key8Text, a.key9Text};
        for (int n = 1; n <= 9; n++) {
            // performLongClick returns true when a listener consumed the press; key n puts
            // save_contact_number n in the field, replacing what was there.
            assertTrue(keys[n - 1].performLongClick());
            assertEquals("50" + n, a.mobileNumberField.getText().toString());
        }
        assertNull(message(a));
        assertTrue(a.zeroKeylayout.performLongClick());
        // A long press on 0 appends +, giving 509+.
        assertEquals("509+", a.mobileNumberField.getText().toString());
        assertTrue(a.backspaceButton.performLongClick());
        // A long press on backspace clears the whole field.
        assertEquals("", a.mobileNumberField.getText().toString());

        DialerActivity empty = open("save_contact_number4", "");
        empty.mobileNumberField.setText("77");
        empty.key4Text.performLongClick();
        assertEquals("77", empty.mobileNumberField.getText().toString());
        // An empty saved number leaves the field alone and shows that string resource as the
        // message.
        assertEquals(empty.getString(2131755232), message(empty));
    }

    @Test
    public void backTwiceWithinTwoSecondsExits() {
        DialerActivity a = open();
        a.onBackPressed();
        assertEquals("Please click BACK again to exit App", ShadowToast.getTextOfLatestToast());
        // Two seconds after the first press, the second no longer counts as a repeat and does not
        // exit.
        idle(2000);
        a.onBackPressed();
        assertFalse(a.isFinishing());
        idle(1900);
        // This press comes 1.9 s after the second, inside the window, so the screen finishes.
        a.onBackPressed();
        assertTrue(a.isFinishing());
    }

    @Test
    public void everyKeyGivesTheChosenFeedback() {
        List<ShadowMediaPlayer> players = new ArrayList<>();
        // Every media source gets media info with a 100 ms length, and each new player's shadow is
        // collected.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(100, 0));
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(shadow));
        DialerActivity a = open("dialer_vibrate", true, "dialer_sound", R.raw.sound2);
        Vibrator vibrator = (Vibrator) RuntimeEnvironment.getApplication().getSystemService(Context.VIBRATOR_SERVICE);
        View[] keys = {a.key5Text, a.zeroKeylayout, a.backspaceButton, a.callButton};
        for (int i = 0; i < keys.length; i++) {
            keys[i].performClick();
            assertTrue(shadowOf(vibrator).isVibrating());
            // Each key vibrates for 1000 ms.
            assertEquals(1000L, shadowOf(vibrator).getMilliseconds());
            // Each press creates one more player for sound2, so the count after key i is i + 1.
            assertEquals(i + 1, players.stream().filter(p -> p.getSourceResId() == R.raw.sound2).count());
            // Waiting 1.1 s outlasts the 1000 ms vibration and the 100 ms sound, so the next key's
            // checks start clean.
            idle(1100);
        }
    }
}
