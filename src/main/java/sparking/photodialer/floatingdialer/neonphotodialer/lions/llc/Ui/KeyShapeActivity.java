/*
 * Lets the user choose a dialer key shape from a two-column grid and saves the chosen background
 * and icon to the "Dialer" preferences, then moves on to SettingActivity. onCreate starts consent
 * gathering, loads native and interstitial ads only when requests are already allowed, and routes
 * the back and done buttons to onClick. image_bg and keyIcon are public fields that nothing in
 * this class sets before onClick. A zero image_bg makes onClick fall back to the stored
 * "dialer_pos" entry. loadAds is guarded by an AtomicBoolean, so its work runs at most once per
 * activity instance, whoever calls it.
 */
package sparking.photodialer.floatingdialer.neonphotodialer.lions.llc.Ui;

import util.AdExecutor;
import util.AdLog;

import interstitial.AdHelper;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.RemoteException;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.internal.ads.I8;
import com.google.android.gms.internal.ads.P7;
import com.google.android.gms.internal.ads.Pb;
import com.google.android.gms.internal.ads.m8;

import base.BaseActivity;

import consent.ConsentState;

import java.util.concurrent.atomic.AtomicBoolean;

import app.animation.ConsentManager;
import androidx.recyclerview.widget.DefaultItemAnimator;

import ads.NativeAdLoader;
import ads.NativeAdBuilder;

import tasks.NativeAdListener;

import app.dialer.adapter.KeyShapeAdapter;

import adrequest.AdRequest;
import adrequest.AdRequestFactory;
import adrequest.AdSettings;
import adrequest.AdRequestBuilder;

import app.listeners.AdLoadCallbacks;
import app.listeners.DialerEventAdapter;

import init.InitListener;

import observers.ConsentObserver;

import tasks.AdLoadTask;

import holder.BitmapHolder;

import sparking.photodialer.floatingdialer.neonphotodialer.lions.llc.DialerPlayer;

public class KeyShapeActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Alias for this activity, used wherever a Context or the adapter's back-reference is needed.
     */
    public final KeyShapeActivity self = this;

    public ImageView ic_back;
    public TextView txt_title;
    public ImageView doneButton;
    public RecyclerView rcy_shapes;
    public KeyShapeAdapter adt_shapes;
    public SharedPreferences preferences;
    /**
     * Zero means no shape has been chosen, and onClick then falls back to the saved position.
     */
    public int image_bg = 0;
    public int keyIcon = 0;
    public FrameLayout adContainerView;
    public Pb nativeAd;
    public AdHelper adManagerHelper;
    public LinearLayout adLayout;
    public ConsentManager consentManager;
    /**
     * Flipped on the first loadAds call, so ad initialisation and ad requests happen at most once
     * per instance.
     */
    public final AtomicBoolean isMobileAdsInitializeCalled = new AtomicBoolean(false);

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(2131427358);
        preferences = getSharedPreferences("Dialer", 0);
        adContainerView = findViewById(2131230960);
        adLayout = findViewById(2131230957);

        consentManager = ConsentManager.getInstance(this.getApplicationContext());
        consentManager.gatherConsent(this, new ConsentObserver(this, 10));
        // This reads the consent state right after gathering starts; if ads are not yet allowed,
        // onCreate loads no ads.
        if (consentManager.consentInformation.canRequestAds()) {
            loadAds();
        }

        txt_title = findViewById(2131231354);
        txt_title.setVisibility(View.VISIBLE);
        txt_title.setText("Select Shape");

        ic_back = findViewById(2131230991);
        ic_back.setVisibility(View.VISIBLE);
        ic_back.setOnClickListener(this);

        doneButton = findViewById(2131230993);
        doneButton.setVisibility(View.VISIBLE);
        doneButton.setOnClickListener(this);

        rcy_shapes = findViewById(2131231209);
        rcy_shapes.setLayoutManager(new GridLayoutManager(self, 2));
        rcy_shapes.setItemAnimator(new DefaultItemAnimator());
        adt_shapes = new KeyShapeAdapter();
        adt_shapes.position = -1;
        // The adapter lists keyBackgrounds, and onClick uses the same positions for both
        // keyBackgrounds and keyIcons.
        adt_shapes.colors = BitmapHolder.keyBackgrounds;
        adt_shapes.activity = self;
        rcy_shapes.setAdapter(adt_shapes);
        adt_shapes.notifyDataSetChanged();
    }

    @Override
    public final void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == 2131230991) {
            onBackPressed();
        } else if (view.getId() == 2131230993) {
            if (image_bg != 0) {
                // Each commit writes to disk synchronously, one write per key.
                preferences.edit().putInt("dialer_key_bg", image_bg).commit();
                preferences.edit().putInt("dialer_key_icon", keyIcon).commit();
            } else {
                // dialer_pos, defaulting to 0, indexes both arrays, so it must be below both
                // lengths; for example, a stored 3 picks keyBackgrounds[3] and keyIcons[3].
                int position = preferences.getInt("dialer_pos", 0);
                image_bg = BitmapHolder.keyBackgrounds[position];
                keyIcon = BitmapHolder.keyIcons[position];
                preferences.edit().putInt("dialer_key_bg", image_bg).commit();
                preferences.edit().putInt("dialer_key_icon", keyIcon).commit();
            }

            // Every third save shows the interstitial when one is loaded
            if (BitmapHolder.clickCounter == 2) {
                // The counter is static, so it is shared across instances; it goes 0 to 1 to 2,
                // then the next save lands here and resets it to 0.
                if (adManagerHelper != null) {
                    // This branch does not itself start SettingActivity or finish this activity.
                    adManagerHelper.show(this);
                } else {
                    Intent intent = new Intent(self, SettingActivity.class);
                    startActivity(intent);
                    finish();
                }
                BitmapHolder.clickCounter = 0;
            } else {
                BitmapHolder.clickCounter++;
                Intent intent = new Intent(self, SettingActivity.class);
                startActivity(intent);
                finish();
            }
        }
    }

    public final void loadAds() {
        // getAndSet returns the previous value, so only the first call gets past this point.
        if (isMobileAdsInitializeCalled.getAndSet(true)) {
            return;
        }

        MobileAds.a(KeyShapeActivity.this, new InitListener(5));

        // The once-only flag is set before this check, so a call made while ads are not allowed
        // still uses up the single attempt.
        if (((ConsentState) this.consentManager.consentInformation).canRequestAds()) {
            MobileAds.a(KeyShapeActivity.this, new InitListener(4));

            NativeAdBuilder builder = new NativeAdBuilder(this, DialerPlayer.nativeAdUnitId);

            builder.setNativeAdListener(new NativeAdListener(this));

            try {
                // If setting the native ad options fails with a RemoteException, the failure is
                // only logged and the load goes ahead without them.
                builder.delegate.W2(new I8(4, false, -1, false, 1, null, false, 0, 0, false, 0));
            } catch (RemoteException e) {
                AdLog.warn("Failed to specify native ad options", e);
            }

            builder.addAdListener(new DialerEventAdapter(0));
            builder.addAdListener(new DialerEventAdapter(1));

            NativeAdLoader adLoader = builder.build();

            AdRequestBuilder requestBuilder = new AdRequestBuilder();
            requestBuilder.testDeviceIds.add("B3EEABB8EE11C2BE770B684D95219ECB");
            AdRequest request = new AdRequest(requestBuilder);

            Context loaderContext = adLoader.context;
            P7.a(loaderContext);
            // Load on the background executor when the flags allow it, else load directly
            if ((Boolean) m8.c.s() && (Boolean) AdSettings.instance.flags.get(P7.za)) {
                AdExecutor.executor.execute(new AdLoadTask(adLoader, 5, request));
            } else {
                try {
                    // A RemoteException here is only logged, so no native ad is shown and nothing
                    // is retried.
                    adLoader.delegate.w1(AdRequestFactory.create(loaderContext, request));
                } catch (RemoteException e) {
                    AdLog.error("Failed to load ad.", e);
                }
            }

            AdRequestBuilder adParams = new AdRequestBuilder(29);
            AdRequest adDataCallBack = new AdRequest(adParams);
            // The interstitial is requested separately with its own fresh request, whichever way
            // the native load went.
            AdHelper.load(KeyShapeActivity.this, DialerPlayer.interstitialAdUnitId, adDataCallBack, new AdLoadCallbacks(KeyShapeActivity.this, 0));
        }
    }

    @Override
    public final void onDestroy() {
        // nativeAd is not assigned in this class; the null check covers the case where no native
        // ad ever arrived.
        if (this.nativeAd != null) {
            this.nativeAd.e();
        }
        super.onDestroy();
    }
}
