// Stand-in for Google Mobile Ads' AdLoader: every load answers no fill through the ad listener.
package ads;

import android.content.Context;
import android.os.RemoteException;

import adrequest.AdRequest;

public final class NativeAdLoader {
    public final Context context;
    public final NativeAdLoader delegate = this;
    private final AdEventListener listener;

    NativeAdLoader(Context context, AdEventListener listener) {
        this.context = context;
        this.listener = listener;
    }

    /** Loads the request. */
    public void w1(AdRequest request) throws RemoteException {
        if (listener != null) {
            listener.onAdFailedToLoad(AdLoadError.NO_FILL);
        }
    }
}
