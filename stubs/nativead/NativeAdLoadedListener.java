// Stand-in for Google Mobile Ads' NativeAd.OnNativeAdLoadedListener.
package nativead;

import com.google.android.gms.internal.ads.Pb;

public interface NativeAdLoadedListener {
    void onNativeAdLoaded(Pb ad);
}
