// Stand-in for the ads SDK's flag registry (a: load the flags; za: the background-load flag).
package com.google.android.gms.internal.ads;

import android.content.Context;

public final class P7 {
    public static final Object za = new Object();

    public static void a(Context context) {
    }
}
