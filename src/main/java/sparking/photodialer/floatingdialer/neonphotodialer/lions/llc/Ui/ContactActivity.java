/*
 * Lets the user pick one contact from a fast-scroll list and hands the choice back through static
 * fields on BitmapHolder. onCreate starts consent gathering and the banner ad, wires the back and
 * done buttons and the search box, then runs a BackgroundTask bound to this activity.
 * selectContact keeps the name and number of a checked row in instance fields. The done button
 * copies them to BitmapHolder and closes the screen, or shows a prompt dialog if no contact was
 * chosen. The banner follows the activity through pause, resume and destroy.
 */
package sparking.photodialer.floatingdialer.neonphotodialer.lions.llc.Ui;

import android.app.Dialog;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.LinearLayoutManager;

import adrequest.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;

import handlers.ClickHandler;

import app.animation.ConsentManager;

import app.dialer.adapter.ContactAdapter2;

import app.tasks.BackgroundTask;

import base.BaseActivity;


import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

import adrequest.AdRequestBuilder;

import sparking.photodialer.floatingdialer.neonphotodialer.lions.llc.Common.SmoothCheckBox;
import sparking.photodialer.floatingdialer.neonphotodialer.lions.llc.DialerPlayer;
import sparking.photodialer.floatingdialer.neonphotodialer.lions.llc.Model.Contacts;
import sparking.photodialer.floatingdialer.neonphotodialer.lions.llc.fastscroll.FastScrollRecyclerView;

import init.InitListener;

import holder.BitmapHolder;

public class ContactActivity extends BaseActivity implements View.OnClickListener {
    public static final int initialValue = 0;
    public final ContactActivity self = this;
    public final ArrayList allContacts = new ArrayList();
    public FastScrollRecyclerView contactList;
    public ContactAdapter2 contactAdapter;
    /**
     * An empty string means no contact is picked yet, and onClick checks for that to decide
     * between finishing and prompting.
     */
    public String selectedName = "";
    public String selectedNumber = "";
    public TextView titleText;
    public ImageView backButton;
    public TextView okButton;
    public ImageView doneButton;
    public TextView dialogMessage;
    public Dialog selectDialog;
    public AdView adView;
    public FrameLayout adContainer;
    public ConsentManager consentManager;
    /**
     * Guards loadAds so the banner is built at most once, even though both the consent callback
     * and onCreate can call it.
     */
    public final AtomicBoolean adLoading = new AtomicBoolean(false);

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(2131427356);
        consentManager = ConsentManager.getInstance(getApplicationContext());
        // The callback runs when consent gathering finishes, and the check that follows covers
        // consent already granted on an earlier run, so ads can start at once.
        consentManager.gatherConsent(this, consentResult -> {
            if (consentManager.consentInformation.canRequestAds()) {
                loadAds();
            }
        });

        if (consentManager.consentInformation.canRequestAds()) {
            loadAds();
        }
        titleText = findViewById(2131231354);
        titleText.setVisibility(View.VISIBLE);
        titleText.setText("Select Contact");

        backButton = findViewById(2131230991);
        backButton.setVisibility(View.VISIBLE);
        backButton.setOnClickListener(this);


        doneButton = findViewById(2131230993);
        doneButton.setVisibility(View.VISIBLE);
        doneButton.setOnClickListener(this);

        contactList = findViewById(2131231205);
        contactList.setLayoutManager(new LinearLayoutManager(this));
        contactList.setTrackColor(getResources().getColor(2131034168));
        contactList.setHideScrollbar(false);
        contactList.setBubbleVisible(true);
        contactList.setTrackVisible(true);
        SearchView searchView = findViewById(2131231231);
        searchView.setOnQueryTextListener(new ConsentManager((KeyEvent.Callback) self));
        new BackgroundTask(self, 1).execute(new Void[0]);
    }

    public final void loadAds() {
        // getAndSet returns the old value, so only the first caller gets past this point. The
        // first call sees false and stores true, and any later call sees true and returns.
        if (adLoading.getAndSet(true)) {
            return;
        }

        MobileAds.a(this, new InitListener(2));
        if (consentManager.consentInformation.canRequestAds()) {
            MobileAds.a(this, new InitListener(3));
            adContainer = findViewById(2131230801);
            adView = new AdView(this);
            adView.setAdUnitId(DialerPlayer.bannerAdUnitId);

            adContainer.addView(adView);

            AdRequestBuilder adRequest = new AdRequestBuilder(29);
            AdRequest request = new AdRequest(adRequest);
            Display display = getWindowManager().getDefaultDisplay();
            DisplayMetrics outMetrics = new DisplayMetrics();
            display.getMetrics(outMetrics);
            // Converts the screen width from pixels to dp for the adaptive banner size, for
            // example 1080 px at density 3.0 gives 360 dp.
            float widthPixels = outMetrics.widthPixels;
            float density = outMetrics.density;
            // Banner width in dp
            AdSize adSize = AdSize.a(this, (int) (widthPixels / density));
            adView.setAdSize(adSize);
            adView.loadAd(request);
        }
    }

    /**
     * Clears any earlier result in BitmapHolder, then keeps the row's name and number only when
     * its checkbox is checked. An unchecked box only logs, so the last checked contact stays
     * selected.
     */
    public final void selectContact(Contacts model, SmoothCheckBox smoothCheckBox) {
        BitmapHolder.selectedName = "";
        BitmapHolder.selectedNumber = "";
        Log.d("selected_contact--", "" + model.getContactName());

        if (smoothCheckBox.checked) {
            Log.d("selected_if--", "" + model.getContactName());
            selectedName = model.getContactName();
            selectedNumber = model.getContactNumber();
        } else {
            Log.d("selected_else--", "" + model.getContactName());
        }
    }

    @Override
    public final void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    @Override
    public void onClick(View view) {
        // Back closes the screen without copying the pending selection into BitmapHolder, which
        // keeps whatever it held before.
        if (view.getId() == 2131230991) {
            onBackPressed();
        } else if (view.getId() == 2131230993) {
            BitmapHolder.selectedName = selectedName;
            BitmapHolder.selectedNumber = selectedNumber;
            // A non-empty name means a contact was picked, so the result stays in BitmapHolder and
            // the activity finishes. Otherwise a dialog asks the user to pick one.
            if (!BitmapHolder.selectedName.equalsIgnoreCase("")) {
                finish();
                return;
            }
            selectDialog = new Dialog(this, 2131820844);
            selectDialog.setCancelable(true);
            selectDialog.getWindow().setGravity(Gravity.CENTER);
            selectDialog.setContentView(2131427384);
            dialogMessage = selectDialog.findViewById(2131231365);
            okButton = selectDialog.findViewById(2131231360);
            dialogMessage.setText("Please select contact");
            okButton.setOnClickListener(new ClickHandler(this, 8));
            selectDialog.show();
            // Makes the dialog window transparent so only the inflated layout shows.
            selectDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        }
    }

    @Override
    public final void onDestroy() {
        // adView stays null until loadAds passes its consent check, so each lifecycle method tests
        // it first.
        if (adView != null) {
            adView.a();
        }
        super.onDestroy();
    }

    @Override
    public final void onResume() {
        if (adView != null) {
            adView.d();
        }
        super.onResume();
    }

    @Override
    public final void onPause() {
        if (adView != null) {
            adView.c();
        }
        super.onPause();
    }
}
