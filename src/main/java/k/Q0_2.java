package k;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import java.util.ArrayList;

import sparking.photodialer.floatingdialer.neonphotodialer.lions.llc.Model.Contacts;
import sparking.photodialer.floatingdialer.neonphotodialer.lions.llc.Ui.DialerActivity;

/**
 * Watches the dialer's number field: as the text changes, the contact list shows the contacts
 * whose number or name contains it. An empty field hides the list.
 */
public final class Q0_2 implements TextWatcher {
    public final DialerActivity activity;

    public Q0_2(DialerActivity activity, int kind) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable editable) {
        DialerActivity dialerActivity = this.activity;
        String text = editable.toString();
        if (text.length() == 0) {
            dialerActivity.fastScrollRecyclerView.setVisibility(View.GONE);
            return;
        }
        // Nothing to filter until the contacts have loaded.
        if (dialerActivity.contactAdapter == null) {
            return;
        }
        dialerActivity.fastScrollRecyclerView.setVisibility(View.VISIBLE);
        ArrayList<Contacts> found = new ArrayList<>();
        for (Contacts contact : dialerActivity.allContacts) {
            if (contact.getContactNumber().contains(text)
                    || contact.getContactName().toLowerCase().contains(text.toLowerCase())) {
                found.add(contact);
            }
        }
        dialerActivity.contactAdapter.contacts = found;
        dialerActivity.contactAdapter.notifyDataSetChanged();
    }
}
