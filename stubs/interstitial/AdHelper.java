// Stand-in for Google Mobile Ads' InterstitialAd: every load answers no fill, so no instance is ever made.
package interstitial;

import android.app.Activity;
import android.content.Context;

import adrequest.AdRequest;
import ads.AdLoadError;

import ads.InterstitialContentCallback;

public abstract class AdHelper {
    public static void load(Context context, String adUnitId, AdRequest request, LoadCallback callback) {
        // Called before load returns; the SDK answers later.
        callback.onLoadFailed(AdLoadError.NO_FILL);
    }

    public abstract void setContentCallback(InterstitialContentCallback callback);

    public abstract void show(Activity activity);
}
