// Stand-in for the ads SDK's ad-data (signals) processor of the search-ad page.
package com.google.android.gms.internal.ads;

import android.content.Context;
import android.net.Uri;

public final class V4 {
    public V4 b;

    public String e(Context context) {
        return "";
    }

    public static Uri d(Uri uri, String signals) throws W4 {
        return uri;
    }
}
