// Stand-in for the ads SDK's native ad options parcel.
package com.google.android.gms.internal.ads;

public final class I8 {
    public I8(int version, boolean returnUrlsForImageAssets, int imageOrientation, boolean requestMultipleImages,
              int adChoicesPlacement, Object videoOptions, boolean customMuteThisAd, int mediaAspectRatio,
              int swipeGestureDirection, boolean tapsAllowed, int flags) {
    }
}
