// Stand-in for Google Mobile Ads' AdRequest.Builder; the int of the second constructor is R8's merged-class selector.
package adrequest;

import java.util.ArrayList;
import java.util.List;

public final class AdRequestBuilder {
    public final List<String> testDeviceIds = new ArrayList<>();
    // SettingActivity's name for the same list.
    public final List<String> testDevices = testDeviceIds;

    public AdRequestBuilder() {
    }

    public AdRequestBuilder(int kind) {
    }
}
