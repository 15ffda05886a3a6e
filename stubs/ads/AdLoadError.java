// Stand-in for Google Mobile Ads' LoadAdError; the stand-ins only ever answer no fill.
package ads;

public final class AdLoadError {
    public static final AdLoadError NO_FILL = new AdLoadError();

    private AdLoadError() {
    }
}
