// Stand-in for the ads SDK's background load task: loads the request on the loader.
package tasks;

import android.os.RemoteException;

import adrequest.AdRequest;
import ads.NativeAdLoader;
import util.AdLog;

public final class AdLoadTask implements Runnable {
    private final NativeAdLoader loader;
    private final AdRequest request;

    public AdLoadTask(NativeAdLoader loader, int kind, AdRequest request) {
        this.loader = loader;
        this.request = request;
    }

    @Override
    public void run() {
        try {
            loader.w1(request);
        } catch (RemoteException e) {
            AdLog.error("Failed to load ad.", e);
        }
    }
}
