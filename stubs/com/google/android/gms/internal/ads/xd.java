// Stand-in for an ads SDK internal component held by AppComponents.
package com.google.android.gms.internal.ads;

public final class xd {
}
