// Stand-in for Google Mobile Ads' AdRequest: it carries nothing, since every load answers no fill.
package adrequest;

public final class AdRequest {
    public AdRequest(AdRequestBuilder builder) {
    }
}
