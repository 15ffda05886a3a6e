// Stand-in for Google Mobile Ads' InterstitialAdLoadCallback.
package interstitial;

import ads.AdLoadError;

public abstract class LoadCallback {
    /**
     * Abstract here; Google's callbacks have empty defaults.
     */
    public abstract void onLoaded(Object ad);

    public abstract void onLoadFailed(AdLoadError error);
}
