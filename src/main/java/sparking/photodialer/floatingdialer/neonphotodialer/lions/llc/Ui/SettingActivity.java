/*
 * Runs the dialer's settings screen. onCreate reads theme, font, sound, vibrate, key background
 * and the floating flag from the "Dialer" shared preferences into fields and on-screen labels.
 * onClick opens a picker dialog for each setting, and each dialog's listener object receives this
 * activity. The done view saves the labels and fields back to the preferences, then returns to
 * DialerActivity. Ads are initialised and loaded only after consent allows them. The receiver
 * registered in onCreate and the native ad held in nativeAd are released in onDestroy.
 */
package sparking.photodialer.floatingdialer.neonphotodialer.lions.llc.Ui;

import receiver.FinishReceiver;

import util.AdLog;

import util.AdExecutor;

import interstitial.AdHelper;

import observers.ConsentObserver;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.res.AssetManager;
import android.graphics.Typeface;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.RemoteException;
import android.provider.Settings;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.animation.ConsentManager;
import androidx.recyclerview.widget.DefaultItemAnimator;
import app.dialer.adapter.FontAdapter;
import app.floating.ReleaseOnCompletionListener;
import app.listeners.ActivityHolder;
import app.listeners.AdLoadCallbacks;
import app.listeners.DialerEventAdapter;
import app.listeners.SettingClickListener;
import app.listeners.SettingNativeAdListener;
import app.listeners.SettingSwitchListener;
import app.listeners.VibrateSwitchListener;
import check.ThemeCheckListener;

import com.github.angads25.toggle.widget.LabeledSwitch;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.internal.ads.I8;
import com.google.android.gms.internal.ads.P7;
import com.google.android.gms.internal.ads.Pb;
import com.google.android.gms.internal.ads.m8;

import base.BaseActivity;

import preferences.StringHelper;

import consent.ConsentState;

import java.io.IOException;
import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

import tasks.AdLoadTask;

import ads.NativeAdBuilder;
import ads.NativeAdLoader;

import sparking.photodialer.floatingdialer.neonphotodialer.lions.llc.Common.CircleCheckBox;
import sparking.photodialer.floatingdialer.neonphotodialer.lions.llc.DialerPlayer;
import sparking.photodialer.floatingdialer.neonphotodialer.lions.llc.FloatingWidget.FloatingService;
import sparking.photodialer.floatingdialer.neonphotodialer.lions.llc.liquidradiobutton.LiquidRadioButton;
import sparking.photodialer.floatingdialer.neonphotodialer.lions.llc.rmswitch.RMSwitch;

import init.InitListener;

import holder.BitmapHolder;

import adrequest.AdRequest;
import adrequest.AdRequestBuilder;
import adrequest.AdRequestFactory;
import adrequest.AdSettings;

public class SettingActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Static, so it outlives any one instance; onCreate reassigns both switches on every creation,
     * and the done branch reads vibrateSwitch through the static reference.
     */
    public static LabeledSwitch screenSwitch;
    public static LabeledSwitch vibrateSwitch;
    public CircleCheckBox bottomTopBox;
    public ImageView shapeImage;
    public FrameLayout adContainer;
    public LinearLayout adLayout;
    /**
     * File names listed from the assets folder "fonts", filled in onCreate; stays null if the
     * listing throws IOException. Names are relative, so onCreate prefixes "fonts/" when loading a
     * typeface.
     */
    public String[] fontArray;
    public AdHelper adHelper;
    public FontAdapter fontAdapter;
    /**
     * Released with e() in onDestroy when non-null.
     */
    public Pb nativeAd;
    public TextView titleText;
    public ConsentManager consentManager;
    public ImageView backImage;
    public ImageView doneImage;
    public LinearLayout themeModeOption;
    public LinearLayout themeDirectionOption;
    public LinearLayout fontLayout;
    public LinearLayout extraOption;
    public LinearLayout shapeLayout;
    public Animation fadeAnimation;
    public AssetManager assetManager;
    public TextView modeText;
    public TextView directionText;
    public TextView fontText;
    public TextView soundText;
    public TextView shapeTitleText;
    public TextView dialogMessage;
    public Dialog soundDialog;
    public Dialog fontDialog;
    public Dialog directionDialog;
    public Dialog modeDialog;
    public Dialog noSoundDialog;
    public LiquidRadioButton linearRadio;
    public LiquidRadioButton radialRadio;
    public LiquidRadioButton sound1Radio;
    public LiquidRadioButton sound2Radio;
    public LiquidRadioButton sound3Radio;
    public LiquidRadioButton sound4Radio;
    public LiquidRadioButton sound5Radio;
    public RadioGroup soundRadioGroup;
    public TextView dialogOkText;
    public TextView gifText;
    public TextView speedDialText;
    /**
     * Raw resource id of the sound Done saves: the saved one once the sound switch is on, then
     * the one picked in this visit; 0 (switch off) means none. Playback and Done both read it.
     */
    public int selectedSound;
    /**
     * Value of "dialer_sound" read in onCreate; non-zero turns the sound switch on there, 0 turns
     * it off.
     */
    public int savedSound;
    /**
     * Drawable id from "dialer_key_bg"; non-zero is shown in shapeImage, 0 hides the image and
     * shows the "Select Shape" title instead.
     */
    public int keyBackground;
    public RMSwitch soundSwitch;
    public SharedPreferences preferences;
    public boolean vibrate;
    /**
     * Holds one of eight keys, "theme_linear_" or "theme_radial_" followed by left_right,
     * right_left, top_bottom or bottom_top; any other value is treated as unset by the branches
     * below.
     */
    public String theme;
    public String font;
    public String soundName;
    public CircleCheckBox leftRightBox;
    public CircleCheckBox rightLeftBox;
    public CircleCheckBox topBottomBox;
    /**
     * Alias of this, used as the Context for dialogs and intents and by the static
     * playSelectedSound.
     */
    public final SettingActivity activity = this;
    /**
     * Asset file name under fonts/ that the done branch stores; empty until onCreate copies a
     * stored font into it.
     */
    public String selectedFont = "";
    /**
     * Makes initializeMobileAdsSdk act once per instance, however many times it is called.
     */
    public final AtomicBoolean isMobileAdsInitialized = new AtomicBoolean(false);
    /**
     * Registered for "finish_alert_settings" in onCreate and unregistered in onDestroy, so the two
     * must stay paired.
     */
    public final FinishReceiver finishReceiver = new FinishReceiver(this, 11);

    /**
     * Static so any holder of the activity can call it; does nothing when selectedSound is 0,
     * otherwise builds a player for that raw resource and starts it. An exception from start is
     * only printed, and each call makes a new player, so quick repeated taps can overlap sounds.
     */
    public static void playSelectedSound(SettingActivity settingActivity) {
        if (settingActivity.selectedSound != 0) {
            new MediaPlayer();
            Log.d("selected_sound", "" + settingActivity.selectedSound);
            MediaPlayer create = MediaPlayer.create(settingActivity.activity, settingActivity.selectedSound);
            try {
                create.start();
            } catch (Exception e2) {
                e2.printStackTrace();
            }
            // The completion listener is attached after start has been called.
            create.setOnCompletionListener(new ReleaseOnCompletionListener(2));
        }
    }

    /**
     * Called only from initializeMobileAdsSdk after consent allows ads. It builds a native ad
     * loader for DialerPlayer.nativeAdUnitId with this activity's listener, then loads one native
     * ad either on AdExecutor or directly. It then asks AdHelper to load an interstitial for
     * DialerPlayer.interstitialAdUnitId.
     */
    public final void loadAds() {
        MobileAds.a(this, new InitListener(8));
        NativeAdBuilder builder = new NativeAdBuilder(this, DialerPlayer.nativeAdUnitId);
        builder.setNativeAdListener(new SettingNativeAdListener(this));
        try {
            // A failure to set the native options is only logged, and the loader is still built
            // and used.
            builder.delegate.W2(new I8(4, false, -1, false, 1, null, false, 0, 0, false, 1 - 1));
        } catch (RemoteException e2) {
            AdLog.reportError("Failed to specify native ad options", e2);
        }
        builder.withAdListener(new DialerEventAdapter(2));
        builder.withAdListener(new DialerEventAdapter(3));
        NativeAdLoader nativeAdLoader = builder.build();
        AdRequestBuilder reqBuilder = new AdRequestBuilder();
        reqBuilder.testDevices.add("YOUR_TEST_DEVICE_ID");
        AdRequest adRequest = new AdRequest(reqBuilder);
        Context context = nativeAdLoader.context;
        P7.a(context);
        // Stays false unless both flags read true, so by default the load happens on the calling
        // thread through the delegate.
        boolean loadInBackground = false;
        if ((Boolean) m8.c.s()) {
            if ((Boolean) AdSettings.instance.flags.read(P7.za)) {
                loadInBackground = true;
            }
        }
        // Load the native ad on the background executor when the flag is enabled
        if (loadInBackground) {
            AdExecutor.executor.execute(new AdLoadTask(nativeAdLoader, 5, adRequest));
        } else {
            try {
                // A RemoteException here is logged and swallowed, so the screen carries on with no
                // native ad.
                nativeAdLoader.delegate.w1(AdRequestFactory.create(context, adRequest));
            } catch (RemoteException e3) {
                AdLog.logError("Failed to load ad.", e3);
            }
        }
        // The interstitial uses its own request, separate from the native one. The done branch
        // shows an interstitial only if adHelper is non-null by then.
        AdRequest adListenerWrapper = new AdRequest(new AdRequestBuilder(29));
        AdHelper.load(this, DialerPlayer.interstitialAdUnitId, adListenerWrapper, new AdLoadCallbacks(this, 2));
    }

    /**
     * getAndSet(true) returns the previous value, so only the first call gets past this check. The
     * flag is set before initialisation, so a later call does not retry. Ads are loaded only when
     * the consent state allows requests at that moment.
     */
    public final void initializeMobileAdsSdk() {
        if (this.isMobileAdsInitialized.getAndSet(true)) {
            return;
        }
        MobileAds.a(this, new InitListener(9));
        if (((ConsentState) this.consentManager.consentInformation).canRequestAds()) {
            loadAds();
        }
    }

    /**
     * From API 23 the overlay permission is checked first. If it is missing, the system's overlay
     * settings screen opens for this package with request code 251, and onActivityResult starts
     * the service on return. Below API 23 the service starts with no check.
     */
    public final void startFloatingService() {
        if (Build.VERSION.SDK_INT >= 23) {
            if (!Settings.canDrawOverlays(this.activity)) {
                startActivityForResult(new Intent("android.settings.action.MANAGE_OVERLAY_PERMISSION", Uri.parse("package:" + getPackageName())), 251);
            } else {
                startService(new Intent(this, FloatingService.class));
            }
        } else {
            startService(new Intent(this, FloatingService.class));
        }
    }

    /**
     * Handles only request code 251 and ignores the result code and data. It checks
     * canDrawOverlays again instead, so the service starts only if the user actually granted the
     * permission. If the user declines, nothing starts and screenSwitch is left as it was.
     */
    @Override
    public final void onActivityResult(int i, int i2, Intent intent) {
        super.onActivityResult(i, i2, intent);
        if (i == 251) {
            if (Build.VERSION.SDK_INT >= 23) {
                if (Settings.canDrawOverlays(this.activity)) {
                    startService(new Intent(this, FloatingService.class));
                }
            } else {
                startService(new Intent(this, FloatingService.class));
            }
        }
    }

    /**
     * Goes to DialerActivity instead of simply popping back, then finishes. This path writes no
     * preferences itself, so labels changed since the last done click are not saved here.
     */
    @Override
    public final void onBackPressed() {
        Intent intent = new Intent(this, DialerActivity.class);
        intent.setFlags(335544320);
        startActivity(intent);
        finish();
    }

    /**
     * Dispatches on the clicked view's id; each id matches a view that onCreate registered with
     * this listener (back image, shape layout, gif text, speed dial text, mode and direction
     * options, font layout, sound text, done image). A registered view whose id is not listed,
     * such as extraOption's, does nothing.
     */
    @Override
    public void onClick(View view) {
        if (view.getId() == 2131230991) {
            onBackPressed();
        } else if (view.getId() == 2131231037) {
            startActivity(new Intent(this.activity, KeyShapeActivity.class));
        } else if (view.getId() == 2131231348) {
            startActivity(new Intent(this.activity, SelectGifActivity.class));
        } else if (view.getId() == 2131231363) {
            startActivity(new Intent(this.activity, SpeedDialActivity.class));
        } else if (view.getId() == 2131231039) {
            // Each click builds a new dialog and rebinds linearRadio and radialRadio, so these
            // fields always point at the latest dialog's views.
            this.modeDialog = new Dialog(this.activity, 2131820846);
            this.modeDialog.setCancelable(true);
            this.modeDialog.getWindow().setGravity(17);
            this.modeDialog.setContentView(2131427387);
            RadioGroup radioGroup = (RadioGroup) this.modeDialog.findViewById(2131231186);
            this.linearRadio = (LiquidRadioButton) this.modeDialog.findViewById(2131231171);
            this.radialRadio = (LiquidRadioButton) this.modeDialog.findViewById(2131231172);
            TextView textView = (TextView) this.modeDialog.findViewById(2131231360);
            // The initial check comes from the stored "dialer_theme", not from modeText. For
            // example, a stored "theme_radial_top_bottom" checks radialRadio, and a missing or
            // unknown value checks linearRadio.
            String string = this.preferences.getString("dialer_theme", "theme_linear_left_right");
            this.theme = string;
            if (string.equalsIgnoreCase("theme_linear_left_right")) {
                this.linearRadio.setChecked(true);
            } else if (this.theme.equalsIgnoreCase("theme_linear_right_left")) {
                this.linearRadio.setChecked(true);
            } else if (this.theme.equalsIgnoreCase("theme_linear_top_bottom")) {
                this.linearRadio.setChecked(true);
            } else if (this.theme.equalsIgnoreCase("theme_linear_bottom_top")) {
                this.linearRadio.setChecked(true);
            } else if (this.theme.equalsIgnoreCase("theme_radial_left_right")) {
                this.radialRadio.setChecked(true);
            } else if (this.theme.equalsIgnoreCase("theme_radial_right_left")) {
                this.radialRadio.setChecked(true);
            } else if (this.theme.equalsIgnoreCase("theme_radial_top_bottom")) {
                this.radialRadio.setChecked(true);
            } else if (this.theme.equalsIgnoreCase("theme_radial_bottom_top")) {
                this.radialRadio.setChecked(true);
            } else {
                this.linearRadio.setChecked(true);
            }
            // Listener tags 0 and 1 go on the two radios and tag 2 on the dialog's text view; each
            // listener gets this activity.
            this.linearRadio.setOnClickListener(new SettingClickListener(this, 0));
            this.radialRadio.setOnClickListener(new SettingClickListener(this, 1));
            textView.setOnClickListener(new SettingClickListener(this, 2));
            this.modeDialog.show();
            // The transparent background is set after show.
            this.modeDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        } else if (view.getId() == 2131231031) {
            this.directionDialog = new Dialog(this.activity, 2131820847);
            this.directionDialog.setCancelable(true);
            this.directionDialog.getWindow().setGravity(17);
            this.directionDialog.setContentView(2131427385);
            this.leftRightBox = (CircleCheckBox) this.directionDialog.findViewById(2131230859);
            this.rightLeftBox = (CircleCheckBox) this.directionDialog.findViewById(2131230860);
            this.topBottomBox = (CircleCheckBox) this.directionDialog.findViewById(2131230861);
            this.bottomTopBox = (CircleCheckBox) this.directionDialog.findViewById(2131230857);
            TextView textView2 = (TextView) this.directionDialog.findViewById(2131231360);
            // Only the direction suffix of the stored key matters here, whatever the mode. For
            // example, "theme_radial_right_left" and "theme_linear_right_left" both check
            // rightLeftBox, and an unknown or default key checks leftRightBox.
            String string2 = this.preferences.getString("dialer_theme", "theme_linear_left_right");
            this.theme = string2;
            if (string2.equalsIgnoreCase("theme_linear_left_right")) {
                this.leftRightBox.setChecked(true);
            } else if (this.theme.equalsIgnoreCase("theme_linear_right_left")) {
                this.rightLeftBox.setChecked(true);
            } else if (this.theme.equalsIgnoreCase("theme_linear_top_bottom")) {
                this.topBottomBox.setChecked(true);
            } else if (this.theme.equalsIgnoreCase("theme_linear_bottom_top")) {
                this.bottomTopBox.setChecked(true);
            } else if (this.theme.equalsIgnoreCase("theme_radial_left_right")) {
                this.leftRightBox.setChecked(true);
            } else if (this.theme.equalsIgnoreCase("theme_radial_right_left")) {
                this.rightLeftBox.setChecked(true);
            } else if (this.theme.equalsIgnoreCase("theme_radial_top_bottom")) {
                this.topBottomBox.setChecked(true);
            } else if (this.theme.equalsIgnoreCase("theme_radial_bottom_top")) {
                this.bottomTopBox.setChecked(true);
            } else {
                this.leftRightBox.setChecked(true);
            }
            // Each of the four boxes gets a different listener class, and every one receives this
            // activity.
            this.leftRightBox.setOnCheckedChangeListener(new SettingNativeAdListener(this));
            this.rightLeftBox.setOnCheckedChangeListener(new SettingSwitchListener(this));
            this.topBottomBox.setOnCheckedChangeListener(new VibrateSwitchListener(this));
            this.bottomTopBox.setOnCheckedChangeListener(new ThemeCheckListener(this));
            textView2.setOnClickListener(new SettingClickListener(this, 3));
            this.directionDialog.show();
            this.directionDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        } else if (view.getId() == 2131231033) {
            this.fontDialog = new Dialog(this.activity, 2131820845);
            this.fontDialog.setCancelable(true);
            this.fontDialog.getWindow().setGravity(17);
            this.fontDialog.setContentView(2131427386);
            RecyclerView recyclerView = (RecyclerView) this.fontDialog.findViewById(2131231206);
            recyclerView.setLayoutManager(new LinearLayoutManager(this));
            recyclerView.setItemAnimator(new DefaultItemAnimator());
            String[] fonts = this.fontArray;
            // The adapter's fields are set directly. selectedIndex -1 starts with no row selected,
            // even when selectedFont already holds a stored font. fontNames is the asset listing,
            // so it is null if that listing failed.
            FontAdapter adapter = new FontAdapter();
            adapter.selectedIndex = -1;
            adapter.activity = this.activity;
            adapter.fontNames = fonts;
            this.fontAdapter = adapter;
            recyclerView.setAdapter(adapter);
            this.fontAdapter.notifyDataSetChanged();
            ((TextView) this.fontDialog.findViewById(2131231360)).setOnClickListener(new SettingClickListener(this, 4));
            this.fontDialog.show();
            this.fontDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        } else if (view.getId() == 2131231362) {
            // The picker opens only while soundSwitch is checked; otherwise a message dialog asks
            // the user to switch sound on.
            if (this.soundSwitch.checked) {
                // Matching is case-insensitive against "sound 1" to "sound 5". Any other stored
                // name, including the empty default, leaves all five radios unchecked.
                this.soundName = this.preferences.getString("dialer_sound_name", "");
                this.soundDialog = new Dialog(this.activity, 2131820843);
                this.soundDialog.setCancelable(true);
                this.soundDialog.getWindow().setGravity(17);
                this.soundDialog.setContentView(2131427388);
                this.soundRadioGroup = (RadioGroup) this.soundDialog.findViewById(2131231187);
                this.sound1Radio = (LiquidRadioButton) this.soundDialog.findViewById(2131231173);
                this.sound2Radio = (LiquidRadioButton) this.soundDialog.findViewById(2131231174);
                this.sound3Radio = (LiquidRadioButton) this.soundDialog.findViewById(2131231175);
                this.sound4Radio = (LiquidRadioButton) this.soundDialog.findViewById(2131231176);
                this.sound5Radio = (LiquidRadioButton) this.soundDialog.findViewById(2131231177);
                this.dialogOkText = (TextView) this.soundDialog.findViewById(2131231360);
                if (this.soundName.equalsIgnoreCase("sound 1")) {
                    this.sound1Radio.setChecked(true);
                } else if (this.soundName.equalsIgnoreCase("sound 2")) {
                    this.sound2Radio.setChecked(true);
                } else if (this.soundName.equalsIgnoreCase("sound 3")) {
                    this.sound3Radio.setChecked(true);
                } else if (this.soundName.equalsIgnoreCase("sound 4")) {
                    this.sound4Radio.setChecked(true);
                } else if (this.soundName.equalsIgnoreCase("sound 5")) {
                    this.sound5Radio.setChecked(true);
                }
                // Tag 5 goes on the dialog's OK text and tags 6 to 10 on sounds 1 to 5, in order.
                this.dialogOkText.setOnClickListener(new SettingClickListener(this, 5));
                this.sound1Radio.setOnClickListener(new SettingClickListener(this, 6));
                this.sound2Radio.setOnClickListener(new SettingClickListener(this, 7));
                this.sound3Radio.setOnClickListener(new SettingClickListener(this, 8));
                this.sound4Radio.setOnClickListener(new SettingClickListener(this, 9));
                this.sound5Radio.setOnClickListener(new SettingClickListener(this, 10));
                this.soundDialog.show();
                this.soundDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
            } else {
                Dialog dialog = new Dialog(this, 2131820844);
                this.noSoundDialog = dialog;
                dialog.setCancelable(true);
                this.noSoundDialog.getWindow().setGravity(17);
                this.noSoundDialog.setContentView(2131427384);
                this.dialogMessage = (TextView) this.noSoundDialog.findViewById(2131231365);
                this.dialogOkText = (TextView) this.noSoundDialog.findViewById(2131231360);
                this.dialogMessage.setText("Please switch on of Sound");
                // Tag 11 goes on the message dialog's OK text.
                this.dialogOkText.setOnClickListener(new SettingClickListener(this, 11));
                this.noSoundDialog.show();
                this.noSoundDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
            }
        } else if (view.getId() == 2131230993) {
            // Rebuilds the theme key from the two labels as onCreate set them: the mode label
            // picks linear or radial, and the direction label picks the suffix. For example, the
            // radial label with the top-to-bottom label saves "theme_radial_top_bottom". If the
            // mode matches but the direction matches none of the four labels, nothing is written
            // and the old theme stays.
            if (this.modeText.getText().toString().equalsIgnoreCase(getString(2131755094))) {
                if (this.directionText.getText().toString().equalsIgnoreCase(getString(2131755093))) {
                    StringHelper.putString(this.preferences, "dialer_theme", "theme_linear_left_right");
                } else if (this.directionText.getText().toString().equalsIgnoreCase(getString(2131755217))) {
                    StringHelper.putString(this.preferences, "dialer_theme", "theme_linear_right_left");
                } else if (this.directionText.getText().toString().equalsIgnoreCase(getString(2131755248))) {
                    StringHelper.putString(this.preferences, "dialer_theme", "theme_linear_top_bottom");
                } else if (this.directionText.getText().toString().equalsIgnoreCase(getString(2131755040))) {
                    StringHelper.putString(this.preferences, "dialer_theme", "theme_linear_bottom_top");
                }
            } else if (this.modeText.getText().toString().equalsIgnoreCase(getString(2131755216))) {
                if (this.directionText.getText().toString().equalsIgnoreCase(getString(2131755093))) {
                    StringHelper.putString(this.preferences, "dialer_theme", "theme_radial_left_right");
                } else if (this.directionText.getText().toString().equalsIgnoreCase(getString(2131755217))) {
                    StringHelper.putString(this.preferences, "dialer_theme", "theme_radial_right_left");
                } else if (this.directionText.getText().toString().equalsIgnoreCase(getString(2131755248))) {
                    StringHelper.putString(this.preferences, "dialer_theme", "theme_radial_top_bottom");
                } else if (this.directionText.getText().toString().equalsIgnoreCase(getString(2131755040))) {
                    StringHelper.putString(this.preferences, "dialer_theme", "theme_radial_bottom_top");
                }
            } else {
                // A mode label matching neither string, such as onCreate's "Select Mode", saves
                // linear left-right.
                StringHelper.putString(this.preferences, "dialer_theme", "theme_linear_left_right");
            }
            // The font is saved only when the font label has text. An empty label clears
            // "dialer_font". selectedFont starts as the stored font, so a visit with no pick keeps
            // it.
            if (this.fontText.getText().length() != 0) {
                StringHelper.logWithTag(new StringBuilder(""), this.selectedFont, "fonts_pref");
                // commit() writes synchronously, so the values are stored before DialerActivity is
                // started below.
                this.preferences.edit().putString("dialer_font", this.selectedFont).commit();
            } else {
                StringHelper.putString(this.preferences, "dialer_font", "");
            }
            Log.d("sound", "" + this.selectedSound);
            Log.d("sound_pref", "" + this.savedSound);
            // This writes selectedSound: the saved sound while the sound switch stays on, the new
            // pick, or 0 once the switch is off. The stored int is later passed to MediaPlayer.create as a
            // raw resource, so only 0 or a valid raw id belongs here.
            int i = this.selectedSound;
            if (i == 0) {
                this.preferences.edit().putInt("dialer_sound", 0).commit();
            } else if (i != 0) {
                this.preferences.edit().putInt("dialer_sound", this.selectedSound).commit();
            } else if (this.savedSound != 0) {
                this.preferences.edit().putInt("dialer_sound", this.savedSound).commit();
            } else {
                this.preferences.edit().putInt("dialer_sound", 0).commit();
            }
            // vibrateSwitch.j is stored as is; both branches write the same value as j.
            Log.d("vibrate_pref", "" + vibrateSwitch.j);
            if (vibrateSwitch.j) {
                this.preferences.edit().putBoolean("dialer_vibrate", vibrateSwitch.j).commit();
            } else {
                this.preferences.edit().putBoolean("dialer_vibrate", false).commit();
            }
            // Starts DialerActivity and finishes this screen, then shows the interstitial only if
            // adHelper is non-null.
            startActivity(new Intent(this.activity, DialerActivity.class));
            finish();
            AdHelper adHelper2 = this.adHelper;
            if (adHelper2 != null) {
                adHelper2.show(this);
            }
        }
    }

    /**
     * Order matters. Consent and ads start first, then the font list and preferences are loaded,
     * then views are bound, then stored values fill the labels and switches, and last the floating
     * service is matched to the shared flag. Every onClick branch reads preferences, so it must be
     * assigned here before any click can arrive.
     */
    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(2131427361);
        this.adContainer = (FrameLayout) findViewById(2131230960);
        this.adLayout = (LinearLayout) findViewById(2131230957);
        ConsentManager manager = ConsentManager.getInstance(getApplicationContext());
        this.consentManager = manager;
        // canRequestAds is checked right away as well, so consent stored from an earlier run lets
        // ads start without waiting for the gather callback. Any duplicate call is absorbed by the
        // once-only guard.
        manager.gatherConsent(this, new ConsentObserver(this, 12));
        if (((ConsentState) this.consentManager.consentInformation).canRequestAds()) {
            initializeMobileAdsSdk();
        }
        this.assetManager = getAssets();
        try {
            // Returns names relative to "fonts"; an IOException is only printed and leaves
            // fontArray as it was.
            this.fontArray = this.assetManager.list("fonts");
        } catch (IOException e2) {
            e2.printStackTrace();
        }
        Log.d("fontArray", "" + this.fontArray.length);
        this.fadeAnimation = AnimationUtils.loadAnimation(this, 2130772021);
        this.preferences = getSharedPreferences("Dialer", 0);
        if (Build.VERSION.SDK_INT >= 33) {
            // From API 33 registration names the receiver not exported; older versions have no flag.
            registerReceiver(this.finishReceiver, new IntentFilter("finish_alert_settings"), Context.RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(this.finishReceiver, new IntentFilter("finish_alert_settings"));
        }
        TextView textView = (TextView) findViewById(2131231354);
        this.titleText = textView;
        textView.setVisibility(0);
        this.titleText.setText("Setting");
        ImageView imageView = (ImageView) findViewById(2131230991);
        this.backImage = imageView;
        imageView.setVisibility(0);
        this.backImage.setOnClickListener(this);
        ImageView imageView2 = (ImageView) findViewById(2131230993);
        this.doneImage = imageView2;
        imageView2.setVisibility(0);
        this.doneImage.setOnClickListener(this);
        LinearLayout modeLayout = (LinearLayout) findViewById(2131231030);
        this.themeModeOption = (LinearLayout) findViewById(2131231039);
        this.themeDirectionOption = (LinearLayout) findViewById(2131231031);
        this.fontLayout = (LinearLayout) findViewById(2131231033);
        LinearLayout soundLayout = (LinearLayout) findViewById(2131231034);
        this.extraOption = (LinearLayout) findViewById(2131231040);
        this.shapeLayout = (LinearLayout) findViewById(2131231037);
        this.modeText = (TextView) findViewById(2131231357);
        this.directionText = (TextView) findViewById(2131231350);
        this.fontText = (TextView) findViewById(2131231352);
        this.soundText = (TextView) findViewById(2131231362);
        this.shapeTitleText = (TextView) findViewById(2131231355);
        this.shapeImage = (ImageView) findViewById(2131230998);
        this.gifText = (TextView) findViewById(2131231348);
        this.speedDialText = (TextView) findViewById(2131231363);
        this.soundSwitch = (RMSwitch) findViewById(2131231279);
        vibrateSwitch = (LabeledSwitch) findViewById(2131231280);
        this.soundSwitch = (RMSwitch) findViewById(2131231279);
        // screenSwitch and vibrateSwitch get the same four colours; each gets its own toggle
        // listener that receives this activity.
        LabeledSwitch labeledSwitch = (LabeledSwitch) findViewById(2131231278);
        screenSwitch = labeledSwitch;
        labeledSwitch.setColorOn(getResources().getColor(2131034944));
        screenSwitch.setColorOff(getResources().getColor(2131034146));
        screenSwitch.setColorBorder(getResources().getColor(2131034168));
        screenSwitch.setColorDisabled(getResources().getColor(2131034168));
        screenSwitch.setOnToggledListener(new SettingSwitchListener(this));
        vibrateSwitch.setColorOn(getResources().getColor(2131034944));
        vibrateSwitch.setColorOff(getResources().getColor(2131034146));
        vibrateSwitch.setColorBorder(getResources().getColor(2131034168));
        vibrateSwitch.setColorDisabled(getResources().getColor(2131034168));
        vibrateSwitch.setOnToggledListener(new VibrateSwitchListener(this));
        this.gifText.setOnClickListener(this);
        this.speedDialText.setOnClickListener(this);
        this.themeModeOption.setOnClickListener(this);
        this.themeDirectionOption.setOnClickListener(this);
        this.fontLayout.setOnClickListener(this);
        this.extraOption.setOnClickListener(this);
        this.shapeLayout.setOnClickListener(this);
        this.soundText.setOnClickListener(this);
        ActivityHolder activityHolder = new ActivityHolder(this);
        // The observer list is created when null, so the add below never hits a null list.
        if (this.soundSwitch.switchObservers == null) {
            this.soundSwitch.switchObservers = new ArrayList<>();
        }
        this.soundSwitch.switchObservers.add(activityHolder);
        // The default here is "", unlike the "theme_linear_left_right" default in the dialogs.
        // With nothing stored, the labels read "Select Mode" and "Select Direction" while the
        // dialogs pre-check linear and left-right.
        this.theme = this.preferences.getString("dialer_theme", "");
        this.font = this.preferences.getString("dialer_font", "");
        this.savedSound = this.preferences.getInt("dialer_sound", 0);
        this.vibrate = this.preferences.getBoolean("dialer_vibrate", false);
        this.soundName = this.preferences.getString("dialer_sound_name", "");
        this.keyBackground = this.preferences.getInt("dialer_key_bg", 0);
        Log.d("sound__sharepref==>",
                StringHelper.appendAll(StringHelper.appendAll(new StringBuilder(""), this.theme, "theme_sharepref==>", ""), this.font, "font_sharepref==>", "")
                .append(this.savedSound).toString());
        Log.d("IsVibrate_sharepref==>", "" + this.vibrate);
        Log.d("key_bg_pref==>", StringHelper.appendAll(new StringBuilder(""), this.soundName, "sound_name_pref==>", "").append(this.keyBackground).toString());
        // soundText shows the stored name whether or not the switch ends up checked.
        this.soundText.setText(this.soundName);
        // Only when a font is stored: it becomes selectedFont, so a done click without a new pick
        // keeps it, and the label shows fixed text in that typeface.
        if (this.font.length() != 0) {
            this.selectedFont = this.font;
            this.fontText.setText("Dialer Key Font");
            Typeface createFromAsset = Typeface.createFromAsset(this.assetManager, "fonts/" + this.font);
            this.fontText.setTypeface(createFromAsset);
        }
        // The switch state comes only from savedSound. For example, a stored 0 leaves the switch
        // unchecked even when a sound name is stored.
        if (this.savedSound != 0) {
            this.soundSwitch.setChecked(true);
            this.soundText.setText(this.soundName);
        } else {
            this.soundSwitch.setChecked(false);
        }
        if (this.keyBackground != 0) {
            this.shapeImage.setVisibility(0);
            this.shapeImage.setImageResource(this.keyBackground);
            this.shapeTitleText.setVisibility(8);
        } else {
            this.shapeImage.setVisibility(8);
            this.shapeTitleText.setVisibility(0);
            this.shapeTitleText.setText("Select Shape");
        }
        if (this.vibrate) {
            vibrateSwitch.setOn(true);
        } else {
            vibrateSwitch.setOn(false);
        }
        // Maps the stored key to the two labels that the done branch later compares. For example,
        // "theme_linear_bottom_top" sets the linear mode label and the bottom-to-top direction
        // label.
        if (this.theme.equalsIgnoreCase("theme_linear_left_right")) {
            this.modeText.setText(getString(2131755094));
            this.directionText.setText(getString(2131755093));
        } else if (this.theme.equalsIgnoreCase("theme_linear_right_left")) {
            this.modeText.setText(getString(2131755094));
            this.directionText.setText(getString(2131755217));
        } else if (this.theme.equalsIgnoreCase("theme_linear_top_bottom")) {
            this.modeText.setText(getString(2131755094));
            this.directionText.setText(getString(2131755248));
        } else if (this.theme.equalsIgnoreCase("theme_linear_bottom_top")) {
            this.modeText.setText(getString(2131755094));
            this.directionText.setText(getString(2131755040));
        } else if (this.theme.equalsIgnoreCase("theme_radial_left_right")) {
            this.modeText.setText(getString(2131755216));
            this.directionText.setText(getString(2131755093));
        } else if (this.theme.equalsIgnoreCase("theme_radial_right_left")) {
            this.modeText.setText(getString(2131755216));
            this.directionText.setText(getString(2131755217));
        } else if (this.theme.equalsIgnoreCase("theme_radial_top_bottom")) {
            this.modeText.setText(getString(2131755216));
            this.directionText.setText(getString(2131755248));
        } else if (this.theme.equalsIgnoreCase("theme_radial_bottom_top")) {
            this.modeText.setText(getString(2131755216));
            this.directionText.setText(getString(2131755040));
        } else {
            this.modeText.setText("Select Mode");
            this.directionText.setText("Select Direction");
        }
        Log.d("IsService==>", "" + BitmapHolder.floatingEnabled);
        // The switch mirrors BitmapHolder.floatingEnabled. When it is true, startFloatingService
        // runs on every creation, which can open the overlay permission screen again if the grant
        // was revoked.
        if (BitmapHolder.floatingEnabled) {
            screenSwitch.setOn(true);
            startFloatingService();
        } else {
            screenSwitch.setOn(false);
            stopService(new Intent(this, FloatingService.class));
        }
    }

    /**
     * Releases the native ad before super.onDestroy(), then unregisters the receiver registered in
     * onCreate; unregistering a receiver that was never registered throws
     * IllegalArgumentException.
     */
    @Override
    public final void onDestroy() {
        Pb nativeAd2 = this.nativeAd;
        if (nativeAd2 != null) {
            nativeAd2.e();
        }
        super.onDestroy();
        unregisterReceiver(this.finishReceiver);
    }

}
