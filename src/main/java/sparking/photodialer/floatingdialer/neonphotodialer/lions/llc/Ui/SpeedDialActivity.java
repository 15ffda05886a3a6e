/*
 * Manages nine speed-dial slots, keeping each contact's name and number in the "Dialer"
 * SharedPreferences under save_contactN and save_contact_numberN. Each slot view shows the first
 * character of its saved name, or its own digit when the slot is empty. Tapping a slot reloads the
 * stored values and records the slot in the static BitmapHolder.selectedSlot. It then opens an
 * action dialog for a filled slot, or ContactActivity for an empty one. On resume, a non-empty
 * BitmapHolder.selectedName is written into the recorded slot and then cleared, and apart from
 * this a native ad is loaded once consent allows.
 */
package sparking.photodialer.floatingdialer.neonphotodialer.lions.llc.Ui;

import util.AdLog;
import util.AdExecutor;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.RemoteException;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.animation.ConsentManager;
import app.dialer.adapter.ActionClickListener;
import app.listeners.DialerEventAdapter;
import app.listeners.SpeedDialClickListener;
import tasks.NativeAdListener;

import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.internal.ads.I8;
import com.google.android.gms.internal.ads.P7;
import com.google.android.gms.internal.ads.Pb;
import com.google.android.gms.internal.ads.m8;

import base.BaseActivity;

import consent.ConsentState;

import init.InitListener;

import java.util.concurrent.atomic.AtomicBoolean;

import observers.ConsentObserver;

import ads.NativeAdLoader;
import ads.NativeAdBuilder;

import sparking.photodialer.floatingdialer.neonphotodialer.lions.llc.DialerPlayer;
import sparking.photodialer.floatingdialer.neonphotodialer.lions.llc.R;

import holder.BitmapHolder;

import tasks.AdLoadTask;

import adrequest.AdRequest;
import adrequest.AdRequestBuilder;
import adrequest.AdRequestFactory;
import adrequest.AdSettings;

public class SpeedDialActivity extends BaseActivity implements View.OnClickListener {

    public static final int DEFAULT_SLOT = 0;
    /**
     * Slot views 1 to 9 plus the three dialog buttons; the dialogButton fields are reassigned each
     * time a dialog is built.
     */
    public TextView slot1View, slot2View, slot3View, slot4View, slot5View, slot6View, slot7View, slot8View, slot9View, dialogButton1, dialogButton2, dialogButton3;
    /**
     * In-memory copies of the stored names and numbers, one pair per slot. Only loadSavedContacts,
     * and for slots 2 to 9 partly onResume, refresh them, so code reads them right after a reload.
     */
    public String contactName1 = "", contactName2 = "", contactName3 = "", contactName4 = "", contactName5 = "", contactName6 = "", contactName7 = "", contactName8 = "", contactName9 = "", contactNumber1 = "", contactNumber2 = "", contactNumber3 = "", contactNumber4 = "", contactNumber5 = "", contactNumber6 = "", contactNumber7 = "", contactNumber8 = "", contactNumber9 = "";
    public TextView titleView;
    public ImageView backButton;
    public SharedPreferences prefs;
    public final SpeedDialActivity activity = this;
    public ConsentManager adsConsent;
    public Pb nativeAd;
    public FrameLayout adContainer;
    public LinearLayout bannerLayout;
    public Dialog contactDialog;
    /**
     * Set by the first loadAds call, so any later call returns before building another loader.
     */
    public final AtomicBoolean adsLoadStarted = new AtomicBoolean(false);

    /** Load saved speed-dial contact name/number for all 9 slots from prefs. */
    public final void loadSavedContacts() {
        // Needs prefs and all slot views assigned first, as onCreate does before calling this. A
        // key that was never written gives "", which counts as an empty slot.
        contactName1 = prefs.getString("save_contact1", "");
        contactName2 = prefs.getString("save_contact2", "");
        contactName3 = prefs.getString("save_contact3", "");
        contactName4 = prefs.getString("save_contact4", "");
        contactName5 = prefs.getString("save_contact5", "");
        contactName6 = prefs.getString("save_contact6", "");
        contactName7 = prefs.getString("save_contact7", "");
        contactName8 = prefs.getString("save_contact8", "");
        contactName9 = prefs.getString("save_contact9", "");

        contactNumber1 = prefs.getString("save_contact_number1", "");
        contactNumber2 = prefs.getString("save_contact_number2", "");
        contactNumber3 = prefs.getString("save_contact_number3", "");
        contactNumber4 = prefs.getString("save_contact_number4", "");
        contactNumber5 = prefs.getString("save_contact_number5", "");
        contactNumber6 = prefs.getString("save_contact_number6", "");
        contactNumber7 = prefs.getString("save_contact_number7", "");
        contactNumber8 = prefs.getString("save_contact_number8", "");
        contactNumber9 = prefs.getString("save_contact_number9", "");
        Log.d("str_contact1--", contactName1 + "");
        // substring(0, 1) only runs on a non-empty name, so it never sees an empty string: "Alice"
        // shows "A", while an empty slot 1 shows "1".
        if (!contactName1.equalsIgnoreCase("")) {
            slot1View.setText(contactName1.substring(0, 1));
        } else slot1View.setText("1");

        if (!contactName2.equalsIgnoreCase("")) {
            slot2View.setText(contactName2.substring(0, 1));
        } else slot2View.setText("2");

        if (!contactName3.equalsIgnoreCase("")) {
            slot3View.setText(contactName3.substring(0, 1));
        } else slot3View.setText("3");

        if (!contactName4.equalsIgnoreCase("")) {
            slot4View.setText(contactName4.substring(0, 1));
        } else slot4View.setText("4");

        if (!contactName5.equalsIgnoreCase("")) {
            slot5View.setText(contactName5.substring(0, 1));
        } else slot5View.setText("5");

        if (!contactName6.equalsIgnoreCase("")) {
            slot6View.setText(contactName6.substring(0, 1));
        } else slot6View.setText("6");

        if (!contactName7.equalsIgnoreCase("")) {
            slot7View.setText(contactName7.substring(0, 1));
        } else slot7View.setText("7");

        if (!contactName8.equalsIgnoreCase("")) {
            slot8View.setText(contactName8.substring(0, 1));
        } else slot8View.setText("8");

        if (!contactName9.equalsIgnoreCase("")) {
            slot9View.setText(contactName9.substring(0, 1));
        } else slot9View.setText("9");
    }

    /**
     * Builds one native ad loader and sends one request, either through AdExecutor or directly on
     * the calling thread, depending on two flags.
     */
    public final void loadAds() {
        // getAndSet marks the load as started before the consent check, so only the first call
        // ever gets past here.
        if (adsLoadStarted.getAndSet(true)) {
            return;
        }
        MobileAds.a(this, new InitListener(13));

        // Without consent to request ads nothing below runs, and no loader is built.
        if (!adsConsent.consentInformation.canRequestAds()) return;

        MobileAds.a(this, new InitListener(12));
        NativeAdBuilder builder = new NativeAdBuilder(SpeedDialActivity.this, DialerPlayer.nativeAdUnitId);
        builder.setListener(new NativeAdListener(SpeedDialActivity.this));
        // If passing the ad options fails, the error is logged and loading goes on without them.
        try {
            builder.delegate.W2(new I8(4, false, -1, false, 1, null, false,  0, 0, false, 1 - 1));
        } catch (RemoteException e) {
            AdLog.logError("Failed to specify native ad options", e);
        }
        builder.addAdapter(new DialerEventAdapter(4));
        builder.addAdapter(new DialerEventAdapter(5));

        final NativeAdLoader adLoader = builder.build();

        // A fresh request builder gets one entry in its testDeviceIds list, and the request is
        // then made from it.
        AdRequestBuilder adRequestBuilder = new AdRequestBuilder();
        adRequestBuilder.testDeviceIds.add("B3EEABB8EE11C2BE770B684D95219ECB");
        AdRequest adRequest = new AdRequest(adRequestBuilder);

        // P7.a runs with the loader's context before either flag is read.
        Context context = adLoader.context;
        P7.a(context);
        // Load on the background executor when the flag allows it, otherwise load directly
        if (((Boolean) m8.c.s()).booleanValue() && ((Boolean) AdSettings.settings.flags.get(P7.za)).booleanValue()) {
            // AdLoadTask takes the loader and the request, so the load runs on AdExecutor.executor
            // rather than on the current thread.
            AdExecutor.executor.execute(new AdLoadTask(adLoader, 5, adRequest));
        } else {
            try {
                // On the direct path, the loader's delegate is called on the current thread, and a
                // RemoteException is logged as a warning instead of being thrown.
                adLoader.delegate.w1(AdRequestFactory.build(context, adRequest));
            } catch (RemoteException e) {
                AdLog.logWarning("Failed to load ad.", e);
            }
        }

    }

    /**
     * Each slot branch follows the same steps with its own fields, keys and view, and tells the
     * slots apart by view id.
     */
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.img_back_buttom) {
            onBackPressed();
        } else if (v.getId() == R.id.dial_slot1) {
            // Prefs are reread first because onResume writes a new pick to prefs without updating
            // that slot's contactNameN field, so the field could be stale.
            loadSavedContacts();
            // The slot is recorded before either path, so the next onResume writes any picked name
            // into this slot's keys.
            BitmapHolder.selectedSlot = "1";
            // After the reload the name is "" for an empty slot, which opens ContactActivity; any
            // stored name opens the action dialog instead.
            if (contactName1 != null && contactName1.length() != 0) {
                showContactDialog(BitmapHolder.selectedSlot, slot1View, contactName1, contactNumber1);
            } else
                startActivity(new Intent(activity, ContactActivity.class));
        } else if (v.getId() == R.id.dial_slot2) {
            loadSavedContacts();
            BitmapHolder.selectedSlot = "2";
            if (contactName2 != null && contactName2.length() != 0) {
                showContactDialog(BitmapHolder.selectedSlot, slot2View, contactName2, contactNumber2);
            } else
                startActivity(new Intent(activity, ContactActivity.class));
        } else if (v.getId() == R.id.dial_slot3) {
            loadSavedContacts();
            BitmapHolder.selectedSlot = "3";
            if (contactName3 != null && contactName3.length() != 0) {
                showContactDialog(BitmapHolder.selectedSlot, slot3View, contactName3, contactNumber3);
            } else
                startActivity(new Intent(activity, ContactActivity.class));
        } else if (v.getId() == R.id.dial_slot4) {
            loadSavedContacts();
            BitmapHolder.selectedSlot = "4";
            if (contactName4 != null && contactName4.length() != 0) {
                showContactDialog(BitmapHolder.selectedSlot, slot4View, contactName4, contactNumber4);
            } else
                startActivity(new Intent(activity, ContactActivity.class));
        } else if (v.getId() == R.id.dial_slot5) {
            loadSavedContacts();
            BitmapHolder.selectedSlot = "5";
            if (contactName5 != null && contactName5.length() != 0) {
                showContactDialog(BitmapHolder.selectedSlot, slot5View, contactName5, contactNumber5);

            } else
                startActivity(new Intent(activity, ContactActivity.class));
        } else if (v.getId() == R.id.dial_slot6) {
            loadSavedContacts();
            BitmapHolder.selectedSlot = "6";
            if (contactName6 != null && contactName6.length() != 0) {
                showContactDialog(BitmapHolder.selectedSlot, slot6View, contactName6, contactNumber6);
            } else
                startActivity(new Intent(activity, ContactActivity.class));
        } else if (v.getId() == R.id.dial_slot7) {
            loadSavedContacts();
            BitmapHolder.selectedSlot = "7";
            if (contactName7 != null && contactName7.length() != 0) {
                showContactDialog(BitmapHolder.selectedSlot, slot7View, contactName7, contactNumber7);

            } else
                startActivity(new Intent(activity, ContactActivity.class));
        } else if (v.getId() == R.id.dial_slot8) {
            loadSavedContacts();
            BitmapHolder.selectedSlot = "8";
            if (contactName8 != null && contactName8.length() != 0) {
                showContactDialog(BitmapHolder.selectedSlot, slot8View, contactName8, contactNumber8);

            } else
                startActivity(new Intent(activity, ContactActivity.class));
        } else if (v.getId() == R.id.dial_slot9) {
            loadSavedContacts();
            BitmapHolder.selectedSlot = "9";
            if (contactName9 != null && contactName9.length() != 0) {
                showContactDialog(BitmapHolder.selectedSlot, slot9View, contactName9, contactNumber9);

            } else
                startActivity(new Intent(activity, ContactActivity.class));
        }
    }

    /** Show the action dialog for a filled speed-dial slot. */
    public final void showContactDialog(String selectedSlot, TextView slot1View, String contactName, String contactNo) {
        // The parameter named slot1View is whichever slot view was tapped, not only slot 1. The
        // remove button's listener gets that view and selectedSlot, while the call button's
        // listener gets the name and number.
        contactDialog = new Dialog(activity, R.style.NormalDialogStyle);
        // The dialog is kept in contactDialog, and setCancelable(true) lets the back key dismiss
        // it.
        contactDialog.setCancelable(true);
        contactDialog.getWindow().setGravity(Gravity.CENTER);
        contactDialog.setContentView(R.layout.dialog_contact_action);

        // These views come from dialog_contact_action, so the lookups go through the dialog and
        // not the activity.
        dialogButton1 = contactDialog.findViewById(R.id.btn_call_contact_dialog);
        dialogButton2 = contactDialog.findViewById(R.id.btn_remove_speed_dial_dialog);
        dialogButton3 = contactDialog.findViewById(R.id.btn_change_contact_dialog);
        TextView dialogButton4 = contactDialog.findViewById(R.id.btn_contact_cancel_dialog);
        dialogButton1.setOnClickListener(new ActionClickListener(SpeedDialActivity.this, contactName, contactNo, 1));
        dialogButton2.setOnClickListener(new ActionClickListener(SpeedDialActivity.this, slot1View, selectedSlot, 2));
        // The change and cancel buttons get only the activity, with 0 or 1 passed to
        // SpeedDialClickListener.
        dialogButton3.setOnClickListener(new SpeedDialClickListener(SpeedDialActivity.this, 0));
        dialogButton4.setOnClickListener(new SpeedDialClickListener(SpeedDialActivity.this, 1));

        contactDialog.show();
        // The transparent background is applied after show(), on the window the dialog is now
        // using.
        contactDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_speed_dial);
        adContainer = findViewById(R.id.rl_ad_for_speeddial_activity);
        bannerLayout = findViewById(R.id.container_ad_speed_dial);
        adsConsent = ConsentManager.getInstance(getApplicationContext());
        adsConsent.gatherConsent(this, new ConsentObserver(this, 14));
        // This direct check covers consent that is already enough at startup, and the guard in
        // loadAds stops a second load.
        if (adsConsent.consentInformation.canRequestAds()) {
            loadAds();
        }
        // prefs must be set before the loadSavedContacts call at the end of onCreate and before
        // onResume, which writes to it.
        prefs = SpeedDialActivity.this.getSharedPreferences("Dialer", 0);
        titleView = findViewById(R.id.title_view);
        titleView.setVisibility(View.VISIBLE);
        titleView.setText("Speed Dial");
        backButton = findViewById(R.id.img_back_buttom);
        backButton.setVisibility(View.VISIBLE);
        backButton.setOnClickListener(this);
        slot1View = findViewById(R.id.dial_slot1);
        slot2View = findViewById(R.id.dial_slot2);
        slot3View = findViewById(R.id.dial_slot3);
        slot4View = findViewById(R.id.dial_slot4);
        slot5View = findViewById(R.id.dial_slot5);
        slot6View = findViewById(R.id.dial_slot6);
        slot7View = findViewById(R.id.dial_slot7);
        slot8View = findViewById(R.id.dial_slot8);
        slot9View = findViewById(R.id.dial_slot9);
        // All nine slot views send taps to onClick, which tells them apart by view id.
        slot1View.setOnClickListener(this);
        slot2View.setOnClickListener(this);
        slot3View.setOnClickListener(this);
        slot4View.setOnClickListener(this);
        slot5View.setOnClickListener(this);
        slot6View.setOnClickListener(this);
        slot7View.setOnClickListener(this);
        slot8View.setOnClickListener(this);
        slot9View.setOnClickListener(this);
        // Runs last, once prefs and every slot view exist, so each slot starts with its saved
        // initial or its digit.
        loadSavedContacts();
    }

    @Override
    public final void onDestroy() {
        // nativeAd is released only when an ad object has been stored in it; otherwise destroy is
        // skipped.
        if (nativeAd != null) {
            nativeAd.e();
        }
        super.onDestroy();
    }

    @Override
    public final void onResume() {
        super.onResume();
        // This also runs right after onCreate. When BitmapHolder.selectedSlot names a slot and
        // selectedName is not empty, that slot shows the first character of the name, and the name
        // and number are saved under that slot's keys. The picked name is then taken, so a later
        // resume (say back from the picker of another slot) saves nothing.
        if (BitmapHolder.selectedSlot.equalsIgnoreCase("1")) {
            Log.d("SELECTED_CONTACT--->", BitmapHolder.selectedName + "");
            if (!BitmapHolder.selectedName.equalsIgnoreCase("")) {
                Log.d("str_contact1_if--->", BitmapHolder.selectedName + "");
                slot1View.setText(BitmapHolder.selectedName.substring(0, 1));
                // commit() writes synchronously, and the name and number go through two separate
                // edits, each committed on its own.
                prefs.edit().putString("save_contact1", BitmapHolder.selectedName).commit();
                prefs.edit().putString("save_contact_number1", BitmapHolder.selectedNumber).commit();
            }
        }
        if (BitmapHolder.selectedSlot.equalsIgnoreCase("2")) {
            // The stored name is read before the new pick overwrites it, so contactName2 keeps the
            // previous value for the rest of this resume.
            contactName2 = prefs.getString("save_contact2", "");
            Log.d("str_contact2_resume", contactName2 + "");
            if (!BitmapHolder.selectedName.equalsIgnoreCase("")) {
                slot2View.setText(BitmapHolder.selectedName.substring(0, 1));
                prefs.edit().putString("save_contact2", BitmapHolder.selectedName).commit();
                prefs.edit().putString("save_contact_number2", BitmapHolder.selectedNumber).commit();
            }
        }
        if (BitmapHolder.selectedSlot.equalsIgnoreCase("3")) {
            contactName3 = prefs.getString("save_contact3", "");
            Log.d("str_contact3_resume", contactName3 + "");
            if (!BitmapHolder.selectedName.equalsIgnoreCase("")) {
                slot3View.setText(BitmapHolder.selectedName.substring(0, 1));
                prefs.edit().putString("save_contact3", BitmapHolder.selectedName).commit();
                prefs.edit().putString("save_contact_number3", BitmapHolder.selectedNumber).commit();
            }
        }
        if (BitmapHolder.selectedSlot.equalsIgnoreCase("4")) {
            contactName4 = prefs.getString("save_contact4", "");
            Log.d("str_contact4_resume", contactName4 + "");
            if (!BitmapHolder.selectedName.equalsIgnoreCase("")) {
                // Example: with selectedSlot "4" and selectedName "Bob", slot 4 shows "B", "Bob"
                // goes into save_contact4 and selectedNumber goes into save_contact_number4.
                slot4View.setText(BitmapHolder.selectedName.substring(0, 1));
                prefs.edit().putString("save_contact4", BitmapHolder.selectedName).commit();
                prefs.edit().putString("save_contact_number4", BitmapHolder.selectedNumber).commit();
            }

        }
        if (BitmapHolder.selectedSlot.equalsIgnoreCase("5")) {
            contactName5 = prefs.getString("save_contact5", "");
            Log.d("str_contact5_resume", contactName5 + "");
            if (!BitmapHolder.selectedName.equalsIgnoreCase("")) {
                slot5View.setText(BitmapHolder.selectedName.substring(0, 1));
                prefs.edit().putString("save_contact5", BitmapHolder.selectedName).commit();
                prefs.edit().putString("save_contact_number5", BitmapHolder.selectedNumber).commit();
            }

        }
        if (BitmapHolder.selectedSlot.equalsIgnoreCase("6")) {
            contactName6 = prefs.getString("save_contact6", "");
            Log.d("str_contact6_resume", contactName6 + "");
            if (!BitmapHolder.selectedName.equalsIgnoreCase("")) {
                slot6View.setText(BitmapHolder.selectedName.substring(0, 1));
                prefs.edit().putString("save_contact6", BitmapHolder.selectedName).commit();
                prefs.edit().putString("save_contact_number6", BitmapHolder.selectedNumber).commit();
            }
        }
        if (BitmapHolder.selectedSlot.equalsIgnoreCase("7")) {
            contactName7 = prefs.getString("save_contact7", "");
            Log.d("str_contact7_resume", contactName2 + "");
            if (!BitmapHolder.selectedName.equalsIgnoreCase("")) {
                slot7View.setText(BitmapHolder.selectedName.substring(0, 1));
                prefs.edit().putString("save_contact7", BitmapHolder.selectedName).commit();
                prefs.edit().putString("save_contact_number7", BitmapHolder.selectedNumber).commit();
            }
        }
        if (BitmapHolder.selectedSlot.equalsIgnoreCase("8")) {
            contactName8 = prefs.getString("save_contact8", "");
            Log.d("str_contact8_resume", contactName2 + "");
            if (!BitmapHolder.selectedName.equalsIgnoreCase("")) {
                slot8View.setText(BitmapHolder.selectedName.substring(0, 1));
                prefs.edit().putString("save_contact8", BitmapHolder.selectedName).commit();
                prefs.edit().putString("save_contact_number8", BitmapHolder.selectedNumber).commit();
            }
        }
        if (BitmapHolder.selectedSlot.equalsIgnoreCase("9")) {
            contactName9 = prefs.getString("save_contact9", "");
            Log.d("str_contact8_resume", contactName2 + "");
            if (!BitmapHolder.selectedName.equalsIgnoreCase("")) {
                slot9View.setText(BitmapHolder.selectedName.substring(0, 1));
                prefs.edit().putString("save_contact9", BitmapHolder.selectedName).commit();
                prefs.edit().putString("save_contact_number9", BitmapHolder.selectedNumber).commit();
            }
        }
        // Only the name is cleared, while selectedSlot and selectedNumber keep their values; with
        // no new name, a later resume writes nothing to any slot.
        BitmapHolder.selectedName = "";
    }
}
