/*
 * Binds a list of Contacts to rows showing a letter badge, name, number and a checkbox for picking
 * the contact of a speed-dial slot. On each bind it rereads the nine saved slot names from the
 * "Dialer" preferences. It then checks the row whose name matches the name saved for
 * BitmapHolder.selectedSlot or, failing that, the row at selectedPosition. Checkbox taps go to
 * ActionClickListener, which writes selectedPosition, triggers a full rebind and saves the new
 * name, so the two classes share selectedPosition and prefs. getSectionTitle serves both as the
 * SectionTitleProvider and as the source of each row's initial.
 */
package app.dialer.adapter;

import android.content.SharedPreferences;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.ArrayList;

import app.animation.BaseAdapter;
import app.animation.ViewHolder;

import preferences.StringHelper;
import holder.BitmapHolder;

import sparking.photodialer.floatingdialer.neonphotodialer.lions.llc.Common.RoundLetterView;
import sparking.photodialer.floatingdialer.neonphotodialer.lions.llc.Common.SmoothCheckBox;
import sparking.photodialer.floatingdialer.neonphotodialer.lions.llc.Model.Contacts;
import sparking.photodialer.floatingdialer.neonphotodialer.lions.llc.Ui.ContactActivity;

/**
 * Lists contacts for choosing the contact of one speed-dial slot, which is named by
 * BitmapHolder.selectedSlot.
 */
public final class ContactAdapter2 extends BaseAdapter implements app.scroller.SectionTitleProvider {

    /**
     * Must be non-null before the first onCreateViewHolder; it supplies the inflater, the
     * preferences and selectContact.
     */
    public ContactActivity activity;
    /**
     * Elements must be Contacts, and getItemCount reads its size, so it must be non-null while the
     * adapter is in use.
     */
    public ArrayList contacts;
    /**
     * The savedContact fields cache save_contact1 to save_contact9 and are refreshed on every
     * bind; only the one for the selected slot decides which row is checked.
     */
    public String savedContact1;
    public String savedContact2;
    public String savedContact3;
    public String savedContact4;
    public String savedContact5;
    public String savedContact6;
    public String savedContact7;
    public String savedContact8;
    public String savedContact9;
    /**
     * The int default is 0, so row 0 is checked until a tap or another assignment changes it. A
     * click on a holder that is not in the list sets it to -1.
     */
    public int selectedPosition;
    /**
     * Assigned on the first bind and null until then. ActionClickListener reads it, which works
     * because a row must be bound before its checkbox can be tapped.
     */
    public SharedPreferences prefs;

    @Override
    public final int getItemCount() {
        return this.contacts.size();
    }

    @Override // SectionTitleProvider
    public final String getSectionTitle(int i) {
        // Returns the first character of the name, so a name starting with "M" gives "M". A null
        // element or name, an empty name or an index outside the list falls into the catch and
        // gives "".
        try {
            return String.valueOf(((Contacts) this.contacts.get(i)).getContactName().charAt(0));
        } catch (NullPointerException | IndexOutOfBoundsException e) {
            e.printStackTrace();
            return "";
        }
    }

    @Override
    public final void onBindViewHolder(ViewHolder viewHolder, int i) {
        ContactViewHolder contactViewHolder = (ContactViewHolder) viewHolder;
        Contacts contacts2 = (Contacts) this.contacts.get(i);
        contactViewHolder.nameText.setText(contacts2.getContactName());
        contactViewHolder.numberText.setText(contacts2.getContactNumber());
        ContactActivity contactActivity = this.activity;
        // getSharedPreferences returns the same cached instance for the same name, so reassigning
        // it on every bind does not reload the file; mode 0 is MODE_PRIVATE.
        this.prefs = contactActivity.getSharedPreferences("Dialer", 0);
        // A missing key reads as "", which matches only an empty contact name, so an unsaved slot
        // checks rows by selectedPosition alone.
        this.savedContact1 = this.prefs.getString("save_contact1", "");
        this.savedContact2 = this.prefs.getString("save_contact2", "");
        this.savedContact3 = this.prefs.getString("save_contact3", "");
        this.savedContact4 = this.prefs.getString("save_contact4", "");
        this.savedContact5 = this.prefs.getString("save_contact5", "");
        this.savedContact6 = this.prefs.getString("save_contact6", "");
        this.savedContact7 = this.prefs.getString("save_contact7", "");
        this.savedContact8 = this.prefs.getString("save_contact8", "");
        this.savedContact9 = this.prefs.getString("save_contact9", "");
        StringHelper.logWithTag(StringHelper.appendAll(new StringBuilder(""), this.savedContact1, "adapter_contact1", ""), this.savedContact2, "adapter_contact2");
        Log.d("SELECTED_NUMBER", BitmapHolder.selectedSlot);
        // The initial is getSectionTitle's, so an empty name gives an empty initial.
        String valueOf = getSectionTitle(i);
        RoundLetterView roundLetterView = contactViewHolder.letterView;
        roundLetterView.setTitleText("" + valueOf);
        // Check the contact saved for the selected speed-dial slot, or the one tapped
        if (BitmapHolder.selectedSlot.equalsIgnoreCase("1")) {
            // Names compare case-insensitively, so a saved "mom" checks a row named "Mom". A match
            // also calls selectContact again each time this row is bound.
            if (this.savedContact1.equalsIgnoreCase(contacts2.getContactName())) {
                contactViewHolder.checkBox.setChecked(true);
                Log.d("check", "" + contactViewHolder.checkBox.checked);
                contactActivity.selectContact(contacts2, contactViewHolder.checkBox);
            } else {
                // With no name match, the row is checked only if it was the last one tapped; after
                // a tap on row 5, rows 0 to 4 bind unchecked and row 5 checked. Setting false
                // explicitly matters because a recycled holder would otherwise keep the previous
                // row's state.
                contactViewHolder.checkBox.setChecked(i == this.selectedPosition);
            }
        } else if (BitmapHolder.selectedSlot.equalsIgnoreCase("2")) {
            if (this.savedContact2.equalsIgnoreCase(contacts2.getContactName())) {
                contactViewHolder.checkBox.setChecked(true);
                contactActivity.selectContact(contacts2, contactViewHolder.checkBox);
            } else {
                contactViewHolder.checkBox.setChecked(i == this.selectedPosition);
            }
        } else if (BitmapHolder.selectedSlot.equalsIgnoreCase("3")) {
            if (this.savedContact3.equalsIgnoreCase(contacts2.getContactName())) {
                contactViewHolder.checkBox.setChecked(true);
                contactActivity.selectContact(contacts2, contactViewHolder.checkBox);
            } else {
                contactViewHolder.checkBox.setChecked(i == this.selectedPosition);
            }
        } else if (BitmapHolder.selectedSlot.equalsIgnoreCase("4")) {
            if (this.savedContact4.equalsIgnoreCase(contacts2.getContactName())) {
                contactViewHolder.checkBox.setChecked(true);
                contactActivity.selectContact(contacts2, contactViewHolder.checkBox);
            } else {
                contactViewHolder.checkBox.setChecked(i == this.selectedPosition);
            }
        } else if (BitmapHolder.selectedSlot.equalsIgnoreCase("5")) {
            if (this.savedContact5.equalsIgnoreCase(contacts2.getContactName())) {
                contactViewHolder.checkBox.setChecked(true);
                contactActivity.selectContact(contacts2, contactViewHolder.checkBox);
            } else {
                contactViewHolder.checkBox.setChecked(i == this.selectedPosition);
            }
        } else if (BitmapHolder.selectedSlot.equalsIgnoreCase("6")) {
            if (this.savedContact6.equalsIgnoreCase(contacts2.getContactName())) {
                contactViewHolder.checkBox.setChecked(true);
                contactActivity.selectContact(contacts2, contactViewHolder.checkBox);
            } else {
                contactViewHolder.checkBox.setChecked(i == this.selectedPosition);
            }
        } else if (BitmapHolder.selectedSlot.equalsIgnoreCase("7")) {
            if (this.savedContact7.equalsIgnoreCase(contacts2.getContactName())) {
                contactViewHolder.checkBox.setChecked(true);
                contactActivity.selectContact(contacts2, contactViewHolder.checkBox);
            } else {
                contactViewHolder.checkBox.setChecked(i == this.selectedPosition);
            }
        } else if (BitmapHolder.selectedSlot.equalsIgnoreCase("8")) {
            if (this.savedContact8.equalsIgnoreCase(contacts2.getContactName())) {
                contactViewHolder.checkBox.setChecked(true);
                contactActivity.selectContact(contacts2, contactViewHolder.checkBox);
            } else {
                contactViewHolder.checkBox.setChecked(i == this.selectedPosition);
            }
        } else if (BitmapHolder.selectedSlot.equalsIgnoreCase("9")) {
            if (this.savedContact9.equalsIgnoreCase(contacts2.getContactName())) {
                contactViewHolder.checkBox.setChecked(true);
                contactActivity.selectContact(contacts2, contactViewHolder.checkBox);
            } else {
                contactViewHolder.checkBox.setChecked(i == this.selectedPosition);
            }
        }
        // A new listener on each bind captures this holder and contact. If selectedSlot is outside
        // 1 to 9, no branch above ran and the checkbox keeps whatever state the recycled holder
        // had.
        contactViewHolder.checkBox.setOnClickListener(new ActionClickListener(this, contactViewHolder, i, contacts2));
    }

    @Override
    public final ViewHolder onCreateViewHolder(ViewGroup viewGroup) {
        View inflate = LayoutInflater.from(this.activity).inflate(2131427398, (ViewGroup) null);
        ContactViewHolder contactViewHolder = new ContactViewHolder(inflate);
        // Views are looked up once here and cached on the holder, so binds do not call
        // findViewById.
        contactViewHolder.letterView = (RoundLetterView) inflate.findViewById(2131231202);
        ImageView imageView = (ImageView) inflate.findViewById(2131230997);
        contactViewHolder.nameText = (TextView) inflate.findViewById(2131231358);
        contactViewHolder.numberText = (TextView) inflate.findViewById(2131231359);
        RelativeLayout relativeLayout = (RelativeLayout) inflate.findViewById(2131231193);
        contactViewHolder.checkBox = (SmoothCheckBox) inflate.findViewById(2131230858);
        return contactViewHolder;
    }
}
