/*
 * Exercises the speed-dial slots and the contact picker they open. Phones.serve feeds three fake
 * contacts given as id, name and number. BitmapHolder's static selected fields carry the chosen
 * slot and contact between the two activities, and each slot N keeps its name and number in
 * "save_contactN" and "save_contact_numberN". The slots reload from the preferences on resume,
 * which is why the tests run pause then resume after the picker closes.
 */
package sparking.photodialer.floatingdialer.neonphotodialer.lions.llc.Ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static sparking.photodialer.floatingdialer.neonphotodialer.lions.llc.Screens.await;
import static sparking.photodialer.floatingdialer.neonphotodialer.lions.llc.Screens.row;

import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import holder.BitmapHolder;
import sparking.photodialer.floatingdialer.neonphotodialer.lions.llc.Common.SmoothCheckBox;
import sparking.photodialer.floatingdialer.neonphotodialer.lions.llc.Phones;
import sparking.photodialer.floatingdialer.neonphotodialer.lions.llc.R;

@RunWith(RobolectricTestRunner.class)
public class SpeedDialTest {
    private SharedPreferences prefs;

    @Before
    public void setUp() {
        // The static selection is cleared so a pick from an earlier test cannot leak into this
        // one.
        Phones.serve(new String[]{"1", "Ann", "111"}, new String[]{"2", "Bob", "222"}, new String[]{"3", "Cara", "333"});
        BitmapHolder.selectedSlot = "";
        BitmapHolder.selectedName = "";
        BitmapHolder.selectedNumber = "";
        prefs = RuntimeEnvironment.getApplication().getSharedPreferences("Dialer", 0);
    }

    /**
     * Checks that the intent targets the picker, then waits because the contacts load
     * asynchronously.
     */
    private static ContactActivity openPicker(Intent intent) throws InterruptedException {
        assertEquals(ContactActivity.class.getName(), intent.getComponent().getClassName());
        ContactActivity picker = Robolectric.buildActivity(ContactActivity.class, intent).setup().get();
        await(() -> picker.contactAdapter != null);
        return picker;
    }

    private static String name(View row) {
        return ((TextView) row.findViewById(R.id.txt_contact_name)).getText().toString();
    }

    private static boolean checked(View row) {
        return ((SmoothCheckBox) row.findViewById(R.id.cb_contact)).checked;
    }

    @Test
    public void emptySlotPicksAContactThroughThePicker() throws Exception {
        prefs.edit().putString("save_contact5", "Zed").putString("save_contact_number5", "555").commit();
        ActivityController<SpeedDialActivity> controller = Robolectric.buildActivity(SpeedDialActivity.class).setup();
        SpeedDialActivity speedDial = controller.get();
        // An empty slot shows its own number, and a filled one shows the first letter of the saved
        // name, so "Zed" shows as "Z".
        assertEquals("1", speedDial.slot1View.getText().toString());
        assertEquals("Z", speedDial.slot5View.getText().toString());

        // Tapping an empty slot opens the picker straight away, listing all three contacts with
        // none checked.
        speedDial.slot3View.performClick();
        ContactActivity picker = openPicker(shadowOf(speedDial).getNextStartedActivity());
        assertEquals(3, picker.contactAdapter.getItemCount());
        assertFalse(checked(row(picker.contactList, 0)));
        // the search view filters the list
        SearchView search = picker.findViewById(R.id.search_contact);
        // The filter matches without regard to case: "bo" keeps only "Bob".
        search.setQuery("bo", false);
        assertEquals(1, picker.contactAdapter.getItemCount());
        assertEquals("Bob", name(row(picker.contactList, 0)));
        row(picker.contactList, 0).findViewById(R.id.cb_contact).performClick();
        assertTrue(checked(row(picker.contactList, 0)));
        // with the search cleared, only the pick shows ticked
        search.setQuery("", false);
        assertFalse(checked(row(picker.contactList, 0)));
        assertTrue(checked(row(picker.contactList, 1)));
        picker.findViewById(R.id.ic_done).performClick();
        assertTrue(picker.isFinishing());

        // The slot is reloaded on resume, so pausing and resuming shows "B" and the saved name and
        // number.
        controller.pause().resume();
        assertEquals("B", speedDial.slot3View.getText().toString());
        assertEquals("Bob", prefs.getString("save_contact3", ""));
        assertEquals("222", prefs.getString("save_contact_number3", ""));
        // leaving the picker of another slot without Done saves nothing there
        speedDial.slot4View.performClick();
        openPicker(shadowOf(speedDial).getNextStartedActivity()).findViewById(R.id.ic_back).performClick();
        controller.pause().resume();
        assertEquals("4", speedDial.slot4View.getText().toString());
        assertEquals("", prefs.getString("save_contact4", ""));
    }

    @Test
    public void filledSlotDialogCallsChangesRemovesAndCancels() throws Exception {
        // The saved number contains '#', which the call intent must encode.
        prefs.edit().putString("save_contact2", "Cara").putString("save_contact_number2", "333#1").commit();
        ActivityController<SpeedDialActivity> controller = Robolectric.buildActivity(SpeedDialActivity.class).setup();
        SpeedDialActivity speedDial = controller.get();
        assertEquals("C", speedDial.slot2View.getText().toString());

        speedDial.slot2View.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("Call", speedDial.dialogButton1.getText().toString());
        // Call closes the dialog and dials a tel: URI in which '#' is escaped, so "333#1" becomes
        // "tel:333%231".
        speedDial.dialogButton1.performClick();
        assertFalse(dialog.isShowing());
        Intent call = shadowOf(speedDial).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:333%231", call.getDataString());

        // change: the picker opens with the slot's saved name checked; a tap moves the check
        speedDial.slot2View.performClick();
        assertEquals("Change", speedDial.dialogButton3.getText().toString());
        speedDial.dialogButton3.performClick();
        assertFalse(speedDial.contactDialog.isShowing());
        // Cara is checked at row 2 because her name matches the slot's saved name.
        ContactActivity picker = openPicker(shadowOf(speedDial).getNextStartedActivity());
        assertFalse(checked(row(picker.contactList, 0)));
        assertTrue(checked(row(picker.contactList, 2)));
        // The picker keeps a single choice: ticking Ann clears Cara, and Done plus a resume shows
        // "A" and saves "111".
        row(picker.contactList, 0).findViewById(R.id.cb_contact).performClick();
        assertTrue(checked(row(picker.contactList, 0)));
        assertFalse(checked(row(picker.contactList, 2)));
        picker.findViewById(R.id.ic_done).performClick();
        controller.pause().resume();
        assertEquals("A", speedDial.slot2View.getText().toString());
        assertEquals("111", prefs.getString("save_contact_number2", ""));

        speedDial.slot2View.performClick();
        TextView cancel = speedDial.contactDialog.findViewById(R.id.btn_contact_cancel_dialog);
        assertEquals("Cancel", cancel.getText().toString());
        cancel.performClick();
        assertFalse(speedDial.contactDialog.isShowing());
        assertEquals("A", speedDial.slot2View.getText().toString());

        speedDial.slot2View.performClick();
        assertEquals("Remove", speedDial.dialogButton2.getText().toString());
        // Remove clears the slot back to its number. The default "x" is not returned, so both keys
        // now hold an empty string rather than being absent.
        speedDial.dialogButton2.performClick();
        assertFalse(speedDial.contactDialog.isShowing());
        assertEquals("2", speedDial.slot2View.getText().toString());
        assertEquals("", prefs.getString("save_contact2", "x"));
        assertEquals("", prefs.getString("save_contact_number2", "x"));
        // Once removed, the slot acts as empty again, and a tap skips the dialog and opens the
        // picker.
        speedDial.slot2View.performClick();
        assertEquals(ContactActivity.class.getName(), shadowOf(speedDial).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void doneWithNothingPickedAsksForAContact() throws Exception {
        // The slot is set by hand because this picker is opened without the speed-dial screen.
        // Done with nothing picked keeps the picker open and shows the select dialog, and its OK
        // button closes it.
        BitmapHolder.selectedSlot = "4";
        ContactActivity picker = openPicker(new Intent(RuntimeEnvironment.getApplication(), ContactActivity.class));
        picker.findViewById(R.id.ic_done).performClick();
        assertFalse(picker.isFinishing());
        assertEquals("Please select contact", ((TextView) picker.selectDialog.findViewById(R.id.txt_message)).getText().toString());
        picker.selectDialog.findViewById(R.id.txt_ok).performClick();
        assertFalse(picker.selectDialog.isShowing());
    }
}
