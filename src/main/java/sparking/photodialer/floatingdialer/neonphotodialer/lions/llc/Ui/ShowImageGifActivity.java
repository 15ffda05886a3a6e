/*
 * Shows the image or GIF whose path is held in BitmapHolder.imagePath and offers a button that
 * hands the work to BackgroundTask. On creation it asks ConsentManager to gather consent. If ads
 * may already be requested, loadAds builds a banner sized to the screen width and starts a load
 * for DialerPlayer.interstitialAdUnitId. The banner view exists only after loadAds gets past its
 * consent check, so each lifecycle hook tests it for null before pausing, resuming or destroying
 * it.
 */
package sparking.photodialer.floatingdialer.neonphotodialer.lions.llc.Ui;

import loading.LoadingDialog;

import observers.ConsentObserver;

import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.listeners.AdLoadCallbacks;
import app.animation.ConsentManager;
import app.tasks.BackgroundTask;

import com.bumptech.glide.Glide;
import com.google.android.gms.ads.MobileAds;

import base.BaseActivity;

import consent.ConsentState;

import init.InitListener;

import java.util.concurrent.atomic.AtomicBoolean;

import com.google.android.gms.ads.AdView;
import adrequest.AdRequest;
import com.google.android.gms.ads.AdSize;

import sparking.photodialer.floatingdialer.neonphotodialer.lions.llc.DialerPlayer;
import sparking.photodialer.floatingdialer.neonphotodialer.lions.llc.R;

import holder.BitmapHolder;

import adrequest.AdRequestBuilder;

import interstitial.AdHelper;

/** Shows the selected image/gif preview. */
public class ShowImageGifActivity extends BaseActivity implements View.OnClickListener {

    public static final int DEFAULT_VALUE = 0;
    public ImageView backButton, previewImage, setImageButton;
    public TextView titleView;
    public SharedPreferences prefs;
    public LoadingDialog adManager;
    public LinearLayout contentLayout;
    public final ShowImageGifActivity activity = this;
    public ConsentManager adsConsent;
    public AdView bannerAdView;
    public FrameLayout bannerContainer;
    public AdHelper adLoader;
    /**
     * Set by the first loadAds call, so any later call returns at once and never builds a second
     * banner.
     */
    public final AtomicBoolean adsLoadStarted = new AtomicBoolean(false);

    public final void loadAds() {
        if (adsLoadStarted.getAndSet(true)) {
            return;
        }
        MobileAds.a(this, new InitListener(11));

        // Without consent to request ads nothing below runs, and bannerAdView stays null.
        if (!adsConsent.consentInformation.canRequestAds()) return;

        MobileAds.a(this, new InitListener(10));
        // The banner view is built in code and added to the adView_gif_show container from the
        // layout.
        bannerContainer = findViewById(R.id.adView_gif_show);
        bannerAdView = new AdView(this);
        bannerAdView.setAdUnitId(DialerPlayer.bannerAdUnitId);
        bannerContainer.addView(bannerAdView);

        AdRequest bannerRequest = new AdRequest(new AdRequestBuilder(29));
        // Banner width in dp, taken from the screen width
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);
        float widthPixels = outMetrics.widthPixels;
        float density = outMetrics.density;
        // Dividing the pixel width by the density gives dp, and the cast truncates: 1080 px at
        // density 2.75 gives 392.7, so the banner is 392 dp wide.
        int adWidth = (int) (widthPixels / density);
        AdSize adSize = AdSize.forWidth(this, adWidth);
        bannerAdView.setAdSize(adSize);
        bannerAdView.loadAd(bannerRequest);

        // A separate request object is built for the second load, and its outcome goes to
        // AdLoadCallbacks.
        AdRequest adRequest = new AdRequest(new AdRequestBuilder(29));
        AdHelper.load(this, DialerPlayer.interstitialAdUnitId, adRequest,
                new AdLoadCallbacks(this, 3));
    }

    @Override
    public final void onBackPressed() {
        super.onBackPressed();
        ShowImageGifActivity.this.finish();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.img_back_buttom) {
            onBackPressed();
        } else if (v.getId() == R.id.set_image_button) {
            // Tapping the set button starts BackgroundTask with an empty Integer array as its
            // argument.
            new BackgroundTask(ShowImageGifActivity.this, 3).execute(new Integer[0]);
        }
    }


    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_show_image_gif);
        adsConsent = ConsentManager.getInstance(getApplicationContext());
        adsConsent.gatherConsent(this, new ConsentObserver(this, 13));
        // This direct check covers consent that is already enough at startup; the guard in loadAds
        // stops a second load if it is called again.
        if (adsConsent.consentInformation.canRequestAds()) {
            loadAds();
        }
        // This is the same "Dialer" preferences file that SpeedDialActivity uses, opened with mode
        // 0 (private).
        prefs = ShowImageGifActivity.this.getSharedPreferences("Dialer", 0);
        titleView = findViewById(R.id.title_view);
        titleView.setVisibility(View.VISIBLE);
        titleView.setText("Set Image");
        backButton = findViewById(R.id.img_back_buttom);
        backButton.setVisibility(View.VISIBLE);
        backButton.setOnClickListener(this);
        setImageButton = findViewById(R.id.set_image_button);
        setImageButton.setVisibility(View.VISIBLE);
        setImageButton.setOnClickListener(this);
        contentLayout = findViewById(R.id.container_show_image);
        previewImage = findViewById(R.id.show_image_gif);
        Log.d("imagepath_show", "" + BitmapHolder.imagePath);
        // With no path set the preview stays empty; loading as Drawable lets Glide show a still
        // image or an animated GIF.
        if (BitmapHolder.imagePath != null) {
            Glide.with(activity).as(Drawable.class).load(BitmapHolder.imagePath).into(previewImage);
        }
    }

    @Override
    public final void onDestroy() {
        // bannerAdView is null when ads were never loaded, so each hook only touches it once it
        // exists.
        if (bannerAdView != null) {
            bannerAdView.destroy();
        }
        super.onDestroy();
    }

    @Override
    public final void onPause() {
        if (bannerAdView != null) {
            bannerAdView.pause();
        }
        super.onPause();
    }

    @Override
    public final void onResume() {
        if (bannerAdView != null) {
            bannerAdView.resume();
        }
        super.onResume();
    }

}
