/*
 * Runs a themed phone dialer screen. A keypad layout chosen from saved preferences is inflated
 * into a container, styled with a saved font, key background and background image or GIF, and
 * wired to click and long-click listeners. Key presses build a number in an edit field that can be
 * called, shortened or sent to the system contact-insert screen. A contact list below it can be
 * filtered by spoken text or by the search view in the options menu. Permissions are checked at
 * creation, and the background task that fills the contact list starts only once they are all
 * granted.
 */
package sparking.photodialer.floatingdialer.neonphotodialer.lions.llc.Ui;

import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.gif.GifDrawable;

import android.Manifest;
import android.app.Dialog;
import android.app.SearchManager;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.BitmapFactory;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Vibrator;
import android.speech.RecognizerIntent;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.TranslateAnimation;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.LinearLayoutManager;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;

import com.bumptech.glide.request.RequestOptions;

import tasks.DelayedTask;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import app.listeners.NumberFieldWatcher;
import app.listeners.PermissionCancelListener;
import app.listeners.PermissionSettingsListener;

import sparking.photodialer.floatingdialer.neonphotodialer.lions.llc.R;
import sparking.photodialer.floatingdialer.neonphotodialer.lions.llc.Model.Contacts;
import sparking.photodialer.floatingdialer.neonphotodialer.lions.llc.fastscroll.FastScrollRecyclerView;

import app.dialer.adapter.ContactAdapter;

import tasks.ChipState;
import app.tasks.BackgroundTask;

import app.listeners.DialerClickListener;
import app.listeners.DialerLongClickListener;
import app.listeners.HideOnAnimationEnd;

import app.floating.ReleaseOnCompletionListener;

/**
 * Acts as its own click listener for the speech, menu, zero, call, backspace and add-contact
 * views, and onClick dispatches on the view id.
 */
public class DialerActivity extends AppCompatActivity implements View.OnClickListener {
    /**
     * Index handed to the shared key listener; showMessage passes 1 to its own listener instance
     * instead.
     */
    public static final int DEFAULT_INDEX = 0;
    /**
     * Read from the dialer_gif preference. Empty gives a plain grey background; otherwise it holds
     * either Base64 image data or a GIF source for Glide, depending on backgroundType.
     */
    public String backgroundGif;
    /**
     * Only the value "1" is tested: it marks backgroundGif as Base64 image bytes, and any other
     * value loads backgroundGif as a GIF.
     */
    public String backgroundType;
    public ImageView backgroundImage;
    public ImageView addContactButton;
    public ImageView backspaceButton;
    public ImageView callButton;
    public Dialog dialog;
    public FastScrollRecyclerView fastScrollRecyclerView;
    public String fontName;
    /**
     * When true, each playFeedback call vibrates for one second.
     */
    public boolean isVibrate;
    public ImageView image_view_hamburger;
    /**
     * Created only when the search view exists. It is set again as the query listener whenever a
     * menu item reaches a superclass branch.
     */
    public ChipState chipState;
    public LayoutInflater inflater;
    public TextView key1Text;
    public TextView key2Text;
    public TextView key3Text;
    public TextView key4Text;
    public TextView key5Text;
    public TextView key6Text;
    public TextView key7Text;
    public TextView key8Text;
    public TextView key9Text;
    public TextView keyHashText;
    public TextView keyPlusText;
    public TextView keyStarText;
    /**
     * Container that the theme layout is added to. It starts INVISIBLE and is toggled by the menu
     * button with slide animations.
     */
    public RelativeLayout keypadRoot;
    public RelativeLayout linearLayout1;
    public TextView mCancelButton;
    public TextView mMessageView;
    /**
     * Holds the number being dialed. The zero, call, backspace and add-contact handlers read or
     * rewrite its text.
     */
    public EditText mobileNumberField;

    /**
     * Preference key dialer_theme; selects which of eight keypad layouts is inflated.
     */
    public String themeName;

    public LinearLayout zeroKeylayout;

    public ImageView speechButton;
    /**
     * Request code for speech recognition. onActivityResult also tests the literal 1 for speech,
     * so a new value has to be matched there too.
     */
    private static final int REQ_CODE_SPEECH_INPUT = 1;


    /**
     * Requested below API 33 (TIRAMISU): both storage permissions, calling and contacts.
     */
    public final String[] mPermissionsStorage22 = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CALL_PHONE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.READ_CONTACTS};
    /**
     * Requested from API 33: media images, calling, camera and contacts.
     */
    public final String[] mPermissionsStorage33 = {Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.CALL_PHONE, Manifest.permission.CAMERA, Manifest.permission.READ_CONTACTS};
    /**
     * Request code shared by checkPermissions and onRequestPermissionsResult.
     */
    private static final int REQUEST_EXTERNAL_STORAGE = 10;


    /**
     * Reference to this activity, used as the Context for Glide, MediaPlayer and the alert
     * builder.
     */
    public final DialerActivity mActivity = this;

    /**
     * Scratch copy of the field text, refreshed by the call and backspace handlers before each
     * use.
     */
    public String str_number = "";
    /**
     * Field text captured when add contact is pressed and passed to the insert screen as the phone
     * extra.
     */
    public String str_insert_number = "";

    /**
     * Cleared only after a contact is added, just before the background task runs again.
     */
    public final ArrayList<Contacts> allContacts = new ArrayList<>();
    public ContactAdapter contactAdapter;
    /**
     * The "Dialer" preferences file opened in private mode (0).
     */
    public SharedPreferences preferences;
    /**
     * sound is a raw resource id, where 0 means silent. iconKey is a drawable id for key
     * backgrounds, where 0 keeps the layout's own backgrounds.
     */
    public int sound, iconKey;

    /**
     * Loaded in onCreate from save_contact_number1 through save_contact_number9, and empty when
     * unset.
     */
    public String contact_number1 = "", contact_number2 = "", contact_number3 = "", contact_number4 = "", contact_number5 = "", contact_number6 = "", contact_number7 = "", contact_number8 = "", contact_number9 = "";

    /**
     * Stays null until onCreateOptionsMenu finds the search item's action view.
     */
    public SearchView searchView = null;

    /**
     * The inflated theme layout. Every keypad view is looked up inside it, not in the activity's
     * content view.
     */
    public View view;

    /**
     * Set by the first back press; a second press while it is still true closes the activity.
     */
    public boolean doubleBackToExitPressedOnce = false;

    /**
     * Single instance shared by the digit, star, hash and plus keys.
     */
    public final DialerClickListener keyClickListener = new DialerClickListener(this,DEFAULT_INDEX);

    // '#' has to be encoded, otherwise the dialer drops everything after it
    public static Uri buildDialUri(String phoneNumber) {

        // A number already starting with tel: gets no second prefix. For example, "*123#" becomes
        // tel:*123%23, while "tel:555" keeps its text and only gains encoding for any hash.
        String uri = phoneNumber.startsWith("tel:") ? "" : "tel:";
        for (char c: phoneNumber.toCharArray()) {
            if (c == '#') {
                uri += Uri.encode("#");
            } else {
                uri += c;
            }
        }

        // Because the hash is now %23, Uri.parse keeps it in the number instead of reading it as a
        // fragment marker.
        return Uri.parse(uri);
    }

    /**
     * Called by the speech, zero, call and backspace handlers before they act.
     */
    public final void playFeedback() {
        // Vibrates for a fixed 1000 ms; no pattern or amplitude is given.
        if (isVibrate) {
            ((Vibrator) getSystemService(VIBRATOR_SERVICE)).vibrate(1000L);
        }
        // A sound id of 0 means no sound, so no player is created.
        if (sound != 0) {
            new MediaPlayer();
            Log.d("selected_sound", sound + "");
            // MediaPlayer.create prepares the player synchronously from the raw resource id.
            MediaPlayer create = MediaPlayer.create(mActivity, sound);
            try {
                create.start();
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Attaching after start still catches the end of playback, since completion is
            // delivered later on the main thread.
            create.setOnCompletionListener(new ReleaseOnCompletionListener(1));
        }

    }

    /**
     * Each call builds a fresh Dialog and replaces the dialog, mMessageView and mCancelButton
     * fields with the new one's views.
     */
    public final void showMessage(String str) {
        this.dialog = new Dialog(this, R.style.MaterialDialogSheet);
        this.dialog.setCancelable(true);
        // Gravity value 17 is Gravity.CENTER, so the sheet is centred on screen.
        this.dialog.getWindow().setGravity(17);
        this.dialog.setContentView(R.layout.message_dialog);
        this.mMessageView = (TextView) this.dialog.findViewById(R.id.dialogMessage);
        this.mCancelButton = (TextView) this.dialog.findViewById(R.id.cancelTextView);
        this.mMessageView.setText(str);
        this.mCancelButton.setOnClickListener(new DialerClickListener(this,1));
        this.dialog.show();
        this.dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
    }

    /**
     * Returns true only when every permission in the array for this API level is already granted.
     * Otherwise it requests the missing ones and returns false, leaving the data load to
     * onRequestPermissionsResult.
     */
    public final boolean checkPermissions() {
        List<String> list = new ArrayList<>();
        // From API 33 the media-image permission takes the place of the two storage permissions.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {

            for (String p : mPermissionsStorage33) {
                if (ContextCompat.checkSelfPermission(this, p) != PackageManager.PERMISSION_GRANTED) {
                    list.add(p);
                }
            }
        } else {
            for (String p : mPermissionsStorage22) {
                if (ContextCompat.checkSelfPermission(this, p) != PackageManager.PERMISSION_GRANTED) {
                    list.add(p);
                }
            }
        }


        // Missing names keep their array order. For example, on API 30 with only CALL_PHONE and
        // READ_CONTACTS missing, permissions is [CALL_PHONE, READ_CONTACTS].
        if (!list.isEmpty()) {
            String[] newPermissionStr = new String[list.size()];

            String[] permissions = list.toArray(newPermissionStr);
            Set<Integer> set = new HashSet<>();

            // An empty name throws IllegalArgumentException before any request is made.
            for (int i = 0; i < permissions.length; i++) {
                if (TextUtils.isEmpty(permissions[i])) {
                    throw new IllegalArgumentException("Permission request for permissions "
                            + Arrays.toString(permissions) + " must not contain null or empty values");
                }
                // Below API 33, indexes of POST_NOTIFICATIONS are collected, because that
                // permission only exists from API 33.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
                    if (TextUtils.equals(permissions[i], Manifest.permission.POST_NOTIFICATIONS)) {
                        set.add(i);
                    }
                }
            }
            int size = set.size();


            String[] requestPermissions = size > 0 ? new String[permissions.length - size] : permissions;

            if (size > 0) {
                // When every missing entry is POST_NOTIFICATIONS, nothing is requested and false
                // is returned.
                if (size == permissions.length) {
                    return false;
                }
                int j = 0;

                // Copies the remaining names, in order, into requestPermissions.
                for (int i = 0; i < permissions.length; i++) {
                    if (!set.contains(i)) {
                        requestPermissions[j] = permissions[i];
                        j++;
                    }
                }
            }


            // The request is asynchronous; the answer arrives in onRequestPermissionsResult with
            // REQUEST_EXTERNAL_STORAGE.
            ActivityCompat.requestPermissions(this, permissions, REQUEST_EXTERNAL_STORAGE);


            return false;
        } else {

            return true;
        }

    }

    /**
     * Handles request code 1 (speech) and 2 (contact insert); any other code returns at once.
     */
    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Code 1 with RESULT_OK (-1) and data filters the list. Code 1 in any other case falls
        // through to the REQ_CODE_SPEECH_INPUT check below and returns.
        if (requestCode != 1) {
            if (requestCode != 2) {
                return;
            }
        } else if (resultCode == -1 && intent != null) {
            // Only the recognizer's first result is used as the search phrase.
            ArrayList<String> stringArrayListExtra = intent.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS);
            Log.d("spk_text", "" + stringArrayListExtra.get(0).toString());
            String obj = stringArrayListExtra.get(0).toString();
            // An empty phrase hides the list instead of showing every contact.
            if (obj.length() == 0) {
                this.fastScrollRecyclerView.setVisibility(View.GONE);
                return;
            }
            this.fastScrollRecyclerView.setVisibility(View.VISIBLE);
            ArrayList<Contacts> speechContact = new ArrayList<>();
            Iterator<Contacts> it = this.allContacts.iterator();
            while (it.hasNext()) {
                Contacts next = it.next();
                // The match is a case-insensitive substring test, so the phrase "ann" keeps both
                // "Ann" and "Joanna".
                if (next.getContactName().toLowerCase().contains(obj.toLowerCase())) {
                    speechContact.add(next);
                }
            }
            // The adapter gets a new filtered list while allContacts stays whole, so each later
            // search starts from every contact.
            this.contactAdapter.contacts = speechContact;
            this.contactAdapter.notifyDataSetChanged();
            return;
        }
        if (requestCode == REQ_CODE_SPEECH_INPUT) {
            return;
        }

        // RESULT_OK (-1) from the insert screen clears the cached list and reruns the background
        // task that onCreate starts. The field is emptied and the list hidden before the message
        // appears.
        if (resultCode == -1) {
            this.allContacts.clear();
            new BackgroundTask(this,2).execute(new Void[0]);
            this.mobileNumberField.setText("");
            this.fastScrollRecyclerView.setVisibility(View.GONE);
            showMessage("Contact Added Sucessfully");
        }

        // RESULT_CANCELED (0) clears the field and reports the cancel; any other result code shows
        // nothing.
        if (resultCode == 0) {
            this.mobileNumberField.setText("");
            showMessage("Cancelled Added Contact");
        }


    }


    /**
     * The first press only arms the flag and shows a toast. Only a press while the flag is still
     * true reaches the superclass and closes the activity.
     */
    @Override
    public final void onBackPressed() {
        if (doubleBackToExitPressedOnce) {
            super.onBackPressed();
            return;
        }
        doubleBackToExitPressedOnce = true;
        Toast.makeText(this, "Please click BACK again to exit App", Toast.LENGTH_SHORT).show();
        // Posts a DelayedTask to the main looper to run 2000 ms later.
        new Handler(Looper.getMainLooper()).postDelayed(new DelayedTask(this,15), 2000);
    }

    /**
     * The digit, star, hash and plus keys never reach this method, because they use
     * keyClickListener.
     */
    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.imageBack) {
            onBackPressed();
        } else if (view.getId() == R.id.speechButton) {
            playFeedback();
            // Free-form recognition in US English, with the prompt taken from string resources.
            Intent intent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
            intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM);
            intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE, "en-US");
            intent.putExtra(RecognizerIntent.EXTRA_PROMPT, getString(R.string.speech_prompt));
            try {
                // When no recognizer app is installed, the ActivityNotFoundException is swallowed
                // and nothing happens.
                startActivityForResult(intent, REQ_CODE_SPEECH_INPUT);
            } catch (ActivityNotFoundException unused) {
            }
        } else if (view.getId() == R.id.image_view_hamburger) {
            // Only VISIBLE and INVISIBLE are handled, and a keypad that is GONE is left alone. The
            // icon shows menu while the keypad is hidden and close while it is shown.
            if (this.keypadRoot.getVisibility() == View.VISIBLE) {
                slideDown(this.keypadRoot);
                this.image_view_hamburger.setImageResource(R.drawable.menu);
            } else if (this.keypadRoot.getVisibility() == View.INVISIBLE) {
                this.keypadRoot.setVisibility(View.VISIBLE);
                slideUp(this.keypadRoot);
                this.image_view_hamburger.setImageResource(R.drawable.close);
            }
        } else if (view.getId() == R.id.relative_layout_zero) {
            playFeedback();
            // Appends "0" to the end of the text, whatever the cursor position.
            this.mobileNumberField.setText(this.mobileNumberField.getText().toString() + "0");
        } else if (view.getId() == R.id.call_button) {
            playFeedback();
            this.str_number = this.mobileNumberField.getText().toString();

            Log.d("MobileNumber==>", this.str_number + "");
            // Accepts 3 to 13 characters. For example, "12" is rejected, "123" and a 13-digit
            // number are dialed, and 14 characters are rejected.
            if (this.str_number.length() <= 2 || this.str_number.length() > 13 || this.str_number.length() == 0) {
                showMessage("Please enter valid Mobile Number");
            } else if (this.str_number.startsWith("*") && this.str_number.endsWith("#")) {
                String str_number = this.str_number;
                String str_phone = "" + str_number.substring(0, str_number.length() - 1) + Uri.encode("#");
                Log.d("str_phone==>", str_phone);
                // ACTION_CALL dials without a confirmation step and depends on the CALL_PHONE
                // permission requested in checkPermissions.
                startActivity(new Intent("android.intent.action.CALL", buildDialUri(str_number)));
                // The field is cleared once the call starts, so the next number begins empty.
                this.mobileNumberField.setText("");
            } else {
                Intent intent2 = new Intent("android.intent.action.CALL");
                intent2.setData(buildDialUri(this.str_number));
                startActivity(intent2);
                this.mobileNumberField.setText("");
            }
        } else if (view.getId() == R.id.backspaceButton) {
            playFeedback();
            try {
                this.str_number = this.mobileNumberField.getText().toString();
                // An empty field is left alone; otherwise the last character is dropped, so "5551"
                // becomes "555".
                if (this.str_number.length() > 0) {
                    EditText editText = this.mobileNumberField;
                    String str = this.str_number;
                    editText.setText(str.substring(0, str.length() - 1));
                }
            } catch (StringIndexOutOfBoundsException e) {
                System.out.println("invalid input");
            }
        } else if (view.getId() == R.id.addContactButton) {
            this.str_insert_number = this.mobileNumberField.getText().toString();

            // Insert needs 4 to 13 characters, one more than the call button's minimum.
            if (this.str_insert_number.length() == 0 || this.str_insert_number == null) {
                showMessage("Please enter Mobile Number");
            } else if (this.str_insert_number.length() <= 3 || this.str_insert_number.length() > 13) {
                showMessage("Please enter Valid Mobile Number");
            } else {
                // Opens the system contact editor with the number prefilled in the phone extra.
                // Its result comes back with request code 2.
                Intent intent3 = new Intent("android.intent.action.INSERT");
                intent3.setType("vnd.android.cursor.dir/raw_contact");
                intent3.putExtra("phone", this.str_insert_number);
                startActivityForResult(intent3, 2);
            }
        }
    }

    /**
     * Order matters: preferences are read before the theme is inflated, and keypad views are
     * looked up only after the theme view exists, because every key lives inside it.
     */
    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);

        setContentView(R.layout.activity_dialer);

        preferences = getSharedPreferences("Dialer", 0);


        linearLayout1 = findViewById(R.id.activity_dialer);
        keypadRoot = findViewById(R.id.number);
        backgroundImage = findViewById(R.id.imageView);
        image_view_hamburger = findViewById(R.id.image_view_hamburger);
        fastScrollRecyclerView = findViewById(R.id.contact_list);
        // Contact list with a linear layout, a visible dark track and an index bubble for fast
        // scrolling.
        fastScrollRecyclerView.setLayoutManager(new LinearLayoutManager(this));

        fastScrollRecyclerView.setTrackColor(getResources().getColor(R.color.dark_gray));
        fastScrollRecyclerView.setHideScrollbar(false);
        fastScrollRecyclerView.setBubbleVisible(true);
        fastScrollRecyclerView.setTrackVisible(true);


        image_view_hamburger.setOnClickListener(this);

        // Each preference has a fallback. A first run therefore gets the linear left-right theme,
        // layout fonts, no sound, no vibration and the grey background.
        themeName = preferences.getString("dialer_theme", "theme_linear_left_right");
        fontName = preferences.getString("dialer_font", "");
        sound = preferences.getInt("dialer_sound", 0);
        isVibrate = preferences.getBoolean("dialer_vibrate", false);
        backgroundGif = preferences.getString("dialer_gif", "");
        backgroundType = preferences.getString("dialer_image", "");
        iconKey = preferences.getInt("dialer_key_icon", 0);

        contact_number1 = preferences.getString("save_contact_number1", "");
        contact_number2 = preferences.getString("save_contact_number2", "");
        contact_number3 = preferences.getString("save_contact_number3", "");
        contact_number4 = preferences.getString("save_contact_number4", "");
        contact_number5 = preferences.getString("save_contact_number5", "");
        contact_number6 = preferences.getString("save_contact_number6", "");
        contact_number7 = preferences.getString("save_contact_number7", "");
        contact_number8 = preferences.getString("save_contact_number8", "");
        contact_number9 = preferences.getString("save_contact_number9", "");



        Log.d("str_contact_number1--->", "" + contact_number1);
        Log.d("str_contact_number2--->", "" + contact_number2);
        Log.d("str_contact_number3--->", "" + contact_number3);
        Log.d("str_contact_number4--->", "" + contact_number4);
        Log.d("str_contact_number5--->", "" + contact_number5);
        Log.d("str_contact_number6--->", "" + contact_number6);
        Log.d("str_contact_number7--->", "" + contact_number7);
        Log.d("str_contact_number8--->", "" + contact_number8);
        Log.d("str_contact_number9--->", "" + contact_number9);
        Log.d("theme_sharepref--->", "" + themeName);
        Log.d("font_sharepref--->", "" + fontName);
        Log.d("sound__sharepref--->", "" + sound);
        Log.d("IsVibrate_sharepref--->", "" + isVibrate);

        Log.d("str_gif_sharepref--->", "" + backgroundGif);
        Log.d("str_image_sharepref--->", "" + backgroundType);
        Log.d("key_bg_sharepref--->", "" + iconKey);

        // Fetched by its service name; it inflates the chosen theme layout below.
        this.inflater = (LayoutInflater) getSystemService("layout_inflater");

        // The keypad starts hidden. INVISIBLE still lays it out, so slideUp has a real height to
        // animate from.
        this.keypadRoot.setVisibility(View.INVISIBLE);


        // Eight theme names map to layouts of the same name, and an unknown name falls back to the
        // linear left-right layout. Passing attachToRoot false uses keypadRoot only for layout
        // params, so addView adds the view once.
        if (themeName.equalsIgnoreCase("theme_linear_left_right")) {


            this.view = this.inflater.inflate(R.layout.theme_linear_left_right, this.keypadRoot, false);
            this.keypadRoot.addView(this.view);


        } else if (themeName.equalsIgnoreCase("theme_linear_right_left")) {

            this.view = this.inflater.inflate(R.layout.theme_linear_right_left, this.keypadRoot, false);
            this.keypadRoot.addView(this.view);

        } else if (themeName.equalsIgnoreCase("theme_linear_top_bottom")) {

            this.view = this.inflater.inflate(R.layout.theme_linear_top_bottom, this.keypadRoot, false);
            this.keypadRoot.addView(this.view);

        } else if (themeName.equalsIgnoreCase("theme_linear_bottom_top")) {

            this.view = this.inflater.inflate(R.layout.theme_linear_bottom_top, this.keypadRoot, false);
            this.keypadRoot.addView(this.view);

        } else if (themeName.equalsIgnoreCase("theme_radial_left_right")) {
            this.view = this.inflater.inflate(R.layout.theme_radial_left_right, this.keypadRoot, false);
            this.keypadRoot.addView(this.view);


        } else if (themeName.equalsIgnoreCase("theme_radial_right_left")) {
            this.view = this.inflater.inflate(R.layout.theme_radial_right_left, this.keypadRoot, false);
            this.keypadRoot.addView(this.view);


        } else if (themeName.equalsIgnoreCase("theme_radial_top_bottom")) {

            this.view = this.inflater.inflate(R.layout.theme_radial_top_bottom, this.keypadRoot, false);
            this.keypadRoot.addView(this.view);

        } else if (themeName.equalsIgnoreCase("theme_radial_bottom_top")) {
            this.view = this.inflater.inflate(R.layout.theme_radial_bottom_top, this.keypadRoot, false);
            this.keypadRoot.addView(this.view);

        } else {
            this.view = this.inflater.inflate(R.layout.theme_linear_left_right, this.keypadRoot, false);
            this.keypadRoot.addView(this.view);
        }


        // An empty or missing GIF setting gives a plain grey background, and backgroundType is not
        // consulted.
        if (backgroundGif == null || backgroundGif.length() == 0) {
            linearLayout1.setBackgroundColor(getResources().getColor(R.color.grey_100));
        } else {

            if (backgroundType.equalsIgnoreCase("1")) {

                // Base64 flag 0 is DEFAULT. The bytes are decoded to a bitmap and wrapped as a
                // drawable before Glide shows it.
                byte[] decode = Base64.decode(backgroundGif, 0);
                BitmapDrawable bitmapDrawable = new BitmapDrawable(getResources(), BitmapFactory.decodeByteArray(decode, 0, decode.length));

                // Disk caching is turned off for this in-memory drawable.
                Glide.with(mActivity)
                        .as(Drawable.class)
                        .load(bitmapDrawable)
                        .apply(new RequestOptions()
                                .diskCacheStrategy(DiskCacheStrategy.NONE))
                        .into(backgroundImage);
            } else {

                // Any other type treats backgroundGif as a GIF source and forces GIF decoding.
                Glide.with(mActivity)
                        .as(GifDrawable.class)
                        .apply(RequestOptions.decodeTypeOf(GifDrawable.class))
                        .load(backgroundGif)
                        .into(backgroundImage);
            }
        }


        // All of these are looked up in the inflated theme, so each theme layout must define every
        // one of these ids.
        this.mobileNumberField = (EditText) this.view.findViewById(R.id.mobileNumberField);
        this.backspaceButton = (ImageView) this.view.findViewById(R.id.backspaceButton);
        this.addContactButton = (ImageView) this.view.findViewById(R.id.addContactButton);
        this.key1Text = (TextView) this.view.findViewById(R.id.key1Text);
        this.key2Text = (TextView) this.view.findViewById(R.id.key2Text);
        this.key3Text = (TextView) this.view.findViewById(R.id.key3Text);
        this.key4Text = (TextView) this.view.findViewById(R.id.key4Text);
        this.key5Text = (TextView) this.view.findViewById(R.id.key5Text);
        this.key6Text = (TextView) this.view.findViewById(R.id.key6Text);
        this.key7Text = (TextView) this.view.findViewById(R.id.key7Text);
        this.key8Text = (TextView) this.view.findViewById(R.id.key8Text);
        this.key9Text = (TextView) this.view.findViewById(R.id.key9Text);
        this.keyStarText = (TextView) this.view.findViewById(R.id.keyStarText);
        this.keyHashText = (TextView) this.view.findViewById(R.id.keyHashText);
        this.keyPlusText = (TextView) this.view.findViewById(R.id.keyPlusText);
        this.callButton = (ImageView) this.view.findViewById(R.id.call_button);
        this.zeroKeylayout = (LinearLayout) this.view.findViewById(R.id.relative_layout_zero);
        speechButton = (ImageView) view.findViewById(R.id.speechButton);


        // An empty font name keeps the layout fonts. Otherwise the file is loaded from
        // assets/fonts and applied to the keys and the number field.
        if (fontName.length() != 0) {
            this.key1Text.setText("1");
            Log.d("font--->", fontName + "");

            Typeface createFromAsset = Typeface.createFromAsset(getAssets(), "fonts/" + fontName);
            this.key1Text.setTypeface(createFromAsset);
            this.key2Text.setTypeface(createFromAsset);
            this.key3Text.setTypeface(createFromAsset);
            this.key4Text.setTypeface(createFromAsset);
            this.key5Text.setTypeface(createFromAsset);
            this.key6Text.setTypeface(createFromAsset);
            this.key7Text.setTypeface(createFromAsset);
            this.key8Text.setTypeface(createFromAsset);
            this.key9Text.setTypeface(createFromAsset);
            this.keyStarText.setTypeface(createFromAsset);
            this.keyHashText.setTypeface(createFromAsset);
            this.keyPlusText.setTypeface(createFromAsset);
            this.mobileNumberField.setTypeface(createFromAsset);
        }

        // A non-zero drawable id replaces the backgrounds of the digit, star, hash and plus keys,
        // the zero layout, and the call and speech buttons. Backspace and add-contact keep their
        // own backgrounds.
        if (iconKey != 0) {

            this.key1Text.setBackgroundResource(this.iconKey);
            this.key2Text.setBackgroundResource(this.iconKey);
            this.key3Text.setBackgroundResource(this.iconKey);
            this.key4Text.setBackgroundResource(this.iconKey);
            this.key5Text.setBackgroundResource(this.iconKey);
            this.key6Text.setBackgroundResource(this.iconKey);
            this.key7Text.setBackgroundResource(this.iconKey);
            this.key8Text.setBackgroundResource(this.iconKey);
            this.key9Text.setBackgroundResource(this.iconKey);
            this.zeroKeylayout.setBackgroundResource(this.iconKey);
            this.callButton.setBackgroundResource(this.iconKey);
            this.keyPlusText.setBackgroundResource(this.iconKey);
            this.keyHashText.setBackgroundResource(this.iconKey);
            this.keyStarText.setBackgroundResource(this.iconKey);
            speechButton.setBackgroundResource(this.iconKey);
        }

        // The digit, star, hash and plus keys share one listener. Zero, call, backspace, speech and
        // add-contact are handled in onClick.
        View.OnClickListener clickListener = keyClickListener;
        this.key1Text.setOnClickListener(clickListener);
        this.key2Text.setOnClickListener(clickListener);
        this.key3Text.setOnClickListener(clickListener);
        this.key4Text.setOnClickListener(clickListener);
        this.key5Text.setOnClickListener(clickListener);
        this.key6Text.setOnClickListener(clickListener);
        this.key7Text.setOnClickListener(clickListener);
        this.key8Text.setOnClickListener(clickListener);
        this.key9Text.setOnClickListener(clickListener);
        this.keyHashText.setOnClickListener(clickListener);
        this.keyStarText.setOnClickListener(clickListener);
        this.keyPlusText.setOnClickListener(clickListener);
        speechButton.setOnClickListener(this);
        zeroKeylayout.setOnClickListener(this);
        callButton.setOnClickListener(this);
        // Long clicks use DialerLongClickListener with a different integer for each view.
        zeroKeylayout.setOnLongClickListener(new DialerLongClickListener(this,3));
        backspaceButton.setOnClickListener(this);
        addContactButton.setOnClickListener(this);
        backspaceButton.setOnLongClickListener(new DialerLongClickListener(this,4));
        // Every text change in the number field is passed to NumberFieldWatcher.
        mobileNumberField.addTextChangedListener(new NumberFieldWatcher(this));
        key1Text.setOnLongClickListener(new DialerLongClickListener(this,5));

        key2Text.setOnLongClickListener(new DialerLongClickListener(this,6));
        key3Text.setOnLongClickListener(new DialerLongClickListener(this,7));

        key4Text.setOnLongClickListener(new DialerLongClickListener(this,8));

        key5Text.setOnLongClickListener(new DialerLongClickListener(this,9));

        key6Text.setOnLongClickListener(new DialerLongClickListener(this,10));

        key7Text.setOnLongClickListener(new DialerLongClickListener(this,0));

        key8Text.setOnLongClickListener(new DialerLongClickListener(this,1));

        key9Text.setOnLongClickListener(new DialerLongClickListener(this,2));

        // Runs the background task here only if all permissions were already granted; otherwise
        // onRequestPermissionsResult starts it after the user answers.
        if (checkPermissions()) {
            new BackgroundTask(this,2).execute(new Void[0]);
        }
    }

    /**
     * Inflates search_menu and links the search view to this activity's searchable configuration,
     * with ChipState as its query listener.
     */
    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.search_menu, menu);

        MenuItem searchItem = menu.findItem(R.id.action_search);


        SearchManager searchManager = (SearchManager) getSystemService(Context.SEARCH_SERVICE);

        if (searchItem != null) {
            searchView = (SearchView) searchItem.getActionView();
        }

        if (searchView != null) {

            searchView.setSearchableInfo(searchManager.getSearchableInfo(getComponentName()));
            chipState = new ChipState(this);
            searchView.setOnQueryTextListener(chipState);


        }
        return super.onCreateOptionsMenu(menu);

    }


    /**
     * Search and unknown items re-register chipState and defer to the superclass. Settings, rate
     * and policy are handled here and return false.
     */
    @Override
    public final boolean onOptionsItemSelected(MenuItem menuItem) {
        if (menuItem.getItemId() == R.id.action_search) {

            searchView.setOnQueryTextListener(chipState);
            return super.onOptionsItemSelected(menuItem);
        }
        if (menuItem.getItemId() == R.id.action_setting) {

            // Settings opens and this activity finishes, so backing out of settings does not
            // return to this instance.
            Intent intent = new Intent(this, SettingActivity.class);
            startActivity(intent);
            finish();
        } else if (menuItem.getItemId() == R.id.action_rate) {

            // Tries the market: scheme first and falls back to the store's web page when no app
            // handles it.
            Uri uri = Uri.parse("market://details?id=" + getApplicationContext().getPackageName());
            Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);

            try {
                startActivity(goToMarket);
            } catch (ActivityNotFoundException e) {
                startActivity(new Intent(Intent.ACTION_VIEW,
                        Uri.parse("http://play.google.com/store/apps/details?id=" + getApplicationContext().getPackageName())));
            }
        } else if (menuItem.getItemId() == R.id.action_policy) {
            // The policy screen opens on top, and the dialer stays in the back stack.
            startActivity(new Intent(this, Activity_Policy.class));
            return false;
        } else {
            searchView.setOnQueryTextListener(chipState);
            return super.onOptionsItemSelected(menuItem);
        }
        return false;
    }


    /**
     * Only the first result is checked. It belongs to the first missing permission in array order,
     * for example CALL_PHONE on an older device where both storage permissions were already
     * granted.
     */
    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] strArr, int[] iArr) {
        if (requestCode != REQUEST_EXTERNAL_STORAGE) {
            return;
        }

        if (iArr.length > 0 && iArr[0] == PackageManager.PERMISSION_GRANTED) {
            new BackgroundTask(this,2).execute(new Void[0]);
        } else {
            // Denial shows a dialog that cannot be cancelled, with buttons using
            // PermissionCancelListener and PermissionSettingsListener, so the user must pick one.
            AlertDialog.Builder builder = new AlertDialog.Builder(this.mActivity);
            AlertDialog.Builder mAlertDialog = builder;
            mAlertDialog.setCancelable(false);
            mAlertDialog.setTitle(getResources().getString(R.string.permission_title));
            mAlertDialog.setMessage(getResources().getString(R.string.permission_message));
            String string = getResources().getString(R.string.permisiision_positive);
            PermissionCancelListener onClickListener = new PermissionCancelListener();
            mAlertDialog.setNegativeButton(string, onClickListener);
            String string2 = getResources().getString(R.string.permission_natvie);
            PermissionSettingsListener onclickListener2 = new PermissionSettingsListener(this);
            mAlertDialog.setPositiveButton(string2, onclickListener2);
            builder.create().show();
        }
    }


    /**
     * Moves the view down by its own height over 500 ms, and fillAfter holds it at the end
     * position. The end listener is attached just after start but still fires, since the animation
     * only advances on later frames.
     */
    public void slideDown(View view) {
        TranslateAnimation animate = new TranslateAnimation(0.0f, 0.0f, 0.0f, (float) view.getHeight());
        animate.setDuration(500);
        animate.setFillAfter(true);
        view.startAnimation(animate);


        animate.setAnimationListener(new HideOnAnimationEnd(view));
    }

    /**
     * Makes the view visible first, then moves it from one height below back into place over 500
     * ms. This needs the view to have been laid out already, which INVISIBLE allows.
     */
    public void slideUp(View view) {
        view.setVisibility(View.VISIBLE);
        TranslateAnimation animate = new TranslateAnimation(0.0f, 0.0f, (float) view.getHeight(), 0.0f);
        animate.setDuration(500);
        animate.setFillAfter(true);
        view.startAnimation(animate);
    }

}
