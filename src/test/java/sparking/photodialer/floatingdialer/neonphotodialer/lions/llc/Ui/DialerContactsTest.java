/*
 * Drives the dialer's contact list against rows served by Phones: loading after permissions,
 * filtering by the number field, the search view and speech, and the call a row tap makes. The
 * provider is refilled before every test. Each test grants or withholds permissions before it
 * builds the activity, because setup decides whether contacts load or permissions are requested.
 */
package sparking.photodialer.floatingdialer.neonphotodialer.lions.llc.Ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;
import static sparking.photodialer.floatingdialer.neonphotodialer.lions.llc.Screens.await;
import static sparking.photodialer.floatingdialer.neonphotodialer.lions.llc.Screens.row;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.provider.Settings;
import android.speech.RecognizerIntent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import sparking.photodialer.floatingdialer.neonphotodialer.lions.llc.Phones;
import sparking.photodialer.floatingdialer.neonphotodialer.lions.llc.R;
import sparking.photodialer.floatingdialer.neonphotodialer.lions.llc.Model.Contacts;

@RunWith(RobolectricTestRunner.class)
public class DialerContactsTest {
    /**
     * The same array serves both the grant and the permission results faked below.
     */
    private static final String[] PERMISSIONS = {Manifest.permission.READ_MEDIA_IMAGES,
            Manifest.permission.CALL_PHONE, Manifest.permission.CAMERA, Manifest.permission.READ_CONTACTS};

    @Before
    public void provider() {
        // The rows are unsorted and hold Ann twice. The expected list Ann Bob Cara shows one entry
        // per name, and the later call to tel:111 shows that the first Ann row after sorting is
        // the one kept.
        Phones.serve(new String[]{"3", "Bob", "333"}, new String[]{"1", "Ann", "111"}, new String[]{"2", "Ann", "222"}, new String[]{"4", "Cara", "*123#"});
    }

    /**
     * Joins the adapter's names with single spaces, giving for example Ann Bob Cara.
     */
    private static String names(DialerActivity dialer) {
        StringBuilder names = new StringBuilder();
        for (Object contact : dialer.contactAdapter.contacts) {
            names.append(((Contacts) contact).getContactName()).append(' ');
        }
        return names.toString().trim();
    }

    @Test
    public void grantedContactsLoadFilterAndCall() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(PERMISSIONS);
        DialerActivity dialer = Robolectric.buildActivity(DialerActivity.class).setup().get();
        // Contacts load on another thread, so the test waits for the adapter to appear.
        await(() -> dialer.contactAdapter != null);
        assertEquals("Ann Bob Cara", names(dialer));
        // Position 2 is Cara, so its section title is her initial.
        assertEquals("C", dialer.contactAdapter.getSectionTitle(2));

        View ann = row(dialer.fastScrollRecyclerView, 0);
        assertEquals("Ann", ((TextView) ann.findViewById(R.id.tv_cname)).getText().toString());
        assertEquals("111", ((TextView) ann.findViewById(R.id.tv_cnmbr)).getText().toString());
        // The 48x48 bitmap just gives the letter view somewhere to draw; the shadow canvas records
        // the text drawn, and the first text drawn is the initial.
        Canvas canvas = new Canvas(Bitmap.createBitmap(48, 48, Bitmap.Config.ARGB_8888));
        ann.findViewById(R.id.leterView).draw(canvas);
        assertEquals("A", shadowOf(canvas).getDrawnTextEvent(0).text);

        // The number field matches numbers and names; emptying it hides the list.
        dialer.mobileNumberField.setText("33");
        // The text 33 leaves Bob alone, through his number 333.
        assertEquals("Bob", names(dialer));
        assertEquals(View.VISIBLE, dialer.fastScrollRecyclerView.getVisibility());
        dialer.mobileNumberField.setText("");
        assertEquals(View.GONE, dialer.fastScrollRecyclerView.getVisibility());

        // The search view of the options menu filters names.
        shadowOf(Looper.getMainLooper()).idle();
        dialer.searchView.setQuery("car", false);
        // car finds Cara, so the name match ignores case.
        assertEquals("Cara", names(dialer));
        assertEquals(View.VISIBLE, dialer.fastScrollRecyclerView.getVisibility());
        dialer.searchView.setQuery("", false);
        assertEquals(View.GONE, dialer.fastScrollRecyclerView.getVisibility());

        // A tap calls the row's number, with the # of a code encoded.
        dialer.mobileNumberField.setText("12");
        // The text 12 matches Cara's *123# alone, so row 0 is Cara and the tap dials her code with
        // # encoded as %23.
        row(dialer.fastScrollRecyclerView, 0).performClick();
        Intent call = shadowOf(dialer).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:*123%23", call.getDataString());
        // After a call the field is emptied and the list hidden again.
        assertEquals("", dialer.mobileNumberField.getText().toString());
        assertEquals(View.GONE, dialer.fastScrollRecyclerView.getVisibility());

        // Speech: the recognizer's first result filters names.
        dialer.findViewById(R.id.speechButton).performClick();
        // The speech button starts the recognizer, and receiveResult below answers it as if the
        // user had said ann.
        Intent speech = shadowOf(dialer).getNextStartedActivity();
        assertEquals(RecognizerIntent.ACTION_RECOGNIZE_SPEECH, speech.getAction());
        ArrayList<String> heard = new ArrayList<>(Arrays.asList("ann"));
        shadowOf(dialer).receiveResult(speech, Activity.RESULT_OK,
                new Intent().putStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS, heard));
        assertEquals("Ann", names(dialer));
        row(dialer.fastScrollRecyclerView, 0).performClick();
        // Ann's kept number is 111, from the row with id 1.
        assertEquals("tel:111", shadowOf(dialer).getNextStartedActivity().getDataString());
    }

    @Test
    public void aRowWithoutANameIsLeftOutAndAnEmptyNameShowsNoInitial() throws Exception {
        // A null name is dropped and an empty one kept; the empty name sorts before Bob, so row 0
        // shows 222.
        Phones.serve(new String[]{"1", null, "111"}, new String[]{"2", "", "222"}, new String[]{"3", "Bob", "333"});
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(PERMISSIONS);
        DialerActivity dialer = Robolectric.buildActivity(DialerActivity.class).setup().get();
        await(() -> dialer.contactAdapter != null);
        assertEquals(2, dialer.contactAdapter.getItemCount());
        assertEquals("222", ((TextView) row(dialer.fastScrollRecyclerView, 0).findViewById(R.id.tv_cnmbr)).getText().toString());

        // The contact picker screen keeps the same rule over the same served rows.
        ContactActivity picker = Robolectric.buildActivity(ContactActivity.class).setup().get();
        await(() -> picker.contactAdapter != null);
        assertEquals(2, picker.contactAdapter.getItemCount());
        assertEquals("222", ((TextView) row(picker.contactList, 0).findViewById(R.id.txt_contact_number)).getText().toString());
    }

    @Test
    public void deniedPermissionsShowTheDialogAndALaterGrantLoads() throws Exception {
        DialerActivity dialer = Robolectric.buildActivity(DialerActivity.class).setup().get();
        // Without granted permissions, setup asks for them with request code 10 and loads nothing.
        assertEquals(10, shadowOf(dialer).getLastRequestedPermission().requestCode);
        assertNull(dialer.contactAdapter);
        shadowOf(dialer).getNextStartedActivity(); // the system's permission screen

        // PERMISSION_DENIED is -1 and PERMISSION_GRANTED is 0, so this array is filled explicitly,
        // while the zero-filled granted array below grants all four.
        int[] denied = new int[PERMISSIONS.length];
        Arrays.fill(denied, PackageManager.PERMISSION_DENIED);
        dialer.onRequestPermissionsResult(10, PERMISSIONS, denied);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // The dialog cannot be cancelled, so only its buttons close it.
        assertFalse(shadowOf(dialog).isCancelable());
        assertEquals("Permission Required", ((TextView) dialog.findViewById(R.id.alertTitle)).getText().toString());
        assertEquals(dialer.getString(R.string.permission_message),
                ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        assertEquals("OK", dialog.getButton(DialogInterface.BUTTON_NEGATIVE).getText().toString());
        // OK just closes the dialog and starts nothing.
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
        assertNull(shadowOf(dialer).getNextStartedActivity());

        dialer.onRequestPermissionsResult(10, PERMISSIONS, denied);
        dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Settings", dialog.getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());
        // A second denial shows the dialog again; Settings opens this app's details page, named by
        // the package URI.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
        Intent settings = shadowOf(dialer).getNextStartedActivity();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.getAction());
        assertEquals("package:" + dialer.getPackageName(), settings.getDataString());

        int[] granted = new int[PERMISSIONS.length];
        // An all-granted result with code 10 starts the load that setup skipped.
        dialer.onRequestPermissionsResult(10, PERMISSIONS, granted);
        await(() -> dialer.contactAdapter != null);
        assertEquals("Ann Bob Cara", names(dialer));
    }
}
