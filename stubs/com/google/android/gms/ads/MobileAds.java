// Stand-in for Google Mobile Ads' MobileAds: initialisation finishes at once and tells the listener.
package com.google.android.gms.ads;

import android.content.Context;

import init.InitListener;

public final class MobileAds {
    public static void a(Context context, InitListener listener) {
        listener.onInitializationComplete();
    }
}
