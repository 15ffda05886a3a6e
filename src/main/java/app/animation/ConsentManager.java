/*
 * Acts as a consent gate and as a multi-role listener, with each role reading the object it wraps.
 * The database callback copies ad-unit ids into DialerPlayer's statics and then starts its ad
 * loads. The search callback filters ContactActivity's adapter from its full list. The download
 * callbacks refresh SelectGifActivity's GIF grid and close its progress dialog.
 */
package app.animation;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import androidx.appcompat.widget.SearchView;

import java.util.ArrayList;

import app.dialer.adapter.ContactAdapter2;
import app.download.listener.OnDownloadListener;

import consent.ConsentState;

import database.DataSnapshot;
import database.DatabaseError;
import database.ValueEventListener;

import sparking.photodialer.floatingdialer.neonphotodialer.lions.llc.DialerPlayer;
import sparking.photodialer.floatingdialer.neonphotodialer.lions.llc.Model.Contacts;
import sparking.photodialer.floatingdialer.neonphotodialer.lions.llc.Ui.ContactActivity;
import sparking.photodialer.floatingdialer.neonphotodialer.lions.llc.Ui.SelectGifActivity;

/**
 * The app's consent singleton (getInstance). Built around an activity with new
 * ConsentManager(activity), it is also the listener of the database root for DialerPlayer, the
 * contact search of ContactActivity and the GIF download listener of SelectGifActivity. Each of
 * those methods casts the wrapped object to its activity, so an instance only serves the role
 * that matches what it wraps.
 */
public final class ConsentManager implements ValueEventListener, SearchView.OnQueryTextListener, OnDownloadListener {

    /** Told once consent is gathered; error is null when gathering went well. */
    public interface ConsentListener {
        void onConsentGathered(String error);
    }

    /**
     * Created lazily by getInstance and kept for the life of the process.
     */
    private static ConsentManager instance;

    public final Object wrapped;
    public ConsentState consentInformation;

    public ConsentManager(Object wrapped) {
        this.wrapped = wrapped;
    }

    /**
     * Synchronized so two threads calling at once cannot each build an instance.
     */
    public static synchronized ConsentManager getInstance(Context context) {
        if (instance == null) {
            // Wraps the first caller's context; later calls with another context still get this
            // same instance.
            instance = new ConsentManager(context);
            // Only the singleton gets a ConsentState; instances made with new
            // ConsentManager(activity) leave consentInformation null.
            instance.consentInformation = new ConsentState();
        }
        return instance;
    }

    /** The consent stand-in grants consent at once, so the listener is told straight away. */
    public void gatherConsent(Activity activity, ConsentListener listener) {
        listener.onConsentGathered(null);
    }

    /** Database root read: the four ad-unit ids, then DialerPlayer's ads. */
    @Override
    public void onDataChange(DataSnapshot snapshot) {
        DialerPlayer.bannerAdUnitId = (String) snapshot.child("banner_id").getValue();
        DialerPlayer.nativeAdUnitId = (String) snapshot.child("native_id").getValue();
        DialerPlayer.adUnitId = (String) snapshot.child("launch_interstitial_id").getValue();
        DialerPlayer.interstitialAdUnitId = (String) snapshot.child("interstitial_id").getValue();
        // The four ids are assigned before loadAds runs, so the loads see the values just read;
        // wrapped must be the DialerPlayer here.
        DialerPlayer.loadAds((DialerPlayer) wrapped);
    }

    @Override
    public void onCancelled(DatabaseError error) {
        // String concatenation turns a null message into the text null, so Log.w gets a non-null
        // string.
        Log.w("database", "" + error.getMessage());
    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        // Returning false leaves submission to SearchView's default handling; all filtering
        // happens as the text changes.
        return false;
    }

    /** Shows the contacts whose name or number contains the text; the full list stays whole. */
    @Override
    public boolean onQueryTextChange(String newText) {
        ContactActivity activity = (ContactActivity) wrapped;
        ContactAdapter2 adapter = activity.contactAdapter;
        // The picked contact is read from the list currently shown, before it is replaced; a
        // negative selectedPosition means nothing is picked.
        Object picked = adapter.selectedPosition < 0 ? null : adapter.contacts.get(adapter.selectedPosition);
        // Only names are lowercased before matching, while numbers are compared against the
        // lowered text: "ann" matches a contact named Anna, and "55" matches any number containing
        // 55.
        String text = newText.toLowerCase();
        ArrayList filtered = new ArrayList();
        for (Object item : activity.allContacts) {
            Contacts contact = (Contacts) item;
            if (contact.getContactName().toLowerCase().contains(text) || contact.getContactNumber().contains(text)) {
                filtered.add(contact);
            }
        }
        // allContacts is never narrowed, so clearing the query rebuilds the full list from it.
        adapter.contacts = filtered;
        // The tick follows the picked contact into the new list (none when it is filtered out).
        adapter.selectedPosition = filtered.indexOf(picked);
        adapter.notifyDataSetChanged();
        return true;
    }

    /** The rows are bound again, so the downloaded GIF's row hides its download icon. */
    @Override
    public void onDownloadComplete() {
        SelectGifActivity activity = (SelectGifActivity) wrapped;
        activity.adt_gifs.notifyDataSetChanged();
        // The progress dialog is closed on both success and failure.
        activity.dialog.dismiss();
    }

    /** The rows are bound again, so the failed GIF's row shows its download icon again. */
    @Override
    public void onError(Exception error) {
        SelectGifActivity activity = (SelectGifActivity) wrapped;
        activity.adt_gifs.notifyDataSetChanged();
        // The error dialog opens before the progress dialog is dismissed.
        activity.showErrorDialog(activity.getString(2131755246));
        activity.dialog.dismiss();
    }
}
