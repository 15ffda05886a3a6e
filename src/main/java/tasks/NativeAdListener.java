/*
 * Builds a native ad view for whichever of two activities owns the listener and puts it on screen.
 * The owner decides which field keeps the ad, which row is shown and which container is filled.
 * The inflated view's children are then registered as the ad's headline, body, call-to-action,
 * icon and advertiser views, filled from the ad, bound with setNativeAd and placed as the
 * container's only child.
 */
package tasks;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.gms.ads.nativead.NativeAdView;
import com.google.android.gms.internal.ads.Pb;

import base.BaseActivity;
import nativead.NativeAdLoadedListener;

import sparking.photodialer.floatingdialer.neonphotodialer.lions.llc.Ui.KeyShapeActivity;
import sparking.photodialer.floatingdialer.neonphotodialer.lions.llc.Ui.SpeedDialActivity;

/**
 * Native-ad listener of KeyShapeActivity and SpeedDialActivity. The loaded ad is kept on the
 * screen, which destroys it in onDestroy; the ad row is shown and the ad's view, filled like
 * SettingNativeAdListener fills it, replaces whatever the container held.
 */
public final class NativeAdListener implements NativeAdLoadedListener {
    public final BaseActivity owner;

    public NativeAdListener(BaseActivity owner) {
        this.owner = owner;
    }

    @Override
    public void onNativeAdLoaded(Pb ad) {
        LinearLayout row;
        FrameLayout container;
        // Every owner that is not a KeyShapeActivity is cast to SpeedDialActivity, so any other
        // BaseActivity throws ClassCastException here.
        if (owner instanceof KeyShapeActivity) {
            KeyShapeActivity activity = (KeyShapeActivity) owner;
            activity.nativeAd = ad;
            row = activity.adLayout;
            container = activity.adContainerView;
        } else {
            SpeedDialActivity activity = (SpeedDialActivity) owner;
            activity.nativeAd = ad;
            row = activity.bannerLayout;
            container = activity.adContainer;
        }
        row.setVisibility(View.VISIBLE);
        // With no parent given, the layout root's own layout params are dropped, and addView below
        // supplies the container's defaults.
        NativeAdView adView = (NativeAdView) owner.getLayoutInflater().inflate(2131427393, null);
        adView.setHeadlineView(adView.findViewById(2131230796));
        adView.setBodyView(adView.findViewById(2131230793));
        adView.setCallToActionView(adView.findViewById(2131230794));
        adView.setIconView(adView.findViewById(2131230792));
        adView.setAdvertiserView(adView.findViewById(2131230791));
        ((TextView) adView.getHeadlineView()).setText(ad.b());
        showText(adView.getBodyView(), ad.a());
        showText(adView.getCallToActionView(), ad.g());
        showText(adView.getAdvertiserView(), ad.f());
        // A missing icon is GONE and gives up its space, unlike a missing text.
        if (ad.c == null) {
            adView.getIconView().setVisibility(View.GONE);
        } else {
            ((ImageView) adView.getIconView()).setImageDrawable((Drawable) ad.c.j);
        }
        adView.setNativeAd(ad);
        // Clearing first leaves a single ad view in the container when another ad loads later.
        container.removeAllViews();
        container.addView(adView);
    }

    /** A missing text asset keeps its space (INVISIBLE). */
    private static void showText(View view, String text) {
        // Text is set only when present, so a null leaves any older text in place but hidden.
        view.setVisibility(text == null ? View.INVISIBLE : View.VISIBLE);
        if (text != null) {
            ((TextView) view).setText(text);
        }
    }
}
