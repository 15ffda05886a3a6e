/*
 * Live-filters DialerActivity's contact list from the dialer's number field. Every edit rebuilds
 * the adapter's list from allContacts, which itself stays whole.
 */
package app.listeners;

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
public final class NumberFieldWatcher implements TextWatcher {
    public final DialerActivity activity;

    public NumberFieldWatcher(DialerActivity activity) {
        this.activity = activity;
    }

    /**
     * The before and on-change hooks stay empty; all work runs once the edit is applied.
     */
    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable editable) {
        String text = editable.toString();
        // An empty field only hides the list; the adapter keeps its last filtered list until the
        // next non-empty edit rebuilds it.
        if (text.length() == 0) {
            this.activity.fastScrollRecyclerView.setVisibility(View.GONE);
            return;
        }
        // Nothing to filter until the contacts have loaded.
        if (this.activity.contactAdapter == null) {
            return;
        }
        // The list becomes visible only once there is an adapter to fill it.
        this.activity.fastScrollRecyclerView.setVisibility(View.VISIBLE);
        ArrayList<Contacts> found = new ArrayList<>();
        for (Contacts contact : this.activity.allContacts) {
            // Numbers match the text exactly as typed, names ignore case: "jo" matches John, and
            // "98" matches any number containing 98.
            if (contact.getContactNumber().contains(text)
                    || contact.getContactName().toLowerCase().contains(text.toLowerCase())) {
                found.add(contact);
            }
        }
        // A new list is assigned each time, so allContacts is never filtered down.
        this.activity.contactAdapter.contacts = found;
        this.activity.contactAdapter.notifyDataSetChanged();
    }
}
