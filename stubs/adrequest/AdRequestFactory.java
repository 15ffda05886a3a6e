// Stand-in for the ads SDK's request-parcel factory: the request goes to the loader as it is.
package adrequest;

import android.content.Context;

public final class AdRequestFactory {
    public static AdRequest create(Context context, AdRequest request) {
        return request;
    }

    public static AdRequest build(Context context, AdRequest request) {
        return request;
    }
}
