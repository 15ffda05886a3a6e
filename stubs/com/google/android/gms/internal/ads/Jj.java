// Stand-in for Google Mobile Ads' NativeAd.Image (j: its drawable).
package com.google.android.gms.internal.ads;

public final class Jj {
    public Object j;
}
