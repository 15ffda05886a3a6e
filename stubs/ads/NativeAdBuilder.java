// Stand-in for Google Mobile Ads' AdLoader.Builder for native ads.
package ads;

import android.content.Context;
import android.os.RemoteException;

import com.google.android.gms.internal.ads.I8;

import nativead.NativeAdLoadedListener;

public final class NativeAdBuilder {
    public final NativeAdBuilder delegate = this;
    private final Context context;
    private AdEventListener adListener;

    public NativeAdBuilder(Context context, String adUnitId) {
        this.context = context;
    }

    /** The listener of a loaded ad; no ad ever loads. setListener is SpeedDialActivity's name. */
    public void setNativeAdListener(NativeAdLoadedListener listener) {
    }

    public void setListener(NativeAdLoadedListener listener) {
    }

    /** The callers' three names for one setter; the last listener set wins. */
    public void addAdListener(AdEventListener listener) {
        adListener = listener;
    }

    public void withAdListener(AdEventListener listener) {
        adListener = listener;
    }

    public void addAdapter(AdEventListener listener) {
        adListener = listener;
    }

    /** Native ad options. */
    public void W2(I8 options) throws RemoteException {
    }

    public NativeAdLoader build() {
        return new NativeAdLoader(context, adListener);
    }
}
