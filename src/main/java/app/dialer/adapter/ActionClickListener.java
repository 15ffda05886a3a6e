/*
 * Handles taps for two screens, chosen by kind. Kind 0 comes from a contact row of
 * ContactAdapter2: it records the tapped row, asks for a full rebind and stores that contact's
 * name for the speed-dial slot held in BitmapHolder.selectedSlot. Kind 1 comes from
 * SpeedDialActivity and places a call to a number. Any other kind clears one speed-dial slot in
 * preferences and refreshes SpeedDialActivity. The four final fields are untyped and their meaning
 * shifts with kind, so onClick casts them back to the types the matching constructor stored. The
 * shared state it touches is the static BitmapHolder fields and its owner's preferences.
 */
package app.dialer.adapter;

import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import preferences.StringHelper;
import holder.BitmapHolder;

import sparking.photodialer.floatingdialer.neonphotodialer.lions.llc.Model.Contacts;
import sparking.photodialer.floatingdialer.neonphotodialer.lions.llc.Ui.DialerActivity;
import sparking.photodialer.floatingdialer.neonphotodialer.lions.llc.Ui.SpeedDialActivity;

public final class ActionClickListener implements View.OnClickListener {
    /**
     * Picks the branch in onClick: 0 for a contact row, 1 to place a call, and any other value to
     * clear a slot.
     */
    public final int kind;
    /**
     * The ContactAdapter2 for kind 0, otherwise the SpeedDialActivity whose prefs and
     * contactDialog are used.
     */
    public final Object owner;
    /**
     * The ContactViewHolder for kind 0; for kind 1 a String shown in the toast; for other kinds
     * the TextView that receives the slot label.
     */
    public final Object target;
    /**
     * The Contacts for kind 0; for kind 1 the number to dial; for other kinds the slot label "1"
     * to "9".
     */
    public final Object value;

    /**
     * text is stored as Object, so for kind 1 it must be a String and for any other non-zero kind
     * a TextView, or onClick throws ClassCastException.
     */
    public ActionClickListener(SpeedDialActivity activity, Object text, String num, int i) {
        this.kind = i;
        this.owner = activity;
        this.target = text;
        this.value = num;
    }

    /**
     * Always sets kind 0, so onClick reads owner, target and value as adapter, holder and contact.
     */
    public ActionClickListener(ContactAdapter2 adapter, ContactViewHolder holder, int position, Contacts contact) {
        this.kind = 0;
        this.owner = adapter;
        this.target = holder;
        this.value = contact;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // kind is fixed at construction, so a given listener takes the same branch on every click.
        switch (this.kind) {
            case 0:
                ContactViewHolder holder = (ContactViewHolder) this.target;
                // The position is resolved at click time rather than bind time, and is -1 when
                // the holder is not in the list.
                int F = holder.getAdapterPosition();
                ContactAdapter2 adapter = (ContactAdapter2) this.owner;
                // onBindViewHolder checks a row whose name does not match the saved slot only when
                // its index equals selectedPosition, and the full rebind clears the box that was
                // checked before, leaving one checked row.
                adapter.selectedPosition = F;
                adapter.notifyDataSetChanged();
                // notifyDataSetChanged only schedules the rebind, so by the time rows are bound
                // again the commit below has already written the new name and the tapped row also
                // matches the saved slot.
                adapter.activity.selectContact((Contacts) this.value, holder.checkBox);
                // selectedSlot names the speed-dial slot "1" to "9" and must be non-null. Any
                // other value saves nothing.
                String str = BitmapHolder.selectedSlot;
                SharedPreferences sharedPreferences = adapter.prefs;
                // Slot N maps to the key save_contactN; for example, slot "3" writes the name
                // under save_contact3. For single digits, equalsIgnoreCase behaves like plain
                // equality, and commit() writes synchronously before returning.
                if (str.equalsIgnoreCase("1")) {
                    String contactName = ((Contacts) this.value).getContactName();
                    SharedPreferences.Editor edit = sharedPreferences.edit();
                    edit.putString("save_contact1", contactName).commit();
                    return;
                } else if (BitmapHolder.selectedSlot.equalsIgnoreCase("2")) {
                    String contactName2 = ((Contacts) this.value).getContactName();
                    SharedPreferences.Editor edit2 = sharedPreferences.edit();
                    edit2.putString("save_contact2", contactName2).commit();
                    return;
                } else if (BitmapHolder.selectedSlot.equalsIgnoreCase("3")) {
                    String contactName3 = ((Contacts) this.value).getContactName();
                    SharedPreferences.Editor edit3 = sharedPreferences.edit();
                    edit3.putString("save_contact3", contactName3).commit();
                    return;
                } else if (BitmapHolder.selectedSlot.equalsIgnoreCase("4")) {
                    String contactName4 = ((Contacts) this.value).getContactName();
                    SharedPreferences.Editor edit4 = sharedPreferences.edit();
                    edit4.putString("save_contact4", contactName4).commit();
                    return;
                } else if (BitmapHolder.selectedSlot.equalsIgnoreCase("5")) {
                    String contactName5 = ((Contacts) this.value).getContactName();
                    SharedPreferences.Editor edit5 = sharedPreferences.edit();
                    edit5.putString("save_contact5", contactName5).commit();
                    return;
                } else if (BitmapHolder.selectedSlot.equalsIgnoreCase("6")) {
                    String contactName6 = ((Contacts) this.value).getContactName();
                    SharedPreferences.Editor edit6 = sharedPreferences.edit();
                    edit6.putString("save_contact6", contactName6).commit();
                    return;
                } else if (BitmapHolder.selectedSlot.equalsIgnoreCase("7")) {
                    String contactName7 = ((Contacts) this.value).getContactName();
                    SharedPreferences.Editor edit7 = sharedPreferences.edit();
                    edit7.putString("save_contact7", contactName7).commit();
                    return;
                } else if (BitmapHolder.selectedSlot.equalsIgnoreCase("8")) {
                    String contactName8 = ((Contacts) this.value).getContactName();
                    SharedPreferences.Editor edit8 = sharedPreferences.edit();
                    edit8.putString("save_contact8", contactName8).commit();
                    return;
                } else if (BitmapHolder.selectedSlot.equalsIgnoreCase("9")) {
                    String contactName9 = ((Contacts) this.value).getContactName();
                    SharedPreferences.Editor edit9 = sharedPreferences.edit();
                    edit9.putString("save_contact9", contactName9).commit();
                    return;
                } else {
                    // The checkbox selection and redraw above still stand even when no slot is
                    // written.
                    return;
                }
            case 1:
                SpeedDialActivity speedDialActivity = (SpeedDialActivity) this.owner;
                // Length 0 is Toast.LENGTH_SHORT.
                Toast.makeText(speedDialActivity.activity, "" + ((String) this.target), 0).show();
                // The dialog is closed before the call activity starts.
                speedDialActivity.contactDialog.dismiss();
                // ACTION_CALL dials without a confirmation step and needs the CALL_PHONE
                // permission; without it, startActivity throws SecurityException.
                Intent intent = new Intent("android.intent.action.CALL");
                intent.setData(DialerActivity.buildDialUri((String) this.value));
                speedDialActivity.startActivity(intent);
                return;
            default:
                // Clear the speed-dial slot named by the value
                ((TextView) this.target).setText((String) this.value);
                // For slot N, both save_contactN and save_contact_numberN become "", the same
                // default ContactAdapter2 reads for a missing key, so the slot reads as empty. A
                // label outside 1 to 9 clears nothing but still reaches the reload, the name reset
                // and the dismiss below.
                if (((String) this.value).equalsIgnoreCase("1")) {
                    SpeedDialActivity speedDialActivity2 = (SpeedDialActivity) this.owner;
                    StringHelper.putString(speedDialActivity2.prefs, "save_contact1", "");
                    StringHelper.putString(speedDialActivity2.prefs, "save_contact_number1", "");
                } else if (((String) this.value).equalsIgnoreCase("2")) {
                    SpeedDialActivity speedDialActivity3 = (SpeedDialActivity) this.owner;
                    StringHelper.putString(speedDialActivity3.prefs, "save_contact2", "");
                    StringHelper.putString(speedDialActivity3.prefs, "save_contact_number2", "");
                } else if (((String) this.value).equalsIgnoreCase("3")) {
                    SpeedDialActivity speedDialActivity4 = (SpeedDialActivity) this.owner;
                    StringHelper.putString(speedDialActivity4.prefs, "save_contact3", "");
                    StringHelper.putString(speedDialActivity4.prefs, "save_contact_number3", "");
                } else if (((String) this.value).equalsIgnoreCase("4")) {
                    SpeedDialActivity speedDialActivity5 = (SpeedDialActivity) this.owner;
                    StringHelper.putString(speedDialActivity5.prefs, "save_contact4", "");
                    StringHelper.putString(speedDialActivity5.prefs, "save_contact_number4", "");
                } else if (((String) this.value).equalsIgnoreCase("5")) {
                    SpeedDialActivity speedDialActivity6 = (SpeedDialActivity) this.owner;
                    StringHelper.putString(speedDialActivity6.prefs, "save_contact5", "");
                    StringHelper.putString(speedDialActivity6.prefs, "save_contact_number5", "");
                } else if (((String) this.value).equalsIgnoreCase("6")) {
                    SpeedDialActivity speedDialActivity7 = (SpeedDialActivity) this.owner;
                    StringHelper.putString(speedDialActivity7.prefs, "save_contact6", "");
                    StringHelper.putString(speedDialActivity7.prefs, "save_contact_number6", "");
                } else if (((String) this.value).equalsIgnoreCase("7")) {
                    SpeedDialActivity speedDialActivity8 = (SpeedDialActivity) this.owner;
                    StringHelper.putString(speedDialActivity8.prefs, "save_contact7", "");
                    StringHelper.putString(speedDialActivity8.prefs, "save_contact_number7", "");
                } else if (((String) this.value).equalsIgnoreCase("8")) {
                    SpeedDialActivity speedDialActivity9 = (SpeedDialActivity) this.owner;
                    StringHelper.putString(speedDialActivity9.prefs, "save_contact8", "");
                    StringHelper.putString(speedDialActivity9.prefs, "save_contact_number8", "");
                } else if (((String) this.value).equalsIgnoreCase("9")) {
                    SpeedDialActivity speedDialActivity10 = (SpeedDialActivity) this.owner;
                    StringHelper.putString(speedDialActivity10.prefs, "save_contact9", "");
                    StringHelper.putString(speedDialActivity10.prefs, "save_contact_number9", "");
                }
                ((SpeedDialActivity) this.owner).loadSavedContacts();
                // selectedName is static state on BitmapHolder and is reset to "" on every
                // clear.
                BitmapHolder.selectedName = "";
                ((SpeedDialActivity) this.owner).contactDialog.dismiss();
                return;
        }
    }
}
