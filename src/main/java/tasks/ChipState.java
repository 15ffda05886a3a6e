/*
 * Filters the dialer's contacts by a case-insensitive substring match on names each time the
 * search text changes, and a submit runs the same filter. Matches replace the adapter's contacts
 * list before notifyDataSetChanged, and the list view is hidden for an empty query and shown
 * otherwise.
 */
package tasks;

import android.view.View;

import androidx.appcompat.widget.SearchView;

import java.util.ArrayList;

import sparking.photodialer.floatingdialer.neonphotodialer.lions.llc.Model.Contacts;
import sparking.photodialer.floatingdialer.neonphotodialer.lions.llc.Ui.DialerActivity;

/**
 * The dialer's search box: each query filters the activity's contacts by name into the list.
 */
public final class ChipState implements SearchView.OnQueryTextListener {
    public final DialerActivity activity;

    public ChipState(DialerActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        // Handled here, so the search view starts no search activity of its own.
        onQueryTextChange(query);
        return true;
    }

    @Override
    public boolean onQueryTextChange(String query) {
        DialerActivity dialerActivity = this.activity;
        // Nothing to filter until the contacts have loaded.
        if (dialerActivity.contactAdapter == null) {
            return false;
        }
        // An empty query hides the list instead of showing every contact.
        if (query.length() == 0) {
            dialerActivity.fastScrollRecyclerView.setVisibility(View.GONE);
            return true;
        }
        dialerActivity.fastScrollRecyclerView.setVisibility(View.VISIBLE);
        ArrayList<Contacts> found = new ArrayList<>();
        // Always filters from the full allContacts, never from the previous matches, so deleting
        // characters widens the result again; e.g. "an" keeps both "Anna" and "Ryan".
        for (Contacts contact : dialerActivity.allContacts) {
            if (contact.getContactName().toLowerCase().contains(query.toLowerCase())) {
                found.add(contact);
            }
        }
        dialerActivity.contactAdapter.contacts = found;
        dialerActivity.contactAdapter.notifyDataSetChanged();
        return true;
    }
}
