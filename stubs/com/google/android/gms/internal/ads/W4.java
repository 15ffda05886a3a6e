// Stand-in for the ads SDK's ad-data processing exception.
package com.google.android.gms.internal.ads;

public final class W4 extends Exception {
}
