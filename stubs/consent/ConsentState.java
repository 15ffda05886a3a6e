// Stands in for the UMP SDK's consent information: consent is granted at once.
package consent;

public final class ConsentState {
    public boolean canRequestAds() {
        // Always true here; UMP answers from the stored consent status.
        return true;
    }
}
