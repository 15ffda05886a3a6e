// Stand-in for the ads SDK's flag holding the search-ad page path (empty here).
package com.google.android.gms.internal.ads;

public final class d8 {
    public static final m8 d = new m8("");
}
