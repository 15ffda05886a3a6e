/*
 * Serves SettingActivity in two roles. When the left-to-right direction box is checked, it updates
 * the direction label, unchecks the other three boxes and stores the matching theme. When a native
 * ad arrives, it keeps the ad on the activity, shows the ad area, and inflates a NativeAdView. It
 * then registers that view's parts, fills them from the ad and hides the parts the ad lacks.
 * Finally, it replaces whatever the ad container held.
 */
package app.listeners;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.gms.ads.nativead.NativeAdView;
import com.google.android.gms.internal.ads.Jj;
import com.google.android.gms.internal.ads.Pb;

import common.CheckedListener;
import nativead.NativeAdLoadedListener;
import preferences.StringHelper;

import sparking.photodialer.floatingdialer.neonphotodialer.lions.llc.Ui.SettingActivity;

/**
 * Implements both the checkbox callback and the native ad callback, so one object is registered
 * for two unrelated events.
 */
public final class SettingNativeAdListener implements CheckedListener, NativeAdLoadedListener {
    public final SettingActivity activity;

    public SettingNativeAdListener(SettingActivity settingActivity) {
        this.activity = settingActivity;
    }

    @Override
    public void onCheckedChanged(boolean checked) {
        // Only checking acts; unchecking the box leaves the label, the other boxes and the stored
        // theme unchanged.
        if (checked) {
            SettingActivity settingActivity = this.activity;
            settingActivity.directionText.setText(settingActivity.getString(2131755093));
            // Clearing the other three boxes keeps the four direction choices mutually exclusive.
            settingActivity.rightLeftBox.setChecked(false);
            settingActivity.topBottomBox.setChecked(false);
            settingActivity.bottomTopBox.setChecked(false);
            StringHelper.putString(settingActivity.preferences, "dialer_theme", "theme_linear_left_right");
        }
    }

    @Override
    public void onNativeAdLoaded(Pb pb) {
        SettingActivity settingActivity = this.activity;
        settingActivity.nativeAd = pb;
        // 0 is View.VISIBLE, so the ad area appears only once an ad has loaded.
        settingActivity.adLayout.setVisibility(0);
        NativeAdView nativeAdView = (NativeAdView) settingActivity.getLayoutInflater().inflate(2131427393, null);
        // The part views are registered with the NativeAdView before any are filled, so the later
        // get calls return them.
        nativeAdView.setHeadlineView(nativeAdView.findViewById(2131230796));
        nativeAdView.setBodyView(nativeAdView.findViewById(2131230793));
        nativeAdView.setCallToActionView(nativeAdView.findViewById(2131230794));
        nativeAdView.setIconView(nativeAdView.findViewById(2131230792));
        nativeAdView.setAdvertiserView(nativeAdView.findViewById(2131230791));
        ((TextView) nativeAdView.getHeadlineView()).setText(pb.b());
        // A missing body, call to action or advertiser becomes INVISIBLE (4) and keeps its space.
        // A missing icon becomes GONE (8) and collapses its space.
        if (pb.a() == null) {
            nativeAdView.getBodyView().setVisibility(4);
        } else {
            nativeAdView.getBodyView().setVisibility(0);
            ((TextView) nativeAdView.getBodyView()).setText(pb.a());
        }
        if (pb.g() == null) {
            nativeAdView.getCallToActionView().setVisibility(4);
        } else {
            nativeAdView.getCallToActionView().setVisibility(0);
            ((TextView) nativeAdView.getCallToActionView()).setText(pb.g());
        }
        Jj icon = pb.c;
        if (icon == null) {
            nativeAdView.getIconView().setVisibility(8);
        } else {
            ((ImageView) nativeAdView.getIconView()).setImageDrawable((Drawable) icon.j);
            nativeAdView.getIconView().setVisibility(0);
        }
        if (pb.f() == null) {
            nativeAdView.getAdvertiserView().setVisibility(4);
        } else {
            ((TextView) nativeAdView.getAdvertiserView()).setText(pb.f());
            nativeAdView.getAdvertiserView().setVisibility(0);
        }
        // The ad is attached only after every part is registered and filled.
        nativeAdView.setNativeAd(pb);
        // Clearing the container first means a later ad replaces the earlier one instead of
        // stacking below it.
        settingActivity.adContainer.removeAllViews();
        settingActivity.adContainer.addView(nativeAdView);
    }
}
