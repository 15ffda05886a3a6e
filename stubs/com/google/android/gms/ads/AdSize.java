// Stand-in for Google Mobile Ads' AdSize (the adaptive banner size for a width in dp).
package com.google.android.gms.ads;

import android.content.Context;

public final class AdSize {
    public static AdSize a(Context context, int widthDp) {
        return new AdSize();
    }

    public static AdSize forWidth(Context context, int widthDp) {
        return a(context, widthDp);
    }
}
