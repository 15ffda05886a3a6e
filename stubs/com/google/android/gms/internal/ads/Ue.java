// Stand-in for an ads SDK internal component held by AppComponents (the int is R8's merged-class selector).
package com.google.android.gms.internal.ads;

public final class Ue {
    public Ue(int kind) {
    }
}
