// Stand-in for Google Mobile Ads' AdListener.
package ads;

public abstract class AdEventListener {
    public void onEvent() {
    }

    public void onAdFailedToLoad(AdLoadError error) {
    }
}
