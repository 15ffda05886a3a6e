// Stand-in for Google Mobile Ads' NativeAd (a body, b headline, c icon, e destroy, f advertiser, g call to action); no ad ever loads.
package com.google.android.gms.internal.ads;

public abstract class Pb {
    public Jj c;

    public abstract String a();

    public abstract String b();

    public abstract void e();

    public abstract String f();

    public abstract String g();
}
